/*
 * Builds a catalog screen of fourteen tappable group rows plus banner and interstitial ads.
 * onCreate logs one analytics event, sets up ads through MyAdds, and gives each row a click
 * listener. A tapped row writes a header string and the matching MyGroupLink value into static
 * fields of JoinActiveGroup_Main, then starts JoinActiveGroup_Info. Interstitial pacing uses the
 * static counters iads and fbiads on JoinActiveGroup_Main, which are also advanced by other
 * screens, so opening and leaving this screen each count toward the next interstitial.
 */
package com.lorrenia.active.groups;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class JoinActiveGroup_Catalog extends AppCompatActivity {

    AdView adView;
    LinearLayout admoblayout;
    /**
     * Helper created in onCreate and used again by onBackPressed, so the back handler depends on
     * onCreate having run first, which the activity lifecycle ensures.
     */
    MyAdds add;
    LinearLayout fblayout;
    private com.facebook.ads.AdView fbadView;
    /**
     * Created in onCreate only while showfbads is true; onBackPressed reuses this same object
     * rather than building a new one.
     */
    private com.facebook.ads.InterstitialAd fbinterstitial;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One layout per catalog row, r1 to r14, each looked up and given its own listener in
     * onCreate.
     */
    LinearLayout join_active_group_r1,join_active_group_r2,join_active_group_r3,join_active_group_r4;
    LinearLayout join_active_group_r5,join_active_group_r6,join_active_group_r7,join_active_group_r8;
    LinearLayout join_active_group_r9,join_active_group_r10,join_active_group_r11,join_active_group_r12;
    LinearLayout join_active_group_r13,join_active_group_r14;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinactivegroup_catalog);
        // Every creation of this screen logs a SELECT_CONTENT event with the fixed item id "2", so
        // a rotation or re-entry logs it again.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"Category Button 1");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Category_Button_1");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Both containers are looked up before any ad code runs because the banner calls below
        // receive them as targets.
        admoblayout = findViewById(R.id.adView);
        fblayout = findViewById(R.id.banner_container);
        adView = new AdView(this);
        add = new MyAdds(this);
        // The AdMob banner loads on every visit, but an interstitial appears only when iads has
        // reached adscounter. For example, with adscounter 3 and iads at 1, two visits raise iads
        // to 2 and then 3, and the next check shows an interstitial and resets iads to 1.
        if (JoinActiveGroup_Main.showadmobads) {
            add.showBannerAdds(adView, admoblayout, JoinActiveGroup_Main.MyAdmob_Banner_ID);
            if (JoinActiveGroup_Main.iads == JoinActiveGroup_Main.adscounter) {
                add.showInterstitialAdds(JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
                // Resetting to 1 rather than 0 means exactly adscounter checks separate two
                // interstitials.
                JoinActiveGroup_Main.iads = 1;
            } else {
                JoinActiveGroup_Main.iads++;
            }
        }
        // The Facebook path runs independently of the AdMob path, so when both flags are set, both
        // banners load and each network keeps its own counter.
        if (JoinActiveGroup_Main.showfbads) {
            // BANNER_HEIGHT_50 requests a fixed 50dp-high banner for the banner_container layout.
            fbadView = new com.facebook.ads.AdView(this, JoinActiveGroup_Main.MyFBAdmob_Banner_ID, AdSize.BANNER_HEIGHT_50);
            fbinterstitial = new com.facebook.ads.InterstitialAd(this, JoinActiveGroup_Main.MyFBAdmob_INTERSTITIAL_ID);
            add.showFBBannerAdds(fbadView, fblayout);
            // This uses the same pacing rule as AdMob but with fbiads and fbadscounter, so the two
            // networks can reach their thresholds on different visits.
            if (JoinActiveGroup_Main.fbiads == JoinActiveGroup_Main.fbadscounter) {
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;
            } else {
                JoinActiveGroup_Main.fbiads++;
            }
        }

        // Every row repeats one pattern: set the title and link, then open the info screen. Adding
        // a row means adding a layout id, a field, a MyGroupLink value and a copy of this block.
        join_active_group_r1=findViewById(R.id.join_active_group_r1);
        join_active_group_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header and link travel through static fields because the Intent below
                // carries no extras. They must be assigned before startActivity so the next screen
                // finds the new values.
                JoinActiveGroup_Main.myheader="Fun Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink1;
                // An explicit Intent on this activity's context opens JoinActiveGroup_Info on top
                // of the catalog, so the back action returns here.
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r2=findViewById(R.id.join_active_group_r2);
        join_active_group_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Public Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink2;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r3=findViewById(R.id.join_active_group_r3);
        join_active_group_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="English Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink3;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r4=findViewById(R.id.join_active_group_r4);
        join_active_group_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text shown as the header is this literal; the link comes from MyGroupLink4,
                // so the title and target are edited in two separate places.
                JoinActiveGroup_Main.myheader="Girls Only";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink4;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r5=findViewById(R.id.join_active_group_r5);
        join_active_group_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Forex and Bitcoin Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink5;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r6=findViewById(R.id.join_active_group_r6);
        join_active_group_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Adult and Talk Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink6;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r7=findViewById(R.id.join_active_group_r7);
        join_active_group_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Movie Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink7;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r8=findViewById(R.id.join_active_group_r8);
        join_active_group_r8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link field is paired with its row purely by position, so r8 must stay wired
                // to MyGroupLink8.
                JoinActiveGroup_Main.myheader="Insta Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink8;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r9=findViewById(R.id.join_active_group_r9);
        join_active_group_r9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="World Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink9;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r10=findViewById(R.id.join_active_group_r10);
        join_active_group_r10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Gaming Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink10;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r11=findViewById(R.id.join_active_group_r11);
        join_active_group_r11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Entertainment Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink11;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r12=findViewById(R.id.join_active_group_r12);
        join_active_group_r12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Music Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink12;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r13=findViewById(R.id.join_active_group_r13);
        join_active_group_r13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinActiveGroup_Main.myheader="Business Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink13;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });

        join_active_group_r14=findViewById(R.id.join_active_group_r14);
        join_active_group_r14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last row; no further layouts are wired after r14.
                JoinActiveGroup_Main.myheader="International Friends Group";
                JoinActiveGroup_Main.MySiteWeb=JoinActiveGroup_Main.MyGroupLink14;
                startActivity(new Intent(JoinActiveGroup_Catalog.this,
                        JoinActiveGroup_Info.class));
            }
        });
    }

    /**
     * Leaving the screen counts as another pacing step, so a visit advances each counter twice:
     * once on entry and once on exit.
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
                // This reuses the interstitial built in onCreate, which exists only if showfbads
                // was true when the screen was created.
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;
            } else {
                JoinActiveGroup_Main.fbiads++;
            }
        }
        // The superclass call comes last, so the ad request is made before the activity finishes.
        super.onBackPressed();
    }
}
