package account;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.djx.DJXSdk;
import com.rensato.com_res.http.api.ChaseApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;

import network.http.HttpCallback;
import repository.TheaterRepository;

import event.DramaWidgetReadyEvent;
import eventbus.EventBus;

/**
 * 内容 SDK 的启动，以及短剧相关的请求
 */
public final class AppSetup {

    /** 启动短剧 SDK（完成后通知等待短剧组件的页面），并更新剧场分类 */
    public static void setup(AppCompatActivity activity) {
        DJXSdk.start((success, message) -> EventBus.getInstance().post(new DramaWidgetReadyEvent(success)));
        TheaterRepository.getInstance().observeState(activity);
    }

    /** 追剧（status 1）或取消（status 0） */
    public static void updateChase(LifecycleOwner owner, String dramaId, int source, int status, HttpCallback<Boolean> callback) {
        EasyHttp.post(owner)
                .api(new ChaseApi().setDramaId(dramaId).setSource(source).setStatus(status).setToken(AppUpdateApi.getToken()))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        callback.onSuccess(result.isSuccess());
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFail(e);
                    }
                });
    }
}
