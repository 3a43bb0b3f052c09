package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class SinglePickerConfirmListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;
    private final NumberPicker picker;

    SinglePickerConfirmListener(SettingsDialogFragment ouerClass, NumberPicker picker) {
        this.dialog = ouerClass;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (dialog.callback != null) {
            picker.clearFocus();
            dialog.callback.onValueSelected(
                    Float.valueOf(picker.getValue()));
        }
        dialog.dismiss();
    }
}
