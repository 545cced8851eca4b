// Stand-in for the weather SDK: the values that current, hourly and daily data points share, read
// from the service's JSON in its units (°F, mph, inches per hour, hPa, fractions, Unix seconds).
package com.jndwork.weathersdk.models.weather;

import org.json.JSONObject;

abstract class DataPoint {
    final JSONObject json;
    /** The place's zone, from the forecast this point was read from. */
    String timezone = "UTC";

    DataPoint(JSONObject json) {
        this.json = json;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getTime() {
        return json.optLong("time");
    }

    public String getSummary() {
        return json.optString("summary");
    }

    public String getIcon() {
        return json.optString("icon");
    }

    public String getPrecipType() {
        return json.optString("precipType", null);
    }

    public double getPrecipProbability() {
        return json.optDouble("precipProbability", 0);
    }

    public double getPrecipIntensity() {
        return json.optDouble("precipIntensity", 0);
    }

    public double getDewPoint() {
        return json.optDouble("dewPoint", 0);
    }

    public double getHumidity() {
        return json.optDouble("humidity", 0);
    }

    public double getPressure() {
        return json.optDouble("pressure", 0);
    }

    public double getWindSpeed() {
        return json.optDouble("windSpeed", 0);
    }

    public double getWindBearing() {
        return json.optDouble("windBearing", 0);
    }

    public double getCloudCover() {
        return json.optDouble("cloudCover", 0);
    }

    public double getUvIndex() {
        return json.optDouble("uvIndex", 0);
    }

    public double getOzone() {
        return json.optDouble("ozone", 0);
    }
}
