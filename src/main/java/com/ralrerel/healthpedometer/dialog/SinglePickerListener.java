/*
 * Confirm-button handler that reports one picker's value as a float to the dialog's callback, then
 * closes the dialog.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

class SinglePickerListener implements View.OnClickListener{

    private final NumberPicker picker;
    final NumberPickerDialog dialog;
    SinglePickerListener(NumberPickerDialog dialog, NumberPicker picker) {
        this.dialog = dialog;
        this.picker = picker;
    }

    @Override
    public void onClick(View view)
    {
        // Clearing focus commits any typed value; the dialog closes even when no callback is set.
        picker.clearFocus();
        if(dialog.callback != null)
            dialog.callback.setValue(Float.valueOf(picker.getValue()).floatValue());
        dialog.dismiss();
    }
}
