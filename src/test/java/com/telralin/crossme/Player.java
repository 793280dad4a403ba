package com.telralin.crossme;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.MarketBillingService;
import com.telralin.crossme.scenes.ButtonsScene;
import com.telralin.crossme.scenes.dialogs.DialogScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the app the way a player would: starts Main as the launcher does (with the store installed),
 * lets its frames run, reads what the screen shows and touches it through the engine.
 */
public class Player {
	public final MarketBillingService store = new MarketBillingService();
	public ActivityController<Main> controller;
	public Main main;

	/** Binds the store's billing stand-in where the device has the store installed. */
	public Player() {
		// Registers the store's binder for MarketBillingService.COMPONENT, so the app's
		// bindService connects to it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(MarketBillingService.COMPONENT, store.onBind(null));
	}

	/** Starts Main through its life cycle and waits until the main menu's buttons are on screen. */
	public Player start() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// Waits up to 100 steps of 100 ms of looper time; start returns even when no menu shows,
		// leaving the failure to the caller's checks.
		for (int i = 0; i < 100 && !menuShown(); i++) {
			idle(100);
		}
		// One more second of looper time for the menu to settle.
		idle(1000);
		return this;
	}

	private boolean menuShown() {
		for (Scene s = main.getEngine().getScene(); s != null; s = s.getChildScene()) {
			if (s instanceof ButtonsScene && visible(s)) {
				return true;
			}
		}
		return false;
	}

	public void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	public Scene scene() {
		return main.getEngine().getScene();
	}

	/** The innermost child scene: the screen or dialog in front. */
	public Scene front() {
		Scene s = scene();
		while (s.hasChildScene()) {
			s = s.getChildScene();
		}
		return s;
	}

	/** Every visible text in scene order: the scene and its child scenes, then the camera's HUD. */
	public List<String> texts() {
		List<String> result = new ArrayList<String>();
		for (Text t : visibleTexts()) {
			result.add(t.getText());
		}
		return result;
	}

	private List<Text> visibleTexts() {
		List<Text> texts = new ArrayList<Text>();
		for (Scene s = scene(); s != null; s = s.getChildScene()) {
			collect(s, texts);
		}
		collect(main.camera.getHUD(), texts);
		return texts;
	}

	private void collect(Entity entity, List<Text> texts) {
		// A hidden entity hides its whole subtree.
		if (!entity.isVisible()) {
			return;
		}
		// A text with alpha 0 counts as not shown.
		if (entity instanceof Text && entity.getAlpha() > 0 && visible(entity)) {
			texts.add((Text) entity);
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect((Entity) entity.getChild(i), texts);
		}
	}

	private static boolean visible(Entity entity) {
		for (IEntity e = entity; e != null; e = ((Entity) e).getParent()) {
			if (!((Entity) e).isVisible()) {
				return false;
			}
		}
		return true;
	}

	/** The visible text that reads exactly so, or null. */
	public Text find(String text) {
		Text found = null;
		for (Text t : visibleTexts()) {
			if (t.getText().equals(text)) {
				// The last match wins, which is the front-most, since child scenes and then the
				// HUD are collected after the scene.
				found = t;
			}
		}
		return found;
	}

	/** Taps the visible text that reads so (the front-most of equal ones), then lets the app answer. */
	public void tap(String text) {
		Text t = find(text);
		if (t == null) {
			throw new AssertionError("no \"" + text + "\" on screen: " + texts());
		}
		tap(t);
	}

	/** Taps the middle of a shape, then lets the app answer. */
	public void tap(RectangularShape shape) {
		float[] p = surface(shape, shape.getWidth() / 2, shape.getHeight() / 2);
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		// The up follows the down after 50 ms of looper time.
		idle(50);
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
		// 1.5 s of looper time for scene changes and their animations to end before the next
		// check.
		idle(1500);
	}

	/** A point of an entity, in its own coordinates, on the surface: HUD and dialog entities sit on the camera, others in the scene. */
	public float[] surface(Entity entity, float x, float y) {
		float[] p = entity.convertLocalToSceneCoordinates(x, y);
		boolean onCamera = false;
		for (IEntity e = entity; e != null; e = ((Entity) e).getParent()) {
			// Any ancestor that is the HUD or a dialog means the point is already in camera
			// coordinates.
			onCamera |= e == main.camera.getHUD() || e instanceof DialogScene;
		}
		if (!onCamera) {
			TouchEvent event = TouchEvent.obtain(p[0], p[1], 0, 0, null);
			// Other entities are shifted by the camera's position into camera coordinates.
			main.camera.convertSceneToCameraSceneTouchEvent(event);
			p = new float[] { event.getX(), event.getY() };
		}
		View view = view();
		// Scales camera units to view pixels; a 480-wide camera on a 960-pixel view doubles x.
		p[0] *= view.getWidth() / (main.camera.mMaxX - main.camera.mMinX);
		p[1] *= view.getHeight() / (main.camera.mMaxY - main.camera.mMinY);
		return p;
	}

	public View view() {
		return main.getWindow().getDecorView().findViewById(android.R.id.content);
	}

	/** One touch on the engine's view at surface coordinates. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, with meta state 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		View content = view();
		// The engine's surface is the first child of the content view.
		View surface = ((android.view.ViewGroup) content).getChildAt(0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A key pressed as the activity gets it. */
	public void key(int keyCode) {
		// Calls onKeyDown directly, so no key up follows.
		main.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(1500);
	}
}
