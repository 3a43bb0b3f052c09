/*
 * Adapts a string array for a spinner and treats '#' differently in its two views. The closed
 * spinner shows only the text before the first '#'. Drop-down rows drop every '#' and keep the
 * rest.
 */
package com.obrora.holo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrora.holo.LayoutRes;

public class StringSpinnerAdapter extends ArrayAdapter {
    private Context context;
    private String[] items = new String[0];

    public StringSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // Only a new row is inflated; a recycled convertView is restyled in place.
            convertView = LayoutInflater.from(this.context).inflate(LayoutRes.simple_spinner_dropdown_item, parent, false);
        }

        TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
        // For "Red#1" the drop-down row reads "Red1", in dark gray at 16sp, with a height of 50
        // pixels.
        tv.setText(this.items[position].replace("#", ""));
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(16.0F);
        tv.setHeight(50);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(LayoutRes.simple_spinner_item, parent, false);
        }

        TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
        // For "Red#1" hashIndex is 3, so the closed spinner shows "Red"; an item with no '#' is
        // shown whole.
        int hashIndex = this.items[position].indexOf("#");
        if(hashIndex >= 0) {
            tv.setText(this.items[position].substring(0, hashIndex));
        } else {
            tv.setText(this.items[position]);
        }

        tv.setTextSize(18.0F);
        tv.setTextColor(Color.BLACK);
        return convertView;
    }
}
