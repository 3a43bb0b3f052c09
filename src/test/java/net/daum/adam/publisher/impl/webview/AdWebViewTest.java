package net.daum.adam.publisher.impl.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
	private static final String PAGE = "<html><head><script type=\"text/javascript\" src=\"mraid.js\"></script></head><body>ad</body></html>";

	private HttpServer server;
	private final String cdn = AdWebView.mraidScriptUrl;
	private final List<String> events = new CopyOnWriteArrayList<String>();

	@After
	public void tearDown() {
		if( server != null ) server.stop( 0 );
		AdWebView.mraidScriptUrl = cdn;
	}

	private String serve() throws Exception {
		server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
		server.createContext( "/ad.html", exchange -> {
			events.add( "agent " + exchange.getRequestHeaders().getFirst( "User-Agent" ) );
			byte[] body = PAGE.getBytes( StandardCharsets.UTF_8 );
			exchange.sendResponseHeaders( exchange.getRequestURI().getQuery() == null ? 200 : 404, body.length );
			try( OutputStream out = exchange.getResponseBody() ) { out.write( body ); }
		} );
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		AdWebView.mraidScriptUrl = base + "/mraid_v2.0.js";
		return base + "/ad.html";
	}

	private AdWebView newView( android.content.Context context ) {
		AdWebView view = new AdWebView( context );
		shadowOf( view ).performSuccessfulPageLoadClientCallbacks();
		view.setOnReadyListener( () -> events.add( "ready" ) );
		view.setOnErrorListener( ( message, source ) -> events.add( message + "/" + source ) );
		view.setOnExpandListener( () -> events.add( "expand" ) );
		view.setOnCloseListener( () -> events.add( "close" ) );
		return view;
	}

	private static void idleUntil( java.util.function.BooleanSupplier done ) throws InterruptedException {
		for( int i = 0; i < 500 && !done.getAsBoolean(); i++ ) {
			Thread.sleep( 10 );
			shadowOf( Looper.getMainLooper() ).idle();
		}
	}

	@Test
	public void loadUrlFetchesThePageWithTheViewsAgentAndInjectsMraid() throws Exception {
		String url = serve();
		AdWebView view = newView( RuntimeEnvironment.getApplication() );
		view.loadUrl( url );
		idleUntil( () -> events.contains( "ready" ) );

		assertEquals( "agent " + view.getSettings().getUserAgentString(), events.get( 0 ) );
		assertTrue( events.get( 0 ).contains( "com.eunse.youyangjibu" ) );
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf( view ).getLastLoadDataWithBaseURL();
		assertEquals( url, loaded.baseUrl );
		assertEquals( "<html><head><script type=\"text/javascript\" src=\"" + AdWebView.mraidScriptUrl
				+ "\"></script></head><body>ad</body></html>", loaded.data );
		assertEquals( "ready", events.get( 1 ) );

		view.loadUrl( url + "?missing" );
		idleUntil( () -> events.size() > 3 );
		assertEquals( "Network Error/HttpConnection", events.get( 3 ) );
	}

	@Test
	public void mraidExpandAndCloseFromThePageChangeTheState() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		FrameLayout content = new FrameLayout( app );
		content.setId( android.R.id.content );
		FrameLayout holder = new FrameLayout( app );
		content.addView( holder );
		AdWebView view = newView( app );
		holder.addView( view, new FrameLayout.LayoutParams( 320, 50 ) );

		view.executeJavaScript( "early()" );
		assertEquals( null, shadowOf( view ).getLastLoadedUrl() );
		view.loadData( PAGE, "text/html", "utf-8" );
		shadowOf( Looper.getMainLooper() ).idle();
		assertEquals( ViewState.LOADING, view.getState() );
		// Robolectric's WebView never takes a frame from layout(): give it the size the window would
		ReflectionHelpers.setField( view, "mRight", 320 );
		ReflectionHelpers.setField( view, "mBottom", 50 );
		view.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals( ViewState.DEFAULT, view.getState() );
		assertEquals( "javascript:mraid.fireReadyEvent();", shadowOf( view ).getLastLoadedUrl() );
		view.executeJavaScript( "ad.show()" );
		assertEquals( "javascript:ad.show()", shadowOf( view ).getLastLoadedUrl() );

		WebViewClient client = shadowOf( view ).getWebViewClient();
		assertTrue( client.shouldOverrideUrlLoading( view, "mraid://expand" ) );
		assertEquals( ViewState.EXPANDED, view.getState() );
		assertSame( content, view.getParent() );
		assertEquals( "javascript:mraid.fireStateChangeEvent('expanded');", shadowOf( view ).getLastLoadedUrl() );

		assertTrue( client.shouldOverrideUrlLoading( view, "mraid://close" ) );
		assertEquals( ViewState.DEFAULT, view.getState() );
		assertSame( holder, view.getParent() );
		assertEquals( 320, view.getLayoutParams().width );
		assertEquals( "[ready, expand, close]", events.toString() );
	}

	@Test
	public void videoAndMarketLinksBuildViewIntents() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName player = new ComponentName( "com.android.player", "com.android.player.Play" );
		ComponentName market = new ComponentName( "com.android.vending", "com.android.vending.Details" );
		viewFilter( player, "http", "video/*" );
		viewFilter( market, "market", null );
		AdWebView view = new AdWebView( app );
		WebViewClient client = shadowOf( view ).getWebViewClient();

		assertTrue( client.shouldOverrideUrlLoading( view, "http://127.0.0.1/clip.3gp" ) );
		Intent started = shadowOf( app ).getNextStartedActivity();
		assertEquals( player, started.getComponent() );
		assertEquals( "video/*", started.getType() );
		assertEquals( "http://127.0.0.1/clip.3gp", started.getDataString() );

		assertTrue( client.shouldOverrideUrlLoading( view, "https://play.google.com/store/apps/details?id=com.example.game" ) );
		started = shadowOf( app ).getNextStartedActivity();
		assertEquals( market, started.getComponent() );
		assertEquals( Intent.ACTION_VIEW, started.getAction() );
		assertEquals( "market://details?id=com.example.game", started.getDataString() );
	}

	@Test
	public void intentLinkToAnAppNotInstalledOpensTheStoreAtIt() {
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		AdWebView view = new AdWebView( activity );
		assertTrue( shadowOf( view ).getWebViewClient().shouldOverrideUrlLoading( view, "intent://scan/#Intent;scheme=zxing;package=com.example.scan;end" ) );
		assertEquals( "market://details?id=com.example.scan", shadowOf( activity ).getNextStartedActivity().getDataString() );
	}

	@Test
	public void mraidTagEndingTheAdIsReplacedByTheBridgeScript() {
		AdWebView view = new AdWebView( RuntimeEnvironment.getApplication() );
		view.loadData( "<body>ad</body><script src=\"mraid.js\"></script>", "text/html", "utf-8" );
		assertEquals( "<body>ad</body><script type=\"text/javascript\" src=\"https://cdn.example/adtc/js/mraid_v2.0.js\"></script>",
				shadowOf( view ).getLastLoadData().data );
	}

	@Test
	public void aRedirectedInterstitialPageShowsOneProgressDialog() {
		AdWebView view = new AdWebView( Robolectric.buildActivity( Activity.class ).setup().get(), true );
		WebViewClient client = shadowOf( view ).getWebViewClient();
		client.onPageStarted( view, "http://127.0.0.1/a", null );
		Dialog first = ShadowDialog.getLatestDialog();
		client.onPageStarted( view, "http://127.0.0.1/b", null );
		client.onPageFinished( view, "http://127.0.0.1/b" );
		assertFalse( first.isShowing() );
		assertFalse( ShadowDialog.getLatestDialog().isShowing() );
	}

	@Test
	public void hidingTheWindowPausesThePage() {
		AdWebView view = new AdWebView( RuntimeEnvironment.getApplication() );
		view.onWindowVisibilityChanged( android.view.View.GONE );
		assertTrue( shadowOf( view ).wasOnPauseCalled() );
		assertFalse( shadowOf( view ).wasOnResumeCalled() );
	}

	private static void viewFilter( ComponentName component, String scheme, String type ) throws Exception {
		IntentFilter filter = new IntentFilter( Intent.ACTION_VIEW );
		filter.addCategory( Intent.CATEGORY_DEFAULT );
		filter.addCategory( Intent.CATEGORY_BROWSABLE );
		filter.addDataScheme( scheme );
		if( type != null ) filter.addDataType( type );
		android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf( pm ).addActivityIfNotPresent( component );
		shadowOf( pm ).addIntentFilterForActivity( component, filter );
	}
}
