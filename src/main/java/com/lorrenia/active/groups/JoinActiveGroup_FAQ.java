/*
 * Shows a scrolling help text whose header and body depend on static values in
 * JoinActiveGroup_Main. onCreate logs an analytics event, runs the same banner and interstitial
 * pacing as the catalog screen, then sets the header from myheaderv2 and picks one of five fixed
 * texts by the value of btn. The static fields must be set by the screen that opens this one
 * before it starts. Back navigation advances the shared ad counters again before closing.
 */
package com.lorrenia.active.groups;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * This extends plain Activity rather than AppCompatActivity, so no support action bar theme is
 * applied here.
 */
public class JoinActiveGroup_FAQ extends Activity {
    /**
     * This is the body view whose text is chosen from btn in onCreate.
     */
    TextView text_view2;
    /**
     * This is the header view, filled from myheaderv2 and drawn in white.
     */
    TextView headerv2;
    AdView adView;
    LinearLayout admoblayout;
    MyAdds add;
    LinearLayout fblayout;
    private com.facebook.ads.AdView fbadView;
    private com.facebook.ads.InterstitialAd fbinterstitial;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinactivegroup_faq);

        // The event uses the fixed item id "2" with its own item name, so it can only be told
        // apart from the catalog's event by ITEM_NAME and CONTENT_TYPE.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"TextView Button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "TextView Button");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        admoblayout = findViewById(R.id.adView);
        fblayout = findViewById(R.id.banner_container);
        adView = new AdView(this);
        add = new MyAdds(this);
        // The pacing here is identical to the catalog screen and shares the same static counters.
        // With adscounter 2, opening the catalog (iads 1→2) and then this screen (2 equals 2)
        // shows the interstitial here and resets iads to 1.
        if (JoinActiveGroup_Main.showadmobads) {
            add.showBannerAdds(adView, admoblayout, JoinActiveGroup_Main.MyAdmob_Banner_ID);
            if (JoinActiveGroup_Main.iads == JoinActiveGroup_Main.adscounter) {
                add.showInterstitialAdds(JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
                JoinActiveGroup_Main.iads = 1;
            } else {
                JoinActiveGroup_Main.iads++;
            }
        }
        // As on the catalog screen, the Facebook banner and interstitial are built only while
        // showfbads is true, and onBackPressed depends on this object.
        if (JoinActiveGroup_Main.showfbads) {
            fbadView = new com.facebook.ads.AdView(this, JoinActiveGroup_Main.MyFBAdmob_Banner_ID, AdSize.BANNER_HEIGHT_50);
            fbinterstitial = new com.facebook.ads.InterstitialAd(this, JoinActiveGroup_Main.MyFBAdmob_INTERSTITIAL_ID);
            add.showFBBannerAdds(fbadView, fblayout);
            if (JoinActiveGroup_Main.fbiads == JoinActiveGroup_Main.fbadscounter) {
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;
            } else {
                JoinActiveGroup_Main.fbiads++;
            }
        }
        headerv2= findViewById(R.id.headerv2);
        headerv2.setTextColor(Color.WHITE);
        // The header reads myheaderv2, not the myheader field that the catalog rows set, so the
        // opener must assign myheaderv2.
        headerv2.setText(JoinActiveGroup_Main.myheaderv2);


        text_view2 = findViewById(R.id.text_view2);
        // ScrollingMovementMethod lets the TextView scroll its own long content without a
        // surrounding ScrollView.
        text_view2.setMovementMethod(new ScrollingMovementMethod());
        // btn selects the body text. Values 1 to 5 map to the texts below, and any other value
        // falls to the default case, which sets nothing.
        switch (JoinActiveGroup_Main.btn){
            case 1:
                text_view2.setText("At the point when you join groups, it is imperative to be a decent individual from the gathering. A large portion of the individuals in bunches are conscious and effectively share content (like articles for example message and video) which are identified with the groups point. Make sure to observe the underneath rules." +
                        "\n▶ No Spamming.\n\n▶ Regard everybody.\n\n▶ No Fighting.\n\n▶ No awful words or misuse. \n\n▶ Try not to change bunch makeover. \n\n▶ No Adult substance. \n\n▶ Talk and message just on themes identified with the gatherings. " +
                        "\n\n▶ Finally, have a fabulous time consistently.\n\nSo what are you sitting tight for? Begin investigating the boundless rundown of new gathering connections and send message on groups.\n");
                break;
            case 2:
                text_view2.setText("Right now, have shared a not insignificant rundown of dynamic group joins for news, current undertakings and data. Joining these groups will empower you to remain upto date with current issues and breaking news every day. " +
                        "\n\nRegardless of whether you're keen on National News, Politics, International News or even news from your own city or language, just join the correct groups and you'll begin getting news legitimately. Isn't this extraordinary?! So begin and join some news related groups.\n");
                break;
            case 3:
                text_view2.setText("The following is a gigantic rundown of dynamic groups for Games fans and gamers. You can join the same number of groups as you'd like for nothing and afterward use them to examine gaming methodologies, sentiments and perspectives. " +
                        "\n\nYou can likewise utilize these groups to discover and join competitions and attempt to win some cash on the web while additionally appreciating messing around. So in case you're enthusiastic about game and need to discover comparative companions, feel free to join a couple of the groups recorded underneath.\n");
                break;
            case 4:
                text_view2.setText("Keen on business group joins? We have you secured. Regardless of whether you are keen on online business group interface, startup group connection or standard business group joins, we have recorded a decent blend of them for you with the goal that you can discover at any rate one group that appears to be pertinent to you. " +
                        "\n\nYour drive to be a piece of an objective situated network is excellent and we urge you to locate the correct group with the goal that you can contribute viably on the equivalent. Here goes the rundown for business group joins\n");
                break;
            case 5:
                text_view2.setText("The application having become the most well known application, and with propelling the element for anybody to share link for groups, there have been numerous individuals looking for indian group links in scan for thoughts or data, for example, status for in marathi, video for application and so on. " +
                        "\n\nThis is the reason we chose to minister all the most recent new group link with the goal that you need to look no further. \n\nHere you will discover bollywood tune groups, entertainer, on-screen character or cricket star fan groups and substantially more. Feel free to look at the assortment of group links.\n");
                break;
            default:
                // With no match, text_view2 keeps whatever text the layout gave it.
                break;
        }

    }
    /**
     * This mirrors the catalog's back handling: each exit is one more pacing step for both
     * counters, and the superclass call runs last, after any interstitial request.
     */
    @Override
    public void onBackPressed() {
        if (JoinActiveGroup_Main.showadmobads) {
            if (JoinActiveGroup_Main.iads == JoinActiveGroup_Main.adscounter) {
                add.showInterstitialAdds(JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
                JoinActiveGroup_Main.iads = 1;
            } else {
                JoinActiveGroup_Main.iads++;
            }
        }
        if (JoinActiveGroup_Main.showfbads) {
            if (JoinActiveGroup_Main.fbiads == JoinActiveGroup_Main.fbadscounter) {
                // This uses the interstitial created in onCreate under showfbads.
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;
            } else {
                JoinActiveGroup_Main.fbiads++;
            }
        }
        super.onBackPressed();
    }
}
