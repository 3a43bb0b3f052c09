package com.rentanix.adlib;

// at the end of the pop-up's sliding-out animation: the same as at the end of a fade
final class SlideOutListener extends FadeOutListener {

	SlideOutListener(AdlibPopView view) {
		super(view);
	}
}
