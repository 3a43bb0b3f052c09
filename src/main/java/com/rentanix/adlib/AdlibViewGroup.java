package com.rentanix.adlib;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/*
 * ------------------------------------------------------------------
 * a layer over the activity that places its children by align
 * (Gravity), x and y dp in from that side
 * ------------------------------------------------------------------
 */
public class AdlibViewGroup extends ViewGroup {
	private int align = Gravity.NO_GRAVITY;
	private int x = 0;
	private int y = 0;

	public AdlibViewGroup(Context context) {
		super(context);
	}

	public void setPosition(int align, int x, int y) {
		this.align = align;
		this.x = AdlibRewardLink.dpToPx(getContext(), x);
		this.y = AdlibRewardLink.dpToPx(getContext(), y);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Rect frame = new Rect(0, 0, r - l, b - t);
		Rect place = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Gravity.apply(align, child.getMeasuredWidth(), child.getMeasuredHeight(), frame, x, y, place);
			child.layout(place.left, place.top, place.right, place.bottom);
		}
	}
}
