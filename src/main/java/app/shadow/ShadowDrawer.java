/*
 * Paints soft shadows for rounded shapes. Straight edges are drawn as vertical linear gradients
 * and corners as radial gradients, each mapped onto the canvas through an optional matrix.
 * updateColors derives all three gradient colors from one base color with fixed alphas, and also
 * sets the solid shadowPaint. drawCornerShadow turns the corner sweep negative so that
 * drawCornerArc takes its inverse branch, then fills the slice from the last edge point with the
 * solid color. The color and stop arrays are static and the path is an instance field, so each
 * draw call rewrites them before use. drawEdge and the non-inverse branch of drawCornerArc change
 * the RectF passed to them.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
 * A class for drawing shadows.
 * 用于绘制阴影的类。
 *
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowDrawer {
    /**
     * Alphas out of 255: start 0x44 (68), mid 0x14 (20) and end fully transparent; updateColors
     * applies them to any base color.
     */
    public static final int SHADOW_START_ALPHA = 0x44;
    public static final int SHADOW_MID_ALPHA = 0x14;
    public static final int SHADOW_END_ALPHA = 0;
    public int startColor;
    public int midColor;
    public int endColor;

    /**
     * Static, so shared by every instance; drawEdge overwrites all three entries before each use.
     */
    public static final int[] linearColors = new int[3];
    public static final float[] linearStops = new float[]{0f, .5f, 1f};

    public static final int[] radialColors = new int[4];
    /**
     * Slots 1 and 2 are recomputed on every drawCornerArc call from elevation and radius; slots 0
     * and 3 stay at 0 and 1.
     */
    public static final float[] radialStops = new float[]{0f, 0f, .5f, 1f};

    /**
     * Reused by drawCornerArc and drawCornerShadow; each rewinds it before building a new shape.
     */
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    //投影画布
    @NonNull
    public final Paint shadowPaint = new Paint();
    //拐角画布
    @NonNull
    public final Paint cornerShadowPaint;
    //边缘画布
    @NonNull
    public final Paint edgeShadowPaint;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    /**
     * Colors are set first; this works because shadowPaint is created by its field initializer.
     * The edge paint is copied from the corner paint only after that paint is set to dither and
     * fill, so both share those settings.
     */
    public ShadowDrawer(int shadowStartColor) {
        updateColors(shadowStartColor);
        clearPaint.setColor(Color.TRANSPARENT);

        cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);

        edgeShadowPaint = new Paint(cornerShadowPaint);
    }

    /**
     * Replaces whatever alpha the input has: opaque black becomes 0x44000000, 0x14000000 and
     * 0x00000000.
     */
    public void updateColors(int shadowStartColor) {
        //防止输入的Color无alpha值
        startColor = ColorUtils.setAlphaComponent(shadowStartColor, SHADOW_START_ALPHA);
        midColor = ColorUtils.setAlphaComponent(shadowStartColor, SHADOW_MID_ALPHA);
        endColor = ColorUtils.setAlphaComponent(shadowStartColor, SHADOW_END_ALPHA);
        // The shadow paint uses the start color.
        shadowPaint.setColor(startColor);
    }

    /**
     * Draws a radial gradient wedge for one corner. A negative sweep selects the inverse branch:
     * colors run transparent, end, mid, start toward the rim, and the oval is used as given.
     * Otherwise the wedge of the given oval is clipped out, the oval is grown by elevation on
     * every side, and the gradient fades outward from start to end across that added band. The
     * non-inverse branch changes the caller's oval.
     */
    public void drawCornerArc(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF oval,
            int elevation,
            float startAngle,
            float sweepAngle) {
        final boolean drawInverse = sweepAngle < 0;
        if (drawInverse) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            path.rewind();
            path.moveTo(oval.centerX(), oval.centerY());
            path.arcTo(oval, startAngle, sweepAngle);
            path.close();
            // Grows the oval by elevation on each side: a 40-wide oval with elevation 4 becomes 48
            // wide, so the radius below is 24.
            oval.inset(-elevation, -elevation);
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }
        float radius = oval.width() / 2f;
        // A zero or negative width produces no gradient, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        // startRatio marks where the elevation band begins along the radius. Radius 24 and
        // elevation 4 give 1 − 4/24 ≈ 0.833, and the mid stop falls halfway to the rim at ≈ 0.917.
        float startRatio = 1f - (elevation / radius);
        radialStops[1] = startRatio;
        radialStops[2] = startRatio + ((1 - startRatio) / 2f);
        RadialGradient cornerShadowShader =
                new RadialGradient(oval.centerX(),
                        oval.centerY(),
                        radius,
                        radialColors,
                        radialStops,
                        Shader.TileMode.CLAMP);
        //绘制拐角阴影
        cornerShadowPaint.setShader(cornerShadowShader);
        canvas.save();
        canvas.concat(matrix);
        // Applied after the matrix; it scales the y axis by height over width (0.5 for a 48×24
        // oval), which stretches the circular gradient along with the drawing.
        canvas.scale(1, oval.height() / oval.width());
        if (!drawInverse) {
            //
            //部分(A-B)的阴影效果
            //
            //  --------------             --------------
            //       排除此部分                 绘制此部分
            //  --------------             --------------
            //       挖出此部分                 保留此部分
            //  --------------             --------------
            //
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clearPaint);
        }
        // useCenter true draws a pie slice, so in the non-inverse branch only the part outside the
        // clipped wedge shows.
        canvas.drawArc(
                oval,
                startAngle,
                sweepAngle,
                true,
                cornerShadowPaint);  // Draw the shadow
        // Undoes the matrix, scale and clip so that later draws on the canvas are unaffected.
        canvas.restore();
    }

    /**
     * Draws one straight shadow band as a rectangle whose gradient runs top to bottom from end
     * through mid to start; any rotation or placement comes from the matrix.
     */
    public void drawEdge(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF bounds,
            int elevation) {
        // Together with the offset, this moves only the top edge up by elevation: top 10, bottom
        // 20 and elevation 4 become top 6, bottom 20. The caller's rect is changed.
        bounds.bottom += elevation;
        bounds.offset(0, -elevation);
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;
        // The gradient line is vertical at bounds.left, so only y selects the color; CLAMP repeats
        // the end and start colors beyond the rect.
        edgeShadowPaint.setShader(
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        linearColors,
                        linearStops,
                        Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, edgeShadowPaint);
        canvas.restore();
    }

    /**
     * 绘制拐角阴影
     *
     * @param canvas        画布
     * @param matrix        矩阵
     * @param bounds        拐角区域范围
     * @param elevation     圆角偏移量
     * @param startAngle    开始角度
     * @param sweepAngle    旋转角度
     * @param lastEdgePoint 边缘点
     */
    public void drawCornerShadow(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF bounds,
            int elevation,
            float startAngle,
            float sweepAngle,
            @NonNull float[] lastEdgePoint) {
        // Always sweep in the negative direction.
        if (sweepAngle > 0) {
            // Walks the same arc from its other end: start 0 with sweep 90 becomes start 90 with
            // sweep −90. The negative sweep sends drawCornerArc down its inverse branch, which
            // leaves bounds unchanged.
            startAngle += sweepAngle;
            sweepAngle = -sweepAngle;
        }
        drawCornerArc(canvas, matrix, bounds, elevation, startAngle, sweepAngle);
        // The path is shared with drawCornerArc, so it is rewound before the slice is built.
        path.rewind();
        // Draw the pie slice for the corner.
        // Start at the last edge point.
        path.moveTo(lastEdgePoint[0], lastEdgePoint[1]);
        // Draw the arc from the last edge point to the next edge point.
        path.arcTo(bounds, startAngle, sweepAngle);
        // Close the path back to the last edge point.
        path.close();
        canvas.save();
        canvas.concat(matrix);
        // Uses the same y scaling as drawCornerArc so the slice lines up with the arc gradient.
        canvas.scale(1, bounds.height() / bounds.width());
        canvas.drawPath(path, clearPaint);
        // Draw the corner's shadow.
        canvas.drawPath(path, shadowPaint);
        canvas.restore();
    }

    /**
     * 获取投影的画笔
     *
     * @return 获取投影画笔
     */
    @NonNull
    public Paint getShadowPaint() {
        return shadowPaint;
    }
}
