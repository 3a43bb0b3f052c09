/*
 * Handles OK in the unit dialog by passing the currently chosen unit (0 or 1) to the callback's
 * setChoice and dismissing; the callback must be set before this runs.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;

class UnitOkListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;

  UnitOkListener(NumberPickerDialog dialog)
{
    this.dialog = dialog;
}

  @Override
  public void onClick(View view)
  {
    this.dialog.callback.setChoice(this.dialog.unit);
    this.dialog.dismiss();
  }
}
