/*
 * Abstract Fragment base that forwards the parent's initViews() to an initView() hook, can
 * re-apply an immersive status bar on each resume, and turns HTTP callbacks into toasts. It holds
 * no loading dialog of its own.
 */
package com.rensato.com_res.base;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.rensato.com_base.base.AbsBindingFragment;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.listener.OnHttpListener;

/**
 * 描述：业务 Fragment 基类：沉浸式状态栏、日志与请求回调
 *
 * @param <A>  托管 Activity
 * @param <VB> ViewBinding
 */
public abstract class BaseBindingFragment<A extends BaseBindingActivity<?>, VB extends ViewBinding>
        extends AbsBindingFragment<A, VB> implements OnHttpListener<Object> {

    private ImmersionBar mImmersionBar;

    @Override
    public void initViews() {
        // Subclasses override initView rather than initViews.
        initView();
    }

    /** 初始化控件（binding 已创建） */
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // When enabled, this runs on every resume, so returning to the fragment restores its bar
        // settings; it is off by default.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /** 状态栏沉浸，默认由 Activity 负责 */
    public boolean isStatusBarEnabled() {
        return false;
    }

    public ImmersionBar getStatusBarConfig() {
        // Created on first use and reused after that.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true, 0.2f);
    }

    public void log(String message) {
        Logger.d(message);
    }

    @Override
    public void onHttpSuccess(Object result) {
        // Only HttpData results show a message; failures show the exception's message.
        if (result instanceof HttpData) {
            toast(((HttpData<?>) result).getMsg());
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        toast(e.getMessage());
    }
}
