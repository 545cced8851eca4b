// Stand-in for the weather SDK's request for the hours of one day of a saved place: the service's
// forecast/<lat>,<lon>,<time> answer is stored in the data source for that place and day.
package com.jndwork.weathersdk.service.request;

import android.content.Context;

import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.service.callback.WeatherRequestCallback;

import org.json.JSONObject;

public class HourlyByTimeRequest extends WeatherRequest {
    private final WeatherRequestCallback callback;

    public HourlyByTimeRequest(Context context, WeatherRequestCallback callback) {
        this.callback = callback;
    }

    public void execute(double latitude, double longitude, long addressId, long dayTime) {
        get("forecast/" + latitude + "," + longitude + "," + dayTime, body -> {
            WeatherSdk.getInstance().getDataSource().saveWeatherEntity(addressId, dayTime, new JSONObject(body));
            return "OK";
        }, (message, error) -> {
            if (error == null) callback.onSuccess(message, addressId);
            else callback.onFailure(error, addressId);
        });
    }
}
