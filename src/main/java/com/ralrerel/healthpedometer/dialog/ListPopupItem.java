/*
 * Popup list entry pairing a fixed id with a label that can be changed after creation.
 */
package com.ralrerel.healthpedometer.dialog;

public class ListPopupItem {
    public final int itemId;
    public String label;

    public ListPopupItem(int itemId, String label)
    {
        this.itemId = itemId;
        this.label = label;
    }



    public void setLabel(String label)
    {
        this.label = label;
    }

}
