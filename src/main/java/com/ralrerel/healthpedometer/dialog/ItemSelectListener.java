/*
 * Callback contract: receives the id of a selected item and returns a boolean.
 */
package com.ralrerel.healthpedometer.dialog;

public interface ItemSelectListener {
    public abstract boolean onItemSelected(int itemId);

}
