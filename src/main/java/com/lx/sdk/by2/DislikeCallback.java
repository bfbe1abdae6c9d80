/*
 * Connects the dislike dialog to its express ad. Cancelling is passed back to the owner, and
 * choosing a dislike reason empties the owner's container view.
 */
package com.lx.sdk.by2;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TtExpressAd owner;

    public DislikeCallback(TtExpressAd owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        this.owner.cancelDislike();
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The selected position, value and enforce flag are not read. Any pick clears the
        // container, and a null container is skipped.
        ViewGroup group = this.owner.container;
        if (group != null) {
            group.removeAllViews();
        }
    }

    @Override
    public void onShow() {
    }
}
