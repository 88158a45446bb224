/*
 * Holds a boolean computed earlier and passes it to a BooleanResultCallback when run, so the
 * result can be handed to a Runnable queue such as the UI thread's.
 */
package com.welrovan.win11Pro.activity;

import callbacks.BooleanResultCallback;

class CallbackResultRunnable implements Runnable {
    final MainActivity mainActivity;
    final BooleanResultCallback callback;
    final boolean finalIsEmpty;

    CallbackResultRunnable(MainActivity mainActivity, BooleanResultCallback callback, boolean finalIsEmpty) {
        this.mainActivity = mainActivity;
        this.callback = callback;
        this.finalIsEmpty = finalIsEmpty;
    }

    @Override
    public void run() {
        callback.onResult(finalIsEmpty);
    }
}
