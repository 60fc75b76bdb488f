/*
 * Runs after the delay posted by AdManager.showInterstitial and shows the preloaded AdMob ad.
 */
package app.ads;

/****************************************************************************************************************************
 * Shows the preloaded interstitial and clears it
 * 
 */
final class InterstitialCloser implements Runnable
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    InterstitialCloser()
    {
    }

	/***************************************************************************************************************************
	 * method
	 * 
	 */
    public void run()
    {
        AdManager.showAdmobAd(AdManager.readyInterstitial);
        // Clearing readyInterstitial lets preloadSecondary load a replacement once the ad closes.
        AdManager.readyInterstitial = null;
        // showOnLoad is reset so that a later primary load is not forced on screen.
        AdManager.showOnLoad = false;
    }
}
