// Stand-in for the weather SDK's forecast for one day; it travels in a Bundle as its JSON.
package com.jndwork.weathersdk.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DataDay extends DataPoint implements Parcelable {
    public DataDay(JSONObject json) {
        super(json);
    }

    public double getMoonPhase() {
        return json.optDouble("moonPhase", 0);
    }

    public double getTemperatureMax() {
        return json.optDouble("temperatureMax", 0);
    }

    public double getTemperatureMin() {
        return json.optDouble("temperatureMin", 0);
    }

    public double getApparentTemperatureMax() {
        return json.optDouble("apparentTemperatureMax", 0);
    }

    public long getSunriseTime() {
        return json.optLong("sunriseTime");
    }

    public long getSunsetTime() {
        return json.optLong("sunsetTime");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public static final Creator<DataDay> CREATOR = new Creator<DataDay>() {
        @Override
        public DataDay createFromParcel(Parcel source) {
            try {
                return new DataDay(new JSONObject(source.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public DataDay[] newArray(int size) {
            return new DataDay[size];
        }
    };
}
