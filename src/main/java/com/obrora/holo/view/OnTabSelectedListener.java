package com.obrora.holo.view;

/**
 * Receives the index of the tab that was clicked.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int index);
}
