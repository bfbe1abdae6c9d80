/*
 * Binds episode-range groups as text tabs. Each tab shows its title, and its selected state comes
 * from the SeasonEntity's selected flag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.status2.SeasonItemBinding;
import episodemodel.SeasonEntity;

/**
 * 选集分组（1-30、31-60 ...），选中组为选中态
 */
public class EpisodeSourceAdapter extends BaseQuickAdapter<SeasonEntity, EpisodeSourceAdapter.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(SeasonItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, int position, @Nullable SeasonEntity item) {
        if (item == null) {
            return;
        }
        holder.binding.text.setText(item.seasonTitle);
        // The adapter only reads the flag, so callers must update the flags and notify the adapter
        // to move the highlight.
        holder.binding.text.setSelected(item.selected);
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final SeasonItemBinding binding;

        Holder(SeasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
