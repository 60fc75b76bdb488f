package app.ads;

/****************************************************************************************************************************
 * Primary preload listener
 * 
 */
final class PrimaryPreloadListener extends com.google.android.gms.ads.a_2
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
    public void b()
    {
        // Holding this preload lets showInterstitial show it without a new request. While it is
        // held, preloadSecondary starts nothing.
        AdManager.readyInterstitial = AdManager.primaryPreload;
        AdManager.preloading = false;
    }

    public void a(int i)
    {
        // The request moves on to the secondary preload. preloading stays true until a
        // SecondaryPreloadListener callback clears it.
        AdManager.secondaryPreload.a((new com.google.android.gms.ads.f()).a());
    }

    public void a()
    {
        AdManager.preloading = false;
        AdManager.markFinished();
    }

    /**
     * preloadSecondary below starts a preload only if readyInterstitial is null.
     */
    public void c()
    {
        AdManager.preloading = false;
        AdManager.adFinished = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }

}
