/*
 * Handles the settings dialog's clear button: tells the dialog's callback to clear if one is set,
 * then always dismisses the dialog.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class ClearClickListener implements DialogInterface.OnClickListener {
    final SettingsDialogFragment dialog;

    ClearClickListener(SettingsDialogFragment fragment) {
        this.dialog = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.callback != null) {
            dialog.callback.onClear();
        }
        dialog.dismiss();
    }
}
