/*
 * Single-choice handler for the unit dialog: reports the tapped index to the fragment's callback,
 * if set, and closes the dialog right away.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class UnitChoiceListener implements DialogInterface.OnClickListener {

    final SettingsDialogFragment fragment;
    UnitChoiceListener(SettingsDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(fragment.callback != null)
            fragment.callback.onIntValueSelected(which);
        dialog.dismiss();
    }
}
