// Stand-in for the weather SDK's forecast of a place, read from the service's JSON.
package com.jndwork.weathersdk.models.weather;

import org.json.JSONObject;

public class WeatherEntity {
    private final JSONObject json;
    private final boolean hourlyByTime;

    public WeatherEntity(JSONObject json, boolean hourlyByTime) {
        this.json = json;
        this.hourlyByTime = hourlyByTime;
    }

    public String getTimezone() {
        return json.optString("timezone", "UTC");
    }

    public Currently getCurrently() {
        JSONObject currently = json.optJSONObject("currently");
        return currently == null ? null : new Currently(currently);
    }

    public Hourly getHourly() {
        JSONObject hourly = json.optJSONObject("hourly");
        return hourly == null ? null : new Hourly(hourly, getTimezone());
    }

    public Daily getDaily() {
        JSONObject daily = json.optJSONObject("daily");
        return daily == null ? null : new Daily(daily, getTimezone());
    }

    /** True for the hours of one chosen day, false for a place's whole forecast. */
    public boolean getIsHourlyByTime() {
        return hourlyByTime;
    }
}
