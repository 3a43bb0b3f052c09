/*
 * Handles the cancel button of NumberPickerDialog; in modes 3, 4, 5 and 12 it first calls the
 * callback's clear when a callback is set, and then it always dismisses.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;

class CancelClickListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;

  CancelClickListener(NumberPickerDialog dialog)
{
    this.dialog = dialog;
}

  @Override
  public void onClick(View view)
  {
    if (((this.dialog.mode == 3) || (this.dialog.mode == 4) || (this.dialog.mode == 5) || (this.dialog.mode == 12)) && (this.dialog.callback != null))
      this.dialog.callback.clear();
    this.dialog.dismiss();
  }
}
