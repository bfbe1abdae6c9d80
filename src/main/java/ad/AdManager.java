/*
 * Process-wide singleton holding one flag. The flag becomes true on the first call to init,
 * requestAd or setCallback, and nothing in this class sets it back to false.
 */
package ad;

import android.app.Activity;

/**
 * 广告管理：用户同意隐私协议后初始化，之后才展示广告
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private boolean mEnabled;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        mEnabled = true;
    }

    /** 为当前页面请求广告（广告未初始化时先初始化） */
    public void requestAd(Activity activity) {
        init();
    }

    /** 初始化广告后执行回调 */
    public void setCallback(Runnable callback) {
        init();
        // Runs synchronously on the caller's thread, right after the flag is set.
        callback.run();
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
