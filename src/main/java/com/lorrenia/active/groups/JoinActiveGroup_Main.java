/*
 * Acts as the start screen and holds app-wide static state. onCreate copies the ad, promotion and
 * group-link settings from JoinActiveGroup_Splash's static arrays into static fields here. Only
 * after that does it place banners and advance the interstitial counters, because those steps read
 * the fields just set. Other screens read the same fields and update iads and fbiads, so the ad
 * cycle spans the whole app. Menu rows open the catalog or help screens, share a store link or
 * open a review path, and back asks for confirmation before finishing.
 */
package com.lorrenia.active.groups;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class JoinActiveGroup_Main extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    LinearLayout join_active_group_l1, join_active_group_l2, join_active_group_l3, join_active_group_share, join_active_group_review;

    TextView txt_rate;

    /**
     * myheader is read by JoinActiveGroup_Info; myheaderv2 and btn are written by
     * JoinActiveGroup_Help before it opens the FAQ screen.
     */
    public static String myheader = "";
    public static String myheaderv2 = "";
    public static int btn;
    private InterstitialAd fbinterstitial;
    /**
     * Position in the AdMob and Facebook interstitial cycles; both are static so they carry across
     * screens, and they start at 1 in each process.
     */
    static int iads = 1;
    static int fbiads = 1;
    LinearLayout admoblayout, fblayout;
    String myappPackageName;

    /**
     * Filled in onCreate from JoinActiveGroup_Splash.mylinkweb or, when that is unset, from the
     * AdMob IDs in string resources.
     */
    public static String MyAdmob_INTERSTITIAL_ID = "", MyAdmob_Banner_ID = "", Ads_Counter = "";
    public static String MyFBAdmob_INTERSTITIAL_ID = "", MyFBAdmob_Banner_ID = "", FBAds_Counter = "";

    public static String MyGroupLink1 = "", MyGroupLink2 = "", MyGroupLink3 = "", MyGroupLink4 = "", MyGroupLink5 = "", MyGroupLink6 = "", MyGroupLink7 = "", MyGroupLink8 = "", MyGroupLink9 = "", MyGroupLink10 = "", MyGroupLink11 = "";


    public static String MyGroupLink12 = "", MyGroupLink13 = "", MyGroupLink14 = "";


    AdView adView;
    /**
     * Defaults: AdMob is on with an interstitial every second counted event, and Facebook stays
     * off until mylinkfbweb enables it.
     */
    public static boolean showadmobads = true;
    public static int adscounter = 2;

    public static String MySiteWeb = "";

    /**
     * Set from mylinkgroups[0] and read by JoinActiveGroup_Info to show or hide its open-link row.
     */
    public static boolean showGrouplink;

    /**
     * True when mylinkother[0] parses to 1; review and exit then open mylinkother[2] instead of
     * the rating dialog.
     */
    public static boolean showprolink;

    public static boolean showfbads;
    public static int fbadscounter = 2;

    private com.facebook.ads.AdView fbadView;


    MyAdds add;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinactivegroup_main);

        // Kept for the share text and for the store links in showRateDialog.
        myappPackageName = getPackageName();
        //for notifications
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Main Activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Main_Activity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        admoblayout = findViewById(R.id.adView);
        fblayout = findViewById(R.id.banner_container);
        txt_rate = findViewById(R.id.txt_rate);

        adView = new AdView(this);
        add = new MyAdds(this);

        /**Ads*/

        if (JoinActiveGroup_Splash.mylinkweb[0] != null) {

            //mylinkweb

            if (JoinActiveGroup_Splash.mylinkweb[0].equals(getApplicationContext().getPackageName())) {

                // mylinkweb[0] must equal this app's package name for AdMob to stay on. Then [1]
                // is the interstitial ID, [2] the banner ID and [3] the counter text.
                // Integer.parseInt turns that text into adscounter and throws
                // NumberFormatException if it is not a number.
                showadmobads = true;
                MyAdmob_INTERSTITIAL_ID = JoinActiveGroup_Splash.mylinkweb[1];
                MyAdmob_Banner_ID = JoinActiveGroup_Splash.mylinkweb[2];
                Ads_Counter = JoinActiveGroup_Splash.mylinkweb[3];
                adscounter = Integer.parseInt(Ads_Counter);

            } else {
                // A package name that does not match turns AdMob off for every screen, since the
                // flag is static.
                showadmobads = false;
            }

        } else {

            // With no downloaded setting, AdMob keeps its current flag and counter and takes its
            // IDs from string resources.
            MyAdmob_INTERSTITIAL_ID = getString(R.string.interstitial_id);
            MyAdmob_Banner_ID = getString(R.string.banner_id);

        }

        //mylinkfbweb

        if (JoinActiveGroup_Splash.mylinkfbweb[0] != null) {

            // mylinkfbweb[0] must parse to 1 to enable Facebook ads. Any other number leaves
            // showfbads and the IDs as they were, and a non-numeric value makes parseInt throw.
            if (Integer.parseInt(JoinActiveGroup_Splash.mylinkfbweb[0]) == 1) {

                showfbads = true;
                MyFBAdmob_INTERSTITIAL_ID = JoinActiveGroup_Splash.mylinkfbweb[1];
                MyFBAdmob_Banner_ID = JoinActiveGroup_Splash.mylinkfbweb[2];
                FBAds_Counter = JoinActiveGroup_Splash.mylinkfbweb[3];
                fbadscounter = Integer.parseInt(FBAds_Counter);
                // This interstitial serves the main screen and showRateDialog; the other screens
                // build their own.
                fbinterstitial = new InterstitialAd(JoinActiveGroup_Main.this, MyFBAdmob_INTERSTITIAL_ID);


            }


        }


        //mylinkother
        if (JoinActiveGroup_Splash.mylinkother[0] != null) {

            // When mylinkother[0] is 1, the rate label shows mylinkother[1] and review and exit
            // are routed to mylinkother[2]; otherwise the label reads Rate App.
            if (Integer.parseInt(JoinActiveGroup_Splash.mylinkother[0]) == 1) {
                showprolink = true;
                txt_rate.setText(JoinActiveGroup_Splash.mylinkother[1]);

            } else {

                txt_rate.setText("Rate App");

            }


        } else {

            txt_rate.setText("Rate App");

        }


        // Element 0 is the visibility flag and elements 1 to 14 are MyGroupLink1 to MyGroupLink14.
        if (JoinActiveGroup_Splash.mylinkgroups[0] != null) {

            // mylinkgroups,

            if (Integer.parseInt(JoinActiveGroup_Splash.mylinkgroups[0]) == 1) {
                showGrouplink = true;

            } else {

                showGrouplink = false;

            }

            // The links are copied even when the flag is 0, so only visibility depends on it;
            // mylinkgroups must have at least 15 elements for these reads.
            MyGroupLink1 = JoinActiveGroup_Splash.mylinkgroups[1];
            MyGroupLink2 = JoinActiveGroup_Splash.mylinkgroups[2];
            MyGroupLink3 = JoinActiveGroup_Splash.mylinkgroups[3];
            MyGroupLink4 = JoinActiveGroup_Splash.mylinkgroups[4];
            MyGroupLink5 = JoinActiveGroup_Splash.mylinkgroups[5];
            MyGroupLink6 = JoinActiveGroup_Splash.mylinkgroups[6];
            MyGroupLink7 = JoinActiveGroup_Splash.mylinkgroups[7];
            MyGroupLink8 = JoinActiveGroup_Splash.mylinkgroups[8];
            MyGroupLink9 = JoinActiveGroup_Splash.mylinkgroups[9];
            MyGroupLink10 = JoinActiveGroup_Splash.mylinkgroups[10];
            MyGroupLink11 = JoinActiveGroup_Splash.mylinkgroups[11];

            MyGroupLink12 = JoinActiveGroup_Splash.mylinkgroups[12];
            MyGroupLink13 = JoinActiveGroup_Splash.mylinkgroups[13];
            MyGroupLink14 = JoinActiveGroup_Splash.mylinkgroups[14];


        }


        // Runs after the settings above so it uses the IDs and counters just loaded; opening this
        // screen counts as one event in each enabled cycle.
        if (showadmobads) {

            add.showBannerAdds(adView, admoblayout, MyAdmob_Banner_ID);

            if (iads == adscounter) {
                add.showInterstitialAdds(MyAdmob_INTERSTITIAL_ID);
                iads = 1;

            } else {
                iads = iads + 1;
            }
        }

        if (showfbads) {

            // Only the banner is built here; the interstitial was already created when the
            // Facebook settings loaded.
            fbadView = new com.facebook.ads.AdView(JoinActiveGroup_Main.this, MyFBAdmob_Banner_ID, AdSize.BANNER_HEIGHT_50);

            add.showFBBannerAdds(fbadView, fblayout);

            if (fbiads == fbadscounter) {
                add.showFbInterstitialAdds(fbinterstitial);
                fbiads = 1;

            } else {
                fbiads = fbiads + 1;
            }
        }


        // The first and third rows both open JoinActiveGroup_Catalog; the second row opens the
        // help screen.
        join_active_group_l1 = findViewById(R.id.join_active_group_l1);
        join_active_group_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(JoinActiveGroup_Main.this, JoinActiveGroup_Catalog.class);
                startActivity(intent);
            }
        });

        join_active_group_l2 = findViewById(R.id.join_active_group_l2);
        join_active_group_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(JoinActiveGroup_Main.this, JoinActiveGroup_Help.class);
                startActivity(intent);
            }
        });

        join_active_group_l3 = findViewById(R.id.join_active_group_l3);
        join_active_group_l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(JoinActiveGroup_Main.this, JoinActiveGroup_Catalog.class);
                startActivity(intent);


            }
        });


        join_active_group_share = findViewById(R.id.join_active_group_share);
        join_active_group_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text ends with a store URL made of the store address, id=, and the
                // result of getPackageName().
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch with me Live TV, TV Shows, Movies \nand All Entertainment... for free Anytime, Anywhere!\n\n" + "https://play.google.com/store/apps/details?id=" + myappPackageName);
                sendIntent.setType("text/plain");
                // createChooser makes the system show the app picker every time, titled Share with
                // friends.
                startActivity(Intent.createChooser(sendIntent, "Share with friends"));


            }
        });


        join_active_group_review = findViewById(R.id.join_active_group_review);
        join_active_group_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When a promotion link is set, the review row opens mylinkother[2] directly;
                // otherwise it shows the rating dialog.
                if (showprolink) {

                    String url2 = JoinActiveGroup_Splash.mylinkother[2];
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url2));
                    startActivity(i);

                } else {

                    showRateDialog();


                }

            }
        });


    }


    @Override
    public void onBackPressed() {


        // Back is intercepted and super.onBackPressed is not called, so the screen closes only
        // through the dialog's Yes button.
        AlertDialog.Builder builder = new AlertDialog.Builder(JoinActiveGroup_Main.this);
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.drawable.ic_launcher);
        // setCancelable(false) means back or a tap outside cannot dismiss the dialog; only Yes or
        // No closes it.
        builder.setMessage("Do you want to Exit")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> {


                    // The URL is read before finish(). finish only schedules the close, so
                    // startActivity below still runs and the promotion page opens as the screen
                    // exits.
                    String url2 = JoinActiveGroup_Splash.mylinkother[2];
                    JoinActiveGroup_Main.this.finish();

                    if (showprolink) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url2));
                        startActivity(i);

                    }


                })
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();


    }

    public void showRateDialog() {

        // The Holo light dialog theme wraps this context for this dialog only.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
        builder.setMessage("\nThanks for the support!\nShare your experience with others!\n\nRate 5 star and give us a review.")
                .setTitle("Leave a review")
                .setIcon(R.drawable.ic_launcher_round2)
                .setPositiveButton("No", (dialog, id) -> {


                    // The button labelled No requests interstitials from each enabled network
                    // directly, without checking or resetting iads or fbiads.
                    if (showadmobads) {


                        add.showInterstitialAdds(MyAdmob_INTERSTITIAL_ID);
                    }

                    if (showfbads) {


                        add.showFbInterstitialAdds(fbinterstitial);
                    }


                })
                .setNegativeButton("Great App", (dialog, id) -> {

                    // Fall back to the web store page when no market app is installed
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myappPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + myappPackageName)));
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view is looked up after show(), once the dialog's content exists, so that
        // its text can be centred.
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);

    }


}
