/*
 * Closes the owning NumberPickerDialog when the close button is tapped, without calling the
 * callback.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final NumberPickerDialog dialog;

  DismissClickListener(NumberPickerDialog dialog)
{
    this.dialog = dialog;
}

  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
