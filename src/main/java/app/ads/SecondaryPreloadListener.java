package app.ads;

/****************************************************************************************************************************
 * Secondary preload listener
 * 
 */
final class SecondaryPreloadListener extends com.google.android.gms.ads.a_2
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
    public void b()
    {
        AdManager.readyInterstitial = AdManager.secondaryPreload;
        AdManager.preloading 		= false;
    }

    /**
     * The chain ends here: preloading is cleared, so preloadSecondary can try again later, and no
     * further request is made.
     */
    public void a(int i)
    {
        AdManager.preloading 		= false;
        AdManager.adFinished 		= false;
        AdManager.pendingShow 		= false;
    }

    public void a()
    {
        AdManager.pendingShow = false;
        AdManager.markFinished();
    }

    /**
     * State is reset first, so preloadSecondary sees preloading false. It still returns if
     * readyInterstitial is held.
     */
    public void c()
    {
        AdManager.preloading  = false;
        AdManager.adFinished  = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }
}
