/*
 * Shows a help menu of five rows and counts this screen toward the shared interstitial ad cycle.
 * onCreate logs an analytics select-content event and shows the AdMob and Facebook banners when
 * their flags in JoinActiveGroup_Main are set. It also advances the matching static counters and
 * shows an interstitial when a counter reaches its limit. Each row stores a heading and a number
 * from 1 to 5 in static fields of JoinActiveGroup_Main, then opens JoinActiveGroup_FAQ with
 * nothing in the Intent. Pressing back advances the same counters once more before the screen
 * closes.
 */
package com.lorrenia.active.groups;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class JoinActiveGroup_Help extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;

    LinearLayout join_active_group_tv1, join_active_group_tv2, join_active_group_tv3, join_active_group_tv4, join_active_group_tv5;

    LinearLayout admoblayout, fblayout;
    com.google.android.gms.ads.AdView adView;
    private com.facebook.ads.AdView fbadView;
    /**
     * Created only when showfbads is set, and onBackPressed uses it only under that same flag.
     */
    private InterstitialAd fbinterstitial;
    MyAdds add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinactivegroup_help);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // ITEM_ID "3" tags this screen's SELECT_CONTENT event; the info screen logs "2" and the
        // main screen "1".
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Category Button 2");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Category_Button_2");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        // Both containers must be found before the ad calls below, which receive them.
        admoblayout = findViewById(R.id.adView);
        fblayout = findViewById(R.id.banner_container);

        adView = new
                AdView(this);
        add = new
                MyAdds(this);


        if (JoinActiveGroup_Main.showadmobads) {


            add.showBannerAdds(adView, admoblayout, JoinActiveGroup_Main.MyAdmob_Banner_ID);

            // iads and adscounter are static in JoinActiveGroup_Main, so every screen and back
            // press shares one cycle. With adscounter 2 and iads starting at 1, the first event
            // moves iads to 2. The next event finds them equal, shows the interstitial and resets
            // iads to 1, so every second event shows one.
            if (JoinActiveGroup_Main.iads == JoinActiveGroup_Main.adscounter) {
                add.showInterstitialAdds(JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
                JoinActiveGroup_Main.iads = 1;

            } else {
                JoinActiveGroup_Main.iads = JoinActiveGroup_Main.iads + 1;
            }
        }

        if (JoinActiveGroup_Main.showfbads) {
            // The Facebook banner and interstitial objects are built per screen from the IDs
            // JoinActiveGroup_Main loaded, and the banner is placed into fblayout.
            fbadView = new com.facebook.ads.AdView(JoinActiveGroup_Help.this, JoinActiveGroup_Main.MyFBAdmob_Banner_ID, AdSize.BANNER_HEIGHT_50);
            fbinterstitial = new InterstitialAd(this, JoinActiveGroup_Main.MyFBAdmob_INTERSTITIAL_ID);

            add.showFBBannerAdds(fbadView, fblayout);

            // Same cycle as above, using fbiads and fbadscounter, which run independently of the
            // AdMob counter.
            if (JoinActiveGroup_Main.fbiads == JoinActiveGroup_Main.fbadscounter) {
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;

            } else {
                JoinActiveGroup_Main.fbiads = JoinActiveGroup_Main.fbiads + 1;
            }
        }


        join_active_group_tv1 = findViewById(R.id.join_active_group_tv1);
        join_active_group_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAQ screen gets no Intent extras, so the heading and btn must be written to
                // the static fields before startActivity. btn runs from 1 to 5 in row order.
                JoinActiveGroup_Main.myheaderv2 = "Group Rules";
                JoinActiveGroup_Main.btn = 1;

                Intent intent = new Intent(JoinActiveGroup_Help.this, JoinActiveGroup_FAQ.class);
                startActivity(intent);
            }
        });

        join_active_group_tv2 = findViewById(R.id.join_active_group_tv2);
        join_active_group_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheaderv2 = "News Group Links";
                JoinActiveGroup_Main.btn = 2;

                Intent intent = new Intent(JoinActiveGroup_Help.this, JoinActiveGroup_FAQ.class);
                startActivity(intent);
            }
        });

        join_active_group_tv3 = findViewById(R.id.join_active_group_tv3);
        join_active_group_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheaderv2 = "PUBG Group Joining Link";
                JoinActiveGroup_Main.btn = 3;

                Intent intent = new Intent(JoinActiveGroup_Help.this, JoinActiveGroup_FAQ.class);
                startActivity(intent);
            }
        });

        join_active_group_tv4 = findViewById(R.id.join_active_group_tv4);
        join_active_group_tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheaderv2 = "Business Group Link";
                JoinActiveGroup_Main.btn = 4;

                Intent intent = new Intent(JoinActiveGroup_Help.this, JoinActiveGroup_FAQ.class);
                startActivity(intent);
            }
        });

        join_active_group_tv5 = findViewById(R.id.join_active_group_tv5);
        join_active_group_tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheaderv2 = "Indian Group Links";
                JoinActiveGroup_Main.btn = 5;

                Intent intent = new Intent(JoinActiveGroup_Help.this, JoinActiveGroup_FAQ.class);
                startActivity(intent);
            }
        });


    }


    @Override
    public void onBackPressed() {

        // Back presses count toward the same cycles as screen openings, so leaving here can be the
        // event that shows an interstitial.
        if (JoinActiveGroup_Main.showadmobads) {
            if (JoinActiveGroup_Main.iads == JoinActiveGroup_Main.adscounter) {
                add.showInterstitialAdds(JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
                JoinActiveGroup_Main.iads = 1;

            } else {
                JoinActiveGroup_Main.iads = JoinActiveGroup_Main.iads + 1;
            }
        }

        if (JoinActiveGroup_Main.showfbads) {

            if (JoinActiveGroup_Main.fbiads == JoinActiveGroup_Main.fbadscounter) {
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;

            } else {
                JoinActiveGroup_Main.fbiads = JoinActiveGroup_Main.fbiads + 1;
            }
        }



        // Called after the ad logic, so the screen still closes whether or not an interstitial was
        // requested.
        super.onBackPressed();
    }
}
