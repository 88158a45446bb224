/*
 * Runs 200 ms after a page selection. If the activity's executor is still accepting tasks, it
 * queues a LoadAdsTask that carries the selected position on to AdsRefreshTask.
 */
package com.welrovan.win11Pro.activity;

class PageSelectTask implements Runnable {
    final PageChangeListener pageChangeListener;
    final int position;

    PageSelectTask(PageChangeListener pageChangeListener, int position) {
        this.pageChangeListener = pageChangeListener;
        this.position = position;
    }

    @Override
    public void run() {
        if (!pageChangeListener.mainActivity.executor.isShutdown() && !pageChangeListener.mainActivity.executor.isTerminated()) {
            pageChangeListener.mainActivity.executor.submit(new LoadAdsTask(this));
        }
    }
}
