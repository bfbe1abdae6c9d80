/*
 * Overlay that shows loading, empty or error states above a FrameLayout's content. The status view
 * is inflated on the first show(), added as the last child and brought to the front. hide() only
 * makes it invisible, so it is reused afterwards. The icon, hint, button text and retry listener
 * setters all dereference the binding, so callers must call show() before any of them.
 */
package com.rensato.com_res.weight.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.status2.StatusLayoutBinding;

/**
 * 状态布局：在内容之上显示加载中、空数据、错误等状态（图标、提示与重试按钮）
 */
public class StatusLayout extends FrameLayout {

    /**
     * Null until the first show(); it is never cleared after that.
     */
    private StatusLayoutBinding mStatus;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShow() {
        // False before the first show() and after hide().
        return mStatus != null && mStatus.getRoot().getVisibility() == VISIBLE;
    }

    public void show() {
        if (mStatus == null) {
            // Inflated with attachToRoot false, so the root is added exactly once by the addView
            // below.
            mStatus = StatusLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            mStatus.retryButton.setOnClickListener(view -> {
                // mListener is read at click time, so a listener set later still receives clicks.
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            addView(mStatus.getRoot());
        }
        mStatus.getRoot().setVisibility(VISIBLE);
        // Runs on every show, so content added after the overlay still ends up beneath it.
        mStatus.getRoot().bringToFront();
    }

    public void hide() {
        if (mStatus != null) {
            // INVISIBLE rather than GONE, so the overlay keeps its place in layout while hidden.
            mStatus.getRoot().setVisibility(INVISIBLE);
        }
    }

    public void setIcon(Drawable drawable) {
        // Stops any running animation first, so a static drawable is not overwritten by the next
        // animation frame.
        mStatus.statusIcon.cancelAnimation();
        mStatus.statusIcon.setImageDrawable(drawable);
    }

    public void setAnimResource(@RawRes int id) {
        // id must be a raw resource; playback starts immediately.
        mStatus.statusIcon.setAnimation(id);
        mStatus.statusIcon.playAnimation();
    }

    public void setHint(CharSequence text) {
        mStatus.statusText.setText(text);
    }

    /** 重试按钮的文字 */
    public void setHint2(CharSequence text) {
        mStatus.retryButton.setText(text);
    }

    public void setOnRetryListener(@Nullable OnRetryListener listener) {
        mListener = listener;
        // A null listener hides the button but keeps its space, because it is INVISIBLE rather
        // than GONE.
        mStatus.retryButton.setVisibility(listener != null ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 重试监听器
     */
    public interface OnRetryListener {

        void onRetry(StatusLayout layout);
    }
}
