/*
 * Drives three mobile-number authentication calls: pre-login, login through a custom authorization
 * page, and access-code retrieval. Each call creates an AuthManager from the context. It wraps the
 * caller's ModelCallback in a PreCallback that turns the JSON result into success or failure
 * calls, builds an AuthConfig with a request code, and hands a task to TaskExecutor, so results
 * arrive asynchronously through the wrapper. loginWithConfig first copies the UI settings from a
 * UIConfigBuild into a shared PageConfig.Builder, then stores the built PageConfig on the manager
 * before the task starts. preLogin and loginWithConfig keep their manager in core.
 */
package auth;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.RichLogUtil;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Obtained through getInstance; the two public fields hold state from the most recent flow started
 * on it.
 */
public class AuthFlowController {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AuthFlowController instance;

    /**
     * Manager created by the most recent preLogin or loginWithConfig call; getAccessCode uses a
     * local manager and leaves this field unchanged.
     */
    public AuthManager core;
    /**
     * Builder shared by every configuration block in loginWithConfig; null until that method runs,
     * and replaced by a fresh builder on each call.
     */
    public PageConfig.Builder pageConfig = null;

    public static AuthFlowController getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AuthFlowController.class) {
                if (instance == null) {
                    instance = new AuthFlowController();
                }
            }
        }
        return instance;
    }

    public void preLogin(Context mContext, ModelCallback callback, LoginRequest.Credentials credentials) {
        // A null callback ends the call before any manager or task is created, so nothing is
        // reported.
        if (callback == null) return;
        AuthManager instance = AuthManager.create(mContext);
        core = instance;
        AuthManager that = instance;

        PreCallback wrapperCallback = new PreCallback() {
            @Override
            public void onResult(int type, JSONObject jsonObject) {
                if (jsonObject != null) {
                    // optInt yields 0 when resultCode is missing. That falls to the last branch,
                    // which reports code 0 with whatever resultDesc holds, an empty string if
                    // absent.
                    int resultCode = jsonObject.optInt("resultCode");
                    // Only 103000 is reported as success, passing the whole JSON as a string;
                    // 200005 and 200022 get fixed messages in place of the server's resultDesc.
                    if (resultCode == 103000) {
                        // Every outcome in these wrappers passes the constant 2 as the second
                        // argument.
                        callback.onPreLoginSuccessResult(jsonObject.toString(), 2);
                    } else if (resultCode == 200005) {
                        callback.onPreLoginFailuresResult(
                                JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）"),
                                2
                        );
                    } else if (resultCode == 200022) {
                        callback.onPreLoginFailuresResult(
                                JsonBuildUtil.getJsonString(resultCode, "无网络"),
                                2
                        );
                    } else {
                        String resultDesc = jsonObject.optString("resultDesc");
                        callback.onPreLoginFailuresResult(
                                JsonBuildUtil.getJsonString(resultCode, resultDesc),
                                2
                        );
                    }
                } else {
                    // A null result becomes the local code 55552 with a fixed message, so the
                    // caller still receives a failure call.
                    callback.onPreLoginFailuresResult(
                            JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"),
                            2
                    );
                }
            }
        };
        AuthConfig buildConfig = that.buildConfig(wrapperCallback);
        // preLogin uses request code 8000; loginWithConfig and getAccessCode both use -1.
        buildConfig.putInt("SDKRequestCode", 8000);
        AuthConfig config = buildConfig;
        AuthManager this$ = that;
        String appid = credentials.appId;
        String authCode = credentials.appKey;
        // The same config fills two parameters. The task runs asynchronously and reports only
        // through wrapperCallback, so preLogin returns before any result exists.
        TaskExecutor.execute(new PreGetMobileTask(this$, this$.executor, config, config, appid, authCode, wrapperCallback));
    }


    /**
     * Every UI value must be written to pageConfig before build() is called near the end, because
     * only the built PageConfig is handed to the manager.
     */
    public void loginWithConfig(Context mContext, ModelCallback callback, LoginRequest.Credentials credentials, UIConfigBuild mUIConfigBuild) {
        if (callback == null) return;
        UIConfigBuild mUIConfig;
        // A null UI config falls back to a default-built UIConfigBuild, so every getter below
        // still has something to return.
        if (mUIConfigBuild == null) {
            mUIConfig = new UIConfigBuild.Builder().build();
        }else{
            mUIConfig = mUIConfigBuild;
        }

        AuthManager instance = AuthManager.create(mContext.getApplicationContext());
        core = instance;

        // The listener only logs whether status 200087 arrived; it never calls the ModelCallback.
        core.statusListener = new StatusListener() {
            @Override
            public void onStatus(String code, JSONObject msg) {
                if (code.equals("200087")) {
                    RichLogUtil.d("initSDK", "page in---------------");
                } else {
                    RichLogUtil.d("initSDK", "移动未进入授权页面");
                }
            }
        };

        View bgView = mUIConfig.getContentView();
        // get() returns bgView here because the local variable still holds it strongly.
        SoftReference<View> reference = new SoftReference<>(bgView);
        PageConfig.Builder pageConfigBuilder= new PageConfig.Builder();
        pageConfigBuilder.contentView = reference.get();
        pageConfig = pageConfigBuilder;
        pageConfigBuilder.numberViewId = -1;

        int statusBarBgColor = mUIConfig.getStatusBarBgColor();
        boolean statusBarTextColor = mUIConfig.getStatusBarTextColor();

        {
            pageConfigBuilder.statusBarBgColor = statusBarBgColor;
            pageConfigBuilder.statusBarTextColor = statusBarTextColor;
        }

        //number
        {
            int desensitizedSize = mUIConfig.getNumberSize();
            boolean desensitizedBold = mUIConfig.getNumberBold();
            // Sizes of 8 or less are ignored along with the bold flag. For example, size 8 leaves
            // the builder's size and bold untouched, while size 9 sets both.
            if (desensitizedSize > 8) {
                pageConfigBuilder.numberSize = desensitizedSize;
                pageConfigBuilder.numberBold = desensitizedBold;
            }

            {
                pageConfigBuilder.numberColor = mUIConfig.getNumberColor();
                pageConfigBuilder.numberOffsetX = mUIConfig.getNumberOffsetX();
            }
            pageConfigBuilder.fitsSystemWindows = mUIConfig.getFitsSystemWindows();

            {
                // -1 marks an unset offset. Top and bottom offsets exclude each other because each
                // branch zeroes the other field. The bottom branch runs second, so with top 100
                // and bottom 50 the result is numFieldOffsetY 0 and numFieldOffsetYB 50.
                if (mUIConfig.getNumFieldOffsetY() != -1) {
                    // pageConfigBuilder and pageConfig already point at the same builder, so this
                    // and the later identical reassignments do not change which object is written.
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.numFieldOffsetY = mUIConfig.getNumFieldOffsetY();
                    pageConfigBuilder.numFieldOffsetYB = 0;
                }

                if (mUIConfig.getNumFieldOffsetY_B() != -1) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.numFieldOffsetYB = mUIConfig.getNumFieldOffsetY_B();
                    pageConfigBuilder.numFieldOffsetY = 0;
                }
            }

        }
        //login button background
        String loginBtnBgId = mContext.getResources().getResourceEntryName(mUIConfig.getLoginBtnBg());

        //protocol conf
        {
            {
                pageConfigBuilder = pageConfig;
                int privacyNavTextColor = mUIConfig.getPrivacyNavTextColor();
                int privacyNavBgColor = mUIConfig.getPrivacyNavBgColor();
                int privacyNavTextSize = mUIConfig.getPrivacyNavTextSize();
                int privacyNavClauseLayoutResID = mUIConfig.getPrivacyNavClauseLayoutResID();
                // The return control is identified by the fixed name returnId, not by a resource
                // number.
                String returnBackId = "returnId";
                pageConfigBuilder.privacyNavTextColor = privacyNavTextColor;
                pageConfigBuilder.privacyNavBgColor = privacyNavBgColor;
                pageConfigBuilder.privacyNavTextSize = privacyNavTextSize;
                pageConfigBuilder.privacyNavLayoutResId = privacyNavClauseLayoutResID;
                pageConfigBuilder.privacyNavReturnId = returnBackId;
            }

            {
                String desensitizedText = mUIConfig.getLoginBtnText();
                int desensitizedColor = mUIConfig.getLoginBtnTextColor();
                int desensitizedSize = mUIConfig.getLoginBtnTextSize();
                boolean desensitizedBold = mUIConfig.isLoginbtnTextBold();
                if (!TextUtils.isEmpty(desensitizedText)) {
                    // Text made only of whitespace and newlines is not applied, and
                    // loginBtnTextUsesDefault keeps the builder's value; the text color is still
                    // set.
                    boolean gravityCenter = Pattern.compile("^\\s*\\n*$").matcher(desensitizedText).matches();
                    if (!gravityCenter) {
                        pageConfigBuilder.loginBtnText = desensitizedText;
                        pageConfigBuilder.loginBtnTextUsesDefault = false;
                    }
                    pageConfigBuilder.loginBtnTextColor = desensitizedColor;
                }
                // The background is passed by its resource entry name. getResourceEntryName throws
                // Resources.NotFoundException when the id from getLoginBtnBg does not exist, which
                // aborts the whole method before any task starts.
                pageConfigBuilder.loginBtnBgName = loginBtnBgId;
                pageConfigBuilder.loginBtnTextColor = desensitizedColor;
                pageConfigBuilder.loginBtnTextSize = desensitizedSize;
                pageConfigBuilder.loginBtnTextBold = desensitizedBold;
            }

            {
                // Same -1 rule as the number field, but in reverse order: the top offset is
                // checked last. When both are set, logBtnOffsetY wins and logBtnOffsetYB ends at
                // 0.
                if (mUIConfig.getLogBtnOffsetY_B() != -1) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.logBtnOffsetYB = mUIConfig.getLogBtnOffsetY_B();
                    pageConfigBuilder.logBtnOffsetY = 0;
                }

                if (mUIConfig.getLogBtnOffsetY() != -1) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.logBtnOffsetY = mUIConfig.getLogBtnOffsetY();
                    pageConfigBuilder.logBtnOffsetYB = 0;
                }
            }

            boolean remainChecked = true;

            {
                pageConfigBuilder = pageConfig;
                // enabled is set true here and is forced true again just before build().
                pageConfigBuilder.enabled = remainChecked;
                pageConfigBuilder.checkedChangeListener = new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        mUIConfig.getCheckedChangeListener();
                    }
                };

            }


            {
                UIConfigBuild ref$0 = mUIConfig;
                pageConfigBuilder = pageConfig;
                int desensitizedWidth = ref$0.getLoginButtonWidth();
                int desensitizedHeight = ref$0.getLoginButtonHight();
                int desensitizedMarginLeft = ref$0.getLogBtnMarginLeft();
                int desensitizedMarginRight = ref$0.getLogBtnMarginRight();
                pageConfigBuilder.loginBtnWidth = desensitizedWidth;
                pageConfigBuilder.loginBtnHeight = desensitizedHeight;
                pageConfigBuilder.loginBtnMarginLeft = desensitizedMarginLeft;
                pageConfigBuilder.loginBtnMarginRight = desensitizedMarginRight;
            }


            {
                pageConfigBuilder = pageConfig;
                // Both are anonymous implementations that override nothing.
                pageConfigBuilder.loginButtonListener = new LoginButtonListener() {
                };
                pageConfigBuilder.privacyClickListener = new PrivacyClickListener() {
                };

            }

            {
                pageConfigBuilder = pageConfig;
                int checkImage = mUIConfig.getCheckBoxImageWidth();
                int checkImage3 = mUIConfig.getCheckBoxImageHeight();
                // The check box images are fixed drawable names; only their width and height come
                // from the UI config.
                pageConfigBuilder.checkBoxCheckedImage = "umcsdk_check_image";
                pageConfigBuilder.checkBoxUncheckedImage = "umcsdk_uncheck_image";
                pageConfigBuilder.checkBoxWidth = checkImage;
                pageConfigBuilder.checkBoxHeight = checkImage3;
            }

            {
                boolean checkBoxProtocoled = mUIConfig.isProtocolSeleted();
                int checkBoxLocation = mUIConfig.getCheckBoxLocation();
                pageConfigBuilder = pageConfig;
                pageConfigBuilder.protocolSelected = checkBoxProtocoled;
                pageConfigBuilder.checkBoxLocation = checkBoxLocation;
                // This replaces the listener assigned a few blocks above, so the builder keeps the
                // one that forwards each change to callback.onCheckedChangeListener.
                pageConfigBuilder.checkedChangeListener = new CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        callback.onCheckedChangeListener(isChecked);
                    }
                };

                // In toast mode only the tip text is set. Shake and second-dialog modes both
                // forward check box clicks to callback.onCheckBoxChecked. Any other value
                // configures none of these.
                if (mUIConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_TOAST)) {
                    pageConfig.setCheckTipText(mUIConfig.getCheckTipText());
                } else if (mUIConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SHAKE)) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.uncheckedShakeAnim = "umcsdk_anim_shake";
                    pageConfigBuilder.checkBoxClickListener = new CheckBoxClickListener() {
                        @Override
                        public void onChecked(Context context, JSONObject responseJson) {
                            callback.onCheckBoxChecked(context, responseJson);
                        }
                    };
                } else if (mUIConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.secondAuthDialogListener = new SecondAuthDialogListener() {
                    };
                    pageConfigBuilder.checkBoxClickListener = new CheckBoxClickListener() {
                        @Override
                        public void onChecked(Context context, JSONObject responseJson) {
                            callback.onCheckBoxChecked(context, responseJson);
                        }
                    };
                }
            }


            {
                UIConfigBuild ref$0 = mUIConfig;
                pageConfigBuilder = pageConfig;
                // Protocol arguments are positional: main name and URL, second pair, a pair passed
                // as nulls, then the third pair. The style fields below are written to the builder
                // this call returns.
                PageConfig.Builder builder = pageConfigBuilder.setProtocols(ref$0.getPrivacyContentText(), ref$0.getProtocolName(), ref$0.getProtocolUrl(), ref$0.getSecondProtocolName(),
                        ref$0.getSecondProtocolUrl(), null, null, ref$0.getThirdProtocolName(), ref$0.getThirdProtocolUrl());
                int desensitizedSize = ref$0.getPrivacyTextSize();
                int desensitizedColor = ref$0.getClauseBaseColor();
                int clauseColor = ref$0.getClauseColor();
                boolean gravityCenter = ref$0.isGravityCenter();
                // The next block writes the same two color fields on pageConfig again, from
                // getPrivacyOtherTextColor and getPrivacyColor.
                builder.privacyTextSize = desensitizedSize;
                builder.privacyBaseColor = desensitizedColor;
                builder.privacyTextColor = clauseColor;
                builder.gravityCenter = gravityCenter;
                builder.privacyClauseBold = false;


            }

            {
                UIConfigBuild ref$0 = mUIConfig;
                pageConfigBuilder = pageConfig;
                int desensitizedColor = ref$0.getPrivacyOtherTextColor();
                int clauseColor = ref$0.getPrivacyColor();
                pageConfigBuilder.privacyBaseColor = desensitizedColor;
                pageConfigBuilder.privacyTextColor = clauseColor;
            }


            {
                pageConfigBuilder = pageConfig;
                int desensitizedMarginLeft = mUIConfig.getPrivacyMarginLeft();
                int desensitizedMarginRight = mUIConfig.getPrivacyMarginRight();
                pageConfigBuilder.privacyMarginLeft = desensitizedMarginLeft;
                pageConfigBuilder.privacyMarginRight = desensitizedMarginRight;
            }

            {
                UIConfigBuild ref$0 = mUIConfig;
                pageConfigBuilder = pageConfig;
                pageConfigBuilder.privacyBookSymbol = ref$0.getPrivacyBookSymbol();
            }

            {
                // Same exclusivity as the number field. The bottom offset is applied last, so it
                // wins when both are set.
                if (mUIConfig.getPrivacyOffsetY() != -1) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.privacyOffsetY = mUIConfig.getPrivacyOffsetY();
                    pageConfigBuilder.privacyOffsetYB = 0;
                }

                if (mUIConfig.getPrivacyOffsetY_B() != -1) {
                    pageConfigBuilder = pageConfig;
                    pageConfigBuilder.privacyOffsetYB = mUIConfig.getPrivacyOffsetY_B();
                    pageConfigBuilder.privacyOffsetY = 0;
                }
            }

        }

        {
            // Entry animations apply only when both names are non-empty; if either is empty, both
            // keep the builder's values. The exit pair below follows the same rule.
            if (!TextUtils.isEmpty(mUIConfig.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(mUIConfig.getAuthPageActIn_lastPageOut())) {
                pageConfigBuilder = pageConfig;
                String authPageActInInA = mUIConfig.getAuthPageActIn_authPagein();
                String authPageActInOutB = mUIConfig.getAuthPageActIn_lastPageOut();
                pageConfigBuilder.authPageInAnim = authPageActInInA;
                pageConfigBuilder.lastPageOutAnim = authPageActInOutB;
            }

            if (!TextUtils.isEmpty(mUIConfig.getAuthPageActOut_authPageOut()) && !TextUtils.isEmpty(mUIConfig.getAuthPageActOut_nextPagein())) {
                pageConfigBuilder = pageConfig;
                String authPageActOutInB = mUIConfig.getAuthPageActOut_nextPagein();
                pageConfigBuilder.authPageOutAnim = mUIConfig.getAuthPageActOut_authPageOut();
                pageConfigBuilder.nextPageInAnim = authPageActOutInB;
            }
        }


        {
            // Width and height start at 0 and get real sizes only in window mode; the theme id is
            // set either way.
            int DesW = 0;
            int DesH = 0;
            {
                pageConfigBuilder = pageConfig;
                pageConfigBuilder.windowWidth = DesW;
                pageConfigBuilder.windowHeight = DesH;
                pageConfigBuilder.windowThemeId = mUIConfig.getAuthPageWindowThemeId();
            }
            // Window mode also sets offsets, the bottom flag and the back button. Outside it,
            // these keep the builder's values.
            if (mUIConfig.getAuthPageWindowMode()) {
                {
                    pageConfigBuilder = pageConfig;
                    int authPageWindowWith = mUIConfig.getAuthPageWindowWith();
                    int authPageWindowHight = mUIConfig.getAuthPageWindowHight();
                    pageConfigBuilder.windowWidth = authPageWindowWith;
                    pageConfigBuilder.windowHeight = authPageWindowHight;
                    int authPageWindowOffsetX = mUIConfig.getAuthPageWindowOffsetX();
                    int authPageWindowOffsetY = mUIConfig.getAuthPageWindowOffsetY();
                    pageConfigBuilder.windowOffsetX = authPageWindowOffsetX;
                    pageConfigBuilder.windowOffsetY = authPageWindowOffsetY;
                    pageConfigBuilder.windowThemeId = mUIConfig.getAuthPageWindowThemeId();
                    pageConfigBuilder.windowBottom = mUIConfig.getAuthPageWindowBottom();
                    pageConfigBuilder.backButton = mUIConfig.getBackButton();
                }
            }
            pageConfig.appLanguageType = mUIConfig.getAppLanguageType();

            pageConfigBuilder = pageConfig;
            // Forced true whatever was set earlier, immediately before build().
            pageConfigBuilder.enabled = true;

            // The PageConfig must be stored on core before the login task is created from that
            // same manager.
            PageConfig pageConfig2 = this.pageConfig.build();
            SoftReference<PageConfig> reference2 = new SoftReference<>(pageConfig2);
            // get() returns pageConfig2 because the local still holds it strongly.
            PageConfig page = reference2.get();

            AuthManager that = core;
            that.pageConfig = page;
            AuthManager $this$apply = that;

            AuthManager that2 = that;
            AuthManager this$ = that2;
            String appid = credentials.appId;
            String authCode = credentials.appKey;
            PreCallback wrapperCallback = new PreCallback() {
                @Override
                public void onResult(int type, JSONObject jsonObject) {
                    // As in preLogin, a null result is reported as failure code 55552.
                    if (jsonObject == null) {
                        callback.onFailureResult(JsonBuildUtil.getJsonString(55552, "移动登录接口json为空"), 2);
                        return;
                    }
                    RichLogUtil.e(jsonObject.toString());
                    // Any code other than 103000 and 200020, including 0 for a missing code, is
                    // reported as a failure with resultDesc; 200020 produces no callback at all.
                    int resultCode = jsonObject.optInt("resultCode");
                    if (resultCode == 103000) {
                        callback.onSuccessResult(jsonObject.toString(), 2);
                    } else if (resultCode != 200020) {
                        String resultDesc = jsonObject.optString("resultDesc");
                        callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                    }
                }
            };

            AuthConfig buildConfig = this$.buildConfig(wrapperCallback);
            buildConfig.putInt("SDKRequestCode", -1);
            AuthConfig config = buildConfig;
            AuthManager this$2 = $this$apply;
            String appid2 = appid;
            String authCode2 = authCode;
            // Starts the login task; the outcome arrives only through wrapperCallback, after this
            // method has returned.
            TaskExecutor.execute(new PreLoginTask(this$2, this$2.executor, config, config, appid2, authCode2, wrapperCallback));
        }


    }

    /**
     * Requests an access token with no page configuration, and stores nothing in core or
     * pageConfig.
     */
    public void getAccessCode(Context mContext, ModelCallback callback, LoginRequest.Credentials credentials) {
        AuthManager instance = AuthManager.create(mContext.getApplicationContext());

        AuthManager that = instance;
        String appid2 = credentials.appId;
        String authCode2 = credentials.appKey;
        PreCallback wrapperCallback = new PreCallback() {
            @Override
            public void onResult(int type, JSONObject jsonObject) {
                if (jsonObject == null) {
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(55552, "移动取号接口json为空"), 2);
                    return;
                }
                int resultCode = jsonObject.optInt("resultCode");
                // The token is read before the code check but passed on only for 103000, as a bare
                // string rather than the whole JSON.
                String token = jsonObject.optString("token");
                if (resultCode == 103000) {

                    callback.onGetAccessCodeSuccessResult(token, 2);

                } else {
                    String resultDesc = jsonObject.optString("resultDesc");
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        };
        AuthConfig buildConfig = that.buildConfig(wrapperCallback);
        buildConfig.putInt("SDKRequestCode", -1);
        AuthConfig config = buildConfig;
        AuthManager mgr = that;
        String appid22 = appid2;
        String authCode22 = authCode2;
        // The local manager is held only by the task, because it is never stored in core.
        TaskExecutor.execute(new AccessCodeTask(mgr, mgr.executor, config, config, appid22, authCode22, wrapperCallback));
    }
}
