package status;

import com.orhanobut.logger.Logger;

/**
 * 用户同意隐私协议后的状态初始化
 */
public final class StatusHelper {

    public static void init() {
        Logger.d("status init");
    }
}
