/*
 * WebViewClient for AdWebView that tracks page loading. On each page start it launches a watchdog
 * thread, and for interstitial or modal placements it shows a cancelable progress dialog. A finish
 * or an error clears the pageLoading flag and interrupts the watchdog; if neither comes within
 * about 30 seconds, the watchdog stops loading. On finish it marks the view's page as loaded and
 * calls the ready listener. mraid: links become commands and other links go to handleLinkClick.
 */
package net.daum.adam.publisher.impl.webview;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import net.daum.adam.common.report.CrashReporter;
import net.daum.adam.publisher.impl.AdLogger;
import net.daum.adam.publisher.impl.ThreadPriorities;

class AdWebViewClient extends WebViewClient {
	protected static final long TIMEOUT_MS = 30000L;

	final AdWebView webView;

	/**
	 * Read by the watchdog thread and written on the UI thread, hence atomic.
	 */
	AtomicBoolean pageLoading = null;
	/**
	 * Each start, finish and error cancels the running watchdog before anything else, so at most
	 * one is meant to be live.
	 */
	Thread delayCheckThread = null;
	ProgressDialog progressDialog = null;

	public AdWebViewClient( AdWebView webView ) {
		this.webView = webView;
		pageLoading = new AtomicBoolean( true );
	}

	private void cancelDelayCheck() {
		// Interrupting makes the watchdog return from its sleep without stopping the page. A
		// finished thread is left in the field.
		if( this.delayCheckThread != null && this.delayCheckThread.isAlive() ) {
			this.delayCheckThread.interrupt(); // Stop Delay Thread
			this.delayCheckThread = null;
		}
	}
	
	private boolean shouldShowProgress( AdWebView webView ) {
		boolean result = false;
		// A dialog is used only for interstitial placements or modal expand properties. Without a
		// controller, no dialog is shown or dismissed.
		if( webView != null && webView.getViewController() != null ) {
			result = webView.getViewController().getPlacementType().isInterstitial() || 
					webView.getViewController().getExpandProperties().isModal();
		}
		return result;
	}

	final void dismissProgress() {
		if( progressDialog != null && progressDialog.isShowing() ) 
			progressDialog.dismiss();
	}
	
	public void onLoadResource( WebView view, String url ) {
		AdLogger.debug( AdWebView.TAG, "Loaded resource: " + url );
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished( WebView view, String url ) {
		AdLogger.debug( AdWebView.TAG, "[onPageFinished] " + url );
		pageLoading.set( false );
		AdWebView webView = view instanceof AdWebView ? ( AdWebView ) view : null;
		if( webView != null ) {

			view.requestLayout();
			view.invalidate();

			cancelDelayCheck();

            try {
				if( shouldShowProgress( webView ) )
					dismissProgress();
			} catch (Exception e) {
                AdLogger.error( AdWebView.TAG, e.toString(), e );
            }
			
			// Set before onReady is called, so executeJavaScript already works inside the
			// listener.
			this.webView.setPageLoaded( true );
			if( this.webView.getOnReadyListener() != null ) {
				this.webView.getOnReadyListener().onReady();
			}
		}
	}

	@Override
	public void onPageStarted( WebView view, String url, Bitmap favicon ) {
		try {
			AdWebView webView = view instanceof AdWebView ? ( AdWebView ) view : null;
			cancelDelayCheck();
			// The previous watchdog is cancelled even when the view is not an AdWebView.
			if( webView == null ) return;
			pageLoading.set( true );

			this.delayCheckThread = new Thread( "CheckIfContentDelayLoading" ) {
							@Override
							public void run() {
								// Checks the flag every 300 ms (30000 / 100), up to 100 times, for
								// 30 s in total. An interrupt or a cleared flag ends the thread
								// quietly.
								for( int i = 0; i < 100; i++ ) try {
									Thread.sleep( TIMEOUT_MS / 100 );
									if( !pageLoading.get() ) return;
								} catch( InterruptedException e ) {
									return;
								}
								AdLogger.debug( AdWebView.TAG, "PAGE LOADING TIMEOUT" );
								// stopLoading is posted to the view's thread, since WebView
								// methods must run on the UI thread.
								webView.post( new Runnable() { public void run() { webView.stopLoading(); } } );
							};
						};
			int oldPriority = this.delayCheckThread.getPriority();
			try {
				// If reading or applying the shared priority throws, the thread keeps its original
				// priority.
				this.delayCheckThread.setPriority( ThreadPriorities.priority.get() );
			} catch (Exception ignored) {
				this.delayCheckThread.setPriority( oldPriority );
			}
			this.delayCheckThread.start();

			if( shouldShowProgress( webView ) ) {
				// Any earlier dialog is dismissed first, so only one progress dialog is on screen
				// at a time.
				dismissProgress();
				progressDialog = ProgressDialog.show(
						webView.getContext(),
						"",
						"페이지를 불러오고 있습니다.\n잠시만 기다려주세요.",
						false);
				progressDialog.setCancelable( true );
				progressDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel( DialogInterface dialog ) {
						if( webView != null ) {
							// Cancelling the dialog with back stops the page load.
							webView.stopLoading();
						}
					}
				});
			}
		} catch (Exception e) {
            AdLogger.error( AdWebView.TAG, e.toString(), e );
			CrashReporter.getInstance().report( e );
        }
		// Runs even if the setup above threw.
		super.onPageStarted( view, url, favicon );
	}

	@Override
	public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
		super.onReceivedError( view, errorCode, description, failingUrl );

		// Unlike onPageFinished, an error neither marks the page loaded nor calls any listener.
		pageLoading.set( false );
		AdWebView webView = view instanceof AdWebView ? ( AdWebView ) view : null;
		cancelDelayCheck();

		try {
			if( shouldShowProgress( webView ) )
				dismissProgress();
		} catch (Exception e) {
			AdLogger.error( AdWebView.TAG, e.toString(), e );
		}
		
		AdLogger.debug( AdWebView.TAG, "Error: " + description );
	}

	@Override
	public boolean shouldOverrideUrlLoading( WebView view, String url ) {

		// Returning false lets the WebView load the URL itself. That happens for views that are
		// not an AdWebView and for links handleLinkClick did not take.
		String scheme = Uri.parse(url).getScheme();
		boolean handled = false;

		AdLogger.debug( AdWebView.TAG, "[shouldOverrideUrlLoading] " + url );
		AdWebView webView = view instanceof AdWebView ? ( AdWebView ) view : null;
		if( webView == null ) {
			handled = false;
		} else if ( scheme != null && scheme.equals( "mraid" ) ) {
			webView.executeCommand( URI.create( url ) );
			handled = true;
		} else {
			handled = webView.handleLinkClick( url );
		}

		return handled;
	}

}
