/*
 * Base RecyclerView adapter whose view holders are inner classes that bind themselves through
 * onBindView. A holder either inflates a layout id or wraps a given view. The adapter remembers
 * the RecyclerView it is attached to, so layout inflation can use it as the parent for layout
 * params.
 */
package com.rensato.com_base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：ViewHolder 由布局或视图创建，绑定交给 onBindView
 */
public abstract class AppAdapter<VH extends AppAdapter<?>.AppViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;

    private RecyclerView mRecyclerView;

    public AppAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Cleared again on detach; holders created from a layout id while detached inflate with a
        // null parent.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    public abstract class AppViewHolder extends RecyclerView.ViewHolder {

        public AppViewHolder(@LayoutRes int id) {
            // attachToRoot is false, so the RecyclerView only supplies layout params and attaches
            // the view itself later.
            this(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
        }

        public AppViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBindView(int position);
    }
}
