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

    private ReportManager(Context context)
    {
        appContext = context;
        resetLogs();
        if(udid == null)
            if(context != null) {
                String sGaId = AdlibConfig.getInstance().getValue("gaid");
                if(sGaId == null || sGaId.equals("")) {
                	   
                     GaidFetchTask gaidfetchtask = new GaidFetchTask(context, new GaidHandler(this));
                    gaidfetchtask.execute(new Void[0]);
                } 
                else
                {
                	udid = sGaId;
                }
            } else {
                udid = "";
            }
    }

    public static synchronized ReportManager getInstance(Context context)
    {
        if(instance == null) {
        	instance = new ReportManager(context);
        }
        if(instance.context2 == null)
        {
        	instance.context2 = context;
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

    final JSONObject hourlyStat(String s, int i, int j)
    {
        String s1 = Integer.toString(i);
        if(s1.length() < 2)
            s1 = (new StringBuilder()).append("0").append(s1).toString();
        JSONObject jsonobject = (JSONObject)hourlyStats.get((new StringBuilder()).append((new StringBuilder()).append(s).append(s1).toString()).append("_").append(Integer.toString(j)).toString());
        if(jsonobject == null)
        {
            jsonobject = new JSONObject();
            try
            {
                jsonobject.put("ymd", s);
                jsonobject.put("h", i);
                jsonobject.put("aid", j);
                jsonobject.put("req", 0);
                jsonobject.put("clk", 0);
            }
            catch(JSONException _ex)
            {  }
            hourlyStats.put((new StringBuilder()).append((new StringBuilder()).append(s).append(s1).toString()).append("_").append(Integer.toString(j)).toString(), jsonobject);
            hourlyLog.put(jsonobject);
        }
        return jsonobject;
    }

    final JSONObject dailyStat(String s, String s1)
    {
        JSONObject jsonobject = (JSONObject)dailyStats.get((new StringBuilder()).append((new StringBuilder()).append(s).append("_").toString()).append(s1).toString());
        if(jsonobject == null)
        {
            jsonobject = new JSONObject();
            try
            {
                jsonobject.put("ymd", s);
                jsonobject.put("name", s1);
                jsonobject.put("pv", 0);
                jsonobject.put("req", 0);
                jsonobject.put("clk", 0);
            }
            catch(JSONException _ex) { }
            dailyStats.put((new StringBuilder()).append((new StringBuilder()).append(s).append("_").toString()).append(s1).toString(), jsonobject);
            dailyLog.put(jsonobject);
        }
        return jsonobject;
    }

    public final void detach(Context context)
    {
        if(context2 == context)
        {
            sendReport();
            context2 = null;        
            AdlibConfig.getInstance().clear();          
            CampaignStore.reset();
            CampaignStore.release();
        }
    }

    public final void recordClick(String s)
    {
        JSONObject jsonobject = dailyStat(getDateKey(), s);
        try
        {
            jsonobject.put("clk", jsonobject.getInt("clk") + 1);
        }
        catch(JSONException _ex) { }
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
            resetLogs();
            String s2 = AdlibConfig.serverUrl + reportUrl;
            new AdlibConfig.AdConfigSession();            
            String s3 = jsonobject.toString();
            
        	  ByteArrayOutputStream bao = new ByteArrayOutputStream();
              GZIPOutputStream os = new GZIPOutputStream(bao);
              BufferedOutputStream bo = new BufferedOutputStream(os);
              bo.write(s3.getBytes());
              bo.close();
              bao.close();
              byte abyte0[] = bao.toByteArray();
              ByteArrayEntity bytearrayentity = new ByteArrayEntity(abyte0);
              ArrayList list = new ArrayList();
              list.add(new BasicNameValuePair("media", sApiName));
              list.add(new BasicNameValuePair("udid", getUdid()));
                           
              HttpRequest httprequest = new HttpRequest(new ReportReplyHandler(this));
              httprequest.requestType = 1;
              httprequest.url = s2;
              httprequest.entity = bytearrayentity;
              httprequest.params = list;
           
              HttpRequestManager httprequestmanager = HttpRequestManager.getInstance();           
              httprequestmanager.addRequest(httprequest);
                                            
        }
        catch(IOException ex1) { }
        catch(JSONException e) { }
    }

    final String getDateKey()
    {
        Date date = new Date((new Date()).getTime() + timeOffset);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
        TimeZone timezone = TimeZone.getTimeZone("Asia/Seoul");
        simpledateformat.setTimeZone(timezone);
        return simpledateformat.format(date);
    }

    final static int currentHourKst() {
        Date date = new Date((new Date()).getTime());
        TimeZone timezone = TimeZone.getTimeZone("Asia/Seoul");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("H");
        simpledateformat.setTimeZone(timezone);
        return Integer.parseInt(simpledateformat.format(date));
    }

    public final Context getContext() {
        return context2;
    }

    protected Context context2 = null;
    boolean contextAttached = false;
    public long timeOffset = 0L;
    protected String udid = null;
    private static String reportUrl = "report3.jsp";
    Hashtable hourlyStats;
    JSONArray hourlyLog;
    Hashtable dailyStats;
    JSONArray dailyLog;
    
    private static ReportManager instance = null;
	
	Context appContext;
}
