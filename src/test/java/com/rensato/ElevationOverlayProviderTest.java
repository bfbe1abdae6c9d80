/*
 * Checks ElevationOverlayProvider's overlay fraction and compositing. The fraction is exactly 0 at
 * elevation 0, follows (4.5·ln(1+e) + 2)/100 at e = 8, and is capped at 1 for a huge elevation.
 * Compositing at a higher elevation gives a lighter colour and keeps the background's 128 alpha.
 */
package com.rensato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elevation.ElevationOverlayProvider;

/** The elevation overlay grows with elevation, is clamped, and keeps the background's alpha. */
@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {

    @Test
    public void overlayLightensByElevationAndKeepsAlpha() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(true, Color.WHITE, Color.TRANSPARENT, Color.BLACK, 1f);
        assertEquals(0f, provider.overlayFraction(0), 0f);
        // Worked value: ln 9 ≈ 2.1972, times 4.5 ≈ 9.8875, plus 2 gives 11.8875, then /100 ≈
        // 0.1189. Elevation 0 is expected to give exactly 0 rather than the formula's 0.02.
        assertEquals((4.5f * (float) Math.log1p(8) + 2f) / 100f, provider.overlayFraction(8), 1e-6f);
        // 1e12 would push the formula far above 1, so this only passes if the fraction is clamped
        // to 1.
        assertEquals(1f, provider.overlayFraction(1e12f), 0f);
        int low = provider.compositeOverlay(Color.argb(128, 0, 0, 0), 1);
        int high = provider.compositeOverlay(Color.argb(128, 0, 0, 0), 24);
        assertEquals(128, Color.alpha(high));
        assertTrue(Color.red(high) > Color.red(low) && Color.red(low) > 0);
    }
}
