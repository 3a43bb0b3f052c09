package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;

    DismissClickListener2(SettingsDialogFragment outerClass) {
        this.dialog = outerClass;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (dialog.callback != null) {
            dialog.callback.onClear();
        }
        dialog.dismiss();
    }
}
