/*
 * Shows a fixed-size dialog with two buttons: one sends feedback by e-mail, the other opens the
 * app's store listing. Feedback tries two named compose activities in turn and then falls back to
 * a mailto intent; rating prefers the Play Store app and falls back to a web listing URL. Both
 * paths dismiss the dialog before leaving the app.
 */
package app.ads.rate;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

/***********************************************************************************************************************
 * Dialog asking the user to rate the app or to send feedback
 * 
 */
public class RateDialog extends Dialog implements android.view.View.OnClickListener
{
	/**********************************************************************************************************************
	 * field
	 * 
	 */
	private final Context context;

	/**********************************************************************************************************************
	 * constructor
	 * 
	 */
	public RateDialog(Context context)
	{
		super(context, R.style.Theme_dialog);
		this.context = context;
		initViews();
	}

	/**********************************************************************************************************************
	 * method
	 * 
	 */
	private void initViews()
	{
		setContentView(R.layout.rate_dialog);

		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// The window size comes from dimension resources in pixels; getDimensionPixelOffset
		// truncates the value to an int.
		attributes.width = getContext().getResources().getDimensionPixelOffset(R.dimen.rate_dialog_width);
		attributes.height = getContext().getResources().getDimensionPixelOffset(R.dimen.rate_dialog_height);
		getWindow().setAttributes(attributes);

		findViewById(R.id.feedback).setOnClickListener(this);
		findViewById(R.id.rating).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.feedback)
		{
			// The dialog is dismissed first so that it is gone when the user returns from the mail
			// app.
			dismissIfShowing();
			sendFeedback();
		} 
		else if (id == R.id.rating)
		{
			openStoreRating();
		}
	}

	private void dismissIfShowing()
	{
		if (isShowing())
		{
			dismiss();
		}
	}

	private void sendFeedbackEmail()
	{
		try
		{
			// This last fallback names the package in the subject, while the compose path names
			// the OS release and the device model.
			String subject = "feedback_" + context.getPackageName();
			Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
			email.putExtra(Intent.EXTRA_SUBJECT, subject);
			context.startActivity(email);

		} 
		catch (Exception ex)
		{
		}
	}

	protected void sendFeedback()
	{
		try
		{
			// startActivity throws ActivityNotFoundException when the named component is absent,
			// which moves on to the next option; any other exception also falls through.
			sendFeedbackViaActivity("com.google.android.gm.ComposeActivityGmail");
		} 
		catch (Exception ex)
		{
			try
			{
				sendFeedbackViaActivity("com.android.mail.compose.ComposeActivity");
			} 
			catch (Exception ex1)
			{
				sendFeedbackEmail();
			}
		}
	}

	private void sendFeedbackViaActivity(String activityname) throws Exception
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Both attempts target the same mail package and differ only in the activity class name.
		intent.setClassName("com.google.android.gm", activityname);
		String emails[] = { "feedback@mail.example" };
		intent.putExtra(Intent.EXTRA_EMAIL, emails);

		intent.setType("application/octet-stream");

		// Example: release 13 and model ABC-1 give the subject feedback_13_ABC-1.
		String subject = "feedback_" + Build.VERSION.RELEASE + "_" + Build.MODEL;

		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		context.startActivity(intent);
	}

	private void openStoreRating()
	{
		dismissIfShowing();
		String packageName = getContext().getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		// Lists every activity that can handle the market URI so the Play Store's own component
		// can be chosen explicitly, which avoids a chooser.
		List<ResolveInfo> availableApps = getContext().getPackageManager().queryIntentActivities(intent, 0);
		boolean isOpenMarket = false;
		for (ResolveInfo resolveInfo : availableApps)
		{
			ActivityInfo activityInfo = resolveInfo.activityInfo;
			String applicationPackage = activityInfo.applicationInfo.packageName;
			if (applicationPackage.equals("com.android.vending"))
			{
				ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
				// NEW_TASK with RESET_TASK_IF_NEEDED opens the store in its own task rather than
				// on this app's stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.setComponent(componentName);
				getContext().startActivity(intent);
				isOpenMarket = true;
				break;
			}
		}
		if (!isOpenMarket)
		{
			// With no Play Store handler, the https listing URL is opened, normally in a browser.
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			getContext().startActivity(goToMarket);
		}
	}

}
