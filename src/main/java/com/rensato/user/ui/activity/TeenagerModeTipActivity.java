/*
 * Teen-mode prompt whose single button is labelled by whether teen mode is on and, when tapped,
 * opens the /user/act_t_p route with no extras.
 */
package com.rensato.user.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.weight.view.RoundTextView;

import user.ui.binding.TeenagerTipsBinding;
import router.DramaRouter;
import app.support.ThemeHelper;

/**
 *  description: 青少年模式开关提示界面
 */
@Route(path = "/user/act_t_t")
public class TeenagerModeTipActivity extends BaseBindingActivity<TeenagerTipsBinding> {

    public RoundTextView toggleButton;

    @Override
    public void initData() {
        setTitle("是否开启青少年模式");
        // ThemeHelper is read once for each initData call, so the label reflects the state at that
        // moment.
        if(ThemeHelper.getInstance().isTeenModeEnabled()) {
            toggleButton.setText("关闭青少年模式");
        } else {
            toggleButton.setText("开启青少年模式");
        }
    }

    @Override
    public void initView() {
        toggleButton = ((TeenagerTipsBinding) getBinding()).teenagerBtn;
        setOnClickListener(toggleButton);
    }

    @Override
    public void onClick(View view) {
        if(toggleButton == view) {
            // Unlike the anti-addiction screen, no type bundle is passed here.
            DramaRouter.startActivity("/user/act_t_p");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public TeenagerTipsBinding createBinding(@NonNull LayoutInflater inflater) {
        return TeenagerTipsBinding.inflate(inflater);
    }
}
