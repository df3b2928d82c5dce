/*
 * Loads and shows banner and interstitial ads from Google Mobile Ads and Facebook Audience
 * Network, using the Context passed to the constructor. Banner methods add the given view to a
 * layout and then start a load. Interstitial methods register a listener that shows the ad as soon
 * as it finishes loading, so the caller needs no further call.
 */
package com.lorrenia.active.groups;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyAdds extends AppCompatActivity {

    private com.google.android.gms.ads.InterstitialAd interstitial;
    private InterstitialAd fbinterstitial;
    View view;
    Context context;

    /**
     * The stored context is used only to build the Google interstitial.
     */
    public MyAdds(Context context) {
        this.context = context;
    }
    /**
     * Size and unit ID are set before loadAd, which needs both; the view is added to the layout
     * first so the banner appears there once loaded.
     */
    public void showBannerAdds(AdView adView, LinearLayout linearLayout, String adsId) {
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adsId);
        linearLayout.addView(adView);
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        adView.loadAd(adRequest);

    }

    /**
     * Each call replaces the interstitial field with a new ad and starts a fresh load.
     */
    public void showInterstitialAdds(String adsId) {

        interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(adsId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Checks isLoaded again before show, so show is called only on a ready ad.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    /**
     * The caller supplies an already configured Facebook banner; this only places it in the layout
     * and loads it.
     */
    public void showFBBannerAdds(com.facebook.ads.AdView adView, LinearLayout linearLayout) {
        linearLayout.addView(adView);
        adView.loadAd();
    }

    /**
     * The listener is set before loadAd so the load callback is not missed; onError is empty, so a
     * failed load shows nothing.
     */
    public void showFbInterstitialAdds(final InterstitialAd fbinterstitial) {
        fbinterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                fbinterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Starts the load; showing happens later in onAdLoaded.
        fbinterstitial.loadAd();
    }
}
