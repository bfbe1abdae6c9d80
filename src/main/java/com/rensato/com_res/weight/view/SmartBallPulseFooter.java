/*
 * Pulsing-ball load-more footer that adds nothing to its parent and has only a Context
 * constructor.
 */
package com.rensato.com_res.weight.view;

import android.content.Context;

import com.scwang.smart.refresh.footer.BallPulseFooter;

/**
 * 上拉加载：跳动的小球
 */
public final class SmartBallPulseFooter extends BallPulseFooter {

    public SmartBallPulseFooter(Context context) {
        super(context);
    }
}
