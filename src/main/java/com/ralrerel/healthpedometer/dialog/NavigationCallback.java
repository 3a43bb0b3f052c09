/*
 * Callback that receives the id of the chosen navigation entry.
 */
package com.ralrerel.healthpedometer.dialog;

public abstract interface NavigationCallback
{
  public abstract void onItemSelected(int id);
}
