package com.ralrerel.healthpedometer.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.eunse.youyangjibu.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ListPopup {
    final View anchorView;
    final Context context;
    final ArrayList items = new ArrayList();
    PopupWindow popupWindow;
    int popupWidth;
    int popupHeight;
    int horizontalOffset;
    int verticalOffset;

    ItemSelectListener itemSelectListener;
    private ListView listView;

    private final PopupWindow.OnDismissListener dismissListener = new ListPopupDismissListener(this);

    private final AdapterView.OnItemClickListener itemClickListener = new ListPopupItemClickListener(this);

    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ListPopupLayoutListener(this);

    public ListPopup(Context context2, View view)
    {
        context = context2;
        anchorView = view;
    }

    final void measureContent()
    {
        ListView listview = listView;
        PopupWindow popupwindow = popupWindow;
        Rect rect = new Rect();
        popupwindow.getBackground().getPadding(rect);
        int i = popupWindow.getMaxAvailableHeight(anchorView) - rect.top - rect.bottom;
        listView.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(i, 0x80000000));
        popupWidth = rect.left + rect.right + listview.getMeasuredWidth();
        popupHeight = Math.min(i, rect.top + rect.bottom + listview.getMeasuredHeight());
        horizontalOffset = -rect.left;
        verticalOffset = -rect.top;
    }

    private PopupWindow createPopupWindow()
    {
        PopupWindow popupwindow = new PopupWindow(context);
        popupwindow.setOnDismissListener(dismissListener);
        popupwindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_dropdown_panel_holo_light));
        listView = new ListView(context, null, android.R.attr.dropDownListViewStyle);
        listView.setAdapter(new ListPopupAdapter(this));
        listView.setOnItemClickListener(itemClickListener);
        popupwindow.setContentView(listView);
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        return popupwindow;
    }

    public ListPopupItem findItem(int nId)
    {
        Iterator iterator = items.iterator();
        ListPopupItem listpopupitem;
        while(iterator.hasNext())
        {
            listpopupitem = (ListPopupItem)iterator.next();
            if(listpopupitem.itemId == nId)
                return listpopupitem;
        }
        listpopupitem = null;
        return listpopupitem;
    }

    public void clearItems()
    {
        items.clear();
    }

    public void addItem(int i, String s)
    {
        items.add(new ListPopupItem(i, s));
    }

    public void setItemSelectListener(ItemSelectListener itemselectlistener)
    {
        itemSelectListener = itemselectlistener;
    }

    public void show()
    {
        if(popupWindow == null)
        {
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            popupWindow = createPopupWindow();
            measureContent();
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(anchorView, horizontalOffset, verticalOffset);
        }
    }

}
