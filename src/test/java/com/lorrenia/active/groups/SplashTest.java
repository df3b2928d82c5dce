package com.lorrenia.active.groups;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashDownloadsConfigThenOpensMain() throws Exception {
        try (ConfigHost host = new ConfigHost()) {
            ActivityController<JoinActiveGroup_Splash> c = Robolectric.buildActivity(JoinActiveGroup_Splash.class).setup();
            JoinActiveGroup_Splash splash = c.get();
            System.out.println("anim " + splash.findViewById(R.id.iv).getAnimation()+" "+splash.findViewById(R.id.tv).getAnimation());
            System.out.println("anim2 " + Robolectric.buildActivity(JoinActiveGroup_Splash.class).create().get().findViewById(R.id.iv).getAnimation());
            TextView privacy = splash.findViewById(R.id.my_privacy);
            assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
            splash.onBackPressed();
            assertFalse(splash.isFinishing());
            long end = System.currentTimeMillis() + 12000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println(java.util.Arrays.toString(JoinActiveGroup_Splash.mylinkgroups));
            System.out.println(java.util.Arrays.toString(JoinActiveGroup_Splash.mylinkother));
            assertNotNull(next);
            assertTrue(splash.isFinishing());
        }
    }
}
