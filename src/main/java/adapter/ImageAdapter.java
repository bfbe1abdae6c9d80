/*
 * Backs the feedback image grid: one cell per picked LocalMedia, plus a trailing add cell while
 * fewer than selectMax images are picked. The add cell reports onAddClick and image cells report
 * onItemClick with their current position. The delete icon removes its item from the shared list
 * and refreshes the cells after it.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.rensato.com_res.R;
import com.rensato.image.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import app.status2.FilterImageItemBinding;

/**
 * 反馈图片九宫格：已选图片（可删除、点击预览），未满时末尾为添加格
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    public interface OnImageItemListener {

        void onAddClick();

        void onItemClick(View v, int position);
    }

    private final Context context;
    private final ArrayList<LocalMedia> data;
    /**
     * Nine images by default; the limit also decides whether the add cell appears.
     */
    private int selectMax = 9;
    private OnImageItemListener listener;

    public ImageAdapter(Context context, List<LocalMedia> data) {
        this.context = context;
        // An ArrayList argument is kept by reference, so getData and deletions share it with the
        // caller; any other List is copied.
        this.data = data instanceof ArrayList ? (ArrayList<LocalMedia>) data : new ArrayList<>(data);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }

    public void removeItem(int position) {
        data.remove(position);
    }

    public void setOnItemClickListener(OnImageItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, three images give four cells, the last being the add
        // cell, and nine images give nine cells with no add cell.
        return data.size() < selectMax ? data.size() + 1 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(FilterImageItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FilterImageItemBinding binding = holder.binding;
        // Only reachable when the add cell exists, since position equals data.size() only when
        // getItemCount counted one extra.
        if (position == data.size()) {
            binding.filterImage.setImageResource(R.drawable.icon_add_image);
            binding.deleteIcon.setVisibility(View.GONE);
            binding.durationText.setVisibility(View.VISIBLE);
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
            return;
        }
        LocalMedia media = data.get(position);
        binding.durationText.setVisibility(View.GONE);
        binding.deleteIcon.setVisibility(View.VISIBLE);
        // Prefers the sandbox copy's path and falls back to the original path when the sandbox
        // path is empty.
        ImageHelper.displayRoundImage(TextUtils.isEmpty(media.getSandboxPath()) ? media.getPath() : media.getSandboxPath(), binding.filterImage, 0);
        binding.deleteIcon.setOnClickListener(v -> {
            // Reads the position at click time, because earlier deletions shift positions after
            // this bind.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                removeItem(index);
                notifyItemRemoved(index);
                // The count covers the remaining images after the index plus the add cell. For
                // example, with 5 images, deleting index 2 leaves 4 and refreshes 4+1-2 = 3 cells
                // starting at index 2.
                notifyItemRangeChanged(index, data.size() + 1 - index);
            }
        });
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final FilterImageItemBinding binding;

        Holder(FilterImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
