/*
 * Runs Main through Player and checks what it leaves behind: the analytics agent's recorded
 * session, events and errors, the scores sent to the leaderboard, Preferences and the cache
 * directory. These records are static, so each test starts from cleared ones.
 */
package com.telralin.crossme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.telralin.crossme.scenes.ButtonsScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.FlurryWrapper;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Main as the launcher starts it: the main menu, the analytics session and crash reports, the
 * leaderboard, and the first launch or upgrade of the saved state.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Double> scores = ScoreloopManagerSingleton.get().scores;

	/** The stand-ins and FlurryWrapper keep static state across tests: start them as a new process would. */
	@Before
	public void freshProcess() {
		FlurryWrapper.terminate();
		FlurryAgent.events.clear();
		FlurryAgent.errors.clear();
		scores.clear();
		ScoreloopManagerSingleton.get().termsRejected = false;
	}

	@Test
	public void startsToTheMainMenuWithTheTutorialOffer() {
		List<String> texts = new Player().start().texts();
		// The first five visible texts are the four menu buttons in order, then the tutorial
		// offer's title. The third button names the other edition, so its label depends on
		// CrossMe.isColor.
		assertEquals(Arrays.asList("Play", "Tutorial", CrossMe.isColor() ? "Get Original" : "Get Color", "Settings",
				"New to nonograms?"), texts.subList(0, 5));
		assertTrue(texts.containsAll(Arrays.asList("Show Me", "Skip")));
	}

	@Test
	public void aCacheThatCannotBeWrittenIsGivenUp() throws Exception {
		// Empties the cache directory so it can be deleted, then puts a plain file in its place,
		// so every write into the cache fails.
		File cache = app.getCacheDir();
		for (File f : cache.listFiles()) {
			f.delete();
		}
		assertTrue(cache.delete() && cache.createNewFile());
		new Player().start();
		assertTrue(Preferences.getCacheFailedCount(app) > 2);
	}

	@Test
	public void startAndStopOpenAndCloseTheSessionThatGetsTheScreensEvents() {
		Player player = new Player().start();
		assertSame(app, FlurryAgent.session);
		assertEquals(app.getString(R.string.flurry_key), FlurryAgent.sessionKey);
		player.tap("Skip");
		// Exactly these two events in this order: the first-launch event, which names the edition,
		// and the event the Skip tap sends.
		assertEquals(Arrays.asList("First Launch " + CrossMe.getName(), "Tutorial Dialog: Skip Tutorial"), FlurryAgent.events);
		player.controller.pause().stop();
		assertNull(FlurryAgent.session);
	}

	@Test
	public void uncaughtExceptionIsReportedWithTheAppsFramesThenHandedOn() throws Exception {
		// FlurryWrapper is started as CrossMe starts it, over a handler that stands for the
		// platform's; Robolectric's own handler is put back afterwards.
		Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> handedOn = new ArrayList<Throwable>();
		// Records the exception instead of letting it end the run, so the test can check that
		// FlurryWrapper passes it on.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
		try {
			FlurryWrapper.init(app, app.getString(R.string.flurry_key));
			Thread thread = new Thread(() -> {
				try {
					// Throws a NullPointerException from inside Preferences, wrapped so that the
					// reported cause differs from the exception handed on.
					Preferences.getVersion(null);
				} catch (NullPointerException e) {
					throw new IllegalStateException("wrapped", e);
				}
			});
			thread.start();
			thread.join();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(saved);
		}
		assertEquals(1, handedOn.size());
		Throwable cause = handedOn.get(0).getCause();
		assertEquals(1, FlurryAgent.errors.size());
		String[] error = FlurryAgent.errors.get(0);
		assertEquals("uncaught_error", error[0]);
		// The report starts with the cause's class name, not the wrapper's. The app's frames
		// appear with the package prefix cut to a leading dot, after a "..." line, and two "..."
		// lines never follow one another.
		assertTrue(error[1], error[1].startsWith(cause.getClass().getName() + " \nat "));
		assertTrue(error[1], error[1].contains("\n... \nat .utils.Preferences.getPrefs(Preferences.java:"));
		assertTrue(error[1], !error[1].contains("com.telralin.crossme") && !error[1].contains("\n...\n..."));
		assertEquals(Build.MODEL + "|" + Build.VERSION.RELEASE + "||" + cause.getMessage(), error[2]);
		assertNull(FlurryAgent.session);
	}

	@Test
	public void solvingSubmitsTheTotalAndTheImageOpensTheLeaderboard() throws Exception {
		Crossword puzzle = CrossMe.cw.getCrosswords(Crossword.LEVEL_FREE).get(0);
		// The board left this puzzle open, so Play continues it.
		Preferences.setLastGame(app, puzzle.id);
		Player player = new Player().start();
		player.tap("Skip");
		player.tap("Play");
		GameScene game = (GameScene) player.front();
		// completeCrossword is private, so reflection calls it to solve the puzzle without tapping
		// cells.
		Method complete = GameScene.class.getDeclaredMethod("completeCrossword");
		complete.setAccessible(true);
		complete.invoke(game);
		player.idle(1500);
		// After one solved free puzzle, the stored score and the only score submitted both equal
		// the free level's score.
		int total = Crosswords.getLevelScore(Crossword.LEVEL_FREE);
		assertEquals(total, Preferences.getScore(app));
		assertEquals(Arrays.asList((double) total), scores);
		// Back from the solved puzzle, its pack and the packs to the main menu.
		for (int i = 0; i < 3; i++) {
			player.key(KeyEvent.KEYCODE_BACK);
		}
		// Searches the menu's entity tree for the sprite drawn with the leaderboard texture.
		Sprite image = leaderboardImage((ButtonsScene) player.front(), player.main.loader.texScoreloop);
		player.tap(image);
		assertEquals(LeaderboardsScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Once the leaderboard terms are rejected, the same tap starts no activity and shows a
		// dialog instead.
		ScoreloopManagerSingleton.get().termsRejected = true;
		player.tap(image);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void anUpgradeRunsTheMigrationsOfTheStoredVersionAndAFreshInstallNone() throws Exception {
		// As an install from before versions were stored left it.
		Preferences.setIsFirstLaunchOld(app, false);
		Preferences.setIsFirstLaunchOld2(app, false);
		// Two solved puzzles with saved boards, so that the migration's effect on them can be
		// checked.
		for (int id : new int[] { 204, 211 }) {
			Preferences.setSolved(app, id, true);
			Preferences.setCrossword(app, id, new ArrayList<Integer>(Arrays.asList(1, 2, 1)));
		}
		File stale = new File(app.getCacheDir(), "stale.png");
		assertTrue(stale.createNewFile());
		Player player = new Player().start();
		// Only the original edition migrates this stored state: it deletes the cache's files,
		// unmarks both puzzles and empties their boards. The colour edition keeps all of them.
		boolean migrated = !CrossMe.isColor();
		assertEquals(Utils.getVersion(), Preferences.getVersion(app));
		assertEquals(migrated, !stale.exists());
		for (int id : new int[] { 204, 211 }) {
			assertEquals(!migrated, Preferences.getSolved(app, id));
			assertEquals(migrated, Preferences.getCrossword(app, id).isEmpty());
		}
		// Either edition submits the catalogue's total score once on upgrade.
		assertEquals(Arrays.asList((double) CrossMe.cw.getTotalScore()), scores);
		player.controller.pause().stop().destroy();

		// With every preference cleared, the next start is a fresh install.
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
		scores.clear();
		stale.createNewFile();
		new Player().start();
		assertEquals(Utils.getVersion(), Preferences.getVersion(app));
		// A fresh install stores the version but submits no score and keeps the cache file.
		assertEquals(Collections.emptyList(), scores);
		assertTrue(stale.exists());
	}

	/**
	 * Depth-first search that returns the first sprite drawn with the given region, or null when
	 * the tree has none.
	 */
	private static Sprite leaderboardImage(Entity entity, Object region) {
		if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
			return (Sprite) entity;
		}
		Sprite found = null;
		for (int i = 0; i < entity.getChildCount() && found == null; i++) {
			found = leaderboardImage((Entity) entity.getChild(i), region);
		}
		return found;
	}
}
