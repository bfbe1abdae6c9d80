/*
 * Loads native feed ads through one shared LXNativeRender and passes the result to the caller's
 * NativeAdListener. Each load destroys and drops the previous render first, so only the render
 * from the latest request is held, and destroyAd releases that one. The SDK callback checks the
 * returned list: a non-empty list goes to onLoaded, and a null or empty list becomes a failure
 * with code -1, while SDK failures are passed on unchanged. The shorter load methods each narrow
 * to loadAdWithCount with a count of 1.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.nativ.LXNativeLoadListener;
import com.lx.sdk.ads.nativ.LXNativeRender;
import com.lx.sdk.ads.nativ.LXNativeRenderData;
import com.orhanobut.logger.Logger;

import java.util.List;

public class NativeAdLoader {
    /**
     * Created lazily by getInstance with double-checked locking; volatile lets other threads see
     * the fully built instance.
     */
    public volatile static NativeAdLoader instance;

    public static NativeAdLoader getInstance() {
        if (instance == null) {
            synchronized (NativeAdLoader.class) {
                if (instance == null) {
                    instance = new NativeAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The render from the latest load; null before the first load and after destroyAd.
     */
    public LXNativeRender nativeAd;

    /**
     * 销毁广告
     */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * 加载原生广告
     *
     * @param activity   Context
     * @param mPosId     广告ID
     * @param count      广告数量
     * @param adListener 广告加载监听
     */
    public void loadAdWithCount(Context activity, String mPosId, int count, @NonNull NativeAdListener adListener) {
        // The previous render is destroyed before it is replaced, so it is released rather than
        // just dropped.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        nativeAd = new LXNativeRender(activity, mPosId, new LXNativeLoadListener() {
            @Override
            public void onADLoaded(List<LXNativeRenderData> list) {
                Logger.d("Native onADLoaded: " + list);
                // An empty result is reported as a failure, so onLoaded is only called with at
                // least one item.
                if (list != null && list.size() > 0) {
                    Logger.d("Native onADLoaded: " + list.get(0).getImgUrl());
                    adListener.onLoaded(list);
                } else {
                    adListener.onFailed(new LXError() {
                        @Override
                        public int getErrorCode() {
                            return -1;
                        }

                        @Override
                        public String getErrorMsg() {
                            return "list is null or list size <= 0";
                        }
                    });
                }
            }

            @Override
            public void onFailed(LXError error) {
                Logger.d("Native onFailed: " + error.getErrorCode() + " " + error.getErrorMsg());
                adListener.onFailed(error);
            }
        });
        // Starts the request for count ads; the outcome arrives later through the listener built
        // above.
        nativeAd.loadFeedAD(count);
    }

    /**
     * 加载原生广告
     *
     * @param activity   Context
     * @param mPosId     广告ID
     * @param adListener 广告加载监听
     */
    public void loadAdWithPosId(Context activity, String mPosId, @NonNull NativeAdListener adListener) {
        // Asks for a single ad.
        loadAdWithCount(activity, mPosId, 1, adListener);
    }

    /**
     * 加载默认原生广告
     *
     * @param adListener 广告加载监听
     */
    public void loadDefaultAd(Context activity, @NonNull NativeAdListener adListener) {
        loadAdWithPosId(activity, "YOUR_NATIVE_AD_POS_ID", adListener);
    }

    /**
     * 加载广告监听
     */
    public interface NativeAdListener {
        /**
         * 广告加载
         */
        void onLoaded(List<LXNativeRenderData> list);

        /**
         * 广告加载错误
         */
        void onFailed(LXError error);
    }
}
