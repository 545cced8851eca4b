/*
 * BaseRecyclerAdapter.onBindViewHolder calls bind with the item at the row's position each time
 * the row is reused.
 */
package com.garbelix.weatherradarmaps.ui.base.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;

/**
 * A row whose @BindView fields are bound from its view. bind shows one item.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected final Context context;

    /** listener, if given, is told of taps on the row; adapter is the one the row belongs to. */
    public BaseViewHolder(Context context, View itemView, BaseRecyclerAdapter.BaseView listener, BaseRecyclerAdapter adapter) {
        super(itemView);
        this.context = context;
        // Binding runs in this constructor, so subclass fields are ready as soon as super returns.
        ButterKnife.bind(this, itemView);
        // The position is read at tap time rather than here, because rows are reused; it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        if (listener != null) itemView.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition()));
    }

    public abstract void bind(Object item);
}
