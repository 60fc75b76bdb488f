/*
 * Runs AdManager's interstitial flow under Robolectric, with the AdMob and Facebook SDK classes
 * replaced by the test shadows. Each test empties some ad ids to pick a path: primary AdMob,
 * secondary AdMob, Facebook, or none. It then steps the main looper to deliver the posted load
 * callbacks, and steps it again by the retry delay to let the delayed show run. The tests check
 * the static flags and the per-ad show counters after each step.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/***********************************************************************************************************************
 * Interstitial jobs, run as an app calls AdManager
 * 
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { AdNetworkShadows.Admob.class, AdNetworkShadows.Facebook.class })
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
		// AdManager keeps its state in static fields, so each test resets them here; otherwise
		// flags, ads or ids left by one test would change the next.
		AdManager.adsEnabled = true;
		AdManager.adFinished = AdManager.pendingShow = AdManager.showRequested = false;
		AdManager.preloading = AdManager.showOnLoad = AdManager.skipNextShow = false;
		AdManager.readyInterstitial = AdManager.primaryInterstitial = AdManager.primaryPreload = null;
		AdManager.primaryAdUnitId = "primary";
		AdManager.secondaryAdUnitId = "secondary";
		AdManager.facebookPlacementId = "facebook";
		// A fresh, fully set-up activity per test gives the ad constructors a live context.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void init()
	{
		// The tests expect the networks to be set up before the AdMob interstitials are created.
		AdManager.initAdNetworks(activity);
		AdManager.initAdmobInterstitials(activity);
	}

	private static int shows(com.google.android.gms.ads.InterstitialAd ad)
	{
		// The show count lives on the shadow, not on the real ad, so it is read from the extracted
		// shadow.
		return ((AdNetworkShadows.Admob) Shadow.extract(ad)).shows;
	}

	private static void idle()
	{
		// Runs only the tasks already due on the main looper, which delivers load results but not
		// anything posted with a delay.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitRetryDelay()
	{
		// Moves the looper clock forward by AdManager's retry delay, so delayed tasks such as a
		// pending show run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.retryDelayMs));
	}

	@Test
	public void primaryLoadsAndShowsAfterRetryDelay()
	{
		init();
		AdManager.showInterstitial();
		// The show cannot happen at once, because the load answers only when the looper runs.
		assertTrue(AdManager.pendingShow);
		idle();
		assertTrue(AdManager.primaryInterstitial.isLoaded());
		assertFalse(AdManager.pendingShow);
		// A loaded ad is not shown until the retry delay has passed.
		assertEquals(0, shows(AdManager.primaryInterstitial));
		waitRetryDelay();
		assertEquals(1, shows(AdManager.primaryInterstitial));
		// Closing the ad clears adFinished and preloads the next one.
		assertFalse(AdManager.adFinished);
		assertSame(AdManager.primaryPreload, AdManager.readyInterstitial);
	}

	@Test
	public void emptyPrimaryFallsToSecondary()
	{
		// An empty id makes the AdMob shadow fail the load, which is the case that sends AdManager
		// to the next source.
		AdManager.primaryAdUnitId = "";
		init();
		AdManager.showInterstitial();
		idle();
		assertTrue(AdManager.secondaryInterstitial.isLoaded());
		waitRetryDelay();
		assertEquals(1, shows(AdManager.secondaryInterstitial));
		assertEquals(0, shows(AdManager.primaryInterstitial));
	}

	@Test
	public void emptyAdmobIdsFallToFacebook()
	{
		AdManager.primaryAdUnitId = AdManager.secondaryAdUnitId = "";
		init();
		AdManager.showInterstitial();
		idle();
		AdNetworkShadows.Facebook facebook = Shadow.extract(AdManager.facebookInterstitial);
		assertEquals(0, facebook.shows);
		waitRetryDelay();
		assertEquals(1, facebook.shows);
	}

	@Test
	public void allIdsEmptyShowsNothing()
	{
		AdManager.primaryAdUnitId = AdManager.secondaryAdUnitId = AdManager.facebookPlacementId = "";
		init();
		AdManager.showInterstitial();
		// With all three ids empty, no source loads, and after the delay every flag is expected to
		// be back to false.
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
		// Preloads an ad, which the test expects to be held as readyInterstitial before any show
		// is asked for.
		AdManager.preloadSecondary();
		idle();
		assertSame(AdManager.primaryPreload, AdManager.readyInterstitial);
		assertFalse(AdManager.preloading);
		AdManager.showInterstitial();
		idle();
		// The held preload is used, so the primary interstitial is never asked to load.
		assertFalse(AdManager.primaryInterstitial.isLoaded());
		waitRetryDelay();
		assertEquals(1, shows(AdManager.primaryPreload));
		assertEquals(0, shows(AdManager.primaryInterstitial));
		assertFalse(AdManager.primaryInterstitial.isLoaded());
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
		// With ads disabled, init is expected to create no interstitials at all.
		assertNull(AdManager.primaryInterstitial);
		assertNull(AdManager.primaryPreload);
		assertFalse(AdManager.showRequested);
	}
}
