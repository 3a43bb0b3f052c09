/*
 * Confirm handler for a two-picker dialog that reports only the first picker's value as a float
 * and then dismisses the dialog.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class PickerPairConfirmListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;
    private final NumberPicker primaryPicker;
    private final NumberPicker secondaryPicker;

    PickerPairConfirmListener(SettingsDialogFragment fragment, NumberPicker picker,
                                     NumberPicker secondaryPicker) {
        this.dialog = fragment;
        this.primaryPicker = picker;
        this.secondaryPicker = secondaryPicker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.callback != null) {
            // Focus is cleared only when a callback exists; the second picker is unfocused so
            // pending edits are applied, but its value is not sent.
            primaryPicker.clearFocus();
            secondaryPicker.clearFocus();
            dialog.callback.onValueSelected(
                    Float.valueOf(primaryPicker.getValue()));
        }
        dialog.dismiss();
    }
}
