package share;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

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
}
