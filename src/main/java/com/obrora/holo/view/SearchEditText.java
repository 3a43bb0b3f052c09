/*
 * An EditText with black text on the platform edit_text background, with a clear icon at the right
 * end drawn at twice its intrinsic size. The view height is set to the icon's doubled height.
 * Touch handling goes to ClearButtonTouchListener and text changes go to SearchTextWatcher.
 */
package com.obrora.holo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obrora.holo.DrawableRes;

public class SearchEditText extends EditText {
    private static final String TAG = "SearchEditText";

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(android.R.drawable.edit_text);
        this.setTextColor(Color.BLACK);
        final Drawable clearIcon = this.getResources().getDrawable(DrawableRes.ic_clear_search_api_holo_light);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() * 2, clearIcon.getIntrinsicHeight() * 2);
        this.setHeight(clearIcon.getBounds().height());
        this.setCompoundDrawables(null, null, clearIcon, null);
        this.setOnTouchListener(new ClearButtonTouchListener(this, clearIcon));
        this.addTextChangedListener(new SearchTextWatcher(this));
    }
}
