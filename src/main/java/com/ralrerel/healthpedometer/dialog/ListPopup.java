/*
 * Shows a dropdown list of id and label items under an anchor view. show() builds a PopupWindow
 * around a ListView whose adapter reads the shared item list. It sizes the window to the content
 * within the height left below the anchor, then opens it. A layout listener on the anchor's tree
 * resizes the open popup, and dismissal drops the window and that listener so the next show()
 * rebuilds both.
 */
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
    /**
     * ListPopupItem objects in display order, read directly by the adapter.
     */
    final ArrayList items = new ArrayList();
    /**
     * Non-null only while shown; show() and the layout listener both test this.
     */
    PopupWindow popupWindow;
    /**
     * These four values are written only by measureContent() and applied by show() and the layout
     * listener.
     */
    int popupWidth;
    int popupHeight;
    int horizontalOffset;
    int verticalOffset;

    ItemSelectListener itemSelectListener;
    private ListView listView;

    private final PopupWindow.OnDismissListener dismissListener = new ListPopupDismissListener(this);

    private final AdapterView.OnItemClickListener itemClickListener = new ListPopupItemClickListener(this);

    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ListPopupLayoutListener(this);

    public ListPopup(Context context, View anchorView)
    {
        this.context = context;
        this.anchorView = anchorView;
    }

    /**
     * Requires popupWindow and listView to exist. Suppose background padding is 8 left and right
     * and 10 top and bottom, 500 px is available, and the list measures 300 high. Then maxHeight
     * is 480, width is 16 plus the list's widest row, and height is min(480, 320) = 320. The
     * negative offsets line the list content up with the anchor.
     */
    final void measureContent()
    {
        Rect rect = new Rect();
        popupWindow.getBackground().getPadding(rect);
        int maxHeight = popupWindow.getMaxAvailableHeight(anchorView) - rect.top - rect.bottom;
        listView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        popupWidth = rect.left + rect.right + listView.getMeasuredWidth();
        popupHeight = Math.min(maxHeight, rect.top + rect.bottom + listView.getMeasuredHeight());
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

    /**
     * Linear scan returning the first item with that id, or null; addItem does not reject
     * duplicate ids.
     */
    public ListPopupItem findItem(int itemId)
    {
        Iterator iterator = items.iterator();
        ListPopupItem item;
        while(iterator.hasNext())
        {
            item = (ListPopupItem)iterator.next();
            if(item.itemId == itemId)
                return item;
        }
        return null;
    }

    public void clearItems()
    {
        items.clear();
    }

    public void addItem(int itemId, String label)
    {
        items.add(new ListPopupItem(itemId, label));
    }

    public void setItemSelectListener(ItemSelectListener listener)
    {
        itemSelectListener = listener;
    }

    /**
     * Does nothing while already shown.
     */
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
