package com.facebook.ads;

/***********************************************************************************************************************
 * Stand-in for the Facebook Audience Network SDK's ad error, not the SDK itself.
 * 
 */
public class b_2
{
}
