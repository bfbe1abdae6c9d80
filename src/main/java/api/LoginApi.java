/*
 * Sends one of three login requests through a shared private login method: a carrier one-click
 * token, a third-party profile, or a phone number plus SMS code. That method posts the request
 * tied to the given lifecycle owner. When the envelope reports success with a non-null user, it
 * saves the session via AppUpdateApi and only then notifies the caller, so the stored token is
 * already available inside onSuccess. Every other outcome reaches onFail.
 */
package api;

import androidx.lifecycle.LifecycleOwner;

import com.rensato.com_res.http.api.OneClickLoginApi;
import com.rensato.com_res.http.api.PhoneLoginApi;
import com.rensato.com_res.http.api.ThirdPartyLoginApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.EasyHttp;
import com.rensato.http.config.IRequestApi;
import com.rensato.http.listener.OnHttpListener;

import account.AppUpdateApi;
import episodemodel.UserInfo;
import network.http.HttpCallback;

/**
 * 登录接口：成功后保存会话（用户 id、token、昵称、头像）
 */
public final class LoginApi {

    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public void loginWithOneClick(LifecycleOwner owner, String token, String operatorType, HttpCallback<UserInfo> callback) {
        login(owner, new OneClickLoginApi().setToken(token).setOperatorType(operatorType), callback);
    }

    public void loginWithThirdParty(LifecycleOwner owner, int type, String mobile, int gender, String openId, String nickname,
                                    String avatar, String province, String city, HttpCallback<UserInfo> callback) {
        login(owner, new ThirdPartyLoginApi().setUser(type, mobile, gender, openId, nickname, avatar, province, city), callback);
    }

    public void loginWithVerifyCode(LifecycleOwner owner, String phone, String code, HttpCallback<UserInfo> callback) {
        login(owner, new PhoneLoginApi().setPhone(phone).setCode(code), callback);
    }

    private void login(LifecycleOwner owner, IRequestApi api, HttpCallback<UserInfo> callback) {
        EasyHttp.post(owner)
                .api(api)
                .request(new OnHttpListener<HttpData<UserInfo>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfo> result) {
                        // A success flag with an empty result counts as a failure, so saveSession
                        // never receives null.
                        if (result.isSuccess() && result.getResult() != null) {
                            // Saved before the callback so code in onSuccess already reads the new
                            // id and token from storage.
                            AppUpdateApi.saveSession(result.getResult());
                            callback.onSuccess(result.getResult());
                        } else {
                            // Server-side rejections are wrapped in IllegalStateException carrying
                            // the server message.
                            callback.onFail(new IllegalStateException(result.getMsg()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // Transport and parsing errors are passed through unchanged.
                        callback.onFail(e);
                    }
                });
    }
}
