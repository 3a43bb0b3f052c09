package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.obrora.holo.IdRes;
import com.ralrerel.healthpedometer.TestApp;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.rentanix.adlib.AdServerRule;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreenTest {

    @Rule
    public final AdServerRule adServer = new AdServerRule();

    private static String row(Activity profile, int item) {
        return ((TextView) profile.findViewById(item).findViewById(R.id.row_value)).getText().toString();
    }

    private static Dialog open(Activity profile, int item) {
        profile.findViewById(item).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Activity profile, int item, int whole, int tenths) {
        Dialog dialog = open(profile, item);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(whole);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker2)).setValue(tenths);
        dialog.findViewById(R.id.ok_button).performClick();
    }

    private static ProfileNewActivity fromDrawer(PedometerFragmentActivity main) {
        main.findViewById(R.id.lay_profile).performClick();
        return Robolectric.buildActivity(ProfileNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(qualifiers = "ko") // metric is the first profile's default in Korean
    public void enteredProfileIsShownInTheChosenUnitsAndKept() {
        PedometerFragmentActivity main = TestApp.launch();
        ProfileNewActivity profile = fromDrawer(main);
        pick(profile, R.id.item_height, 175, 0);
        pick(profile, R.id.item_weight, 70, 0);
        assertEquals("175.0 cm", row(profile, R.id.item_height));
        assertEquals("70.0 kg", row(profile, R.id.item_weight));

        Dialog units = open(profile, R.id.item_unit);
        ((RadioGroup) units.findViewById(R.id.unit_radio_group)).check(R.id.mile_btn);
        units.findViewById(R.id.ok_button).performClick();
        assertEquals("5' 9\"", row(profile, R.id.item_height));
        assertEquals("154.3 lb", row(profile, R.id.item_weight));
        open(profile, R.id.item_sex).findViewById(R.id.cancel_button).performClick();
        String woman = profile.getString(R.string.profile_sex_woman);
        assertEquals(woman, row(profile, R.id.item_sex));
        ((EditText) profile.findViewById(R.id.editProfileName)).setText("Kim");
        shadowOf(profile).clickMenuItem(R.id.action_done);
        assertTrue(profile.isFinishing());

        ProfileNewActivity again = fromDrawer(main);
        assertEquals("Kim", ((TextView) again.findViewById(R.id.txtProfileName)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.editProfileName).getVisibility());
        assertEquals(profile.getString(R.string.units_imperial), row(again, R.id.item_unit));
        assertEquals("5' 9\"", row(again, R.id.item_height));
        assertEquals("154.3 lb", row(again, R.id.item_weight));
        assertEquals(woman, row(again, R.id.item_sex));

        shadowOf(again).clickMenuItem(R.id.action_edit);
        ((EditText) again.findViewById(R.id.editProfileName)).setText("Lee");
        shadowOf(again).clickMenuItem(R.id.action_done);
        assertEquals("Lee", ((TextView) again.findViewById(R.id.txtProfileName)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtProfileName).getVisibility());
        shadowOf(again).clickMenuItem(R.id.action_edit);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtProfileName).getVisibility());
        assertFalse(again.isFinishing());
    }

    @Test
    public void pictureFromTheGalleryIsCroppedAndShownRound() throws Exception {
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        profile.findViewById(R.id.addpic).performClick();
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(IdRes.listview);
        options.performItemClick(null, 1, 1);

        // the device's gallery and crop apps
        ShadowActivity device = shadowOf(profile);
        Intent pick = device.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        device.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = device.getNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/media/7", crop.getData().toString());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        FileOutputStream file = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        device.receiveResult(crop, Activity.RESULT_OK, null);

        Drawable picture = ((ImageView) profile.findViewById(R.id.imgprofilepic)).getDrawable();
        Bitmap shown = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, 80, 80);
        picture.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(40, 40));
        assertEquals(Color.RED, shown.getPixel(40, 2));
        assertEquals(0, Color.alpha(shown.getPixel(3, 3)));
    }

    @Test
    public void firstProfileInEnglishIsInInchesWithStridesToMatch() {
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        assertEquals(profile.getString(R.string.units_imperial), row(profile, R.id.item_unit));
        assertEquals("24\"", PedometerPreferences.getWalkStrideText());
        assertEquals("39\"", PedometerPreferences.getRunStrideText());
    }
}
