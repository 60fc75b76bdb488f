package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/***********************************************************************************************************************
 * Interstitial jobs, run as an app calls AdManager
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest
{
	/**********************************************************************************************************************
	 * field
	 * 
	 */
	private Activity activity;

	/**********************************************************************************************************************
	 * method
	 * 
	 */
	@Before
	public void resetFlags()
	{
		AdManager.adsEnabled = true;
		AdManager.adFinished = AdManager.pendingShow = AdManager.showRequested = false;
		AdManager.preloading = AdManager.showOnLoad = AdManager.skipNextShow = false;
		AdManager.readyInterstitial = AdManager.primaryInterstitial = AdManager.primaryPreload = null;
		AdManager.primaryAdUnitId = "primary";
		AdManager.secondaryAdUnitId = "secondary";
		AdManager.facebookPlacementId = "facebook";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void init()
	{
		AdManager.initAdNetworks(activity);
		AdManager.initAdmobInterstitials(activity);
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitRetryDelay()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.retryDelayMs));
	}

	@Test
	public void primaryLoadsAndShowsAfterRetryDelay()
	{
		init();
		AdManager.showInterstitial();
		assertTrue(AdManager.pendingShow);
		idle();
		assertTrue(AdManager.primaryInterstitial.a());
		assertFalse(AdManager.pendingShow);
		assertFalse(AdManager.adFinished);
		waitRetryDelay();
		assertFalse(AdManager.primaryInterstitial.a());
		assertTrue(AdManager.adFinished);
	}

	@Test
	public void emptyPrimaryFallsToSecondary()
	{
		AdManager.primaryAdUnitId = "";
		init();
		AdManager.showInterstitial();
		idle();
		assertTrue(AdManager.secondaryInterstitial.a());
		waitRetryDelay();
		assertFalse(AdManager.secondaryInterstitial.a());
		assertTrue(AdManager.adFinished);
	}

	@Test
	public void emptyAdmobIdsFallToFacebook()
	{
		AdManager.initAdmobInterstitials(activity);
		AdManager.primaryAdUnitId = AdManager.secondaryAdUnitId = "";
		AdManager.initAdNetworks(activity);
		AdManager.showInterstitial();
		idle();
		assertFalse(AdManager.adFinished);
		waitRetryDelay();
		assertTrue(AdManager.adFinished);
	}

	@Test
	public void allIdsEmptyShowsNothing()
	{
		AdManager.primaryAdUnitId = AdManager.secondaryAdUnitId = AdManager.facebookPlacementId = "";
		init();
		AdManager.showInterstitial();
		waitRetryDelay();
		assertFalse(AdManager.adFinished);
		assertFalse(AdManager.showRequested);
		assertFalse(AdManager.pendingShow);
		assertFalse(AdManager.preloading);
	}

	@Test
	public void heldPreloadIsShownWithoutNewRequest()
	{
		init();
		AdManager.preloadSecondary();
		idle();
		assertSame(AdManager.primaryPreload, AdManager.readyInterstitial);
		assertFalse(AdManager.preloading);
		AdManager.showInterstitial();
		idle();
		assertFalse(AdManager.primaryInterstitial.a());
		waitRetryDelay();
		assertTrue(AdManager.adFinished);
		assertFalse(AdManager.primaryInterstitial.a());
	}

	@Test
	public void failedPrimaryPreloadFallsToSecondaryPreload()
	{
		AdManager.primaryAdUnitId = "";
		init();
		AdManager.preloadSecondary();
		idle();
		assertSame(AdManager.secondaryPreload, AdManager.readyInterstitial);
	}

	@Test
	public void disabledAdsDoNothing()
	{
		AdManager.adsEnabled = false;
		init();
		AdManager.showInterstitial();
		assertNull(AdManager.primaryInterstitial);
		assertNull(AdManager.primaryPreload);
		assertFalse(AdManager.showRequested);
	}
}
