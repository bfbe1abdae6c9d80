/*
 * Holds one shared episode list, split into seasons, and answers lookups over it. loadEpisodes
 * rebuilds the list from a single template Episode, and the query methods read it afterwards.
 * Until then groups is empty, so the queries return null or false. Callers share the one instance
 * from getInstance. groups is a public mutable list, and getGroups returns that same list object.
 */
package app.support;

import java.util.ArrayList;
import java.util.List;

import episodemodel.Episode;
import episodemodel.SeasonEntity;

public class EpisodeManager {
    public List<SeasonEntity> groups = new ArrayList<>();

    public EpisodeManager() {
    }

    public static EpisodeManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Walks seasons and episodes in order and returns the first one not unlocked. Returns null if
     * every episode is unlocked or there are no seasons.
     */
    public Episode getFirstLockedEpisode() {
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            SeasonEntity group = groups.get(groupIndex);
            for (int itemIndex = 0; itemIndex < group.episodes.size(); itemIndex++) {
                Episode item = group.episodes.get(itemIndex);
                if (!item.isUnlocked) {
                    return item;
                }
            }
        }

        return null;
    }

    public List<SeasonEntity> getGroups() {
        return this.groups;
    }

    /**
     * groupIndex is one-based, so 1 reads groups.get(0), and out-of-range values return false
     * instead of throwing. The episode is matched on currentIndex, which numbers episodes across
     * all seasons.
     */
    public boolean hasEpisode(int groupIndex, int episode) {
        if (groupIndex >= 1 && groupIndex <= groups.size()) {
            for (Episode item : this.groups.get(groupIndex - 1).episodes) {
                if (item.currentIndex == episode) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the unlock flag of the first episode whose currentIndex matches, searching every
     * season. An unknown number gives false.
     */
    public boolean isEpisodeUnlocked(int episodeIndex) {
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            SeasonEntity group = groups.get(groupIndex);
            for (int itemIndex = 0; itemIndex < group.episodes.size(); itemIndex++) {
                Episode item = group.episodes.get(itemIndex);
                if (item.currentIndex == episodeIndex) {
                    return item.isUnlocked;
                }
            }
        }

        return false;
    }

    // Splits the episodes into groups of 30, copying the shared fields into each entry.
    public void loadEpisodes(Episode episode) {
        // A null template or a total of zero or below leaves the existing groups untouched.
        if (episode != null && episode.total > 0) {
            this.groups.clear();
            int episodeStart = 1;
            // Upper bound of the current season; it grows by 30 on each pass.
            int unlimitedMax = 30;
            do {
                // This is the loop's only exit. For example, total 65 builds 1-30, 31-60 and
                // 61-65, then episodeStart 66 exceeds 65.
                if (episodeStart > episode.total) {
                    return;
                }

                SeasonEntity group = new SeasonEntity();
                // Clamps the last season, so total 65 on the third pass gives min(90, 65) = 65.
                int episodeEnd = Math.min(unlimitedMax, episode.total);
                List<Episode> items = new ArrayList<>();
                for (int index = episodeStart; index <= episodeEnd; ++index) {
                    Episode item = new Episode();
                    item.currentIndex = index;
                    item.total = episode.total;
                    item.title = episode.title;
                    item.dramaId = episode.dramaId;
                    item.freeNum = episode.freeNum;
                    item.unlockNumber = episode.unlockNumber;
                    item.allowWatchNum = episode.allowWatchNum;
                    // The template's currentIndex marks both the matching episode and its season
                    // as selected.
                    if (episode.currentIndex == index) {
                        group.selected = true;
                        item.isSelected = true;
                    }

                    // Episodes up to allowWatchNum are unlocked, and those up to freeNum are also
                    // marked free. Later episodes are not changed here.
                    if (episode.allowWatchNum >= index) {
                        item.isFreed = episode.freeNum >= index;
                        item.isUnlocked = true;
                    }

                    items.add(item);
                }

                String groupTitle = episodeStart + "-" + episodeEnd;
                // A season with one episode, such as total 61 giving 61-61, is titled just 61.
                if (episodeStart == episodeEnd) {
                    groupTitle = episodeStart + "";
                }

                group.seasonTitle = groupTitle;
                group.episodes = items;
                this.groups.add(group);
                episodeStart = episodeEnd + 1;
                unlimitedMax += 30;
            }
            while (true);
        }
    }

    /**
     * The holder class is initialised on first access, so the one instance is created lazily.
     */
    public static final class SingletonHolder {
        public static final EpisodeManager instance = new EpisodeManager();
    }

}
