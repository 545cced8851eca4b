/*
 * Holder shared by the hourly and daily column adapters: it looks up its four views once when
 * created, and each subclass's bind passes its text and icon to show.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;

import weather.forecast.radar.meteo.weadile.R;

/**
 * A column of the Now tab's strips: a title, an icon, a value and a note.
 */
abstract class ColumnViewHolder extends BaseViewHolder {
    private final TextView title;
    private final ImageView icon;
    private final TextView value;
    private final TextView note;

    /**
     * The views are found once per holder and reused every time a recycled holder is bound again.
     */
    ColumnViewHolder(Context context, View itemView, BaseRecyclerAdapter.BaseView listener, BaseRecyclerAdapter adapter) {
        super(context, itemView, listener, adapter);
        title = itemView.findViewById(R.id.tv_column_title);
        icon = itemView.findViewById(R.id.iv_column_icon);
        value = itemView.findViewById(R.id.tv_column_value);
        note = itemView.findViewById(R.id.tv_column_note);
    }

    /**
     * All four fields are set on each call, so a recycled holder keeps nothing from its previous
     * item.
     */
    void show(String titleText, int iconRes, String valueText, String noteText) {
        title.setText(titleText);
        icon.setImageResource(iconRes);
        value.setText(valueText);
        note.setText(noteText);
    }
}
