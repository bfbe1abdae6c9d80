/*
 * Shows a support email on a setting bar and handles touches on that bar itself. A short tap
 * copies the address and shows a toast. Holding the finger down for ten seconds instead opens the
 * /user/u_l_activity route. On press, onTouch posts a delayed runnable, and it cancels that
 * runnable on release or cancel. A flag set by the runnable stops the release that follows from
 * also copying.
 */
package com.rensato.user.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.weight.layout.SettingBar;
import com.rensato.user.R;

import router.DramaRouter;

import user.ui.binding.CustomerServiceBinding;

/**
 * 客服
 */

@Route(path = "/user/c_s_activity")
public class CustomerServiceActivity extends BaseBindingActivity<CustomerServiceBinding>
        implements View.OnTouchListener {

    /**
     * Assigned in initView and read in initData and copyEmail, so it is null until initView has
     * run.
     */
    public SettingBar emailBar;

    /**
     * Reset on every ACTION_DOWN and set only by onLongPress. ACTION_UP reads it to decide whether
     * to copy.
     */
    public boolean longPressTriggered = false;

    /**
     * Held as one final instance so that removeCallbacks cancels exactly the runnable that
     * postDelayed queued.
     */
    public final Runnable longPressRunnable = this::onLongPress;

    private void onLongPress() {
        longPressTriggered = true;
        openLoginActivity();
    }

    @Override
    public void initData() {
        emailBar.setRightText("support@mail.example");
        setTitle(getString(R.string.user_customer_service_email));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        emailBar = getBinding().emailCopyBar;
        // Because onTouch returns true for every event, the bar's own click handling is bypassed
        // and copying is done from onTouch.
        emailBar.setOnTouchListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        if (view == emailBar) {
            copyEmail();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressTriggered = false;
                // 10000 ms: the finger must stay down for ten seconds before onLongPress runs.
                postDelayed(longPressRunnable, 10000);
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                // Released after 3 s, the runnable is removed before it runs, the flag is still
                // false and the email is copied. Released after 12 s, the flag is already true and
                // nothing is copied.
                if (!longPressTriggered) {
                    copyEmail();
                }
                break;
            // A cancelled gesture only drops the pending runnable and never copies.
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                break;
        }
        return true;
    }

    public final void copyEmail() {
        String email = emailBar.getRightText();
        copy(email);
        toast("复制成功");
    }

    public final void openLoginActivity() {
        DramaRouter.startActivity("/user/u_l_activity");
        toast("已开启");
    }

    @Override
    public CustomerServiceBinding createBinding(@NonNull LayoutInflater inflater) {
        return CustomerServiceBinding.inflate(inflater);
  }
}
