/*
 * Checks the ad counters, banner rows, select_content analytics events and notification setup
 * across the app's screens under Robolectric. Tests fill the splash's config arrays, then open
 * JoinActiveGroup_Main, which copies them into its static fields before other screens open. iads
 * and fbiads are statics shared by every screen, so each expected number depends on the exact
 * order of opens and back presses, counted from the 1s that AppTest.freshApp sets.
 */
package com.lorrenia.active.groups;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Ads, analytics and notifications on the screens. */
public class AdsTest extends AppTest {

    /**
     * Index 0 of mylinkweb is the package that turns AdMob on, 1 and 2 are the interstitial and
     * banner ids, and 3 is its counter; mylinkfbweb holds the Facebook flag, ids and counter the
     * same way, so adscounter becomes 3 and fbadscounter 2.
     */
    private void adsConfig() {
        download(JoinActiveGroup_Splash.mylinkweb, PACKAGE, "ad-int", "ad-ban", "3");
        download(JoinActiveGroup_Splash.mylinkfbweb, "1", "fb-int", "fb-ban", "2");
    }

    @Test
    public void everyCounterthOpenOrBackRequestsAnInterstitial() throws Exception {
        adsConfig();
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);
        assertEquals(2, JoinActiveGroup_Main.iads);
        assertEquals(2, JoinActiveGroup_Main.fbiads);
        main.onBackPressed();
        assertEquals(2, JoinActiveGroup_Main.iads);

        // Each open and each back other than Main's advances both counters, wrapping to 1 after
        // reaching the counter; only the wrapping step requests an interstitial, so catalog's open
        // (iads 3) has none and its back (iads 1) has one.
        JoinActiveGroup_Catalog catalog = open(JoinActiveGroup_Catalog.class);
        assertEquals(3, JoinActiveGroup_Main.iads);
        assertEquals(1, JoinActiveGroup_Main.fbiads);
        assertNull(interstitial(catalog.add));

        catalog.onBackPressed();
        assertEquals(1, JoinActiveGroup_Main.iads);
        assertEquals("ad-int", interstitial(catalog.add).getAdUnitId());
        assertEquals(2, JoinActiveGroup_Main.fbiads);

        // Four more steps follow: iads goes 2, 3, 1, 2 and fbiads goes 1, 2, 1, 2, so FAQ opens at
        // 3 and 1 again.
        open(JoinActiveGroup_Help.class).onBackPressed();
        open(JoinActiveGroup_Info.class).onBackPressed();
        JoinActiveGroup_FAQ faq = open(JoinActiveGroup_FAQ.class);
        assertEquals(3, JoinActiveGroup_Main.iads);
        assertEquals(1, JoinActiveGroup_Main.fbiads);
        faq.onBackPressed();
        assertEquals(1, JoinActiveGroup_Main.iads);
        assertEquals("ad-int", interstitial(faq.add).getAdUnitId());
        assertEquals(2, JoinActiveGroup_Main.fbiads);
    }

    @Test
    public void bannersGoIntoTheirRows() {
        adsConfig();
        open(JoinActiveGroup_Main.class);
        for (Class<? extends Activity> screen : List.of(JoinActiveGroup_Main.class, JoinActiveGroup_Catalog.class,
                JoinActiveGroup_Info.class, JoinActiveGroup_Help.class, JoinActiveGroup_FAQ.class)) {
            Activity activity = open(screen);
            LinearLayout admob = activity.findViewById(R.id.adView);
            LinearLayout facebook = activity.findViewById(R.id.banner_container);
            assertEquals("ad-ban", ((AdView) admob.getChildAt(0)).getAdUnitId());
            assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
        }
    }

    /** Records what the screens log, in place of the analytics service. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        /**
         * Static because Robolectric makes the shadow instances itself; the test clears it before
         * each use.
         */
        static final List<String> selected = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            if (FirebaseAnalytics.Event.SELECT_CONTENT.equals(name)) {
                selected.add(params.getString(FirebaseAnalytics.Param.ITEM_NAME));
            }
        }
    }

    @Test
    @Config(shadows = ShadowFirebaseAnalytics.class)
    public void everyScreenLogsItsSelectContent() {
        ShadowFirebaseAnalytics.selected.clear();
        open(JoinActiveGroup_Main.class);
        open(JoinActiveGroup_Catalog.class);
        open(JoinActiveGroup_Info.class);
        open(JoinActiveGroup_Help.class);
        open(JoinActiveGroup_FAQ.class);

        // One name per screen in opening order; info and FAQ log the same one.
        assertEquals(List.of("Main Activity", "Category Button 1", "TextView Button", "Category Button 2",
                "TextView Button"), ShadowFirebaseAnalytics.selected);
    }

    @Test
    public void mainSetsUpNotifications() {
        // Reset so the assertions pass only if opening Main calls init() during this test.
        OneSignal.initialized = null;
        open(JoinActiveGroup_Main.class);

        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.initialized.inFocusDisplaying);
        assertTrue(OneSignal.initialized.unsubscribeWhenNotificationsAreDisabled);
    }
}
