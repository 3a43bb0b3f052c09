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
    private int separatorColor = -4342339;
    private int separatorTopMargin = 12;
    private int separatorBottomMargin = 12;
    private int separatorWidth = 2;
    private Drawable separatorDrawable;

    public TabsView(Context context) {
        this(context, (AttributeSet)null);
    }

    public TabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        this.selectedIndex = 0;
        this.separatorTopMargin = (int)((float)this.separatorTopMargin * this.getResources().getDisplayMetrics().density);
        this.separatorBottomMargin = (int)((float)this.separatorBottomMargin * this.getResources().getDisplayMetrics().density);
        this.separatorWidth = (int)((float)this.separatorWidth * this.getResources().getDisplayMetrics().density);
        this.setOrientation(HORIZONTAL);
    }

    private void rebuildTabs() {
        this.removeAllViews();
        this.tabViews.clear();
        if (adapter != null) {
            for(int i = 0; i < this.adapter.getCount(); ++i) {
                View tv = this.adapter.getItemView(i);
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F);
                tv.setLayoutParams(params);
                this.addView(tv);
                this.tabViews.add(tv);
                if(i != this.adapter.getCount() - 1) {
                    this.addView(this.getSeparator());
                }

                tv.setTag(Integer.valueOf(i));
                tv.setOnClickListener(new TabViewClickHandler(this));
            }
            selectTab(selectedIndex);
        }

    }

    final void selectTab(int index) {
        int j = 0;
        for(int i = 0; i < this.getChildCount(); ++i) {
            if(this.getChildAt(i) instanceof TextView) {
                this.getChildAt(i).setSelected(j == index);
                ++j;
            }
        }
    }

    private View getSeparator() {
        View v = new View(this.context);
        LayoutParams params = new LayoutParams(this.separatorWidth, -1);
        params.setMargins(0, this.separatorTopMargin, 0, this.separatorBottomMargin);
        v.setLayoutParams(params);
        if(this.separatorDrawable != null) {
            v.setBackgroundDrawable(this.separatorDrawable);
        } else {
            v.setBackgroundColor(this.separatorColor);
        }

        return v;
    }

    public int getSelectTabIndex() {
        return selectedIndex;
    }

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
