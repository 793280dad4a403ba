/*
 * Wraps the AdColony SDK as a BaseAdapter for rewarded videos. The constructor configures the SDK
 * only when both the app id and zone id resources are non-empty, and sets initialized only if
 * configuration finishes without an exception; otherwise show, onResume and onPause do nothing.
 * SDK callbacks report through the inherited listeners: an ad starting fires onShow, and the
 * reward callback fires onClose.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.telralin.crossme.R;

public class AdColonyAdapter extends BaseAdapter
{
	public AdColonyAdapter(final Activity activity)
	{
		String appId = activity.getString(R.string.adcolony_app_id);
		String zoneId = activity.getString(R.string.adcolony_zone_id);
		String version = activity.getString(R.string.store);
		if (!appId.isEmpty() && !zoneId.isEmpty())
		{
			try
			{
				AdColony.configure(activity, version, appId, zoneId);
				// The reward's success flag is passed on as viewCompleted. onCloseListener is
				// called without a null check, so it must be set before any ad can reward.
				AdColony.addV4VCListener(new AdColonyV4VCListener()
				{
					@Override
					public void onAdColonyV4VCReward(AdColonyV4VCReward reward)
					{
						onCloseListener.onClose(reward.success());
					}
				});
				AdColony.resume(activity);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Returning here skips the assignment below, so a failed configure leaves the
				// adapter uninitialized.
				return;
			}
			initialized = true;
		}
	}
	@Override
	public void show()
	{
		if (initialized)
		{
			AdColonyV4VCAd ad = new AdColonyV4VCAd();
			ad.withListener(new AdColonyAdListener()
			{
				@Override
				public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd)
				{
				}
				@Override
				public void onAdColonyAdStarted(AdColonyAd adColonyAd)
				{
					onShowListener.onShow();
				}
			});
			ad.show();
		}
	}
	@Override
	public void onResume(Activity activity)
	{
		if (initialized) AdColony.resume(activity);
	}
	@Override
	public void onPause(Activity activity)
	{
		if (initialized) AdColony.pause();
	}
}
