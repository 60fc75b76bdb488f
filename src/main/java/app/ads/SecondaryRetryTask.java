/*
 * Shows the secondary AdMob interstitial after the delay posted by SecondaryAdListener.onAdLoaded.
 */
package app.ads;

/****************************************************************************************************************************
 * Secondary retry task
 * 
 */
class SecondaryRetryTask implements Runnable
{
	/***************************************************************************************************************************
	 * field
	 * 
	 */
    final SecondaryAdListener secondaryListener;

	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    SecondaryRetryTask(SecondaryAdListener secondaryadlistener)
    {
        secondaryListener = secondaryadlistener;
    }

	/***************************************************************************************************************************
	 * method
	 * 
	 */
    public void run()
    {
        // showAdmobAd swallows any exception from show(). After a successful show,
        // SecondaryAdListener.onAdOpened sets adFinished through markFinished, and onAdClosed
        // clears it and starts a preload.
        AdManager.showAdmobAd(AdManager.secondaryInterstitial);
    }
}
