// Stand-in for the weather SDK's place search by name: the service's search?name= answer, as places
// that are not saved yet.
package com.jndwork.weathersdk.service.request;

import android.content.Context;
import android.net.Uri;

import com.jndwork.weathersdk.models.Address;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchRequest extends WeatherRequest {
    public interface Callback {
        void onResult(List<Address> places);

        void onFailure(String errorMessage);
    }

    private final Callback callback;

    public SearchRequest(Context context, Callback callback) {
        this.callback = callback;
    }

    public void execute(String name) {
        List<Address> places = new ArrayList<>();
        get("search?name=" + Uri.encode(name), body -> {
            JSONArray found = new JSONArray(body);
            for (int index = 0; index < found.length(); index++) {
                places.add(Address.fromJson(found.getJSONObject(index)));
            }
            return "OK";
        }, (message, error) -> {
            if (error == null) callback.onResult(places);
            else callback.onFailure(error);
        });
    }
}
