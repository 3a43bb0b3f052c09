/*
 * Supplies ListPopup's rows from its label array. It reads the popup's iconIds and style each time
 * a row is drawn, so the popup's current settings apply.
 */
package com.obrora.holo.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrora.holo.IdRes;
import com.obrora.holo.LayoutRes;

class PopupItemAdapter extends BaseAdapter {
    String[] items;
    final ListPopup popup;

    public PopupItemAdapter(ListPopup popup, String[] labels) {
        this.popup = popup;
        this.items = labels;
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object and every id is 0, which PopupItemClickHandler passes on, so
        // listeners tell rows apart by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // New rows get an ItemViewHolder in their tag and recycled rows reuse it, so every row
        // view reaching here must come from this adapter.
        if(convertView == null) {
            convertView = ((LayoutInflater)this.popup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.list_popup_item, null);
            holder = new ItemViewHolder();
            holder.icon = (ImageView)convertView.findViewById(IdRes.list_icon);
            holder.title = (TextView)convertView.findViewById(IdRes.list_title);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder)convertView.getTag();
        }

        // Icons appear only when iconIds is non-empty, indexed by row position.
        if(this.popup.iconIds != null && this.popup.iconIds.length != 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(this.popup.iconIds[position]);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.title.setText(this.items[position]);
        // The bright style gets black text; any other style gets white.
        if(this.popup.style == ListPopup.STYLE_BRIGHT) {
            holder.title.setTextColor(Color.BLACK);
        } else {
            holder.title.setTextColor(Color.WHITE);
        }

        return convertView;
    }
}
