/*
 * Boots the app under Robolectric with native graphics. It starts the local weather service on the
 * sample data and, if the store is empty, saves one place with its forecast. It then launches the
 * activity the manifest marks as launcher, lays out its window at 1080×1920, prints every visible
 * text and saves a PNG of the screen. The SDK has to point at the service before the forecast
 * request is made. The main looper is drained after both the request and the launch, so callbacks
 * and posted work have run before the window is measured.
 */
package com.garbelix.weatherradarmaps.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.service.callback.WeatherRequestCallback;
import com.jndwork.weathersdk.service.request.ForecastRequest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import weatherservice.WeatherService;

/**
 * The app's start under Robolectric: the weather service stand-in serves the sample place, which is
 * saved with its forecast, then the activity the manifest names as launcher opens as a user opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppBoot {
    @Test
    public void boot() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Port 0 leaves the choice of port to the service, and baseUrl reports the one it ended up
        // with.
        WeatherService service = new WeatherService(new File("stubs/weatherservice/sample"), 0);
        WeatherSdk.getInstance().init(context, service.baseUrl());
        // Seeding only when no place is stored means a rerun on an existing database does not add
        // a second copy.
        if (WeatherSdk.getInstance().getDataSource().getAddresses().isEmpty()) {
            Address place = new Address("Springfield", 39.7817, -89.6501);
            WeatherSdk.getInstance().getDataSource().addAddress(place);
            // A one-element array lets the anonymous callback set a flag that this method can
            // read, because captured locals must be effectively final.
            boolean[] done = {false};
            new ForecastRequest(context, new WeatherRequestCallback() {
                @Override
                public void onSuccess(String message, long addressId) {
                    done[0] = true;
                }

                @Override
                public void onFailure(String errorMessage, long addressId) {
                    // A failed fetch shows up as an exception instead of a silent wait.
                    throw new IllegalStateException(errorMessage);
                }
            }).execute(place);
            // Polls up to 500 times with 10 ms sleeps, about five seconds, and drains the main
            // looper each time so the callback posted there can run. If the flag is never set, the
            // boot carries on without waiting any longer.
            for (int tries = 0; tries < 500 && !done[0]; tries++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Several idle passes give work posted during earlier passes a chance to run.
        for (int turn = 0; turn < 5; turn++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // An exact 1080×1920 measure followed by layout gives every view real bounds before the
        // window is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + launcher.getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // AppLauncher sets screenshot.file. When boot runs on its own, the path falls back to
        // screen.png in the working directory.
        String file = System.getProperty("screenshot.file", "screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        service.stop();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                printTexts(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
