/*
 * Binds keyword search results to a row with the cover on the left and text on the right. The
 * search keyword is highlighted in both title and description. Script or category, and a finished
 * or serialized status line, fill the remaining fields. The outcome of the cover image load
 * decides whether the whole row is visible.
 */
package app.ui;

import util.DensityUtil2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.theater.binding.LeftImgRightTextItemBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rensato.com_res.util.TextHighlightUtils;
import com.rensato.image.ImageHelper;
import com.rensato.theater.R;

import com.chad.library.adapter4.BaseQuickAdapter;

import episodemodel.BookItem;

public class KeywordSearchAdapter extends BaseQuickAdapter<BookItem, KeywordSearchAdapter.SearchViewHolder> {
    public KeywordSearchAdapter() {
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position, @Nullable BookItem item) {
        if (null == item) {
            return;
        }
        // Search rows show no drama button and no chase tag; INVISIBLE keeps the tag's space in
        // the layout while GONE removes the button layout from it.
        holder.binding.rightDramaButtonLayout.setVisibility(View.GONE);
        holder.binding.chasesAgain.setVisibility(View.INVISIBLE);

        // Both description and title pass item.keyWord to TextHighlightUtils with the
        // theater_B07BF2 color.
        SpannableString spanStr = TextHighlightUtils.highlightRegex(getContext(), R.color.theater_B07BF2, item.desc, item.keyWord);
        holder.binding.rightDesc.setMaxLines(4);
        holder.binding.rightDesc.setText(spanStr);
        spanStr = TextHighlightUtils.highlightRegex(getContext(), R.color.theater_B07BF2, item.title, item.keyWord);
        holder.binding.rightTitle.setText(spanStr);
        // Bold is derived from the current typeface so its family is kept.
        Typeface textStyle = Typeface.create(holder.binding.rightTitle.getTypeface(), Typeface.BOLD);
        holder.binding.rightTitle.setTypeface(textStyle);
        holder.binding.rightDesc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        // The text prefers scriptName and falls back to categoryName, but visibility follows
        // categoryName alone: scriptName "A" with an empty categoryName leaves the view hidden.
        holder.binding.rightCategory.setText(!TextUtils.isEmpty(item.scriptName) ? item.scriptName : item.categoryName);
        holder.binding.rightCategory.setVisibility(TextUtils.isEmpty(item.categoryName) ? View.GONE : View.VISIBLE);
        // updateStatus 0 shows the finished string; any other value formats item.total into the
        // serialized string.
        holder.binding.leftTotal.setText(item.updateStatus == 0 ? getContext().getString(R.string.theater_finished) : String.format(getContext().getString(R.string.theater_serialized), item.total));

        // The cover is requested at 83 by 110 dp with a 5 dp rounding value; a successful load
        // shows the row and a failed one hides it, and returning false lets Glide go on with its
        // normal handling of the target.
        ImageHelper.displayRoundSizeImage(item.coverImage, holder.binding.leftImage, DensityUtil2.dp2px(83.0F), DensityUtil2.dp2px(110), DensityUtil2.dp2px(5.0F), new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.binding.getRoot().setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.binding.getRoot().setVisibility(View.GONE);
                return false;
            }
        });
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public LeftImgRightTextItemBinding binding;

        public SearchViewHolder(@NonNull LeftImgRightTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The binding is inflated with the parent's layout params but not attached, since
         * RecyclerView adds the item view itself.
         */
        public SearchViewHolder(@NonNull ViewGroup parent) {
            this(LeftImgRightTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
