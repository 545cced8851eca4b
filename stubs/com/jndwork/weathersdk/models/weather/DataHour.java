// Stand-in for the weather SDK's forecast for one hour: the same values as current conditions.
package com.jndwork.weathersdk.models.weather;

import org.json.JSONObject;

public class DataHour extends Currently {
    public DataHour(JSONObject json) {
        super(json);
    }
}
