package ad;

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

    public boolean isEnabled() {
        return mEnabled;
    }
}
