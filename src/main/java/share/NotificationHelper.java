/*
 * Wraps the Umeng SDK for this app. preInit and init both set SDK logging from the debug flag and
 * pass the app key read from the system property umeng.appkey, which is empty when unset. The
 * other helpers check whether a platform's package is installed, start a third-party login whose
 * result reaches the caller's callback through a ShareAuth.AuthListener, and release the share API
 * for an activity.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;

/**
 * 友盟（推送、分享与第三方登录）的初始化
 */
public final class NotificationHelper {

    /** 友盟 AppKey 取自设置 umeng.appkey */
    private static String getAppKey() {
        return System.getProperty("umeng.appkey", "");
    }

    /** 预初始化：不采集设备信息，隐私协议同意前也可调用 */
    public static void preInit(Context context, String channel, boolean debug) {
        UMConfigure.setLogEnabled(debug);
        UMConfigure.preInit(context, getAppKey(), channel);
    }

    /** 正式初始化：隐私协议同意后调用 */
    public static void init(Context context, String channel, boolean debug) {
        UMConfigure.setLogEnabled(debug);
        UMConfigure.init(context, getAppKey(), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /** 第三方应用是否已安装（按包名） */
    public static boolean isInstalled(Context context, SharePlatform platform) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name. That case
            // becomes false, and any other exception propagates.
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 第三方授权登录，结果回调给 callback */
    public static void login(Activity activity, SharePlatform platform, ShareAuth.AuthCallback callback) {
        // The listener gets the platform's third-party value as well as the callback, so it can
        // tag the result with the platform.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.getThirdParty(),
                new ShareAuth.AuthListener(platform.getThirdParty(), callback));
    }

    /** 页面销毁时释放授权 */
    public static void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }
}
