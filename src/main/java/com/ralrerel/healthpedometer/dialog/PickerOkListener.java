/*
 * Handles OK for the single-picker modes by sending the picker's value, as a float, to the
 * dialog's callback when one is set, and then dismissing the dialog.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.widget.NumberPicker;

class PickerOkListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;
  private final NumberPicker picker;

  PickerOkListener(NumberPickerDialog dialog, NumberPicker picker)
  {
    this.dialog = dialog;
    this.picker = picker;
  }

  @Override
  public void onClick(View view)
  {
    if (this.dialog.callback != null)
    {
      // Clearing focus commits any number typed into the picker's text field before getValue reads
      // it.
      this.picker.clearFocus();
      this.dialog.callback.setValue(Float.valueOf(this.picker.getValue()).floatValue());
    }
    this.dialog.dismiss();
  }
}
