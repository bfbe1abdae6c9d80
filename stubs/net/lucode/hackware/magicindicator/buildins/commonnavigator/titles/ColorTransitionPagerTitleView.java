/* Replacement of MagicIndicator's ColorTransitionPagerTitleView (see MagicIndicator): a text title coloured by selection. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Unlike the library, there is no colour blend while scrolling; the colour only switches on
 * selection.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
