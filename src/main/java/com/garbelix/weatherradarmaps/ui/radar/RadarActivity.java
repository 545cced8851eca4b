/*
 * Activity that hosts one TabRadarFragment: it adds the fragment in onCreate and hands it a saved
 * Address in onPostCreate, read from the data source by the id in the starting intent.
 * setAddressId can switch places later and updates the result each time.
 */
package com.garbelix.weatherradarmaps.ui.radar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garbelix.weatherradarmaps.ui.home.tabRadar.TabRadarFragment;
import com.jndwork.weathersdk.WeatherSdk;

import weather.forecast.radar.meteo.weadile.R;

/**
 * The radar of the saved place named by the long extra ADDRESS_ID, which it also returns as its
 * result.
 */
public class RadarActivity extends AppCompatActivity {
    private TabRadarFragment radar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        // The cast holds because newInstance is expected to create a TabRadarFragment.
        radar = (TabRadarFragment) TabRadarFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.radar_container, radar, null).commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so the fragment has been created and its
        // add committed before it receives an address. A missing extra reads as 0.
        setAddressId(getIntent().getLongExtra("ADDRESS_ID", 0L));
    }

    /** Shows the radar of another saved place. */
    public void setAddressId(Long addressId) {
        radar.setAddress(WeatherSdk.getInstance().getDataSource().getAddress(addressId));
        // The result is rewritten on each call, so the caller receives the last place shown.
        setResult(RESULT_OK, new Intent().putExtra("ADDRESS_ID", addressId));
    }
}
