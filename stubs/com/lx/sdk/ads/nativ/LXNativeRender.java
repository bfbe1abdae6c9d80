/*
 * Stand-in for the LX ad SDK's native (feed) ads (an outside ad service): each load answers with
 * the requested number of image ads whose picture is a placeholder; binding wraps the app's ad view
 * in the SDK's container, reports the exposure and reports clicks on the given views.
 */
package com.lx.sdk.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lx.sdk.ads.LXViewBinder;

import java.util.ArrayList;
import java.util.List;

public class LXNativeRender {

    private final LXNativeLoadListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LXNativeRender(Context context, String posId, LXNativeLoadListener listener) {
        mListener = listener;
    }

    public void loadFeedAD(int count) {
        mHandler.post(() -> {
            List<LXNativeRenderData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new ImageAd("广告 " + (i + 1)));
            }
            mListener.onADLoaded(ads);
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    static final class ImageAd implements LXNativeRenderData {

        private final String mTitle;
        private LXNativeEventListener mEventListener;

        ImageAd(String title) {
            mTitle = title;
        }

        @Override
        public void setNativeEventListener(LXNativeEventListener listener) {
            mEventListener = listener;
        }

        @Override
        public void setNativeMediaListener(LXNativeMediaListener listener) {
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public View getMediaView(Context context) {
            return new FrameLayout(context);
        }

        @Override
        public int getMaterialType() {
            return 1;
        }

        @Override
        public View bindAdToView(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams logoParams, LXViewBinder binder) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            FrameLayout container = new FrameLayout(adView.getContext());
            container.addView(adView);
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (mEventListener != null) {
                        mEventListener.onADClicked();
                    }
                });
            }
            if (mEventListener != null) {
                mEventListener.onADExposed();
            }
            return container;
        }
    }
}
