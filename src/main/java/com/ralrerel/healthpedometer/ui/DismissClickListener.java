package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final SettingsDialogFragment fragment;
    DismissClickListener(SettingsDialogFragment settingsdialogfragment)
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
