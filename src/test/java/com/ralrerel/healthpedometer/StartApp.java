package com.ralrerel.healthpedometer;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.activity.PedometerFragmentActivity;
import com.rentanix.adlib.AdServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start (README): the Application, the step service and the launcher activity under
 * Robolectric, with the ad server stand-in on 127.0.0.1; prints what the main screen shows.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final AdServerRule adServer = new AdServerRule();

    @Test
    public void start() throws Exception {
        PedometerFragmentActivity activity = TestApp.launch();
        AdServerRule.await(() -> findWebView(activity.findViewById(R.id.simple_adview)));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        System.out.println("Tabs: " + pager.getAdapter().getPageTitle(0) + " | " + pager.getAdapter().getPageTitle(1));
        print(activity.findViewById(R.id.layMain));
        ShadowLooper.idleMainLooper();
    }

    private static void print(View view) {
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            System.out.println("  ad: " + page.baseUrl + "\n      " + page.data);
        } else if (!view.isShown()) {
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextSwitcher) {
            System.out.println("  " + ((TextView) ((TextSwitcher) view).getCurrentView()).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView)
            return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }
}
