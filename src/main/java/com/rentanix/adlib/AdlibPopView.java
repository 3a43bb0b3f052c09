/*
 * Builds a popup inside an activity that shows a web page in a panel anchored to one screen edge
 * and sized to fit the display. The full constructor turns the screen size into dp limits and
 * shrinks the requested size with clampToBounds when needed. It then nests rootLayout, panelFrame,
 * panel and a NonLeakingWebView, adding a close control unless frame is "N". dismiss fades or
 * slides panelFrame out and updates the shared manager; releaseResources tears the views down,
 * including on detach.
 */
package com.rentanix.adlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class AdlibPopView extends RelativeLayout
{
  /**
   * A value of 11 selects a fade-out in dismiss; any other value slides the panel off toward its
   * anchored edge.
   */
  int animationType;
  /**
   * go3 and goVideo act only while this is true; both the constructor and dismiss set it to false.
   */
  boolean animating;
  RelativeLayout rootLayout;
  FrameLayout panelFrame;
  LinearLayout panel;
  /**
   * Null until the full constructor runs and again after releaseResources; dismiss does nothing
   * while it is null or cleared.
   */
  WeakReference<NonLeakingWebView> webViewRef;
  LinearLayout closeContainer;
  ImageView closeButton;
  int contentWidth;
  int contentHeight;
  /**
   * 1 anchors to the top, 4 to the left, 3 to the right, and any other value to the bottom. The
   * same mapping sets padding, alignment and slide-out direction.
   */
  int position;
  /**
   * Distance in dp from the anchored edge, applied as padding on that side and added to the
   * matching margin.
   */
  int inset;
  int maxWidth;
  int maxHeight;
  int hintWidth;
  /**
   * dismiss sets its popDismissed flag and cancels and nulls its popTimer; on the immediate-close
   * path it also calls onPopClosed.
   */
  AdlibManager manager;

  /**
   * Leaves every view unbuilt and manager null, so dismiss returns at once because webViewRef
   * stays null.
   */
  public AdlibPopView(Context context)
  {
    super(context);
    webViewRef = null;
    closeContainer = null;
    closeButton = null;
  }

  /**
   * context must be an Activity, because both branches cast it to reach the display and window.
   * frame must be non-null; "N" builds a square panel with no close control and small margins.
   * Sizes are in dp.
   */
  public AdlibPopView(Context context, int width, int height, String url, int position, int inset, int bgcolor, int closeButtonStyle, int hintWidth, int anim, String frame, AdlibManager manager)
  {
    super(context, null);
    webViewRef = null;
    closeContainer = null;
    closeButton = null;
    this.manager = manager;
    this.position = position;
    this.inset = inset;
    this.hintWidth = hintWidth;
    animationType = anim;
    animating = false;
    if(frame.equals("N"))
    {
      Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
      int screenWidth = display.getWidth();
      // Height excludes whatever lies above the content view; for example, a 1920 px display whose
      // content starts at 75 px gives 1845 px.
      int screenHeight = display.getHeight() - ((Activity)context).getWindow().findViewById(android.R.id.content).getTop();
      int sidemargin;
      int topbottommargin;
      // Side anchors add the inset to the side margin. Top and bottom anchors add it to the
      // vertical margin and choose a side margin from the raw pixel width and the orientation.
      if(this.position == 4 || this.position == 3)
      {
        sidemargin = this.inset + 15;
        topbottommargin = 15;
      } else
      if(screenWidth <= screenHeight)
      {
        topbottommargin = this.inset + 15;
        if(screenWidth >= 1200)
          sidemargin = 90;
        else
        if(screenWidth >= 700)
          sidemargin = 50;
        else
          sidemargin = 25;
      } else
      {
        topbottommargin = this.inset + 15;
        if(screenWidth >= 1200)
          sidemargin = 200;
        else
        if(screenWidth >= 700)
          sidemargin = 140;
        else
          sidemargin = 90;
      }
      // Limits are in dp. A 1080x1845 px portrait screen at density 3 with inset 0 gets side
      // margin 50, so maxWidth = 360 - 50 = 310 and maxHeight = 615 - 15 = 600.
      maxWidth = pxToDp(screenWidth) - sidemargin;
      maxHeight = pxToDp(screenHeight) - topbottommargin;
      // Only a size exceeding a limit is rescaled: 320x480 against 310x600 becomes 310x465, while
      // 300x400 is kept as given.
      if(width > maxWidth || height > maxHeight)
        clampToBounds(width, height);
      else
      {
        contentWidth = width;
        contentHeight = height;
      }
      // Pads only the anchored side, so the panel sits inset dp in from that edge.
      if(this.position == 1)
        setPadding(0, dpToPx(this.inset), 0, 0);
      else
      if(this.position == 4)
        setPadding(dpToPx(this.inset), 0, 0, 0);
      else
      if(this.position == 3)
        setPadding(0, 0, dpToPx(this.inset), 0);
      else
        setPadding(0, 0, 0, dpToPx(this.inset));
      rootLayout = new RelativeLayout(context);
      rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      addView(rootLayout);
      panelFrame = new FrameLayout(context);
      // The frame and panel are 4 dp larger than the web view, leaving a 2 dp bgcolor border on
      // each side; 310x465 content gives a 314x469 dp frame.
      RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(dpToPx(contentWidth + 4), dpToPx(contentHeight + 4));
      if(this.position == 1)
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      else
      if(this.position == 4)
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      else
      if(this.position == 3)
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      else
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      if(this.position == 4 || this.position == 3)
        frameParams.addRule(RelativeLayout.CENTER_VERTICAL);
      else
        frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      panelFrame.setLayoutParams(frameParams);
      // Starts INVISIBLE; this constructor never makes it visible.
      panelFrame.setVisibility(View.INVISIBLE);
      panel = new LinearLayout(context);
      android.widget.FrameLayout.LayoutParams webparams = new android.widget.FrameLayout.LayoutParams(dpToPx(contentWidth + 4), dpToPx(contentHeight + 4));
      webparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      panel.setLayoutParams(webparams);
      panel.setGravity(Gravity.CENTER);
      LinearLayout panelLayout = panel;
      ShapeDrawable panelBackground = new ShapeDrawable(new RectShape());
      panelBackground.getPaint().setColor(bgcolor);
      panelLayout.setBackgroundDrawable(panelBackground);
      NonLeakingWebView webView = new NonLeakingWebView(context);
      // The field holds only a weak reference. The local webView keeps the view alive until
      // panel.addView below gives it a strong owner in the hierarchy.
      webViewRef = new WeakReference(webView);
      // setLayerType exists only from API 11, hence the version check before forcing software
      // rendering.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        webViewRef.get().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      webViewRef.get().setLayoutParams(new RelativeLayout.LayoutParams(dpToPx(contentWidth), dpToPx(contentHeight)));
      webViewRef.get().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
      webViewRef.get().getSettings().setJavaScriptEnabled(true);
      webViewRef.get().setWebViewClient(new PopWebViewClient(this));
      webViewRef.get().setWebChromeClient(new PopChromeClient(this));
      // The gotoAds bridge is added only from API 17, where the page can call only
      // @JavascriptInterface methods; older devices get no bridge.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        webViewRef.get().addJavascriptInterface(new AndroidBridge(this), "gotoAds");
      webViewRef.get().loadUrl(url);
      panelFrame.addView(panel);
      panel.addView(webView);
      rootLayout.addView(panelFrame);
    } else
    {
      // Follows the same steps as the "N" branch, but with a 40 dp base margin, wider side
      // margins, a rounded panel and a close control.
      Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
      int screenWidth = display.getWidth();
      int screenHeight = display.getHeight() - ((Activity)context).getWindow().findViewById(android.R.id.content).getTop();
      int sidemargin;
      int topbottommargin;
      if(this.position == 4 || this.position == 3)
      {
        sidemargin = this.inset + 40;
        topbottommargin = 40;
      } else
      if(screenWidth <= screenHeight)
      {
        topbottommargin = this.inset + 40;
        if(screenWidth >= 1200)
          sidemargin = 100;
        else
        if(screenWidth >= 700)
          sidemargin = 60;
        else
          sidemargin = 45;
      } else
      {
        topbottommargin = this.inset + 40;
        if(screenWidth >= 1200)
          sidemargin = 200;
        else
        if(screenWidth >= 700)
          sidemargin = 150;
        else
          sidemargin = 100;
      }
      maxWidth = pxToDp(screenWidth) - sidemargin;
      maxHeight = pxToDp(screenHeight) - topbottommargin;
      if(width > maxWidth || height > maxHeight)
        clampToBounds(width, height);
      else
      {
        contentWidth = width;
        contentHeight = height;
      }
      if(this.position == 1)
        setPadding(0, dpToPx(this.inset), 0, 0);
      else
      if(this.position == 4)
        setPadding(dpToPx(this.inset), 0, 0, 0);
      else
      if(this.position == 3)
        setPadding(0, 0, dpToPx(this.inset), 0);
      else
        setPadding(0, 0, 0, dpToPx(this.inset));
      rootLayout = new RelativeLayout(context);
      rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      addView(rootLayout);
      panelFrame = new FrameLayout(context);
      // The frame is 27 dp wider and 11 dp taller than the bottom-centred panel, so the 41 dp
      // close area at the top right overlaps the panel's corner. For example, 310x465 content
      // gives a 347x486 dp frame and a 320x475 dp panel.
      RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(dpToPx(contentWidth + 37), dpToPx(contentHeight + 21));
      if(this.position == 1)
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      else
      if(this.position == 4)
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      else
      if(this.position == 3)
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      else
        frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      if(this.position == 4 || this.position == 3)
        frameParams.addRule(RelativeLayout.CENTER_VERTICAL);
      else
        frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      panelFrame.setLayoutParams(frameParams);
      panelFrame.setVisibility(View.INVISIBLE);
      panel = new LinearLayout(context);
      android.widget.FrameLayout.LayoutParams webparams = new android.widget.FrameLayout.LayoutParams(dpToPx(contentWidth + 10), dpToPx(contentHeight + 10));
      webparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      panel.setLayoutParams(webparams);
      panel.setGravity(Gravity.CENTER);
      LinearLayout roundedPanel = panel;
      // Corner radii are 10 pixels, not dp, because RoundRectShape takes pixel values and these
      // are not passed through dpToPx.
      ShapeDrawable roundedBackground = new ShapeDrawable(new RoundRectShape(new float[]{
          10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F
        }, null, null));
      roundedBackground.getPaint().setColor(bgcolor);
      roundedPanel.setBackgroundDrawable(roundedBackground);
      LinearLayout closeAreaLayout = new LinearLayout(context);
      FrameLayout.LayoutParams closeAreaParams = new FrameLayout.LayoutParams(dpToPx(41), dpToPx(41));
      closeAreaParams.gravity = Gravity.RIGHT;
      closeAreaLayout.setPadding(0, dpToPx(5), dpToPx(5), 0);
      closeAreaLayout.setLayoutParams(closeAreaParams);
      closeAreaLayout.setGravity(Gravity.RIGHT);
      closeContainer = new LinearLayout(context);
      closeContainer.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(31), dpToPx(31)));
      closeContainer.setGravity(Gravity.CENTER);
      LinearLayout closeCircle = closeContainer;
      ShapeDrawable closeBackground = new ShapeDrawable(new OvalShape());
      closeBackground.getPaint().setColor(bgcolor);
      closeCircle.setBackgroundDrawable(closeBackground);
      closeButton = new ImageView(context);
      closeButton.setLayoutParams(new FrameLayout.LayoutParams(dpToPx(31), dpToPx(31)));
      Bitmap closeBitmap;
      String cachedir;
      // Style 22 loads close_bk.png and any other value loads close_wh.png from the cache path.
      // decodeFile returns null for a missing or unreadable file, which leaves the button empty.
      if(closeButtonStyle == 22)
      {
        AdlibConfig.getInstance();
        cachedir = AdlibConfig.getCachePath(context);
        closeBitmap = BitmapFactory.decodeFile((new StringBuilder(String.valueOf(cachedir))).append("pop_button/close_bk.png").toString());
        closeButton.setImageBitmap(closeBitmap);
      } else
      {
        AdlibConfig.getInstance();
        cachedir = AdlibConfig.getCachePath(context);
        closeBitmap = BitmapFactory.decodeFile((new StringBuilder(String.valueOf(cachedir))).append("pop_button/close_wh.png").toString());
        closeButton.setImageBitmap(closeBitmap);
      }
      // The whole 41 dp area takes taps. dismiss later removes this listener through
      // closeContainer's parent, which is this layout.
      closeAreaLayout.setOnClickListener(new PopCloseListener(this));
      NonLeakingWebView webView = new NonLeakingWebView(context);
      webViewRef = new WeakReference(webView);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        webViewRef.get().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      webViewRef.get().setLayoutParams(new RelativeLayout.LayoutParams(dpToPx(contentWidth), dpToPx(contentHeight)));
      webViewRef.get().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
      webViewRef.get().getSettings().setJavaScriptEnabled(true);
      webViewRef.get().setWebViewClient(new PopWebViewClient(this));
      webViewRef.get().setWebChromeClient(new PopChromeClient(this));
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        webViewRef.get().addJavascriptInterface(new AndroidBridge(this), "gotoAds");
      webViewRef.get().loadUrl(url);
      panelFrame.addView(panel);
      panelFrame.addView(closeAreaLayout);
      closeAreaLayout.addView(closeContainer);
      closeContainer.addView(closeButton);
      panel.addView(webView);
      rootLayout.addView(panelFrame);
    }
  }

  /**
   * Rounds to the nearest pixel: at density 2.625, 31 dp is 81.375 px and becomes (int)(81.875) =
   * 81.
   */
  private int dpToPx(int dp)
  {
    return (int)(dp * getResources().getDisplayMetrics().density + 0.5F);
  }

  // Shrinks the requested size to fit maxWidth/maxHeight, keeping the aspect ratio.
  private void clampToBounds(int width, int height)
  {
    // Fits the dimension of the smaller limit first: when maxWidth > maxHeight the height goes
    // first, otherwise the width. Each step scales the other side by the same truncated ratio and
    // only shrinks values, so both end within bounds. With limits 600x310 and a 480x320 request,
    // the height becomes 310 and the width (int)(0.96875 x 480) = 465.
    contentWidth = width;
    contentHeight = height;
    if(maxWidth > maxHeight)
    {
      double ratio;
      if(contentHeight > maxHeight)
      {
        ratio = (double) maxHeight / contentHeight;
        contentHeight = maxHeight;
        contentWidth = (int)(ratio * contentWidth);
      }
      if(contentWidth > maxWidth)
      {
        ratio = (double) maxWidth / contentWidth;
        contentWidth = maxWidth;
        contentHeight = (int)(ratio * contentHeight);
      }
    } else
    {
      double ratio;
      if(contentWidth > maxWidth)
      {
        ratio = (double) maxWidth / contentWidth;
        contentWidth = maxWidth;
        contentHeight = (int)(ratio * contentHeight);
      }
      if(contentHeight > maxHeight)
      {
        ratio = (double) maxHeight / contentHeight;
        contentHeight = maxHeight;
        contentWidth = (int)(ratio * contentWidth);
      }
    }
  }

  /**
   * Truncates toward zero: 1845 px at density 3 is 615 dp, and 1081 px is 360 dp.
   */
  private int pxToDp(int px)
  {
    return (int)(px / Float.valueOf(getResources().getDisplayMetrics().density));
  }

  /**
   * Each step is guarded by a null check, so a later call skips whatever is already gone. It runs
   * from onDetachedFromWindow and from the immediate-close path of dismiss.
   */
  protected final void releaseResources()
  {
    removeAllViews();
    if(webViewRef != null && webViewRef.get() != null)
    {
      // removeAllViews above detaches only rootLayout. The web view is still a child of panel, so
      // it is removed here before destroy.
      panel.removeView(webViewRef.get());
      webViewRef.get().destroy();
      // Once the reference is cleared and nulled, dismiss returns early from then on.
      webViewRef.clear();
      webViewRef = null;
    }
    if(closeContainer != null)
    {
      closeContainer.removeAllViews();
      if(closeButton != null)
      {
        Drawable drawable = closeButton.getDrawable();
        if(drawable != null)
        {
          // Recycles the close bitmap decoded in the constructor and unlinks the drawable from the
          // button so neither is kept past teardown.
          if(drawable instanceof BitmapDrawable && ((BitmapDrawable)drawable).getBitmap() != null)
            ((BitmapDrawable)drawable).getBitmap().recycle();
          drawable.setCallback(null);
        }
        closeButton = null;
      }
    }
    rootLayout = null;
  }

  /**
   * Returns at once if the web view has already been released. Otherwise it marks the manager
   * dismissed, stops its timer, blocks further close taps, and either animates panelFrame out or
   * closes immediately.
   */
  public final void dismiss()
  {
    if(webViewRef == null || webViewRef.get() == null)
      return;
    manager.popDismissed = true;
    if(manager.popTimer != null)
    {
      manager.popTimer.cancel();
      manager.popTimer = null;
    }
    // closeContainer exists only for non-"N" frames. Its parent is the close area holding the
    // click listener, so clearing that listener means later taps call nothing.
    if(closeContainer != null)
      ((View)closeContainer.getParent()).setOnClickListener(null);
    TranslateAnimation slideOut;
    // SDK_INT != 14 && SDK_INT < 15 holds only below API 14. There the 200 ms fade runs; on API 14
    // and later the popup releases and notifies the manager at once.
    if(animationType == 11)
    {
      animating = false;
      if(Build.VERSION.SDK_INT != Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
      {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(200L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new FadeOutListener(this));
        panelFrame.startAnimation(animation);
      } else
      {
        if(webViewRef != null)
          releaseResources();
        manager.onPopClosed();
      }
    } else
    {
      animating = false;
      // Slides one parent size toward the anchored edge: position 1 moves up (-1), 4 moves left, 3
      // moves right, and any other value moves down. fillAfter holds the end position until
      // SlideOutListener runs.
      if(position == 1)
        slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1F);
      else
      if(position == 4)
        slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      else
      if(position == 3)
        slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
      else
        slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
      slideOut.setDuration(700L);
      slideOut.setFillAfter(true);
      slideOut.setAnimationListener(new SlideOutListener(this));
      panelFrame.startAnimation(slideOut);
    }
  }

  @Override
  protected void onDetachedFromWindow()
  {
    // Releases the views even when dismiss never ran, such as when the hosting activity removes
    // this view.
    releaseResources();
    super.onDetachedFromWindow();
  }

  /**
   * The page calls this object as gotoAds. WebView invokes these methods on a background thread,
   * so most of them post a task to this bridge's handler, which runs it on the thread that created
   * the popup. go3 and goVideo instead run inline.
   */
  public static class AndroidBridge {

    final AdlibPopView popView;
    private final Handler handler;

    public AndroidBridge(AdlibPopView view)
    {
      popView = view;
      handler = new Handler();
    }

    /**
     * banner, close, go, go2, loadingEnd, onReady and www each only post a task carrying this
     * bridge and their arguments; the tasks run later in posting order.
     */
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
      // The task receives the arguments reordered as first, third, second.
      handler.post(new Go2Runnable(this, first, third, second));
    }

    @JavascriptInterface
    public void go3(final String url)
    {
      // Does nothing unless the popup's animating flag is set.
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
              // A package whose name contains "miniapp" after its first character is skipped, and
              // the next match is tried.
              if(pck.indexOf("miniapp") > 0)
                continue;
              // Names the matched package and class explicitly, so the first kept match opens the
              // link directly without the system chooser.
              Intent src = new Intent().setClassName(pck, r.activityInfo.name);
              src.setAction("android.intent.action.VIEW");
              src.addCategory("android.intent.category.BROWSABLE");
              src.setData(Uri.parse(url));
              filtered = src;
              break;
            }
            catch(Exception e)
            {
              // Any exception while reading a match ends the search and falls back to the implicit
              // intent below.
              filtered = null;
              break;
            }
        }
        // This implicit intent covers no matches, all matches skipped, or an exception; the system
        // then resolves the handler itself.
        if(filtered == null)
        {
          filtered = new Intent();
          filtered.setAction("android.intent.action.VIEW");
          filtered.addCategory("android.intent.category.BROWSABLE");
          filtered.setData(Uri.parse(url));
        }
        try
        {
          // Launch failures, such as no activity for the URL, are swallowed.
          popView.getContext().startActivity(filtered);
        }
        catch(Exception exception) { }
      }
    }

    @JavascriptInterface
    public void goVideo(final String url, final String cb)
    {
      // Also does nothing unless animating is set. A null cb is sent as an empty RETURN extra, so
      // the player always gets that key.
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
}
