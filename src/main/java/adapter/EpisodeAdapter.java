/*
 * Binds episode cells that show the episode number, a playing marker on the selected episode and a
 * lock icon on episodes that are not unlocked. Selection is stored in each Episode's isSelected
 * flag. setSelectedPosition rewrites those flags across the whole list and redraws every cell.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.status2.SeasonEpisodeItemBinding;
import episodemodel.Episode;

/**
 * 选集格子：集数，播放中标记（选中集），未解锁集的锁图标
 */
public class EpisodeAdapter extends BaseQuickAdapter<Episode, EpisodeAdapter.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(SeasonEpisodeItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, int position, @Nullable Episode item) {
        if (item == null) {
            return;
        }
        holder.binding.index.setText(String.valueOf(item.currentIndex));
        // The selected flag drives both the number's selected styling and the playing marker
        // below.
        holder.binding.index.setSelected(item.isSelected);
        holder.binding.playStatus.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        // Inverted: the lock icon shows when isUnlocked is false.
        holder.binding.unlockedStatus.setVisibility(item.isUnlocked ? View.GONE : View.VISIBLE);
    }

    /**
     * 选中某一集（按全剧的集数 currentIndex）
     */
    public void setSelectedPosition(int currentIndex) {
        // Matches on currentIndex, not on adapter position. For example, with the list holding
        // episodes 31 to 60, setSelectedPosition(35) selects the fifth cell; an index not in the
        // list clears every selection.
        for (Episode item : getItems()) {
            item.isSelected = item.currentIndex == currentIndex;
        }
        // A full refresh, because the old and new selected cells can be anywhere in the list.
        notifyDataSetChanged();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final SeasonEpisodeItemBinding binding;

        Holder(SeasonEpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
