/*
 * Closes the video player as soon as an ad request ends, whether the ad arrived or failed.
 */
package com.rentanix.adlib;

final class VideoPlayerCallback implements AdlibAdListener {

    VideoPlayerCallback(AdlibVideoPlayer player) {
    	this.player = player;
    }

    @Override
    public final void onReceiveAd() {
    	player.finish();
    }

    @Override
    public final void onFailedToReceiveAd() {
    	player.finish();
    }

    final AdlibVideoPlayer player;
}
