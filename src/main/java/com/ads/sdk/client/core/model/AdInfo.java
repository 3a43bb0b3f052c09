package com.ads.sdk.client.core.model;

import com.a.a.a.a.base.SerialBase;
import com.adlivo.core.model.AdGeoType;
import com.adlivo.core.model.AdMediaType;
import com.adlivo.core.model.AdViewType;
import com.app.sdk.client.core.data.ObjectVector;

public class AdInfo extends SerialBase
{
    public String id;
    public String name;
    public String description;
    public boolean enabled;
    public AdViewType displayType;
    public ObjectVector valueType;
    public AdMediaType target;
    public String url;
    public long startTime;
    public long endTime;
    public long lastShown;
    public AdGeoType scope;
    public double price;
    public double rate;
    public double weight;
    private ObjectVector pendingLoad;

    public AdInfo()
    {
        id = "";
        name = "";
        description = "";
        enabled = false;
        displayType = AdViewType.Full;
        valueType = new ObjectVector(String.class);
        target = AdMediaType.None;
        url = "";
        startTime = 0L;
        endTime = 0L;
        lastShown = 0L;
        scope = AdGeoType.National;
        price = 0.0D;
        rate = 0.0D;
        weight = 0.0D;
        pendingLoad = null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof AdInfo)
        {
            AdInfo other = (AdInfo)obj;
            return other.id.compareTo(id) == 0;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return id.hashCode();
    }
}
