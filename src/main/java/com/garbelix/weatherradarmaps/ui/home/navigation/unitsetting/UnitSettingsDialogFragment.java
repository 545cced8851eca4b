/*
 * Shows a dialog with one row for each of six unit settings: temperature, wind speed, pressure,
 * precipitation, time format and date format. Three parallel arrays, indexed by setting number,
 * hold each row's title, choice list and change event. Tapping a row opens a radio list with the
 * stored choice checked. Picking a choice saves it to AppSettings, posts that setting's event on
 * the default EventBus, and updates the row's value text.
 */
package com.garbelix.weatherradarmaps.ui.home.navigation.unitsetting;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.eventbus.EventSettings;
import com.garbelix.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.garbelix.weatherradarmaps.ui.dialog.RadioSelectAdapter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import weather.forecast.radar.meteo.weadile.R;

/**
 * A row per unit setting. A row opens the list of its choices; a choice is saved and announced.
 */
public class UnitSettingsDialogFragment extends DialogFragment {
    /**
     * TITLES, CHOICES and EVENTS are parallel arrays: index 0 to 5 must mean the same setting in
     * all three, and in the switches of current and save.
     */
    private static final int[] TITLES = {R.string.lbl_temperature, R.string.lbl_wind_speed, R.string.lbl_pressure,
            R.string.lbl_precipitation, R.string.lbl_time_format, R.string.lbl_date_format};
    private static final int[] CHOICES = {R.array.unit_temperature, R.array.unit_wind_speed, R.array.unit_pressure,
            R.array.unit_precipitation, R.array.unit_time_format, R.array.unit_date_format};
    private static final EventSettings[] EVENTS = {EventSettings.TEMPERATURE_UNIT_CHANGED, EventSettings.WIND_SPEED_UNIT_CHANGED,
            EventSettings.PRESSURE_FORMAT_CHANGED, EventSettings.PRECIPITATION_FORMAT_CHANGED,
            EventSettings.TIME_FORMAT_CHANGED, EventSettings.DATE_FORMAT_CHANGED};

    public static UnitSettingsDialogFragment newInstance() {
        return new UnitSettingsDialogFragment();
    }

    /**
     * Read from resources on every call, so the lists follow the current locale.
     */
    private List<String> choices(int setting) {
        return Arrays.asList(getContext().getResources().getStringArray(CHOICES[setting]));
    }

    /** The stored value of a setting, as one of its choices. */
    private String current(int setting) {
        AppSettings settings = AppSettings.getInstance();
        switch (setting) {
            case 0:
                // Temperature is stored as a flag: Fahrenheit maps to choice 0, otherwise choice
                // 1.
                return choices(0).get(settings.isFahrenheit() ? 0 : 1);
            case 1:
                // Wind speed, pressure and precipitation are stored as the chosen string itself,
                // so the stored text must match an entry of the array for the row to show it
                // checked.
                return settings.getWindSpeedUnit();
            case 2:
                return settings.getPressureUnit();
            case 3:
                return settings.getPrecipitationUnit();
            case 4:
                // The 12-hour flag maps to choice 0 and the 24-hour format to choice 1, the same
                // order that save uses.
                return choices(4).get(settings.is12HourFormat() ? 0 : 1);
            default:
                // The first date-format choice is passed to getDateFormat for it to use as a
                // default.
                return settings.getDateFormat(choices(5).get(0));
        }
    }

    private void save(int setting, int choice) {
        AppSettings settings = AppSettings.getInstance();
        // Fetched for every setting, although the temperature and time-format cases use only the
        // index.
        String value = choices(setting).get(choice);
        switch (setting) {
            case 0:
                settings.setFahrenheit(choice == 0);
                break;
            case 1:
                settings.setWindSpeedUnit(value);
                break;
            case 2:
                settings.setPressureUnit(value);
                break;
            case 3:
                settings.setPrecipitationUnit(value);
                break;
            case 4:
                settings.set12HourFormat(choice == 0);
                break;
            default:
                settings.setDateFormat(value);
        }
        // Posted after the store is written, so subscribers that read AppSettings on this event
        // see the new value.
        EventBus.getDefault().post(new MessageEventSettings(EVENTS[setting]));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int setting = 0; setting < TITLES.length; setting++) {
            View row = inflater.inflate(R.layout.item_unit_setting, rows, false);
            ((TextView) row.findViewById(R.id.tv_unit_title)).setText(TITLES[setting]);
            TextView value = row.findViewById(R.id.tv_unit_value);
            value.setText(current(setting));
            // A copy of the loop variable, because the click lambda can only capture an
            // effectively final local.
            int index = setting;
            row.setOnClickListener(view -> {
                RadioSelectAdapter adapter = new RadioSelectAdapter(getContext(), choices(index),
                        choices(index).indexOf(current(index)), (dialog, itemView, position, text) -> {
                    save(index, position);
                    // Reads the value back from AppSettings rather than using the tapped text, so
                    // the row shows what was actually stored.
                    value.setText(current(index));
                    return true;
                });
                MaterialDialog dialog = new MaterialDialog.Builder(getContext()).title(TITLES[index]).adapter(adapter).build();
                // The adapter is given its dialog before show, after the builder has created it.
                adapter.setDialog(dialog);
                dialog.show();
            });
            rows.addView(row);
        }
        return rows;
    }
}
