// Stand-in for the weather SDK's forecast request for a place: the service's forecast/<lat>,<lon>
// answer is stored as that place's forecast in the data source.
package com.jndwork.weathersdk.service.request;

import android.content.Context;

import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.service.callback.WeatherRequestCallback;

import org.json.JSONObject;

public class ForecastRequest extends WeatherRequest {
    private final WeatherRequestCallback callback;

    public ForecastRequest(Context context, WeatherRequestCallback callback) {
        this.callback = callback;
    }

    public void execute(Address address) {
        get("forecast/" + address.getLatitude() + "," + address.getLongitude(), body -> {
            address.setForecast(new JSONObject(body));
            WeatherSdk.getInstance().getDataSource().saveAddress(address);
            return "OK";
        }, (message, error) -> {
            if (error == null) callback.onSuccess(message, address.getId());
            else callback.onFailure(error, address.getId());
        });
    }
}
