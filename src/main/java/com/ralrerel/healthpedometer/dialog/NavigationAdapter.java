/*
 * Supplies the action bar's list-navigation dropdown with one text row per entry in
 * ActionBarController.navItems, with positions and item ids taken from that table.
 */
package com.ralrerel.healthpedometer.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eunse.youyangjibu.R;

class NavigationAdapter extends BaseAdapter
{
  final ActionBarController controller;

  NavigationAdapter(ActionBarController controller)
  {
    this.controller = controller;
  }

  @Override
  public int getCount()
  {
    return ActionBarController.navItems.length;
  }

  @Override
  public Object getItem(int position)
  {
    return ActionBarController.navItems[position];
  }

  @Override
  public long getItemId(int position)
  {
    return ActionBarController.navItems[position].id;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View itemView = convertView;
    // A recycled row is reused; otherwise one is inflated from the controller's LayoutInflater,
    // and its root must be a TextView for the cast below.
    if (itemView == null)
      itemView = this.controller.inflater.inflate(R.layout.action_bar_text, parent, false);
    ((TextView)itemView).setText(ActionBarController.navItems[position].titleRes);
    return itemView;
  }
}
