package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

class SinglePickerListener implements View.OnClickListener{

    private final NumberPicker picker;
    final NumberPickerDialog dialog;
    SinglePickerListener(NumberPickerDialog dialog2, NumberPicker numberpicker) {
        dialog = dialog2;
        picker = numberpicker;
    }

    @Override
    public void onClick(View view)
    {
        picker.clearFocus();
        if(dialog.callback != null)
            dialog.callback.setValue(Float.valueOf(picker.getValue()).floatValue());
        dialog.dismiss();
    }
}
