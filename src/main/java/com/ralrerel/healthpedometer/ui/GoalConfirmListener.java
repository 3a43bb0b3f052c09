/*
 * OK-button handler for the step goal dialog: joins the thousands and remainder pickers into one
 * value, hands it to the fragment's callback if set, then dismisses the fragment.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

class GoalConfirmListener implements DialogInterface.OnClickListener {

    final SettingsDialogFragment fragment;
    private final NumberPicker thousandsPicker;
    private final NumberPicker remainderPicker;

    GoalConfirmListener(SettingsDialogFragment fragment, NumberPicker thousandsPicker, NumberPicker remainderPicker)
    {
        this.fragment = fragment;
        this.thousandsPicker = thousandsPicker;
        this.remainderPicker = remainderPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(fragment.callback != null)
        {
            thousandsPicker.clearFocus();
            remainderPicker.clearFocus();
            // Focus is cleared first so typed values are committed; thousands 8 with remainder 500
            // gives 8500.0.
            fragment.callback.onValueSelected((float)(1000 * thousandsPicker.getValue() + remainderPicker.getValue()));
        }
        fragment.dismiss();
    }
}
