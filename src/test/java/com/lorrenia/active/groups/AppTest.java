package com.lorrenia.active.groups;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each test starts as a fresh app would: no downloaded config and the screens' shared settings at their first values. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String PACKAGE = "com.lorrenia.active.groups";

    @Before
    public void freshApp() {
        JoinActiveGroup_Splash.mylinkweb = new String[10];
        JoinActiveGroup_Splash.mylinkfbweb = new String[10];
        JoinActiveGroup_Splash.mylinkother = new String[10];
        JoinActiveGroup_Splash.mylinkgroups = new String[20];
        JoinActiveGroup_Main.showadmobads = true;
        JoinActiveGroup_Main.showfbads = false;
        JoinActiveGroup_Main.showprolink = false;
        JoinActiveGroup_Main.showGrouplink = false;
        JoinActiveGroup_Main.adscounter = 2;
        JoinActiveGroup_Main.fbadscounter = 2;
        JoinActiveGroup_Main.iads = 1;
        JoinActiveGroup_Main.fbiads = 1;
    }

    /** Puts the lines of a downloaded file into one of the splash's arrays, as the splash does. */
    static void download(String[] into, String... lines) {
        System.arraycopy(lines, 0, into, 0, lines.length);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks a view of the screen and returns the intent that the click started. */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits, running the main thread's queue, for the screen that the splash opens after its 9 s. */
    static Intent afterSplash(Activity splash) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    /** Presses a button of the dialog that the screen showed last, as a person would. */
    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The AdMob interstitial that a screen's MyAdds last requested, or null. */
    static InterstitialAd interstitial(MyAdds add) throws ReflectiveOperationException {
        java.lang.reflect.Field field = MyAdds.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        return (InterstitialAd) field.get(add);
    }
}
