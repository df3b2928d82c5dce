/*
 * Checks how JoinActiveGroup_Main turns the splash's four config arrays into its static settings
 * and labels, and where its rows, share, review and back actions lead. Each test fills only the
 * arrays it needs with download before opening Main, which applies them when opened; arrays left
 * at AppTest's null-filled defaults make Main keep the resource ids and the "Rate App" label.
 * Dialog tests click a row, then answer the newest AlertDialog through AppTest.press, which also
 * drains the main looper.
 */
package com.lorrenia.active.groups;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen applies the downloaded config and answers its rows. */
public class MainTest extends AppTest {

    private static final String PRO = "https://pro.example/app";

    private static String rateLabel(JoinActiveGroup_Main main) {
        return ((TextView) main.findViewById(R.id.txt_rate)).getText().toString();
    }

    @Test
    public void appliesDownloadedConfig() {
        // mylinkweb holds package, AdMob interstitial id, banner id and counter; mylinkfbweb holds
        // flag, Facebook ids and counter; mylinkother holds pro flag, label and link; mylinkgroups
        // holds a flag, then 14 group links.
        download(JoinActiveGroup_Splash.mylinkweb, PACKAGE, "ad-int", "ad-ban", "5");
        download(JoinActiveGroup_Splash.mylinkfbweb, "1", "fb-int", "fb-ban", "4");
        download(JoinActiveGroup_Splash.mylinkother, "1", "Go Pro", PRO);
        download(JoinActiveGroup_Splash.mylinkgroups, "1", "g1", "g2", "g3", "g4", "g5", "g6", "g7",
                "g8", "g9", "g10", "g11", "g12", "g13", "g14");
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);

        assertTrue(JoinActiveGroup_Main.showadmobads);
        assertEquals("ad-int", JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
        assertEquals("ad-ban", JoinActiveGroup_Main.MyAdmob_Banner_ID);
        assertEquals(5, JoinActiveGroup_Main.adscounter);
        assertTrue(JoinActiveGroup_Main.showfbads);
        assertEquals("fb-int", JoinActiveGroup_Main.MyFBAdmob_INTERSTITIAL_ID);
        assertEquals("fb-ban", JoinActiveGroup_Main.MyFBAdmob_Banner_ID);
        assertEquals(4, JoinActiveGroup_Main.fbadscounter);
        assertTrue(JoinActiveGroup_Main.showprolink);
        // With the pro flag on, the rate row shows mylinkother[1] in place of its default text.
        assertEquals("Go Pro", rateLabel(main));
        assertTrue(JoinActiveGroup_Main.showGrouplink);
        assertEquals("g1", JoinActiveGroup_Main.MyGroupLink1);
        assertEquals("g2", JoinActiveGroup_Main.MyGroupLink2);
        assertEquals("g14", JoinActiveGroup_Main.MyGroupLink14);
    }

    @Test
    public void otherPackageAndFlagsOffTurnThingsOff() {
        // Only the package at index 0 differs from the app's, yet AdMob turns off and its banner
        // row stays empty.
        download(JoinActiveGroup_Splash.mylinkweb, "com.other.app", "ad-int", "ad-ban", "5");
        download(JoinActiveGroup_Splash.mylinkfbweb, "0", "fb-int", "fb-ban", "4");
        download(JoinActiveGroup_Splash.mylinkother, "0", "Go Pro", PRO);
        download(JoinActiveGroup_Splash.mylinkgroups, "0", "g1");
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);

        assertFalse(JoinActiveGroup_Main.showadmobads);
        assertEquals(0, ((android.widget.LinearLayout) main.findViewById(R.id.adView)).getChildCount());
        assertFalse(JoinActiveGroup_Main.showfbads);
        assertFalse(JoinActiveGroup_Main.showprolink);
        assertEquals("Rate App", rateLabel(main));
        assertFalse(JoinActiveGroup_Main.showGrouplink);
        // Group links are still copied when the groups flag is 0; only showGrouplink changes.
        assertEquals("g1", JoinActiveGroup_Main.MyGroupLink1);
    }

    @Test
    public void withoutConfigUsesTheResourceIds() {
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);

        assertTrue(JoinActiveGroup_Main.showadmobads);
        assertEquals(main.getString(R.string.interstitial_id), JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
        assertEquals(main.getString(R.string.banner_id), JoinActiveGroup_Main.MyAdmob_Banner_ID);
        assertEquals("Rate App", rateLabel(main));
    }

    @Test
    public void menuRowsOpenCatalogAndHelp() {
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);

        // Rows l1 and l3 both lead to the catalog; l2 leads to help.
        assertEquals(JoinActiveGroup_Catalog.class.getName(), click(main, R.id.join_active_group_l1).getComponent().getClassName());
        assertEquals(JoinActiveGroup_Help.class.getName(), click(main, R.id.join_active_group_l2).getComponent().getClassName());
        assertEquals(JoinActiveGroup_Catalog.class.getName(), click(main, R.id.join_active_group_l3).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(open(JoinActiveGroup_Main.class), R.id.join_active_group_share);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void reviewOpensTheProLinkWhenOn() {
        download(JoinActiveGroup_Splash.mylinkother, "1", "Go Pro", PRO);
        // With the pro flag on, the review click itself starts a view of the pro link.
        Intent view = click(open(JoinActiveGroup_Main.class), R.id.join_active_group_review);

        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(PRO), view.getData());
    }

    @Test
    public void rateDialogOpensTheStoreOrShowsAds() throws Exception {
        // No config is loaded, so the pro flag is off and review shows the rate dialog instead.
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);
        main.findViewById(R.id.join_active_group_review).performClick();
        AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Leave a review", shadowOf(rate).getTitle().toString());

        // Negative opens the store; with activity checks off, the market: link starts as is.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(main).getNextStartedActivity().getData());

        // No app takes market: links; a browser takes the web one.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE);
        // With activity checks on, Robolectric's startActivity throws for any intent nothing
        // resolves, and only the web store link is registered, so the market: link can no longer
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        main.findViewById(R.id.join_active_group_review).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());

        main.findViewById(R.id.join_active_group_review).performClick();
        // Positive requests an AdMob interstitial; with no config, its id is the resource's
        // interstitial_id.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.interstitial_id), interstitial(main.add).getAdUnitId());
    }

    @Test
    public void backAsksBeforeExit() {
        // The pro flag is on so the exit path can be seen to open the pro link.
        download(JoinActiveGroup_Splash.mylinkother, "1", "Go Pro", PRO);
        JoinActiveGroup_Main main = open(JoinActiveGroup_Main.class);

        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to Exit", shadowOf(exit).getMessage().toString());
        // Negative dismisses the dialog and keeps Main open.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Positive both finishes Main and starts a view of the pro link.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertEquals(Uri.parse(PRO), shadowOf(main).getNextStartedActivity().getData());
    }
}
