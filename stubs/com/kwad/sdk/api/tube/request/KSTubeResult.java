/* Stand-in for the Kuaishou content SDK's tube catalogue page (see KsTubePage). */
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {

    public List<KSTubeChannelData> tubeList;
}
