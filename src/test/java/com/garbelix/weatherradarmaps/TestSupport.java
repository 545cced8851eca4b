/*
 * Helpers shared by the Robolectric tests. startService points the WeatherSdk singleton at a fresh
 * service and must run before saveSamplePlace, which writes through that SDK's data source. idle
 * and waitFor drain the main looper. host attaches a fragment to a bare activity and drains the
 * looper once, so the fragment's views exist when host returns.
 */
package com.garbelix.weatherradarmaps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import weatherservice.WeatherService;

/** Shared steps of the tests: the weather service on loopback, the sample place, waiting. */
public class TestSupport {
    public static final File SAMPLE = new File("stubs/weatherservice/sample");

    /** Starts the weather service on a free loopback port and points the SDK at it. */
    public static WeatherService startService() throws Exception {
        WeatherService service = new WeatherService(SAMPLE, 0);
        WeatherSdk.getInstance().init(RuntimeEnvironment.getApplication(), service.baseUrl());
        return service;
    }

    /** Saves the sample place with its forecast and returns it as stored. */
    public static Address saveSamplePlace() throws Exception {
        Address address = new Address("Springfield", 39.7817, -89.6501);
        // The forecast is read from springfield.json in the sample folder and attached before
        // saving, so tests start with a forecast and no fetch.
        address.setForecast(new JSONObject(new String(Files.readAllBytes(new File(SAMPLE, "springfield.json").toPath()))));
        long id = WeatherSdk.getInstance().getDataSource().addAddress(address);
        // Reading the place back by the returned id gives it as the store holds it, with its
        // assigned id.
        return WeatherSdk.getInstance().getDataSource().getAddress(id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for answers that come from another thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of a 10 ms sleep and a looper drain, which is about five seconds
        // plus the time the drains take.
        for (int tries = 0; tries < 500 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more after the loop, so a condition that became true on
        // the last drain still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Shows the fragment in a plain support activity. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // android.R.id.content is the activity's own content frame, so no layout file is needed.
        // commit runs later, which is why the looper is drained before returning.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, null).commit();
        idle();
        return activity;
    }
}
