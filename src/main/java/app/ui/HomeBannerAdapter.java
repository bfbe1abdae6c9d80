/*
 * Feeds BannerItem data to a banner carousel using two holder types. getItemViewType returns 0 for
 * items with adFlag set and 1 otherwise. onCreateHolder builds an AdHolder for 0 and an
 * ArticleHolder for anything else. onBindView fills the matching holder. An ad item carrying
 * renderData is drawn into the ad container. An ad item without it falls back to the same image,
 * title and label layout an article uses.
 */
package app.ui;

import util.DensityUtil2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.theater.binding.AdItemBinding;
import app.theater.binding.BannerItemBinding;

import com.rensato.image.ImageHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import episodemodel.BannerItem;

public class HomeBannerAdapter extends BannerAdapter<BannerItem, RecyclerView.ViewHolder> {
    public Context context;

    public HomeBannerAdapter(Context context, List<BannerItem> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerItem data, int position, int size) {
        // The view type here is the one getItemViewType produced for this item, so each cast below
        // matches the holder onCreateHolder built.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 0: {
                AdHolder adHolder = (AdHolder) holder;

                // Both branches set all three visibilities. A recycled AdHolder may have shown the
                // other mode before, so the ad container and the image area must each be hidden or
                // restored every time.
                if (data.renderData != null) {
                    adHolder.binding.bannerImage.setVisibility(View.GONE);
                    adHolder.binding.bannerBottom.setVisibility(View.GONE);

                    adHolder.binding.container.setVisibility(View.VISIBLE);
                    adHolder.binding.container.renderAd(data.renderData);
                } else {
                    adHolder.binding.container.setVisibility(View.GONE);
                    adHolder.binding.bannerImage.setVisibility(View.VISIBLE);
                    adHolder.binding.bannerBottom.setVisibility(View.VISIBLE);

                    adHolder.binding.bannerTitle.setText(data.title);

                    adHolder.binding.bannerLabel.setText(data.labelName);

                    // The image is loaded with 15 dp, converted through DensityUtil2.dp2px, as its
                    // rounding value.
                    ImageHelper.displayRoundImage(data.bannerImage, adHolder.binding.bannerImage, DensityUtil2.dp2px(15F));
                }

                break;
            }
            case 1: {
                ArticleHolder articleHolder = (ArticleHolder) holder;

                articleHolder.binding.bannerTitle.setText(data.title);

                articleHolder.binding.bannerLabel.setText(data.labelName);

                // Uses the same 15 dp rounding as the ad fallback, so both kinds of banner match.
                ImageHelper.displayRoundImage(data.bannerImage, articleHolder.binding.bannerImage, DensityUtil2.dp2px(15F));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Only type 0 gets an AdHolder. Every other value creates an ArticleHolder.
        if (viewType == 0) {
            return new AdHolder(parent);

        } else {
            return new ArticleHolder(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the item through getRealData instead of indexing the list by position, so the
        // adFlag check uses the item the banner shows at this position.
        BannerItem data = getRealData(position);
        return data.adFlag ? 0 : 1;
    }


    /**
     * Holds the ad layout binding. The ViewGroup constructor inflates it without attaching it,
     * leaving attachment to the RecyclerView.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        public AdItemBinding binding;
        public AdHolder(@NonNull AdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AdHolder(@NonNull ViewGroup parent) {
            this(AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Holds the article banner binding and is inflated the same way as AdHolder, not attached to
     * the parent.
     */
    public static class ArticleHolder extends RecyclerView.ViewHolder {
        public BannerItemBinding binding;

        public ArticleHolder(@NonNull BannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ArticleHolder(@NonNull ViewGroup parent) {
            this(BannerItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            ));
        }
    }
}
