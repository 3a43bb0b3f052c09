/*
 * Handles a tap in the navigation dialog by turning the tapped row's position into a navigation id
 * and passing it to the caller's NavigationCallback.
 */
package com.ralrerel.healthpedometer.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;

class ChoiceClickListener
  implements DialogInterface.OnClickListener
{
  final ActionBarController controller;
  private final NavigationCallback listener;
  private final ArrayList ids;

  ChoiceClickListener(ActionBarController controller, NavigationCallback listener, ArrayList ids)
  {
    this.controller = controller;
    this.listener = listener;
    this.ids = ids;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    // The position is looked up in the ids list that buildTitleList filled in the same order as
    // the titles, so a filtered-out entry never shifts the mapping.
    this.listener.onItemSelected(((Integer)this.ids.get(which)).intValue());
  }
}
