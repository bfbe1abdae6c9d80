/* Replacement of PictureSelector's preview listener (see PictureSelector). */
package com.luck.picture.lib.interfaces;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnExternalPreviewEventListener {

    void onPreviewDelete(int position);

    boolean onLongPressDownload(Context context, LocalMedia media);
}
