/*
 * Lays out one view per ItemProvider entry in a horizontal row, each weighted equally, with
 * separator views between them. setAdapter rebuilds the children. Each tab carries its index as a
 * tag and a TabViewClickHandler, which updates selectedIndex and calls selectTab to mark only the
 * matching tab as selected.
 */
package com.obrora.holo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrora.holo.adapter.ItemProvider;

import java.util.ArrayList;

public class TabsView extends LinearLayout {
    private static final String TAG = "FixedTabsView";
    private Context context;
    private ItemProvider adapter;
    private ArrayList tabViews = new ArrayList();
    int selectedIndex;
    OnTabSelectedListener clickListener;
    /**
     * Separator fill, as an ARGB int, used when separatorDrawable is null.
     */
    private int separatorColor = -4342339;
    /**
     * The margins and the width start in dp and are converted to pixels in the constructor.
     */
    private int separatorTopMargin = 12;
    private int separatorBottomMargin = 12;
    private int separatorWidth = 2;
    private Drawable separatorDrawable;

    public TabsView(Context context) {
        this(context, null);
    }

    public TabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        this.selectedIndex = 0;
        // Each value is scaled by density and truncated; at density 1.5, the 2 dp width gives 3
        // pixels and the 12 dp margins give 18.
        this.separatorTopMargin = (int)(this.separatorTopMargin * this.getResources().getDisplayMetrics().density);
        this.separatorBottomMargin = (int)(this.separatorBottomMargin * this.getResources().getDisplayMetrics().density);
        this.separatorWidth = (int)(this.separatorWidth * this.getResources().getDisplayMetrics().density);
        this.setOrientation(HORIZONTAL);
    }

    private void rebuildTabs() {
        this.removeAllViews();
        this.tabViews.clear();
        if (adapter != null) {
            for(int i = 0; i < this.adapter.getCount(); ++i) {
                View tab = this.adapter.getItemView(i);
                // A zero width with weight 1 splits the row evenly among the tabs.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F);
                tab.setLayoutParams(params);
                this.addView(tab);
                this.tabViews.add(tab);
                // A separator follows every tab but the last, so three tabs give five children.
                if(i != this.adapter.getCount() - 1) {
                    this.addView(this.getSeparator());
                }

                tab.setTag(Integer.valueOf(i));
                tab.setOnClickListener(new TabViewClickHandler(this));
            }
            // Reapplies the stored selection to the new children.
            selectTab(selectedIndex);
        }

    }

    /**
     * Counts only TextView children, so separators are skipped. With children tab, separator, tab,
     * separator, tab, index 1 selects the third child. Tabs that are not TextViews are neither
     * counted nor changed.
     */
    final void selectTab(int index) {
        int tabIndex = 0;
        for(int i = 0; i < this.getChildCount(); ++i) {
            if(this.getChildAt(i) instanceof TextView) {
                this.getChildAt(i).setSelected(tabIndex == index);
                ++tabIndex;
            }
        }
    }

    private View getSeparator() {
        View separator = new View(this.context);
        LayoutParams params = new LayoutParams(this.separatorWidth, LayoutParams.MATCH_PARENT);
        params.setMargins(0, this.separatorTopMargin, 0, this.separatorBottomMargin);
        separator.setLayoutParams(params);
        if(this.separatorDrawable != null) {
            separator.setBackgroundDrawable(this.separatorDrawable);
        } else {
            separator.setBackgroundColor(this.separatorColor);
        }

        return separator;
    }

    public int getSelectTabIndex() {
        return selectedIndex;
    }

    /**
     * A null provider leaves the current tabs in place.
     */
    public void setAdapter(ItemProvider adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            rebuildTabs();
        }
    }

    public void setTabClickListener(OnTabSelectedListener listener) {
        this.clickListener = listener;
    }
}
