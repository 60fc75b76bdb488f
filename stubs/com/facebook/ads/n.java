package com.facebook.ads;

/***********************************************************************************************************************
 * Stand-in for the Facebook Audience Network SDK's interstitial listener, not the SDK itself.
 * 
 */
public interface n
{
	/**********************************************************************************************************************
	 * method
	 * 
	 */
	void a(a_2 ad);

	void a(a_2 ad, b_2 error);

	void d(a_2 ad);

	void c(a_2 ad);
}
