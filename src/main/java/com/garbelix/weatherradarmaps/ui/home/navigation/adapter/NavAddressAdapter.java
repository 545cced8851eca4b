/*
 * Binds saved places to drawer rows. Each row's root view is a TextView that shows the place's
 * name, and the base adapter passes the BaseView on to each holder.
 */
package com.garbelix.weatherradarmaps.ui.home.navigation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;
import com.jndwork.weathersdk.models.Address;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * A row per saved place, by name; a tap is reported to the BaseView.
 */
public class NavAddressAdapter extends BaseRecyclerAdapter<Address> {
    public NavAddressAdapter(Context context, List<Address> items, BaseView baseView) {
        super(context, items, baseView);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_address_select;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root is cast to TextView, so item_address_select must keep a TextView
        // as its root.
        return new BaseViewHolder(context, inflate(parent, viewType), baseView, this) {
            @Override
            public void bind(Object item) {
                ((TextView) itemView).setText(((Address) item).getAddressName());
            }
        };
    }
}
