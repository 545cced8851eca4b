/*
 * Declares the two interfaces that link the hourly tab's presenter and view: the presenter
 * receives an Address, and the view receives the hour list with a style code, a moon phase and a
 * timezone.
 */
package com.garbelix.weatherradarmaps.ui.home.tabhourly;

import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseDataView;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseView;

import java.util.List;

public interface HourlyContract {

    interface Presenter extends BaseView {
        void updateAddress(Address address);
    }

    interface View2 extends BaseDataView {
        void showHourlyData(List<DataHour> hourlyEntities, int style);
        void showMoonPhase(double moonPhase);
        void showTimezone(String timezone);
    }
}
