package app.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A delegate interface for supporting shadow padding when the shadow is handled outside the
 * drawable.
 *
 * @hide
 */
public interface ShadowDelegate {
    float getRadius();
    /**
     * Receives per-side padding when the shadow is drawn outside the drawable.
     */
    void setShadowPadding(int left, int top, int right, int bottom);
    void setBackgroundDrawable(@Nullable Drawable background);
    boolean isCompatPaddingEnabled();
}
