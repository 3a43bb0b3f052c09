/*
 * Opens a URL from message 30 in another app. It first asks the package manager for activities
 * that can VIEW the URL as BROWSABLE, then prefers the launch intent of the first matching package
 * that passes a name filter, and falls back to a plain VIEW intent. Other message codes are
 * ignored. Failures while building or starting the intent are swallowed.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.List;

final class BrowserLaunchHandler extends Handler {

	BrowserLaunchHandler(AdlibRewardLink link, final Context context) {
         this.link = link;
         this.context = context;
	}

    @Override
    public final void handleMessage(Message msg) {
        Intent intent = null;
        try {
           switch(msg.what) {
           // msg.obj must be the URL string; a non-String obj throws ClassCastException, which the
           // outer catch turns into a silent return.
           case 30: 
        	   String sUrl = (String)msg.obj;
             Intent queryIntent = new Intent();
             queryIntent.setAction("android.intent.action.VIEW");
             queryIntent.addCategory("android.intent.category.BROWSABLE");
             queryIntent.setData(Uri.parse(sUrl));
             // This intent only finds candidate handlers; the intent that is started is built
             // separately below.
             List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(queryIntent, 0);
             if(list.size() > 0) {
                for(ResolveInfo info : list) {
                   try {
                      String name = info.activityInfo.applicationInfo.packageName;
                      // indexOf returns -1 when the name lacks "miniapp" and 0 when the name
                      // starts with it, so only names holding it after the first character are
                      // skipped.
                      if(name.indexOf("miniapp") <=0) {
                         // getLaunchIntentForPackage can return null for a package with no launch
                         // entry; the calls that follow then throw and land in the catch.
                         intent = context.getPackageManager().getLaunchIntentForPackage(name);
                         intent.setAction("android.intent.action.VIEW");
                         intent.addCategory("android.intent.category.BROWSABLE");
                         intent.setData(Uri.parse(sUrl));
                         break;
                      }
                   }
                   catch(Exception exception1) {
                      // Any failure stops the search instead of trying the next handler; the null
                      // intent then triggers the generic fallback.
                      intent = null;
                      break;
                   }
                }
             }
             // Reached when no handler matched, every handler was skipped by the name filter, or
             // building the launch intent failed.
             if(intent == null) {
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(sUrl));
             }
             break;
           default:
             return;
           }//end switch
        }
        catch(Exception exception) {
           return;
        }
        // A start failure, such as no activity for the intent, is swallowed, so the message has no
        // visible effect.
        try {
           context.startActivity(intent);
        }
        catch(Exception exception) {
        }
    }

    final AdlibRewardLink link;
    private final Context context;
}
