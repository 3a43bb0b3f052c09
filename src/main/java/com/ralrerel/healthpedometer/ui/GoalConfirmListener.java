package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class GoalConfirmListener implements DialogInterface.OnClickListener {

    final SettingsDialogFragment fragment;
    private final NumberPicker thousandsPicker;
    private final NumberPicker remainderPicker;

    GoalConfirmListener(SettingsDialogFragment settingsdialogfragment, NumberPicker numberpicker, NumberPicker numberpicker1)
    {
        fragment = settingsdialogfragment;
        thousandsPicker = numberpicker;
        remainderPicker = numberpicker1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(fragment.callback != null)
        {
            thousandsPicker.clearFocus();
            remainderPicker.clearFocus();
            fragment.callback.onValueSelected((float)(1000 * thousandsPicker.getValue() + remainderPicker.getValue()));
        }
        fragment.dismiss();
    }
}
