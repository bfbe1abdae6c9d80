/*
 * Wraps one feed ad as a NativeAd whose layout type, texts and image data are read from the ad,
 * and also acts as that ad's app download listener. The bind methods place the caller's view in an
 * LXContainer, optionally add the ad logo, wire dislike and click handling, and fetch the download
 * controller. Download callbacks then update appStatus and progress and send event 111, so the UI
 * can read both again. bindView must run before pauseDownload or resumeDownload has any effect.
 * destroy releases the ad and drops both container references.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.lx.sdk.mc.LXContainer;

import java.util.ArrayList;
import java.util.List;

public class FeedAdItem implements NativeAd, TTAppDownloadListener {

    public TTFeedAd feedAd;
    /**
     * Last download state set by the callbacks below: 0 idle, 4 active, 32 paused, 8 finished, 16
     * failed, 1 installed.
     */
    public int appStatus = 0;
    /**
     * Percentage from 0 to 100, updated only while the download is active, so it keeps its last
     * value after a pause or a failure.
     */
    public int progress = 0;
    public boolean hasVideo = false;
    /**
     * First entry of the ad's image list and the source of the picture size and of getImgUrl; null
     * when the list is empty.
     */
    public TTImage firstImage;
    /**
     * 广告外容器
     */
    public LXContainer adContainer;
    /**
     * 广告媒体容器
     */
    public LXContainer mediaContainer;
    public AdCallback eventListener;
    /**
     * createView builds these once and reuses them on later calls; bindView overwrites their
     * gravity and margins each time.
     */
    public FrameLayout.LayoutParams dislikeParams;
    /**
     * Null until bindView runs; pauseDownload and resumeDownload do nothing before then.
     */
    public DownloadStatusController downloadController;

    /**
     * The ad's image list must be non-null here, because isEmpty is called on it directly.
     */
    public FeedAdItem(TTFeedAd ad) {
        feedAd = ad;
        if (feedAd != null && !feedAd.getImageList().isEmpty()) {
            firstImage = feedAd.getImageList().get(0);
        }
    }

    @Override
    public int getLayoutType() {//布局类型
        if (feedAd == null) {
            return 0;
        }
        // For modes 2, 3 and 5 the picture orientation decides. A 690 by 388 picture in mode 3
        // gives 690 - 388 = 302 > 0, so 5; a square or missing picture (both sizes 0) gives 4.
        // Unknown modes or a null ad give 0.
        switch (feedAd.getImageMode()) {
            case 15:
                return 7;
            case 16:
                return 4;
            case 2:
            case 3:
                return getPictureWidth() - getPictureHeight() > 0 ? 5 : 4;
            case 4:
                return 3;
            case 5:
                return getPictureWidth() - getPictureHeight() > 0 ? 8 : 7;
        }
        return 0;
    }

    @Override
    public boolean isVideoAd() {
        return hasVideo;
    }

    @Override
    public View getMediaView(Context context) {
        return getMediaView(context, true);
    }

    @Override
    public View getMediaView(Context context, boolean autoMute) {
        // Created once and returned on every later call, so all callers share one view; the
        // attach-state listener is registered only at creation. Returns null while the ad is null.
        if (mediaContainer == null && feedAd != null) {
            mediaContainer = new LXContainer(context);
            mediaContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaContainer.addOnAttachStateChangeListener(new MediaAttachListener(this));
        }
        return mediaContainer;
    }

    @Override
    public View createView(ViewGroup container, List<View> clickViews) {
        // At density 3 the logo area is 40 * 3 = 120 pixels square.
        if (dislikeParams == null) {
            float density = container.getContext().getResources().getDisplayMetrics().density;
            dislikeParams = new FrameLayout.LayoutParams((int) (40 * density), (int) (40 * density));
            dislikeParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            dislikeParams.leftMargin = dislikeParams.rightMargin = (int) (10 * density);
            dislikeParams.topMargin = dislikeParams.bottomMargin = (int) (5 * density);
        }
        return bindView(container, clickViews, null, dislikeParams);
    }

    @Override
    public View bindViewWithListener(ViewGroup container, List<View> clickViews, View clickListener, FrameLayout.LayoutParams dislikeParams, AdLayoutParams layoutParams) {
        return bindView(container, clickViews, clickListener, dislikeParams);
    }

    @Override
    public View bindViewWithParams(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams dislikeParams) {
        return bindView(container, clickViews, null, dislikeParams);
    }

    public final View bindView(ViewGroup container, List<View> clickViews, View clickListener, FrameLayout.LayoutParams dislikeParams) {
        // A null container fails at once instead of binding the ad to nothing.
        if (container == null) {
            throw new RuntimeException("the native bound view is null!");
        }
        if (container instanceof LXContainer) {
            adContainer = (LXContainer) container;
            // Clearing the container and re-adding its first child at full size drops any other
            // children but keeps a media view that was already placed.
            if (adContainer.getChildCount() > 0) {//处理已经添加媒体视图的情况
                View mediaView = adContainer.getChildAt(0);
                ((ViewGroup) mediaView.getParent()).removeAllViews();
                adContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            adContainer = new LXContainer(container.getContext());
            // Android allows a view only one parent, so the container is detached before it is
            // wrapped; its old place in the hierarchy is left empty.
            if (container.getParent() != null) {//容器已有父布局时先移除
                ((ViewGroup) container.getParent()).removeView(container);
            }
            adContainer.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (dislikeParams != null) {
            // The caller's params are changed in place; at density 2 the margins become 20 pixels
            // left and right and 10 top and bottom. The logo goes into the caller's container, not
            // the wrapping one, so it sits inside the bound layout.
            float density = container.getContext().getResources().getDisplayMetrics().density;
            dislikeParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            dislikeParams.leftMargin = dislikeParams.rightMargin = (int) (10 * density);
            dislikeParams.topMargin = dislikeParams.bottomMargin = (int) (5 * density);
            ImageView logoImage = new ImageView(container.getContext());
            container.addView(logoImage, dislikeParams);
            logoImage.setImageBitmap(feedAd.getAdLogo());
        }
        bindDislike(clickListener);
        // The same list serves as both the click views and the creative views.
        feedAd.registerViewForInteraction(container, clickViews, clickViews, new NativeAdInteractionListener(this));
        // For layout type 4 the container's context must be an Activity, since it is cast without
        // a check.
        if (getLayoutType() == 4) {
            feedAd.setActivityForDownloadApp((Activity) container.getContext());
        }
        // Registering this item keeps appStatus and progress current through the download
        // callbacks below.
        feedAd.setDownloadListener(this);
        downloadController = feedAd.getDownloadStatusController();//下载控制器
        return adContainer;
    }

    @Override
    public void destroy() {
        if (feedAd != null) {
            feedAd.destroy();
        }
        adContainer = null;
        mediaContainer = null;
    }

    @Override
    public List<String> getImgList() {
        // Returns null when there is nothing to list, but an empty list when images exist and none
        // of them is valid.
        if (feedAd == null || feedAd.getImageList().isEmpty()) {
            return null;
        }
        List<String> imgUrlList = new ArrayList<>();
        for (TTImage image : feedAd.getImageList()) {
            if (image != null && image.isValid()) {
                imgUrlList.add(image.getImageUrl());
            }
        }
        return imgUrlList;
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return feedAd == null ? "" : feedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return feedAd == null ? "" : feedAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        if (feedAd != null && feedAd.getIcon() != null
                && feedAd.getIcon().isValid()) {
            return feedAd.getIcon().getImageUrl();
        }
        return "";
    }

    @Override
    public String getImgUrl() {
        if (firstImage != null && firstImage.isValid()) {
            return firstImage.getImageUrl();
        }
        return "";
    }

    @Override
    public void setListener(AdCallback eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setAdState(int state) {

    }

    @Override
    public void setBidECPM(int price) {

    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void setConfig(AdEventMessage eventMessage) {

    }

    @Override
    public void setSize(int widthDp, int heightDp) {

    }

    @Override
    public void onEvent(int code, int state, String errMsg) {

    }

    @Override
    public void bindListener(AdCallback eventListener) {

    }

    @Override
    public int getInteractionType() {
        // Ad interaction type 4 maps to 1 and everything else to 0; getAppMiitInfo relies on the
        // value 1.
        if (feedAd != null && feedAd.getInteractionType() == 4) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getPictureHeight() {
        if (firstImage != null && firstImage.isValid()) {
            return firstImage.getHeight();
        }
        return 0;
    }

    @Override
    public int getPictureWidth() {
        if (firstImage != null && firstImage.isValid()) {
            return firstImage.getWidth();
        }
        return 0;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public int getVideoDuration() {
        return feedAd == null ? 0 : (int) feedAd.getVideoDuration();
    }

    @Override
    public int getVideoCurrentPosition() {
        return 0;
    }

    @Override
    public void setVideoMute(boolean isMute) {

    }

    @Override
    public int getAppStatus() {
        return appStatus;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public AppMiitInfo getAppMiitInfo() {
        // App details are built only for interaction type 1; other types get null.
        if (getInteractionType() != 1) {
            return null;
        }
        AppInfo appMiitInfo = new AppInfo();
        try {
            // Compliance data are read by reflection on the ad's runtime class, so the result
            // depends on those method names being present.
            Object complianceInfo = ReflectUtils.invokeMethod(feedAd.getClass(), feedAd, "getComplianceInfo");
            Object sizeInfo = ReflectUtils.invokeMethod(feedAd.getClass(), feedAd, "getAppSize");//不在内部类中
            // When no compliance object comes back, the AppInfo is returned with no fields filled.
            if (complianceInfo != null) {
                appMiitInfo.description = getDesc();
                appMiitInfo.appSize = (Long) sizeInfo;
                appMiitInfo.appName = (String) ReflectUtils.invokeMethod(complianceInfo.getClass(), complianceInfo, "getAppName");
                appMiitInfo.developerName = (String) ReflectUtils.invokeMethod(complianceInfo.getClass(), complianceInfo, "getDeveloperName");
                appMiitInfo.appVersion = (String) ReflectUtils.invokeMethod(complianceInfo.getClass(), complianceInfo, "getAppVersion");
                appMiitInfo.functionDescUrl = (String) ReflectUtils.invokeMethod(complianceInfo.getClass(), complianceInfo, "getFunctionDescUrl");
                appMiitInfo.privacyUrl = (String) ReflectUtils.invokeMethod(complianceInfo.getClass(), complianceInfo, "getPrivacyUrl");
            }
        } catch (Exception e) {
            appMiitInfo.appName = getTitle();
            appMiitInfo.developerName = getTitle();
            appMiitInfo.description = getDesc();
        }
        return appMiitInfo;
    }

    @Override
    public void onIdle() {
        appStatus = 0;
        if (eventListener != null) {
            // Every download state change sends the same event 111 with no payload; listeners call
            // getAppStatus and getProgress to learn what changed.
            eventListener.onAdEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        appStatus = 4;
        // Integer percent, multiplied before dividing: 30 of 120 bytes gives 3000 / 120 = 25. A
        // total of zero or less gives 0 instead of a division by zero.
        progress = totalBytes <= 0 ? 0 : (int) (currBytes * 100 / totalBytes);
        if (eventListener != null) {
            eventListener.onAdEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        appStatus = 32;
        if (eventListener != null) {
            eventListener.onAdEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        appStatus = 8;
        if (eventListener != null) {
            eventListener.onAdEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        appStatus = 16;
        if (eventListener != null) {
            eventListener.onAdEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        appStatus = 1;
        if (eventListener != null) {
            eventListener.onAdEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void pauseDownload() {
        // Pause and resume make the same changeDownloadStatus call; nothing happens until bindView
        // has fetched the controller.
        if (downloadController != null) {
            downloadController.changeDownloadStatus();
        }
    }

    @Override
    public void resumeDownload() {
        if (downloadController != null) {
            downloadController.changeDownloadStatus();
        }
    }

    @Override
    public void onShow() {

    }

    public final void attachAdView() {
        // Does nothing until getMediaView has created the media container; the video listener is
        // set again on each call.
        if (mediaContainer != null) {
            feedAd.setVideoAdListener(new FeedVideoListener(this));
            View adView = feedAd.getAdView();
            if (adView != null) {
                // When the ad view already has a parent, the media container is cleared first,
                // which detaches the ad view if that parent is the media container, as on a
                // repeated attach.
                if (adView.getParent() != null) {
                    mediaContainer.removeAllViews();
                }
                mediaContainer.addView(adView);
            }
        }
    }

    public final void bindDislike(View clickListener) {//外部点击触发dislike回调
        // Without a trigger view, no dislike dialog is wired.
        if (clickListener == null) {
            return;
        }
        // The trigger view's context is cast to Activity, so it must be one. The dislike callback
        // is set only when a dialog exists, but the click listener is attached either way and
        // receives the dialog, which may be null.
        TTAdDislike dislikeDialog = feedAd.getDislikeDialog((Activity) clickListener.getContext());
        if (dislikeDialog != null) {
            feedAd.getDislikeDialog((Activity) clickListener.getContext()).setDislikeInteractionCallback(new DislikeCallback(this));
        }
        clickListener.setOnClickListener(new DislikeClickListener(this, dislikeDialog));
    }

}
