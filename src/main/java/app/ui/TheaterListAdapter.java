/*
 * Shows a list of BookItem entries in two layouts, chosen by each item's itemType. Type 0 is a
 * ranking card with the cover on top and a colored rank number. Type 1 is a wide row with the rank
 * number and the follower and search counts. Each type's listener builds its own view holder and
 * binds it. Attach, detach, recycle, failed-recycle and payload binds are passed to DelegateHelper
 * together with the listener itself. The type resolver set at the end of the constructor reads
 * itemType through getItemType.
 */
package app.ui;

import util.DensityUtil2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theater.binding.LeftImgRightTextItemBinding;
import app.theater.binding.TopImgBottomTextItemBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rensato.com_res.util.NumberFormatUtils;
import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.image.ImageHelper;
import com.rensato.theater.R;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import adapter.DelegateHelper;

import episodemodel.BookItem;

import java.util.List;

public class TheaterListAdapter extends BaseMultiItemAdapter<BookItem> {

    /**
     * The list goes to the base adapter as its data; both item types are registered before the
     * type resolver.
     */
    public TheaterListAdapter(@NonNull List<BookItem>list) {
        super(list);
        /**排行*/
        this.addItemType(0,new BaseMultiItemAdapter.OnMultiItemAdapterListener<BookItem, TheaterListAdapter.RankViewHolder>() {
            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                // Attach, detach and failed-recycle handling is left to DelegateHelper, which
                // receives this listener as well as the holder.
                DelegateHelper.onViewAttachedToWindow(this, holder);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                DelegateHelper.onViewDetachedFromWindow(this, holder);
            }

            @Override
            public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
                return DelegateHelper.onFailedToRecycleView(this, holder);
            }

            @Override
            public void onBind(@NonNull RankViewHolder holder, int position, BookItem item, @NonNull List<?> payloads) {
                // Binds that carry payloads go through DelegateHelper rather than straight to the
                // plain onBind below.
                DelegateHelper.onBindWithPayloads(this, holder, position, item, payloads);
            }

            @Override
            public boolean isFullSpanItem(int i) {
                // Whether a ranking card spans the full width is decided by DelegateHelper; type 1
                // rows always span it.
                return DelegateHelper.isFullSpanItem(this, i);
            }

            @NonNull
            @Override
            public RankViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int i) {
                return new RankViewHolder(parent);
            }

            @Override
            public void onBind(@NonNull RankViewHolder holder, int position, @Nullable BookItem item) {
                if (null == item) {
                    return;
                }

                holder.binding.chaseDramasTag.setVisibility(View.GONE);
                RoundTextView rankingTag = holder.binding.rankingTag;
                rankingTag.setVisibility(View.VISIBLE);
                // The rank is the adapter position plus one, so position 0 shows "1".
                rankingTag.setText(String.valueOf(position + 1));
                // Only positions 0, 1 and 2 get a solid color here; later ranks keep the tag's
                // existing color.
                if (0 == position) {
                    rankingTag.setSolidColor(ContextCompat.getColor(getContext(), R.color.theater_FF479C));
                } else if (1 == position) {
                    rankingTag.setSolidColor(ContextCompat.getColor(getContext(), R.color.theater_C14EFF));
                } else if (2 == position) {
                    rankingTag.setSolidColor(ContextCompat.getColor(getContext(), R.color.theater_BF8CFF));
                }

                holder.binding.title.setText(item.title);
                holder.binding.category.setVisibility(TextUtils.isEmpty(item.categoryName) ? View.GONE : View.VISIBLE);
                holder.binding.category.setText(item.categoryName);
                // updateStatus 0 shows the finished string; any other value formats item.total
                // into the serialized string.
                holder.binding.indexStatus.setText(item.updateStatus == 0 ? getContext().getString(R.string.theater_finished) : String.format(getContext().getString(R.string.theater_serialized), item.total));
                // The ranking cover is larger, at 134.4 by 178.4 dp; the listener shows the card
                // once the image is ready and hides it if loading fails.
                ImageHelper.displayRoundSizeImage(item.coverImage, holder.binding.topImage, DensityUtil2.dp2px(134.4F), DensityUtil2.dp2px(178.4F), DensityUtil2.dp2px(5.0F), new RequestListener<Drawable>() {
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

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Recycling is passed to DelegateHelper like the other holder callbacks.
                DelegateHelper.onViewRecycled(this, holder);
            }
        });

        // Row with ranking number and follower count
        this.addItemType(1,new BaseMultiItemAdapter.OnMultiItemAdapterListener<BookItem, TheaterListAdapter.FavoriteViewHolder>() {
            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                DelegateHelper.onViewAttachedToWindow(this, holder);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                DelegateHelper.onViewDetachedFromWindow(this, holder);
            }

            @Override
            public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
                return DelegateHelper.onFailedToRecycleView(this, holder);
            }

            @Override
            public void onBind(@NonNull FavoriteViewHolder holder, int position, BookItem item, @NonNull List<?> payloads) {
                DelegateHelper.onBindWithPayloads(this, holder, position, item, payloads);
            }

            @Override
            public boolean isFullSpanItem(int i) {
                // Type 1 rows always take the full span, unlike type 0, which asks DelegateHelper.
                return true;
            }

            @NonNull
            @Override
            public FavoriteViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int i) {
                // The item view is inflated against the parent list, so its layout params are
                // margin layout params.
                FavoriteViewHolder holder = new FavoriteViewHolder(parent);
                // Margins come out as 0 left, 0 top, 5 dp right and 12 dp bottom.
                ViewGroup.MarginLayoutParams itemViewParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // The margins are set on the item view of each created holder.
                itemViewParams.setMargins(0, 0, DensityUtil2.dp2px(5), DensityUtil2.dp2px(12));
                // Setting the params again makes the view apply the changed margins.
                holder.itemView.setLayoutParams(itemViewParams);
                return holder;
            }

            @Override
            public void onBind(@NonNull FavoriteViewHolder holder, int position, @Nullable BookItem item) {
                if (null == item) {
                    return;
                }
                // The wide row hides its description, drama button and chase tag; chasesAgain
                // stays INVISIBLE, so its space is kept.
                holder.binding.rightDesc.setVisibility(View.GONE);
                holder.binding.chasesAgain.setVisibility(View.INVISIBLE);
                holder.binding.rightDramaButtonLayout.setVisibility(View.GONE);

                holder.binding.leftRankingTag.setVisibility(View.VISIBLE);
                // As in type 0, the rank is position plus one, but this row sets no color for it.
                holder.binding.leftRankingTag.setText(String.valueOf(position + 1));

                holder.binding.rightTitle.setText(item.title);
                holder.binding.rightCategory.setVisibility(TextUtils.isEmpty(item.categoryName) ? View.GONE : View.VISIBLE);
                holder.binding.rightCategory.setText(item.categoryName);
                // updateStatus 0 shows the finished string; any other value formats item.total
                // into the serialized string.
                holder.binding.leftTotal.setText(item.updateStatus == 0 ? getContext().getString(R.string.theater_finished) : String.format(getContext().getString(R.string.theater_serialized), item.total));

                // The cover is requested at 83 by 110 dp; success shows the row and failure hides
                // it, and returning false lets Glide still update the target.
                ImageHelper.displayRoundSizeImage(item.coverImage, holder.binding.leftImage, DensityUtil2.dp2px(83.0F), DensityUtil2.dp2px(110), DensityUtil2.dp2px(5), new RequestListener<Drawable>() {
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

                // Both counts are always shown and formatted by NumberFormatUtils.formatCount.
                holder.binding.rightChaseDramasNum.setVisibility(View.VISIBLE);
                // The chasing count goes inside the "chasing" format string, the search count bare.
                holder.binding.rightChaseDramasNum.setText(String.format(getContext().getString(R.string.theater_person_chasing), NumberFormatUtils.formatCount(item.favoriteNum)));
                holder.binding.rightSearchNum.setVisibility(View.VISIBLE);
                holder.binding.rightSearchNum.setText(NumberFormatUtils.formatCount(item.searchNum));
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                DelegateHelper.onViewRecycled(this, holder);
            }
        });

        // Each position's view type comes from the item's own itemType, so items must carry 0 or 1
        // to match a registered listener.
        this.onItemViewType((position, items) -> {
            return getItemType(position, items);
        });
    }

    /**
     * Holds the top-image binding used by type 0 cards.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public TopImgBottomTextItemBinding binding;

        public RankViewHolder(@NonNull TopImgBottomTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RankViewHolder(@NonNull ViewGroup parent) {
            this(TopImgBottomTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Holds the left-image binding used by type 1 rows.
     */
    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public LeftImgRightTextItemBinding binding;

        public FavoriteViewHolder(@NonNull LeftImgRightTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public FavoriteViewHolder(@NonNull ViewGroup parent) {
            this(LeftImgRightTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Reads itemType from the item at position: an item with itemType 1 at position 4 gets the
     * wide row. List.get throws IndexOutOfBoundsException for a position outside the list.
     */
    public static int getItemType(int position, List<? extends BookItem> items) {
        return items.get(position).itemType;
    }
}
