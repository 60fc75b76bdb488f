package com.google.android.gms.ads;

/***********************************************************************************************************************
 * Stand-in for the AdMob SDK's ad listener base class, not the SDK itself: every callback does nothing until overridden.
 * 
 */
public class a_2
{
	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public void a()
	{
	}

	public void a(int errorCode)
	{
	}

	public void b()
	{
	}

	public void c()
	{
	}
}
