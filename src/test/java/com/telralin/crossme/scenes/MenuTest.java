/*
 * Drives the app through Player and checks the main menu: its buttons, where each leads, and which
 * dialog a launch shows first. Each test writes Preferences or registers a package before
 * Player.start, because those are what the app reads at launch. It then taps texts or sprites and
 * sends keys, and checks the front scene's class, the texts shown in scene order, or the intent
 * the activity started. relaunch lets a test step through several launches while the stored launch
 * count and dialog flags carry over from one run to the next.
 */
package com.telralin.crossme.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;
import com.telralin.crossme.scenes.dialogs.AdsDialogScene;
import com.telralin.crossme.scenes.dialogs.RateDialogScene;
import com.telralin.crossme.scenes.dialogs.RulesDialogScene;
import com.telralin.crossme.scenes.dialogs.TutorialDialogScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.scenes.game.TutorialScene;
import com.telralin.crossme.utils.Preferences;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.Arrays;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main menu, the dialogs offered at launch and the ways Back leaves them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Preferences written here and packages registered with its package manager are read by the
	 * next Player start, so they must be set before start is called.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Resolves a string resource so the checks follow the resource texts instead of fixed words.
	 */
	private String s(int id) {
		return app.getString(id);
	}

	/** Stops the running activity the way the system does, then starts it again: one more launch. */
	private Player relaunch(Player player) {
		// Pause, stop and destroy follow the activity life cycle in order. The new Player runs on
		// the same Application, so what the last run stored, such as the launch count, is there
		// for the next start.
		player.controller.pause().stop().destroy();
		return new Player().start();
	}

	/**
	 * The shadow hands out started intents one at a time, so each call returns the next intent and
	 * consumes it. Each check therefore needs its own tap that starts an activity.
	 */
	private Intent started(Player player) {
		return shadowOf(player.main).getNextStartedActivity();
	}

	@Test
	public void mainMenu() {
		// With nothing stored, the first launch puts the tutorial offer in front of the menu.
		Player player = new Player().start();
		assertTrue(player.front() instanceof TutorialDialogScene);
		player.tap(s(R.string.dialog_tutorial_skip));
		assertTrue(player.front() instanceof ButtonsScene);
		// The button for the other edition: get_original in the colour edition, get_color
		// otherwise.
		String other = s(CrossMe.isColor() ? R.string.get_original : R.string.get_color);
		// Compare the next test: once the other edition is installed, Rules takes this button's
		// place, and New game appears once a last game is stored.
		assertEquals(Arrays.asList(s(R.string.play), s(R.string.tutorial), other, s(R.string.settings)), player.texts());

		player.tap(other);
		// The button starts an intent whose data is the other edition's store link, taken from a
		// string resource chosen the same way as the label.
		assertEquals(s(CrossMe.isColor() ? R.string.package_google_play : R.string.package_color_google_play), started(player).getDataString());

		player.tap(s(R.string.tutorial));
		assertTrue(player.front() instanceof TutorialScene);
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof ButtonsScene);

		// Leaving the menu frees the buffers of its buttons' corners.
		Entity menu = (Entity) ((ButtonsScene) player.front()).scrollRect.getChild(0);
		// The column is the scroll rect's first child, its first child is a button, and that
		// button's first child is a corner sprite.
		Sprite corner = (Sprite) ((Entity) ((Entity) menu.getChild(0)).getChild(0)).getChild(0);
		player.tap(s(R.string.settings));
		assertTrue(player.front() instanceof SettingsScene);
		// Both the corner's vertex buffer and its texture buffer must be unloaded once Settings
		// replaces the menu.
		assertFalse(BufferObjectManager.getActiveInstance().isBufferObjectLoaded(corner.getVertexBuffer()));
		assertFalse(BufferObjectManager.getActiveInstance().isBufferObjectLoaded(corner.getTextureRegion().getTextureBuffer()));
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof ButtonsScene);

		// The leaderboard image sits under the last button.
		Entity column = (Entity) ((ButtonsScene) player.front()).scrollRect.getChild(0);
		// The tap goes to a Sprite, not a text: the column's last child is the leaderboard image,
		// and it starts the leaderboards activity.
		player.tap((Sprite) column.getChild(column.getChildCount() - 1));
		assertEquals(LeaderboardsScreenActivity.class.getName(), started(player).getComponent().getClassName());

		player.tap(s(R.string.play));
		assertTrue(player.front() instanceof LevelsScene);
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof ButtonsScene);
		// Back from the levels only returns to the menu; Back on the menu itself finishes the
		// activity.
		assertFalse(player.main.isFinishing());
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.main.isFinishing());
	}

	@Test
	public void continueNewGameAndRulesOnceTheOtherEditionIsInstalled() {
		// A package with the other edition's name, registered with the shadow package manager,
		// makes the app see that edition as installed.
		PackageInfo other = new PackageInfo();
		other.packageName = CrossMe.isColor() ? "com.telralin.crossme" : "com.telralin.crossmecolor";
		shadowOf(app.getPackageManager()).installPackage(other);
		Preferences.setIsFirstLaunch(app, false);
		// The first pack's third puzzle becomes the last game, so Play opens it directly and its
		// title reads "# 1.3".
		Preferences.setLastGame(app, CrossMe.cw.getCrosswords(0).get(2).id);
		Player player = new Player().start();
		assertEquals(Arrays.asList(s(R.string.play), s(R.string.new_game), s(R.string.tutorial), s(R.string.rules), s(R.string.settings)), player.texts());

		player.tap(s(R.string.rules));
		assertTrue(player.front() instanceof RulesDialogScene);
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof ButtonsScene);

		// New game goes to the pack list, not to the stored puzzle.
		player.tap(s(R.string.new_game));
		assertTrue(player.front() instanceof LevelsScene);
		player.key(KeyEvent.KEYCODE_BACK);

		player.tap(s(R.string.play));
		assertTrue(player.front() instanceof GameScene);
		assertTrue(player.texts().get(0).startsWith("# 1.3"));
		// Back from the puzzle goes to its pack's list.
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof CwScene);
	}

	@Test
	public void backIsIgnoredWhileTheScreenChanges() {
		// With the first launch already done, no tutorial dialog stands in front of the menu.
		Preferences.setIsFirstLaunch(app, false);
		Player player = new Player().start();
		// The press is sent as a raw down and up, so the test can press Back 100 ms later while
		// the change to the levels is still under way. Back then neither finishes the activity nor
		// stops the levels from arriving.
		float[] p = player.surface(player.find(s(R.string.play)), 1, 1);
		player.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		player.touch(MotionEvent.ACTION_UP, p[0], p[1]);
		player.idle(100);
		player.key(KeyEvent.KEYCODE_BACK);
		assertFalse(player.main.isFinishing());
		assertTrue(player.front() instanceof LevelsScene);
	}

	@Test
	public void rateDialogFromTheFifthLaunch() {
		Preferences.setIsFirstLaunch(app, false);
		// With 3 launches stored, this start shows the plain menu and the next launch brings the
		// rate dialog.
		Preferences.setLaunchCount(app, 3);
		Player player = new Player().start();
		assertTrue(player.front() instanceof ButtonsScene);

		player = relaunch(player);
		assertTrue(player.front() instanceof RateDialogScene);
		// Later asks again five launches on.
		player.tap(s(R.string.dialog_rate_later));
		assertTrue(player.front() instanceof ButtonsScene);
		// Later resets the count to 0. Setting it to 4 makes the very next launch ask again,
		// without five relaunches.
		assertEquals(0, Preferences.getLaunchCount(app));
		Preferences.setLaunchCount(app, 4);

		player = relaunch(player);
		// Rate opens this app's own store page and returns to the menu. The launch after that
		// shows no dialog.
		player.tap(s(R.string.dialog_rate_rate));
		assertEquals("market://details?id=" + app.getPackageName(), started(player).getDataString());
		assertTrue(player.front() instanceof ButtonsScene);

		player = relaunch(player);
		assertTrue(player.front() instanceof ButtonsScene);
	}

	@Test
	public void adsDialogFromTheEighthLaunchUntilTheOtherEditionIsInstalled() {
		Preferences.setIsFirstLaunch(app, false);
		// With the rate dialog marked as shown, it cannot take the launch; a count of 6 puts the
		// ads dialog on the launch after this one.
		Preferences.setIsRateDialogShowed(app, true);
		Preferences.setLaunchCount(app, 6);
		Player player = new Player().start();
		assertTrue(player.front() instanceof ButtonsScene);

		player = relaunch(player);
		assertTrue(player.front() instanceof AdsDialogScene);
		// Try opens the same store link as the menu's button for the other edition.
		player.tap(s(R.string.try_label));
		assertEquals(s(CrossMe.isColor() ? R.string.package_google_play : R.string.package_color_google_play), started(player).getDataString());
		assertTrue(player.front() instanceof ButtonsScene);

		// Once shown, the ads dialog does not come back on the next launch.
		player = relaunch(player);
		assertTrue(player.front() instanceof ButtonsScene);

		// Once the other edition is installed it is not offered any more.
		Preferences.setIsAdsDialogShowed(app, false);
		// The flag was cleared above, so the dialog is due again; with the other edition
		// installed, the launch skips it and still marks it as shown.
		PackageInfo other = new PackageInfo();
		other.packageName = CrossMe.isColor() ? "com.telralin.crossme" : "com.telralin.crossmecolor";
		shadowOf(app.getPackageManager()).installPackage(other);
		player = relaunch(player);
		assertTrue(player.front() instanceof ButtonsScene);
		assertTrue(Preferences.getIsAdsDialogShowed(app));
	}
}
