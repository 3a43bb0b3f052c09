/*
 * Handles the confirm button of a two-picker settings dialog by turning both picker values into
 * one float for the dialog's callback. It then dismisses the dialog whether or not a callback is
 * set.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;

class PickerConfirmListener implements DialogInterface.OnClickListener {

    final SettingsDialogFragment dialog;
    private final NumberPicker primaryPicker;
    private final NumberPicker secondaryPicker;
    private final String pickerType;

    PickerConfirmListener(SettingsDialogFragment fragment,
                                 NumberPicker picker,
                                 NumberPicker secondPicker,
                                 String type) {
        this.dialog = fragment;
        this.primaryPicker = picker;
        this.secondaryPicker = secondPicker;
        this.pickerType = type;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Clearing focus makes each NumberPicker apply any text still being edited, so getValue
        // below returns what the user typed.
        primaryPicker.clearFocus();
        secondaryPicker.clearFocus();

        if (dialog.callback != null) {
            final String value;
            if (pickerType.equals("height")) {
                if (PedometerPreferences.isMetric()) {
                    // The two values are joined as decimal text, so 170 and 5 give 170.5, but 170
                    // and 12 give 170.12.
                    value = new StringBuilder(String.valueOf(primaryPicker.getValue())).append(".").append(secondaryPicker.getValue()).toString();
                    dialog.callback.onValueSelected(Float.valueOf(value));
                } else {
                    int heightInFeet = primaryPicker.getValue();
                    int heightInInches = secondaryPicker.getValue();
                    // Imperial height is sent as total inches: 5 feet and 9 inches give 69.
                    int totalInches = heightInFeet * 12 + heightInInches;
                    dialog.callback.onValueSelected(Float.valueOf(totalInches));
                }
            } else {
                // Every type other than "height" uses the same joined-decimal form as metric
                // height.
                value = new StringBuilder(String.valueOf(primaryPicker.getValue())).append(".").append(secondaryPicker.getValue()).toString();
                Logger.debug("value:" + value);
                dialog.callback.onValueSelected(Float.valueOf(value));
            }
        }
        dialog.dismiss();
    }
}
