/*
 * Handles the secondary AdMob unit, which is tried after the primary unit fails to load. It
 * handles load, open and close like the primary listener, and it passes a load failure on to the
 * Facebook interstitial.
 */
package app.ads;

import android.os.Handler;

/****************************************************************************************************************************
 * Secondary ad listener
 * 
 */
final class SecondaryAdListener extends com.google.android.gms.ads.AdListener
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    SecondaryAdListener()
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
                // && binds before ||; with the defaults (admobFirst true, adFinished false), the
                // ad is shown after retryDelayMs.
                if (AdManager.admobFirst && !AdManager.adFinished || !AdManager.admobFirst && AdManager.facebookFirst)
                {
                    (new Handler()).postDelayed(new SecondaryRetryTask(this), AdManager.retryDelayMs);
                } 
                else
                {
                    AdManager.onAdsReady();
                    AdManager.readyInterstitial = AdManager.secondaryInterstitial;
                }
            }
        }
        AdManager.pendingShow = false;
        AdManager.showOnLoad = false;
    }

    public void onAdFailedToLoad(int errorCode)
    {
        // Facebook's loadAd reports back through FacebookAdListener, which ends the chain.
        AdManager.facebookInterstitial.loadAd();
    }

    public void onAdOpened()
    {
        AdManager.markFinished();
    }

    public void onAdClosed()
    {
        AdManager.adFinished  = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        // Closing starts a preload so that the next request can use readyInterstitial.
        AdManager.preloadSecondary();
    }
}
