package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class ZeroClickListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;

    ZeroClickListener(SettingsDialogFragment outerClass) {
        this.dialog = outerClass;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (dialog.callback != null) {
            dialog.callback.onValueSelected(0.0f);
        }
        dialog.dismiss();
    }
}
