// Stand-in for the weather SDK's saved place: its id, name, position and last forecast.
package com.jndwork.weathersdk.models;

import com.jndwork.weathersdk.models.weather.WeatherEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Address {
    private long id;
    private String addressName;
    private double latitude;
    private double longitude;
    private JSONObject forecast;

    public Address(String addressName, double latitude, double longitude) {
        this.addressName = addressName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static Address fromJson(JSONObject json) {
        Address address = new Address(json.optString("name"), json.optDouble("latitude"), json.optDouble("longitude"));
        address.id = json.optLong("id");
        address.forecast = json.optJSONObject("forecast");
        return address;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("id", id).put("name", addressName).put("latitude", latitude)
                    .put("longitude", longitude).putOpt("forecast", forecast);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddressName() {
        return addressName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The service's forecast for this place, as it answered it. */
    public void setForecast(JSONObject forecast) {
        this.forecast = forecast;
    }

    public WeatherEntity getWeatherEntity() {
        return forecast == null ? null : new WeatherEntity(forecast, false);
    }
}
