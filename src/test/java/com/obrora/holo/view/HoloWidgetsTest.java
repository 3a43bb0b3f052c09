package com.obrora.holo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrora.holo.DrawableRes;
import com.obrora.holo.IdRes;
import com.obrora.holo.adapter.ItemProvider;
import com.obrora.holo.adapter.StringSpinnerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HoloWidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listPopupShowsItemsBelowAnchorAndReportsTap() {
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        ShadowLooper.idleMainLooper();
        ListPopup popup = new ListPopup(activity, new String[] { "Edit", "Delete" },
                new int[] { DrawableRes.ic_launcher, DrawableRes.ic_clear_search_api_holo_light }, anchor, ListPopup.STYLE_BRIGHT);
        final int[] picked = { -1 };
        final View[] anchors = { null };
        popup.setItemClickListener((parent, view, position, id, a) -> { picked[0] = position; anchors[0] = a; });
        popup.show();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        int[] anchorAt = new int[2], popupAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        popup.getContentView().getLocationOnScreen(popupAt);
        assertTrue(popupAt[1] >= anchorAt[1] + anchor.getHeight());
        assertEquals(View.GONE, popup.getContentView().findViewById(IdRes.topPanel).getVisibility());

        ListView list = popup.getContentView().findViewById(IdRes.listview);
        View row = list.getChildAt(1);
        assertEquals("Delete", ((TextView) row.findViewById(IdRes.list_title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(IdRes.list_icon)).getDrawable());
        list.performItemClick(row, 1, 0);
        assertEquals(1, picked[0]);
        assertSame(anchor, anchors[0]);
        assertFalse(popup.isShowing());
    }

    @Test
    public void tabsSelectTappedTab() {
        TabsView tabs = new TabsView(activity);
        tabs.setAdapter(new ItemProvider() {
            @Override public int getCount() { return 3; }
            @Override public View getItemView(int index) { return new TextView(activity); }
        });
        final int[] seen = { -1 };
        tabs.setTabClickListener(index -> seen[0] = index);
        tabs.getChildAt(4).performClick();
        assertEquals(2, seen[0]);
        assertEquals(2, tabs.getSelectTabIndex());
        assertTrue(tabs.getChildAt(4).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        ButtonTabsView buttons = new ButtonTabsView(activity, null);
        buttons.addView(new Button(activity));
        buttons.addView(new Button(activity));
        buttons.onFinishInflate();
        buttons.setSelectionListener(index -> seen[0] = index);
        buttons.getChildAt(1).performClick();
        assertEquals(1, seen[0]);
        assertTrue(buttons.getChildAt(1).isSelected());
        assertFalse(buttons.getChildAt(0).isSelected());
    }

    @Test
    public void searchClearIconEmptiesField() {
        SearchEditText field = new SearchEditText(activity, null);
        int iconWidth = field.getCompoundDrawables()[2].getBounds().width();
        assertEquals(field.getCompoundDrawables()[2].getBounds().height(), field.getMaxHeight());
        field.layout(0, 0, 400, field.getMaxHeight());
        field.setText("steps");
        // a tap on the left half of the drawn icon
        float x = 400 - field.getPaddingRight() - iconWidth * 3 / 4;
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }

    @Test
    public void spinnerAdapterShowsTextBeforeHash() {
        StringSpinnerAdapter adapter = new StringSpinnerAdapter(activity, 0, new String[] { "Walk#ing", "Run" });
        FrameLayout parent = new FrameLayout(activity);
        assertEquals("Walk", ((TextView) adapter.getView(0, null, parent)).getText().toString());
        assertEquals("Run", ((TextView) adapter.getView(1, null, parent)).getText().toString());
        assertEquals("Walking", ((TextView) adapter.getDropDownView(0, null, parent)).getText().toString());
    }
}
