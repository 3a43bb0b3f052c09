package com.ralrerel.healthpedometer.ui;

public interface PickerCallback {
    void onClear();

    void onValueSelected(float flValue);

    void onIntValueSelected(int intValue);
}
