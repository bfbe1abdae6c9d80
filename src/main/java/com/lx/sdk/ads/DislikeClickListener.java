/*
 * Click listener that opens the SDK dislike dialog stored for a FeedAdItem; with a null dialog the
 * click does nothing.
 */
package com.lx.sdk.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeClickListener implements View.OnClickListener {

    public final FeedAdItem controller;
    public final TTAdDislike dislike;

    public DislikeClickListener(FeedAdItem con, TTAdDislike mdi) {
        controller = con;
        dislike = mdi;
    }

    @Override
    public void onClick(View v) {
        if (dislike != null)
            dislike.showDislikeDialog();
    }
}
