// Stand-in for the weather SDK's data source: saved places and the forecasts fetched for them, kept
// as the service's JSON in the app's SharedPreferences so that they survive a restart.
package com.jndwork.weathersdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSource {
    private static final String KEY_ADDRESSES = "addresses";
    private final SharedPreferences preferences;

    DataSource(Context context) {
        preferences = context.getSharedPreferences("weather_sdk", Context.MODE_PRIVATE);
    }

    private JSONArray stored() {
        try {
            return new JSONArray(preferences.getString(KEY_ADDRESSES, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Address> getAddresses() {
        List<Address> addresses = new ArrayList<>();
        JSONArray array = stored();
        for (int index = 0; index < array.length(); index++) {
            addresses.add(Address.fromJson(array.optJSONObject(index)));
        }
        return addresses;
    }

    public Address getAddress(long id) {
        for (Address address : getAddresses()) {
            if (address.getId() == id) return address;
        }
        return null;
    }

    /** Stores a new place under the next free id and returns that id. */
    public long addAddress(Address address) {
        long id = 1;
        for (Address saved : getAddresses()) id = Math.max(id, saved.getId() + 1);
        address.setId(id);
        saveAddress(address);
        return id;
    }

    /** Stores the place, replacing the saved one with the same id. */
    public void saveAddress(Address address) {
        JSONArray array = stored();
        JSONArray updated = new JSONArray();
        for (int index = 0; index < array.length(); index++) {
            if (array.optJSONObject(index).optLong("id") != address.getId()) updated.put(array.optJSONObject(index));
        }
        updated.put(address.toJson());
        preferences.edit().putString(KEY_ADDRESSES, updated.toString()).apply();
    }

    /** Stores the hours the service answered for one day of a saved place. */
    public void saveWeatherEntity(long addressId, long dayTime, JSONObject forecast) {
        preferences.edit().putString("day_" + addressId + "_" + dayTime, forecast.toString()).apply();
    }

    /** The hours stored for that day of that place, or null. */
    public WeatherEntity getWeatherEntity(long addressId, long dayTime) {
        String json = preferences.getString("day_" + addressId + "_" + dayTime, null);
        try {
            return json == null ? null : new WeatherEntity(new JSONObject(json), true);
        } catch (JSONException e) {
            return null;
        }
    }
}
