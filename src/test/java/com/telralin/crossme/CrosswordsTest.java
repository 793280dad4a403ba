package com.telralin.crossme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The catalogue that CrossMe builds for the build's edition (original for 0-3, colour for 4-7):
 * every puzzle loads through it with counts that match its clue grids.
 */
@RunWith(RobolectricTestRunner.class)
public class CrosswordsTest {

	@Test
	public void everyPuzzleLoadsWithCountsMatchingItsGrids() {
		Application app = RuntimeEnvironment.getApplication();
		// The catalogue class follows the edition CrossMe read from its resources.
		assertEquals(CrossMe.isColor(), CrossMe.cw instanceof CrosswordsColor);
		assertEquals(!CrossMe.isColor(), CrossMe.cw instanceof CrosswordsOriginal);
		int count = 0;
		Set<Integer> names = new HashSet<Integer>();
		for (int level = 0; level < Crosswords.getLevelsCount(); level++) {
			for (Crossword listed : CrossMe.cw.getCrosswords(level)) {
				Crossword cw = CrossMe.cw.getCrossword(listed.id);
				String at = "puzzle " + cw.id;
				// Looking up by id must return the same instance the level list holds.
				assertSame(at, listed, cw);
				assertFalse(at, app.getString(cw.name).isEmpty());
				// names holds resource ids, so two puzzles sharing one string resource fail here.
				assertTrue(at + " has another puzzle's name", names.add(cw.name));
				// One clue line of t per hBoxCount and one of l per vBoxCount; the longest line
				// sets the number of clue slots.
				assertEquals(at, cw.t.length, cw.hBoxCount);
				assertEquals(at, cw.l.length, cw.vBoxCount);
				assertEquals(at, maxLength(cw.t), cw.vNumCount);
				assertEquals(at, maxLength(cw.l), cw.hNumCount);
				// Original puzzles are checked as one colour over all clues.
				int colors = 1;
				if (CrossMe.isColor()) {
					assertNotNull(at, cw.ct);
					assertNotNull(at, cw.cl);
					colors = cw.colors.length;
				}
				// Each colour fills as many cells counted by columns as counted by rows.
				for (int c = 0; c < colors; c++) {
					assertEquals(at, filled(cw.t, cw.ct, c, colors), filled(cw.l, cw.cl, c, colors));
				}
				count++;
			}
		}
		// An empty catalogue fails here instead of passing with no checks.
		assertTrue(count > 0);
	}

	private static int maxLength(int[][] grid) {
		int max = 0;
		for (int[] line : grid) {
			max = Math.max(max, line.length);
		}
		return max;
	}

	/**
	 * Sums the clues of one colour; a null colour grid (original puzzles) counts every clue.
	 * Colour grids must have the clue grid's shape and index into the palette.
	 */
	private static int filled(int[][] grid, int[][] colorGrid, int color, int colors) {
		int sum = 0;
		for (int i = 0; i < grid.length; i++) {
			if (colorGrid != null) {
				assertEquals(grid[i].length, colorGrid[i].length);
			}
			for (int j = 0; j < grid[i].length; j++) {
				if (colorGrid == null) {
					sum += grid[i][j];
				} else {
					// Every colour index must lie inside the palette.
					assertTrue(colorGrid[i][j] >= 0 && colorGrid[i][j] < colors);
					if (colorGrid[i][j] == color) {
						sum += grid[i][j];
					}
				}
			}
		}
		return sum;
	}

}
