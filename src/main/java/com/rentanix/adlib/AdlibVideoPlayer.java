package com.rentanix.adlib;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;

/*
 * ------------------------------------------------------------------
 * full-screen player for a video ad (extra "URL"); when it has played
 * to the end the ad server hears of it at "RETURN", if given. It
 * closes at the end or on an error.
 * ------------------------------------------------------------------
 */
public class AdlibVideoPlayer extends Activity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {
	private final AdlibAdListener callback = new VideoPlayerCallback(this);
	private String returnUrl;
	Player player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		returnUrl = getIntent().getStringExtra("RETURN");
		player = new Player(this);
		player.setId(1);
		player.setMediaController(new MediaController(this));
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		FrameLayout layout = new FrameLayout(this);
		layout.setBackgroundColor(Color.BLACK);
		layout.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		setContentView(layout);
		player.setVideoURI(Uri.parse(getIntent().getStringExtra("URL")));
		player.start();
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (returnUrl != null && returnUrl.length() > 0)
			new HttpRequest(new PlayerMessageHandler(this)).send(returnUrl, null);
		callback.onReceiveAd();
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		callback.onFailedToReceiveAd();
		return true;
	}
}
