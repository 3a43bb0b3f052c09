package com.obrora.holo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ButtonTabsView extends LinearLayout {
    OnSelectionChangeListener selectionListener;
    int selectedIndex;

    public ButtonTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for(int i = 0; i < this.getChildCount(); ++i) {
            this.getChildAt(i).setOnClickListener(new TabButtonClickHandler(this, i));
        }

        this.updateSelection(this.selectedIndex);
    }

    final void updateSelection(int index) {
        for(int i = 0; i < this.getChildCount(); ++i) {
            this.getChildAt(i).setSelected(i == index);
        }
    }

    public void setSelectionListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }
}
