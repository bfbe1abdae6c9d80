/*
 * Runs a one-click login screen that opens the RichAuth authorization page with a custom view, and
 * falls back to LoginManager.logout plus finish when the SDK is not ready. On the page, a carrier
 * token goes to LoginApi.loginWithOneClick, and the QQ, WeChat and Douyin icons start a ShareAuth
 * login whose user goes to LoginApi.loginWithThirdParty. Either success opens
 * "/home/main_activity" with INDEX 3. The icon views and agreementChecked are shared state:
 * createOauthView assigns the views, the checkbox callback sets the flag, and onClick reads both.
 */
package com.rensato.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import share.NotificationHelper;
import share.ShareAuth;
import share.SharePlatform;

import app.dialog.TipsMessageDialog;
import app.login.LoginOneClickActivityBinding;
import app.media.UiConfigFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.util.LoginType;
import com.rensato.login.R;
import com.rensato.titlebar.OnTitleBarListener;
import com.rensato.titlebar.TitleBar;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;

import network.http.HttpCallback;

import episodemodel.UserInfo;
import listener.AgreementListener;

import org.json.JSONObject;

import auth.OneClickAuthManager;
import router.DramaRouter;
import api.LoginApi;
import account.AppUpdateApi;
import account.LoginManager;

/**
 * 一键登录
 */
@Route(path = "/login/one_click_login")
public class OneClickLoginActivity extends BaseBindingActivity<LoginOneClickActivityBinding> implements TokenCallback, ShareAuth.AuthCallback {

    /**
     * Assigned only in createOauthView, so they stay null unless the authorization page was built;
     * onClick matches the clicked view against them by reference.
     */
    public View qqLoginView;
    public View phoneLoginView;
    public View wechatLoginView;
    public View douyinLoginView;

    /**
     * Mirrors the authorization page's agreement checkbox through onCheckboxCheckedChange and
     * gates every third-party login in onClick; it is reset to false on back press and in
     * onDestroy.
     */
    public boolean agreementChecked = false;

    /**
     * Delegates to applySecondPrivacyCallback; the dialog argument is not read on either path.
     */
    public static void initPrivacyCallback(BaseDialog dialog) {
        applySecondPrivacyCallback(dialog);
    }

    /**
     * Turns on the second privacy callback on the shared RichAuth instance.
     */
    public static void applySecondPrivacyCallback(BaseDialog dialog) {
        RichAuth.getInstance().setSecondPrivacyCallback(true);
    }

    @Override
    public void onAuthSuccess(SharePlatform platform, ShareAuth.AuthUser user) {
        log("授权成功");
        // A result that arrives after the activity is finishing or destroyed is dropped, without
        // closing the page or logging in.
        if (isFinishing() || isDestroyed()) return;
        RichAuth.getInstance().closeOauthPage();
        // Maps the platform to a LoginType code: all three Douyin variants share DOUYIN's code,
        // and any other platform leaves type at 0.
        int type = 0;
        switch (platform) {
            case WECHAT:
                type = LoginType.WECHAT.getType();
                break;
            case QQ:
                type = LoginType.QQ.getType();
                break;
            case DOUYIN:
            case DOUYINLIVE:
            case DOUYINLITE:
                type = LoginType.DOUYIN.getType();
                break;
            default:
                break;
        }
        // Stores the third-party user; the one-click path stores null instead, so the stored value
        // tracks the latest login method.
        AppUpdateApi.setAuthUser(user);
        LoginApi.getInstance()
                .loginWithThirdParty(this, type, user.getMobile(), user.getGender(), user.getOpenId(), user.getNickname(), user.getAvatarUrl(), user.getProvince(), user.getCity(), new HttpCallback<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INDEX", 3);
                        DramaRouter.startActivity("/home/main_activity", bundle);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed server login takes the same logout-and-finish fallback as an
                        // unready SDK in initView.
                        LoginManager.logout(OneClickLoginActivity.this);
                        finish();
                    }
                });
    }

    @Override
    public void onAuthError(SharePlatform platform, Throwable e) {
        log("授权失败: " + e);
    }

    @Override
    public void onAuthStart(SharePlatform platform) {
        log("授权开始");
    }

    @Override
    public void onAuthCancel(SharePlatform platform) {
        log("授权取消");
    }

    @Override
    public LoginOneClickActivityBinding createBinding(@NonNull LayoutInflater inflater) {
        return LoginOneClickActivityBinding.inflate(inflater);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //如果SDK初始化尚未完成，则拉起授权页失败，引导用户走短信登录逻辑
        if (OneClickAuthManager.getInstance().isReady()) {
            // The custom view must be built before showAuthPage, because createOauthView is where
            // the icon fields and their click listeners are set.
            OneClickAuthManager.getInstance().showAuthPage(this, this, UiConfigFactory.createAuthUiConfig(createOauthView(this)));
        } else {
            LoginManager.logout(this);
            finish();
        }
    }

    @Override
    public void onAuthLoginListener(Context context) {
        log("点击同意就返回true " + context);
        // Shows the agreement prompt, with AgreementListener handling its confirm and cancel
        // buttons.
        TipsMessageDialog.Builder builder = new TipsMessageDialog.Builder(context);
        builder.setTitle("提示")
                .setMessage("同意并阅读《用户协议与隐私协议》后 即可登录。")
                .setConfirm("同意并登录")
                .setCancel("不同意")
                .setListener(new AgreementListener())
                .show();
    }

    @Override
    public void onCheckboxChecked(Context context, JSONObject jsonObject) {
        log("设置授权页勾选框和登录按钮的监听事件-请勾选隐私协议: " + jsonObject);

    }

    @Override
    public void onCheckboxCheckedChange(boolean check) {
        log("授权页勾选框实时监听事件: " + check);
        // Keeps the flag in step with the checkbox on every change, so onClick sees the current
        // state.
        agreementChecked = check;
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject jsonObject) {
        log("登录开始：" + jsonObject);
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
        log("登录完成: " + jsonObject);
    }

    @Override
    public void onPressBackListener(Context context) {
        log("onPressBackListener");
        // Closes both this activity and the authorization page, and clears the agreement flag for
        // a later visit.
        finish();
        RichAuth.getInstance().closeOauthPage();
        agreementChecked = false;
    }

    @Override
    public void onTokenFailureResult(String s) {
        log("token获取失败:" + s);
        // A token failure takes the logout-and-finish fallback, and also closes the authorization
        // page.
        LoginManager.logout(this);
        finish();
        RichAuth.getInstance().closeOauthPage();
    }

    @Override
    public void onTokenSuccessResult(String s, String s1) {
        log("token获取成功 运营商: " + s1);
        // Clears any stored third-party user, since this login uses only the carrier token s and
        // the operator value s1.
        AppUpdateApi.setAuthUser(null);
        LoginApi.getInstance()
                .loginWithOneClick(this, s, s1, new HttpCallback<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INDEX", 3);
                        DramaRouter.startActivity("/home/main_activity", bundle);
                        finish();
                        // Unlike the third-party path, both outcomes here also close the
                        // authorization page after finishing.
                        RichAuth.getInstance().closeOauthPage();
                    }

                    @Override
                    public void onFail(Exception e) {
                        LoginManager.logout(OneClickLoginActivity.this);
                        finish();
                        RichAuth.getInstance().closeOauthPage();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == phoneLoginView) {
            LoginManager.logout(this);
            finish();
        } else if (v == qqLoginView) {
            // Each third-party button checks the agreement flag first and the app install second,
            // so an unchecked box always produces the terms toast.
            if (!agreementChecked) {
                toast("请勾选同意服务条款");
                return;
            }
            if (!NotificationHelper.isInstalled(this, SharePlatform.QQ)) {
                toast("请安装QQ后登录");
                return;
            }
            NotificationHelper.login(this, SharePlatform.QQ, this);
        } else if (v == wechatLoginView) {
            if (!agreementChecked) {
                toast("请勾选同意服务条款");
                return;
            }
            if (!NotificationHelper.isInstalled(this, SharePlatform.WECHAT)) {
                toast("请安装微信后登录");
                return;
            }
            NotificationHelper.login(this, SharePlatform.WECHAT, this);
        } else if (v == douyinLoginView) {
            if (!agreementChecked) {
                toast("请勾选同意服务条款");
                return;
            }
            boolean anyInstalled = NotificationHelper.isInstalled(this, SharePlatform.DOUYIN)
                    || NotificationHelper.isInstalled(this, SharePlatform.DOUYINLITE)
                    || NotificationHelper.isInstalled(this, SharePlatform.DOUYINLIVE);
            if (!anyInstalled) {
                toast("请安装抖音/抖音极速后登录");
                return;
            }
            // DOUYIN is used when it is installed; every other case falls to DOUYINLITE, including
            // one where only DOUYINLIVE passed the check above.
            SharePlatform douyinPlatform = NotificationHelper.isInstalled(this, SharePlatform.DOUYIN)
                    ? SharePlatform.DOUYIN
                    : SharePlatform.DOUYINLITE;
            NotificationHelper.login(this, douyinPlatform, this);
        }
    }

    public final View createOauthView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The temporary LinearLayout only supplies layout parameters for inflation; with
        // attachToRoot false, the returned root is unattached and the wrapper is discarded.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.login_oauth_root_view, linearLayout, false);
        TitleBar titleBar = root.findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
                RichAuth.getInstance().closeOauthPage();
            }
        });

        TextView stateTextView = root.findViewById(R.id.cmcc_ouath_state_text);
        // Operator codes "1", "2" and "3" select the provider line; any other code leaves the text
        // that the layout defines.
        switch (RichAuth.getInstance().getOperatorType(this)) {
            case "1":
                stateTextView.setText("中国移动提供认证服务");
                break;
            case "2":
                stateTextView.setText("中国联通提供认证服务");
                break;
            case "3":
                stateTextView.setText("中国电信提供认证服务");
                break;
        }

        qqLoginView = root.findViewById(R.id.iv_login_qq);
        phoneLoginView = root.findViewById(R.id.iv_login_phone);
        wechatLoginView = root.findViewById(R.id.iv_login_wechat);
        douyinLoginView = root.findViewById(R.id.iv_login_douyin);
        // Routes taps on all four icons to onClick, which relies on these same field references.
        setOnClickListener(phoneLoginView, qqLoginView, wechatLoginView, douyinLoginView);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agreementChecked = false;
        // Resets the agreement flag and releases the NotificationHelper state held for this
        // activity.
        NotificationHelper.release(this);
    }

}
