package account;

import android.app.Activity;

import com.bytedance.sdk.djx.DJXSdk;

import event.DramaWidgetReadyEvent;
import eventbus.EventBus;

/**
 * 内容 SDK 的启动
 */
public final class AppSetup {

    /** 启动短剧 SDK，完成后通知等待短剧组件的页面 */
    public static void setup(Activity activity) {
        DJXSdk.start((success, message) -> EventBus.getInstance().post(new DramaWidgetReadyEvent(success)));
    }
}
