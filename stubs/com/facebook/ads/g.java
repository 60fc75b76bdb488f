package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/***********************************************************************************************************************
 * Stand-in for the Facebook Audience Network SDK's interstitial ad, not the SDK itself: a load answers on the main
 * looper, loaded when a placement id is set and an error when it is empty; showing a loaded ad reports it displayed,
 * then dismissed.
 * 
 */
public class g implements a_2
{
	/**********************************************************************************************************************
	 * field
	 * 
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String placementId;
	private n listener;
	private boolean loaded;

	/**********************************************************************************************************************
	 * constructor
	 * 
	 */
	public g(Context context, String placementId)
	{
		this.placementId = placementId;
	}

	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public void a(n adListener)
	{
		listener = adListener;
	}

	public void a()
	{
		handler.post(() ->
		{
			if (placementId == null || placementId.isEmpty())
			{
				listener.a(this, new b_2());
			}
			else
			{
				loaded = true;
				listener.a(this);
			}
		});
	}

	public void b()
	{
		if (!loaded)
		{
			return;
		}
		loaded = false;
		handler.post(() -> listener.d(this));
		handler.post(() -> listener.c(this));
	}
}
