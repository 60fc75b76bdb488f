package com.facebook.ads;

/***********************************************************************************************************************
 * Stand-in for the Facebook Audience Network SDK's ad type, not the SDK itself.
 * 
 */
public interface a_2
{
}
