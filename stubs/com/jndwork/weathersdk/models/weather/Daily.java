// Stand-in for the weather SDK's daily block: its summary and its days in time order.
package com.jndwork.weathersdk.models.weather;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Daily {
    private final JSONObject json;

    public Daily(JSONObject json) {
        this.json = json;
    }

    public String getSummary() {
        return json.optString("summary");
    }

    public List<DataDay> getData() {
        List<DataDay> days = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        for (int index = 0; data != null && index < data.length(); index++) {
            days.add(new DataDay(data.optJSONObject(index)));
        }
        return days;
    }
}
