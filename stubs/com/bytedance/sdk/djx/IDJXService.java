/* Stand-in for the ByteDance drama SDK's catalogue service (see DJXSdk). */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

public interface IDJXService {

    void requestAllDrama(int page, int count, boolean order, IDJXDramaCallback callback);

    interface IDJXDramaCallback {

        void onError(int code, String msg);

        void onSuccess(List<? extends DJXDrama> dramas, Map<String, Object> other);
    }
}
