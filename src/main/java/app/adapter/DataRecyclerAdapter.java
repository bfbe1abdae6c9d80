/*
 * Holds a list of items of type E for a RecyclerView-style adapter and keeps the shown rows in
 * step with it: each list change is followed by the notify call for the positions it touched. The
 * list starts null and is created lazily by the single-item methods, while setData and the first
 * addAll take over the caller's own list. Item count, lookup and membership all treat a null list
 * as empty. The mode, tag and hasMore values are only stored and handed back here.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensato.com_base.base.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataRecyclerAdapter<E> extends AppAdapter<AppAdapter<?>.AppViewHolder> {
    public DataRecyclerAdapter(@NonNull Context context) {
        super(context);
    }

    public final class ViewHolder extends AppAdapter<AppAdapter<?>.AppViewHolder>.AppViewHolder {

        public ViewHolder(@LayoutRes int id) {
            super(id);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {

        }
    }

    public int mode = 1;

    // 标记对象
    public Object tag;
    public boolean hasMore;

    // 列表对象
    public List<E> items;

    /**
     * Overwrites an existing element, so position must already be below getSize(); List.set does
     * not grow the list.
     */
    public void replaceItem(@IntRange(from = 0) int position, @NonNull E item){
        if(items == null){
            items = new ArrayList<>();
        }
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMode(@IntRange(from = 0) int mode) {
        this.mode = mode;
    }

    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    public @Nullable List<E> getData(){
        return items;
    }

    public E getItem(@IntRange(from = 0) int position) {
        // Returns null only when no list is set; with a list present, the position goes straight
        // to List.get with no range check.
        return items == null ? null : items.get(position);
    }
    @Override
    public int getItemCount() {
        // Delegates to getSize so that a null list reports 0 rows.
        return getSize();
    }

    public void addAll(List<E> data){
        if (data == null || data.size() == 0) {
            return;
        }
        // With no current items, the incoming list is taken by reference through setData and a
        // full refresh is sent, so later appends go into the caller's list.
        if (items == null || items.size() == 0) {
            setData(data);
            return;
        }
        items.addAll(data);
        // The inserted range starts at the old size: with 3 items and 2 added, the size becomes 5
        // and rows 3 and 4 are announced.
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    public void insertItem(@IntRange(from = 0) int position, @NonNull E item){
        if(items == null){
            items = new ArrayList<>();
        }
        // Positions at or past the end append instead of throwing; for example, position 10 on a
        // 4-item list appends and reports position 4.
        if (position < items.size()) {
            items.add(position, item);
        }else {
            items.add(item);
            position = items.size() - 1;
        }
        notifyItemInserted(position);
    }

    public void addItem(@NonNull E item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Passing the current size always takes the append branch of insertItem.
        insertItem(items.size(), item);
    }

    public void clearItems() {
        // Skips the refresh when there is nothing to remove.
        if (items == null || items.size() == 0) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public boolean containsItemAt(@IntRange(from = 0) int position) {
        // False when no list is set, because getItem then yields null and contains rejects null.
        return contains(getItem(position));
    }

    public void setData(@Nullable List<E> data) {
        // Keeps the reference as given, null included, so later edits by the caller to the same
        // list change the adapter's data.
        items = data;
        notifyDataSetChanged();
    }

    public boolean contains(E element) {
        return items != null && element != null && items.contains(element);
    }

    public int getSize() {
        return items == null ? 0 : items.size();
    }

    public int getMode() {
        return mode;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void removeItemAt(@IntRange(from = 0) int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(@NonNull E item) {
        // Matching uses equals and removes only the first match; an item not in the list is
        // ignored.
        int index = items.indexOf(item);
        if (index == -1) {
            return;
        }
        removeItemAt(index);
    }
}
