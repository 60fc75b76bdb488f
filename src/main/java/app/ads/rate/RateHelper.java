/*
 * Shows the rating dialog on a chosen app start and opens the publisher's store search page.
 */
package app.ads.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RateHelper
{
	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public static void showRateAfterStarts(Context context, int afterXStarts)
	{
		int startNum = Prefs.getInt(context, "startNum");
		// This is an exact match, so the dialog shows once: with afterXStarts 3, it appears when
		// the stored count is 3, and the count then moves to 4.
		if (startNum == afterXStarts)
		{
			new RateDialog(context).show();
		}
		Prefs.putInt(context, "startNum", startNum + 1);
	}

	public static void openPublisherStore(Context context)
	{
		openPublisherSearch(context, "ExampleDeveloper");
	}

	public static void openPublisherSearch(Context context, String publisher)
	{
		try
		{
			String uri = "market://search?q=pub:" + publisher;
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			// NEW_TASK allows a non-Activity Context, and failures are only logged.
			goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(goToMarket);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
