/*
 * Holds the shared static state for an interstitial ad waterfall: two AdMob units and a Facebook
 * placement for on-demand showing, plus two AdMob preload units that keep one ad in
 * readyInterstitial. The listener classes read and write these flags, so initAdNetworks and
 * initAdmobInterstitials must run before showInterstitial or preloadSecondary. A show request uses
 * readyInterstitial first; otherwise it loads the primary unit, and a failed load falls through to
 * the secondary unit and then to Facebook.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

/***********************************************************************************************************************
 * Manages AdMob and Facebook interstitial ads
 * 
 */
public class AdManager
{
	/*******************************************************************************************************************
	 * field
	 * 
	 */
    static com.google.android.gms.ads.InterstitialAd primaryInterstitial, secondaryInterstitial;
    static com.facebook.ads.InterstitialAd facebookInterstitial;
    static com.google.android.gms.ads.InterstitialAd primaryPreload, secondaryPreload;
    /**
     * Set by a preload listener once its ad loads and cleared by InterstitialCloser after showing;
     * while it is non-null, preloadSecondary does not load again.
     */
    static com.google.android.gms.ads.InterstitialAd readyInterstitial;

    public static String primaryAdUnitId = "YOUR_PRIMARY_AD_UNIT_ID";
    public static String secondaryAdUnitId = "YOUR_SECONDARY_AD_UNIT_ID";
    public static String facebookPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";

    public static boolean adsEnabled = true;

    /**
     * When set, the next load that finds showRequested only consumes this flag and skips showing,
     * leaving showRequested set.
     */
    public static boolean skipNextShow = false;
    public static boolean pendingShow = false;
    public static boolean preloading = false;
    public static boolean showRequested = false;
    public static boolean ready = false;
    public static boolean facebookFirst = false;
    public static boolean adFinished = false;
    public static boolean showOnLoad = false;
    public static boolean disabled = false;
    public static boolean admobFirst = true;

    public static int retryDelayMs = 150;

	/*******************************************************************************************************************
	 * method
	 * 
	 */
    static void markFinished()
    {
        // Called when an ad opens; adFinished stays true until a close handler resets it, and
        // while it is true with admobFirst set, the listeners' show test fails unless showOnLoad
        // applies to the primary unit.
        adFinished = true;
        showRequested = pendingShow = false;
    }

    public static void onAdsReady()
    {
    }

    public static void showInterstitial()
    {
        if (!adsEnabled)
            return;
        showRequested = true;
        // With the defaults (admobFirst true, adFinished false) this branch runs; if neither
        // showOnLoad nor admobFirst holds, or an ad is open, only showRequested is set.
        if ((showOnLoad || admobFirst) && !adFinished)
        {
            if (readyInterstitial != null && readyInterstitial.isLoaded())
            {
                new Handler().postDelayed(new InterstitialCloser(), retryDelayMs);
                return;
            }
            pendingShow = true;
            // PrimaryAdListener receives the result, sees showRequested and shows the ad;
            // primaryInterstitial is null unless initAdNetworks ran.
            primaryInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            return;
        }
    }

    public static void preloadSecondary()
    {
        // The preloading flag keeps two preload chains from overlapping; SecondaryPreloadListener
        // clears it when the chain fails.
        if (readyInterstitial != null || preloading)
            return;
        preloading = true;
        primaryPreload.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public static void initAdmobInterstitials(android.app.Activity activity)
    {
        if (!adsEnabled)
            return;
        primaryPreload = new com.google.android.gms.ads.InterstitialAd(activity);
        primaryPreload.setAdUnitId(primaryAdUnitId);
        secondaryPreload = new com.google.android.gms.ads.InterstitialAd(activity);
        secondaryPreload.setAdUnitId(secondaryAdUnitId);
        primaryPreload.setAdListener(new PrimaryPreloadListener());
        secondaryPreload.setAdListener(new SecondaryPreloadListener());
    }

    public static void initAdNetworks(android.app.Activity activity)
    {
        if (!adsEnabled)
            return;
        primaryInterstitial 	= new com.google.android.gms.ads.InterstitialAd(activity);
        primaryInterstitial.setAdUnitId(primaryAdUnitId);
        secondaryInterstitial 	= new com.google.android.gms.ads.InterstitialAd(activity);
        secondaryInterstitial.setAdUnitId(secondaryAdUnitId);
        facebookInterstitial 	= new com.facebook.ads.InterstitialAd(activity, facebookPlacementId);
        primaryInterstitial.setAdListener(new PrimaryAdListener());
        secondaryInterstitial.setAdListener(new SecondaryAdListener());
        facebookInterstitial.setAdListener(new FacebookAdListener());
    }

    public static void showAdmobAd(com.google.android.gms.ads.InterstitialAd ad)
    {
        try
        {
            ad.show();
        }
        catch (Exception ex) {}
    }

    public static void showFacebookAd(com.facebook.ads.InterstitialAd ad)
    {
        try
        {
            ad.show();
        }
        catch (Exception ex) {}
    }
}
