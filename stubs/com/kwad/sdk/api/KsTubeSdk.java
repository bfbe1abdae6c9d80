/*
 * Stand-in for the Kuaishou content SDK's tube page loader (an outside content service). Its tube
 * catalogue is read from tubes.json beside this file and paged on request; the tube player itself
 * (content page, episode choice) is not part of this stand-in.
 */
package com.kwad.sdk.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class KsTubeSdk {

    public static KsTubePage loadTubePage() {
        List<KSTubeChannelData> catalogue = new Gson().fromJson(new InputStreamReader(
                KsTubeSdk.class.getResourceAsStream("tubes.json"), StandardCharsets.UTF_8),
                new TypeToken<List<KSTubeChannelData>>() {}.getType());
        return new KsTubePage() {
            private boolean mDestroyed;

            @Override
            public void requestTube(int page, int count, KSTubeLoadListener listener) {
                if (mDestroyed) {
                    listener.onError(-1, "tube page destroyed");
                    return;
                }
                int from = (int) Math.min((long) Math.max(page - 1, 0) * count, catalogue.size());
                KSTubeResult result = new KSTubeResult();
                result.tubeList = new ArrayList<>(catalogue.subList(from, (int) Math.min((long) from + count, catalogue.size())));
                listener.onSuccess(result);
            }

            @Override
            public void destroy() {
                mDestroyed = true;
            }

            @Override
            public KsContentPage loadTubeContentPage(KSTubeChannelData channelData) {
                throw new UnsupportedOperationException("tube player is not part of this stand-in");
            }

            @Override
            public void playSelectPage(int episode) {
                throw new UnsupportedOperationException("tube player is not part of this stand-in");
            }

            @Override
            public void setPageListener(KsContentPage.PageListener listener) {
            }

            @Override
            public void setVideoListener(KsContentPage.VideoListener listener) {
            }

            @Override
            public void setPageInteractListener(InteractListener listener) {
            }
        };
    }
}
