/*
 * Builds the UIConfigBuild for the one-tap login authorization page. It sets the caller's content
 * view, then applies fixed settings to a UIConfigBuild.Builder: status bar, phone number, login
 * button, agreement text, checkbox, agreement page title bar, transitions and language. Every
 * value is a literal chosen here and the method reads no other state, so each call returns a fresh
 * config with the same settings.
 */
package app.media;

import android.view.View;

import com.rensato.com_res.R;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;

/**
 * 秒登自定义界面ui
 */
public final class UiConfigFactory {
    /**
     * 构建秒登ui
     *
     * @param authView 授权页内容视图
     * @return ui实例
     */
    public static UIConfigBuild createAuthUiConfig(View authView) {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        // The authView argument becomes the page's content view, and it is passed on unchecked.
        builder.setAuthContentView(authView);

        int statusBarColor = 0xABABAB;
        builder.setStatusBar(statusBarColor, true);

        boolean fitsSystemWindows = false;
        builder.setFitsSystemWindows(fitsSystemWindows);

        //手机号码字段颜色
        int numberColor = 0xFF262626;
        builder.setNumberColor(numberColor);

        // The true flag marks the size of 25 as dp.
        int numberSize = 25;
        boolean numberIsDp = true;
        builder.setNumberSize(numberSize, numberIsDp);

        int numberOffsetX = 0;
        builder.setNumberOffsetX(numberOffsetX);

        // Vertical placement: the number field is at offset 300 and the login button at 420, and
        // the privacy block uses its own offset of 200 through setPrivacyOffsetY_B.
        int numFieldOffsetY = 300;
        builder.setNumFieldOffsetY(numFieldOffsetY);

        // The button background is a drawable selector from com_res, so its per-state look is
        // defined in that resource.
        int logBtnBackgroundResId = R.drawable.selector_button_cucc;
        builder.setLoginBtnBg(logBtnBackgroundResId);

        String logBtnText = "本机号码一键登录";
        builder.setLoginBtnText(logBtnText);

        int logBtnTextSize = 15;
        builder.setLoginBtnTextSize(logBtnTextSize);

        boolean logBtnTextBold = true;
        builder.setLoginBtnTextBold(logBtnTextBold);

        // The button is 300 by 50 with margins of 30 on each side; setLoginBtnHight is the
        // builder's own spelling.
        int logBtnWidth = 300;
        builder.setLoginBtnWidth(logBtnWidth);

        int logBtnHeight = 50;
        builder.setLoginBtnHight(logBtnHeight);

        int logBtnTextColor = 0xFFFFFFFF;
        builder.setLoginBtnTextColor(logBtnTextColor);

        int logBtnOffsetY = 420;
        builder.setLogBtnOffsetY(logBtnOffsetY);

        int logBtnMarginLeft = 30;
        builder.setLogBtnMarginLeft(logBtnMarginLeft);

        int logBtnMarginRight = 30;
        builder.setLogBtnMarginRight(logBtnMarginRight);

        // The agreement box starts unchecked. With the second-auth-dialog uncheck mode, a login
        // attempt without checking it is handled through that dialog, and checkTipText gives the
        // prompt.
        boolean protocolSelected = false;
        builder.setProtocolSelected(protocolSelected);

        int unCheckWay = AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG;
        builder.setUnCheckWay(unCheckWay);

        String checkTipText = "请勾选同意服务条款";
        builder.setCheckTipText(checkTipText);

        // Two agreements are registered, each as display text paired with the page it opens.
        String protocolText = "用户协议";
        String protocolUrl = "https://www.company.example/policy/user.html";
        builder.setProtocol(protocolText, protocolUrl);

        String secondProtocolText = "隐私协议";
        String secondProtocolUrl = "https://www.company.example/policy/privacy.html";
        builder.setSecondProtocol(secondProtocolText, secondProtocolUrl);

        String privacyContentText = "我已阅读并同意用户协议和隐私协议、$$运营商条款$$";
        builder.setPrivacyContentText(privacyContentText);

        boolean privacyBookSymbol = true;
        builder.setPrivacyBookSymbol(privacyBookSymbol);

        // The privacy and clause pairs use the same two colors in opposite order: the privacy base
        // is 0xFFB07BF2 with 0xFF666666, while the clause base is 0xFF666666 with 0xFFB07BF2.
        // Change both pairs together if the palette changes.
        int privacyBaseColor = 0xFFB07BF2, privacyColor = 0xFF666666;
        builder.setPrivacyColor(privacyBaseColor, privacyColor);

        int privacyOffsetY_B = 200;
        builder.setPrivacyOffsetY_B(privacyOffsetY_B);

        int privacyMarginLeft = 30;
        builder.setPrivacyMarginLeft(privacyMarginLeft);

        int privacyMarginRight = 30;
        builder.setPrivacyMarginRight(privacyMarginRight);

        int privacyTextSize = 12;
        builder.setPrivacyTextSize(privacyTextSize);

        int clauseBaseColor = 0xFF666666, clauseColor = 0xFFB07BF2;
        builder.setClauseBaseColor(clauseBaseColor);
        builder.setClauseColor(clauseColor);

        boolean gravityCenter = false;
        builder.setIsGravityCenter(gravityCenter);

        // The checkbox is set to location 0 with a 12 by 12 image, and the text is not centered
        // because gravityCenter is false.
        int checkboxLocation = 0;
        builder.setCheckBoxLocation(checkboxLocation);

        int checkBoxImageWidth = 12, checkBoxImageheight = 12;
        builder.setCheckBoxImageWidth(checkBoxImageWidth);
        builder.setCheckBoxImageheight(checkBoxImageheight);

        int privacyNavBgColor = 0xFF262626;
        builder.setPrivacyNavBgColor(privacyNavBgColor);

        int privacyNavTextColor = 0xFF262626;
        builder.setPrivacyNavTextColor(privacyNavTextColor);

        int privacyNavTextSize = 18;
        builder.setPrivacyNavTextSize(privacyNavTextSize);

        // The title bar of the agreement page uses this layout resource from com_res.
        int navReturnLayoutResId = R.layout.oauth_privacy_title_layout;
        builder.setPrivacyNavReturnBackClauseLayoutResID(navReturnLayoutResId);

        // The animations are named by string rather than by R id, so the compiler does not check
        // that they exist.
        builder.setAuthPageActIn("right_in_activity", "right_out_activity");
        builder.setAuthPageActOut("left_in_activity", "left_out_activity");

        // The true flag lets the SDK close the authorization page on its own.
        boolean autoClosAuthPage = true;
        builder.setAutoClosAuthPage(autoClosAuthPage);

        int appLanguageType = 0;
        builder.setAppLanguageType(appLanguageType);
        // The builder is local to this call, so every call builds and returns a new config.
        return builder.build();
    }
}
