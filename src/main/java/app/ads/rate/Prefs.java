/*
 * Reads and writes integers in the app's default shared preferences, so a value stored by one call
 * is still there for later calls and later app starts.
 */
package app.ads.rate;

import android.content.Context;
import android.preference.PreferenceManager;

/***********************************************************************************************************************
 * Integer values kept in the app's shared preferences
 * 
 */
public class Prefs
{
	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public static int getInt(Context context, String key)
	{
		// A key that was never written reads as 0.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
	}

	public static void putInt(Context context, String key, int value)
	{
		// apply() updates the in-memory preferences at once and writes them to disk in the
		// background.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}
}
