/*
 * Confirm-button handler that combines a thousands picker and a remainder picker into one value,
 * reports it to the dialog's callback and closes the dialog.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

class PickerConfirmListener implements View.OnClickListener{
    final NumberPickerDialog dialog;
    private final NumberPicker thousandsPicker;
    private final NumberPicker remainderPicker;

    PickerConfirmListener(NumberPickerDialog dialog, NumberPicker thousandsPicker, NumberPicker remainderPicker)
    {
        this.dialog = dialog;
        this.thousandsPicker = thousandsPicker;
        this.remainderPicker = remainderPicker;
    }

    @Override
    public void onClick(View view)
    {
        if(dialog.callback != null)
        {
            // Clearing focus first makes each picker commit a value typed into its text field
            // before it is read.
            thousandsPicker.clearFocus();
            remainderPicker.clearFocus();
            // Thousands 12 and remainder 345 give 12345.0.
            dialog.callback.setValue((float)(1000 * thousandsPicker.getValue() + remainderPicker.getValue()));
        }
        dialog.dismiss();
    }
}
