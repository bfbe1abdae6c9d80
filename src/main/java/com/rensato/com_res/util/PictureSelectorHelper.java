/*
 * Opens the PictureSelector library's gallery and preview screens with one shared configuration.
 * The gallery entry points pass a selection mode and limit to openGallery2. It builds an
 * image-only selection model styled by SelectorStyleUtils and delivers the picked LocalMedia list
 * to the caller's OnResultCallbackListener. openPreview2 starts a full-screen preview of a list at
 * a given position, injecting a custom preview fragment and, for one resource source, a custom
 * layout. Image loading, cropping and compression go to shared engine singletons.
 */
package com.rensato.com_res.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.media.ImageCompressEngine;
import app.media.ImageCropEngine;
import engine.PictureImageEngine;
import preview.CustomPreviewFragment;

import com.rensato.com_res.R;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PictureSelectorHelper {
    public PictureSelectorHelper() {
    }

    /**
     * Uses selection mode 2 and passes the caller's current list so those items show as already
     * chosen.
     */
    public static void openMultiGallery(Activity activity, int maxSelectNum, ArrayList<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> listener) {
        openGallery2(activity, 2, maxSelectNum, selectList, listener);
    }

    /**
     * Opens the same image-only multi-select gallery as openMultiGallery, capped at 6 picks.
     */
    public static void openVideoGallery(Activity activity, ArrayList<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> listener) {
        openMultiGallery(activity, 6, selectList, listener);
    }

    public static void resetSelector(Activity activity, int currentDrawableId, int finishDrawableId) {
    }

    public static void clearSelector(Activity activity) {
    }

    public static void openGallery2(Activity activity, int selectMode, int maxSelectNum, ArrayList<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> listener) {
        // The MIME type is fixed to images, and GIF, BMP and WebP are also excluded. Video-related
        // switches therefore have nothing to act on. At least 1 and at most maxSelectNum items can
        // be confirmed, the grid shows 3 columns, and camera captures are saved as PNG on both the
        // older and the Android Q paths. selectList is applied last as the preselected data.
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(SelectorStyleUtils.getSelectorStyle(activity))
                .setLanguage(0)
                .setSelectionMode(selectMode)
                .setImageEngine(PictureImageEngine.getInstance())
                .setCropEngine(ImageCropEngine.getInstance())
                .setCompressEngine(ImageCompressEngine.getInstance())
                .isGif(false)
                .isBmp(false)
                .isWebp(false)
                .isSelectZoomAnim(true)
                .isPageStrategy(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isDisplayCamera(true)
                .isPreviewAudio(false)
                .isQuickCapture(false)
                .isDisplayTimeAxis(true)
                .isDirectReturnSingle(false)
                .isOriginalControl(false)
                .isCameraAroundState(false)
                .isCameraRotateImage(false)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .isOpenClickSound(false)
                .isEmptyResultReturn(false)
                .isWithSelectVideoImage(false)
                .setMaxSelectNum(maxSelectNum)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .setCameraImageFormat(".png")
                .setCameraImageFormatForQ("image/png")
                .setRecyclerAnimationMode(1)
                .setRequestedOrientation(-1)
                .setSelectedData(selectList);


        // forResult launches the selector; the listener then gets the chosen list through
        // onResult, or onCancel if the user backs out.
        selectionModel.forResult(listener);
    }



    public static void openCameraAlbum(Activity activity, int mode, int maxSelectNum) {
    }

    public static void openSingleImageGallery(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Single-pick variant: mode 1, at most one item, and no preselected list.
        openGallery2(activity, 1, 1, null, listener);
    }

    public static void openPreview2(Activity activity, int position, ArrayList<LocalMedia> selectList,
                                         ViewGroup targetView, OnExternalPreviewEventListener listener) {
        // position indexes into selectList to choose the first page shown; the same style and
        // language as the gallery keep both screens consistent.
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(PictureImageEngine.getInstance())
                .setSelectorUIStyle(SelectorStyleUtils.getSelectorStyle(activity))
                .setLanguage(0)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true, targetView)// 预览图片时增加过渡动画
                .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                    @Override
                    public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onDestroy(Fragment fragment) {
                    }
                })
                .setInjectLayoutResourceListener((context, resourceSource) -> getPreviewLayout(context, resourceSource))
                .setInjectActivityPreviewFragment(CustomPreviewFragment::newInstance)
                .setExternalPreviewEventListener(listener)
                .startActivityPreview(position, true, selectList);
    }

    /**
     * Called from openPreview2's layout-injection listener; the context argument is not used.
     */
    public static int getPreviewLayout(Context context, int resourceSource) {
        // 资源类型为 2 时替换为自定义预览布局，其余使用默认布局
        return resourceSource == 2 ? R.layout.ps_custom_fragment_preview : 0;
    }
}
