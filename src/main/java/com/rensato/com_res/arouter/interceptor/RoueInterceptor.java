/*
 * Routing interceptor that can hold a navigation until a network request finishes. For the three
 * detail paths it fetches the episode and caches it in EpisodeManager. It attaches the episode to
 * the postcard, and if the fetch fails it stops the navigation. For the settings page it attaches
 * an update-check result, or null on failure, and always lets the navigation through. Other paths
 * pass straight on. Each branch hands the postcard back through the callback, either directly or
 * from the request's success or failure handler.
 */
package com.rensato.com_res.arouter.interceptor;

import android.content.Context;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.rensato.http.lifecycle.ApplicationLifecycle;
import com.orhanobut.logger.Logger;

import episodemodel.Episode;
import episodemodel.VersionInfo;

import network.http.CallbackDispatcher;
import network.http.HttpCallback;

import okhttp3.Call;

import account.AppSetup;
import account.AppUpdateApi;

import app.stack.AppManager;

import app.support.EpisodeManager;

@Interceptor(priority = 2)
public class RoueInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
        Logger.d("The interceptor is initialized");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        // Navigation to a detail page is held until the episode request finishes. The page then
        // opens with the episode already fetched.
        if ("/theater/j_detail_activity".equals(postcard.getPath()) ||
                "/theater/k_detail_activity".equals(postcard.getPath()) ||
                "/theater/detail_activity".equals(postcard.getPath())) {
            // Missing int extras read as 0 and a missing DRAMA_ID reads as null, following Bundle
            // defaults.
            BaseBundle bundle = postcard.getExtras();
            int index = bundle.getInt("INDEX");
            String videoId = bundle.getString("DRAMA_ID");
            int updateType = bundle.getInt("DRAMA_SOURCE");
            // Request start and finish are routed through CallbackDispatcher. Only onSuccess and
            // onFail decide whether navigation goes on.
            AppSetup.requestEpisode(ApplicationLifecycle.getInstance(), videoId, index, updateType, new HttpCallback<Episode>() {

                @Override
                public void onStart(Call call) {
                    CallbackDispatcher.dispatchStart(this, call);
                }

                @Override
                public void onFinish(Call call) {
                    CallbackDispatcher.dispatchEnd(this, call);
                }

                @Override
                public void onSuccess(Episode body) {
                    Logger.d(body);
                    // The same Episode object is cached in EpisodeManager and passed to the page.
                    EpisodeManager.getInstance().loadEpisodes(body);
                    // INDEX is overwritten with the server's partIndex, clamped to at least 1. For
                    // example, a partIndex of 0 opens part 1.
                    postcard.withSerializable("Episode", body).withInt("INDEX",
                            Math.max(body.partIndex, 1));
                    interceptorCallback.onContinue(postcard);
                }

                @Override
                public void onFail(Exception e) {
                    // A failed episode fetch cancels navigation, so the detail page is not opened.
                    interceptorCallback.onInterrupt(e);
                }
            });
        } else if ("/user/setting_activity".equals(postcard.getPath())) {
            AppUpdateApi.checkUpdate(ApplicationLifecycle.getInstance(), new HttpCallback<VersionInfo>() {

                @Override
                public void onStart(Call call) {
                    CallbackDispatcher.dispatchStart(this, call);
                }

                @Override
                public void onFinish(Call call) {
                    CallbackDispatcher.dispatchEnd(this, call);
                }

                @Override
                public void onSuccess(VersionInfo body) {
                    postcard.withSerializable("version_update", body);
                    interceptorCallback.onContinue(postcard);
                }

                @Override
                public void onFail(Exception e) {
                    // A null is written on failure, so the settings page still opens and always
                    // receives the key.
                    postcard.withSerializable("version_update", null);
                    interceptorCallback.onContinue(postcard);
                }
            });
        } else if ("/home/main_activity".equals(postcard.getPath())) {
            // The main page only logs the current top activity and is never blocked.
            Logger.d(AppManager.getInstance().getTopActivity());
            interceptorCallback.onContinue(postcard);
        } else {
            interceptorCallback.onContinue(postcard);
        }
    }
}
