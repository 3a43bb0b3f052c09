package com.obrora.holo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obrora.holo.DrawableRes;

public class SearchEditText extends EditText {
    private static final String TAG = "SearchEditText";

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(android.R.drawable.edit_text);
        this.setTextColor(-16777216);
        final Drawable clearBtn = this.getResources().getDrawable(DrawableRes.ic_clear_search_api_holo_light);
        clearBtn.setBounds(0, 0, clearBtn.getIntrinsicWidth() * 2, clearBtn.getIntrinsicHeight() * 2);
        this.setHeight(clearBtn.getBounds().height());
        this.setCompoundDrawables((Drawable)null, (Drawable)null, clearBtn, (Drawable)null);
        this.setOnTouchListener(new ClearButtonTouchListener(this, clearBtn));
        this.addTextChangedListener(new SearchTextWatcher(this));
    }
}
