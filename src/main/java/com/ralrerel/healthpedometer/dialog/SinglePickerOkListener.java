package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

class SinglePickerOkListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;
  private final NumberPicker npHour;

  SinglePickerOkListener(NumberPickerDialog dialog, NumberPicker picker)
  {
    this.dialog = dialog;
    this.npHour = picker;
  }

  @Override
  public void onClick(View view)
  {
    if (this.dialog.callback != null)
    {
      this.npHour.clearFocus();
      float hour=0;
      hour=Float.valueOf(this.npHour.getValue()).floatValue();
      this.dialog.callback.setValue(hour);
    }
    this.dialog.dismiss();
  }
}
