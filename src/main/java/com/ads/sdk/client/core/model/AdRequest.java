package com.ads.sdk.client.core.model;

import com.a.a.a.a.base.SerialBase;

public class AdRequest extends SerialBase
{
    public String title;
    public String body;
    public String tag;
    public int priority;
    public Location location;

    public AdRequest()
    {
        title = "";
        body = "";
        tag = "";
        priority = -1;
        location = new Location();
    }
}
