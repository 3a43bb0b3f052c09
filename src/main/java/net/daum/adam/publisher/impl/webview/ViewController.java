package net.daum.adam.publisher.impl.webview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.daum.adam.common.util.DisplayUtils;
import net.daum.adam.common.util.ViewUtils;

import org.json.JSONObject;

/**
 * MRAID controller of an AdWebView: keeps its state, expands it into the window's content view,
 * resizes it in place, and tells the page and the view's listeners about state changes.
 */
public class ViewController {
	private final AdWebView webView;
	private final PlacementType placementType;
	private ViewState state = ViewState.LOADING;
	private ExpandProperties expandProperties = new ExpandProperties();
	private boolean expanded = false;

	// Where the view sat before it was expanded or resized
	private ViewGroup defaultParent;
	private int defaultIndex;
	private ViewGroup.LayoutParams defaultLayoutParams;
	private int defaultWidth;
	private int defaultHeight;

	public ViewController( AdWebView webView, PlacementType placementType ) {
		this.webView = webView;
		this.placementType = placementType;
	}

	public PlacementType getPlacementType() {
		return placementType;
	}

	public ExpandProperties getExpandProperties() {
		return expandProperties;
	}

	public ViewState getState() {
		return state;
	}

	public void setState( ViewState state ) {
		this.state = state;
	}

	public void setExpanded( boolean expanded ) {
		this.expanded = expanded;
	}

	public void changeState( ViewState newState ) {
		ViewState oldState = state;
		setState( newState );
		webView.executeJavaScript( "mraid.fireStateChangeEvent('" + newState + "');" );
		if( newState.isExpanded() ) {
			if( webView.getOnExpandListener() != null ) webView.getOnExpandListener().onExpand();
		} else if( newState.isResized() ) {
			if( webView.getOnResizeListener() != null ) webView.getOnResizeListener().onResize();
		} else if( oldState.isExpanded() || oldState.isResized() ) {
			if( webView.getOnCloseListener() != null ) webView.getOnCloseListener().onClose();
		}
	}

	public void onLayoutReady() {
		changeState( ViewState.DEFAULT );
		webView.executeJavaScript( "mraid.fireReadyEvent();" );
	}

	/** Puts the view back where it was before expand or resize. */
	public void closeExpanded() {
		if( expanded ) {
			( ( ViewGroup )webView.getParent() ).removeView( webView );
			defaultParent.addView( webView, defaultIndex, defaultLayoutParams );
		} else if( state.isResized() ) {
			ViewGroup.LayoutParams params = webView.getLayoutParams();
			params.width = defaultWidth;
			params.height = defaultHeight;
			webView.setLayoutParams( params );
		}
	}

	public void destroy() {
		defaultParent = null;
		defaultLayoutParams = null;
	}

	private void saveDefaultLayout() {
		defaultParent = ( ViewGroup )webView.getParent();
		defaultIndex = defaultParent.indexOfChild( webView );
		defaultLayoutParams = webView.getLayoutParams();
		defaultWidth = defaultLayoutParams.width;
		defaultHeight = defaultLayoutParams.height;
	}

	private int toPx( int dp, int whenZero ) {
		return dp > 0 ? DisplayUtils.dpToPxRounded( dp, webView.getContext() ) : whenZero;
	}

	void expand( JSONObject params ) {
		if( state != ViewState.DEFAULT || placementType.isInterstitial() || !ViewUtils.hasContentView( webView ) ) {
			fail( "Cannot expand in state " + state, "expand" );
			return;
		}
		expandProperties = new ExpandProperties( params );
		saveDefaultLayout();
		ViewGroup content = ( ViewGroup )webView.getRootView().findViewById( android.R.id.content );
		defaultParent.removeView( webView );
		content.addView( webView, new FrameLayout.LayoutParams( toPx( expandProperties.width, ViewGroup.LayoutParams.MATCH_PARENT ),
				toPx( expandProperties.height, ViewGroup.LayoutParams.MATCH_PARENT ) ) );
		setExpanded( true );
		changeState( ViewState.EXPANDED );
	}

	void resize( JSONObject params ) {
		if( ( state != ViewState.DEFAULT && state != ViewState.RESIZED ) || placementType.isInterstitial() || webView.getParent() == null ) {
			fail( "Cannot resize in state " + state, "resize" );
			return;
		}
		if( state == ViewState.DEFAULT ) saveDefaultLayout();
		ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
		layoutParams.width = toPx( params.optInt( "width" ), defaultWidth );
		layoutParams.height = toPx( params.optInt( "height" ), defaultHeight );
		webView.setLayoutParams( layoutParams );
		changeState( ViewState.RESIZED );
	}

	void close() {
		if( state.isExpanded() || state.isResized() ) {
			closeExpanded();
			setExpanded( false );
			changeState( ViewState.DEFAULT );
		} else if( webView.getOnCloseListener() != null ) {
			// Interstitial or default inline ad: whoever shows it takes it away
			webView.getOnCloseListener().onClose();
		}
	}

	void open( String url ) {
		if( webView.handleLinkClick( url ) && webView.getOnOpenListener() != null ) {
			webView.getOnOpenListener().onOpen();
		}
	}

	void useCustomClose( boolean useCustomClose ) {
		expandProperties.useCustomClose = useCustomClose;
		if( webView.getOnCloseButtonStateChangeListener() != null ) {
			webView.getOnCloseButtonStateChangeListener().onCloseButtonStateChange( useCustomClose );
		}
	}

	void fail( String message, String command ) {
		if( webView.getOnFailureListener() != null ) {
			webView.getOnFailureListener().onFailure( message, command );
		}
	}
}
