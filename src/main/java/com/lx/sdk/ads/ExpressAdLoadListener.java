/*
 * Receives the result of a native express ad request and passes it to the NativeExpressAd loader.
 * Errors become an AdError. Otherwise each returned ad is told to render and is wrapped in an
 * ExpressAdWrapper built with the loader's activity, and the whole list goes over in one
 * notifyLoaded call.
 */
package com.lx.sdk.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final NativeExpressAd loader;

    public ExpressAdLoadListener(NativeExpressAd nativeExpressAd) {
        loader = nativeExpressAd;
    }

    @Override
    public void onError(int code, String message) {
        AdLogger.info("#3 native express 加载失败--> code-> " + code + " msg-> " + message);
        loader.notifyError(new AdError(code, message));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A result that arrives while the loader's state is 2 is dropped, and no notify call is
        // made.
        if(loader.state == 2){
            return;
        }
        if (list != null && list.size() > 0) {
            AdLogger.info("#3 native express 加载成功-->" + list.size());
            List<ExpressAd> wrapper = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).render();//渲染
                wrapper.add(new ExpressAdWrapper(list.get(i), loader.activity));
            }
            loader.notifyLoaded(wrapper);
        }else{
            // A null or empty list is reported as error 50004 instead of as an empty success.
            loader.notifyError(new AdError(50004, "广告返回为空！"));
        }
    }
}
