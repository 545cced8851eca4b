/*
 * Carries a step's description text and drawable id between fragments as a Parcelable, written and
 * read in the same order.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetGuideStep implements Parcelable {
    String description;
    int iconRes;

    WidgetGuideStep(String description, int iconRes) {
        this.description = description;
        this.iconRes = iconRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string then int; the Parcel constructor must read in this same order or the
        // fields get the wrong values.
        dest.writeString(this.description);
        dest.writeInt(this.iconRes);
    }

    /**
     * Bundle.getParcelable uses this to rebuild the step.
     */
    public static final Parcelable.Creator<WidgetGuideStep> CREATOR = new Parcelable.Creator<WidgetGuideStep>() {
        public WidgetGuideStep createFromParcel(Parcel source) {
            return new WidgetGuideStep(source);
        }

        public WidgetGuideStep[] newArray(int size) {
            return new WidgetGuideStep[size];
        }
    };

    private WidgetGuideStep(Parcel in) {
        this.description = in.readString();
        this.iconRes = in.readInt();
    }
}
