/*
 * Button handler that reports 0 to the dialog's callback, ignoring any picker, then closes the
 * dialog.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;

class ZeroValueListener implements View.OnClickListener{
    final NumberPickerDialog dialog;

    ZeroValueListener(NumberPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.callback.setValue(0.0F);
        dialog.dismiss();
    }

}
