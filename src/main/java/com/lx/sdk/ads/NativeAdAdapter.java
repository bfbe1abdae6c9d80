/*
 * Wraps one NativeResponse as the NativeAd interface: getters map its title, images, material type
 * and download status onto this SDK's values, and the registerViews calls bind a host container.
 * Binding wraps the container in an LXContainer when needed, records the click views and posts a
 * check to a main-looper WeakHandler. The handler measures how much of the container is covered by
 * later siblings; once that is under 30% it registers the views for interaction, and otherwise it
 * retries every second. destroy stops that polling, and requestDownloadInfo builds and caches a
 * JSON description of the downloadable app.
 */
package com.lx.sdk.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.lx.sdk.mc.LXContainer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdAdapter implements NativeAd {
    /**
     * Source ad; most getters return defaults when it is null, while getImgList and
     * getInteractionType call it directly.
     */
    public NativeResponse nativeResponse;
    /**
     * Set only by destroy; once true, the handler stops re-checking exposure.
     */
    public boolean destroyed = false;
    /**
     * Click views handed to registerViewForInteraction; replaced on each bind.
     */
    public List<View> adViews = new ArrayList<>();
    /**
     * Passed to the SDK alongside adViews; cleared on each bind and never filled in this class.
     */
    public List<View> hiddenViews = new ArrayList<>();
    public XNativeView nativeView;
    /**
     * Set by bindNativeView; its coverage decides when interaction is registered.
     */
    public LXContainer container;
    public AdCallback adCallback;
    /**
     * What code of the exposure-check message, shared by bindNativeView and the handler.
     */
    public static int checkMessageId = 101;
    /**
     * Bound to the main looper, so exposure checks and registration run on the UI thread.
     */
    public WeakHandler handler;
    /**
     * Supplies viewabilityLevel, trackingConfig and placementId.
     */
    public AdSettings adSlot;
    /**
     * Cached JSON from prepareDownloadInfo or the ret-1 fallback in requestDownloadInfo; once set
     * it is reused as is.
     */
    public String downloadInfo;

    public NativeAdAdapter(NativeResponse response, AdConfig adConfig) {
        this.nativeResponse = response;
        this.adSlot = adConfig.getSettings();
        this.handler = new WeakHandler(this);
    }


    /**
     * Holds the ad only weakly so queued messages do not keep it reachable; once it has been
     * collected, messages are ignored.
     */
    public static class WeakHandler extends Handler {

        public WeakReference<NativeAdAdapter> adRef;

        public WeakHandler(NativeAdAdapter ad) {
            super(Looper.getMainLooper());
            this.adRef = new WeakReference<>(ad);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (adRef == null) {
                return;
            }
            NativeAdAdapter nativeAd = adRef.get();
            if (nativeAd == null) {
                return;
            }
            // Message 104 forwards two events to the callback, 103 first and then 104.
            if (msg.what == 104) {
                if (nativeAd.adCallback != null) {
                    nativeAd.adCallback.onAdEvent(new AdEvent.AdEventBuilder(103).build());
                }
                if (nativeAd.adCallback != null) {
                    nativeAd.adCallback.onAdEvent(new AdEvent.AdEventBuilder(104).build());
                }
            } else if (msg.what == checkMessageId) {
                // A destroyed ad neither registers nor reschedules, which ends the polling loop.
                if (nativeAd.destroyed) {
                    return;
                }
                // Register once the container is less than 30% covered, otherwise check again later
                if (exposureStatusOf(nativeAd, nativeAd.container) < 30) {
                    registerInteraction(nativeAd);
                } else if (nativeAd.handler != null) {
                    // Failure codes 101 to 105 are all at least 30, so a detached or hidden
                    // container also lands here and is retried one second later.
                    nativeAd.handler.sendEmptyMessageDelayed(checkMessageId, 1000L);
                }
            }
        }
    }

    /**
     * Linear scan for the child's index; returns getChildCount() when the view is not a direct
     * child, which makes the caller's sibling loop run zero times.
     */
    public final int indexOfChild(View child, ViewGroup parent) {
        int position = 0;
        while (position < parent.getChildCount()) {
            if (parent.getChildAt(position) == child) {
                break;
            }
            position++;
        }
        return position;
    }

    /**
     * Shared area of two rectangles: the inner one's full area when one contains the other,
     * otherwise overlap height times overlap width. The formula only means something for
     * overlapping rectangles, which is why the caller tests Rect.intersects first. E.g.
     * (0,0,100,100) and (50,50,150,150) give 50 * 50 = 2500.
     */
    public final int intersectionArea(Rect rect, Rect other) {
        if (!other.contains(rect)) {
            if (!rect.contains(other)) {
                return (Math.min(rect.bottom, other.bottom) - Math.max(rect.top, other.top))
                        * (Math.min(rect.right, other.right) - Math.max(rect.left, other.left));
            }
            return (other.bottom - other.top) * (other.right - other.left);
        }
        return (rect.bottom - rect.top) * (rect.right - rect.left);
    }

    /**
     * Static bridge used by WeakHandler.
     */
    public static int exposureStatusOf(NativeAdAdapter nativeAd, View view) {

        return nativeAd.getExposureStatus(view);
    }

    /**
     * Returns a code above 100 when the view fails a visibility check, otherwise the highest
     * percentage of the view covered by sibling views drawn above it.
     */
    public final int getExposureStatus(View view) {
        // A null container fails with 101.
        if (view == null) {
            return 101;
        }
        int status = 0;
        // viewabilityLevel sets how many checks run: 1 stops after attachment, 2 after visibility
        // and size, 3 after the half-visible test, and above 3 the parent walk also runs. With 0
        // or less every check is skipped and a non-null view returns 0.
        if (adSlot.viewabilityLevel > 0) {
            boolean flags = view.isAttachedToWindow();
            if (!flags) {
                return 102;
            }
            if (adSlot.viewabilityLevel == 1) {
                return 0;
            }
        }

        // Measured size of the original view; it stays the denominator of every coverage
        // percentage below, even after view moves up to a parent.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (adSlot.viewabilityLevel > 1) {
            if ((!(view.getVisibility() == View.VISIBLE && width > 0 && height > 0))) {
                return 103;
            }
            if (adSlot.viewabilityLevel == 2) {
                return 0;
            }
        }

        Rect rootRect = new Rect();
        // On-screen part of the view in root coordinates; every sibling rect is compared against
        // it.
        view.getGlobalVisibleRect(rootRect);
        // 默认控件可见区域大于一半才算可见; 这里默认控件超过50%区域可见

        if (adSlot.viewabilityLevel > 2) {
            // E.g. a 200x100 view needs more than 10000 visible pixels; exactly half returns 104.
            if (rootRect.width() * rootRect.height() > width * height / 2) {
                if (adSlot.viewabilityLevel == 3)
                    return 0;
            } else {
                return 104;
            }
        }

        if (adSlot.viewabilityLevel > 3) {
            // 父控件逐级遍历
            while (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view.getParent();
                // The loop condition already checked getParent, so these are just the group's
                // measured size.
                int viewWidth = view.getParent() != null ? group.getMeasuredWidth() : 0;
                int viewHeight = view.getParent() != null ? group.getMeasuredHeight() : 0;
                // Any invisible or zero-sized ancestor fails the whole check with 105.
                if ((!(group.getVisibility() == View.VISIBLE && viewWidth > 0 && viewHeight > 0))) {
                    return 105;
                }
                // viewGroup 区域没有其他控件超过这个区域
                for (int viewIndex = (indexOfChild(view, group) + 1); viewIndex < group.getChildCount(); viewIndex++) {
                    View v = group.getChildAt(viewIndex);
                    Rect viewRect = new Rect();
                    v.getGlobalVisibleRect(viewRect);
                    // 有空间覆盖
                    boolean intersects = Rect.intersects(rootRect, viewRect);
                    if (intersects) {
                        int inArea = intersectionArea(rootRect, viewRect);
                        int rootArea = width * height;
                        // Overlap as an integer percent of the view's measured area, e.g. 2500 of
                        // a 100x100 view gives 25. rootArea is positive here because the level-2
                        // check already rejected zero sizes.
                        int inPercent = inArea * 100 / rootArea;
                        // Only the largest single overlap is kept; overlaps from different
                        // siblings are not added up.
                        if (inPercent > status) {
                            status = inPercent;
                        }
                    }
                }
                // Climb one level so the next pass checks the parent's later siblings too.
                view = group;
            }
        }
        return status;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void attachListener(AdCallback adCallback) {

    }

    @Override
    public View getMediaView(Context context) {
        return null;
    }

    @Override
    public View getMediaView(Context context, boolean autoStart) {
        return null;
    }

    @Override
    public void setVideoMute(boolean mute) {
    }

    @Override
    public int getVideoCurrentPosition() {
        return 0;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void setBidECPM(int price) {
    }

    @Override
    public String getTitle() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getTitle();
    }

    @Override
    public String getDesc() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getDesc();
    }

    @Override
    public String getIconUrl() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getIconUrl();
    }

    @Override
    public String getImgUrl() {
        // Falls back to the first multi-picture URL when there is no main image; otherwise empty.
        if (nativeResponse != null) {
            if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
                return nativeResponse.getImageUrl();
            } else if (nativeResponse.getMultiPicUrls() != null && !nativeResponse.getMultiPicUrls().isEmpty()) {
                return nativeResponse.getMultiPicUrls().get(0);
            }
        }

        return "";
    }

    @Override
    public int getMaterialType() {
        // NORMAL material with several pictures gives 3, one wider than tall gives 5, otherwise 4;
        // any other material or a null response gives 5. E.g. a 640x360 main picture yields 5,
        // while 360x640 or a square yields 4.
        if (nativeResponse != null) {
            switch (nativeResponse.getMaterialType()) {
                case NORMAL:
                    if (nativeResponse.getMultiPicUrls() != null && !nativeResponse.getMultiPicUrls().isEmpty()) {
                        return 3;
                    } else if (nativeResponse.getMainPicWidth() - nativeResponse.getMainPicHeight() > 0) {
                        return 5;
                    } else {
                        return 4;
                    }
                default:
                    return 5;
            }
        } else {
            return 5;
        }
    }

    @Override
    public List<String> getImgList() {
        return nativeResponse.getMultiPicUrls();
    }

    @Override
    public int getPictureWidth() {
        if (nativeResponse != null) {
            return nativeResponse.getMainPicWidth();
        } else {
            return 0;
        }
    }

    @Override
    public int getPictureHeight() {
        if (nativeResponse != null) {
            return nativeResponse.getMainPicHeight();
        } else {
            return 0;
        }
    }

    @Override
    public String getLogoUrl() {
        if (nativeResponse == null) {
            return "";
        } else {
            return nativeResponse.getBaiduLogoUrl();
        }
    }

    /**
     * Makes container the ad's root: a container that is not an LXContainer is detached from its
     * parent and placed full size inside a new LXContainer, and that wrapper is what is returned.
     * Then the click views are recorded, a privacy listener is set, and the first exposure check
     * is posted; interaction is registered only from that check.
     */
    public final View bindNativeView(ViewGroup container, List<View> clickViews) {
        // A null container throws instead of being ignored.
        if (container == null) {
            throw new RuntimeException("the native bound view is null!");
        }
        TrackingConfig config = adSlot.trackingConfig;
        // Runs only when a non-empty tracking id is configured, passing the context, that id and
        // the placement id.
        if (config != null && !TextUtils.isEmpty(config.trackingId)) {
            ReflectUtils.invokeMethodByNameWithArgs(
                    "android.app.p.a.GM",
                    null,
                    "cc",
                    new Class[]{Object.class, String.class, String.class},
                    container.getContext(),
                    config.trackingId,
                    adSlot.placementId);
        }
        if (container instanceof LXContainer) {
            this.container = (LXContainer) container;
        } else {
            this.container = new LXContainer(container.getContext());
            // Detach first, since a View can have only one parent and addView would otherwise
            // throw.
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            // -1 is MATCH_PARENT for both width and height.
            this.container.addView(container, new ViewGroup.LayoutParams(-1, -1));
        }
        this.hiddenViews.clear();
        this.adViews.clear();
        // clickViews must not be null, since addAll would throw on it.
        this.adViews.addAll(clickViews);
        if (this.nativeResponse != null) {
            this.nativeResponse.setAdPrivacyListener(new NativeDownloadWindowListenerImpl(this));
        }
        if (handler != null) {
            // First check after 500 ms, so the view can be laid out and measured; later checks
            // come 1000 ms apart.
            handler.sendEmptyMessageDelayed(checkMessageId, 500L);
        }
        return this.container;
    }

    @Override
    public View registerViews(ViewGroup container, List<View> clickViews) {
        return bindNativeView(container, clickViews);
    }

    @Override
    public View registerViewsWithLayout(ViewGroup container, List<View> clickViews, View skipView, FrameLayout.LayoutParams layoutParams, AdLayoutParams adLayoutParams) {
        // The skip view and layout params are ignored; all three register variants bind the same
        // way.
        return bindNativeView(container, clickViews);
    }

    @Override
    public View registerViewsAt(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        return bindNativeView(container, clickViews);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {

        // Clearing messages cancels any pending exposure check, and the flag makes a check that
        // still arrives return early.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        destroyed = true;

        container = null;
        nativeView = null;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Removes this placement's request entry, keyed by this object's hashCode, from
        // RequestTracker when the adapter is collected.
        RequestTracker.getInstance().removeRequest(adSlot.placementId, hashCode());
    }

    public final void registerInteractionListener() {
        // A dynamic proxy implements AdInteractionListener, so every listener method goes through
        // InteractionInvocationHandler wrapping a NativeAdEventListener for this ad.
        NativeResponse.AdInteractionListener interactionListener = (NativeResponse.AdInteractionListener) Proxy.newProxyInstance(NativeResponse.AdInteractionListener.class.getClassLoader(),
                new Class[]{NativeResponse.AdInteractionListener.class}, new InteractionInvocationHandler(new NativeAdEventListener(this)));
        if (nativeResponse != null) {
            nativeResponse.registerViewForInteraction(this.container, this.adViews, this.hiddenViews, interactionListener);
        }
    }

    public static void registerInteraction(NativeAdAdapter nativeAd) {
        nativeAd.registerInteractionListener();
    }

    @Override
    public int getInteractionType() {
        // 1 when the ad downloads an app, else 0.
        return nativeResponse.isNeedDownloadApp() ? 1 : 0;
    }

    @Override
    public int getAppStatus() {
        if (nativeResponse != null) {
            // 0 to 100 (the range getProgress treats as progress) gives 4, 101 gives 8, 102 gives
            // 0, 103 gives 1 and 104 gives 16; any other value, including negatives, gives 0.
            int status = nativeResponse.getDownloadStatus();
            if (status >= 0 && status <= 100) {
                return 4;
            }
            if (status == 101) {
                return 8;
            }
            if (status == 102) {
                return 0;
            }
            if (status == 103) {
                return 1;
            }
            if (status == 104) {
                return 16;
            }
        }
        return 0;
    }

    @Override
    public AppMiitInfo getAppMiitInfo() {
        // Only ads that download an app get info; buildAppInfo itself can still return null.
        if (nativeResponse != null && nativeResponse.isNeedDownloadApp()) {
            return buildAppInfo();
        }
        return null;
    }

    /**
     * Calls a no-argument method declared on clazz itself (getDeclaredMethod does not search
     * superclasses). Any failure, including a missing method or a non-String result, gives an
     * empty string, while a null result is returned as null.
     */
    public final String invokeStringMethod(
            Class<?> clazz,
            Object instance,
            String methodName
    ) {
        try {
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return (String) method.invoke(instance);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Unlike invokeStringMethod, any exception while filling the fields discards the whole object
     * and returns null.
     */
    public final AppInfo buildAppInfo() {
        AppInfo appInfo = new AppInfo();
        try {
            appInfo.brandName = this.nativeResponse.getBrandName();
            appInfo.publisher = (String) ReflectUtils.invokeMethod(this.nativeResponse.getClass(), this.nativeResponse, "getPublisher");
            appInfo.appSize = this.nativeResponse.getAppSize();
            appInfo.privacyLink = (String) ReflectUtils.invokeMethod(this.nativeResponse.getClass(), this.nativeResponse, "getAppPrivacyLink");
            appInfo.version = (String) ReflectUtils.invokeMethod(this.nativeResponse.getClass(), this.nativeResponse, "getAppVersion");
        } catch (Exception e) {
            e.printStackTrace();
            appInfo = null;
        }
        return appInfo;
    }

    @Override
    public void pauseDownload() {
        if (nativeResponse != null) {
            nativeResponse.pauseAppDownload();
        }
    }

    @Override
    public void resumeDownload() {
        if (nativeResponse != null) {
            nativeResponse.resumeAppDownload();
        }
    }

    @Override
    public int getProgress() {
        if (nativeResponse != null) {
            int status = nativeResponse.getDownloadStatus();
            // Only 0 to 100 counts as progress; the status codes above 100 give 0.
            if (status >= 0 && status <= 100) {
                return status;
            }
        }
        return 0;
    }

    @Override
    public void onEvent(int action, int errorCode, String reason) {

    }

    @Override
    public void onLayoutChanged(int width, int height) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Builds the ret-0 JSON for download ads from the response's icon, name, version, author,
     * privacy link and size, plus a fixed permission list and a publish time 86400000 ms (one day)
     * before now. For other ads, or if building throws, downloadInfo is left unchanged.
     */
    public final void prepareDownloadInfo() {
        if (nativeResponse != null && nativeResponse.isNeedDownloadApp()) {
            try {
                JSONArray permissions = new JSONArray();
                permissions.put("android.permission.READ_EXTERNAL_STORAGE");
                permissions.put("android.permission.CAMERA");
                permissions.put("android.permission.WRITE_EXTERNAL_STORAGE");
                permissions.put("android.permission.INTERNET");
                permissions.put("android.permission.ACCESS_NETWORK_STATE");
                permissions.put("android.permission.ACCESS_WIFI_STATE");
                permissions.put("android.permission.CHANGE_WIFI_STATE");
                permissions.put("android.permission.ACCESS_FINE_LOCATION");
                permissions.put("android.permission.ACCESS_COARSE_LOCATION");
                permissions.put("android.permission.READ_PHONE_STATE");
                permissions.put("android.permission.VIBRATE");
                permissions.put("android.permission.WAKE_LOCK");
                permissions.put("android.permission.GET_TASKS");
                permissions.put("android.permission.USE_CREDENTIALS");
                permissions.put("android.permission.BLUETOOTH");

                JSONObject result = new JSONObject();
                result.put("ret", 0);
                JSONObject data = new JSONObject();
                data.put("iconUrl", nativeResponse.getIconUrl());
                data.put("appName", nativeResponse.getBrandName());
                // A missing reflective getter yields an empty string here rather than aborting the
                // build.
                data.put("versionName", invokeStringMethod(nativeResponse.getClass(), nativeResponse, "getAppVersion"));
                data.put("authorName", invokeStringMethod(nativeResponse.getClass(), nativeResponse, "getPublisher"));
                data.put("permissions", permissions);
                data.put("privacyAgreement", invokeStringMethod(nativeResponse.getClass(), nativeResponse, "getAppPrivacyLink"));
                data.put("apkPublishTime", System.currentTimeMillis() - 86400000L);
                data.put("fileSize", nativeResponse.getAppSize());
                result.put("data", data);
                downloadInfo = result.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestDownloadInfo(AdEventMessage adEventMessage) {
        // Info built once is kept. Without it, as for an ad that downloads no app, the ret-1
        // message is sent instead.
        if (TextUtils.isEmpty(downloadInfo)) {
            prepareDownloadInfo();
        }
        if (TextUtils.isEmpty(downloadInfo)) {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", 1);
                result.put("msg", "no download apk info");
            } catch (JSONException ignored) {
            }
            downloadInfo = result.toString();
        }
        // With a null message the result is still cached but not delivered.
        if (adEventMessage != null) {
            adEventMessage.downloadApkInfo(downloadInfo);
        }
    }
}
