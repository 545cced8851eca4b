// Stand-in for the weather SDK's request callback, called on the main thread.
package com.jndwork.weathersdk.service.callback;

public interface WeatherRequestCallback {
    void onSuccess(String message, long addressId);

    void onFailure(String errorMessage, long addressId);
}
