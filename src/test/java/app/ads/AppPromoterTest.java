/*
 * Checks that AppPromoter launches an installed app and otherwise opens its store page. The first
 * test registers a package with a launcher activity in the shadow package manager. The second
 * leaves the package missing. Each test then reads the next intent that the application started.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/***********************************************************************************************************************
 * Opening other apps or their store pages
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class AppPromoterTest
{
	/**********************************************************************************************************************
	 * method
	 * 
	 */
	@Test
	public void installedAppIsLaunchedInNewTask() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = "com.superapps.pictureeditor";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		// Installing the package is not enough on its own: the activity also needs a MAIN/LAUNCHER
		// filter, so that the package manager can resolve a launch intent for it.
		pm.installPackage(info);
		ComponentName main = new ComponentName(info.packageName, "com.superapps.pictureeditor.Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);

		AppPromoter.openPictureEditor(app);

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(main, started.getComponent());
		// Starting an activity from the Application context, which is not an Activity, requires
		// the new-task flag.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void missingAppOpensStorePage()
	{
		// No package is registered, so the launch lookup finds nothing and a market URI with the
		// package id is expected instead.
		Application app = RuntimeEnvironment.getApplication();

		AppPromoter.openVideoTrimmer(app);

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.superapps.videotrimmer", started.getDataString());
	}
}
