/*
 * Sends the user to another app: it launches the app's launcher activity when the package is
 * installed, and otherwise opens its store listing through a market URI. openAppOrMarket picks
 * between the two helpers, and the two open methods pass fixed package names to it.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/***********************************************************************************************************************
 * Opens other apps, or their store pages when they are not installed
 * 
 */
public class AppPromoter
{

	/**********************************************************************************************************************
	 * method
	 * 
	 */
	public static void openPictureEditor(Context context)
	{
		openAppOrMarket(context, "com.superapps.pictureeditor");
	}

	public static void openVideoTrimmer(Context context)
	{
		openAppOrMarket(context, "com.superapps.videotrimmer");
	}

	public static void openAppOrMarket(Context context, String packId)
	{
		// If the package is installed but has no launcher activity, launchApp returns false and no
		// store page is opened.
		if (isAppInstalled(context, packId))
		{
			launchApp(context, packId);
		} 
		else
		{
			openMarketPage(context, packId);
		}
	}

	private static boolean isAppInstalled(Context context, String packId)
	{
		boolean install = false;
		try
		{
			// getApplicationInfo throws NameNotFoundException for an unknown package, and that
			// exception is the only signal used here.
			context.getPackageManager().getApplicationInfo(packId, 0);
			install = true;
		} 
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			install = false;
		}
		return install;
	}

	public static void openMarketPage(Context context, String packId)
	{
		String uri = "market://details?id=" + packId;
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// NEW_TASK lets this start from a non-Activity Context; a missing market handler is caught
		// and only logged.
		goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			context.startActivity(goToMarket);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static boolean launchApp(Context context, String packId)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_MAIN, null);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setPackage(packId);

			final PackageManager packageManager = context.getPackageManager();
			List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
			if (list.size() > 0)
			{
				// Only the first matching launcher activity is used.
				String className = list.get(0).activityInfo.name;
				intent = new Intent();
				intent.setClassName(packId, className);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			} 
			else
			{
				return false;
			}
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return false;
	}

}
