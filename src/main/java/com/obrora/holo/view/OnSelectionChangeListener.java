package com.obrora.holo.view;

/**
 * Receives the index of the tab that was clicked.
 */
public interface OnSelectionChangeListener {
    void onSelectionChanged(int index);
}
