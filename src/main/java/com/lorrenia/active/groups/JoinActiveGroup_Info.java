/*
 * Shows fixed HTML instructions on joining groups under a heading taken from
 * JoinActiveGroup_Main.myheader, plus an optional button that opens JoinActiveGroup_Main.MySiteWeb
 * in a viewer app. Like the help screen, onCreate logs an analytics event, places the enabled
 * banners and advances the shared static AdMob and Facebook interstitial counters. onBackPressed
 * advances those counters again before closing. The button row's visibility follows showGrouplink,
 * which is read once when the screen is created.
 */
package com.lorrenia.active.groups;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class JoinActiveGroup_Info extends Activity {
    private FirebaseAnalytics mFirebaseAnalytics;

    TextView header, text_view1;
    Button btnWebView;

    LinearLayout admoblayout, fblayout, lnbtnWebView;
    AdView adView;
    private com.facebook.ads.AdView fbadView;
    private InterstitialAd fbinterstitial;
    MyAdds add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinactivegroup_info);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // ITEM_ID "2" separates this screen's SELECT_CONTENT event from those of the help screen
        // (3) and the main screen (1).
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "TextView Button");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "TextView Button");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        admoblayout = findViewById(R.id.adView);
        fblayout = findViewById(R.id.banner_container);
        // This row holds btnWebView, so hiding the row hides the button with it.
        lnbtnWebView = findViewById(R.id.lnbtnWebView);

        adView = new AdView(this);
        add = new MyAdds(this);


        if (JoinActiveGroup_Main.showadmobads) {


            add.showBannerAdds(adView, admoblayout, JoinActiveGroup_Main.MyAdmob_Banner_ID);

            // Shared static counter: when iads equals adscounter an interstitial is requested and
            // iads restarts at 1; otherwise iads grows by one.
            if (JoinActiveGroup_Main.iads == JoinActiveGroup_Main.adscounter) {
                add.showInterstitialAdds(JoinActiveGroup_Main.MyAdmob_INTERSTITIAL_ID);
                JoinActiveGroup_Main.iads = 1;

            } else {
                JoinActiveGroup_Main.iads = JoinActiveGroup_Main.iads + 1;
            }
        }

        if (JoinActiveGroup_Main.showfbads) {
            // Facebook ad objects exist only when showfbads is set, which is also the only case in
            // which onBackPressed touches fbinterstitial.
            fbadView = new com.facebook.ads.AdView(JoinActiveGroup_Info.this, JoinActiveGroup_Main.MyFBAdmob_Banner_ID, AdSize.BANNER_HEIGHT_50);
            fbinterstitial = new InterstitialAd(this, JoinActiveGroup_Main.MyFBAdmob_INTERSTITIAL_ID);

            add.showFBBannerAdds(fbadView, fblayout);

            if (JoinActiveGroup_Main.fbiads == JoinActiveGroup_Main.fbadscounter) {
                add.showFbInterstitialAdds(fbinterstitial);
                JoinActiveGroup_Main.fbiads = 1;

            } else {
                JoinActiveGroup_Main.fbiads = JoinActiveGroup_Main.fbiads + 1;
            }
        }


        header = findViewById(R.id.header);
        header.setTextColor(Color.WHITE);
        // myheader starts as an empty string, so the heading is blank unless another part of the
        // app set it before this screen opened.
        header.setText(JoinActiveGroup_Main.myheader);

        text_view1 = findViewById(R.id.text_view1);
        // Lets the text view scroll its own content when the instructions are longer than the
        // view.
        text_view1.setMovementMethod(new ScrollingMovementMethod());
        // Html.fromHtml turns the bold, colour and br tags into styled text; the content is fixed
        // and reads no static field.
        text_view1.setText(Html.fromHtml("<b><font color='#249c2e'>How to join Groups?</font></b><br><br>As I mentioned, joining groups is very easy and simple. Just follow the steps below.<br><br>▶ First, scroll down and choose your favorite group link.<br>▶ Then, simply click on the group join link. It will open the group in a new browser window<br>▶ Choose (Whats'App) from the list of apps to open. A pop-up will open with the group details like picture and name.<br>▶ Finally, join the group by clicking on the green “Join Group” button.<br>"));

        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        if (JoinActiveGroup_Main.showGrouplink) {
            lnbtnWebView.setVisibility(View.VISIBLE);
        } else {
            lnbtnWebView.setVisibility(View.GONE);
        }


        btnWebView = findViewById(R.id.btnWebView);
        // The label reuses the heading; for example, a heading of News gives "Open News".
        btnWebView.setText("Open " + JoinActiveGroup_Main.myheader);


        btnWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_VIEW lets the system pick a handler for the URI parsed from the static
                // MySiteWeb.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(JoinActiveGroup_Main.MySiteWeb));
                startActivity(i);
            }
        });


    }

    @Override
    public void onBackPressed() {

        // Back presses advance the same counters as screen openings before super closes the
        // screen.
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


        super.onBackPressed();
    }
}
