/*
 * Binds recommended drama items from the short-drama SDK into a row with an image on top and text
 * below. Each row shows the title, the description and a cover image with rounded corners. The
 * holder keeps the inflated binding, so binding reaches its views directly.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.rensato.image.ImageHelper;

import app.status2.TopImgBottomTextItemBinding;
import util.DensityUtil2;

/**
 * 推荐短剧：封面与剧名
 */
public class DramaAdapter extends BaseQuickAdapter<DJXDrama, DramaAdapter.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return new Holder(TopImgBottomTextItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, int position, @Nullable DJXDrama item) {
        // Null items are skipped without touching the views.
        if (item == null) {
            return;
        }
        holder.binding.topBottomTitle.setText(item.title);
        holder.binding.topBottomCategory.setText(item.desc);
        // The corner radius is 5dp converted to pixels; for example, at density 2.0 that is 10px.
        ImageHelper.displayRoundImage(item.coverImage, holder.binding.topImg, DensityUtil2.dp2px(5f));
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        final TopImgBottomTextItemBinding binding;

        Holder(TopImgBottomTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
