/*
 * Turns a reward-icon reply, message 10 carrying a JSONObject, into an animated icon laid over the
 * activity window. It records the icon's id, visibility and parameter in the link's shared icons
 * and params maps. Then, if the icon is meant to show and its files are downloaded, it removes any
 * icon already shown for the key, builds the frame animation once from the download directory, and
 * adds a positioned, clickable view. The icon's iconFrame and the link's iconEntries list track
 * what is on screen, so the next reply for the same key can replace it.
 */
package com.rentanix.adlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

final class RewardIconHandler extends Handler {
    RewardIconHandler(AdlibRewardLink link, String key, Context context, int rx, int ry, int align) {
        this.link = link;
        this.key = key;
        this.context = context;
        this.iconX = rx;
        this.iconY = ry;
        this.iconAlign = align;
    }

    @Override
    public final void handleMessage(Message msg) {
        String sIconId;
        switch(msg.what) {
        default:
           return;
         case 10: 
        	 JSONObject jsonObject = (JSONObject)msg.obj;
             // Missing fields fall back to defaults: "on" to "N", which hides the icon, "param" to
             // an empty string and "icon" to null.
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
             // Without an icon id nothing is recorded, but an icon stored earlier for this key can
             // still be shown below.
             if(sIconId != null) {
           	  // An existing entry is kept as it is, so a later reply cannot change its icon id or
           	  // visibility; only the param is refreshed.
           	  if(!link.icons.containsKey(key)) {
                     AdlibRewardIcon iconData = new AdlibRewardIcon();
                     iconData.iconId = sIconId;
                     iconData.bShowIcon = bOn;
                     link.icons.put(key, iconData);
               }
             
          	  link.params.put(key, sParam);
             }

            // A null context skips display entirely, although the maps were still updated above.
            if(context != null && link.icons.containsKey(key)) {
                AdlibRewardIcon icon = link.icons.get(key);
                if(icon.bShowIcon) {
                    AdlibConfig.getInstance();
                    // Display waits until the icon's files are on disk; until then a reply only
                    // updates the maps.
                    if(AdlibConfig.isIconDownloaded(context, icon.iconId)) {
                        // drop the icon already shown for this key
                        if(link.iconEntries.size() > 0) {
                            for(int i = 0; i < link.iconEntries.size(); i++) {
                                if(key.equals(link.iconEntries.get(i).key)) {
                                    // A frame with no parent makes the removal throw, which is
                                    // ignored; the reference is cleared either way.
                                    if(icon.iconFrame != null) {
                                        try {
                                            ((ViewGroup)icon.iconFrame.getParent()).removeView(icon.iconFrame);
                                        }
                                        catch(Exception exception) { }
                                        icon.iconFrame = null;
                                    }
                                    // Removing at i shifts the next entry into slot i, so stepping
                                    // back keeps it from being skipped when several entries share
                                    // the key.
                                    link.iconEntries.remove(i);
                                    i--;
                                }
                            }
                        }

                        // The position from this request replaces the stored one before the new
                        // frame is laid out.
                        icon.iconX = iconX;
                        icon.iconY = iconY;
                        icon.iconAlign = iconAlign;
                        // Detaches a frame still attached when no entry in iconEntries matched the
                        // key.
                        if(icon.iconFrame != null) {
                            try {
                                ((ViewGroup)icon.iconFrame.getParent()).removeView(icon.iconFrame);
                            }
                            catch(Exception exception) { }
                            icon.iconFrame = null;
                        }

                        // The animation is built once per icon and reused by later replies; a
                        // failure resets it so a later reply tries again.
                        if(icon.animation == null) {
                            icon.animation = new AnimationDrawable();
                            AdlibConfig.getInstance();
                            String sDownPath = AdlibConfig.getDownloadPath(context);
                            String sIconPath = new StringBuilder(String.valueOf(sDownPath)).append("icon/").append(icon.iconId).append("/").toString();
                            try {
                                File dir = new File(sIconPath);
                                // listFiles returns null for a missing directory, so reading
                                // length throws and lands in the catch below.
                                if(dir.listFiles().length > 0) {
                                    File files[] = dir.listFiles();
                                    // Sorting by name, ignoring case, makes the frame order follow
                                    // the file names.
                                    Arrays.sort(files, new FileNameComparator(link));
                                    for(int l = 0; l < files.length; l++) {
                                        File path = files[l];
                                        String sFilePath = new StringBuilder(String.valueOf(sIconPath)).append(path.getName()).toString();
                                        if(!path.getName().equals("ok")) {
                                            String sPathInfo[] = path.getName().split("_");
                                            // The frame time is the text after the first
                                            // underscore: a file named "f_200" gets 200 ms, while
                                            // "f_200.png" or a name without an underscore keeps
                                            // the 100 ms default.
                                            int iTime = 100;
                                            try {
                                                iTime = Integer.parseInt(sPathInfo[1]);
                                            }
                                            catch(Exception exception3) { }
                                            try {
                                                Drawable drawableFrame = Drawable.createFromPath(sFilePath);
                                                icon.animation.addFrame(drawableFrame, iTime);
                                            }
                                            catch(OutOfMemoryError e) {
                                                // Running out of memory while decoding becomes an
                                                // ordinary exception, so the catch below drops the
                                                // icon instead of letting the error escape.
                                                throw new Exception();
                                            }
                                        }
                                        else {
                                            // the "ok" file holds the icon size
                                            String sPathData[] = AdlibRewardLink.readFileText(sFilePath).split(",");
                                            // Content such as "60,40" sets a 60 by 40 size, later
                                            // converted from dp to pixels; malformed text throws
                                            // and drops the icon.
                                            icon.setIconSize(Integer.parseInt(sPathData[0]), Integer.parseInt(sPathData[1]));
                                        }
                                    }
                                    // Frames loop repeatedly; with an empty directory this line is
                                    // skipped and an animation with no frames is used.
                                    icon.animation.setOneShot(false);
                                }
                            }
                            catch(Exception ex) {
                                // Clearing the half-built animation lets a later reply rebuild it;
                                // nothing is displayed for this reply.
                                icon.animation = null;
                                return;
                            }
                        }

                        AdlibViewGroup group = new AdlibViewGroup(context);
                        group.setPosition(icon.iconAlign, icon.iconX, icon.iconY);
                        ImageView view = new ImageView(context);
                        // The stored width and height are converted from dp to pixels to size the
                        // view.
                        view.setLayoutParams(new ViewGroup.LayoutParams(AdlibRewardLink.dpToPx(context, icon.getWidth()),
                                AdlibRewardLink.dpToPx(context, icon.getHeight())));
                        view.setBackgroundDrawable(icon.animation);
                        view.setScaleType(ImageView.ScaleType.MATRIX);
                        view.setOnClickListener(new RewardClickListener(link, context, key));
                        // Starting the animation is posted to the view's queue instead of done
                        // here, so it runs after this method has added the view.
                        view.post(new AdlibRewardLink.AnimationStarter(link, icon.animation));
                        // context must be an Activity: the group is added to its window as a
                        // full-screen overlay, and a non-Activity context throws
                        // ClassCastException, which nothing here catches.
                        group.addView(view);
                        ((Activity)context).getWindow().addContentView(group, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        AdlibRewardLink.IconEntry entry = new AdlibRewardLink.IconEntry(link, view, key);
                        // Relies on IconEntry's equality to avoid a duplicate; earlier entries for
                        // this key were removed above.
                        if(!link.iconEntries.contains(entry)) {
                            link.iconEntries.add(entry);
                        }
                        // Kept so that the next reply for this key can detach this overlay.
                        icon.iconFrame = group;
                    }
                }
            }
        }//end big switch
        
    }//end handleMessage

    final AdlibRewardLink link; 
   
    private final String key;
   
    private final Context context;
    private final int iconX;
    private final int iconY;
    private final int iconAlign;
}
