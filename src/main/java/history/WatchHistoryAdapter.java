/*
 * Binds watch-history rows from DramaSummary items into view-binding holders. Each row shows
 * title, category, the watched-episode text and a rounded cover, and the favorite button's
 * selection and colors follow item.favoriteFlag.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.rensato.image.ImageHelper;
import com.rensato.user.R;

import episodemodel.DramaSummary;
import user.ui.binding.WatchHistoryItemBinding;
import util.DensityUtil2;

/**
 * 观看历史：封面、剧名、题材、看到第几集，播放与追剧按钮（已追剧为选中态）
 */
public class WatchHistoryAdapter extends BaseQuickAdapter<DramaSummary, WatchHistoryAdapter.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(WatchHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, int position, @Nullable DramaSummary item) {
        // Null items leave the holder unchanged.
        if (item == null) {
            return;
        }
        Context context = getContext();
        holder.binding.wHTitle.setText(item.title);
        holder.binding.wHTag.setText(item.categoryName);
        // The resource string is a format pattern filled with watchEpisodeNum, so its placeholder
        // must accept that value's type.
        holder.binding.wHIndex.setText(String.format(context.getString(R.string.user_watch_up_to_episode), item.watchEpisodeNum));
        // Corner radius is 5 dp converted to pixels for the current screen density.
        ImageHelper.displayRoundImage(item.coverImage, holder.binding.wHIvRounded, DensityUtil2.dp2px(5f));
        // Chased rows get user_B07BF2 text and stroke on a user_white fill; others get user_white
        // text with user_262626 for both fill and stroke. All three colors are set on every bind
        // because recycled holders may carry another row's state.
        boolean chased = item.favoriteFlag;
        holder.binding.wHFavoritesStatus.setSelected(chased);
        holder.binding.wHFavoritesStatus.setTextColor(ContextCompat.getColor(context, chased ? R.color.user_B07BF2 : R.color.user_white));
        holder.binding.wHFavoritesStatus.setSolidColor(ContextCompat.getColor(context, chased ? R.color.user_white : R.color.user_262626));
        holder.binding.wHFavoritesStatus.setStrokeColor(ContextCompat.getColor(context, chased ? R.color.user_B07BF2 : R.color.user_262626));
    }

    /**
     * Holds the inflated binding so binds reach child views without lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {

        final WatchHistoryItemBinding binding;

        Holder(WatchHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
