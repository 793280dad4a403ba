package com.telralin.crossme.scenes.game;

import static com.telralin.crossme.scenes.game.GameTest.at;
import static com.telralin.crossme.scenes.game.GameTest.await;
import static com.telralin.crossme.scenes.game.GameTest.box;
import static com.telralin.crossme.scenes.game.GameTest.fill;
import static com.telralin.crossme.scenes.game.GameTest.fullRow;
import static com.telralin.crossme.scenes.game.GameTest.open;
import static com.telralin.crossme.scenes.game.GameTest.solution;
import static com.telralin.crossme.scenes.game.GameTest.states;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.scenes.CwScene;
import com.telralin.crossme.scenes.dialogs.GameContinueDialogScene;

import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the board rests on: the long selection, its undo, and the clue checks. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/** A long press on a cell, then the finger dragged to each point (surface pixels) and held there. */
	static float[] press(Player p, GameScene g, int id, float[]... points) {
		// The 700 ms hold makes the touch a long press before any finger moves.
		float[] a = at(p, g, id);
		p.touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
		p.idle(700);
		for (float[] point : points) {
			p.touch(MotionEvent.ACTION_MOVE, point[0], point[1]);
			p.idle(100);
		}
		// The finger is still down here; the caller lifts it at this point. At least one point is
		// needed.
		return points[points.length - 1];
	}

	/** Moves the board so that the screen's left edge lies a little into the given cell. */
	static void scrollTo(Player p, GameScene g, int id) {
		// The screen's left edge lands 10 scene units into the cell, with rows kept. For example,
		// a cell at x 40 with a camera 320 wide gives a centre of 210.
		g.camera.setCenter(box(g, id).getX() + 10 + g.camera.getWidth() / 2, g.camera.getCenterY());
		p.idle(500);
	}

	@Test
	public void longSelect() {
		Player p = new Player();
		GameScene g = open(p, "#1.1");
		int w = g.hBoxCount;
		// This cell is filled first, so the check after undo shows that undo left this earlier tap
		// alone.
		p.tap(box(g, g.boxCount - 1));

		// Up column 0 from row 2, past the top row: the stroke reaches the top row.
		Box top = box(g, 0);
		// The last point lies half a cell above the top cell, off the board.
		float[] up = press(p, g, 2 * w, at(p, g, w), p.surface(top, top.getWidth() / 2, -top.getHeight() / 2));
		p.touch(MotionEvent.ACTION_UP, up[0], up[1]);
		p.idle(500);
		assertEquals("000", "" + box(g, 0).state + box(g, w).state + box(g, 2 * w).state);
		// One undo takes back the whole stroke, and only it.
		p.tap(g.sprites.undo);
		assertEquals("222", "" + box(g, 0).state + box(g, w).state + box(g, 2 * w).state);
		assertEquals(0, box(g, g.boxCount - 1).state);

		// Zoomed in with cell 0 out of sight, a finger held at the left edge scrolls the board to
		// the row's start, and the stroke reaches cell 0.
		p.key(KeyEvent.KEYCODE_VOLUME_UP);
		// Two presses at 1.5 each multiply the zoom by 2.25.
		p.key(KeyEvent.KEYCODE_VOLUME_UP);
		scrollTo(p, g, 1);
		// Two pixels from the surface's left edge, at the row's height.
		float[] edge = press(p, g, 3, new float[] { 2, at(p, g, 3)[1] });
		p.idle(2000);
		p.touch(MotionEvent.ACTION_UP, edge[0], edge[1]);
		p.idle(500);
		assertEquals("0000", states(g, 0, 4));
		p.tap(g.sprites.undo);

		// The scrolling stops when the game is paused, or the board left, while it runs.
		scrollTo(p, g, 3);
		press(p, g, 4, new float[] { 2, at(p, g, 4)[1] });
		p.controller.pause();
		p.idle(2000);
		p.controller.resume();
		p.idle(1000);
		scrollTo(p, g, 3);
		press(p, g, 4, new float[] { 2, at(p, g, 4)[1] });
		// The board is left while the finger is still held and the board may still be scrolling.
		p.key(KeyEvent.KEYCODE_BACK);
		p.idle(2000);
		assertTrue(p.front() instanceof CwScene);
	}

	@Test
	public void clues() {
		Player p = new Player();
		GameScene g = open(p, "#1.1");
		int w = g.hBoxCount;
		int[] picture = solution(g.crossword);

		// A row's clue is crossed out once the row meets it, and no longer when it stops meeting it.
		int row = fullRow(picture, w);
		// Row entries follow the first vNumCount keys of leftNumMap; this entity is visible while
		// the row meets its clue.
		final Entity clue = g.sprites.leftNumMap.get(g.vNumCount + row).get(0);
		for (int i = row * w + 1; i < row * w + w; i++) {
			p.tap(box(g, i));
		}
		// With one cell short the entity stays hidden; await gives false only after its whole
		// wait.
		assertFalse(await(p, () -> clue.isVisible()));
		p.tap(box(g, row * w));
		assertTrue(await(p, () -> clue.isVisible()));
		p.tap(box(g, row * w));
		assertTrue(await(p, () -> !clue.isVisible()));
		// Crossed to empty, then filled again, so the row matches the picture once more.
		p.tap(box(g, row * w));
		p.tap(box(g, row * w));

		// The picture's shape all in the first colour: solved only where there is one colour.
		for (int c = 0; c < (CrossMe.isColor() ? g.crossword.colors.length : 1); c++) {
			fill(p, g, picture, c, 0);
		}
		assertEquals(!CrossMe.isColor(), await(p, () -> p.front() instanceof GameContinueDialogScene));
		if (CrossMe.isColor()) {
			// Each cell of another colour, tapped with its colour chosen, takes that colour and stays filled.
			for (int c = 1; c < g.crossword.colors.length; c++) {
				fill(p, g, picture, c, c);
			}
			assertTrue(await(p, () -> p.front() instanceof GameContinueDialogScene));
		}
	}
}
