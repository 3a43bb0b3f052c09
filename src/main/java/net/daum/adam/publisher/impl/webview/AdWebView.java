/*
 * WebView subclass that hosts an ad creative. It fetches http and https pages itself through
 * HttpFetcher, loads the body as HTML with the MRAID script tag rewritten, and sends clicked links
 * to external activities. A ViewController built from the interstitial flag holds the ad state,
 * and mraid: links are parsed into a command name and JSON parameters for CommandDispatcher. The
 * pageLoaded flag is set by AdWebViewClient when a page finishes. It gates JavaScript injection
 * and the layout-ready signal sent on a global layout with a nonzero size.
 */
package net.daum.adam.publisher.impl.webview;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import net.daum.adam.common.HttpFetcher;
import net.daum.adam.common.util.DeviceInfo;
import net.daum.adam.common.util.IntentResolver;
import net.daum.adam.common.util.ReflectionUtils;
import net.daum.adam.common.report.CrashReporter;
import net.daum.adam.publisher.impl.AdLogger;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AdWebView extends WebView implements ViewTreeObserver.OnGlobalLayoutListener {
	static final String TAG = AdWebView.class.getSimpleName();

	/**
	 * Matches a whole script element whose text contains the quoted name mraid.js. It is
	 * non-greedy, so it stops at the first closing script tag after that name. Because dot does
	 * not match a line break, a tag spread over several lines is not matched.
	 */
	public static final Pattern mraidScriptPattern = Pattern.compile( "<script.*?\"mraid.js\".*?/script>" );
	/**
	 * Public and mutable, and read each time injectMraid builds the replacement tag, so a change
	 * affects later loads only.
	 */
	public static String mraidScriptUrl = "https://cdn.example/adtc/js/mraid_v2.0.js";

	/**
	 * Atomic because AdWebViewClient writes it through setPageLoaded. While it is false,
	 * executeJavaScript drops scripts and onGlobalLayout does nothing.
	 */
	private AtomicBoolean pageLoaded = new AtomicBoolean( false );
	/**
	 * The same instance is installed in initWebView. destroy drops this reference.
	 */
	private WebChromeClient chromeClient = new AdChromeClient( this );
	/**
	 * The eight ad-event listeners live in this holder; the getters and setters below only read
	 * and write its fields.
	 */
	private ListenerHolder listeners = new ListenerHolder();
	/**
	 * Null after destroy, which is why dispatchTouchEvent checks it.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Forwards each detected gesture to whichever of the six gesture listeners below is set at
	 * that moment.
	 */
	private final GestureDetector.OnGestureListener gestureListener = new GestureListenerAdapter( this );
	private OnGestureDownListener gestureDownListener;	public OnGestureDownListener getOnGestureDownListener() { return gestureDownListener; }	public void setOnGestureDownListener( OnGestureDownListener gestureDownListener ) { this.gestureDownListener = gestureDownListener; }
	private OnGestureFlingListener gestureFlingListener;public OnGestureFlingListener getOnGestureFlingListener() {return gestureFlingListener;}	public void setOnGestureFlingListener( OnGestureFlingListener gestureFlingListener ) { this.gestureFlingListener = gestureFlingListener; }
	private OnGestureLongPressListener gestureLongPressListener;public OnGestureLongPressListener getOnGestureLongPressListener() {return gestureLongPressListener;}public void setOnGestureLongPressListener( OnGestureLongPressListener gestureLongPressListener ) {this.gestureLongPressListener = gestureLongPressListener;}
	private OnGestureScrollListener gestureScrollListener;public OnGestureScrollListener getOnGestureScrollListener() {return gestureScrollListener;}public void setOnGestureScrollListener( OnGestureScrollListener gestureScrollListener ) {this.gestureScrollListener = gestureScrollListener;}
	private OnGestureShowPressListener gestureShowPressListener;public OnGestureShowPressListener getOnGestureShowPressListener() {return gestureShowPressListener;	}public void setOnGestureShowPressListener(OnGestureShowPressListener gestureShowPressListener) {this.gestureShowPressListener = gestureShowPressListener;}
	private OnGestureSingleTapUpListener gestureSingleTapUpListener;public OnGestureSingleTapUpListener getOnGestureSingleTapUpListener() {return gestureSingleTapUpListener;}public void setOnGestureSingleTapUpListener(OnGestureSingleTapUpListener gestureSingleTapUpListener) {this.gestureSingleTapUpListener = gestureSingleTapUpListener;}

	public OnCloseButtonStateChangeListener getOnCloseButtonStateChangeListener() {
		return listeners.closeButtonStateListener;
	}

	public OnCloseListener getOnCloseListener() {
		return listeners.closeListener;
	}

	public OnErrorListener getOnErrorListener() {
		return listeners.errorListener;
	}

	public OnExpandListener getOnExpandListener() {
		return listeners.expandListener;
	}

	public OnFailureListener getOnFailureListener() {
		return listeners.failureListener;
	}

	public OnOpenListener getOnOpenListener() {
		return listeners.openListener;
	}

	public OnReadyListener getOnReadyListener() {
		return listeners.readyListener;
	}

	public OnResizeListener getOnResizeListener() {
		return listeners.resizeListener;
	}

	/**
	 * Null when building the controller threw, or after destroy. Callers here check for null
	 * before use.
	 */
	protected ViewController viewController;

	public void setOnCloseButtonStateChange(OnCloseButtonStateChangeListener listener) {
		listeners.closeButtonStateListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		listeners.closeListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		listeners.errorListener = listener;
	}

	public void setOnExpandListener(OnExpandListener listener) {
		listeners.expandListener = listener;
	}

	public void setOnFailureListener(OnFailureListener listener) {
		listeners.failureListener = listener;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		listeners.openListener = listener;
	}

	public void setOnReadyListener(OnReadyListener listener) {
		listeners.readyListener = listener;
	}

	public void setOnResizeListener(OnResizeListener listener) {
		listeners.resizeListener = listener;
	}

	//////////////////////////////////////////////////////////////////////////

	private static void disableOverScroll(WebView webView) {
		// The constant and setOverScrollMode are both reached by reflection. If either is missing,
		// the exception is swallowed and overscroll stays as it was.
		Class viewClazz = webView.getClass();
		try {
			Field overScrollNeverField = viewClazz.getField("OVER_SCROLL_NEVER");
			int overScrollNever = (Integer)overScrollNeverField.get(webView);

			Method overScrollMode = ReflectionUtils.findMethod(viewClazz, "setOverScrollMode", int.class);
			if (overScrollMode != null) {
				ReflectionUtils.invokeMethod(webView, overScrollMode, overScrollNever);
			}
		} catch (Exception ignored) {
		}
	}

	private static void setSoftwareLayer(AdWebView webView) {
		try {

			// A missing setLayerType gives null and nothing happens; other failures are ignored.
			Method method = ReflectionUtils.findMethod(WebView.class, "setLayerType", int.class, Paint.class);
			if (method != null) {
				ReflectionUtils.invokeMethod(webView, method, LAYER_TYPE_SOFTWARE, null);
			}
		} catch (Exception ignored) {
		}
	}

	private boolean isVideoUrl( String url ) {
		// Case-sensitive suffix test on the whole URL. For example, clip.mp4 matches, while
		// clip.MP4 and clip.mp4?x=1 do not.
		return (url.endsWith( ".mov" ) ||
				url.endsWith( ".avi" ) ||
				url.endsWith( ".mpg" ) ||
				url.endsWith( ".mpeg" ) ||
				url.endsWith( ".wmv" ) ||
				url.endsWith( ".wma" ) ||
				url.endsWith( ".mp4" ) ||
				url.endsWith( ".3gp" )) ;
	}

	//////////////////////////////////////////////////////////////////////////

	public AdWebView(Context context) {
		// Builds an INLINE placement.
		this(context, false);
	}

	public AdWebView(Context context, boolean interstitial) {
		super(context, null, -1);
		// Any exception from initWebView is swallowed, which can leave a view that is only partly
		// set up and has a null viewController.
		try {
			initWebView(context, interstitial);
		} catch (Exception e) {
			// Do nothing!
		}
	}

	/**
	 * Runs once from the constructor. It installs the clients, the gesture detector and the layout
	 * listener that the rest of the class depends on, and creates the ViewController last.
	 */
	protected void initWebView(Context context, boolean interstitial) {
		setFocusable(false);
		// The view cannot take focus by key navigation but can take it on touch;
		// FocusOnTouchListener requests that focus on down and up events.
		setFocusableInTouchMode(true);
		setBackgroundColor( Color.TRANSPARENT );

		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUserAgentString( DeviceInfo.getUserAgent(context) );
		// DOM storage is turned on only from API 7 upward.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1 ) {
			webSettings.setDomStorageEnabled( true );
		}
		webSettings.setSupportMultipleWindows(false);
		webSettings.setSavePassword(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setAllowFileAccess(true);

		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

		// When the flag is off, setCache also clears the existing cache and turns off the drawing
		// cache.
		setCache(AdLogger.isCacheEnabled());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			AdLogger.debug(TAG, "Disable WebView Overscroll");
			disableOverScroll(this);
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// Below API 16 the view is drawn in a software layer.
			setSoftwareLayer(this);
		}

		setOnTouchListener( new FocusOnTouchListener(this) );
		setWebViewClient( new AdWebViewClient(this) );
		setWebChromeClient( chromeClient );
		gestureDetector = new GestureDetector( getContext(), gestureListener );
		
		// Global layout callbacks drive the step from LOADING to layout-ready in onGlobalLayout.
		// destroy removes this listener again.
		getViewTreeObserver().addOnGlobalLayoutListener( this );
		createViewController( interstitial );
	}

	public void executeJavaScript(final String script) {
		// The script runs as a javascript: URL through the base loadUrl, which skips the http
		// fetch path of the override below. A script sent before the page is loaded is dropped,
		// not queued.
		String javaScriptUrl = "javascript:" + script;
		if (URLUtil.isJavaScriptUrl(javaScriptUrl)) {
			try {
				if (getPageLoaded()) {
					AdLogger.debug(TAG, "[InjectJavaScript] " + script);
					super.loadUrl(javaScriptUrl);
				}
			} catch (Exception e) {
				AdLogger.error(TAG, e.toString(), e);
			}
		}
	}

	private boolean getPageLoaded() {
		return pageLoaded.get();
	}

	final void setPageLoaded( boolean pageLoaded ) {
		this.pageLoaded.getAndSet( pageLoaded );
	}

	public void loadHtml( String url, String data ) {
		// Uses the page URL as base URL so that relative links in the fetched body resolve against
		// it. The MRAID tag is rewritten before loading.
		loadDataWithBaseURL( url, injectMraid( data ), "text/html", "utf-8", null);
	}

	protected void executeCommand( URI uri ) {
		AdLogger.debug( TAG, "executeCommand : " + uri.toASCIIString() );
		String command = uri.getHost();
		List<NameValuePair> parameters = URLEncodedUtils.parse( uri, "UTF-8");
		JSONObject jsonParams = new JSONObject();
		// If a put throws, the remaining parameters are skipped, but dispatch still runs with the
		// ones collected so far.
		try {
			for( NameValuePair parameter : parameters ) {
				jsonParams.put( parameter.getName(), parameter.getValue() );
			}
		} catch( JSONException ignored ) {
		}
		// An opaque URI such as mraid:close has no host, so the command is null and nothing is
		// dispatched.
		if( command != null && getViewController() != null ) {
			CommandDispatcher.dispatch( command, jsonParams, getViewController() );
		}
	}

	protected void createViewController( boolean interstitial ) {
		try {
			// A failure leaves viewController null. That disables commands, state changes and the
			// layout-ready signal.
			viewController = new ViewController( this, interstitial ? PlacementType.INTERSTITIAL : PlacementType.INLINE );
		} catch( Exception ignored ) {
		}
	}

	private String injectMraid(String content) {
		// The split keeps trailing empty parts (limit -1), so a tag at the very end still yields
		// two parts. More than one part means at least one match.
		String[] contentParts = mraidScriptPattern.split(content, -1);

		if (contentParts.length > 1) {
			AdLogger.debug(TAG, "MRAID Injection");

			StringBuffer result = new StringBuffer(contentParts[0]);
			result.append("<script type=\"text/javascript\" src=\"").append(mraidScriptUrl).append("\"></script>");

			// Only one replacement tag is written, after the first part, and the later parts are
			// joined with nothing between them. For example, A<tag>B<tag>C becomes A, then the new
			// tag, then BC.
			for (int i = 1, len = contentParts.length; i != len; ++i) {
				result.append(contentParts[i]);
			}
			content = result.toString();
		}

		return content;
	}

	public void clearContent() {
		if (getViewController() != null) {
			// An expanded or resized ad is closed first. The state is then passed through DEFAULT
			// and left at LOADING, the only state in which onGlobalLayout reports layout-ready.
			if( getState().isExpanded() || getState().isResized() ) {
				getViewController().closeExpanded();
				getViewController().setExpanded( false );
			}
			getViewController().changeState( ViewState.DEFAULT );
			getViewController().setState( ViewState.LOADING );
		}
		// The body is cleared only if a page is loaded, because executeJavaScript drops scripts
		// otherwise.
		executeJavaScript( "document.body.innerHTML='';" );
		destroyDrawingCache();
		removeAllViews();
	}

	/**
	 * Returns true when the link went to another activity or to the store. It returns false for
	 * about:blank and for links no activity can open, which lets shouldOverrideUrlLoading hand
	 * them back to the WebView.
	 */
	public boolean handleLinkClick(String url) {
		boolean handled = false;
		if (!url.startsWith("about:blank")) {
			// Need to change the url for GooglePlay
			if (url.contains("play.google.com")) {
				String[] urlParts = url.split("details");
				if (urlParts.length > 1)
					url = "market://details" + urlParts[1];
			}

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (url.startsWith("intent:")) {
				// an intent-scheme link names its own data and the package meant to open it
				try {
					// Only the data and the package of the parsed intent are copied into a fresh
					// VIEW intent. If parsing fails, the VIEW intent for the raw URL stays in use.
					Intent parsed = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent = new Intent(Intent.ACTION_VIEW, parsed.getData()).setPackage(parsed.getPackage());
				} catch (URISyntaxException e) {
					CrashReporter.getInstance().report(e);
				}
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);

			if (isVideoUrl(url)) {
				// Replaces the data with the same URL and adds a video MIME type, so activities
				// that accept video can match it.
				intent.setDataAndType(Uri.parse(url), "video/*");
			}

			if (IntentResolver.canResolve(getContext(), intent)) {

				List<ResolveInfo> activities = getContext().getPackageManager()
						.queryIntentActivities(intent, 0);
				final int activitySize = activities.size();
				int resolveInfoIndex = -1;

				// Prefer a default activity, else the first one from com.android
				for (int i = 0; i != activitySize; i++) {
					ResolveInfo info = activities.get(i);
					String packageName = info.activityInfo.packageName;

					if (info.isDefault
							|| (resolveInfoIndex == -1 && packageName
									.contains("com.android")))
						resolveInfoIndex = i;
				}

				if (resolveInfoIndex == -1)
					resolveInfoIndex = activities.size() - 1;

				try {
					ResolveInfo info = activities.get(resolveInfoIndex);
					// Setting the component sends the intent straight to the chosen activity
					// rather than letting the system choose.
					intent.setComponent(new ComponentName(
							info.activityInfo.packageName, info.activityInfo.name));
				} catch (NullPointerException e) {
					CrashReporter.getInstance().report(e);
				}

				try {
					// The intent is sent through a PendingIntent with request code 0 and no flags.
					// Any failure is reported, and the link still counts as handled.
					PendingIntent.getActivity(getContext(), 0, intent, 0).send();
				} catch (NullPointerException e) {
					CrashReporter.getInstance().report(e);
				} catch (PendingIntent.CanceledException e) {
					CrashReporter.getInstance().report(e);
				} catch (ActivityNotFoundException e) {
					CrashReporter.getInstance().report(e);
				} catch (Throwable e) {
					CrashReporter.getInstance().report(e);
				}
				handled = true;
			} else {
				if (url.startsWith("intent:") && intent.getPackage() != null) {
					// If not, open up Google Play App and search app for URI in
					// Package
					String marketUrl = "market://details?id="
							+ intent.getPackage();
					getContext().startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
					handled = true;
				} else {
					// No activity can handle the link: show an alert and report it
					String message = String.format("%s 링크로 이동할 수 없습니다.", url);
					new AlertDialog.Builder(getContext())
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Mobile Ad Android SDK").setMessage(message).show();
					CrashReporter.getInstance().report(new Throwable(message));
				}
			}
		}
		return handled;
	}

	public void loadPage(String url) {
		loadUrl(url);
	}

	@Override
	public void loadUrl(String url) {
		// Invalid URLs are ignored without notice. HttpFetcher downloads http and https pages with
		// this view's user agent, and WebViewHandler passes the body to loadHtml, which rewrites
		// the MRAID tag. Other valid schemes go straight to the base loadUrl.
		if (URLUtil.isValidUrl(url)) {
			if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
				try {
					HttpFetcher httpFetcher = new HttpFetcher(
							new WebViewHandler(this), getSettings()
									.getUserAgentString());
					httpFetcher.fetch(url);
				} catch (Exception e) {
					CrashReporter.getInstance().report(e);
				}
			} else {
				super.loadUrl(url);
			}
		}
	}

	@Override
	public void loadData(String data, String mimeType, String encoding) {
		// Data loaded directly gets the same MRAID tag rewrite as fetched pages.
		data = injectMraid( data );
		super.loadData(data, mimeType, encoding);
	}

	@Override
	public void destroy() {
		// clearContent runs first, while viewController still exists, so an expanded ad is closed
		// and its state reset before the controller is destroyed.
		clearContent();
		if (viewController != null) {
			viewController.destroy();
			viewController = null;
		}
		
		chromeClient = null;
		setOnKeyListener(null);
		gestureDetector = null;

		getViewTreeObserver().removeGlobalOnLayoutListener( this );
		
		super.destroy();
	}

	@Override
	public boolean dispatchTouchEvent( MotionEvent ev ) {
		try {
			if( gestureDetector != null ) {
				// Every touch is fed to the gesture detector, but its result is ignored and its
				// exceptions are swallowed. The event then goes through normal dispatch in all
				// cases.
				gestureDetector.onTouchEvent(ev);
			}
		} catch( Exception e ) {
		}
		return super.dispatchTouchEvent( ev );
	}

	@Override
	public void onGlobalLayout() {

		// Runs on every layout pass. It signals layout-ready only while the page is loaded, the
		// state is LOADING and both sides are above zero, so a page that finishes before it has a
		// size waits for a later pass.
		if (getPageLoaded()) {
			if (getViewController() != null) {
				ViewState state = getViewController().getState();
				switch (state) {
					case LOADING:
						if (getWidth() > 0 && getHeight() > 0) {
							getViewController().onLayoutReady();
						}
						break;
				}
			}
		}

	}

	protected Display getDefaultDisplay() {
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay();
	}

	/**
	 * Gets the rotation of the default display in degrees
	 *
	 * @return 0, 90, 180, or -90 for a 270 degree rotation
	 */
	public int getOrientation() {

		// Display.getOrientation returns a rotation constant, which the switch maps to degrees.
		// Any other value is returned unchanged.
		int orientation = getDefaultDisplay().getOrientation();

		switch (orientation) {
			case Surface.ROTATION_0:
				orientation = 0;
				break;
			case Surface.ROTATION_90:
				orientation = 90;
				break;
			case Surface.ROTATION_180:
				orientation = 180;
				break;
			case Surface.ROTATION_270:
				orientation = -90;
				break;
		}

		return orientation;
	}

	public ViewState getState() {
		// Returns null when there is no controller.
		return getViewController() == null ? null : getViewController().getState();
	}

	protected ViewController getViewController() {
		return viewController;
	}

	public void setCache(boolean cache) {
		if (cache) {
			// LOAD_DEFAULT uses cached responses when they are valid. The other branch forces
			// network loads and also deletes cached files, since clearCache gets true.
			getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			setDrawingCacheEnabled(true);
		} else {
			getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			clearCache(true);
			setDrawingCacheEnabled(false);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		try {
			if (visibility == View.VISIBLE) {
				// onResume and onPause are looked up by reflection, and a failed lookup or call is
				// ignored. Any visibility other than VISIBLE, including INVISIBLE and GONE, leads
				// to onPause.
				WebView.class.getMethod("onResume").invoke(this);
			} else {
				WebView.class.getMethod("onPause").invoke(this);
			}
		} catch (Exception ignored) {
		}
	}


}
