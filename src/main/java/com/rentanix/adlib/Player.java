package com.rentanix.adlib;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.VideoView;

// the video player's view; it keeps its playing position when the activity is made again
public class Player extends VideoView {
	public Player(Context context) {
		super(context);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.position = getCurrentPosition();
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		seekTo(saved.position);
	}

	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new PlayerCreator();
		int position;

		SavedState(Parcel source) {
			super(source);
			position = source.readInt();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(position);
		}
	}
}
