/*
 * Reacts to the Facebook interstitial, the last step of the show waterfall after both AdMob units
 * fail to load. It updates the shared flags in AdManager the same way the AdMob listeners do, and
 * on close or error it asks for a new preload.
 */
package app.ads;

import android.os.Handler;

import com.facebook.ads.InterstitialAdListener;

/****************************************************************************************************************************
 * Facebook ad listener
 * 
 */
final class FacebookAdListener implements InterstitialAdListener
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    FacebookAdListener()
    {
    }

    /***************************************************************************************************************************
	 * method
	 * 
	 */
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad)
    {
        AdManager.markFinished();
    }

    public void onInterstitialDismissed(com.facebook.ads.Ad ad)
    {
        AdManager.adFinished = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }

    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error)
    {
        // An error ends the waterfall, so every show flag is cleared and a preload is started for
        // the next request.
        AdManager.showRequested = AdManager.pendingShow = false;
        AdManager.skipNextShow = false;
        AdManager.showOnLoad = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }

    public void onAdLoaded(com.facebook.ads.Ad ad)
    {
        if (AdManager.showRequested)
        {
            if (AdManager.skipNextShow)
            {
                AdManager.skipNextShow = false;
            } 
            else
            {
                AdManager.showRequested = false;
                // && binds tighter than ||, so the ad is shown after retryDelayMs when admobFirst
                // is set and no ad is open, or when admobFirst is off and facebookFirst is on.
                if (AdManager.admobFirst && !AdManager.adFinished || !AdManager.admobFirst && AdManager.facebookFirst)
                {
                    (new Handler()).postDelayed(new FacebookRetryTask(this), AdManager.retryDelayMs);
                } 
                else
                {
                    AdManager.onAdsReady();
                    AdManager.readyInterstitial = AdManager.secondaryInterstitial;
                }
            }
        }
        // These two flags are cleared on every load, whether or not a request was waiting.
        AdManager.pendingShow = false;
        AdManager.showOnLoad = false;
    }

    public void onAdClicked(com.facebook.ads.Ad ad)
    {
    }

}
