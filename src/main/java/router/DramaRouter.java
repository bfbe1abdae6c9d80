/*
 * Opens pages and builds fragments through ARouter paths. openDrama picks the detail page by the
 * bundle's DRAMA_SOURCE and, for the Kuaishou source, first packs a KSTubeChannelData into the
 * same bundle; the web helpers build the page URL from the server.host property.
 */
package router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.rensato.com_res.util.DramaSource;

import java.io.Serializable;

/**
 * 页面路由（ARouter）
 */
public final class DramaRouter {

    public static void startMainActivity() {
        startActivity("/home/main_activity");
    }

    public static void startActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void startActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /** 按片源打开播放页：快手片源进 k_detail（附快手短剧数据 KEY_PARAM），其余进 j_detail */
    public static void openDrama(Bundle bundle) {
        // The bundle must carry DRAMA_ID as a numeric string for this source, since Long.parseLong
        // throws on anything else, including null.
        if (bundle.getInt("DRAMA_SOURCE") == DramaSource.KS.getSource()) {
            KSTubeChannelData channel = new KSTubeChannelData();
            channel.setTubeId(Long.parseLong(bundle.getString("DRAMA_ID")));
            channel.setTubeName(bundle.getString("TITLE"));
            channel.setTotalEpisodeCount(bundle.getInt("TOTAL"));
            channel.setLastEpisodeNum(bundle.getInt("DRAMA_LAST"));
            channel.setWatchEpisodeNum(bundle.getInt("DRAMA_WATCH"));
            // Added to the caller's bundle, so the detail page receives both the original keys and
            // KEY_PARAM.
            bundle.putSerializable("KEY_PARAM", channel);
        }
        // The source check is repeated to choose the path; any source other than KS opens
        // j_detail.
        startActivity(bundle.getInt("DRAMA_SOURCE") == DramaSource.KS.getSource()
                ? "/theater/k_detail_activity" : "/theater/j_detail_activity", bundle);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T getFragment(String path) {
        // Unchecked cast: a wrong T fails with ClassCastException where the result is assigned.
        return (T) ARouter.getInstance().build(path).navigation();
    }

    /** 参数以 "ser" 传给 Fragment */
    public static <T extends Fragment> T getFragment(String path, Serializable arg) {
        T fragment = getFragment(path);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ser", arg);
        // Sets a new bundle holding only "ser" as the fragment's arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 消息：由客服页承接 */
    public static void openMessageCenter() {
        startActivity("/user/c_s_activity");
    }

    /** 缓存：在设置页查看与清理 */
    public static void openCache() {
        startActivity("/user/setting_activity");
    }

    public static void openUserAgreement() {
        openWeb(1, "policy/user.html");
    }

    public static void openPrivacyPolicy() {
        openWeb(2, "policy/privacy.html");
    }

    /** 协议页面在服务器上，地址随设置 server.host */
    private static void openWeb(int type, String page) {
        // The URL is server.host followed directly by the page path with no separator added, so
        // the host must end with "/"; when unset it falls back to "" and the URL is just the
        // relative path. openUserAgreement passes type 1 and openPrivacyPolicy type 2.
        Bundle bundle = new Bundle();
        bundle.putInt("ACTIVITY_TYPE", type);
        bundle.putString("url", System.getProperty("server.host", "") + page);
        startActivity("/home/web_activity", bundle);
    }
}
