/*
 * Sends a LogoutApi request only when the agreement box is checked and the countdown view has
 * finished. The handler for each of these recomputes the view's enabled state from both
 * conditions, and the click handler checks again before sending. After a successful server
 * response, the LoginManager flags are flipped, user data and cache are cleared, and the
 * /home/splash_cold route is opened. A failed request does nothing.
 */
package com.rensato.user.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.LogoutApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.view.CountdownLogoutView;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.user.R;

import router.DramaRouter;

import account.AppUpdateApi;

import account.LoginManager;

import user.ui.binding.LogoutBinding;

/**
 * 注销账号
 */
@Route(path = "/user/logout_activity")
public class LogoutActivity extends BaseBindingActivity<LogoutBinding> {
    public CheckBox agreeCheckBox;
    public CountdownLogoutView countdownView;
    /**
     * Set once by the countdown listener and never reset, so after the countdown ends only the
     * checkbox controls the view.
     */
    public boolean countdownFinished = false;

    private void onAgreeChanged(CompoundButton v, boolean value) {
        // Example: checking the box with 5 s left keeps the view disabled, and onCountdownFinished
        // enables it when the countdown ends.
        countdownView.setEnabled(value && countdownFinished);
    }

    private void onCountdownFinished() {
        countdownFinished = true;
        countdownView.setEnabled(agreeCheckBox.isChecked());
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.user_logout_account));
    }

    @Override
    public void initView() {
        countdownView = getBinding().logoutAccountView;
        agreeCheckBox = getBinding().chooseCheckBox;
        countdownView.startCountdown();
        // Unchecked before the listener is attached, so this initial reset does not call
        // onAgreeChanged.
        agreeCheckBox.setChecked(false);
        agreeCheckBox.setOnCheckedChangeListener((v, value) -> onAgreeChanged(v, value));
        countdownView.setOnCountdownListener(() -> onCountdownFinished());
        setOnClickListener(countdownView);
    }

    @Override
    public void onClick(View v) {
        if (countdownView == v) {
            // Both conditions must hold at click time, so a click on a disabled view, or one made
            // without agreement, sends nothing.
            if (agreeCheckBox.isChecked() && countdownView.isEnabled()) {
                requestLogout();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers teardown when initView never assigned the view. Otherwise it stops
        // the countdown started in initView.
        if (countdownView != null) {
            countdownView.stopCountdown();
        }
    }

    public final void requestLogout() {
        EasyHttp.post(this)
                .api(new LogoutApi().setToken(AppUpdateApi.getToken()))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        // A body flagged as a failure shows the server message and leaves the
                        // session untouched.
                        if (!data.isSuccess()) {
                            toast(data.getMsg());
                            return;
                        }
                        toast("注销成功");
                        // Marks the session logged out and clears stored user data and cache
                        // before routing to the splash route.
                        LoginManager.setLoggedIn(false);
                        LoginManager.setLoggedOut(true);
                        LoginManager.clearUserData();
                        LoginManager.clearCache(LogoutActivity.this);
                        DramaRouter.startActivity("/home/splash_cold");
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
    }

    @Override
    public LogoutBinding createBinding(@NonNull LayoutInflater inflater) {
        return LogoutBinding.inflate(inflater);
    }
}
