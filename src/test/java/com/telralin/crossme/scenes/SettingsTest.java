/*
 * Checks each setting against its effect: music, the time shown while a finger holds the board,
 * vibration and number doubling. A first pass plays with the defaults and records the vibration
 * and the field width. The test then turns every setting over in Settings, checks the checkbox
 * tiles and the stored Preferences, and plays again to see the new values used. Credits show the
 * package's version name and the engine text.
 */
package com.telralin.crossme.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.Preferences;

import java.util.Arrays;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/** Each setting is shown, saved and used; Credits show the version and the engine. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String s(int id) {
		return app.getString(id);
	}

	/**
	 * Returns the first AnimatedSprite among the children of the label's parent button, or null if
	 * it has none.
	 */
	private static AnimatedSprite checkbox(Player player, String label) {
		Entity button = (Entity) player.find(label).getParent();
		for (int i = 0; i < button.getChildCount(); i++) {
			if (button.getChild(i) instanceof AnimatedSprite) {
				return (AnimatedSprite) button.getChild(i);
			}
		}
		return null;
	}

	/** Opens the last game from the menu, holds a finger on the middle of the board, and tells whether the time shows. */
	private static boolean playShowsTime(Player player) {
		// Holds a finger for 600 ms on the board's middle at (160, 235), then looks for any text
		// of two digits, a colon and two digits, such as "12:34".
		player.tap(player.main.getString(R.string.play));
		player.touch(MotionEvent.ACTION_DOWN, 160, 235);
		player.idle(600);
		player.touch(MotionEvent.ACTION_UP, 160, 235);
		player.idle(500);
		for (String text : player.texts()) {
			if (text.matches("\\d\\d:\\d\\d")) {
				return true;
			}
		}
		return false;
	}

	private static void backToMenu(Player player) {
		// Presses Back until the menu is in front; this never ends if Back never reaches it.
		while (!(player.front() instanceof ButtonsScene)) {
			player.key(KeyEvent.KEYCODE_BACK);
		}
	}

	@Test
	public void settingsAreSavedAndUsed() throws Exception {
		Preferences.setIsFirstLaunch(app, false);
		// The second pack's first puzzle is free, and shown small enough for its clues to be doubled.
		Preferences.setLastGame(app, CrossMe.cw.getCrosswords(1).get(0).id);
		Player player = new Player().start();
		assertTrue(player.main.music.isPlaying());
		assertFalse(playShowsTime(player));
		// The field width with doubling on by default, to compare with the width after doubling is
		// turned off.
		int doubled = ((GameScene) player.front()).sprites.widthField;
		// With the defaults, holding the board vibrated for 40 ms.
		assertEquals(40, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		backToMenu(player);

		player.tap(s(R.string.settings));
		String music = s(R.string.settings_music), time = s(R.string.settings_time), vibration = s(R.string.settings_vibration),
				doubling = s(R.string.settings_doubling_numbers);
		assertEquals(Arrays.asList(music, time, vibration, doubling, s(R.string.settings_credits)), player.texts());
		// Tiles 0-3 turn a box on, 4-7 turn it off.
		assertEquals(3, checkbox(player, music).getCurrentTileIndex());
		// Tile 3 is a checked box and tile 0 an unchecked one, so music starts on and time off.
		assertEquals(0, checkbox(player, time).getCurrentTileIndex());
		// A raw down and up is used instead of tap so the turn-off animation can be caught midway:
		// after 100 ms the tile lies strictly between 4 and 7, and 500 ms later it rests on 7.
		float[] p = player.surface(player.find(music), 1, 1);
		player.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		player.touch(MotionEvent.ACTION_UP, p[0], p[1]);
		player.idle(100);
		int tile = checkbox(player, music).getCurrentTileIndex();
		assertTrue(tile > 4 && tile < 7);
		player.idle(500);
		assertEquals(7, checkbox(player, music).getCurrentTileIndex());
		assertFalse(Preferences.getPlayMusic(app));
		assertFalse(player.main.music.isPlaying());
		// Time turns on (tile 3); vibration and doubling turn off (tile 7).
		player.tap(time);
		player.tap(vibration);
		player.tap(doubling);
		assertEquals(Arrays.asList(3, 7, 7), Arrays.asList(checkbox(player, time).getCurrentTileIndex(),
				checkbox(player, vibration).getCurrentTileIndex(), checkbox(player, doubling).getCurrentTileIndex()));
		assertEquals(Arrays.asList(true, false, false), Arrays.asList(Preferences.getShowTimeBattery(app), Preferences.getVibrate(app),
				Preferences.getDoublingNumbers(app)));

		player.tap(s(R.string.settings_credits));
		assertTrue(player.front() instanceof CreditsScene);
		// The version line is built from the installed package's versionName.
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals(s(R.string.dialog_about_version) + " " + version, player.texts().get(0));
		assertTrue(player.texts().contains(s(R.string.dialog_about_andengine)));
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof SettingsScene);
		// Back from Credits, the boxes show off as tile 0 and on as tile 3.
		assertEquals(0, checkbox(player, music).getCurrentTileIndex());
		assertEquals(3, checkbox(player, time).getCurrentTileIndex());
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof ButtonsScene);
		assertFalse(player.main.music.isPlaying());

		// Clears the shadow's recorded vibration, so the 0 below shows the second play did not
		// vibrate.
		ShadowVibrator.reset();
		assertTrue(playShowsTime(player));
		// With doubling off, the board's field is narrower than it was with doubling on.
		assertTrue(((GameScene) player.front()).sprites.widthField < doubled);
		assertEquals(0, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
	}
}
