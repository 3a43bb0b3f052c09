package com.rentanix.adlib;

import android.view.View;

final class PopCloseListener implements View.OnClickListener {
	final AdlibPopView popView;

	PopCloseListener(AdlibPopView view) {
		popView = view;
	}

	@Override
	public final void onClick(View view) {
		popView.dismiss();
	}
}
