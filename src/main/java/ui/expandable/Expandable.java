/*
 * Contract for an object whose expanded or collapsed state can be read and set.
 */
package ui.expandable;

public interface Expandable {

    boolean isExpanded();

    boolean setExpanded(boolean expanded);
}
