package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

class PickerOkListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;
  private final NumberPicker npMinute;

  PickerOkListener(NumberPickerDialog dialog, NumberPicker picker)
  {
    this.dialog = dialog;
    this.npMinute = picker;
  }

  @Override
  public void onClick(View view)
  {
    if (this.dialog.callback != null)
    {
      this.npMinute.clearFocus();
      this.dialog.callback.setValue(Float.valueOf(this.npMinute.getValue()).floatValue());
    }
    this.dialog.dismiss();
  }
}
