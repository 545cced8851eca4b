/*
 * Holds a widget type code, its label and a preview drawable id, with no behaviour of its own.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

class WidgetInfo {
    int widgetType;
    String label;
    int previewRes;

    WidgetInfo(int widgetType, String label, int previewRes) {
        this.widgetType = widgetType;
        this.previewRes = previewRes;
        this.label = label;
    }
}
