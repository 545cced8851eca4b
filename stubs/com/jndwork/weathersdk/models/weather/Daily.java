// Stand-in for the weather SDK's daily block: its summary and its days in time order.
package com.jndwork.weathersdk.models.weather;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Daily {
    private final JSONObject json;
    private final String timezone;

    public Daily(JSONObject json, String timezone) {
        this.json = json;
        this.timezone = timezone;
    }

    public String getSummary() {
        return json.optString("summary");
    }

    public List<DataDay> getData() {
        List<DataDay> days = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        for (int index = 0; data != null && index < data.length(); index++) {
            DataDay point = new DataDay(data.optJSONObject(index));
            point.timezone = timezone;
            days.add(point);
        }
        return days;
    }
}
