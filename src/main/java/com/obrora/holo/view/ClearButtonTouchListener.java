/*
 * Clears the attached search field when a touch is released over the clear icon's area at its
 * right edge. This happens only while the field shows a right-hand compound drawable.
 */
package com.obrora.holo.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

class ClearButtonTouchListener implements View.OnTouchListener {

	private final Drawable clearIcon;
	final SearchEditText editText;

	ClearButtonTouchListener(SearchEditText editText, Drawable clearIcon) {
		this.editText = editText;
		this.clearIcon = clearIcon;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (editText.getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The hit zone starts at width minus right padding minus icon width. For example,
				// width 300, padding 10 and icon 24 give x > 266.
				if (event.getX() > editText.getWidth() - editText.getPaddingRight() - clearIcon.getBounds().width()) {
					editText.setText("");
				}
			}
		}
		// Returning false leaves the event unconsumed, so the field still handles the touch
		// normally.
		return false;
	}

}
