/*
 * Phone login screen. Tapping the agreement view flips its selected state, and the commit button
 * checks the trimmed number's length and that selected state before routing to the verify-code
 * screen with the number in a Bundle.
 */
package com.rensato.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;

import app.login.LoginActivityBinding;
import router.DramaRouter;

/**
 * 手机号登录：输入 11 位手机号并勾选协议后，进入验证码页
 */
@Route(path = "/login/phone_login")
public class PhoneLoginActivity extends BaseBindingActivity<LoginActivityBinding> {

    @Override
    public LoginActivityBinding createBinding(@NonNull LayoutInflater inflater) {
        return LoginActivityBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        setOnClickListener(getBinding().commitButton, getBinding().loginChoose);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickEvent(View view) {
        // The selected flag is the only record of agreement, and the commit check reads it.
        if (view == getBinding().loginChoose) {
            view.setSelected(!view.isSelected());
            return;
        }
        String phone = getBinding().phoneEdit.getText().toString().trim();
        // Only the length is checked, so any 11-character text passes once surrounding spaces are
        // trimmed.
        if (phone.length() != 11) {
            toast("请输入正确的手机号");
        } else if (!getBinding().loginChoose.isSelected()) {
            toast("请勾选同意服务条款");
        } else {
            Bundle bundle = new Bundle();
            // The trimmed number travels under key_intent_str to the verify-code route.
            bundle.putString("key_intent_str", phone);
            DramaRouter.startActivity("/login/verify_code", bundle);
        }
    }
}
