package com.ads.sdk.client.core.model;

import com.a.a.a.a.base.SerialBase;

public final class Location extends SerialBase
{
    public static final String UNKNOWN = "Unknown";
    public boolean valid;
    public double latitude;
    public double longitude;
    public String provider;
    public String address;

    public Location()
    {
        valid = false;
        latitude = 0.0D;
        longitude = 0.0D;
        provider = "";
        address = "";
    }

    @Override
    public final String toString()
    {
        return valid ? "Location (" + latitude + " , " + longitude + ")" : "Unknown Location";
    }
}
