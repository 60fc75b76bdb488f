/*
 * Follows the primary preload unit that preloadSecondary loads, filling readyInterstitial so the
 * next showInterstitial can show without waiting.
 */
package app.ads;

/****************************************************************************************************************************
 * Primary preload listener
 * 
 */
final class PrimaryPreloadListener extends com.google.android.gms.ads.AdListener
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    PrimaryPreloadListener()
    {
    }

	/***************************************************************************************************************************
	 * method
	 * 
	 */
    public void onAdLoaded()
    {
        AdManager.readyInterstitial = AdManager.primaryPreload;
        // Clearing preloading lets preloadSecondary run again, although a non-null
        // readyInterstitial still stops it.
        AdManager.preloading = false;
    }

    public void onAdFailedToLoad(int errorCode)
    {
        // preloading stays true while the secondary preload unit tries.
        AdManager.secondaryPreload.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public void onAdOpened()
    {
        AdManager.preloading = false;
        AdManager.markFinished();
    }

    public void onAdClosed()
    {
        AdManager.preloading = false;
        AdManager.adFinished = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        // Closing the shown ad starts the next preload, because InterstitialCloser already cleared
        // readyInterstitial right after the show.
        AdManager.preloadSecondary();
    }

}
