/*
 * Sends an SMS verification code to the phone number passed under "key_intent_str" and logs in
 * once the code field reports finished input. initView binds the countdown, code input and hint
 * views. initData then reads the number, raises the keyboard, writes the highlighted hint and
 * sends the first code. Tapping the countdown resends the code, and a successful login opens
 * "/home/main_activity" with INDEX 3.
 */
package com.rensato.login.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.rensato.cache.GlobalCacheUtils;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.VerifyCodeApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.view.CodeEditText;
import com.rensato.com_res.weight.view.CountdownView;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.login.R;

import app.login.LoginVerifyCodeActivityBinding;

import com.rensato.com_res.util.ChannelUtils;

import network.http.HttpCallback;

import episodemodel.UserInfo;

import api.LoginApi;
import router.DramaRouter;

/**
 * 验证码登录
 */

@Route(path = "/login/verify_code")
public class VerifyCodeActivity extends BaseBindingActivity<LoginVerifyCodeActivityBinding> implements CodeEditText.OnTextFinishListener {

    // 倒计时view
    public CountdownView countdownView;
    // 验证码edit
    public CodeEditText codeInput;
    public TextView tipText;
    /**
     * Read once in initData and reused by every send and login call; it is null or empty when the
     * intent carried no value.
     */
    public String phoneNumber;


    private void showCodeKeyboard() {
        showKeyboard(codeInput);
    }

    @Override
    public LoginVerifyCodeActivityBinding createBinding(@NonNull LayoutInflater inflater) {
        return LoginVerifyCodeActivityBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        // This method uses codeInput and tipText, which only initView assigns, so it relies on
        // initView having run first.
        phoneNumber = getString("key_intent_str");
        codeInput.requestFocus();
        // The keyboard is requested 500 ms later through postDelayed, not at the same time as the
        // focus request.
        postDelayed(this::showCodeKeyboard, 500);
        String formatStr = String.format(getString(R.string.login_sent_to_phone), phoneNumber);
        SpannableString spannableString = new SpannableString(formatStr);
        // Colors the characters from index 12 to the end of the formatted hint, so the span covers
        // whatever the format string places after that offset.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB07BF2")), 12, formatStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);
        sendVerifyCode();
    }

    @Override
    public void initView() {
        countdownView = getBinding().countDown;
        codeInput = getBinding().verifyCode;
        tipText = getBinding().sentToPhone;
        setOnClickListener(countdownView);
        codeInput.setOnTextFinishListener(this);
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .titleBar(getBinding().titleBar)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true, 0.2F);

    }

    @Override
    public void onTextFinish(CharSequence text, int index) {
        // Fires each time the input reports completion, sending the phone number and the entered
        // text as a string.
        LoginApi.getInstance().loginWithVerifyCode(this, phoneNumber,
                String.valueOf(text), new HttpCallback<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INDEX", 3);
                        DramaRouter.startActivity("/home/main_activity", bundle);
                        hideKeyboard(codeInput);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure, the screen stays open with its current input, so the user
                        // can retry the code without going back.
                        toast("登录失败，请重新输入验证码");
                    }
                });
    }

    @Override
    public void onClickEvent(View v) {
        // Tapping the countdown resends the code, and it runs through the same phone-number check
        // as the first send.
        if (v == countdownView) {
            sendVerifyCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown when the screen is destroyed; the null check covers destruction
        // before initView assigned it.
        if (null != countdownView) {
            countdownView.stop();
        }
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode() {
        // The number must be exactly 11 characters, so a 10-character or empty value gets the
        // toast and no request is sent.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        EasyHttp.post(this)
                .api(new VerifyCodeApi().setPhone(phoneNumber).setDeviceId(GlobalCacheUtils.getAndroidId()).setOaid(GlobalCacheUtils.getOAID()).setChannel(ChannelUtils.getChannel()))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        // A reply that arrives but reports failure is treated like a network
                        // failure, so the countdown starts only after a confirmed send.
                        if (!result.isSuccess()) {
                            toast("验证码发送失败，请重新获取");
                            countdownView.stop();
                            return;
                        }
                        toast("验证码已发送，请注意查收");
                        countdownView.start();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        toast("验证码发送失败，请重新获取");
                        countdownView.stop();
                    }
                });
    }
}
