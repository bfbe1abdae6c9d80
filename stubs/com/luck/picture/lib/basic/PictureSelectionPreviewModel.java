/* Replacement of PictureSelector's preview request (see PictureSelector): a full-screen dialog. */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

public final class PictureSelectionPreviewModel {

    private final Activity mActivity;
    private ImageEngine mImageEngine;
    private OnExternalPreviewEventListener mListener;

    PictureSelectionPreviewModel(Activity activity) {
        mActivity = activity;
    }

    public PictureSelectionPreviewModel setImageEngine(ImageEngine engine) {
        mImageEngine = engine;
        return this;
    }

    public PictureSelectionPreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
        mListener = listener;
        return this;
    }

    public PictureSelectionPreviewModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionPreviewModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionPreviewModel isPreviewFullScreenMode(boolean fullScreen) {
        return this;
    }

    public PictureSelectionPreviewModel isPreviewZoomEffect(boolean zoom, ViewGroup from) {
        return this;
    }

    public PictureSelectionPreviewModel setAttachViewLifecycle(IBridgeViewLifecycle lifecycle) {
        return this;
    }

    public PictureSelectionPreviewModel setInjectLayoutResourceListener(OnInjectLayoutResourceListener listener) {
        return this;
    }

    public PictureSelectionPreviewModel setInjectActivityPreviewFragment(OnInjectActivityPreviewListener listener) {
        return this;
    }

    /** Shows the item at position; with deletable, a delete button removes it through the listener. */
    public void startActivityPreview(int position, boolean deletable, ArrayList<LocalMedia> list) {
        // Only the item at position is shown. Unlike PictureSelector's preview, there is no paging
        // through the list, and onLongPressDownload is never called.
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout page = new LinearLayout(mActivity);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(mActivity);
        if (mImageEngine != null) {
            mImageEngine.loadImage(mActivity, list.get(position).getPath(), image);
        }
        image.setOnClickListener(v -> dialog.dismiss());
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (deletable) {
            Button delete = new Button(mActivity);
            // The label is fixed; setLanguage and the style are ignored.
            delete.setText("删除");
            delete.setOnClickListener(v -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onPreviewDelete(position);
                }
            });
            page.addView(delete);
        }
        dialog.setContentView(page);
        dialog.show();
    }
}
