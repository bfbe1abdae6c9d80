/*
 * Keeps the expanded flag and component id hint for an Expandable that must also be a View. After
 * a change it tells a direct CoordinatorLayout parent, so views that depend on this one can react.
 * saveState and restoreState carry the state through a Bundle under the same two keys.
 */
package ui.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {

    @NonNull
    public final View view;

    public boolean expanded = false;

    @IdRes
    public int expandedComponentIdHint = 0;

    /**
     * The cast throws ClassCastException at construction if the Expandable is not a View.
     */
    public ExpandableHelper(Expandable expandable) {
        this.view = (View) expandable;
    }

    /**
     * Only the immediate parent is checked; ancestors higher up are not searched.
     */
    public final void notifyParentDependents() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
        // Ignore if not inside a CoordinatorLayout
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Missing keys fall back to collapsed and a hint of 0, the same as the field defaults.
     */
    public void restoreState(@NonNull Bundle state) {
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            // Notify dependents when the restored state is expanded
            notifyParentDependents();
        }
    }

    @NonNull
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public boolean setExpanded(boolean expanded) {
        // Notifies and returns true only on an actual change. Setting the same value again returns
        // false and dispatches nothing.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyParentDependents();
            return true;
        }
        return false;
    }

    /**
     * Changing the hint never notifies dependents.
     */
    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
