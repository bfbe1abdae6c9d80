/*
 * An AppCompatDialog that fans its single platform show callback out to a list of listeners, plus
 * a fluent Builder that gathers content view, gravity, width, animation and cancel settings before
 * any dialog exists. Builder.create() makes a new BaseDialog and copies the stored settings and
 * show listeners onto it. It writes width, wrap-content height, gravity and animation into the
 * window attributes. show() calls create() only when no dialog has been made yet. The content-view
 * and cancelable setters also forward to a dialog that already exists, while the other setters
 * only affect the next create().
 */
package com.rensato.com_base.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.rensato.com_base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Dialog 基类，由 {@link Builder} 构建
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener {

    /**
     * Listeners run in insertion order on every show; a listener added twice is called twice.
     */
    private final List<OnDialogShowListener> mShowListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The dialog registers itself as the one platform OnShowListener, so calling
        // setOnShowListener with another listener later would stop the listeners added through
        // addOnShowListener from firing.
        setOnShowListener(this);
    }

    public void addOnShowListener(OnDialogShowListener listener) {
        mShowListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterates over a copy, so a listener that adds another listener during the callback
        // causes no ConcurrentModificationException; the new listener first fires on the next
        // show.
        for (OnDialogShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onDialogShow(this);
        }
    }

    /**
     * 显示监听器
     */
    public interface OnDialogShowListener {

        void onDialogShow(BaseDialog dialog);
    }

    /**
     * 点击监听器
     */
    public interface OnClickListener<V extends View> {

        void onClick(BaseDialog dialog, V view);
    }

    /**
     * B lets subclass setters return the subclass type; each unchecked cast of this to B holds
     * only when a subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        /**
         * Null until create(); every create() call replaces it with a fresh dialog.
         */
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * Written to windowAnimations as is in create().
         */
        private int mAnimStyle = 0;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        /**
         * Copied onto the dialog only inside create(), so a listener added after create() reaches
         * the next dialog built, not the current one.
         */
        private final List<OnDialogShowListener> mShowListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching turns the layout root's
            // width and height attributes into layout params instead of dropping them.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // Before a dialog exists, create() applies mContentView instead.
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Only setCancelable is forwarded here; canceled-on-touch-outside keeps the value it
            // got in create().
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B addOnShowListener(OnDialogShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        /** 设置点击事件，统一回调 {@link #onClick(View)} */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                // Every view must be non-null; all of them report to this Builder's onClick.
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        public B setOnClickListener(@IdRes int id, @NonNull OnClickListener<? extends View> listener) {
            // mDialog is read when the click happens, not at binding time, so binding before
            // create() still passes the dialog that is later shown. The cast is unchecked and
            // relies on the view with this id being of the listener's V type.
            findViewById(id).setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(mDialog, v));
            return (B) this;
        }

        /**
         * Empty hook for subclasses; receives clicks from the views passed to
         * setOnClickListener(View...).
         */
        @Override
        public void onClick(View view) {
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // A content view must be set first; an id that is not found returns null.
            if (mContentView == null) {
                throw new IllegalStateException("are you ok?");
            }
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            // The content view is the only required setting; every other one has a default.
            if (mContentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            mDialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // At creation one flag controls both back-key cancel and touch-outside cancel.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            for (OnDialogShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                // Height is always wrap content; only the width can be configured.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                params.windowAnimations = mAnimStyle;
                window.setAttributes(params);
            }
            return mDialog;
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void show() {
            // Creates lazily once, so repeated show() calls reuse one dialog; rebuilding from
            // changed settings needs an explicit create().
            if (!isCreated()) {
                create();
            }
            mDialog.show();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public int getColor(@ColorRes int id) {
            return ContextCompat.getColor(mContext, id);
        }

        public void postDelayed(Runnable runnable, long delayMillis) {
            // Needs a content view; the runnable goes onto that view's message queue.
            mContentView.postDelayed(runnable, delayMillis);
        }

        public void showKeyboard(View view) {
            view.requestFocus();
            InputMethodManager manager = ContextCompat.getSystemService(mContext, InputMethodManager.class);
            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
