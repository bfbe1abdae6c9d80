/*
 * Turns pager scroll callbacks into per-index events for a navigator's listener. Attach and detach
 * fire when an index stops or becomes the selected one, and enter and leave carry a fraction as
 * pages slide. Callers call setTotalCount first, then feed setScrollState, onPageScrolled and
 * onPageSelected from the pager. attachedIndexes and percents are the shared state. percents
 * stores how far each index has left, with 1.0 fully left and 0.0 fully entered, and is used to
 * skip repeated full-leave events.
 */
package indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * 事件通知
 */
public class NavigatorHelper {

    /**
     * True for indices reported through onAttach, false after onDetach; missing keys read as
     * false.
     */
    public SparseBooleanArray attachedIndexes = new SparseBooleanArray();
    /**
     * Per-index leave fraction; missing keys read as 0.0 through get(i, 0.0f).
     */
    public SparseArray<Float> percents = new SparseArray<>();
    public int previousIndex;
    /**
     * The position plus offset from the previous onPageScrolled call, used to find the direction.
     */
    public float lastPosition;
    public int scrollState;
    public int currentIndex;
    public int totalCount;
    /**
     * When true, enter and leave events are delivered for every index, not only those near the
     * current page.
     */
    public boolean followTouch;
    public OnNavigatorScrollListener listener;

    public NavigatorHelper() {
    }

    /**
     * The attach is recorded even when no listener is set.
     */
    public final void attachIndex(int index) {
        if (listener != null) {
            listener.onAttach(index, this.totalCount);
        }
        attachedIndexes.put(index, true);
    }

    public final void detachIndex(int index) {
        if (listener != null) {
            listener.onDetach(index, this.totalCount);
        }
        attachedIndexes.put(index, false);
    }

    public final void enterIndex(int index, float enterPercent, boolean leftToRight, boolean force) {
        // Delivered for the current index, while dragging, when forced, or always with
        // followTouch. An enterPercent of 1.0 stores 0.0 in percents.
        if (followTouch || index == currentIndex || scrollState == ScrollState.SCROLL_STATE_DRAGGING || force) {
            if (listener != null) {
                listener.onEnter(index, totalCount, enterPercent, leftToRight);
            }
            percents.put(index, 1 - enterPercent);
        }
    }

    public final void leaveIndex(int index, float leavePercent, boolean leftToRight, boolean force) {
        // Besides the enterIndex cases, also delivered for the previous index and for a neighbour
        // of the current one that has not fully left.
        if (followTouch || index == previousIndex || scrollState == ScrollState.SCROLL_STATE_DRAGGING || ((index == currentIndex - 1 || index == currentIndex + 1) && percents.get(index, 0.0f) != 1.0f) || force) {
            if (listener != null) {
                listener.onLeave(index, totalCount, leavePercent, leftToRight);
            }
            percents.put(index, leavePercent);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getScrollState() {
        return scrollState;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, position 2 with offset 0.4 gives 2.4.
        float currentPosition = position + positionOffset;
        // Equal positions count as left to right.
        boolean leftToRight = (lastPosition <= currentPosition);
        // When idle, this forces a settled state: every other index is attached and fully left,
        // and the current one is fully entered and detached.
        if (scrollState == ScrollState.SCROLL_STATE_IDLE) {
            for (int i = 0; i < totalCount; i++) {
                if (i == currentIndex) {
                    continue;
                }
                if (!attachedIndexes.get(i)) {
                    attachIndex(i);
                }
                if (percents.get(i, 0.0f) != 1.0f) {
                    leaveIndex(i, 1.0f, false, true);
                }
            }
            enterIndex(currentIndex, 1.0f, false, true);
            detachIndex(currentIndex);
        } else {
            // Repeated frames at the same position are ignored while scrolling.
            if (currentPosition == lastPosition) {
                return;
            }
            int compareIndex = position + 1;
            boolean equalFlag = false;
            // An offset of 0 while moving left to right means the page has just landed, for
            // example reaching 3.0 from 2.9. In that case the page being left is position - 1.
            if (positionOffset == 0.0f && leftToRight) {
                compareIndex = position - 1;
                equalFlag = true;
            }
            for (int i = 0; i < totalCount; i++) {
                // Every index except the two pages in play is forced fully out, unless it has
                // already left.
                if (i == position || i == compareIndex || percents.get(i, 0.0f) == 1.0f) {
                    continue;
                }
                leaveIndex(i, 1.0f, leftToRight, true);
            }
            if (!equalFlag) {
                if (leftToRight) {
                    // Moving right at 2.4, page 2 leaves by 0.4 and page 3 enters by 0.4.
                    leaveIndex(position, positionOffset, true, false);
                    enterIndex(compareIndex, positionOffset, true, false);
                } else {
                    // Moving left at 2.4 after 2.6, page 3 leaves by 0.6 and page 2 enters by 0.6.
                    leaveIndex(compareIndex, 1.0f - positionOffset, false, false);
                    enterIndex(position, 1.0f - positionOffset, false, false);
                }
            } else {
                // On landing, offset 0 gives leave(position - 1, 1.0) and enter(position, 1.0).
                leaveIndex(compareIndex, 1.0f - positionOffset, true, false);
                enterIndex(position, 1.0f - positionOffset, true, false);
            }
        }
        this.lastPosition = currentPosition;
    }

    public void onPageSelected(int index) {
        // leaveIndex reads previousIndex so the old page can finish leaving.
        previousIndex = currentIndex;
        currentIndex = index;
        detachIndex(index);
        // Every index other than the new one that is not already attached gets onAttach.
        for (int i = 0; i < totalCount; i++) {
            if (i == currentIndex || attachedIndexes.get(i)) {
                continue;
            }
            attachIndex(i);
        }
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    /**
     * Clears both maps, so call this before new scroll events whenever the page count changes.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        attachedIndexes.clear();
        percents.clear();
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        this.listener = listener;
    }

    public interface OnNavigatorScrollListener {
        void onAttach(int currentIndex, int totalCount);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean direction);

        void onDetach(int currentIndex, int totalCount);
    }
}
