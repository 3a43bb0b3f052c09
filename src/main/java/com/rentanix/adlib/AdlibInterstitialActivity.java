/*
 * Shows the shared AdlibPreInterstitialView full screen in portrait and broadcasts when it is
 * shown and when it closes. onCreate binds the view to this activity, calls the page's shown()
 * function, sends interstitial_showed and schedules AutoCloseTask. onDestroy drops that task, and
 * onPause sends interstitial_closed only while the activity is finishing.
 */
package com.rentanix.adlib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class AdlibInterstitialActivity extends Activity
{
  protected long durationMillis;
  private final Handler handler = new Handler();

  public AdlibInterstitialActivity()
  {
  }

  /**
   * Posts InterstitialCloseTask 200 ms later on a new Handler rather than the field that onDestroy
   * clears, so this task is not cancelled there.
   */
  protected final void closeDelayed()
  {
    new Handler().postDelayed(new InterstitialCloseTask(this), 200L);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The "sec" extra is in seconds with a default of 30, so a missing extra gives 30000 ms.
    durationMillis = 1000 * getIntent().getIntExtra("sec", 30);
    AdlibPreInterstitialView redirectView = AdlibConfig.getInstance().preInterstitialView;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    redirectView.setHandler(new InterstitialHandler(this));
    setContentView(redirectView, params);
    if(redirectView.webViewRef != null && redirectView.webViewRef.get() != null)
      redirectView.webViewRef.get().loadUrl("javascript:shown()");
    Intent intent = new Intent();
    intent.setAction("com.rentanix.adlib.interstitial_showed");
    sendBroadcast(intent);
    handler.postDelayed(new AutoCloseTask(this), durationMillis);
  }

  @Override
  protected void onDestroy()
  {
    // Drops the pending AutoCloseTask so it cannot run against a destroyed activity.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    // Checking isFinishing keeps a mere pause, such as switching apps, from reporting a close.
    if(isFinishing())
    {
      Intent intent = new Intent();
      intent.setAction("com.rentanix.adlib.interstitial_closed");
      sendBroadcast(intent);
    }
    super.onPause();
  }
}
