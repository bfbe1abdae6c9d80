/*
 * Adapts one KsNativeAd to the NativeAd interface for self-rendered ads, exposing its text,
 * images, app info and ECPM and relaying its callbacks as AdEvents. The caller binds its own
 * layout with bindView, which wraps the layout in an LXContainer and registers it with the SDK for
 * clicks and app-download updates. getMediaView returns an empty LXContainer that carries
 * attachListener. playVideo, reached through setVideoMuteState, fills that container with the
 * SDK's video view. Download callbacks update appStatus and downloadProgress, which the getters
 * return, and destroy detaches the media container.
 */
package com.lx.sdk.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.lx.sdk.mc.LXContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAdapter2 implements NativeAd, KsAppDownloadListener {

    /**
     * Static accessor for the single attach listener that getMediaView adds to each media
     * container and that destroy and getMediaView remove.
     */
    public static View.OnAttachStateChangeListener getAttachListener(NativeAdAdapter2 adapter) {
        return adapter.attachListener;
    }

    public KsNativeAd ad;
    public KsImage image;
    /**
     * Set by the download callbacks: 0 on idle, 4 on start or progress, 8 when finished, 16 on
     * failure, 1 once installed.
     */
    public int appStatus = 0;
    public int downloadProgress = 0;
    public LXContainer mediaContainer;
    public LXContainer container;
    public AdCallback eventListener;
    public boolean videoPaused = false;
    /**
     * Starts true and is overwritten by getMediaView (the inverse of isVideoSound) or by
     * setVideoMute; isVideoMuted reads it.
     */
    public boolean videoMuted = true;
    /**
     * One final instance, so the listener removed from a media container is the same object that
     * was added to it.
     */
    public final View.OnAttachStateChangeListener attachListener = new MediaViewAttachListener(this);

    public NativeAdAdapter2(KsNativeAd ad) {
        this.ad = ad;
        if (this.ad != null) {
            // Only the first image is kept, so getPictureWidth, getPictureHeight and the non-video
            // getImgUrl path all describe that first image.
            if (this.ad.getImageList() != null && !this.ad.getImageList().isEmpty())
                image = this.ad.getImageList().get(0);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pauseDownload() {

    }

    @Override
    public void resumeDownload() {

    }

    @Override
    public int getVideoDuration() {
        return ad.getVideoDuration();
    }

    @Override
    public int getVideoCurrentPosition() {
        return 0;
    }

    @Override
    public String getLogoUrl() {
        if (ad == null) return "";
        String logoUrl;
        // Tries the SDK's getSdkLogo by reflection first; if that throws, it falls back to
        // getAdSourceLogoUrl(1) through the safe reflection helper.
        try {
            logoUrl = (String) ReflectUtils.invokeMethod(ad
                    .getClass(), ad, "getSdkLogo");
        } catch (Exception e) {
            logoUrl = (String) ReflectUtils.invokeMethodWithArgsSafely(ad.getClass(), ad,
                    "getAdSourceLogoUrl", new Class[]{int.class}, 1);
        }
        return logoUrl;
    }

    @Override
    public int getECPM() {
        return ad != null ? ad.getECPM() : 0;
    }

    @Override
    public void setBidECPM(int ecpm) {
    }

    @Override
    public void destroy() {
        // The bound container reference is simply dropped, while the media container also loses
        // its attach listener and its child views.
        container = null;
        if (mediaContainer != null) {
            mediaContainer.removeOnAttachStateChangeListener(attachListener);
            mediaContainer.removeAllViews();
            mediaContainer = null;
        }
    }

    @Override
    public int getAppStatus() {
        return appStatus;
    }

    @Override
    public void reportPlayState(int reason, int secondRank) {
        if (ad != null) {
            AdReporter.reportBidEcpm(ad, reason, secondRank);
        }
    }

    @Override
    public void reportExposureFailed(int reason, int adnType, String adnId) {
        if (ad != null) {
            ad.reportAdExposureFailed(1, AdReporter.createExposureFailedReason(reason));
        }
    }

    @Override
    public int getProgress() {
        return this.downloadProgress;
    }

    @Override
    public void onSeek(int position) {

    }

    @Override
    public void setVideoMute(boolean mute) {
        this.videoMuted = mute;
    }

    @Override
    public void onVideoFinished() {
        if (ad != null) {
            ad.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void bindEventListener(AdCallback listener) {

    }

    @Override
    public int getTemplateType() {
        if (ad == null) return 0;
        // Maps material type and shape to a template code. Types 1 and 8 give 8 for a video wider
        // than it is tall and 7 otherwise. Type 2 gives 5 or 4 by the first image's shape, type 3
        // gives 3, and anything else gives 0. For example, a 1280x720 video gives 8, and a 500x500
        // picture gives 4 because the difference is not positive.
        int type = ad.getMaterialType();
        if (type == 1 || type == 8) {
            if ((ad.getVideoWidth() - ad.getVideoHeight()) > 0) {
                return 8;
            }
            return 7;
        } else if (type == 2) {
            if ((getPictureWidth() - getPictureHeight()) > 0) {
                return 5;
            }
            return 4;
        } else if (type == 3) {
            return 3;
        }
        return 0;
    }

    @Override
    public AppMiitInfo getAppMiitInfo() {
        // App info is built only for interaction type 1; other types return null.
        if (ad == null || ad.getInteractionType() != 1)
            return null;
        AppInfo appInfo = new AppInfo();
        try {
            appInfo.appName = ad.getAppName();
            appInfo.appVersion = ad.getAppVersion();
            appInfo.corporationName = ad.getCorporationName();
            appInfo.appPackageSize = ad.getAppPackageSize();
            appInfo.permissionInfoUrl = ad.getPermissionInfoUrl();
            appInfo.appPrivacyUrl = ad.getAppPrivacyUrl();

            // The introduction fields come from methods called by reflection. If either call
            // throws, the introduction falls back to the ad description, and the fields already
            // set above keep their values.
            appInfo.introduction = (String) ReflectUtils.invokeMethod(ad
                    .getClass(), ad, "getIntroductionInfo");
            appInfo.introductionUrl = (String) ReflectUtils.invokeMethod(ad
                    .getClass(), ad, "getIntroductionInfoUrl");
        } catch (Throwable e) {
            appInfo.introduction = getDesc();
        }
        return appInfo;
    }

    @Override
    public int getInteractionType() {
        // Any interaction type other than 1 is reported as 0.
        return ad.getInteractionType() != 1 ? 0 : 1;
    }

    @Override
    public View getMediaView(Context context) {
        return getMediaView(context, true);
    }

    @Override
    public View getMediaView(Context context, boolean isVideoSound) {
        // Each call discards the previous media container, removing its attach listener and
        // children, so only the newest container is tracked and used by playVideo.
        if (mediaContainer != null) {
            mediaContainer.removeOnAttachStateChangeListener(attachListener);
            mediaContainer.removeAllViews();
            mediaContainer = null;
        }
        // With no ad this returns null and no container is created.
        if (ad != null) {
            videoMuted = !isVideoSound;
            mediaContainer = new LXContainer(context);
            mediaContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            mediaContainer.addOnAttachStateChangeListener(attachListener);
        }
        return mediaContainer;
    }

    @Override
    public View bindView(ViewGroup container, List<View> clickViews) {
        return bindContainer(container, clickViews);
    }

    @Override
    public View bindView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams adLogoParams) {
        return bindContainer(container, clickViews);
    }

    @Override
    public View bindViewWithParams(ViewGroup container, List<View> clickViews, View adLogoView, FrameLayout.LayoutParams adLogoParams, AdLayoutParams adChoiceParams) {
        return bindContainer(container, clickViews);
    }

    /**
     * All three bindView overloads end here with only the container and click views.
     */
    public final View bindContainer(ViewGroup container, List<View> clickViews) {
        // A null container throws a RuntimeException rather than returning null.
        if (container == null) {
            throw new RuntimeException("\u539f\u751f\u81ea\u6e32\u67d3\u7ed1\u5b9aview\u662fnull!");
        }
        // A group that is already an LXContainer is used directly. If it has children, all of them
        // are removed and only the first is added back, filling the container.
        if (container instanceof LXContainer) {
            this.container = (LXContainer) container;
            if (this.container.getChildCount() > 0) {
                View view = container.getChildAt(0);
                (((ViewGroup) view.getParent())).removeAllViews();
                this.container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        } else {
            // Any other group is detached from its parent and wrapped in a new LXContainer, which
            // is returned. The caller has to place that returned view in its layout because the
            // group's old slot is now empty.
            this.container = new LXContainer(container.getContext());
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            this.container.addView(container, new ViewGroup.LayoutParams(-1, -1));
        }
        if (ad != null) {
            // The caller's original group, not the wrapping LXContainer, is what the SDK registers
            // for clicks. This adapter becomes the download listener, so appStatus and
            // downloadProgress start updating from here on.
            ad.registerViewForInteraction(container, clickViews, new NativeInteractionListener2(this));
            ad.setDownloadListener(this);
        }
        return this.container;
    }

    @Override
    public void setEventListener(AdCallback listener) {
        eventListener = listener;
    }

    @Override
    public String getIconUrl() {
        if (ad == null) return "";
        // Only interaction type 1 has an icon; other types return an empty string.
        if (ad.getInteractionType() != 1) return "";
        return ad.getAppIconUrl();
    }

    @Override
    public String getTitle() {
        if (ad == null) return "";
        // For interaction type 1 the title is the app name; otherwise it is the product name.
        if (ad.getInteractionType() != 1) {
            return ad.getProductName();
        }
        return ad.getAppName();
    }

    @Override
    public String getDesc() {
        if (ad == null) return "";
        return ad.getAdDescription();
    }

    @Override
    public List<String> getImgList() {
        // Returns null rather than an empty list when the ad has no images. Null or invalid images
        // are skipped, so the returned list can still be empty.
        if (ad == null || ad.getImageList() == null || ad.getImageList().isEmpty()) return null;
        List<String> list = new ArrayList<>();
        for (KsImage each : ad.getImageList()) {
            if (each != null && each.isValid()) {
                list.add(each.getImageUrl());
            }
        }
        return list;
    }

    @Override
    public String getImgUrl() {
        try {
            if (ad == null) return "";
            // Material type 1 uses the video cover, and other types use the first image when it is
            // valid. Any exception, such as a missing cover image, yields an empty string.
            if (ad.getMaterialType() == 1) {
                return ad.getVideoCoverImage().getImageUrl();
            }
            String url = "";
            if (image != null && image.isValid()) {
                url = image.getImageUrl();
            }
            return url;
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public int getPictureWidth() {
        if (image != null && image.isValid()) {
            return image.getWidth();
        }
        return 0;
    }

    @Override
    public int getPictureHeight() {
        if (image != null && image.isValid()) {
            return image.getHeight();
        }
        return 0;
    }

    @Override
    public void onIdle() {
        appStatus = 0;
        if (eventListener != null) {
            eventListener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadStarted() {
        // Starting a download changes the state without an event, while the other download
        // callbacks also send event 111.
        appStatus = 4;
    }

    @Override
    public void onProgressUpdate(int progress) {
        appStatus = 4;
        // The progress value is stored as the SDK gives it and is returned by getProgress.
        downloadProgress = progress;
        if (eventListener != null) {
            eventListener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadFinished() {
        appStatus = 8;
        if (eventListener != null) {
            eventListener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadFailed() {
        appStatus = 16;
        if (eventListener != null) {
            eventListener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onInstalled() {
        appStatus = 1;
        if (eventListener != null) {
            eventListener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void reportVideoStart() {
        if (ad != null) {
            ad.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoResume() {
        if (ad != null) {
            // A resume is reported to the SDK as a play start.
            ad.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoEnd() {
        if (ad != null) {
            ad.reportAdVideoPlayEnd();
        }
    }

    /**
     * Loads the video with the given mute setting by calling playVideo on the adapter.
     */
    public static void setVideoMuteState(NativeAdAdapter2 adapter, boolean mute) {
        adapter.playVideo(mute);
    }

    public static boolean isVideoMuted(NativeAdAdapter2 adapter) {
        return adapter.videoMuted;
    }

    @Override
    public boolean isVideoPaused() {
        return this.videoPaused;
    }

    @Override
    public void setDownloadInfo(AdEventMessage message) {
    }

    /**
     * Does nothing until getMediaView has created a media container. Each call installs a fresh
     * NativeVideoPlayListener and builds a config with sound enabled only when mute is false and
     * auto-start on data networks off. It then adds the SDK's video view to the media container.
     */
    public final void playVideo(boolean mute) {
        if (mediaContainer != null) {
            ad.setVideoPlayListener(new NativeVideoPlayListener(this));
            KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(!mute)
                    .dataFlowAutoStart(false)
                    .build();
            View videoView = ad.getVideoView(mediaContainer.getContext(), config);
            if (videoView != null) {
                // A video view that is already attached is removed from its parent, and the media
                // container is cleared, before it is added. This keeps addView from throwing for a
                // child that already has a parent.
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeAllViews();
                    mediaContainer.removeAllViews();
                }
                mediaContainer.addView(videoView);
            }
        }
    }

}
