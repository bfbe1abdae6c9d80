/*
 * Starts the drama content SDK and wraps the drama requests (chase, like, state and episode) that
 * are sent through EasyHttp. Each request builds its Api object from the call's arguments plus a
 * token read from AppUpdateApi at send time. It then posts the request bound to the given
 * LifecycleOwner and turns the HttpData reply into a call on the caller's HttpCallback. Chase and
 * like report the server's success flag through onSuccess, while state and episode call onFail
 * when the flag is false or the result is null. Transport errors go to onFail, except in
 * getDramaInfo, which drops them.
 */
package account;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.djx.DJXSdk;
import com.rensato.com_res.http.api.ChaseApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.OnHttpListener;

import com.rensato.com_res.http.api.DramaStateApi;
import com.rensato.com_res.http.api.EpisodeApi;
import com.rensato.com_res.http.api.LikeApi;

import java.util.function.Consumer;

import episodemodel.Episode;
import episodemodel.SearchResult;
import network.http.HttpCallback;
import repository.TheaterRepository;

import event.DramaWidgetReadyEvent;
import eventbus.EventBus;

/**
 * 内容 SDK 的启动，以及短剧相关的请求
 * （每个请求各写一个带具体类型的监听：EasyHttp 按监听的泛型解析返回数据）
 */
public final class AppSetup {

    /** 启动短剧 SDK（完成后通知等待短剧组件的页面），并更新剧场分类 */
    public static void setup(AppCompatActivity activity) {
        // The SDK's result flag becomes a DramaWidgetReadyEvent on the shared EventBus; its
        // message is not used.
        DJXSdk.start((success, message) -> EventBus.getInstance().post(new DramaWidgetReadyEvent(success)));
        TheaterRepository.getInstance().observeState(activity);
    }

    /** 追剧（status 1）或取消（status 0） */
    public static void updateChase(LifecycleOwner owner, String dramaId, int source, int status, HttpCallback<Boolean> callback) {
        // Only the success flag of the reply is read, so a server refusal arrives as
        // onSuccess(false), not as onFail.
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

    /** 追剧（收藏）：flag 1 追剧，0 取消 */
    public static void favorite(LifecycleOwner owner, String dramaId, int source, int flag, HttpCallback<Boolean> callback) {
        // flag is passed unchanged as the chase status.
        updateChase(owner, dramaId, source, flag, callback);
    }

    /** 点赞：flag 1 点赞，0 取消 */
    public static void like(LifecycleOwner owner, String dramaId, int source, int index, int flag, HttpCallback<Boolean> callback) {
        // Reply handling is the same as in updateChase: the server flag goes to onSuccess, and
        // only transport errors reach onFail.
        EasyHttp.post(owner)
                .api(new LikeApi().setDramaId(dramaId).setSource(source).setIndex(index).setStatus(flag).setToken(AppUpdateApi.getToken()))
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

    /** 短剧的点赞、追剧数与当前用户的点赞、追剧状态 */
    public static void getDramaState(LifecycleOwner owner, String dramaId, int status, int index, HttpCallback<SearchResult> callback) {
        EasyHttp.post(owner)
                .api(new DramaStateApi().setDramaId(dramaId).setStatus(status).setIndex(index).setToken(AppUpdateApi.getToken()))
                .request(new OnHttpListener<HttpData<SearchResult>>() {
                    @Override
                    public void onHttpSuccess(HttpData<SearchResult> result) {
                        // A reply marked successful but carrying no result counts as a failure,
                        // with the server message as the exception text.
                        if (result.isSuccess() && result.getResult() != null) {
                            callback.onSuccess(result.getResult());
                        } else {
                            callback.onFail(new IllegalStateException(result.getMsg()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFail(e);
                    }
                });
    }

    /** 剧集信息（免费、解锁范围），失败时不回调 */
    public static void getDramaInfo(LifecycleOwner owner, String dramaId, int index, int source, Consumer<Episode> callback) {
        // Wraps requestEpisode with an empty onFail, so the consumer runs only when a usable
        // episode arrives.
        requestEpisode(owner, dramaId, index, source, new HttpCallback<Episode>() {
            @Override
            public void onSuccess(Episode episode) {
                callback.accept(episode);
            }

            @Override
            public void onFail(Exception exception) {
            }
        });
    }

    /** 剧集信息，失败时回调 onFail */
    public static void requestEpisode(LifecycleOwner owner, String dramaId, int index, int source, HttpCallback<Episode> callback) {
        EasyHttp.post(owner)
                .api(new EpisodeApi().setDramaId(dramaId).setIndex(index).setSource(source).setToken(AppUpdateApi.getToken()))
                .request(new OnHttpListener<HttpData<Episode>>() {
                    @Override
                    public void onHttpSuccess(HttpData<Episode> result) {
                        // As in getDramaState, both the flag and a non-null result are needed
                        // before onSuccess is called.
                        if (result.isSuccess() && result.getResult() != null) {
                            callback.onSuccess(result.getResult());
                        } else {
                            callback.onFail(new IllegalStateException(result.getMsg()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFail(e);
                    }
                });
    }
}
