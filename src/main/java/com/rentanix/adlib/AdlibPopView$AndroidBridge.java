package com.rentanix.adlib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.Iterator;
import java.util.List;

public class AdlibPopView$AndroidBridge {

  final AdlibPopView popView;
  private final Handler handler;

  public AdlibPopView$AndroidBridge(AdlibPopView view)
  {
    popView = view;
    handler = new Handler();
  }

  @JavascriptInterface
  public void banner(final String data)
  {
    handler.post(new BannerRunnable(this, data));
  }

  @JavascriptInterface
  public void close()
  {
    handler.post(new BridgeCloseTask(this));
  }

  @JavascriptInterface
  public void go(String data)
  {
    handler.post(new GoRunnable(this, data));
  }

  @JavascriptInterface
  public void go2(String first, String second, String third)
  {
    handler.post(new Go2Runnable(this, first, third, second));
  }

  @JavascriptInterface
  public void go3(final String url)
  {
    if(popView.animating)
    {
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      intent.addCategory("android.intent.category.BROWSABLE");
      intent.setData(Uri.parse(url));
      List<ResolveInfo> lists = popView.getContext().getPackageManager().queryIntentActivities(intent, 0);
      Intent filtered = null;
      // Prefer launching an installed app that handles the link, skipping "miniapp" packages.
      if(lists.size() > 0)
      {
        Iterator ite = lists.iterator();
        while(ite.hasNext())
          try
          {
            ResolveInfo r = (ResolveInfo)ite.next();
            String pck = r.activityInfo.applicationInfo.packageName;
            if(pck.indexOf("miniapp") > 0)
              continue;
            Intent src = new Intent().setClassName(pck, r.activityInfo.name);
            src.setAction("android.intent.action.VIEW");
            src.addCategory("android.intent.category.BROWSABLE");
            src.setData(Uri.parse(url));
            filtered = src;
            break;
          }
          catch(Exception e)
          {
            filtered = null;
            break;
          }
      }
      if(filtered == null)
      {
        filtered = new Intent();
        filtered.setAction("android.intent.action.VIEW");
        filtered.addCategory("android.intent.category.BROWSABLE");
        filtered.setData(Uri.parse(url));
      }
      try
      {
        popView.getContext().startActivity(filtered);
      }
      catch(Exception exception) { }
    }
  }

  @JavascriptInterface
  public void goVideo(final String url, final String cb)
  {
    if(popView.animating)
    {
      Bundle bundle = new Bundle();
      bundle.putString("URL", url);
      if(cb == null)
        bundle.putString("RETURN", "");
      else
        bundle.putString("RETURN", cb);
      try
      {
        Intent intent = new Intent(popView.getContext(), AdlibVideoPlayer.class);
        intent.putExtras(bundle);
        popView.getContext().startActivity(intent);
      }
      catch(ActivityNotFoundException exception) { }
    }
  }

  @JavascriptInterface
  public void loadingEnd()
  {
    handler.post(new LoadingEndRunnable(this));
  }

  @JavascriptInterface
  public void onReady()
  {
    handler.post(new ReadyRunnable(this));
  }

  @JavascriptInterface
  public void www(String data)
  {
    handler.post(new WwwRunnable(this, data));
  }
}
