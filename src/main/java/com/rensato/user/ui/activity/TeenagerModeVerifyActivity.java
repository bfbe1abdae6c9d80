/*
 * Takes a four-digit code. When teen mode is off, it saves the code as the teen-mode code; when
 * teen mode is on, it checks the code against the saved one. A match with type 1 resets two stored
 * values, registers the theme receiver and reopens the teen-mode screen, while any other type
 * exits teen mode. The activity closes after every accepted code but stays open on a mismatch.
 */
package com.rensato.user.ui.activity;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.cache.KvUtils;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.weight.view.CodeEditText;

import user.ui.binding.TeenagerModePwBinding;
import router.DramaRouter;
import status.StatusHelper;
import app.support.ThemeHelper;

/**
 *  description: 青少年模式密码验证界面
 */

@Route(path = "/user/act_t_p")
public class TeenagerModeVerifyActivity extends BaseBindingActivity<TeenagerModePwBinding>
        implements CodeEditText.OnTextFinishListener{

    public CodeEditText codeInput;
    /**
     * Read from the launch bundle in initData; only 1 is handled specially, so 0 or any other
     * value exits teen mode.
     */
    public int verifyType = 0;
    @Override
    public void onTextFinish(CharSequence text, int line) {
        StatusHelper.clearStatus();
        if(!ThemeHelper.getInstance().isTeenModeEnabled()) {
            // The code set on the way in is asked for to leave teen mode or to go on past the limit.
            KvUtils.save("t_p", text.toString());
            KvUtils.save("t_f_t",0);
            KvUtils.save("anti",false);
             DramaRouter.startActivity("/home/teenager_activity");
        } else {
            // The stored code defaults to an empty string, so if none was saved, any non-empty
            // entry fails here.
            if(!text.toString().equals(KvUtils.get("t_p", ""))) {
                toast("密码错误");
                // Clearing the field lets the user retry, and the early return skips hideKeyboard
                // and finish so the screen stays open.
                codeInput.setText("");
                return;
            }
            if(verifyType == 1) {
                KvUtils.save("t_f_t",0);
                KvUtils.save("anti",false);
                ThemeHelper.getInstance().registerReceiver();
                DramaRouter.startActivity("/home/teenager_activity");
            } else {
                ThemeHelper.getInstance().exitTeenMode();
            }
        }
        hideKeyboard(codeInput);
        finish();
    }

    @Override
    public void initData() {
        setTitle("青少年模式");
        BaseBundle bundle = getBundle();
        if(bundle != null) {
            // getInt gives 0 when the bundle has no "type" key.
            verifyType = bundle.getInt("type");
        } else {
            verifyType = 0;
        }
        codeInput.requestFocus();
        // The keyboard is shown 500 ms after the focus request above.
        postDelayed(
                this::requestCodeFocus,
                500
        );
    }

    private void requestCodeFocus() {
        showKeyboard(codeInput);
    }

    @Override
    public void initView() {
        codeInput = ((TeenagerModePwBinding) getBinding()).taCode;
        // Limits the code to four characters; this activity gets the finished text through the
        // listener registered next.
        codeInput.setMaxLength(4);
        codeInput.setOnTextFinishListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public TeenagerModePwBinding createBinding(@NonNull LayoutInflater inflater) {
        return TeenagerModePwBinding.inflate(inflater);
    }
}
