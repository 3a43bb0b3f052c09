package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.Logger;

class TwoPickerOkListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;
  private final NumberPicker npHour;
  private final NumberPicker npMinute;

  TwoPickerOkListener(NumberPickerDialog dialog, NumberPicker firstPicker, NumberPicker secondPicker)
  {
    this.dialog = dialog;
    this.npHour = firstPicker;
    this.npMinute = secondPicker;
  }

  @Override
  public void onClick(View view)
  {
    this.npHour.clearFocus();
    this.npMinute.clearFocus();
    if (this.dialog.callback != null)
      if (this.dialog.mode == 3)
      {
        if (PedometerPreferences.isMetric())
        {
          String str = "" + this.npHour.getValue() + "." + this.npMinute.getValue();
          this.dialog.callback.setValue(Float.valueOf(str).floatValue());
        }
        else
        {
          int value_int = this.npHour.getValue() * 12 + this.npMinute.getValue();
          this.dialog.callback.setValue(Float.valueOf(value_int).floatValue()); 
        }
      }
      else
      {
        String strValue = "" + this.npHour.getValue() + "." + this.npMinute.getValue();
        Logger.debug(new Object[] { "value:" + strValue });
        this.dialog.callback.setValue(Float.valueOf(strValue).floatValue());
      }
    this.dialog.dismiss();
  }
}
