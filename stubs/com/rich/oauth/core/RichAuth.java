/*
 * Stand-in for the RichAuth one-click login SDK (a carrier sign-in service). The SIM's operator and
 * number come from the system's TelephonyManager. Its auth page is a full-screen dialog on the
 * activity: the app's content view, the masked number, the agreement box and the login button. A
 * login with the agreement ticked answers a token that carries the SIM number (Base64), which the
 * app's server reads as it would read the carrier's token.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.AuthConstants;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class RichAuth {

    private static final RichAuth INSTANCE = new RichAuth();

    private Activity mActivity;
    private TokenCallback mCallback;
    private UIConfigBuild mConfig;
    private Dialog mPage;
    private CheckBox mAgreement;

    /** The operator's terms by operator type, put in the privacy text's $$ slot. */
    private static final String[] OPERATOR_TERMS = {"", "《中国移动认证服务条款》", "《中国联通认证服务条款》", "《天翼账号服务条款》"};

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" no SIM or another operator. */
    public String getOperatorType(Context context) {
        switch (telephony(context).getSimOperator()) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }

    /** Opens the auth page. */
    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        mActivity = activity;
        mCallback = callback;
        mConfig = config;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFFFFFFF);
        if (config.contentView != null) {
            if (config.contentView.getParent() != null) {
                ((ViewGroup) config.contentView.getParent()).removeView(config.contentView);
            }
            page.addView(config.contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        String number = telephony(activity).getLine1Number();
        TextView numberView = new TextView(activity);
        numberView.setText(number == null || number.length() < 11 ? "" : number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        page.addView(numberView);
        Button login = new Button(activity);
        login.setText(config.loginText);
        login.setOnClickListener(v -> onLoginClick());
        page.addView(login);
        mAgreement = new CheckBox(activity);
        mAgreement.setText(config.privacyText.replaceAll("\\$\\$[^$]*\\$\\$", OPERATOR_TERMS[Integer.parseInt(getOperatorType(activity))]));
        mAgreement.setChecked(config.protocolSelected);
        mAgreement.setOnCheckedChangeListener((box, checked) -> callback.onCheckboxCheckedChange(checked));
        page.addView(mAgreement);
        mPage = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        mPage.setContentView(page);
        mPage.setOnCancelListener(dialog -> callback.onPressBackListener(activity));
        mPage.show();
    }

    private void onLoginClick() {
        if (!mAgreement.isChecked()) {
            if (mConfig.unCheckWay == AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG) {
                mCallback.onAuthLoginListener(mActivity);
            } else {
                Toast.makeText(mActivity, mConfig.checkTipText, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        TokenCallback callback = mCallback;
        callback.onLoginClickStart(mActivity, new JSONObject());
        String number = telephony(mActivity).getLine1Number();
        if (TextUtils.isEmpty(number)) {
            callback.onTokenFailureResult("no number on the SIM");
        } else {
            callback.onTokenSuccessResult(Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                    getOperatorType(mActivity));
        }
        callback.onLoginClickComplete(mActivity, new JSONObject());
        if (mConfig.autoClose) {
            closeOauthPage();
        }
    }

    /** The app's own consent while the agreement is unticked: the box is ticked and the login goes on. */
    public void setSecondPrivacyCallback(boolean agreed) {
        if (agreed && mPage != null && mPage.isShowing()) {
            mAgreement.setChecked(true);
            onLoginClick();
        }
    }

    public void closeOauthPage() {
        if (mPage != null) {
            mPage.dismiss();
            mPage = null;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
