/*
 * Runs the splash against a ConfigHost serving stub files, waits for it to open Main, and checks
 * the arrays it filled; the second test serves a long groups.txt to check that whole lines
 * survive. try-with-resources stops the host and clears config.host even when an assertion fails.
 */
package com.lorrenia.active.groups;

import static org.junit.Assert.*;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen downloads the config from the host and opens the main screen. */
public class SplashTest extends AppTest {

    @Test
    public void splashDownloadsTheConfigThenOpensMain() throws Exception {
        try (ConfigHost host = new ConfigHost()) {
            ActivityController<JoinActiveGroup_Splash> controller = Robolectric.buildActivity(JoinActiveGroup_Splash.class).create();
            JoinActiveGroup_Splash splash = controller.get();
            // The animations are checked right after create(), before start and resume.
            assertNotNull(splash.findViewById(R.id.iv).getAnimation());
            assertNotNull(splash.findViewById(R.id.tv).getAnimation());
            controller.start().resume().visible();
            TextView privacy = splash.findViewById(R.id.my_privacy);
            assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
            // Exactly one link span, made clickable by LinkMovementMethod.
            assertEquals(1, ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class).length);
            // Back on the splash is expected to do nothing.
            splash.onBackPressed();
            assertFalse(splash.isFinishing());

            Intent next = afterSplash(splash);
            assertEquals(JoinActiveGroup_Main.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(PACKAGE, JoinActiveGroup_Splash.mylinkweb[0]);
            assertEquals("1", JoinActiveGroup_Splash.mylinkfbweb[0]);
            // Index 14 holds the last of the 14 group links that follow the flag at index 0.
            assertEquals("https://groups.example/join/international", JoinActiveGroup_Splash.mylinkgroups[14]);

            // Main built from the splash's own intent shows the stub's pro label.
            JoinActiveGroup_Main main = Robolectric.buildActivity(JoinActiveGroup_Main.class, next).setup().get();
            assertEquals("Get the Pro Version", ((TextView) main.findViewById(R.id.txt_rate)).getText().toString());
        }
    }

    @Test
    public void splashKeepsEveryLineOfAListLongerThanOneRead() throws Exception {
        try (ConfigHost host = new ConfigHost()) {
            StringBuilder groups = new StringBuilder("1\n");
            for (int k = 1; k <= 14; k++) {
                // Each line is 111 or 112 bytes, about 1.56 KB in all, and only the last one,
                // index 14, is checked whole.
                groups.append("https://groups.example/join/").append(k).append('/').append("x".repeat(80)).append('\n');
            }
            host.serve("groups.txt", groups.toString());
            afterSplash(open(JoinActiveGroup_Splash.class));
            assertEquals("https://groups.example/join/14/" + "x".repeat(80), JoinActiveGroup_Splash.mylinkgroups[14]);
        }
    }
}
