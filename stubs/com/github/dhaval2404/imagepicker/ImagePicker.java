// Stand-in for dhaval2404 ImagePicker (not served by the registry): its builder starts the platform's camera or picker for a result.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class ImagePicker {
    /** The request code the result comes back under when the caller names none. */
    private static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean cameraOnly;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        /** Opens the camera, or else the image picker, for the caller's onActivityResult under requestCode. */
        public void start(int requestCode) {
            Intent intent = cameraOnly ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
