/*
 * Cancel-button handler: tells the fragment's callback, if one is set, to clear, then always
 * dismisses the fragment.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{

    final SettingsDialogFragment fragment;


    CancelClickListener(SettingsDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(fragment.callback != null)
            fragment.callback.onClear();
        fragment.dismiss();
    }
}
