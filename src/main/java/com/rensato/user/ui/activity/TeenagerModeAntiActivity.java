/*
 * Anti-addiction notice with a title bar, an exit button and a button that opens the /user/act_t_p
 * route with type 1. Both ways out end in AppManager.finishAllActivities after a 300 ms delay
 * through postDelayed, and the back path first sends the task to the background.
 */
package com.rensato.user.ui.activity;

import guard.ExitGuard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;

import user.ui.binding.ActivityTeenagerModeAntiBinding;
import app.stack.AppManager;
import router.DramaRouter;

/**
 *  description: 防沉迷提示界面
 */
@Route(path = "/user/act_t_a")
public class TeenagerModeAntiActivity extends BaseBindingActivity<ActivityTeenagerModeAntiBinding> {

    public RoundTextView exitButton;
    public RoundTextView verifyButton;
    public TitleBar titleBar;

    @Override
    public void onBackPressed() {
        // Back leaves only when ExitGuard allows it; otherwise a press-again toast is shown and
        // the screen stays.
        if (ExitGuard.canExit()) {
            moveTaskToBack(false);
            // finishAllActivities runs 300 ms later, after the task has already been moved back.
            postDelayed(
                    TeenagerModeAntiActivity::finishOnBack,
                    300
            );
        } else {
            toast("再按一次退出");
        }
    }

    @Override
    public void initData() {
        setTitle("防沉迷提示");
        // titleBar is only assigned in initView, so this styling depends on initView having run
        // first; the left icon is tinted with user_white.
        titleBar.setClickable(false);
        titleBar.setLineVisible(false);
        titleBar.getLeftIcon().setTint(ContextCompat.getColor(getContext(), R.color.user_white));
    }

    @Override
    public void initView() {
        exitButton = ((ActivityTeenagerModeAntiBinding) getBinding()).antiExitButton;
        verifyButton = ((ActivityTeenagerModeAntiBinding) getBinding()).antiUsageButton;
        titleBar = ((ActivityTeenagerModeAntiBinding) getBinding()).titleBar;
        setOnClickListener(exitButton, verifyButton);
    }

    @Override
    public void onClick(View view) {
         if(verifyButton == view) {
             Bundle bundle = new Bundle();
             // type 1 travels in the bundle; TeenagerModeTipActivity opens the same route with no
             // extras.
             bundle.putInt("type", 1);
            DramaRouter.startActivity("/user/act_t_p", bundle);
        }
        if(exitButton == view) {
            postDelayed(
                    TeenagerModeAntiActivity::finishOnClick,
                    300
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public ActivityTeenagerModeAntiBinding createBinding(@NonNull LayoutInflater inflater) {
        return ActivityTeenagerModeAntiBinding.inflate(inflater);
    }
    /**
     * finishOnBack and finishOnClick do the same work; being static, both can be passed to
     * postDelayed as method references.
     */
    public static void finishOnBack() {
        AppManager.getInstance().finishAllActivities();
    }

    public static void finishOnClick() {
        AppManager.getInstance().finishAllActivities();
    }
}
