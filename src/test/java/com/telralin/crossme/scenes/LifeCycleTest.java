package com.telralin.crossme.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;
import com.telralin.crossme.utils.Preferences;

import org.anddev.andengine.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity's life cycle: pause and resume, the screen kept on, a new screen size, and the end. */
@RunWith(RobolectricTestRunner.class)
public class LifeCycleTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static boolean screenKeptOn(Player player) {
		// Set only while the screen is kept on; cleared once it is let go.
		return (player.main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void pauseResumeWakeSizeAndFinish() {
		// Not a first launch and a last game set, so Play opens that puzzle directly.
		Preferences.setIsFirstLaunch(app, false);
		int last = CrossMe.cw.getCrosswords(0).get(0).id;
		Preferences.setLastGame(app, last);
		Player player = new Player().start();
		assertTrue(player.main.music.isPlaying());
		assertTrue(screenKeptOn(player));
		player.controller.pause();
		assertFalse(player.main.music.isPlaying());
		assertFalse(screenKeptOn(player));
		player.controller.resume();
		player.idle(100);
		assertTrue(player.main.music.isPlaying());
		assertTrue(screenKeptOn(player));

		// Five minutes without a touch let the screen go off; the next touch keeps it on again.
		player.idle(299000);
		assertTrue(screenKeptOn(player));
		player.idle(2000);
		assertFalse(screenKeptOn(player));
		player.tap(app.getString(R.string.play));
		assertTrue(screenKeptOn(player));

		// Pausing the board saves it.
		player.touch(MotionEvent.ACTION_DOWN, 160, 235);
		player.touch(MotionEvent.ACTION_UP, 160, 235);
		player.idle(500);
		player.controller.pause();
		assertTrue(Preferences.getCrossword(app, last).contains(0));
		player.controller.resume();
		player.idle(500);

		// Three Backs: board to its pack's list, list to the levels, levels to the menu.
		player.key(KeyEvent.KEYCODE_BACK);
		player.key(KeyEvent.KEYCODE_BACK);
		player.key(KeyEvent.KEYCODE_BACK);
		// Turned on its side, the camera takes the new size and the menu is centred in it.
		RuntimeEnvironment.setQualifiers("w470dp-h320dp-land");
		player.controller.configurationChange(app.getResources().getConfiguration());
		player.idle(500);
		// The delta 0 asks for an exact float match.
		assertEquals(470, player.main.camera.mMaxX, 0);
		assertEquals(470, ((BaseScene) player.scene()).width);
		// The centred 320-wide menu starts at (470 - 320) / 2 = 75.
		assertEquals((470 - 320) / 2, ((BaseScene) player.scene().getChildScene()).x);

		// The fourth Back, on the main menu, finishes the activity.
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.main.isFinishing());
		// Finishing, the game is torn down as soon as the activity pauses.
		player.controller.pause();
		// fonts and loader are already null at the pause, before stop and destroy.
		assertNull(player.main.fonts);
		assertNull(player.main.loader);
		player.controller.stop().destroy();
	}
}
