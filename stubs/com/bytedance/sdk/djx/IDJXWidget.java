/* Stand-in for the ByteDance drama SDK's widget (see DJXSdk). */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {

    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    /** Position of the drama on show in the feed. */
    int getCurrentDramaIndex();

    void destroy();
}
