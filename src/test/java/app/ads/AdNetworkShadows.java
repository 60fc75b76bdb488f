/*
 * Robolectric shadows for the AdMob and Facebook interstitial classes, so tests never reach the
 * real SDKs. A load posts its answer to the main looper: it fails when the id is empty and
 * succeeds otherwise. Each shadow keeps its own loaded flag and show counter. Showing a loaded ad
 * clears the flag, adds one to the counter and posts the opened and closed callbacks in that
 * order.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/***********************************************************************************************************************
 * Stand-ins for the ad networks in tests, which serve no ads: the SDKs' interstitials load when their id is set and fail
 * when it is empty, answering on the main looper; showing a loaded one reports it opened, then closed
 * 
 */
public class AdNetworkShadows
{
	/**********************************************************************************************************************
	 * AdMob interstitial
	 * 
	 */
	@Implements(com.google.android.gms.ads.InterstitialAd.class)
	public static class Admob
	{
		/**
		 * Posting to the main looper means callbacks arrive only when a test idles the looper,
		 * never during the call that started them.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		private String adUnitId;
		private AdListener listener;
		private boolean loaded;
		int shows;

		/**
		 * The empty body keeps the real SDK constructor from running.
		 */
		@Implementation
		protected void __constructor__(Context context)
		{
		}

		@Implementation
		protected void setAdUnitId(String id)
		{
			adUnitId = id;
		}

		@Implementation
		protected void setAdListener(AdListener adListener)
		{
			listener = adListener;
		}

		@Implementation
		protected void loadAd(AdRequest request)
		{
			handler.post(() ->
			{
				// Assumes setAdUnitId and setAdListener were called before loadAd; otherwise this
				// throws a null pointer exception when the looper runs it.
				if (adUnitId.isEmpty())
				{
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
				else
				{
					loaded = true;
					listener.onAdLoaded();
				}
			});
		}

		@Implementation
		protected boolean isLoaded()
		{
			return loaded;
		}

		@Implementation
		protected void show()
		{
			// Showing an ad that is not loaded does nothing and is not counted, and a shown ad
			// must load again before it can be shown again.
			if (loaded)
			{
				loaded = false;
				shows++;
				handler.post(listener::onAdOpened);
				handler.post(listener::onAdClosed);
			}
		}
	}

	/**********************************************************************************************************************
	 * Facebook interstitial
	 * 
	 */
	@Implements(com.facebook.ads.InterstitialAd.class)
	public static class Facebook
	{
		/**
		 * Robolectric injects the real ad object, so the callbacks get the same instance that the
		 * app holds.
		 */
		@RealObject
		private com.facebook.ads.InterstitialAd ad;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private String placementId;
		private InterstitialAdListener listener;
		private boolean loaded;
		int shows;

		@Implementation
		protected void __constructor__(Context context, String id)
		{
			// The Facebook class takes its placement id in the constructor, so the id is stored
			// here instead of through a setter.
			placementId = id;
		}

		@Implementation
		protected void setAdListener(InterstitialAdListener adListener)
		{
			listener = adListener;
		}

		@Implementation
		protected void loadAd()
		{
			handler.post(() ->
			{
				if (placementId.isEmpty())
				{
					// The SDK's AdError fails the JVM's bytecode verifier, so the error is left out.
					listener.onError(ad, null);
				}
				else
				{
					loaded = true;
					listener.onAdLoaded(ad);
				}
			});
		}

		@Implementation
		protected boolean show()
		{
			if (!loaded)
			{
				// Returns false without counting a show or posting any callback.
				return false;
			}
			loaded = false;
			shows++;
			handler.post(() -> listener.onInterstitialDisplayed(ad));
			handler.post(() -> listener.onInterstitialDismissed(ad));
			return true;
		}
	}
}
