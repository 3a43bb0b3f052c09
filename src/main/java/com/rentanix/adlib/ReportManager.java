/*
 * Buffers per-hour and per-day ad counters as JSON and uploads them, gzip-compressed, to the
 * report endpoint. getInstance creates a single shared instance. Each stat lookup creates its
 * counter object on first use and stores it in both a key map and a log array, so later updates to
 * the returned object appear in the next upload. sendReport moves both arrays into one payload,
 * empties the buffers, and queues an HTTP request through HttpRequestManager. detach flushes the
 * counters and tears down the shared config when the attached context leaves.
 */
package com.rentanix.adlib;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportManager
{

    /**
     * The context passed at first creation becomes appContext. udid comes from the stored "gaid"
     * config value, or from a background fetch when that value is missing or empty.
     */
    private ReportManager(Context context)
    {
        appContext = context;
        resetLogs();
        if(udid == null)
            if(context != null) {
                String sGaId = AdlibConfig.getInstance().getValue("gaid");
                if(sGaId == null || sGaId.equals("")) {
                	   
                    // udid is not set on this path; until it is, getUdid falls back to reading the
                    // config value.
                    new GaidFetchTask(context, new GaidHandler(this)).execute(new Void[0]);
                } 
                else
                {
                	udid = sGaId;
                }
            } else {
                // Without a context no fetch can start, so the id becomes an empty string.
                udid = "";
            }
    }

    public static synchronized ReportManager getInstance(Context context)
    {
        if(instance == null) {
        	instance = new ReportManager(context);
        }
        // attachedContext is replaced only when it is empty. After detach, the next caller's
        // context becomes attached; while one is attached, a caller with a different context
        // leaves it unchanged.
        if(instance.attachedContext == null)
        {
        	instance.attachedContext = context;
            instance.contextAttached = true;
        }
        return instance;
    }
    private void resetLogs()
    {
        // start empty event logs
    	hourlyStats = new Hashtable();
    	hourlyLog = new JSONArray();
    	dailyStats = new Hashtable();
    	dailyLog = new JSONArray();
    }

    /**
     * Never returns null: a set udid wins, then the "gaid" config value, then an empty string.
     */
    public final String getUdid()
    {
    	String sId = "";
    	if(udid == null) {
           sId = AdlibConfig.getInstance().getValue("gaid");
           if(sId == null) {
              sId = "";
           }
        }
        else {
           sId = udid;
        }
         
        return sId;
    }

    final JSONObject hourlyStat(String date, int hour, int adId)
    {
        // The hour is padded to two digits so each date and hour pair has one fixed-width key: 7
        // becomes "07", 13 stays "13".
        String hh = Integer.toString(hour);
        if(hh.length() < 2)
            hh = (new StringBuilder()).append("0").append(hh).toString();
        // The key is the date, the two-digit hour, an underscore and the ad id, so hour 7 with ad
        // id 12 gives the date followed by "07_12".
        JSONObject jsonobject = (JSONObject)hourlyStats.get((new StringBuilder()).append((new StringBuilder()).append(date).append(hh).toString()).append("_").append(Integer.toString(adId)).toString());
        if(jsonobject == null)
        {
            jsonobject = new JSONObject();
            try
            {
                jsonobject.put("ymd", date);
                jsonobject.put("h", hour);
                jsonobject.put("aid", adId);
                jsonobject.put("req", 0);
                jsonobject.put("clk", 0);
            }
            catch(JSONException _ex)
            {  }
            hourlyStats.put((new StringBuilder()).append((new StringBuilder()).append(date).append(hh).toString()).append("_").append(Integer.toString(adId)).toString(), jsonobject);
            // The same object sits in both the map and the log array, so counter updates made
            // through the returned object are sent with the next upload.
            hourlyLog.put(jsonobject);
        }
        return jsonobject;
    }

    final JSONObject dailyStat(String date, String name)
    {
        // Keyed as date, underscore, name. A new entry starts pv, req and clk at zero and is
        // appended to dailyLog, like the hourly entries.
        JSONObject jsonobject = (JSONObject)dailyStats.get((new StringBuilder()).append((new StringBuilder()).append(date).append("_").toString()).append(name).toString());
        if(jsonobject == null)
        {
            jsonobject = new JSONObject();
            try
            {
                jsonobject.put("ymd", date);
                jsonobject.put("name", name);
                jsonobject.put("pv", 0);
                jsonobject.put("req", 0);
                jsonobject.put("clk", 0);
            }
            catch(JSONException _ex) { }
            dailyStats.put((new StringBuilder()).append((new StringBuilder()).append(date).append("_").toString()).append(name).toString(), jsonobject);
            dailyLog.put(jsonobject);
        }
        return jsonobject;
    }

    public final void detach(Context context)
    {
        // Compared by identity: only the exact attached context triggers the flush and teardown,
        // and any other context is ignored.
        if(attachedContext == context)
        {
            // The counters are uploaded before the config is cleared, because sendReport reads the
            // "api" value and the server URL.
            sendReport();
            attachedContext = null;        
            AdlibConfig.getInstance().clear();          
            CampaignStore.reset();
            CampaignStore.release();
        }
    }

    public final void recordClick(String name)
    {
        // The first click for a name on a given day creates the entry with clk 0, so it ends at 1.
        JSONObject jsonobject = dailyStat(getDateKey(), name);
        try
        {
            jsonobject.put("clk", jsonobject.getInt("clk") + 1);
        }
        catch(JSONException _ex) { }
        // Each click is uploaded at once, which also empties the buffers.
        sendReport();
    }

    protected final void sendReport()
    {
        try
        {
            JSONObject jsonobject = new JSONObject();
            String sApiName = AdlibConfig.getInstance().getValue("api");
            jsonobject.put("log", hourlyLog);
            jsonobject.put("pv", dailyLog);
            // The buffers are emptied before the upload; the payload keeps the old arrays. If a
            // later step throws, those counts are dropped and not retried.
            resetLogs();
            String url = AdlibConfig.serverUrl + reportUrl;
            new AdlibConfig.AdConfigSession();            
            String json = jsonobject.toString();
            
        	  ByteArrayOutputStream bao = new ByteArrayOutputStream();
              GZIPOutputStream os = new GZIPOutputStream(bao);
              BufferedOutputStream bo = new BufferedOutputStream(os);
              bo.write(json.getBytes());
              // Closing the outer stream flushes it and writes the gzip trailer into bao;
              // toByteArray must come after this or the data is cut short.
              bo.close();
              bao.close();
              byte gzipped[] = bao.toByteArray();
              ByteArrayEntity bytearrayentity = new ByteArrayEntity(gzipped);
              ArrayList list = new ArrayList();
              // The media name and device id go in the request's params, while the compressed JSON
              // is its entity.
              list.add(new BasicNameValuePair("media", sApiName));
              list.add(new BasicNameValuePair("udid", getUdid()));
                           
              // ReportReplyHandler receives the server reply for this upload.
              HttpRequest httprequest = new HttpRequest(new ReportReplyHandler(this));
              httprequest.requestType = 1;
              httprequest.url = url;
              httprequest.entity = bytearrayentity;
              httprequest.params = list;
           
              HttpRequestManager.getInstance().addRequest(httprequest);
                                            
        }
        catch(IOException ex1) { }
        catch(JSONException e) { }
    }

    final String getDateKey()
    {
        // timeOffset shifts the clock before formatting in Asia/Seoul time: an offset of 3,600,000
        // ms turns 23:30 into 00:30, which yields the next day's key.
        Date date = new Date((new Date()).getTime() + timeOffset);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
        TimeZone timezone = TimeZone.getTimeZone("Asia/Seoul");
        simpledateformat.setTimeZone(timezone);
        return simpledateformat.format(date);
    }

    /**
     * Returns the current hour in Asia/Seoul, from 0 to 23; unlike getDateKey, it ignores
     * timeOffset.
     */
    final static int currentHourKst() {
        Date date = new Date((new Date()).getTime());
        TimeZone timezone = TimeZone.getTimeZone("Asia/Seoul");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("H");
        simpledateformat.setTimeZone(timezone);
        return Integer.parseInt(simpledateformat.format(date));
    }

    public final Context getContext() {
        return attachedContext;
    }

    protected Context attachedContext = null;
    boolean contextAttached = false;
    /**
     * Milliseconds added to the current time when the date key is computed.
     */
    public long timeOffset = 0L;
    protected String udid = null;
    /**
     * Appended to AdlibConfig.serverUrl to form the upload address.
     */
    private static String reportUrl = "report3.jsp";
    /**
     * Maps date, hour, "_" and adId keys to the counter objects that hourlyLog also holds.
     */
    Hashtable hourlyStats;
    JSONArray hourlyLog;
    /**
     * Maps date, "_" and name keys to the counter objects that dailyLog also holds.
     */
    Hashtable dailyStats;
    JSONArray dailyLog;
    
    private static ReportManager instance = null;
	
	Context appContext;
}
