/*
 * Handles OK for the two-picker height and weight modes by joining the two picker values into one
 * float and passing it to the dialog's callback when one is set. The dialog is dismissed whether
 * or not a callback exists.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.Logger;

class TwoPickerOkListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;
  private final NumberPicker firstPicker;
  private final NumberPicker secondPicker;

  TwoPickerOkListener(NumberPickerDialog dialog, NumberPicker firstPicker, NumberPicker secondPicker)
  {
    this.dialog = dialog;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }

  @Override
  public void onClick(View view)
  {
    this.firstPicker.clearFocus();
    this.secondPicker.clearFocus();
    if (this.dialog.callback != null)
      if (this.dialog.mode == 3)
      {
        if (PedometerPreferences.isMetric())
        {
          // Metric height is joined as whole part "." tenth, for example 172 and 5 give "172.5",
          // which parses to 172.5 cm; the second picker stops at 9, so this is always one decimal
          // digit.
          String heightValue = "" + this.firstPicker.getValue() + "." + this.secondPicker.getValue();
          this.dialog.callback.setValue(Float.valueOf(heightValue).floatValue());
        }
        else
        {
          // Imperial height is sent as total inches, for example 5 feet and 10 inches give 5 * 12
          // + 10 = 70.
          int totalInches = this.firstPicker.getValue() * 12 + this.secondPicker.getValue();
          this.dialog.callback.setValue(Float.valueOf(totalInches).floatValue()); 
        }
      }
      else
      {
        // Every other mode, in practice weight, is joined the same way as metric height, for
        // example 65 and 3 give 65.3.
        String strValue = "" + this.firstPicker.getValue() + "." + this.secondPicker.getValue();
        Logger.debug(new Object[] { "value:" + strValue });
        this.dialog.callback.setValue(Float.valueOf(strValue).floatValue());
      }
    this.dialog.dismiss();
  }
}
