/*
 * Replacement of PictureSelector (com.luck.picture.lib; its uCrop module is not served, and its own
 * picker reads the device's media store, which the host has not): picking goes through the
 * system's content picker and each picked item comes back as a LocalMedia whose file is copied
 * into the app's own storage (its sandbox path); it doesn't crop or compress. The preview is a
 * full-screen dialog with the image and, where allowed, a delete button.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The type is ignored and only images are asked for, unlike the library.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(mActivity);
    }
}
