/*
 * Shows the Facebook interstitial once the delay posted by FacebookAdListener.onAdLoaded has
 * passed.
 */
package app.ads;

/****************************************************************************************************************************
 * Facebook retry task
 * 
 */
class FacebookRetryTask implements Runnable
{
	/***************************************************************************************************************************
	 * field
	 * 
	 */
    final FacebookAdListener facebookListener;
	
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    FacebookRetryTask(FacebookAdListener facebookadlistener)
    {
        facebookListener = facebookadlistener;
    }

	/***************************************************************************************************************************
	 * method
	 * 
	 */
    public void run()
    {
        // showFacebookAd swallows any exception from show(), so a failure leaves the flags as the
        // listener set them, with showRequested already false and no further retry.
        AdManager.showFacebookAd(AdManager.facebookInterstitial);
    }
}
