/*
 * Shows the primary AdMob interstitial after the delay posted by PrimaryAdListener.onAdLoaded.
 */
package app.ads;

/****************************************************************************************************************************
 * Primary retry task
 * 
 */
class PrimaryRetryTask implements Runnable
{
	/***************************************************************************************************************************
	 * field
	 * 
	 */
    final PrimaryAdListener primaryListener;

	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    PrimaryRetryTask(PrimaryAdListener primaryadlistener)
    {
        primaryListener = primaryadlistener;
    }

	/***************************************************************************************************************************
	 * method
	 * 
	 */
    public void run()
    {
        // showAdmobAd swallows exceptions, and showRequested was cleared before this was posted,
        // so a failed show is not retried; on success, PrimaryAdListener.onAdOpened calls
        // markFinished, which sets adFinished until the ad closes.
        AdManager.showAdmobAd(AdManager.primaryInterstitial);
    }
}
