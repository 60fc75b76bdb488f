/*
 * Handles the primary AdMob unit used for on-demand shows. A load either shows the ad after a
 * delay or stores it in readyInterstitial, a failure passes the request on to the secondary unit,
 * and a close starts a preload.
 */
package app.ads;

import android.os.Handler;

/****************************************************************************************************************************
 * Primary ad listener
 * 
 */
final class PrimaryAdListener extends com.google.android.gms.ads.AdListener
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    PrimaryAdListener()
    {
    }

	/***************************************************************************************************************************
	 * method
	 * 
	 */
    public void onAdLoaded()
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
                // Unlike the other two show listeners, this test also accepts showOnLoad. Example:
                // with admobFirst true, adFinished true because another ad is open, and showOnLoad
                // false, the test is false, so the ad is kept as readyInterstitial.
                if (AdManager.showOnLoad || AdManager.admobFirst && !AdManager.adFinished || !AdManager.admobFirst && AdManager.facebookFirst)
                {
                    (new Handler()).postDelayed(new PrimaryRetryTask(this), AdManager.retryDelayMs);
                } 
                else
                {
                    AdManager.onAdsReady();
                    AdManager.readyInterstitial = AdManager.primaryInterstitial;
                }
            }
        }
        AdManager.pendingShow = false;
        AdManager.showOnLoad  = false;
    }

    public void onAdFailedToLoad(int errorCode)
    {
        // The error code is ignored, and any failure moves the request to the secondary unit.
        AdManager.secondaryInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public void onAdOpened()
    {
        AdManager.markFinished();
    }

    public void onAdClosed()
    {
        AdManager.adFinished = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }
}
