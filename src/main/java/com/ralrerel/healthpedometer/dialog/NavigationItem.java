/*
 * Holds one navigation entry: its id, its string resources for the title, the dropdown and the
 * label, and the enabled and visible flags that the controller uses to filter entries.
 */
package com.ralrerel.healthpedometer.dialog;

class NavigationItem
{
  public int id;
  public boolean enabled;
  public int titleRes;
  public int dropdownRes;
  public int labelRes;
  public boolean visible;

  /**
   * The title resource is also used as the dropdown resource.
   */
  public NavigationItem(int id, boolean active, boolean enabled, int titleRes, int labelRes)
  {
    this(id, active, enabled, titleRes, titleRes, labelRes);
  }

  /**
   * The value passed as active becomes the enabled field, the parameter named enabled is not
   * stored, and visible always starts as true.
   */
  public NavigationItem(int id, boolean active, boolean enabled, int titleRes, int dropdownRes, int labelRes)
  {
    this.id = id;
    this.enabled = active;
    this.titleRes = titleRes;
    this.dropdownRes = dropdownRes;
    this.labelRes = labelRes;
    this.visible = true;
  }
}
