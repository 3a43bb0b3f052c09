/*
 * Produces device identifiers for reporting. initOpenUdid fills the static openUdid once per
 * process. It reuses an ID stored in the preferences of package net.openudid.android when that
 * package exists, or in this app's own preferences otherwise, and it creates and saves a new ID
 * when none is stored. fetchGaid asks Google Play services for the advertising ID and tags it with
 * the limit-ad-tracking flag. It blocks, and GaidFetchTask calls it from doInBackground.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIds {
    static String openUdid = null;
    private static String gaid;

    /**
     * Hex-encodes the MD5 of the input as 32 uppercase characters, two per byte. For example, byte
     * 0x0A becomes "0" plus "a", which is "0A" after upper-casing.
     */
    private static String md5(String in) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        digest.update(in.getBytes(), 0, in.length());
        byte[] bytes = digest.digest();
        String rtn = new String();

        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            // Integer.toHexString gives a single digit for 0 to 15, so this zero pad keeps every
            // byte at two digits.
            if (b <= 15) {
                rtn += "0";
            }
            rtn += Integer.toHexString(b);
        }

        return rtn.toUpperCase();
    }

    public static void initOpenUdid(Context ctx) {
        // Only the first call does any work; later calls keep the cached value.
        if (openUdid == null) {
            Context ext = null;
            try {
                // CONTEXT_IGNORE_SECURITY allows a context for the other package, so its
                // preferences file can be opened; if the package is missing, this app's context is
                // used.
                ext = ctx.createPackageContext("net.openudid.android", Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                ext = ctx;
            }

            SharedPreferences prefs = ext.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
            String OpenUDID = prefs.getString("openudid", null);
            if (OpenUDID == null) {
                // Set OpenUDID to a new ID
                String UUID = java.util.UUID.randomUUID().toString();
                // Convert to fixed length string
                OpenUDID = md5(UUID);
                // Save our good, new, shiny OpenUDID :>
                openUdid = OpenUDID;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("openudid", OpenUDID);
                // commit writes synchronously, so the new ID is on disk before the method returns.
                editor.commit();

            } else {
                openUdid = OpenUDID;
            }
        }
    }

    public static String fetchGaid(Context ctx) {
        String result = null;

        try {
            AdvertisingIdClient.Info adInfo = null;

            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
            } catch (IOException | com.google.android.gms.common.GooglePlayServicesNotAvailableException | IllegalStateException | com.google.android.gms.common.GooglePlayServicesRepairableException exception) {
            }

            if (adInfo != null) {
                String id = adInfo.getId();
                boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                // Gives "GAID:<id>@y" when limit ad tracking is on and "GAID:<id>@n" when it is
                // off; any failure leaves result null.
                gaid = "GAID:" + id + "@" + ((isLimitAdTrackingEnabled) ? "y" : "n");
                result = gaid;
            }
        } catch (Exception e) {
        }

        return result;
    }
}
