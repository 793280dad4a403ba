package com.telralin.crossme.scenes.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.Crosswords;
import com.telralin.crossme.Player;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.scenes.CwScene;
import com.telralin.crossme.scenes.dialogs.GameContinueDialogScene;
import com.telralin.crossme.scenes.dialogs.GameMenuDialogScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the board does, each from the start, through the menus, by touches and keys. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Starts the app, skips the first-run tutorial offer, then opens a puzzle of the first pack. */
	static GameScene open(Player p, String puzzle) {
		p.start();
		p.tap("Skip");
		p.tap("Play");
		p.tap("Starter");
		p.tap(puzzle);
		return (GameScene) p.scene().getChildScene();
	}

	static Box box(GameScene g, int id) {
		// Cells are children of boxes in row order: row r, column x is r * hBoxCount + x.
		return (Box) g.sprites.boxes.getChild(id);
	}

	/** The middle of a cell on the surface. */
	static float[] at(Player p, GameScene g, int id) {
		Box b = box(g, id);
		return p.surface(b, b.getWidth() / 2, b.getHeight() / 2);
	}

	/** The cells' states from first to last: 0 filled, 1 crossed, 2 empty. */
	static String states(GameScene g, int from, int to) {
		StringBuilder s = new StringBuilder();
		for (int i = from; i < to; i++) {
			s.append(box(g, i).state);
		}
		return s.toString();
	}

	/** Chooses the fill colour on the colour selector. */
	static void colour(Player p, int c) {
		Entity hud = p.main.camera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++) {
			// Taps every selector rect of that colour; with none, nothing is chosen.
			if (hud.getChild(i) instanceof GameSceneSprites.PressedRect && ((GameSceneSprites.PressedRect) hud.getChild(i)).colorId == c) {
				p.tap((GameSceneSprites.PressedRect) hud.getChild(i));
			}
		}
	}

	/** Lets the clue checker's own thread catch up with the board, until done or about two seconds. */
	static boolean await(Player p, BooleanSupplier done) {
		// Up to 40 rounds: the sleep gives the checker thread real time, and the idle runs the
		// main looper.
		for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt fails the test rather than ending the wait early unnoticed.
				throw new AssertionError(e);
			}
			p.idle(50);
		}
		// This always idles once more, so what follows sees the board settled; done is read again
		// after it.
		p.idle(1500);
		return done.getAsBoolean();
	}

	/** Fills the cells of colour c of a picture with a colour (chosen first in colour editions). */
	static void fill(Player p, GameScene g, int[] cells, int c, int with) {
		if (CrossMe.isColor()) {
			colour(p, with);
		}
		for (int id = 0; id < cells.length; id++) {
			// Skips cells already filled in that colour, since a tap would cross them.
			if (cells[id] == c && (box(g, id).state != 0 || box(g, id).color != with)) {
				p.tap(box(g, id));
			}
		}
	}

	/** The puzzle's picture worked out from its clues: a colour a cell, -1 for empty, row by row. */
	static int[] solution(Crossword cw) {
		List<List<int[]>> rows = new ArrayList<List<int[]>>(), cols = new ArrayList<List<int[]>>();
		for (int y = 0; y < cw.vBoxCount; y++) {
			// Where the colour arrays are null, every block takes colour 0.
			rows.add(lines(cw.l[y], cw.cl == null ? null : cw.cl[y], 0, 0, new int[cw.hBoxCount], new ArrayList<int[]>()));
		}
		for (int x = 0; x < cw.hBoxCount; x++) {
			cols.add(lines(cw.t[x], cw.ct == null ? null : cw.ct[x], 0, 0, new int[cw.vBoxCount], new ArrayList<int[]>()));
		}
		int[][] grid = new int[cw.vBoxCount][];
		// Fails when the clues allow no picture.
		assertTrue("no picture meets the clues", solve(rows, cols, 0, grid));
		int[] cells = new int[cw.hBoxCount * cw.vBoxCount];
		for (int i = 0; i < cells.length; i++) {
			// Row by row: with 5 columns, cell 7 is row 1, column 2.
			cells[i] = grid[i / cw.hBoxCount][i % cw.hBoxCount];
		}
		return cells;
	}

	/** The first row of a picture that is all of the first colour. */
	static int fullRow(int[] picture, int w) {
		int row = 0;
		// A row of zeros prints as "[0, 0, 0]", which the pattern matches; "[0, -1, 0]" does not.
		while (!Arrays.toString(Arrays.copyOfRange(picture, row * w, row * w + w)).matches("\\[0(, 0)*\\]")) {
			row++;
		}
		return row;
	}

	/** Every layout of a line; the clues are listed from the cells outwards, so from the line's end. */
	private static List<int[]> lines(int[] n, int[] c, int k, int pos, int[] line, List<int[]> out) {
		if (k == n.length) {
			// Every clue is placed: the rest is empty, and the line is copied because later
			// layouts reuse it.
			Arrays.fill(line, pos, line.length, -1);
			out.add(line.clone());
			return out;
		}
		// The last clue is placed first, at the line's start: for {3, 1} the 1 comes before the 3.
		int b = n.length - 1 - k, colour = c == null ? 0 : c[b];
		// One empty cell must part this block from the previous one only when both have the same
		// colour.
		int gap = k > 0 && colour == (c == null ? 0 : c[b + 1]) ? 1 : 0;
		// The block must fit: in a line of 5, a block of 3 starts no later than cell 2.
		for (int s = pos + gap; s + n[b] <= line.length; s++) {
			// Cells between the previous block and this one are empty.
			Arrays.fill(line, pos, s, -1);
			Arrays.fill(line, s, s + n[b], colour);
			lines(n, c, k + 1, s + n[b], line, out);
		}
		return out;
	}

	/**
	 * Tries row layouts in order, keeping one only while every column still has a layout agreeing
	 * with rows 0 to y. grid holds the rows' own arrays, not copies.
	 */
	private static boolean solve(List<List<int[]>> rows, List<List<int[]>> cols, int y, int[][] grid) {
		if (y == grid.length) {
			return true;
		}
		for (int[] line : rows.get(y)) {
			grid[y] = line;
			boolean fits = true;
			// Stops at the first column that no layout agrees with.
			for (int x = 0; x < line.length && fits; x++) {
				fits = false;
				for (int[] col : cols.get(x)) {
					boolean same = true;
					for (int i = 0; i <= y && same; i++) {
						same = col[i] == grid[i][x];
					}
					fits |= same;
				}
			}
			if (fits && solve(rows, cols, y + 1, grid)) {
				return true;
			}
		}
		return false;
	}

	/** A touch of two fingers side by side, d pixels apart, or of the first alone. */
	static void pinch(Player p, int action, float[] m, float d, int count) {
		// Pointer ids run 0 to count - 1; each further finger lies d pixels right of the one
		// before.
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = m[0] + i * d;
			pc[i].y = m[1];
		}
		long now = SystemClock.uptimeMillis();
		// Down and event time are both now; precision is 1 and every other field is 0.
		MotionEvent e = MotionEvent.obtain(now, now, action, count, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
		((ViewGroup) p.view()).getChildAt(0).dispatchTouchEvent(e);
		// The event comes from a shared pool, so it is handed back once dispatched.
		e.recycle();
	}

	@Test
	public void play() {
		// Set before the Player is made, so multitouch is in place when the app starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		Preferences.setShowTimeBattery(RuntimeEnvironment.getApplication(), true);
		Player p = new Player();
		GameScene g = open(p, "#1.1");
		int w = g.hBoxCount;
		assertTrue(p.texts().toString(), p.texts().toString().matches(".*\\b\\d\\d:\\d\\d\\b.*"));
		// Half charge, 50 of 100, shows as battery tile 1.
		p.main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));
		p.idle(100);
		assertEquals(1, g.sprites.battery.getCurrentTileIndex());

		// Each tap turns a cell to the next state: filled, crossed, empty.
		String taps = "";
		for (int i = 0; i < 3; i++) {
			p.tap(box(g, w + 1));
			taps += box(g, w + 1).state;
		}
		assertEquals("012", taps);

		// A long press then a drag fills a whole row; its clue is crossed out; undo takes it back.
		int row = fullRow(solution(g.crossword), w);
		float[] from = at(p, g, row * w), to = at(p, g, row * w + w - 1);
		p.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		// Held 700 ms so the move selects the row rather than moving the board.
		p.idle(700);
		p.touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
		p.touch(MotionEvent.ACTION_UP, to[0], to[1]);
		final Entity clue = g.sprites.leftNumMap.get(g.vNumCount + row).get(0);
		assertTrue(await(p, () -> clue.isVisible()));
		assertEquals("00000", states(g, row * w, row * w + w));
		p.tap(g.sprites.undo);
		assertTrue(await(p, () -> !clue.isVisible()));
		assertEquals("22222", states(g, row * w, row * w + w));

		// In colour editions the colour selector chooses the fill colour.
		if (CrossMe.isColor()) {
			colour(p, 1);
		}
		p.tap(box(g, 1));
		assertEquals(CrossMe.isColor() ? 1 : 0, box(g, 1).color);

		// Two fingers spreading zoom in; one finger dragging moves the board.
		float zoom = g.camera.getZoomFactor(), x = g.camera.getCenterX();
		float[] m = at(p, g, w * 2 + 2);
		pinch(p, MotionEvent.ACTION_DOWN, m, 0, 1);
		// Pointer index 1 goes in the action's index bits: the second finger goes down.
		pinch(p, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), m, 20, 2);
		// The fingers spread from 20 to 40 pixels apart; the doubled distance doubles the zoom.
		pinch(p, MotionEvent.ACTION_MOVE, m, 40, 2);
		pinch(p, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), m, 40, 2);
		pinch(p, MotionEvent.ACTION_UP, m, 0, 1);
		p.idle(1000);
		assertEquals(zoom * 2, g.camera.getZoomFactor(), 0.01);
		// Dragging right by 60 pixels in steps of 10 moves the camera centre left.
		p.touch(MotionEvent.ACTION_DOWN, 160, 300);
		for (int d = 10; d <= 60; d += 10) {
			p.touch(MotionEvent.ACTION_MOVE, 160 + d, 300);
			p.idle(30);
		}
		p.touch(MotionEvent.ACTION_UP, 220, 300);
		p.idle(1000);
		assertTrue(g.camera.getCenterX() < x);

		// Progress is kept when the board is left and opened again.
		String board = states(g, 0, g.boxCount);
		p.key(KeyEvent.KEYCODE_BACK);
		p.tap("#1.1");
		g = (GameScene) p.scene().getChildScene();
		assertEquals(board, states(g, 0, g.boxCount));
		assertEquals(CrossMe.isColor() ? 1 : 0, box(g, 1).color);
	}

	@Test
	public void solve() {
		Player p = new Player();
		GameScene g = open(p, "#1.1");
		int id = g.crossword.id, next = CrossMe.cw.getCrosswordNext(id);
		// Counts the scores held before the solve, so the new one can be found after them.
		int submitted = ScoreloopManagerSingleton.get().scores.size();
		int[] picture = solution(g.crossword);
		for (int c = 0; c < (CrossMe.isColor() ? g.crossword.colors.length : 1); c++) {
			fill(p, g, picture, c, c);
		}
		// The game records the puzzle on the clue checker's thread; the leaderboard is told last.
		assertTrue(await(p, () -> p.front() instanceof GameContinueDialogScene && ScoreloopManagerSingleton.get().scores.size() > submitted));
		assertTrue(Preferences.getSolved(p.main, id));
		assertEquals(Crosswords.getLevelScore(Crossword.LEVEL_FREE), Preferences.getScore(p.main));
		// Exactly one new score, equal to the one kept in the preferences.
		assertEquals(Arrays.asList((double) Preferences.getScore(p.main)), ScoreloopManagerSingleton.get().scores.subList(submitted, submitted + 1));

		p.tap("Continue");
		assertTrue(p.texts().containsAll(Arrays.asList("Tell Friends", "Menu", "Next")));
		p.tap("Tell Friends");
		// Tell Friends starts a chooser; the shared intent travels inside it as EXTRA_INTENT.
		Intent share = shadowOf(p.main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(CrossMe.cw.getLevelName(Crossword.LEVEL_FREE)));
		p.tap("Next");
		assertEquals(next, ((GameScene) p.scene().getChildScene()).crossword.id);
		assertEquals(next, Preferences.getLastGame(p.main));

		// A solved puzzle opens on a dialog: Look shows the picture, Solve again an empty board.
		p.key(KeyEvent.KEYCODE_BACK);
		p.tap("#1.1");
		p.tap("Look");
		g = (GameScene) p.scene().getChildScene();
		assertEquals(Arrays.asList("Menu"), p.texts());
		assertFalse(states(g, 0, g.boxCount).contains("1"));
		p.tap("Menu");
		assertTrue(p.front() instanceof CwScene);
		p.tap("#1.1");
		p.tap("Solve Again");
		g = (GameScene) p.scene().getChildScene();
		assertFalse(Preferences.getSolved(p.main, id));
		assertEquals(id, Preferences.getLastGame(p.main));
		assertFalse(states(g, 0, g.boxCount).contains("0"));
	}

	@Test
	public void continueLastGame() {
		Player p = new Player();
		GameScene g = open(p, "#1.2");
		p.tap(box(g, 3));
		for (int i = 0; i < 3; i++) {
			// Three backs lead from the board to the main menu, where Play now continues the last
			// game.
			p.key(KeyEvent.KEYCODE_BACK);
		}
		assertEquals(Arrays.asList("Play", "New Game"), p.texts().subList(0, 2));
		p.tap("Play");
		g = (GameScene) p.scene().getChildScene();
		assertEquals(Preferences.getLastGame(p.main), g.crossword.id);
		assertEquals("0", states(g, 3, 4));
	}

	@Test
	public void gameMenu() {
		Player p = new Player();
		GameScene g = open(p, "#1.2");
		p.tap(box(g, 3));
		p.tap(g.sprites.menu);
		assertTrue(p.texts().containsAll(Arrays.asList("Resume", "Reset", "Menu", "Quit")));
		p.tap("Resume");
		assertSame(g, p.front());
		p.key(KeyEvent.KEYCODE_MENU);
		assertTrue(p.front() instanceof GameMenuDialogScene);
		p.tap("Reset");
		p.tap("OK");
		assertFalse(states(g, 0, g.boxCount).contains("0"));

		// The volume keys zoom in and out by a factor of 1.5.
		float zoom = g.camera.getZoomFactor();
		p.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(zoom * 1.5f, g.camera.getZoomFactor(), 0.01);
		p.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(zoom, g.camera.getZoomFactor(), 0.01);

		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(p.front() instanceof CwScene);
		p.tap("#1.2");
		p.key(KeyEvent.KEYCODE_MENU);
		p.tap("Quit");
		assertTrue(p.main.isFinishing());
	}
}
