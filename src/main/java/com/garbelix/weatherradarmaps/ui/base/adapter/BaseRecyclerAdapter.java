/*
 * Keeps its own copy of the items: the constructor and setItems copy the list they are given, so
 * later changes to the caller's list don't appear. Rows come from the subclass's createViewHolder,
 * usually through inflate, and onBindViewHolder hands each holder its item. Every change calls
 * notifyDataSetChanged, which rebinds all visible rows.
 */
package com.garbelix.weatherradarmaps.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown by a BaseViewHolder inflated from getLayoutRes. baseView, if given, is
 * handed to the rows, which report taps to it.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told which row was tapped. */
    public interface BaseView {
        void onItemClick(View view, int position);
    }

    protected Context context;
    protected final BaseView baseView;
    private final List<T> items = new ArrayList<>();

    /**
     * With no baseView, holders built with it get no click listener.
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context, items, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, BaseView baseView) {
        this.context = context;
        this.baseView = baseView;
        // A null list leaves the adapter empty.
        if (items != null) this.items.addAll(items);
    }

    protected abstract int getLayoutRes(int viewType);

    public abstract BaseViewHolder createViewHolder(ViewGroup parent, int viewType);

    protected View inflate(ViewGroup parent, int viewType) {
        // Passing parent without attaching gives the row the parent's layout params; RecyclerView
        // attaches rows itself and rejects a holder whose view is already attached.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(viewType), parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createViewHolder returns BaseViewHolder, which is what makes the cast in
        // onBindViewHolder hold for every row.
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is the live list: changes made through it reach the screen only after a notify call.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * A null list clears the adapter.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
