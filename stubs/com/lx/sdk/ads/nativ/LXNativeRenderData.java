/* Stand-in for the LX ad SDK's native ad (see LXNativeRender). */
package com.lx.sdk.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lx.sdk.ads.LXViewBinder;

import java.util.List;

public interface LXNativeRenderData {

    void setNativeEventListener(LXNativeEventListener listener);

    void setNativeMediaListener(LXNativeMediaListener listener);

    String getImgUrl();

    String getTitle();

    View getMediaView(Context context);

    /** 7 and 8 are video ads. */
    int getMaterialType();

    View bindAdToView(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams logoParams, LXViewBinder binder);
}
