/*
 * Callback that reports a mode change as an index.
 */
package com.ralrerel.healthpedometer.dialog;

public abstract interface ModeListener
{
  public abstract void onModeChanged(int index);
}
