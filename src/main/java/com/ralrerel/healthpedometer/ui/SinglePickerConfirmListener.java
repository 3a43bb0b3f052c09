/*
 * Confirm handler for a one-picker dialog: it commits the picker's edit, passes its integer value
 * to the callback as a float and dismisses the dialog.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class SinglePickerConfirmListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;
    private final NumberPicker picker;

    SinglePickerConfirmListener(SettingsDialogFragment fragment, NumberPicker picker) {
        this.dialog = fragment;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.callback != null) {
            picker.clearFocus();
            dialog.callback.onValueSelected(
                    Float.valueOf(picker.getValue()));
        }
        // Dismissal happens even when no callback is set.
        dialog.dismiss();
    }
}
