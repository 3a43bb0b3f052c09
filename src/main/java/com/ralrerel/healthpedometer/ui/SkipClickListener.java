package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class SkipClickListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;

    SkipClickListener(SettingsDialogFragment outerClass) {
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
