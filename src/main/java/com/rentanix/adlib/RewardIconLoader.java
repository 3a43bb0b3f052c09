/*
 * Builds an AdlibRewardIconView from a reward-icon reply, message 10 with a JSONObject, and hands
 * it to the callback instead of placing it on screen. It reads the on, param and icon fields,
 * loads the icon's frames and size from the download directory, stores the param in the link's
 * params map, and sends message 1 carrying the view. The failure paths send an empty message -1
 * instead: "on" not being "Y", a missing icon id, or any exception while building the view. Other
 * message codes send nothing.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

final class RewardIconLoader extends Handler {
    RewardIconLoader(AdlibRewardLink link, Handler callback, Context context, String key) {
        this.link = link;
        this.callback = callback;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void handleMessage(Message msg) {
        String sIconId;
      switch(msg.what) {
      case 10:
          JSONObject jsonObject = (JSONObject)msg.obj;
          String sOn = "N";
          try {
        	  sOn = jsonObject.getString("on");
          }
          catch(JSONException jsonexception) { }
          String sParam = "";
          try {
              sParam = jsonObject.getString("param");
          }
          catch(JSONException jsonexception1) { }
          sIconId = null;
          try {
              sIconId = jsonObject.getString("icon");
          }
          catch(JSONException jsonexception2) { }
      
          boolean bOn = sOn.equals("Y");
          // This is checked before the icon id, so a hidden icon reports -1 even when an id is
          // present.
          if(!bOn) {
           	  callback.sendEmptyMessage(-1);
           	  return;
          }
      
          if(sIconId != null) {
             // Default size in dp, used when no "ok" file supplies one.
             int iWidth = 50;
             int iHeight = 50;
             AnimationDrawable frameAnimation = new AnimationDrawable();
             AdlibConfig config = AdlibConfig.getInstance();
             String sDownPath = config.getDownloadPath(context);
             StringBuilder appendStringBuilder = new StringBuilder(String.valueOf(sDownPath));
             
             String sIconPath = appendStringBuilder.append("icon/").append(sIconId).append("/").toString();       
             File dir;
             try {
            	 dir = new File(sIconPath);
                // A missing directory makes listFiles return null, and the resulting exception
                // sends -1. An empty directory skips the loop and yields a 50 by 50 view with no
                // frames.
                if(dir.listFiles().length > 0) {
                   File files[] = dir.listFiles();
                   Arrays.sort(files, new FileNameComparator(link));
                   File afile[];
                   int k = (afile = files).length;
                   for(int l = 0; l < k; l++) {
                        File path = afile[l];
                        StringBuilder strBuilder = new StringBuilder(sIconPath);
                        String sFilePath = strBuilder.append(path.getName()).toString();
                        // Files other than "ok" are frames, timed by the text after the first
                        // underscore: "f_150" gets 150 ms, and an unparsable name keeps 100 ms.
                        if(!path.getName().equals("ok")) {
                     	  int iTime = 100;
	                        String sPathInfo[] = path.getName().split("_");
	                        try {
	                        	iTime = Integer.parseInt(sPathInfo[1]);
                            }
                            catch(Exception exception3) { }

                             try {
                            	 Drawable drawableFrame = Drawable.createFromPath(sFilePath);
                                frameAnimation.addFrame(drawableFrame, iTime);
                             }
                            catch(OutOfMemoryError e) {
                            	// Memory exhaustion becomes an ordinary exception, so the callback
                            	// receives -1.
                            	throw new Exception();
                            }
                            // Skips the size parsing, which only the "ok" file reaches.
                            continue;
                        }
                        
                   // The "ok" file holds "width,height" in dp, such as "60,40"; malformed text
                   // throws and sends -1.
                   String sPathData[] = link.readFileText(sFilePath).split(",");
                        iWidth = Integer.parseInt(sPathData[0]);
                        iHeight = Integer.parseInt(sPathData[1]);
                                             
                   }//end for afile

                   frameAnimation.setOneShot(false);
                   
                }//if files > 0

                AdlibRewardIconView iconView = new AdlibRewardIconView(context, key, frameAnimation, link.dpToPx(context, iWidth), link.dpToPx(context, iHeight));
                // params is updated only after the view is built; the failure paths leave it
                // unchanged.
                link.params.put(key, sParam);
                
                // what 1 signals success, with the finished view as obj.
                Message message = Message.obtain(callback, 1, iconView);
                callback.sendMessage(message);
                
            } catch(Exception ex) {
                callback.sendEmptyMessage(-1);
            }
            
                  
        }//end if iconId
          else {
              callback.sendEmptyMessage(-1);
          }
      break;
        }
    }//end handlemessage

    final AdlibRewardLink link;
    private final Context context;
    private final Handler callback;
    private final String key;
}
