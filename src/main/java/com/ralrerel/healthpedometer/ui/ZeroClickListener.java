/*
 * Handles a dialog button that sets the value to zero: passes 0.0 to the callback if one is
 * present, then always dismisses the dialog.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class ZeroClickListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;

    ZeroClickListener(SettingsDialogFragment fragment) {
        this.dialog = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.callback != null) {
            dialog.callback.onValueSelected(0.0f);
        }
        dialog.dismiss();
    }
}
