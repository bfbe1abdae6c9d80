/*
 * Computes surface tint colors based on elevation, using Material theme values. The context
 * constructor reads the enable flag, the overlay, accent and surface colors, and the display
 * density once. overlayFraction turns an elevation into an opacity from 0 to 1 on a logarithmic
 * curve, and compositeOverlay blends the overlay and an optional accent over a background at that
 * opacity. The IfEnabled and surface variants blend only when the feature is on and the background
 * matches the surface color. The ForView variants first add the summed elevation of the view's
 * parents.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.internal.ViewUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * 表面颜色属性调整的叠加在背景上的实用程序类。当一个组件被抬高时,一个基于组件的高度
 * 提升在它的背景颜色上应用了一层覆盖的颜色。
 */
public class ElevationOverlayProvider {

    /**
     * 基于高度的对数增加覆盖颜色的不透明度,使1dp高度约有5%的叠加颜色。
     */
    public static final float OVERLAY_SCALE = 4.5f;
    /**
     * The percent added to the scaled logarithm before it is turned into a fraction.
     */
    public static final float OVERLAY_OFFSET = 2.0f;
    /**
     * round(0.02 * 255) = round(5.1) = 5, a fixed alpha for the accent layer.
     */
    public static final int ACCENT_OVERLAY_ALPHA = (int) Math.round((2.0 / 100) * 255);

    public final boolean enabled;
    @ColorInt public final int overlayColor;
    @ColorInt public final int accentColor;
    @ColorInt public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(@NonNull Context context) {
        // Missing theme attributes fall back to disabled and to transparent colors.
        this(
                MaterialAttributes.resolveBoolean(
                        context, R.attr.elevationOverlayEnabled, /* defaultValue= */ false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT),
                MaterialColors.getColor(
                        context, R.attr.elevationOverlayAccentColor, Color.TRANSPARENT),
                MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * 高程的 Alpha
     */
    public int alphaForElevation(float elevation) {
        // For example, a fraction of 0.0512 gives round(13.06) = 13.
        return Math.round(overlayFraction(elevation) * 255);
    }

    /**
     * 表层叠加在关联的背景层的部分被乘以0到1,所以0%是完全透明和100%是完全不透明的
     */
    public float overlayFraction(float elevationDp) {
        // A zero or negative density or elevation yields no overlay, which also avoids dividing by
        // a zero density.
        if (density <= 0 || elevationDp <= 0) {
            return 0;
        }

        // The elevation is divided by density before log1p. For example, elevation 2 at density 2
        // gives log1p(1) ≈ 0.693, then (4.5 * 0.693 + 2) / 100 ≈ 0.0512. The min caps the result
        // at 1.
        float dpLogged = (float) Math.log1p(elevationDp / density);
        float fraction = (OVERLAY_SCALE * dpLogged + OVERLAY_OFFSET) / 100f;
        return Math.min(fraction, 1f);
    }

    /**
     * 将曲面叠加颜色应用到给定的基色和高程上
     */
    @ColorInt
    public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
        float overlayFraction = overlayFraction(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // The background is made opaque before blending so its own alpha does not weaken the
        // overlay. The original alpha is put back at the end; for example, a background with alpha
        // 128 returns a tinted color with alpha 128.
        int compositeBackgroundColor =
                MaterialColors.layer(
                        ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayFraction);

        // The accent is layered only when some overlay applies and an accent color is set, and
        // always at alpha 5.
        if (overlayFraction > 0 && accentColor != Color.TRANSPARENT) {
            compositeBackgroundColor =
                    MaterialColors.layer(
                            compositeBackgroundColor,
                            ColorUtils.setAlphaComponent(accentColor, ACCENT_OVERLAY_ALPHA));
        }

        return ColorUtils.setAlphaComponent(compositeBackgroundColor, backgroundAlpha);
    }

    /**
     * 将曲面叠加颜色应用到给定的基础颜色和视图的高程。
     */
    @ColorInt
    public int compositeOverlayForView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
        return compositeOverlay(backgroundColor, elevation + absoluteElevation(view));
    }

    /**
     * 如果该功能被启用,则将表面叠加颜色应用于给定的基础颜色和高程,如果该功能被禁用,则返回基础颜色。
     */
    @ColorInt
    public int compositeIfEnabled(@ColorInt int backgroundColor, float elevation) {
        // Blends only when the feature is enabled and the background, ignoring alpha, equals
        // surfaceColor; any other color comes back unchanged.
        return enabled && isSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /**
     * 如果该功能被启用,则将表面叠加颜色应用于给定的基础颜色和视图的高程。如果该功能被禁用,则返回基础颜色。
     */
    @ColorInt
    public int compositeIfEnabledForView(
            @ColorInt int backgroundColor, float elevation, @NonNull View view) {
        return compositeIfEnabled(backgroundColor, elevation + absoluteElevation(view));
    }

    /**
     * 如果启用该特性,则返回给定高度下表面颜色的覆盖颜色;如果禁用该特性,则返回表面颜色。
     */
    @ColorInt
    public int surfaceColorForElevation(float elevation) {
        return compositeIfEnabled(surfaceColor, elevation);
    }

    /**
     * 为该视图的提升和给定的提升返回表面叠加颜色。
     * <p>
     * 如果未启用该功能，则返回该颜色，而不进行升高。
     */
    @ColorInt
    public int surfaceColorForElevationView(float elevation, @NonNull View view) {
        return surfaceColorForElevation(elevation + absoluteElevation(view));
    }

    /**
     * 计算父视图的高度总和，以近似当前的绝对高度。此实用程序不支持计算
     * 除高程之外的任何其他因素的绝对z轴。
     */
    public float absoluteElevation(@NonNull View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    @ColorInt
    public int getOverlayColor() {
        return overlayColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final boolean isSurfaceColor(@ColorInt int backgroundColor) {
        // Alpha is forced to 255 before the exact comparison, so a translucent copy of the surface
        // color still matches when surfaceColor itself is opaque.
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * Takes already resolved values, so it can be built without a Context; the context constructor
     * delegates here.
     */
    public ElevationOverlayProvider(
            boolean enabled,
            @ColorInt int overlayColor,
            @ColorInt int accentColor,
            @ColorInt int surfaceColor,
            float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
