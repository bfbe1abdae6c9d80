package pager;

/**
 * Callbacks for page changes of a pager.
 */
public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The meaning and order of the three calls below are set by the pager that drives them.
     */
    void onPageReset();

    void onPageRefreshed();

    void onPageSettled();
}
