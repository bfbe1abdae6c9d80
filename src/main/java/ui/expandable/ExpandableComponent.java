package ui.expandable;

import androidx.annotation.IdRes;

/**
 * The hint defaults to 0 in ExpandableHelper and survives its save and restore.
 */
public interface ExpandableComponent extends Expandable {

    /**
     * @return the id of the optional component the user is interacting with to expand/collapse the expandable.
     */
    @IdRes
    int getExpandedComponentIdHint();

    /**
     * @param id the id of the optional component the user is interacting with to expand/collapse the expandable.
     */
    void setExpandedComponentIdHint(@IdRes int id);
}
