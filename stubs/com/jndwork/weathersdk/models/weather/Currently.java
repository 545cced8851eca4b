// Stand-in for the weather SDK's current conditions.
package com.jndwork.weathersdk.models.weather;

import org.json.JSONObject;

public class Currently extends DataPoint {
    public Currently(JSONObject json) {
        super(json);
    }

    public double getTemperature() {
        return json.optDouble("temperature", 0);
    }

    public double getApparentTemperature() {
        return json.optDouble("apparentTemperature", 0);
    }
}
