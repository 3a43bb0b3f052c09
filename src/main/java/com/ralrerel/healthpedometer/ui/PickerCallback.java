/*
 * Receives dialog results: a clear request, a float value or an int value.
 */
package com.ralrerel.healthpedometer.ui;

public interface PickerCallback {
    void onClear();

    void onValueSelected(float value);

    void onIntValueSelected(int intValue);
}
