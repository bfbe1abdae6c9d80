/*
 * Keeps the signed-in user's session in key-value storage and asks the server for the latest app
 * version. saveSession writes four keys that the getters read back with defaults: 0 for the id and
 * empty strings for the rest. LoginManager removes the same four keys on logout, so the key
 * constants are shared across the package. checkUpdate posts AppVersionApi and turns the HttpData
 * envelope into either a success or a failure on the caller's callback.
 */
package account;

import androidx.lifecycle.LifecycleOwner;

import com.rensato.cache.KvUtils;
import com.rensato.com_res.http.api.AppVersionApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;

import episodemodel.UserInfo;
import episodemodel.VersionInfo;
import network.http.HttpCallback;
import share.ShareAuth;

/**
 * 当前用户会话（用户 id、token）与版本检查
 */
public final class AppUpdateApi {

    /**
     * Package-visible so LoginManager.logout can remove exactly these keys; adding a session key
     * here without listing it there leaves it behind after logout.
     */
    static final String KEY_USER_ID = "user_id";
    static final String KEY_TOKEN = "token";
    static final String KEY_NICKNAME = "nickname";
    static final String KEY_AVATAR = "avatar";

    private static ShareAuth.AuthUser sAuthUser;

    /** 未登录为 0 */
    public static long getUserId() {
        // 0 doubles as the signed-out marker, because LoginManager.isLogin treats any non-zero id
        // as signed in.
        return KvUtils.get(KEY_USER_ID, 0L);
    }

    public static String getToken() {
        return KvUtils.get(KEY_TOKEN, "");
    }

    public static String getNickname() {
        return KvUtils.get(KEY_NICKNAME, "");
    }

    public static String getAvatarUrl() {
        return KvUtils.get(KEY_AVATAR, "");
    }

    /** 登录成功：保存会话 */
    public static void saveSession(UserInfo user) {
        // Each field goes to its own key, so the getters above can read one field without loading
        // the rest.
        KvUtils.save(KEY_USER_ID, user.customerId);
        KvUtils.save(KEY_TOKEN, user.token);
        KvUtils.save(KEY_NICKNAME, user.nickname);
        KvUtils.save(KEY_AVATAR, user.avatar);
    }

    /** 第三方授权得到的资料（一键登录时清空） */
    public static void setAuthUser(ShareAuth.AuthUser user) {
        sAuthUser = user;
    }

    /** 向服务器查询最新版本 */
    public static void checkUpdate(LifecycleOwner owner, HttpCallback<VersionInfo> callback) {
        EasyHttp.post(owner)
                .api(new AppVersionApi())
                .request(new OnHttpListener<HttpData<VersionInfo>>() {
                    @Override
                    public void onHttpSuccess(HttpData<VersionInfo> result) {
                        // A transport success can still carry a server-side failure; that case
                        // reaches onFail as an IllegalStateException holding the server message.
                        if (result.isSuccess()) {
                            callback.onSuccess(result.getResult());
                        } else {
                            callback.onFail(new IllegalStateException(result.getMsg()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFail(e);
                    }
                });
    }
}
