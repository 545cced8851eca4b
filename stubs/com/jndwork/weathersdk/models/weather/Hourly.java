// Stand-in for the weather SDK's hourly block: its hours in time order.
package com.jndwork.weathersdk.models.weather;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Hourly {
    private final JSONObject json;
    private final String timezone;

    public Hourly(JSONObject json, String timezone) {
        this.json = json;
        this.timezone = timezone;
    }

    public List<DataHour> getData() {
        List<DataHour> hours = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        for (int index = 0; data != null && index < data.length(); index++) {
            DataHour point = new DataHour(data.optJSONObject(index));
            point.timezone = timezone;
            hours.add(point);
        }
        return hours;
    }
}
