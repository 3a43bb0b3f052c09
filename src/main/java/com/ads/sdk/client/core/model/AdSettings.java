package com.ads.sdk.client.core.model;

import com.a.a.a.a.base.SerialBase;
import com.adlivo.core.model.AdGeoType;
import com.adlivo.core.model.AdMediaType;
import com.adlivo.core.model.AdViewType;

public class AdSettings extends SerialBase
{
    public String adUnitId;
    public AdViewType format;
    public AdMediaType target;
    public AdGeoType region;
    public long refreshInterval;

    public AdSettings()
    {
        adUnitId = "";
        format = AdViewType.Banner;
        target = AdMediaType.Both;
        region = AdGeoType.National;
        refreshInterval = -1L;
    }
}
