/*
 * Shows and edits the user profile held in PedometerPreferences: name, photo, unit system, height,
 * weight, age, sex and the walking and running strides. The mode field switches the screen between
 * edit and view: applyMode swaps the name field, row arrows and click listeners, and
 * onPrepareOptionsMenu swaps the edit and done items. A photo is taken or picked, sent to a square
 * crop that writes to the profile image path, then decoded at 80 dp and drawn as a circle. Each
 * profile row opens a NumberPickerDialog chosen by a type code, with a listener object that
 * receives this activity.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.config.AdKeys;
import com.ralrerel.healthpedometer.dialog.NumberPickerDialog;
import com.ralrerel.healthpedometer.graphics.CircleBitmapDrawable;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.DisplayUtils;
import com.ralrerel.healthpedometer.ui.ExifBitmapLoader;
import com.obrora.holo.view.ListPopup;
import com.obrora.holo.view.OnPopupItemClickListener;

import java.io.File;

public class ProfileNewActivity extends AdActivity implements View.OnClickListener,
		OnPopupItemClickListener {

	/**
	 * onCreate overwrites this with the intent extra, which defaults to 0; any value other than
	 * MODE_VIEW behaves as edit mode.
	 */
	private int mode = MODE_EDIT;
	static final String EXTRA_PROFILE_MODE = "profile.mode";

	static final int MODE_EDIT = 100;
	static final int MODE_VIEW = 101;

	private static final int REQUEST_CAPTURE_IMAGE = 1000;
	private static final int REQUEST_PICK_IMAGE = 1001;
	private static final int REQUEST_CROP_IMAGE = 1002;

	/**
	 * Set true in onCreate and cleared by the edit action; decides whether Done leaves for the
	 * main screen or stays here in view mode.
	 */
	private boolean isNewProfile = false;

	/**
	 * The two popup labels, filled when the add-picture button is tapped; index 0 is camera and 1
	 * is gallery, matching onItemSelected.
	 */
	private String[] photoOptions = { "", "" };

	/**
	 * File URI of the profile image, set before each crop request.
	 */
	private Uri cropOutputUri = null;

	ImageView profileImage;
	EditText nameEdit;
	TextView nameText;
	ImageView addPicButton;

	View unitItem;
	View heightItem;
	View weightItem;
	View ageItem;
	View sexItem;
	View strideWalkItem;
	View strideRunItem;

	// 6 = walking stride, 7 = running stride
	int strideType = 6;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newprofile);

		isNewProfile = true;

		mode = getIntent().getIntExtra(EXTRA_PROFILE_MODE, 0);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();

		configureAdPlatforms();
		setAdsContainer(R.id.simple_adview);

	}

	private void initViews() {

		String language = getResources().getConfiguration().locale
				.getLanguage();

		// With no saved profile data, defaults are seeded from the locale language: "ko" gets unit
		// system 0 with strides 61 and 99, any other language gets 1 with 24 and 39.
		if (TextUtils.isEmpty(PedometerPreferences.getProfileData()) == true) {
			if (language.equals("ko")) {
				PedometerPreferences.setUnitSystem(0);
				PedometerPreferences
						.setStrideWalk(61.0F);
				PedometerPreferences
						.setStrideRun(99.0F);
			} else {
				PedometerPreferences.setUnitSystem(1);
				PedometerPreferences
						.setStrideWalk(24.0F);
				PedometerPreferences
						.setStrideRun(39.0F);
			}
		}

		profileImage = (ImageView) findViewById(R.id.imgprofilepic);

		// If the saved image exists it is decoded to fit an 80 by 80 dp box and drawn as a circle;
		// otherwise the layout's own image stays.
		File imgFile = new File(AdKeys.getProfileImagePath(getApplicationContext()));

		if (imgFile != null && imgFile.exists()) {

			Bitmap bitmap = ExifBitmapLoader.decodeSampledFile(
					imgFile.getAbsolutePath(), DisplayUtils.dpToPx(80),
					DisplayUtils.dpToPx(80), Bitmap.Config.ARGB_8888);

			Drawable profilePicture = new CircleBitmapDrawable(bitmap);

			profileImage.setImageDrawable(profilePicture);

		}

		nameEdit = (EditText) findViewById(R.id.editProfileName);
		addPicButton = (ImageView) findViewById(R.id.addpic);

		nameText = (TextView) findViewById(R.id.txtProfileName);

		// Each row view holds row_name, row_value and row_arrow children; the labels and values
		// come from preferences once, here.
		unitItem = findViewById(R.id.item_unit);
		((TextView) unitItem.findViewById(R.id.row_name))
				.setText(getString(R.string.units_setting));

		if (PedometerPreferences.isMetric()) {
			((TextView) unitItem.findViewById(R.id.row_value))
					.setText(getString(R.string.units_metric));
		} else {
			((TextView) unitItem.findViewById(R.id.row_value))
					.setText(getString(R.string.units_imperial));
		}

		heightItem = findViewById(R.id.item_height);
		((TextView) heightItem.findViewById(R.id.row_name))
				.setText(getString(R.string.profile_height));
		((TextView) heightItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences
						.getHeightText());

		weightItem = findViewById(R.id.item_weight);
		((TextView) weightItem.findViewById(R.id.row_name))
				.setText(getString(R.string.profile_weight));
		((TextView) weightItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences
						.getWeightText());

		ageItem = findViewById(R.id.item_age);
		((TextView) ageItem.findViewById(R.id.row_name))
				.setText(getString(R.string.profile_age));
		((TextView) ageItem.findViewById(R.id.row_value))
				.setText(String.valueOf(PedometerPreferences
						.getAge()));

		// A stored sex of 0 shows the man label; any other value shows woman.
		sexItem = findViewById(R.id.item_sex);
		((TextView) sexItem.findViewById(R.id.row_name))
				.setText(getString(R.string.profile_sex_type));
		((TextView) sexItem.findViewById(R.id.row_value))
				.setText(PedometerPreferences
						.getSex() == 0 ? getString(R.string.profile_sex_man)
						: getString(R.string.profile_sex_woman));

		strideWalkItem = findViewById(R.id.item_stride_walk);
		((TextView) strideWalkItem.findViewById(R.id.row_name))
				.setText(getString(R.string.profile_stride_walk));
		((TextView) strideWalkItem.findViewById(R.id.row_value))
				.setText(String.valueOf(PedometerPreferences
						.getStrideWalk()));

		strideRunItem = findViewById(R.id.item_stride_run);
		((TextView) strideRunItem.findViewById(R.id.row_name))
				.setText(getString(R.string.profile_stride_run));
		((TextView) strideRunItem.findViewById(R.id.row_value))
				.setText(String.valueOf(PedometerPreferences
						.getStrideRun()));

		// Called last because it touches every row view found above.
		applyMode();
	}

	/**
	 * View mode hides the arrows and add button and removes all row click listeners, so no picker
	 * can open; edit mode restores both. Each mode change in this class calls it, then
	 * invalidateOptionsMenu to swap the menu items.
	 */
	private void applyMode() {

		if (mode == MODE_VIEW) {

			nameEdit.setVisibility(View.GONE);
			nameText.setVisibility(View.VISIBLE);
			nameText.setText(PedometerPreferences
					.getName());

			addPicButton.setVisibility(View.GONE);

			((ImageView) unitItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);
			((ImageView) heightItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);
			((ImageView) weightItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);
			((ImageView) ageItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);
			((ImageView) sexItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);
			((ImageView) strideWalkItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);
			((ImageView) strideRunItem.findViewById(R.id.row_arrow))
					.setVisibility(View.GONE);

			addPicButton.setOnClickListener(null);
			unitItem.setOnClickListener(null);
			heightItem.setOnClickListener(null);
			weightItem.setOnClickListener(null);
			ageItem.setOnClickListener(null);
			sexItem.setOnClickListener(null);
			strideWalkItem.setOnClickListener(null);
			strideRunItem.setOnClickListener(null);

		} else {

			nameEdit.setVisibility(View.VISIBLE);
			// Edit mode reloads the name from preferences, so text typed before leaving edit mode
			// without Done is replaced.
			nameEdit.setText(PedometerPreferences
					.getName());
			nameText.setVisibility(View.GONE);
			addPicButton.setVisibility(View.VISIBLE);

			((ImageView) unitItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);
			((ImageView) heightItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);
			((ImageView) weightItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);
			((ImageView) ageItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);
			((ImageView) sexItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);
			((ImageView) strideWalkItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);
			((ImageView) strideRunItem.findViewById(R.id.row_arrow))
					.setVisibility(View.VISIBLE);

			addPicButton.setOnClickListener(this);
			unitItem.setOnClickListener(this);
			heightItem.setOnClickListener(this);
			weightItem.setOnClickListener(this);
			ageItem.setOnClickListener(this);
			sexItem.setOnClickListener(this);
			strideWalkItem.setOnClickListener(this);
			strideRunItem.setOnClickListener(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.profile_menu, menu);

		return true;
	}

	/**
	 * The camera is asked to write straight to the profile image path; its return is handled as
	 * REQUEST_CAPTURE_IMAGE.
	 */
	private void launchCamera() {
		Intent intent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

		Uri contentUri = Uri.fromFile(new File(AdKeys.getProfileImagePath(getApplicationContext())));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
		intent.putExtra("return-data", true);

		startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
	}

	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * Takes the DATA column of the first row the URI query returns, then closes the cursor.
	 */
	public String getImagePath(Uri uri) {
		Cursor c = getContentResolver().query(uri, null, null, null, null);
		c.moveToNext();
		String path = c
				.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
		c.close();
		return path;
	}

	/**
	 * which follows the photoOptions order: 0 starts the camera, 1 the gallery, and other values
	 * do nothing.
	 */
	public void onItemSelected(AdapterView parent, View view, int which,
			long id, View anchor) {

		if (which == 0) {
			launchCamera();
		} else if (which == 1) {
			pickImage();
		}

	}

	/**
	 * A photo from the camera is cropped in place, since input and output are the same file; a
	 * gallery pick is cropped from its own URI into that file. Both crops ask for a 1:1 aspect
	 * with scaling.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode != RESULT_CANCELED) {
			cropOutputUri = Uri.fromFile(new File(AdKeys.getProfileImagePath(getApplicationContext())));

			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(cropOutputUri, "image/*");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
			startActivityForResult(intent, REQUEST_CROP_IMAGE);

		} else if (requestCode == REQUEST_PICK_IMAGE && resultCode != RESULT_CANCELED
				&& data != null) {
			cropOutputUri = Uri.fromFile(new File(AdKeys.getProfileImagePath(getApplicationContext())));

			Uri originalUri = data.getData();

			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(originalUri, "image/*");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
			startActivityForResult(intent, REQUEST_CROP_IMAGE);

		} else if (requestCode == REQUEST_CROP_IMAGE) {

			File imgFile = new File(AdKeys.getProfileImagePath(getApplicationContext()));

			if (imgFile != null && imgFile.exists()) {

				Bitmap bitmap = ExifBitmapLoader.decodeSampledFile(
						imgFile.getAbsolutePath(), DisplayUtils.dpToPx(80),
						DisplayUtils.dpToPx(80), Bitmap.Config.ARGB_8888);

				Drawable profilePicture = new CircleBitmapDrawable(bitmap);

				profileImage.setImageDrawable(profilePicture);
			}
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.addpic: {
			// Labels are read from resources on each tap before the popup is built.
			photoOptions[0] = getString(R.string.take_photo);
			photoOptions[1] = getString(R.string.from_gallery);
			ListPopup listDlg = new ListPopup(
					AppContext.context, photoOptions,
					null, addPicButton, 0);
			listDlg.setPosition(1);
			listDlg.setItemClickListener(this);
			listDlg.show();
			break;
		}
		case R.id.item_unit: {

			// Index 0 means metric and 1 imperial; it becomes the unit picker's initial selection.
			int selectedNumber = 0;

			if (PedometerPreferences.isMetric())
				selectedNumber = 0;
			else
				selectedNumber = 1;

			// The integer after the context picks the dialog kind: this class uses 2 for units, 3
			// height, 4 weight, 5 age, 12 sex, and 6 or 7 for the strides.
			NumberPickerDialog picker = new NumberPickerDialog(this,
					2, 0,
					getString(R.string.unit_select), null, selectedNumber);
			picker.show();
			picker.setCallback(new UnitSystemListener(this));
			break;
		}
		case R.id.item_height: {

			NumberPickerDialog picker = new NumberPickerDialog(this,
					3, 0,
					getString(R.string.height_setting), null);
			picker.show();
			picker.setCallback(new HeightPickerListener(this));

			break;
		}
		case R.id.item_weight: {

			NumberPickerDialog picker = new NumberPickerDialog(this,
					4, 0,
					getString(R.string.weight_setting), null);
			picker.show();
			picker.setCallback(new WeightPickerListener(this));

			break;
		}
		case R.id.item_age: {

			NumberPickerDialog picker = new NumberPickerDialog(this,
					5, 0,
					getString(R.string.age_setting), null);

			picker.show();
			picker.setCallback(new AgePickerListener(this));

			break;
		}
		case R.id.item_sex: {

			NumberPickerDialog picker = new NumberPickerDialog(this,
					12, 0,
					getString(R.string.sex_setting), null);

			picker.show();
			picker.setCallback(new SexPickerListener(this));

			break;
		}
		case R.id.item_stride_walk:
		case R.id.item_stride_run: {

			// Remembers which stride row was tapped; the value stays in the field after the dialog
			// opens and picks the dialog kind, 6 for walking, 7 for running.
			if (view.getId() == R.id.item_stride_walk) {
				strideType = 6;
			} else if (view.getId() == R.id.item_stride_run) {
				strideType = 7;
			}

			NumberPickerDialog picker = new NumberPickerDialog(this,
					strideType, 0, getString(R.string.stride_setting), null);
			picker.show();
			picker.setCallback(new ProfileValuePickerListener(this));

			break;
		}
		}
	}

	/**
	 * Done with an empty name only shows a toast. Otherwise the name is saved: an existing profile
	 * returns to view mode, and a new one opens the main screen and finishes. Edit clears
	 * isNewProfile, so after it Done always stays on this screen.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.action_done: {

			Intent intent;

			if (nameEdit.getText().length() == 0) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.profile_not_inputname), Toast.LENGTH_SHORT).show();
			} else if (isNewProfile == false) {
				PedometerPreferences.setName(nameEdit.getText()
						.toString());

				InputMethodManager inputManager;

				inputManager = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The focused view can be null when nothing holds focus, so the keyboard is hidden
				// only through a focused view's window token.
				View v = getCurrentFocus();
				if (v != null) {
					inputManager.hideSoftInputFromWindow(v.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}

				mode = MODE_VIEW;
				applyMode();
				invalidateOptionsMenu();
			} else {
				PedometerPreferences.setName(nameEdit.getText()
						.toString());

				intent = new Intent(ProfileNewActivity.this,
						PedometerFragmentActivity.class);
				// CLEAR_TOP removes activities above an existing main screen instead of stacking a
				// second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

				finish();
			}
			break;
		}
		case R.id.action_edit: {

			mode = MODE_EDIT;
			isNewProfile = false;

			applyMode();
			invalidateOptionsMenu();
			break;
		}
		case android.R.id.home: {
			finish();
			break;
		}
		default: {
			result = super.onOptionsItemSelected(item);
			break;
		}
		}
		return result;
	}

	/**
	 * Back in edit mode drops to view mode without saving the name; back in view mode closes the
	 * screen. Returning true for back stops the default handling from also finishing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			if (mode == MODE_EDIT) {

				mode = MODE_VIEW;

				applyMode();
				invalidateOptionsMenu();

			} else {
				finish();
			}

			break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Exactly one of edit and done is visible: edit in view mode, done otherwise.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {

		if (mode == MODE_VIEW) {
			menu.findItem(R.id.action_edit).setVisible(true);
			menu.findItem(R.id.action_done).setVisible(false);
		} else {
			menu.findItem(R.id.action_edit).setVisible(false);
			menu.findItem(R.id.action_done).setVisible(true);
		}

		return super.onPrepareOptionsMenu(menu);
	}

}
