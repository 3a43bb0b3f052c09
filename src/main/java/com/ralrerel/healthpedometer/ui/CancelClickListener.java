package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

    final SettingsDialogFragment fragment;


    CancelClickListener(SettingsDialogFragment settingsdialogfragment)
    {
        fragment = settingsdialogfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(fragment.callback != null)
            fragment.callback.onClear();
        fragment.dismiss();
    }
}
