package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class ClearClickListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;

    ClearClickListener(SettingsDialogFragment ouerClass) {
        this.dialog = ouerClass;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (dialog.callback != null) {
            dialog.callback.onClear();
        }
        dialog.dismiss();
    }
}
