/*
 * Builds one clickable text row per radar type from RadarUtils and stacks them vertically on a
 * white background. Each row's click both saves the type in AppSettings and notifies the listener.
 */
package com.garbelix.weatherradarmaps.ui.radar.menu;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.radar.RadarType;
import com.garbelix.weatherradarmaps.ui.radar.RadarTypeListener;
import com.garbelix.weatherradarmaps.utils.radar.RadarUtils;

/**
 * The drop-down list of radar overlay types. A tap stores the type and reports it to the listener.
 */
public class RadarTypeMenuView extends LinearLayout {
    public RadarTypeMenuView(Context context, RadarTypeListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels; at density 2 that is 24 px on every side of a row.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Rows follow the order RadarUtils returns.
        for (RadarType type : RadarUtils.getRadarTypes(context)) {
            TextView item = new TextView(context);
            item.setText(type.title);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(view -> {
                // The type is stored before the listener runs, so a listener that reads
                // AppSettings already sees the new value.
                AppSettings.getInstance().setRadarType(type.type);
                listener.onRadarTypeSelected(type);
            });
            addView(item);
        }
    }
}
