/*
 * Walks the tutorial offered at the first launch, one step at a time. It checks each step's hint,
 * the board cells a hint sets and that stepping back restores them, and the number of steps in
 * each edition. The last step's Play opens the tutorial's real puzzle, which starts afresh even
 * though a board for it was stored before. The colour and original editions differ in scene class,
 * texts, a checked cell index and their step count.
 */
package com.telralin.crossme.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.scenes.game.TutorialColorScene;
import com.telralin.crossme.scenes.game.TutorialOriginalScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorial offered at the first launch: its hints and board, step by step, then its real puzzle. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String s(int id) {
		return app.getString(id);
	}

	/** The states of the board's cells, in order. */
	private static int[] board(Player player) {
		// Finds the first child group whose first child is a Box and returns the states of all its
		// children in order. Every child of that group must be a Box; returns null when no such
		// group exists.
		Entity game = player.front();
		for (int i = 0; i < game.getChildCount(); i++) {
			Entity group = (Entity) game.getChild(i);
			if (group.getChildCount() > 0 && group.getChild(0) instanceof Box) {
				int[] states = new int[group.getChildCount()];
				for (int j = 0; j < states.length; j++) {
					states[j] = ((Box) group.getChild(j)).state;
				}
				return states;
			}
		}
		return null;
	}

	@Test
	public void stepsEndInTheTutorialsPuzzle() {
		boolean color = CrossMe.isColor();
		int id = color ? TutorialColorScene.TUTORIAL_CW_ID : TutorialOriginalScene.TUTORIAL_CW_ID;
		// The third cell checked is index 5 in the colour edition and index 0 in the original one.
		int filled = color ? 5 : 0;
		// An earlier try at the tutorial's puzzle, which the tutorial starts afresh at its end.
		Preferences.setCrossword(app, id, new ArrayList<Integer>(Collections.nCopies(25, 0)));
		Player player = new Player().start();
		player.tap(s(R.string.dialog_tutorial_open));
		assertEquals(color ? TutorialColorScene.class : TutorialOriginalScene.class, player.front().getClass());
		assertTrue(player.texts().contains(s(color ? R.string.color_tutorial0 : R.string.tutorial0)));
		// Back on the first step stays there.
		player.tap(s(R.string.prev));
		assertTrue(player.texts().contains(s(color ? R.string.color_tutorial0 : R.string.tutorial0)));

		player.tap(s(R.string.next));
		player.tap(s(R.string.next));
		assertTrue(player.texts().contains(s(color ? R.string.color_tutorial2 : R.string.tutorial2)));
		// The hint's cells are shown on the board, and taken back with the step.
		int[] board = board(player);
		// On step 2, cells 11 and 12 and the edition's cell hold 0, 1 and 2. Step 3 changes them
		// to 2, 2 and 0, and Prev puts back the step 2 values.
		assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(board[11], board[12], board[filled]));
		player.tap(s(R.string.next));
		board = board(player);
		assertEquals(Arrays.asList(2, 2, 0), Arrays.asList(board[11], board[12], board[filled]));
		player.tap(s(R.string.prev));
		assertTrue(player.texts().contains(s(color ? R.string.color_tutorial2 : R.string.tutorial2)));
		board = board(player);
		assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(board[11], board[12], board[filled]));

		// Two Next taps have already been made. The loop taps Next until the button is gone,
		// counting each step, and ends at 11 in the colour edition and 9 in the original one.
		int steps = 2;
		while (player.find(s(R.string.next)) != null) {
			player.tap(s(R.string.next));
			steps++;
		}
		assertEquals(color ? 11 : 9, steps);
		assertTrue(player.texts().contains(s(color ? R.string.color_tutorial11 : R.string.tutorial9)));
		// Play on the last step opens the tutorial's puzzle and stores it as the last game.
		player.tap(s(R.string.play));
		assertEquals(GameScene.class, player.front().getClass());
		assertEquals(id, Preferences.getLastGame(app));
		// The printed states contain no 0 at all, so the stored board of zeros was not used.
		assertFalse(Arrays.toString(board(player)).contains("0"));
		player.key(KeyEvent.KEYCODE_BACK);
		// Back from the tutorial's puzzle leads to a pack's puzzle list.
		assertTrue(player.front() instanceof CwScene);
	}
}
