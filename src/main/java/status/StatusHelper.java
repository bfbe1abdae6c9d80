/*
 * Both entry points only write one debug line through the Logger library and change nothing else.
 */
package status;

import com.orhanobut.logger.Logger;

/**
 * 用户同意隐私协议后的状态初始化
 */
public final class StatusHelper {

    public static void init() {
        Logger.d("status init");
    }

    /** 青少年模式密码输入完成后重置状态 */
    public static void clearStatus() {
        Logger.d("status cleared");
    }
}
