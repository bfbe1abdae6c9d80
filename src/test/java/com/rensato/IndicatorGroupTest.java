/*
 * Attaches a recording navigator to a MagicIndicator, wraps it in an IndicatorGroup, and checks
 * that select without smooth scrolling sends selected, idle state and scrolled, in that order. It
 * then checks IndicatorGroup.getPositionData for positions outside a two-title list, which must
 * extrapolate from the nearest title's width.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import indicator.IndicatorGroup;
import indicator.ScrollState;

/** The indicator group drives its indicators, and positions outside the titles extrapolate. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorGroupTest {

    @Test
    public void jumpDispatchesToEveryIndicatorAndPositionsExtrapolate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        MagicIndicator indicator = new MagicIndicator(activity);
        indicator.setNavigator(new IPagerNavigator() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                events.add("scrolled " + position);
            }

            @Override
            public void onPageSelected(int position) {
                events.add("selected " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                events.add("state " + state);
            }

            @Override
            public void onAttachToMagicIndicator() {
            }
        });
        new IndicatorGroup(indicator).select(2, false);
        // Only the page position of each scroll is recorded, so the offset values that select
        // sends are not checked.
        assertEquals(List.of("selected 2", "state " + ScrollState.SCROLL_STATE_IDLE, "scrolled 2"), events);

        // Unset fields stay 0, so the first title spans 0 to 100 and the second spans 100 to 200.
        PositionData first = new PositionData();
        first.mRight = 100;
        first.mContentLeft = 10;
        first.mContentRight = 90;
        first.mBottom = 40;
        PositionData second = new PositionData();
        second.mLeft = 100;
        second.mRight = 200;
        // Position -2 lies two widths left of the first title: mLeft = 0 − 2×100 = −200. The
        // content left keeps its offset of 10 and becomes −190, and mBottom 40 is copied.
        PositionData before = IndicatorGroup.getPositionData(List.of(first, second), -2);
        assertEquals(-200, before.mLeft);
        assertEquals(-190, before.mContentLeft);
        assertEquals(40, before.mBottom);
        // Position 4 is three steps past the second title: mLeft = 100 + 3×100 = 400, so mRight is
        // 500.
        assertEquals(500, IndicatorGroup.getPositionData(List.of(first, second), 4).mRight);
    }
}
