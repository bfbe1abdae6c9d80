/*
 * Binds BookItem rows in three layouts, picked per item by its itemType field through
 * onItemViewType and getItemType. Type 0 is a card with the cover on top, showing title, category,
 * a chasing tag and update status. Type 1 is a full-span row with the cover on the left, showing
 * description, episode count, a chase button and follower count. Type 2 creates a holder over the
 * ad layout. Both bound types load the cover with a Glide RequestListener that shows the whole
 * item when the image loads and hides it when loading fails.
 */
package app.ui;

import util.DensityUtil2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theater.binding.AdItemBinding;
import app.theater.binding.LeftImgRightTextItemBinding;
import app.theater.binding.TopImgBottomTextItemBinding;

import com.bumptech.glide.load.DataSource;

import com.rensato.com_res.util.NumberFormatUtils;
import com.rensato.image.ImageHelper;
import com.rensato.theater.R;
import com.orhanobut.logger.Logger;

import com.bumptech.glide.load.engine.GlideException;

import java.util.List;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import episodemodel.BookItem;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class TheaterAdapter extends BaseMultiItemAdapter<BookItem> {

    public TheaterAdapter(@NonNull List<BookItem> data) {
        super(data);
        // Logs the initial list given to the adapter.
        Logger.d(data);
        // The keys 0, 1 and 2 registered here are the values BookItem.itemType must carry for
        // getItemType to route each item to a layout.
        this
                .addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<BookItem, BannerHolder>() {

                    @Override
                    public void onBind(@NonNull BannerHolder holder, int position, @Nullable BookItem data) {
                        if (data == null) {
                            return;
                        }
                        holder.binding.title.setText(data.title);
                        holder.binding.category.setText(data.categoryName);
                        // 追剧
                        holder.binding.chaseDramasTag.setVisibility(data.favoriteFlag ? View.VISIBLE : View.GONE);

                        holder.binding.chaseDramasTag.setText(data.favoriteFlag ?
                                getContext().getString(R.string.theater_tag_u_are_chasing) : "");

                        // 更新状态
                        holder.binding.indexStatus.setText(data.updateStatus == 0 ? getContext().getString(R.string.theater_finished) : String.format(getContext().getString(R.string.theater_serialized), data.total));


                        // The cover is requested at a fixed 119 × 158 dp with 5 dp rounding, each
                        // converted through DensityUtil2.dp2px.
                        ImageHelper.displayRoundSizeImage(data.coverImage, holder.binding.topImage, DensityUtil2.dp2px(119F),
                                DensityUtil2.dp2px(158F), DensityUtil2.dp2px(5F),
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Visibility is set on every outcome, so a recycled holder
                                        // hidden by an earlier failed load becomes visible again
                                        // when a later load succeeds.
                                        holder.binding.getRoot().setVisibility(View.VISIBLE);
                                        // Returning false leaves Glide's normal handling in place,
                                        // so the loaded image is still placed into the target.
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // A failed cover hides the entire card, not just its
                                        // image. Returning false again leaves Glide's own failure
                                        // handling to run.
                                        holder.binding.getRoot().setVisibility(View.GONE);
                                        return false;
                                    }


                                });

                    }

                    @NonNull
                    @Override
                    public BannerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new BannerHolder(parent);
                    }
                })
                .addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<BookItem, DetailHolder>() {
                    @Override
                    public boolean isFullSpanItem(int viewType) {
                        return true;
                    }

                    @Override
                    public void onBind(@NonNull DetailHolder holder, int position, @Nullable BookItem data) {
                        if (data == null) {
                            return;
                        }
                        holder.binding.rightDesc.setText(data.desc);
                        holder.binding.rightTitle.setText(data.title);

                        holder.binding.rightCategory.setText(data.categoryName);

                        // A finished series (updateStatus 0) shows total as its full episode
                        // count. Any other status uses the serialized format with the same total.
                        holder.binding.leftTotal.setText(data.updateStatus == 0 ? String.format(getContext().getString(R.string.theater_full_episodes), data.total) :
                                String.format(getContext().getString(R.string.theater_serialized), data.total));

                        // The detail row uses a larger 134.4 × 178.4 dp cover with the same 5 dp
                        // rounding and the same show/hide listener as the card.
                        ImageHelper.displayRoundSizeImage(data.coverImage, holder.binding.leftImage, DensityUtil2.dp2px(134.4f),
                                DensityUtil2.dp2px(178.4f), DensityUtil2.dp2px(5F),
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        holder.binding.getRoot().setVisibility(View.VISIBLE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        holder.binding.getRoot().setVisibility(View.GONE);
                                        return false;
                                    }


                                });

                        // The chase icon is drawn on the left only for items that are not
                        // favourited. Favourited items clear all four compound drawables, which
                        // also removes an icon left over from a recycled holder.
                        if (!data.favoriteFlag) {
                            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.theater_icon_btn_chase, null);
                            holder.binding.rightChaseDramas.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else {
                            holder.binding.rightChaseDramas.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }

                        holder.binding.rightChaseDramas.setText(getContext().getString(data.favoriteFlag ? R.string.theater_chased : R.string.theater_chase));

                        // favoriteNum is passed through NumberFormatUtils.formatCount before being
                        // inserted into the person-chasing format string.
                        holder.binding.chasesAgain.setText(String.format(getContext().getString(R.string.theater_person_chasing), NumberFormatUtils.formatCount(data.favoriteNum)));

                    }

                    @NonNull
                    @Override
                    public DetailHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new DetailHolder(parent);
                    }
                }).addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener<BookItem, SimpleHolder>() {
                    @Override
                    public void onBind(@NonNull SimpleHolder holder, int position, @Nullable BookItem data) {

                    }

                    @NonNull
                    @Override
                    public SimpleHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        // Type 2 items get a holder inflated from the ad item layout.
                        return new SimpleHolder(parent);
                    }
                })
                .onItemViewType((position, list) -> {
                    return getItemType(position, list);
                });
    }

    /**
     * Returns the stored itemType of the item at position. The position must be inside the list,
     * because list.get throws otherwise. It is static, so the value can be computed without an
     * adapter instance.
     */
    public static int getItemType(int position, List<? extends BookItem> list) {
        BookItem bookItem = list.get(position);
        return bookItem.itemType;
    }

    /**
     * Wraps the ad item layout binding for type 2.
     */
    public static class SimpleHolder extends RecyclerView.ViewHolder {
        public AdItemBinding binding;


        public SimpleHolder(@NonNull AdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SimpleHolder(@NonNull ViewGroup parent) {
            this(AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }

    /**
     * Wraps the left-image, right-text binding used by the type 1 detail row.
     */
    public static class DetailHolder extends RecyclerView.ViewHolder {
        public LeftImgRightTextItemBinding binding;


        public DetailHolder(@NonNull LeftImgRightTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DetailHolder(@NonNull ViewGroup parent) {
            this(LeftImgRightTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }

    /**
     * Wraps the top-image, bottom-text binding used by the type 0 card. Its ViewGroup constructor
     * inflates the layout without attaching it to the parent.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        public TopImgBottomTextItemBinding binding;


        public BannerHolder(@NonNull TopImgBottomTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public BannerHolder(@NonNull ViewGroup parent) {
            this(TopImgBottomTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }
}
