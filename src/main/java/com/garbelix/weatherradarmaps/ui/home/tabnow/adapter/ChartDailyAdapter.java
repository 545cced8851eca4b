/*
 * Draws each BarChartItem as a vertical bar whose offset and length are scaled so every day shares
 * one temperature axis. All values come from the item itself.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.models.BarChartItem;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * A bar per day from its lowest to its highest temperature, placed within the week's range.
 */
public class ChartDailyAdapter extends BaseRecyclerAdapter<BarChartItem> {
    /**
     * Height in dp that the full week range spans; it is converted to pixels with the screen
     * density.
     */
    private static final int BAR_AREA_DP = 80;

    public ChartDailyAdapter(Context context, List<BarChartItem> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_chart_bar;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(context, inflate(parent, viewType), null, this) {
            @Override
            public void bind(Object item) {
                BarChartItem bar = (BarChartItem) item;
                float density = itemView.getResources().getDisplayMetrics().density;
                // Example: a week range from 50 to 80 at density 2 gives 160 px / 30 = 5.33 px per
                // degree. Math.max(1, ...) keeps a zero-width range from dividing by zero.
                float perDegree = BAR_AREA_DP * density / Math.max(1, bar.rangeMax - bar.rangeMin);
                View barView = itemView.findViewById(R.id.v_bar);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) barView.getLayoutParams();
                // The gap above the bar is the distance from the week's maximum down to this day's
                // maximum: with a day maximum of 75, that is 5 * 5.33, rounded to 27 px.
                params.topMargin = Math.round((bar.rangeMax - bar.max) * perDegree);
                // A day from 60 to 75 gets 15 * 5.33 = 80 px; a day whose min equals its max still
                // gets a 1 px line.
                params.height = Math.max(1, Math.round((bar.max - bar.min) * perDegree));
                barView.setLayoutParams(params);
                ((TextView) itemView.findViewById(R.id.tv_bar_max)).setText(bar.max + "°");
                ((TextView) itemView.findViewById(R.id.tv_bar_min)).setText(bar.min + "°");
            }
        };
    }
}
