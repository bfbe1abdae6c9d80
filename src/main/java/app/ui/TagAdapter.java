/*
 * Shows a list of strings as tags laid out by a FlexboxLayoutManager. Each bound tag gets its text
 * and a 2.5 dp margin on all four sides, so neighbouring tags stay apart as they wrap.
 */
package app.ui;

import util.DensityUtil2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.theater.binding.SearchHistoryItemBinding;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

public class TagAdapter extends BaseQuickAdapter<String, TagAdapter.TagHolder> {

    public TagAdapter(@NonNull List<? extends String> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position, @Nullable String data) {
        // A null or empty string returns before any binding, so the holder keeps whatever text and
        // margins it already had.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        holder.binding.text.setText(data);

        // The cast requires the RecyclerView to use FlexboxLayoutManager. Params from another
        // layout manager would throw ClassCastException.
        FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) holder.binding.text.getLayoutParams();
        layoutParams.setMargins(DensityUtil2.dp2px(2.5F), DensityUtil2.dp2px(2.5F), DensityUtil2.dp2px(2.5F), DensityUtil2.dp2px(2.5F));
        // Setting the params back on the view is what makes the new margins take effect in layout.
        holder.binding.text.setLayoutParams(layoutParams);

    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new TagHolder(parent);
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public SearchHistoryItemBinding binding;


        public TagHolder(@NonNull SearchHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Inflates the item layout without attaching it to the parent, as RecyclerView does the
         * attaching itself.
         */
        public TagHolder(@NonNull ViewGroup parent) {
            this(SearchHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }
}
