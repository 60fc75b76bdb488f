package app.ads;

import android.os.Handler;

import com.facebook.ads.n;

/****************************************************************************************************************************
 * Facebook ad listener
 * 
 */
final class FacebookAdListener implements n
{
	/***************************************************************************************************************************
	 * constructor
	 * 
	 */
    FacebookAdListener()
    {
    }

    /***************************************************************************************************************************
	 * method
	 * 
	 */
    public void c(com.facebook.ads.a_2 ad)
    {
        AdManager.markFinished();
    }

    public void d(com.facebook.ads.a_2 ad)
    {
        AdManager.adFinished = false;
        AdManager.pendingShow = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }

    /**
     * This callback clears every show flag, skipNextShow too, so no show request outlives it. It
     * then attempts a preload.
     */
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error)
    {
        AdManager.showRequested = AdManager.pendingShow = false;
        AdManager.skipNextShow = false;
        AdManager.showOnLoad = false;
        AdManager.onAdsReady();
        AdManager.preloadSecondary();
    }

    public void a(com.facebook.ads.a_2 ad)
    {
        // skipNextShow consumes one callback here, as in the AdMob listeners.
        if (AdManager.showRequested)
        {
            if (AdManager.skipNextShow)
            {
                AdManager.skipNextShow = false;
            } 
            else
            {
                AdManager.showRequested = false;
                if (AdManager.admobFirst && !AdManager.adFinished || !AdManager.admobFirst && AdManager.facebookFirst)
                {
                    (new Handler()).postDelayed(new FacebookRetryTask(this), AdManager.retryDelayMs);
                } 
                else
                {
                    AdManager.onAdsReady();
                    AdManager.readyInterstitial = AdManager.secondaryInterstitial;
                }
            }
        }
        // Reset on every call, whether or not a show was requested.
        AdManager.pendingShow = false;
        AdManager.showOnLoad = false;
    }

    public void b(com.facebook.ads.a_2 ad)
    {
    }

}
