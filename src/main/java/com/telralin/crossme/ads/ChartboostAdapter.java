/*
 * Wraps the Chartboost SDK as a BaseAdapter for rewarded videos shown at the "Default" location.
 * The constructor starts the SDK only when both the app id and signature resources are non-empty,
 * and marks it initialized only if setup throws nothing; otherwise every later call is skipped. A
 * delegate tracks whether the current video was watched to the end and hands that flag to onClose.
 * The lifecycle overrides forward the host activity's events to the SDK.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.telralin.crossme.R;

public class ChartboostAdapter extends BaseAdapter
{
	public ChartboostAdapter(Activity activity)
	{
		String appId = activity.getString(R.string.chartboost_app_id);
		String appSignature = activity.getString(R.string.chartboost_app_signature);
		if (!appId.isEmpty() && !appSignature.isEmpty())
		{
			try
			{
				Chartboost.startWithAppId(activity, appId, appSignature);
				Chartboost.setDelegate(new ChartboostDelegate()
				{
					@Override
					public void didCloseRewardedVideo(String location)
					{
						// Sends the flag as last set: true only if the complete callback arrived
						// after this video's display.
						onCloseListener.onClose(completedView);
					}
				    @Override
				    public void didCompleteRewardedVideo(String location, int reward) 
				    {
				    	completedView = true;
				    }
				    @Override
				    public void didDisplayRewardedVideo(String location)
				    {
				    	onShowListener.onShow();
				    	// Resetting on each display makes a video closed early report false, even
				    	// if an earlier video finished.
				    	completedView = false;
				    }
				});
				Chartboost.setImpressionsUseActivities(true);
				// Drives the SDK through create, start and resume here, in that order, so the
				// pause and stop calls forwarded later act on a resumed SDK.
				Chartboost.onCreate(activity);
				Chartboost.onStart(activity);
				Chartboost.onResume(activity);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return;
			}
			initialized = true;
		}
	}
	/**
	 * Field initializers run before the constructor body, so this false is never written over a
	 * value the delegate set.
	 */
	private boolean completedView = false;
	@Override
	public void show()
	{
		if (initialized) Chartboost.showRewardedVideo("Default");
	}
	@Override
	public void onResume(Activity activity)
	{
		if (initialized) Chartboost.onResume(activity);
	}
	@Override
	public void onPause(Activity activity)
	{
		if (initialized) Chartboost.onPause(activity);
	}
	@Override
	public void onStart(Activity activity)
	{
		if (initialized) Chartboost.onStart(activity);
	}
	@Override
	public void onStop(Activity activity)
	{
		if (initialized) Chartboost.onStop(activity);
	}
	@Override
	public void onDestroy(Activity activity)
	{
		if (initialized) Chartboost.onDestroy(activity);
	}
	@Override
	public boolean onBackPressed()
	{
		if (initialized) return Chartboost.onBackPressed();
		return false;
	}
}
