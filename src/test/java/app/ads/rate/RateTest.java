/*
 * Tests the rate dialog, its rating and feedback buttons, and the publisher link under
 * Robolectric. Each test reads the intents that the activity started, through its shadow. Some
 * tests register resolvers in the shadow package manager to switch a button from its fallback
 * target to a pinned app. The start counter is read back through Prefs to check that it grew once
 * per call.
 */
package app.ads.rate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/***********************************************************************************************************************
 * Rate dialog, its buttons and the publisher link
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class RateTest
{
	/**********************************************************************************************************************
	 * field
	 * 
	 */
	private Activity activity;
	private ShadowActivity shadow;

	/**********************************************************************************************************************
	 * method
	 * 
	 */
	@Before
	public void start()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadow = shadowOf(activity);
	}

	private void clickOnDialog(int buttonId)
	{
		// Each click uses a new dialog, and the click is expected to close it.
		RateDialog dialog = new RateDialog(activity);
		dialog.show();
		dialog.findViewById(buttonId).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void dialogShowsOnTheStartThatReadsTheCount()
	{
		// Each call adds one to startNum, so four calls leave 4. Only the third call, which finds
		// 2 already stored, shows the dialog.
		RateHelper.showRateAfterStarts(activity, 2);
		RateHelper.showRateAfterStarts(activity, 2);
		assertNull(ShadowDialog.getLatestDialog());
		RateHelper.showRateAfterStarts(activity, 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof RateDialog && dialog.isShowing());
		dialog.dismiss();
		RateHelper.showRateAfterStarts(activity, 2);
		// The latest dialog is still the dismissed one, so the fourth call opened no new dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(4, Prefs.getInt(activity, "startNum"));
	}

	@Test
	public void ratingOpensStoreDetailsOrHttpsPage()
	{
		clickOnDialog(R.id.rating);
		// With no store app able to resolve a market link, rating opens the https details page.
		Intent web = shadow.getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=app.ads.rate", web.getDataString());

		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.name = "com.android.vending.Details";
		store.activityInfo.applicationInfo = new ApplicationInfo();
		store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = "com.android.vending";
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.ads.rate"));
		// Once a store activity resolves the market link, rating is expected to send that link
		// pinned to that activity.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
		clickOnDialog(R.id.rating);
		Intent pinned = shadow.getNextStartedActivity();
		assertEquals(market.getData(), pinned.getData());
		assertEquals(new ComponentName("com.android.vending", "com.android.vending.Details"), pinned.getComponent());
	}

	@Test
	public void feedbackComposesMailOrFallsBackToMailto()
	{
		clickOnDialog(R.id.feedback);
		Intent compose = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, compose.getAction());
		// By default, feedback targets the mail app's compose activity, with the subject built
		// from the OS release and the device model.
		assertEquals(new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail"), compose.getComponent());
		assertArrayEquals(new String[] { "feedback@mail.example" }, compose.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("feedback_" + Build.VERSION.RELEASE + "_" + Build.MODEL, compose.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.name = "Mail";
		mail.activityInfo.packageName = "mail";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mailto, mail);
		// With activity checking on, starting an intent that nothing resolves throws. The pinned
		// compose intent then fails, and only the registered mailto handler can take the fallback.
		shadowOf(activity.getApplication()).checkActivities(true);
		clickOnDialog(R.id.feedback);
		Intent sent = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		// The fallback subject is built from the package name, not from the device details.
		assertEquals("feedback_app.ads.rate", sent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void publisherStoreSearchesThePublisher()
	{
		RateHelper.openPublisherStore(activity);
		// Opens a store search for the publisher's apps, through the market URI.
		assertEquals("market://search?q=pub:ExampleDeveloper", shadow.getNextStartedActivity().getDataString());
	}
}
