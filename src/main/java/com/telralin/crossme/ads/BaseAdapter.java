/*
 * Abstract base for rewarded-video ad networks. Subclasses set initialized once their SDK starts
 * and call the stored listeners from SDK callbacks. The host forwards activity lifecycle events
 * and back presses, and these do nothing unless a subclass overrides them.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

public abstract class BaseAdapter
{
	public abstract void show();
	/**
	 * Stays false until a subclass finishes its SDK setup; callers read it through isInitialized.
	 */
	protected boolean initialized = false;
	public interface OnNotAvailableListener
	{
		public void onNotAvailable();
	}
	public interface OnShowListener
	{
		public void onShow();
	}
	public interface OnCloseListener
	{
		public void onClose(boolean viewCompleted);
	}
	protected OnShowListener onShowListener;
	protected OnCloseListener onCloseListener;
	protected OnNotAvailableListener onNotAvailableListener;
	public void onResume(Activity activity)
	{
		
	}
	public void onPause(Activity activity)
	{
		
	}
	public void onStart(Activity activity)
	{
		
	}
	public void onStop(Activity activity)
	{
		
	}
	public void onDestroy(Activity activity)
	{
		
	}
	/**
	 * False tells the caller the back press was not consumed. ChartboostAdapter overrides this to
	 * return the SDK's answer.
	 */
	public boolean onBackPressed()
	{
		return false;
	}
	public boolean isInitialized()
	{
		return initialized;
	}
	public void setOnShowListener(OnShowListener listener)
	{
		onShowListener = listener;
	}
	public void setOnCloseListener(OnCloseListener listener)
	{
		onCloseListener = listener;
	}
	public void setOnNotAvailableListener(OnNotAvailableListener listener)
	{
		onNotAvailableListener = listener;
	}
}
