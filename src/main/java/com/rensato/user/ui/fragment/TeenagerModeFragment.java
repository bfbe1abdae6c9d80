/*
 * Shows one button labelled from the teen-mode state in ThemeHelper and opens the /user/act_t_p
 * route when it is tapped; the button itself only navigates.
 */
package com.rensato.user.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import user.ui.binding.TeenagerFragmentBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.weight.view.RoundTextView;

import router.DramaRouter;

import app.support.ThemeHelper;

@Route(path = "/user/teenager_fragment")
public class TeenagerModeFragment extends BaseBindingFragment<BaseBindingActivity<?>,TeenagerFragmentBinding> {

    public RoundTextView modeToggle;
    @Override
    public void initData() {

        // When teen mode is on, the label offers to turn it off; otherwise it offers to turn it
        // on.
        modeToggle.setText(ThemeHelper.getInstance().isTeenModeEnabled()
                ? "关闭青少年模式"
                : "开启青少年模式");
    }
    @Override
    public void initView() {

        modeToggle=getBinding().teenagerBtn;
        // Registering the button lets taps reach onClick.
        setViews(modeToggle);
    }

    @Override
    public void onClick(View v) {
        // Matches by identity, so only the bound button triggers navigation.
        if(modeToggle==v){
            DramaRouter.startActivity("/user/act_t_p");
        }
    }
    @Override
    public TeenagerFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TeenagerFragmentBinding.inflate(inflater,container,false);
    }
}
