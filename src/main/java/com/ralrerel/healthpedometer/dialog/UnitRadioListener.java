/*
 * Keeps the dialog's unit field in step with the radio group while the unit dialog is open, so
 * that UnitOkListener reports the latest choice.
 */
package com.ralrerel.healthpedometer.dialog;

import android.widget.RadioGroup;

import com.eunse.youyangjibu.R;

class UnitRadioListener
  implements RadioGroup.OnCheckedChangeListener
{
  final NumberPickerDialog dialog;

  UnitRadioListener(NumberPickerDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // The mile button sets 1 and the metric button sets 0, and any other id leaves the unit
    // unchanged.
    switch (checkedId)
    {
    default:
      break;
    case R.id.mile_btn:
    	this.dialog.unit = 1;
      break;
    case R.id.metric_btn:
    	this.dialog.unit = 0;

    }
  }
}
