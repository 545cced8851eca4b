// Stand-in for the weather SDK (com.jndwork.weathersdk), which no registry serves: the entry point
// that holds the weather service's base URL and the data source of saved places.
package com.jndwork.weathersdk;

import android.content.Context;

public class WeatherSdk {
    private static final WeatherSdk INSTANCE = new WeatherSdk();
    private DataSource dataSource;
    private String baseUrl;

    public static WeatherSdk getInstance() {
        return INSTANCE;
    }

    /** baseUrl is the weather service's address, ending in a slash. */
    public void init(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        dataSource = new DataSource(context.getApplicationContext());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}
