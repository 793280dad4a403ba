/*
 * Render surface view that keeps a static handle to the most recently constructed instance and
 * counts pause and resume calls. The view marks itself paused once the count drops to zero.
 */
package com.telralin.crossme.andengine;

import android.content.Context;
import android.util.AttributeSet;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public class ManagedSurface extends RenderSurfaceView implements Managed {
	private int count = 1;

	private static Managed self;
	/**
	 * Returns the latest ManagedSurface, or a lazily created FakeManaged while none exists.
	 */
	public static Managed inst() {
		if (self != null)
			return self;
		if (fake == null)
			fake = new FakeManaged();
		return fake;
	}
	private static Managed fake;
	private boolean isPaused = false;

	public ManagedSurface(Context context) {
		super(context);
		self = this;
	}

	public ManagedSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
	}

	@Override
	public void pauseRender() {
		// The count starts at 1, so one pause from a fresh or reset count pauses; it is clamped at
		// 0.
		count--;
		if (count <= 0 && !isPaused) {
			count = 0;
			isPaused = true;
		}
	}

	@Override
	public void resumeRender() {
		count++;
		if(isPaused) {
			isPaused = false;
		}
	}
	@Override
	public void resetCount() {
		System.out.println("resetCount");
		this.count = 1;
		this.isPaused = false;
	}

}
