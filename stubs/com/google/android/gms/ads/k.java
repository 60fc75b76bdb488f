package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/***********************************************************************************************************************
 * Stand-in for the AdMob SDK's interstitial ad, not the SDK itself: a load answers on the main looper, loaded when an ad
 * unit id is set and failed when it is empty; showing a loaded ad reports it opened, then closed.
 * 
 */
public class k
{
	/**********************************************************************************************************************
	 * field
	 * 
	 */
	private static final int ERROR_CODE_INVALID_REQUEST = 1;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	/**********************************************************************************************************************
	 * constructor
	 * 
	 */
	public k(Context context)
	{
	}

	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public void a(String id)
	{
		adUnitId = id;
	}

	public void a(a_2 adListener)
	{
		listener = adListener;
	}

	public void a(f request)
	{
		handler.post(() ->
		{
			if (adUnitId == null || adUnitId.isEmpty())
			{
				listener.a(ERROR_CODE_INVALID_REQUEST);
			}
			else
			{
				loaded = true;
				listener.b();
			}
		});
	}

	public boolean a()
	{
		return loaded;
	}

	public void b()
	{
		if (!loaded)
		{
			return;
		}
		loaded = false;
		handler.post(listener::c);
		handler.post(listener::a);
	}
}
