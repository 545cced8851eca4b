// Stand-in for the weather SDK's requests: fetches a JSON answer from the weather service off the
// main thread and hands it, or the error, back on the main thread.
package com.jndwork.weathersdk.service.request;

import android.os.Handler;
import android.os.Looper;

import com.jndwork.weathersdk.WeatherSdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

abstract class WeatherRequest {
    interface Answer {
        /** Runs on the worker thread with the service's answer; returns the text for onSuccess. */
        String store(String body) throws Exception;
    }

    interface Result {
        void done(String message, String error);
    }

    static void get(String path, Answer answer, Result result) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(WeatherSdk.getInstance().getBaseUrl() + path).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    message = answer.store(body.toString(StandardCharsets.UTF_8.name()));
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            String finalMessage = message;
            String finalError = error;
            main.post(() -> result.done(finalMessage, finalError));
        }).start();
    }
}
