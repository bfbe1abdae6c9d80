/*
 * Pages through short-drama catalogues from one of two SDKs and sends each page to a backend
 * upload API. A button sets uploadSource (1 for the DJX service, 2 for the KsTubePage), resets
 * pageIndex to 1 and starts a Timer whose task posts one page request every ten seconds. Each
 * non-empty page is serialized to JSON and sent by postDramaJson together with uploadSource; an
 * empty or null page sets a completion title and cancels the timer. pageIndex, uploadSource and
 * the timer fields are shared by the timer task, the SDK callbacks and onDestroy, which stops the
 * timer and releases the tube page.
 */
package com.rensato.user.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.DramaUploadApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.HttpCallbackProxy;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import event.DramaWidgetReadyEvent;
import sdk.DramaSdkManager;
import episodemodel.DramaInfo;
import user.ui.binding.UploadDramaBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时分页拉取短剧数据并上传
 */
@Route(path = "/user/u_l_activity")
public class UploadDramaActivity extends BaseBindingActivity<UploadDramaBinding> implements EventSubscriber {

    public Button djxButton;
    public Button ksButton;
    public KsTubePage ksTubePage;
    /**
     * Next page to request, starting at 1; both upload methods increment it right after issuing a
     * request, before its callback runs.
     */
    public int pageIndex = 1;
    public Timer uploadTimer;
    public TimerTask uploadTask;
    /**
     * It is 0 until a button is pressed; the timer task acts only on 1 or 2, and the value is also
     * sent to the server with every upload.
     */
    public int uploadSource = 0;

    @Override
    public void initData() {
        ksTubePage = DramaSdkManager.getInstance().getKsTubePage();
        EventBus.getInstance().register(this);
        if (DJXSdk.isStartSuccess()) {
            log(  "initData sdk初始化成功");
            // Asks for page 1 with Integer.MAX_VALUE as the size only to show the total count in
            // the title; nothing is uploaded from this call.
            DJXSdk.service().requestAllDrama(1, Integer.MAX_VALUE, true, new IDJXService.IDJXDramaCallback() {
                @Override
                public void onError(int code, String msg) {
                    log(  "request failed, code = " + code + ", msg = " + msg );
                }

                @Override
                public void onSuccess(List<? extends DJXDrama> dramaList, Map<String, Object> extraInfo) {
                    setTitle("共" +dramaList.size() + "条数据");
                    log(  "size: " + dramaList.size() );
                }
            });
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // Only logs when the ready event reports true; no upload is started from here.
        if (event instanceof DramaWidgetReadyEvent) {
            boolean ready = ((DramaWidgetReadyEvent) event).ready;
            if (ready) {
               log( "BusEvent sdk初始化成功" );
            }
        }
    }

    @Override
    public void initView() {
        djxButton = ((UploadDramaBinding) getBinding()).uploadDrama;
        ksButton = ((UploadDramaBinding) getBinding()).ksUploadDrama;
        setOnClickListener(djxButton, ksButton);
    }

    @Override
    public void onClick(View view) {
        if(view == djxButton) {
            // Pressing either button restarts from page 1, because startUploadTimer cancels any
            // running timer first.
            pageIndex = 1;
            uploadSource = 1;
            startUploadTimer();
        }
        if(view == ksButton) {
            pageIndex = 1;
            uploadSource = 2;
            startUploadTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its task from posting page requests after the activity is gone;
        // the tube page is destroyed last, and only if one was obtained.
        cancelUploadTask();
        EventBus.getInstance().unregister(this);
        if(ksTubePage != null) {
            ksTubePage.destroy();
        }
    }

    @NonNull
    @Override
    public UploadDramaBinding createBinding(@NonNull LayoutInflater inflater) {
        return UploadDramaBinding.inflate(inflater);
    }

    public final void uploadDramaPage() {
        // DJX pages ask for 200 items, while uploadKsPage asks for 30.
        int pageSize = 200; // 每次上传200条
        if (DJXSdk.isStartSuccess()) {
            log(  "uploadDrama sdk初始化成功: " + pageIndex );
            DJXSdk.service().requestAllDrama(pageIndex, pageSize, true, new IDJXService.IDJXDramaCallback() {
                @Override
                public void onError(int code, String msg) {
                    log(  "request failed, code = " + code + ", msg = " + msg );
                }

                @Override
                public void onSuccess(List<? extends DJXDrama> dramaList, Map<String, Object> extraInfo) {
                    // An empty or null page marks the end of the catalogue: the title changes and
                    // the timer stops, so no further pages are requested.
                    if (dramaList != null && !dramaList.isEmpty()) {
                        Gson gson =  GsonFactory.newGsonBuilder().disableHtmlEscaping().create();
                        String dramaJson = gson.toJson(dramaList);
                        postDramaJson(dramaJson);
                    } else {
                        setTitle( "上传已全部完成" );
                        cancelUploadTask();
                    }
                }
            });
            // Advanced as soon as the request is sent, so a page whose request errors is not asked
            // for again; when the SDK is not started the index stays put and the next tick retries
            // the same page.
            pageIndex++;
        } else {
            log(  "sdk还未初始化");
        }
    }

    public final void uploadKsPage() {
        log("" + pageIndex );
        ksTubePage.requestTube(pageIndex, 30, new KSTubeLoadListener() {
            @Override
            public void onSuccess(KSTubeResult data) {
                log("ks success " + (data.tubeList == null ? 0 : data.tubeList.size()));
                List<KSTubeChannelData> tubeDataList = data.tubeList;
                // Each tube becomes a DramaInfo with its id stored as a string, and status is 0
                // for a finished series and 1 otherwise.
                if(tubeDataList != null && !tubeDataList.isEmpty()) {
                    List<DramaInfo> dsItemList = new ArrayList<>();
                    for (int i = 0; i < tubeDataList.size(); i++) {
                        KSTubeChannelData tubeData = tubeDataList.get(i);
                        DramaInfo dramaItem = new DramaInfo();
                        dramaItem.id = String.valueOf(tubeData.getTubeId());
                        dramaItem.title = tubeData.getTubeName();
                        dramaItem.coverImage = tubeData.getCoverUrl();
                        dramaItem.total =  tubeData.getTotalEpisodeCount();
                        dramaItem.status = tubeData.isFinished() ? 0 : 1;
                        dramaItem.type = tubeData.getSecondChannelName();
                        dramaItem.lastEpisodeNum = tubeData.getLastEpisodeNum();
                        dramaItem.watchEpisodeNum = tubeData.getWatchEpisodeNum();
                        dsItemList.add(dramaItem);
                    }
                    UploadDramaActivity.this.handleList(dsItemList);
                    Gson gson =  GsonFactory.newGsonBuilder().disableHtmlEscaping().create();
                    String dramaJson = gson.toJson(dsItemList);
                    postDramaJson(dramaJson);
                } else {
                    setTitle( "上传已全部完成" );
                    cancelUploadTask();
                }
            }
            @Override
            public void onError(int code, String msg) {
               log(  "ks request failed, code:" + code + ", msg:" + msg );
            }
        });
        // Advanced whatever the outcome, in the same way as uploadDramaPage.
        pageIndex++;
    }

    /**
     * Can be called repeatedly: each field is cancelled only when set and then nulled, which lets
     * startUploadTimer build fresh objects.
     */
    public void  cancelUploadTask() {
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        if (uploadTask != null) {
            uploadTask.cancel();
            uploadTask = null;
        }
    }

    public void startUploadTimer() {
        cancelUploadTask();
        // A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so
        // both are rebuilt after cancelUploadTask has cleared them; these null checks are
        // therefore always true.
        if (uploadTimer == null) uploadTimer = new Timer();
       if(uploadTask == null) {
           uploadTask = new TimerTask() {
               @Override
               public void run() {
                   // 切回主线程执行本次分页上传
                   post(
                           () -> {
                               // uploadSource is read at each tick, not when the task was built.
                               if(uploadSource == 1) {
                                   uploadDramaPage();
                               }
                               if(uploadSource == 2) {
                                   uploadKsPage();
                               }
                           }
                   );
               }
           };
       }
        // With no initial delay and a 10 000 ms period, the first page is requested at once and
        // each later one ten seconds apart, whether or not the previous upload has answered.
        uploadTimer.schedule(uploadTask, 0, 10 * 1000);
    }

    /** 本页由快手短剧数据转成的剧目 */
    public final void handleList(List<DramaInfo> list) {
        // Only logs the page size; the list passed in is not changed.
        log("ks page size: " + list.size());
    }

    public final void postDramaJson(String dramaJson) {
        EasyHttp.post(this)
                .api(new DramaUploadApi()
                        .setData(dramaJson)
                        .setSource(uploadSource)
                )
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // Success depends only on result.isSuccess(); the failure toast shows the
                        // server message from getMsg, and onHttpFail gets the exception when the
                        // request itself fails.
                        boolean uploadSuccess = false;
                        if(result.isSuccess()) {
                            uploadSuccess = true;
                        }
                        if(uploadSuccess) {
                            toast("上传成功,第" + pageIndex + "页");
                        } else {
                            toast("上传失败: " + result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        toast("上传请求失败: " + e.getMessage());
                    }
                });
    }
}
