/*
 * Activity that lists saved addresses and swaps in search results from SearchRequest. The
 * showingMatches flag records which list is on screen and decides what a tap does. A saved place
 * returns its id at once; a found place is first added to the data source and fetched with
 * ForecastRequest, and only a successful fetch returns. The result always goes through finishWith.
 */
package com.garbelix.weatherradarmaps.ui.locations.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.home.navigation.adapter.NavAddressAdapter;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.service.callback.WeatherRequestCallback;
import com.jndwork.weathersdk.service.request.ForecastRequest;
import com.jndwork.weathersdk.service.request.SearchRequest;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * The saved places, and a search for new ones by name. Picking a saved place, or a found one once it
 * is saved with its forecast, returns it as ADDRESS_ID.
 */
public class ManagerLocationsActivity extends AppCompatActivity implements BaseRecyclerAdapter.BaseView {
    private NavAddressAdapter adapter;
    private TextView message;
    /**
     * True while the adapter holds search results rather than saved addresses.
     */
    private boolean showingMatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);
        message = findViewById(R.id.tv_locations_message);
        RecyclerView list = findViewById(R.id.rv_locations);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The first list is the saved addresses from the SDK's data source.
        adapter = new NavAddressAdapter(this, WeatherSdk.getInstance().getDataSource().getAddresses(), this);
        list.setAdapter(adapter);
        EditText name = findViewById(R.id.et_location_name);
        // The typed name is trimmed before it is sent to the search.
        findViewById(R.id.btn_search_location).setOnClickListener(view -> search(name.getText().toString().trim()));
    }

    private void search(String name) {
        new SearchRequest(this, new SearchRequest.Callback() {
            @Override
            public void onResult(List<Address> places) {
                // No results puts the saved list back and shows a message with the searched name,
                // so a tap then returns a saved place.
                showingMatches = !places.isEmpty();
                adapter.setItems(showingMatches ? places : WeatherSdk.getInstance().getDataSource().getAddresses());
                message.setText(showingMatches ? "" : getString(R.string.msg_no_place_found, name));
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the list and the flag stay as they were; only the message changes.
                message.setText(getString(R.string.msg_no_place_found, name));
            }
        }).execute(name);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes whichever list the adapter holds now.
        Address address = adapter.getItems().get(position);
        if (!showingMatches) {
            finishWith(address.getId());
            return;
        }
        // The found place is stored first, then its forecast is fetched; the id passed on is the
        // one the callback reports.
        WeatherSdk.getInstance().getDataSource().addAddress(address);
        new ForecastRequest(this, new WeatherRequestCallback() {
            @Override
            public void onSuccess(String result, long addressId) {
                finishWith(addressId);
            }

            @Override
            public void onFailure(String errorMessage, long addressId) {
                // The screen stays open on failure so the user can try again.
                message.setText(R.string.network_not_found);
            }
        }).execute(address);
    }

    private void finishWith(long addressId) {
        // Callers read the chosen place from the long extra ADDRESS_ID.
        setResult(RESULT_OK, new Intent().putExtra("ADDRESS_ID", addressId));
        finish();
    }
}
