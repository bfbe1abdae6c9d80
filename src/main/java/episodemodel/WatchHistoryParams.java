/*
 * Tracks a 1-based page cursor with three fixed page sizes. nextPage advances the cursor,
 * resetPage returns it to 1, and isFirstPage checks for 1.
 */
package episodemodel;

public class WatchHistoryParams {
    public int currentPage = 1;
    public int smallPageSize = 6;
    public int mediumPageSize = 10;
    public int largePageSize = 50;


    public boolean isFirstPage() {
        return currentPage == 1;
    }

    public void nextPage() {
        currentPage++;
    }

    public void resetPage() {
        currentPage = 1;
    }
}
