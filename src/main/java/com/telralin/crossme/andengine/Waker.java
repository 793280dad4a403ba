/*
 * Keeps the screen wake lock held while the user is active and lets it go after a fixed idle time.
 * Every touch restarts a delayed release task on an Android Handler. A touch after the lock was
 * released asks Main to acquire it again with the engine's wake-lock options. The pause, resume
 * and destroy calls cancel the pending release and set the shared released flag.
 */
package com.telralin.crossme.andengine;

import android.os.Handler;

import com.telralin.crossme.Main;

public class Waker {
	private final static int WAKE_LOCK_DELAY = 300000; // 5 minutes
	/**
	 * Set by each constructor call, so inst returns the most recently built Waker, or null before
	 * any is built.
	 */
	private static Waker self = null;
	private Handler handler;
	private Main context = null;
	private boolean isWakeLockReleased = false;

	public Waker(Main context) {
		self = this;
		this.context = context;
		handler = new Handler();
	}
	public static Waker inst() {
		return self;
	}
	
	private Runnable taskReleaseWakeLock = new Runnable() {
		public void run() {
			isWakeLockReleased = true;
			releaseWakeLock();
		}
	};
	
	public void touch() {
		// Removing first leaves at most one pending release, so the 300000 ms idle window restarts
		// from this touch.
		handler.removeCallbacks(taskReleaseWakeLock);
		handler.postDelayed(taskReleaseWakeLock, WAKE_LOCK_DELAY);
		
		// Re-acquiring only when the flag is set stops repeated touches from acquiring the lock
		// again while it is already held.
		if (isWakeLockReleased) {
			isWakeLockReleased = false;
			if (context != null) {
				context.acquireWakeLock(context.getEngine().getEngineOptions().getWakeLockOptions());
			}	
		}
	}

	public void onPause() {
		isWakeLockReleased = true;
		handler.removeCallbacks(taskReleaseWakeLock);
	}
	
	public void onResume() {	
		// Clearing the flag before touch means this call only restarts the timer and does not call
		// acquireWakeLock itself.
		isWakeLockReleased = false;
		touch();
	}
	
	public void releaseWakeLock() {
		isWakeLockReleased = true;
		if (context != null) {
			context.releaseWakeLock();
		}
	}
	
	public void onDestroy() {
		handler.removeCallbacks(taskReleaseWakeLock);
		// With context null, later touch or releaseWakeLock calls still change the flag but skip
		// any call into Main.
		context = null;
	}
}
