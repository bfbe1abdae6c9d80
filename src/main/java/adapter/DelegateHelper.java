/*
 * Static default bodies for multi-item adapter listener hooks. Attach, detach and recycle events
 * do nothing, failed recycling reports false, and no item type spans the full row. Binds that
 * carry payloads fall back to a full onBind.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener;

import java.util.List;

/**
 * 多类型列表项监听的默认行为：不处理挂载、回收事件，不占满整行，带 payloads 的绑定按普通绑定处理
 */
public final class DelegateHelper {

    public static void onViewAttachedToWindow(OnMultiItemAdapterListener<?, ?> listener, RecyclerView.ViewHolder holder) {
    }

    public static void onViewDetachedFromWindow(OnMultiItemAdapterListener<?, ?> listener, RecyclerView.ViewHolder holder) {
    }

    public static void onViewRecycled(OnMultiItemAdapterListener<?, ?> listener, RecyclerView.ViewHolder holder) {
    }

    public static boolean onFailedToRecycleView(OnMultiItemAdapterListener<?, ?> listener, RecyclerView.ViewHolder holder) {
        return false;
    }

    public static boolean isFullSpanItem(OnMultiItemAdapterListener<?, ?> listener, int itemType) {
        return false;
    }

    public static <T, V extends RecyclerView.ViewHolder> void onBindWithPayloads(OnMultiItemAdapterListener<T, V> listener,
                                                                                  V holder, int position, T item, List<?> payloads) {
        // Payloads are dropped, so a partial update rebinds every view of the item.
        listener.onBind(holder, position, item);
    }
}
