package com.ralrerel.healthpedometer.dialog;

public class ListPopupItem {
    public final int itemId;
    public String label;

    public ListPopupItem(int nitemId, String strlabel)
    {
        itemId = nitemId;
        label = strlabel;
    }



    public void setLabel(String strlabel)
    {
        label = strlabel;
    }

}
