/*
 * Drives the catalog, info, help and FAQ screens the way the app reaches them: a row click on one
 * screen sets Main's shared statics and returns the started intent, which then builds the next
 * screen. Group links reach the catalog only after Main has been opened over a filled
 * mylinkgroups, so groupsConfig opens Main itself. Expected headers come from the fixed GROUPS
 * list, whose index k-1 matches catalog row rk.
 */
package com.lorrenia.active.groups;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The catalog, info, help and FAQ screens, each opened as the app opens it. */
public class ScreensTest extends AppTest {

    private static final String[] GROUPS = {"Fun Group", "Public Group", "English Group", "Girls Only",
            "Forex and Bitcoin Group", "Adult and Talk Group", "Movie Group", "Insta Group", "World Group",
            "Gaming Group", "Entertainment Group", "Music Group", "Business Group", "International Friends Group"};

    /** Main applies a groups.txt with the given flag and links https://groups.example/1 to /14. */
    private static void groupsConfig(String flag) {
        JoinActiveGroup_Splash.mylinkgroups[0] = flag;
        for (int k = 1; k <= 14; k++) {
            JoinActiveGroup_Splash.mylinkgroups[k] = "https://groups.example/" + k;
        }
        // Opening Main is what copies the flag and links into its statics.
        open(JoinActiveGroup_Main.class);
    }

    /** The info screen as a catalog row opens it, with groups.txt's flag as given. */
    private static JoinActiveGroup_Info infoFromCatalog(String flag, int row) {
        groupsConfig(flag);
        Intent next = click(open(JoinActiveGroup_Catalog.class), row);
        // Info is built from the intent the click started, as the app would start it.
        return Robolectric.buildActivity(JoinActiveGroup_Info.class, next).setup().get();
    }

    private static int row(Activity screen, String name) {
        // Looks the id up by name at run time, so loops can reach rows r1 to r14 and tv1 to tv5 by
        // number; a missing name gives 0.
        return screen.getResources().getIdentifier(name, "id", PACKAGE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void catalogRowsSetHeaderAndLinkThenOpenInfo() {
        groupsConfig("1");
        JoinActiveGroup_Catalog catalog = open(JoinActiveGroup_Catalog.class);

        // Each click overwrites myheader and MySiteWeb, so every row is checked right after its
        // own click.
        for (int k = 1; k <= 14; k++) {
            Intent next = click(catalog, row(catalog, "join_active_group_r" + k));
            assertEquals(JoinActiveGroup_Info.class.getName(), next.getComponent().getClassName());
            assertEquals(GROUPS[k - 1], JoinActiveGroup_Main.myheader);
            assertEquals("https://groups.example/" + k, JoinActiveGroup_Main.MySiteWeb);
        }
    }

    @Test
    public void infoShowsHowToAndOpensTheGroup() {
        JoinActiveGroup_Info info = infoFromCatalog("1", R.id.join_active_group_r12);

        assertEquals("Music Group", text(info, R.id.header));
        assertTrue(text(info, R.id.text_view1).startsWith("How to join Groups?"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.lnbtnWebView).getVisibility());
        assertEquals("Open Music Group", text(info, R.id.btnWebView));
        Intent view = click(info, R.id.btnWebView);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://groups.example/12"), view.getData());
    }

    @Test
    public void infoHidesTheButtonWhenGroupsSayNo() {
        // Flag 0 hides the whole button row as GONE, not just the button.
        JoinActiveGroup_Info info = infoFromCatalog("0", R.id.join_active_group_r1);

        assertEquals(View.GONE, info.findViewById(R.id.lnbtnWebView).getVisibility());
    }

    @Test
    public void helpRowsSetHeaderAndNumberThenOpenFaq() {
        String[] headers = {"Group Rules", "News Group Links", "PUBG Group Joining Link", "Business Group Link",
                "Indian Group Links"};
        JoinActiveGroup_Help help = open(JoinActiveGroup_Help.class);

        // Row tv k sets myheaderv2 to headers[k-1] and Main's btn to k.
        for (int k = 1; k <= 5; k++) {
            Intent next = click(help, row(help, "join_active_group_tv" + k));
            assertEquals(JoinActiveGroup_FAQ.class.getName(), next.getComponent().getClassName());
            assertEquals(headers[k - 1], JoinActiveGroup_Main.myheaderv2);
            assertEquals(k, JoinActiveGroup_Main.btn);
        }
    }

    @Test
    public void faqShowsTheTextOfItsNumber() {
        JoinActiveGroup_Help help = open(JoinActiveGroup_Help.class);
        // Row tv3 gives number 3, so FAQ shows the PUBG header and its text.
        Intent next = click(help, R.id.join_active_group_tv3);
        JoinActiveGroup_FAQ faq = Robolectric.buildActivity(JoinActiveGroup_FAQ.class, next).setup().get();

        assertEquals("PUBG Group Joining Link", text(faq, R.id.headerv2));
        assertTrue(text(faq, R.id.text_view2).startsWith("The following is a gigantic rundown of dynamic groups for Games"));
    }
}
