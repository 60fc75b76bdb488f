/*
 * Follows the secondary preload unit, which is tried after the primary preload fails; it either
 * fills readyInterstitial or ends the preload chain.
 */
package app.ads;

/****************************************************************************************************************************
 * Secondary preload listener
 * 
 */
final class SecondaryPreloadListener extends com.google.android.gms.ads.AdListener
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    SecondaryPreloadListener()
    {
    }

	/***************************************************************************************************************************
	 * methods
	 * 
	 */
    public void onAdLoaded()
    {
        // A loaded preload waits here until showInterstitial posts InterstitialCloser.
        AdManager.readyInterstitial = AdManager.secondaryPreload;
        AdManager.preloading 		= false;
    }

    public void onAdFailedToLoad(int errorCode)
    {
        // This is the last step of the preload chain, and clearing preloading lets the next
        // preloadSecondary call start over from the primary preload unit.
        AdManager.preloading 		= false;
        AdManager.adFinished 		= false;
        AdManager.pendingShow 		= false;
    }

    public void onAdOpened()
    {
        AdManager.pendingShow = false;
        AdManager.markFinished();
    }

    public void onAdClosed()
    {
        AdManager.preloading  = false;
        AdManager.adFinished  = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        // Closing starts the next preload cycle.
        AdManager.preloadSecondary();
    }
}
