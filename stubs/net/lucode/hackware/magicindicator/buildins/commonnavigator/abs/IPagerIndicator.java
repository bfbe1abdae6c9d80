/* Replacement of MagicIndicator's indicator contract (see MagicIndicator): it marks the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /**
     * The library's indicator gets a page index plus scroll and position data; this one gets only
     * the selected title view.
     */
    void onPageSelected(View selectedTitle);
}
