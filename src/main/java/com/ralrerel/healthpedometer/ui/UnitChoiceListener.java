package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class UnitChoiceListener implements DialogInterface.OnClickListener {

    final SettingsDialogFragment fragment;
    UnitChoiceListener(SettingsDialogFragment settingsdialogfragment)
    {
        fragment = settingsdialogfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(fragment.callback != null)
            fragment.callback.onIntValueSelected(i);
        dialoginterface.dismiss();
    }
}
