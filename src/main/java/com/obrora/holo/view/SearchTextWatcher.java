package com.obrora.holo.view;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchEditText editText;
    private final Drawable clearIcon;

    SearchTextWatcher(SearchEditText editText) {
        this.editText = editText;
        this.clearIcon = editText.getCompoundDrawables()[2];
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // the clear icon shows only while there is text to clear
        this.editText.setCompoundDrawables(null, null, s.length() > 0 ? this.clearIcon : null, null);
    }
}
