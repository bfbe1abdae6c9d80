/*
 * Tracks first-launch state and signed-in state on the same key-value store, and routes to the
 * login screens. Sign-in status comes from the user id that AppUpdateApi stores. The logout
 * variants all end by removing the four session keys. clearUserData instead wipes every stored
 * key, the first-launch flag included.
 */
package account;

import android.app.Activity;
import android.content.Context;

import com.rensato.cache.KvUtils;
import com.rensato.com_base.base.AbsBindingFragment;

import router.DramaRouter;
import util.CacheManager;

/**
 * 登录与首启状态
 */
public final class LoginManager {


    /** 首次启动（隐私协议未同意前）为 true */
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    public static boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install reports first launch
        // until setFirstLaunch(false) is saved.
        return KvUtils.get(KEY_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        KvUtils.save(KEY_FIRST_LAUNCH, firstLaunch);
    }

    /** 已登录（有用户 id） */
    public static boolean isLogin() {
        return AppUpdateApi.getUserId() != 0;
    }

    /** 个人中心：未登录时即登录页 */
    public static void openUserCenter() {
        DramaRouter.startActivity("/login/one_click_login");
    }

    /** 退出登录：清除本地会话 */
    public static void logout() {
        // Removes only the session keys; settings and the first-launch flag stay.
        KvUtils.remove(AppUpdateApi.KEY_USER_ID, AppUpdateApi.KEY_TOKEN, AppUpdateApi.KEY_NICKNAME, AppUpdateApi.KEY_AVATAR);
    }

    /** 一键登录不可用或选择手机号登录：清除会话，转短信验证码登录 */
    public static void logout(Activity activity) {
        logout();
        DramaRouter.startActivity("/login/phone_login");
    }

    /** 登录状态：置为未登录时清除本地会话 */
    public static void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            logout();
        }
    }

    /** 账号已注销：同 setLoggedIn(!loggedOut) */
    public static void setLoggedOut(boolean loggedOut) {
        // Inverted: setLoggedOut(true) logs out, while setLoggedOut(false) leaves the session
        // untouched.
        setLoggedIn(!loggedOut);
    }

    /** 清除本地保存的全部数据（会话、设置与首启状态） */
    public static void clearUserData() {
        // The first-launch key goes too, so isFirstLaunch reads true again afterwards.
        KvUtils.clearAll();
    }

    public static void clearCache(Context context) {
        CacheManager.clearCache(context);
    }

    /** 登录后回到该页面时，页面在可见回调里已刷新登录信息，无需另行通知 */
    public static void addLoginListener(AbsBindingFragment<?, ?> fragment) {
    }

    /** 打开登录页 */
    public static void login(Activity activity) {
        DramaRouter.startActivity("/login/one_click_login");
    }

    /**
     * 首次启动（权限流程结束前）跳过 SDK 初始化，由权限回调补做
     */
    public static boolean shouldSkipInit() {
        // Same value as isFirstLaunch, so it turns false once setFirstLaunch(false) is saved.
        return isFirstLaunch();
    }
}
