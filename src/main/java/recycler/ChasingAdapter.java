/*
 * Binds chasing-list items into grid cells showing cover, title, watched episode and update
 * status, and toggles a selection box for edit mode. The edit flag is adapter-wide state, while
 * the checked state lives on each item's isSelected.
 */
package recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.rensato.image.ImageHelper;
import com.rensato.main.R;

import episodemodel.ChasingListEntity;
import main.databinding.TopImgBottomTextItemBinding;
import util.DensityUtil2;

/**
 * 在追列表：封面、剧名、看到第几集；编辑模式下显示选择框
 */
public class ChasingAdapter extends BaseQuickAdapter<ChasingListEntity, ChasingAdapter.Holder> {

    private boolean mEditMode;

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Full rebind so every visible cell shows or hides its check box at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new Holder(TopImgBottomTextItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, int position, @Nullable ChasingListEntity item) {
        if (item == null) {
            return;
        }
        holder.binding.title.setText(item.title);
        // watchEpisodeNum fills the watched-episode pattern, shown in the category view.
        holder.binding.category.setText(String.format(getContext().getString(R.string.main_watch_up_to_episode), item.watchEpisodeNum));
        // updateStatus 0 shows the finished text; any other value shows the updated-to pattern
        // filled with total, so status 1 with total 40 names episode 40.
        holder.binding.indexStatus.setText(item.updateStatus == 0 ? getContext().getString(R.string.main_finished)
                : String.format(getContext().getString(R.string.main_updated_to_episode), item.total));
        ImageHelper.displayRoundImage(item.coverImage, holder.binding.image, DensityUtil2.dp2px(5f));
        // Visibility and icon are set on every bind so recycled cells do not keep another item's
        // state; the icon follows isSelected even while the box is hidden.
        holder.binding.checkLayout.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        holder.binding.checkIcon.setImageResource(item.isSelected ? R.drawable.main_icon_choose_selected
                : R.drawable.main_icon_choose_default);
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final TopImgBottomTextItemBinding binding;

        Holder(TopImgBottomTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
