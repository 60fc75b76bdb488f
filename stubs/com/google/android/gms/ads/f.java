package com.google.android.gms.ads;

/***********************************************************************************************************************
 * Stand-in for the AdMob SDK's ad request builder, not the SDK itself: the request it builds asks for any ad.
 * 
 */
public class f
{
	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public f a()
	{
		return this;
	}
}
