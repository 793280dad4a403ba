package com.telralin.crossme;

import org.anddev.andengine.R;

/**
 * Static table of puzzle data keyed by puzzle id. It has no state of its own; each case writes
 * fields onto the Crossword it is given.
 */
public class CrosswordsOriginalData {

	/**
	 * Fills name, t and l (and source for 149 and 150) for ids 101 to 150. An id outside that
	 * range matches no case, so the puzzle is returned unchanged. The caller must have set
	 * puzzle.id before this call.
	 */
	private static void setNumbers100(Crossword puzzle) {
		// Every case assigns fresh arrays, so calling twice with the same id replaces the previous
		// t and l instead of merging into them.
		switch (puzzle.id) {
		// Each t and l below is an array of int arrays, and no inner array is empty. Where a row
		// has nothing to list it holds a single 0 (see 147 and 150), so code reading index 0 of an
		// inner array always finds an element.
		case 101:
			puzzle.name = R.string.cw101;
			// t and l have 25 entries each here. The counts differ in other cases (105 has 35 and
			// 15, 108 has 10 and 15), so nothing may assume the two arrays have equal length.
			puzzle.t = new int[][]{new int[]{3}, new int[]{3}, new int[]{4}, new int[]{4}, new int[]{5}, new int[]{6}, new int[]{8}, new int[]{3, 5}, new int[]{3, 5}, new int[]{1, 4, 6}, new int[]{2, 5, 6}, new int[]{9, 7}, new int[]{2, 6, 6}, new int[]{1, 5, 6}, new int[]{1, 5, 5}, new int[]{1, 11, 5}, new int[]{1, 10, 7}, new int[]{18}, new int[]{17}, new int[]{10, 2, 1}, new int[]{9, 4}, new int[]{5, 2}, new int[]{1}, new int[]{1}, new int[]{1}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{2, 4}, new int[]{10}, new int[]{6}, new int[]{4}, new int[]{4}, new int[]{4}, new int[]{4}, new int[]{10}, new int[]{13}, new int[]{15}, new int[]{16}, new int[]{17}, new int[]{7, 10}, new int[]{7, 9}, new int[]{9, 5}, new int[]{18}, new int[]{18}, new int[]{10, 3}, new int[]{5, 1}, new int[]{3}, new int[]{1}, new int[]{1}, new int[]{3}, new int[]{8}};
			break;
		case 102:
			puzzle.name = R.string.cw102;
			puzzle.t = new int[][]{new int[]{3}, new int[]{5}, new int[]{4, 2}, new int[]{8}, new int[]{9}, new int[]{1, 6, 1}, new int[]{2, 3}, new int[]{13}, new int[]{15}, new int[]{16}, new int[]{14, 3}, new int[]{3, 8, 2}, new int[]{3, 6, 2}, new int[]{2, 4, 2}, new int[]{1, 8, 1}, new int[]{1, 11, 1}, new int[]{1, 3, 3, 1}, new int[]{2, 2}, new int[]{1, 2}, new int[]{1, 1}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{2, 4}, new int[]{2, 4}, new int[]{2, 4}, new int[]{2, 4}, new int[]{2, 6}, new int[]{2, 6, 2}, new int[]{2, 6, 4}, new int[]{9, 5}, new int[]{9, 3, 2}, new int[]{9, 6}, new int[]{9, 6}, new int[]{2, 6, 5}, new int[]{3, 6, 3}, new int[]{2, 7}, new int[]{2, 4}, new int[]{3, 4}, new int[]{4}, new int[]{4}, new int[]{5}};
			break;
		case 103:
			puzzle.name = R.string.cw103;
			puzzle.t = new int[][]{new int[]{1}, new int[]{1}, new int[]{2}, new int[]{5, 1, 1}, new int[]{1, 3, 2, 1, 1}, new int[]{1, 2, 4}, new int[]{1, 4, 3, 6}, new int[]{2, 1, 12}, new int[]{15}, new int[]{1, 8}, new int[]{3, 7}, new int[]{10}, new int[]{9, 5}, new int[]{8, 5, 3}, new int[]{6, 6, 1}, new int[]{3, 7, 2}, new int[]{12, 1}, new int[]{16, 1}, new int[]{10, 2}, new int[]{6, 1}};
			puzzle.l = new int[][]{new int[]{5, 1}, new int[]{1, 3, 2}, new int[]{1, 1, 4}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 3, 1, 1}, new int[]{1, 3, 3, 4}, new int[]{6, 3, 1}, new int[]{7, 2, 2}, new int[]{6, 2, 1}, new int[]{7, 5, 1}, new int[]{6, 6, 1}, new int[]{5, 7, 2}, new int[]{5, 7, 1}, new int[]{4, 7, 2}, new int[]{4, 7, 2}, new int[]{3, 9}, new int[]{8, 2, 1}, new int[]{8, 1, 1}, new int[]{6, 2, 1}, new int[]{6, 2, 1}};
			break;
		case 104:
			puzzle.name = R.string.cw104;
			puzzle.t = new int[][]{new int[]{3}, new int[]{5}, new int[]{6}, new int[]{6}, new int[]{2, 7}, new int[]{5, 7}, new int[]{7, 7}, new int[]{8, 7}, new int[]{8, 6}, new int[]{5, 14}, new int[]{3, 4, 7}, new int[]{1, 6, 6}, new int[]{3, 11}, new int[]{5, 12}, new int[]{9, 3}, new int[]{1, 13, 3}, new int[]{1, 14, 3}, new int[]{1, 11, 3, 3}, new int[]{2, 10, 3, 3}, new int[]{2, 8, 3, 2}, new int[]{3, 5, 3, 2}, new int[]{3, 2}, new int[]{6}, new int[]{5}, new int[]{3}};
			puzzle.l = new int[][]{new int[]{3, 3}, new int[]{5, 5}, new int[]{7, 7}, new int[]{2, 3, 7}, new int[]{3, 3, 8}, new int[]{3, 3, 8}, new int[]{3, 3, 8}, new int[]{3, 3, 8}, new int[]{3, 2, 7}, new int[]{3, 7}, new int[]{9}, new int[]{10}, new int[]{13}, new int[]{7, 4}, new int[]{8, 5}, new int[]{15}, new int[]{17}, new int[]{17}, new int[]{16}, new int[]{6, 2}, new int[]{6, 1, 1, 1}, new int[]{5, 2, 2}, new int[]{1, 3, 5}, new int[]{3, 2, 2}, new int[]{6, 1, 1}};
			break;
		// This is the widest t in the block, with 35 entries, while its l has only 15. Inner
		// arrays in l reach five values, for example {5, 9, 6, 3, 6}.
		case 105:
			puzzle.name = R.string.cw105;
			puzzle.t = new int[][]{new int[]{1}, new int[]{2}, new int[]{3}, new int[]{4}, new int[]{5}, new int[]{5}, new int[]{7}, new int[]{8}, new int[]{4, 4, 2}, new int[]{1, 8, 3}, new int[]{10, 4}, new int[]{8, 3, 1}, new int[]{5, 7}, new int[]{2, 4, 4}, new int[]{1, 8, 1}, new int[]{3, 8}, new int[]{7, 5}, new int[]{10, 2}, new int[]{3, 8}, new int[]{6, 5}, new int[]{10, 2}, new int[]{3, 9}, new int[]{6, 6}, new int[]{4, 9}, new int[]{2, 9, 1}, new int[]{5, 8}, new int[]{8, 5}, new int[]{11, 2}, new int[]{3, 8}, new int[]{6, 5}, new int[]{8, 2}, new int[]{10}, new int[]{3, 5}, new int[]{7}, new int[]{3}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{5, 6, 3}, new int[]{6, 9, 5}, new int[]{5, 9, 7, 1}, new int[]{3, 9, 9, 3}, new int[]{20, 1, 5}, new int[]{7, 9, 4, 7}, new int[]{5, 9, 6, 3, 6}, new int[]{2, 9, 9, 12}, new int[]{9, 9, 2, 11}, new int[]{5, 4, 4, 4, 10}, new int[]{11, 6, 8}, new int[]{7, 14}, new int[]{14, 3}, new int[]{8, 4}};
			break;
		case 106:
			puzzle.name = R.string.cw106;
			puzzle.t = new int[][]{new int[]{5}, new int[]{7}, new int[]{9}, new int[]{9}, new int[]{9}, new int[]{2, 5}, new int[]{2, 2, 1}, new int[]{4, 2, 3}, new int[]{5, 2, 1, 1}, new int[]{6, 2, 6, 1}, new int[]{2, 2, 3, 4, 3}, new int[]{1, 2, 1, 4, 4}, new int[]{1, 2, 2, 4, 4}, new int[]{2, 3, 10}, new int[]{3, 9, 3}, new int[]{2, 13}, new int[]{16}, new int[]{8, 6, 1}, new int[]{7, 1, 1}, new int[]{5, 3}};
			puzzle.l = new int[][]{new int[]{2, 2, 2}, new int[]{1, 7, 1, 3}, new int[]{1, 9, 1, 3}, new int[]{13, 4}, new int[]{3, 3, 1, 4}, new int[]{5, 2, 4}, new int[]{5, 2, 5}, new int[]{5, 2, 4}, new int[]{7, 4}, new int[]{7, 5}, new int[]{9, 3}, new int[]{6, 7, 2}, new int[]{7, 5, 1}, new int[]{9, 2}, new int[]{4, 2, 6}, new int[]{6, 5}, new int[]{8, 3}, new int[]{4, 3}, new int[]{3}, new int[]{4}};
			break;
		case 107:
			puzzle.name = R.string.cw107;
			puzzle.t = new int[][]{new int[]{3}, new int[]{1, 2}, new int[]{1, 1, 5}, new int[]{1, 9}, new int[]{1, 11}, new int[]{1, 12}, new int[]{1, 12}, new int[]{1, 13}, new int[]{1, 13}, new int[]{2, 14}, new int[]{1, 1, 4, 7, 2}, new int[]{1, 1, 3, 7, 1}, new int[]{1, 6, 1}, new int[]{1, 2, 5}, new int[]{1, 2, 4}, new int[]{2, 1}, new int[]{3}, new int[]{3}, new int[]{2}, new int[]{1}};
			puzzle.l = new int[][]{new int[]{3}, new int[]{7, 1}, new int[]{3, 2, 1}, new int[]{9}, new int[]{9}, new int[]{9}, new int[]{9}, new int[]{11}, new int[]{12}, new int[]{1, 9}, new int[]{8}, new int[]{9}, new int[]{10}, new int[]{10}, new int[]{9}, new int[]{9}, new int[]{8, 2}, new int[]{1}, new int[]{10}, new int[]{6}};
			break;
		// This is the smallest pair before 149: 10 entries in t and 15 in l.
		case 108:
			puzzle.name = R.string.cw108;
			puzzle.t = new int[][]{new int[]{1, 3}, new int[]{5, 1}, new int[]{1, 1}, new int[]{6, 3}, new int[]{10}, new int[]{13}, new int[]{1, 5, 3}, new int[]{1, 1}, new int[]{1, 1}, new int[]{2, 3}};
			puzzle.l = new int[][]{new int[]{2}, new int[]{4}, new int[]{4}, new int[]{4, 1}, new int[]{2, 1}, new int[]{10}, new int[]{1, 4}, new int[]{1, 4}, new int[]{4}, new int[]{4}, new int[]{1, 3}, new int[]{1, 1}, new int[]{5, 1}, new int[]{1, 1}, new int[]{2}};
			break;
		case 109:
			puzzle.name = R.string.cw109;
			puzzle.t = new int[][]{new int[]{3}, new int[]{6, 6}, new int[]{8, 4}, new int[]{10, 2}, new int[]{11, 2}, new int[]{12, 3}, new int[]{9, 9}, new int[]{10, 7}, new int[]{10}, new int[]{11}, new int[]{13, 5}, new int[]{19}, new int[]{18}, new int[]{16}, new int[]{13}, new int[]{6}, new int[]{6}, new int[]{5}, new int[]{4}, new int[]{5}};
			puzzle.l = new int[][]{new int[]{1, 4}, new int[]{2, 6}, new int[]{3, 3, 3}, new int[]{3, 2, 3}, new int[]{4, 2, 2}, new int[]{3, 2, 1}, new int[]{3, 2, 1}, new int[]{5, 2}, new int[]{5, 3}, new int[]{1, 6, 3}, new int[]{1, 8, 3}, new int[]{2, 13}, new int[]{4, 14}, new int[]{19}, new int[]{18}, new int[]{17}, new int[]{17}, new int[]{16}, new int[]{14}, new int[]{12}};
			break;
		case 110:
			puzzle.name = R.string.cw110;
			puzzle.t = new int[][]{new int[]{5}, new int[]{1, 2, 2}, new int[]{2, 3}, new int[]{3, 2, 4}, new int[]{12}, new int[]{7, 4}, new int[]{7, 2}, new int[]{7, 2}, new int[]{7, 2}, new int[]{7, 4}, new int[]{12}, new int[]{3, 4}, new int[]{2, 6}, new int[]{1, 2}, new int[]{5}};
			puzzle.l = new int[][]{new int[]{2, 2}, new int[]{4, 4}, new int[]{6, 6}, new int[]{15}, new int[]{1, 1, 2, 1, 2, 1}, new int[]{1, 1, 1, 2, 2}, new int[]{1, 1, 2, 3, 2}, new int[]{1, 3, 3, 1}, new int[]{13}, new int[]{11}, new int[]{9}, new int[]{7}, new int[]{5}, new int[]{3}, new int[]{1}};
			break;
		case 111:
			puzzle.name = R.string.cw111;
			puzzle.t = new int[][]{new int[]{4, 1}, new int[]{8, 1}, new int[]{1, 4, 4, 5}, new int[]{1, 7, 4, 3}, new int[]{10, 7, 3, 1}, new int[]{4, 13, 5, 1}, new int[]{1, 10, 7, 1}, new int[]{7, 5, 2, 3}, new int[]{11, 4, 4, 3}, new int[]{16, 1, 3}, new int[]{1, 8, 4}, new int[]{1, 3, 2, 2, 3}, new int[]{4, 1, 1, 6}, new int[]{3, 2, 5, 3}, new int[]{1, 4, 6}, new int[]{1, 15}, new int[]{1, 2, 15, 1, 1}, new int[]{1, 1, 15, 1, 1}, new int[]{2, 1, 13, 2, 2}, new int[]{1, 2, 11, 2, 1}};
			puzzle.l = new int[][]{new int[]{3, 3, 2}, new int[]{3, 10}, new int[]{3, 3, 3, 2}, new int[]{2, 1, 2}, new int[]{1, 3, 2}, new int[]{3, 2, 5, 2}, new int[]{2, 2, 1, 3, 2}, new int[]{1, 2, 6, 2}, new int[]{7, 4, 3}, new int[]{6, 2, 2, 3}, new int[]{6, 1, 8}, new int[]{6, 4, 4}, new int[]{5, 3, 4}, new int[]{5, 2, 3}, new int[]{5, 1, 4}, new int[]{5, 6}, new int[]{5, 6}, new int[]{5, 5}, new int[]{5, 5}, new int[]{6, 6}, new int[]{6, 7}, new int[]{6, 4, 4}, new int[]{10, 4}, new int[]{1, 3, 3}, new int[]{4, 3, 3}, new int[]{2, 4, 3}, new int[]{2, 4, 3}, new int[]{3, 3, 3}, new int[]{3, 3}, new int[]{4, 4}};
			break;
		case 112:
			// The inner arrays here hold up to five values. t starts with {3} followed by {22}, so
			// a single value can far exceed the inner array's own length.
			puzzle.name = R.string.cw112;
			puzzle.t = new int[][]{new int[]{3}, new int[]{22}, new int[]{8, 10}, new int[]{7, 1, 6}, new int[]{7, 1, 6}, new int[]{2, 7, 1, 1, 7}, new int[]{1, 4, 1, 1, 8}, new int[]{2, 3, 2, 1, 10}, new int[]{2, 3, 2, 14}, new int[]{3, 3, 4, 10}, new int[]{5, 4, 2, 1, 8}, new int[]{5, 7, 1, 7}, new int[]{6, 7, 1, 1, 6}, new int[]{6, 6, 1, 7}, new int[]{7, 6, 1, 8}, new int[]{7, 6, 9}, new int[]{8, 20}, new int[]{11, 18}, new int[]{1, 2}, new int[]{5}};
			puzzle.l = new int[][]{new int[]{1, 1, 1, 1, 1}, new int[]{2, 2, 3, 3, 2}, new int[]{17}, new int[]{17}, new int[]{17}, new int[]{17}, new int[]{17}, new int[]{17}, new int[]{3, 3, 2}, new int[]{17}, new int[]{3, 3, 2}, new int[]{2, 1, 1}, new int[]{2, 1, 1}, new int[]{2, 1, 1, 1, 1}, new int[]{3, 1, 1}, new int[]{5, 3, 3}, new int[]{1, 9, 7}, new int[]{1, 11, 6}, new int[]{1, 6, 3, 5}, new int[]{10, 6}, new int[]{17}, new int[]{1, 14}, new int[]{2, 11}, new int[]{4}, new int[]{6, 1}, new int[]{13}, new int[]{11}, new int[]{9}, new int[]{8}, new int[]{8}};
			break;
		case 113:
			puzzle.name = R.string.cw113;
			puzzle.t = new int[][]{new int[]{7, 2}, new int[]{3, 4}, new int[]{2, 2, 3}, new int[]{5, 4, 3, 2, 2}, new int[]{2, 2, 2, 5, 5}, new int[]{23, 1}, new int[]{17, 6}, new int[]{15, 2, 1}, new int[]{7, 4, 1}, new int[]{6, 3}, new int[]{3, 3}, new int[]{4, 2}, new int[]{2, 2}, new int[]{4, 2}, new int[]{6, 2, 5}, new int[]{7, 2, 1}, new int[]{1, 8, 16}, new int[]{2, 8, 1, 1}, new int[]{2, 8, 5}, new int[]{3, 8}};
			puzzle.l = new int[][]{new int[]{1, 1, 1, 1, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 1, 1, 1, 1}, new int[]{1, 1, 1, 5}, new int[]{5, 4}, new int[]{1, 4}, new int[]{1, 2, 1}, new int[]{1, 1}, new int[]{1, 4}, new int[]{2, 6}, new int[]{2, 8}, new int[]{3, 10}, new int[]{1, 5, 7}, new int[]{1, 2, 4, 3}, new int[]{1, 3, 2}, new int[]{1, 3, 2}, new int[]{3, 2}, new int[]{5}, new int[]{7, 6}, new int[]{7, 4, 2}, new int[]{7, 4, 2}, new int[]{7, 5, 1}, new int[]{6, 5, 2}, new int[]{6, 2, 2, 1}, new int[]{5, 3, 3, 1}, new int[]{4, 2, 3, 1}, new int[]{3, 1, 1}, new int[]{1, 2, 1, 1, 1}, new int[]{3, 2, 2, 1}, new int[]{2, 2, 2}};
			break;
		case 114:
			// Many inner arrays here hold a single 25, matching the 25 entries in both t and l.
			// Values can reach the full entry count of the other array.
			puzzle.name = R.string.cw114;
			puzzle.t = new int[][]{new int[]{25}, new int[]{25}, new int[]{4, 11, 1, 1, 1}, new int[]{4, 11, 1, 1, 1}, new int[]{4, 19}, new int[]{10, 1, 1, 1}, new int[]{9, 1, 1, 1}, new int[]{4, 17}, new int[]{4, 1, 7, 1, 1, 1}, new int[]{4, 2, 6, 1, 1, 1}, new int[]{4, 3, 14}, new int[]{4, 2, 10}, new int[]{4, 1, 1, 2, 9}, new int[]{4, 1, 2, 3, 7}, new int[]{4, 3, 2, 6}, new int[]{4, 4, 1, 6}, new int[]{4, 7}, new int[]{4, 9}, new int[]{4, 1, 10}, new int[]{2, 11}, new int[]{20}, new int[]{4, 20}, new int[]{4, 20}, new int[]{4, 20}, new int[]{25}};
			puzzle.l = new int[][]{new int[]{25}, new int[]{15, 1, 1, 2}, new int[]{15, 1, 1, 2}, new int[]{25}, new int[]{15, 1, 1, 2}, new int[]{15, 1, 1, 2}, new int[]{9, 14}, new int[]{8, 3, 1, 1, 2}, new int[]{8, 3, 1, 1, 2}, new int[]{7, 1, 12}, new int[]{6, 3, 11}, new int[]{5, 3, 11}, new int[]{5, 1, 11}, new int[]{5, 1, 11}, new int[]{5, 4, 10}, new int[]{5, 3, 9}, new int[]{5, 2, 8}, new int[]{5, 1, 7}, new int[]{6, 3, 6}, new int[]{7, 6, 4}, new int[]{1, 2}, new int[]{4, 12, 5}, new int[]{4, 12, 5}, new int[]{4, 12, 5}, new int[]{4, 12, 5}};
			break;
		case 115:
			puzzle.name = R.string.cw115;
			puzzle.t = new int[][]{new int[]{1, 9}, new int[]{1, 12}, new int[]{4, 16}, new int[]{1, 26}, new int[]{1, 12, 11}, new int[]{9, 13}, new int[]{7, 12, 2}, new int[]{5, 16}, new int[]{1, 4, 11, 3}, new int[]{1, 5, 11, 2}, new int[]{1, 6, 11, 2}, new int[]{10, 10, 1}, new int[]{1, 6, 8, 1}, new int[]{3, 7}, new int[]{1, 5}, new int[]{8}, new int[]{8}, new int[]{7}, new int[]{3, 2}, new int[]{3, 2}};
			puzzle.l = new int[][]{new int[]{4}, new int[]{8}, new int[]{6, 3}, new int[]{6}, new int[]{5}, new int[]{6}, new int[]{8}, new int[]{10}, new int[]{11}, new int[]{12}, new int[]{12}, new int[]{8, 4}, new int[]{8, 4}, new int[]{8, 5}, new int[]{8, 5}, new int[]{8, 6}, new int[]{8, 7}, new int[]{7, 7}, new int[]{6, 9}, new int[]{5, 9}, new int[]{4, 11}, new int[]{17}, new int[]{1, 3, 5, 4}, new int[]{3, 4, 3}, new int[]{3, 3, 2}, new int[]{3, 2, 1}, new int[]{2, 1, 2}, new int[]{1, 1, 3}, new int[]{5, 3}, new int[]{1, 1}};
			break;
		case 116:
			puzzle.name = R.string.cw116;
			puzzle.t = new int[][]{new int[]{3, 3, 2}, new int[]{2, 5, 3}, new int[]{3, 5, 5, 2}, new int[]{4, 6, 9, 1}, new int[]{8, 4, 11, 1}, new int[]{10, 3, 12, 2}, new int[]{1, 8, 14}, new int[]{1, 24}, new int[]{1, 18, 3}, new int[]{1, 11, 3, 2, 1}, new int[]{10, 2, 2, 2, 1}, new int[]{1, 7, 5, 2, 2}, new int[]{2, 5, 6, 7}, new int[]{1, 3, 4, 2, 2}, new int[]{3, 2, 4, 2, 1}, new int[]{3, 1, 6, 2}, new int[]{1, 1, 1, 4, 7}, new int[]{1, 1, 3}, new int[]{3}, new int[]{2}};
			puzzle.l = new int[][]{new int[]{2, 2}, new int[]{3, 4, 1, 3}, new int[]{2, 3, 3, 3}, new int[]{1, 1, 5}, new int[]{1, 1, 5}, new int[]{1, 3, 2, 5}, new int[]{1, 3, 2, 6}, new int[]{1, 1, 6}, new int[]{2, 2, 7}, new int[]{3, 10}, new int[]{5, 9}, new int[]{7, 7}, new int[]{9, 6}, new int[]{5, 3, 5}, new int[]{2, 3, 5, 1}, new int[]{4, 4, 3}, new int[]{4, 4, 5}, new int[]{6, 5}, new int[]{6, 6}, new int[]{7, 4}, new int[]{9, 2}, new int[]{9}, new int[]{8, 1}, new int[]{8, 3}, new int[]{3, 11}, new int[]{1, 3, 7}, new int[]{6, 4}, new int[]{1, 3}, new int[]{1, 1}, new int[]{5}};
			break;
		case 117:
			puzzle.name = R.string.cw117;
			puzzle.t = new int[][]{new int[]{3, 6}, new int[]{4, 9}, new int[]{2, 2, 5, 4}, new int[]{1, 2, 4, 6}, new int[]{1, 3, 1, 1, 9}, new int[]{1, 2, 1, 10}, new int[]{1, 12, 3}, new int[]{1, 2, 17}, new int[]{1, 1, 19}, new int[]{1, 2, 16, 2}, new int[]{2, 2, 13, 5}, new int[]{3, 1, 13, 2, 1}, new int[]{3, 2, 3, 8, 1}, new int[]{4, 2, 3, 7}, new int[]{4, 6, 6, 1}, new int[]{3, 5, 4, 3}, new int[]{2, 4, 10}, new int[]{3, 2, 5}, new int[]{1, 1, 2}, new int[]{3}};
			puzzle.l = new int[][]{new int[]{1}, new int[]{3, 2, 1}, new int[]{2, 5}, new int[]{2, 2, 3}, new int[]{2, 4}, new int[]{2, 5}, new int[]{3, 7}, new int[]{5, 6}, new int[]{16}, new int[]{16}, new int[]{16}, new int[]{15}, new int[]{12, 2}, new int[]{11, 2}, new int[]{10, 2}, new int[]{9, 3}, new int[]{7, 2}, new int[]{6, 3}, new int[]{6, 3}, new int[]{7, 2}, new int[]{7, 3}, new int[]{5}, new int[]{4}, new int[]{5}, new int[]{7, 3}, new int[]{4, 6}, new int[]{3, 2, 4, 2}, new int[]{1, 8, 3}, new int[]{13, 5}, new int[]{5}};
			break;
		case 118:
			puzzle.name = R.string.cw118;
			puzzle.t = new int[][]{new int[]{1}, new int[]{1}, new int[]{1}, new int[]{3}, new int[]{5}, new int[]{5}, new int[]{5}, new int[]{5}, new int[]{1, 1}, new int[]{10, 6}, new int[]{18}, new int[]{10, 6}, new int[]{1, 7}, new int[]{1, 1}, new int[]{8}, new int[]{1, 8}, new int[]{1, 8}, new int[]{1, 8}, new int[]{1, 3, 6, 1}, new int[]{1, 1, 8, 1}, new int[]{1, 2, 10, 1}, new int[]{1, 16, 1}, new int[]{1, 18}, new int[]{14, 4}, new int[]{10, 2}};
			puzzle.l = new int[][]{new int[]{12}, new int[]{3, 4, 4, 4}, new int[]{11, 4, 5}, new int[]{10, 13}, new int[]{9, 4, 5}, new int[]{9, 4, 4}, new int[]{15}, new int[]{10, 1}, new int[]{6, 1}, new int[]{7, 5}, new int[]{5, 1, 3}, new int[]{5, 1, 3}, new int[]{4, 3}, new int[]{4, 3}, new int[]{4, 3}, new int[]{4, 3}, new int[]{5, 3}, new int[]{6, 3}, new int[]{1, 3}, new int[]{9}};
			break;
		case 119:
			puzzle.name = R.string.cw119;
			puzzle.t = new int[][]{new int[]{2}, new int[]{4, 1}, new int[]{4, 1}, new int[]{2, 2, 1}, new int[]{3, 2, 2}, new int[]{1, 5, 2, 2}, new int[]{1, 9, 1}, new int[]{1, 7, 2}, new int[]{1, 2, 10}, new int[]{1, 2, 10}, new int[]{1, 10}, new int[]{3, 9, 1}, new int[]{16, 2}, new int[]{19}, new int[]{18}, new int[]{17}, new int[]{17, 2}, new int[]{18}, new int[]{17}, new int[]{15}, new int[]{19}, new int[]{16}, new int[]{14}, new int[]{16}, new int[]{11, 3}, new int[]{12}, new int[]{9, 3}, new int[]{9, 2}, new int[]{2, 2, 3}, new int[]{1, 2, 2}};
			puzzle.l = new int[][]{new int[]{1, 1, 2}, new int[]{1, 1, 2, 2, 2}, new int[]{2, 2, 2, 2, 3}, new int[]{1, 2, 2, 6, 3}, new int[]{2, 16, 2}, new int[]{1, 2, 20}, new int[]{2, 22}, new int[]{2, 20}, new int[]{28}, new int[]{25}, new int[]{1, 22}, new int[]{24}, new int[]{19, 1}, new int[]{16, 2}, new int[]{18, 2, 1}, new int[]{17, 2, 1, 1}, new int[]{15, 1, 3}, new int[]{13, 2, 3}, new int[]{10, 4}, new int[]{15}};
			break;
		case 120:
			puzzle.name = R.string.cw120;
			puzzle.t = new int[][]{new int[]{1, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{3, 2, 3, 2}, new int[]{4, 2, 3, 3}, new int[]{5, 7, 3, 1}, new int[]{13, 4, 2}, new int[]{3, 4, 6, 3, 3}, new int[]{1, 2, 4, 6, 8}, new int[]{6, 5, 6, 9}, new int[]{7, 5, 6, 9}, new int[]{7, 6, 6, 5}, new int[]{1, 4, 6, 6, 3}, new int[]{6, 6, 8}, new int[]{8, 10, 2}, new int[]{18, 1}, new int[]{4, 4, 4, 3}, new int[]{4, 3, 3, 3}, new int[]{3, 2, 3, 2}, new int[]{2, 1, 2, 1}, new int[]{1, 1, 1}};
			puzzle.l = new int[][]{new int[]{1}, new int[]{2}, new int[]{3}, new int[]{5}, new int[]{7}, new int[]{9}, new int[]{3, 7}, new int[]{2, 3}, new int[]{3, 4}, new int[]{5, 4}, new int[]{7, 4}, new int[]{9, 3}, new int[]{5, 10}, new int[]{3, 3, 5, 3}, new int[]{4, 6}, new int[]{6, 7}, new int[]{8, 7}, new int[]{10, 7}, new int[]{3, 1, 5, 2, 3}, new int[]{3, 8}, new int[]{4, 9}, new int[]{6, 10}, new int[]{9, 4, 3}, new int[]{6, 2}, new int[]{14}, new int[]{16}, new int[]{7, 3, 6}, new int[]{5, 3, 5}, new int[]{3}, new int[]{5}};
			break;
		case 121:
			puzzle.name = R.string.cw121;
			puzzle.t = new int[][]{new int[]{2, 2, 2}, new int[]{4, 3}, new int[]{5, 2, 2}, new int[]{6, 2, 2}, new int[]{10, 3, 3}, new int[]{10, 3, 2}, new int[]{9, 8}, new int[]{6, 6, 1}, new int[]{3, 2, 5}, new int[]{2, 1, 9}, new int[]{3, 1, 5}, new int[]{2, 8}, new int[]{9}, new int[]{10}, new int[]{12}, new int[]{13}, new int[]{11}, new int[]{10}, new int[]{11}, new int[]{2, 12}, new int[]{1, 13}, new int[]{1, 12, 1}, new int[]{3, 2, 10}, new int[]{3, 2, 9}, new int[]{4, 1, 7}, new int[]{4, 1, 2, 5}, new int[]{3, 2, 1, 2, 3}, new int[]{4, 1, 5}, new int[]{3, 3}, new int[]{1, 1}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{2, 8, 2}, new int[]{19, 3}, new int[]{27}, new int[]{23, 3, 1}, new int[]{1, 21, 1, 1}, new int[]{2, 22}, new int[]{1, 14, 9}, new int[]{15, 2, 1, 3}, new int[]{2, 13, 2, 2}, new int[]{1, 6, 5, 3, 5}, new int[]{4, 3, 3, 7}, new int[]{1, 2, 2, 2, 9}, new int[]{2, 1, 1, 1, 10}, new int[]{2, 2, 1, 8}, new int[]{1, 2, 5}, new int[]{1, 2, 1, 4}, new int[]{7, 1, 3}, new int[]{9, 3}, new int[]{7, 2}};
			break;
		case 122:
			puzzle.name = R.string.cw122;
			puzzle.t = new int[][]{new int[]{3, 5}, new int[]{2, 1, 7, 2}, new int[]{1, 2, 8, 2}, new int[]{1, 2, 9, 2}, new int[]{1, 2, 9, 2}, new int[]{1, 2, 9, 2}, new int[]{1, 2, 9, 3}, new int[]{1, 2, 14}, new int[]{1, 3, 3, 4, 3}, new int[]{1, 6, 4, 2}, new int[]{1, 12, 2}, new int[]{1, 12, 2}, new int[]{2, 10, 2}, new int[]{2, 10, 1}, new int[]{2, 9}, new int[]{2, 8}, new int[]{2, 8}, new int[]{2, 7}, new int[]{2, 6}, new int[]{2, 5}, new int[]{2, 5}, new int[]{3, 3}, new int[]{3, 3}, new int[]{4, 2}, new int[]{4, 3, 1}, new int[]{5, 3, 2}, new int[]{5, 2, 2}, new int[]{5, 3}, new int[]{5, 2}, new int[]{5, 2}};
			puzzle.l = new int[][]{new int[]{3, 3}, new int[]{10}, new int[]{2, 3, 3}, new int[]{2, 1, 1}, new int[]{1}, new int[]{1}, new int[]{1, 2, 9}, new int[]{2, 2, 12}, new int[]{3, 14}, new int[]{1, 17}, new int[]{2, 8, 8}, new int[]{2, 9, 9}, new int[]{2, 21}, new int[]{26}, new int[]{16, 7}, new int[]{5, 15}, new int[]{7, 20}, new int[]{9, 10, 1}, new int[]{18, 2}, new int[]{30}};
			break;
		case 123:
			puzzle.name = R.string.cw123;
			puzzle.t = new int[][]{new int[]{4, 3}, new int[]{4, 5}, new int[]{3, 6}, new int[]{3, 6}, new int[]{2, 7}, new int[]{2, 7}, new int[]{2, 7}, new int[]{2, 7}, new int[]{2, 8}, new int[]{2, 9}, new int[]{2, 10}, new int[]{1, 11}, new int[]{1, 12}, new int[]{2, 12}, new int[]{10, 5}, new int[]{9, 4, 2}, new int[]{1, 1, 6, 2, 4}, new int[]{2, 1, 5, 3, 4}, new int[]{2, 2, 4, 2, 2}, new int[]{2, 3, 3, 2}, new int[]{2, 4, 2, 2}, new int[]{2, 5, 1, 2}, new int[]{2, 6, 2}, new int[]{2, 9}, new int[]{2, 7, 1}, new int[]{3, 6}, new int[]{3, 6}, new int[]{4, 5}, new int[]{4, 4}, new int[]{4, 2}};
			puzzle.l = new int[][]{new int[]{2}, new int[]{4}, new int[]{4}, new int[]{2}, new int[]{2}, new int[]{6}, new int[]{10}, new int[]{6, 6}, new int[]{4, 6}, new int[]{1, 6}, new int[]{7, 22}, new int[]{8, 21}, new int[]{8, 20}, new int[]{9, 18}, new int[]{9, 17}, new int[]{9, 15}, new int[]{3, 8, 12, 2}, new int[]{5, 3, 4}, new int[]{13, 3, 12}, new int[]{14, 3, 11}};
			break;
		case 124:
			puzzle.name = R.string.cw124;
			puzzle.t = new int[][]{new int[]{8, 1, 3}, new int[]{5, 2, 2, 5}, new int[]{7, 3, 2, 8}, new int[]{10, 5, 8}, new int[]{11, 8}, new int[]{14, 8}, new int[]{16, 9}, new int[]{26}, new int[]{29}, new int[]{16, 4, 7}, new int[]{14, 3, 7}, new int[]{13, 7, 5}, new int[]{1, 7, 2, 6, 5}, new int[]{1, 4, 2, 5, 3}, new int[]{1, 2, 4}, new int[]{2, 1, 3, 2}, new int[]{4, 3, 3, 3}, new int[]{3, 6, 2, 2}, new int[]{2, 1, 5}, new int[]{7, 2}};
			puzzle.l = new int[][]{new int[]{4, 4}, new int[]{6, 5}, new int[]{6, 6}, new int[]{6, 7}, new int[]{13}, new int[]{11}, new int[]{11}, new int[]{2, 7}, new int[]{2, 3, 4}, new int[]{2, 9, 2}, new int[]{10, 2}, new int[]{9, 2}, new int[]{2, 4, 2, 1}, new int[]{3, 2, 1}, new int[]{3, 4, 1}, new int[]{2, 1, 4, 2}, new int[]{5, 6, 1}, new int[]{1, 1, 1, 7, 2}, new int[]{5, 9, 2}, new int[]{1, 2, 11, 1}, new int[]{6, 9, 1}, new int[]{3, 10, 1}, new int[]{11, 1}, new int[]{14}, new int[]{14}, new int[]{14}, new int[]{2, 13}, new int[]{2, 12}, new int[]{3, 10}, new int[]{14}};
			break;
		case 125:
			puzzle.name = R.string.cw125;
			puzzle.t = new int[][]{new int[]{8}, new int[]{11}, new int[]{13}, new int[]{15}, new int[]{16}, new int[]{18}, new int[]{12, 3}, new int[]{10, 2}, new int[]{8, 2}, new int[]{7, 3, 2}, new int[]{6, 4, 2}, new int[]{5, 4, 2}, new int[]{5, 3, 2}, new int[]{4, 2}, new int[]{5, 4}, new int[]{9, 2}, new int[]{5, 1}, new int[]{2}, new int[]{5, 3}, new int[]{3, 6}, new int[]{1, 1}, new int[]{15, 1}, new int[]{20}, new int[]{15, 1}, new int[]{1, 1}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{1}, new int[]{1, 4}, new int[]{1, 8}, new int[]{1, 3, 5}, new int[]{3, 3, 2, 5}, new int[]{3, 2, 4, 6}, new int[]{3, 1, 2, 2, 6}, new int[]{3, 2, 1, 3, 7}, new int[]{3, 1, 2, 4, 7}, new int[]{3, 1, 1, 3, 8}, new int[]{3, 1, 2, 2, 8}, new int[]{3, 1, 2, 9}, new int[]{3, 2, 2, 10}, new int[]{3, 1, 3, 10}, new int[]{3, 1, 16}, new int[]{3, 1, 14}, new int[]{3, 2, 13}, new int[]{3, 1, 11}, new int[]{6, 8}};
			break;
		case 126:
			puzzle.name = R.string.cw126;
			puzzle.t = new int[][]{new int[]{9}, new int[]{2, 2, 7, 1}, new int[]{3, 5}, new int[]{1, 16}, new int[]{7, 3}, new int[]{6, 2}, new int[]{9, 3, 1}, new int[]{4, 2, 5, 1}, new int[]{1, 1, 15}, new int[]{15}, new int[]{3, 6, 4}, new int[]{12, 6}, new int[]{13}, new int[]{1, 2, 10}, new int[]{1, 1, 6, 3}, new int[]{1, 10}, new int[]{17}, new int[]{19}, new int[]{3, 3, 4}, new int[]{1, 1, 12}, new int[]{10, 1}, new int[]{16}, new int[]{7}, new int[]{2, 2, 2, 4}, new int[]{7}};
			puzzle.l = new int[][]{new int[]{7, 5, 11}, new int[]{4, 12, 4, 1}, new int[]{18, 5}, new int[]{10, 8, 4}, new int[]{1, 4, 7, 4, 4}, new int[]{19, 1, 2}, new int[]{18, 5}, new int[]{10, 3, 6}, new int[]{1, 3, 18}, new int[]{1, 19}, new int[]{6, 5, 4, 1}, new int[]{1, 6, 1, 2, 7, 1}, new int[]{1, 1, 2, 10}, new int[]{1, 2, 1, 6, 1}, new int[]{1, 1, 2, 6, 1, 1}, new int[]{1, 2, 1, 1, 1, 1}, new int[]{1, 2, 1, 1, 1, 1}, new int[]{1, 1, 1, 1}, new int[]{1, 1, 1, 1}, new int[]{1, 1, 1}};
			break;
		case 127:
			puzzle.name = R.string.cw127;
			puzzle.t = new int[][]{new int[]{1}, new int[]{3, 1}, new int[]{6}, new int[]{3, 2, 2}, new int[]{6, 6}, new int[]{1, 14}, new int[]{19}, new int[]{13, 2}, new int[]{1, 12, 1}, new int[]{16}, new int[]{12}, new int[]{10}, new int[]{10}, new int[]{9}, new int[]{10}, new int[]{10}, new int[]{10}, new int[]{1, 11}, new int[]{16}, new int[]{12}, new int[]{1, 12}, new int[]{15}, new int[]{10}, new int[]{7}, new int[]{7}};
			puzzle.l = new int[][]{new int[]{2, 4}, new int[]{7}, new int[]{3, 1}, new int[]{7}, new int[]{7, 11}, new int[]{19, 2}, new int[]{19}, new int[]{20}, new int[]{22}, new int[]{22}, new int[]{22}, new int[]{21}, new int[]{21}, new int[]{1, 18}, new int[]{1, 6, 7}, new int[]{4, 5}, new int[]{1, 1, 1, 1}, new int[]{1, 1, 1, 1}, new int[]{1, 1, 1, 1}, new int[]{2, 2, 2, 2}};
			break;
		case 128:
			puzzle.name = R.string.cw128;
			puzzle.t = new int[][]{new int[]{3, 4}, new int[]{5, 2}, new int[]{28}, new int[]{4, 2}, new int[]{5, 4}, new int[]{7, 8}, new int[]{8, 6}, new int[]{7, 4}, new int[]{4, 5, 1}, new int[]{8, 7, 1}, new int[]{14, 5, 1}, new int[]{7, 6, 4, 3}, new int[]{7, 6, 4, 7}, new int[]{5, 6, 2, 6, 2}, new int[]{4, 10, 9}, new int[]{5, 6, 2, 6, 2}, new int[]{7, 6, 4, 7}, new int[]{7, 6, 4, 3}, new int[]{14, 5, 1}, new int[]{8, 7, 1}};
			puzzle.l = new int[][]{new int[]{1}, new int[]{1, 1}, new int[]{3, 2, 1}, new int[]{5, 4, 1, 1}, new int[]{1, 1, 1, 8}, new int[]{5, 8}, new int[]{5, 4, 1, 1}, new int[]{7, 2, 1}, new int[]{12, 1, 1}, new int[]{7, 1, 1}, new int[]{2, 3, 5, 1}, new int[]{4, 7, 1}, new int[]{15, 1}, new int[]{15, 2}, new int[]{4, 1, 8, 3}, new int[]{1, 1, 1, 4, 3}, new int[]{11, 7}, new int[]{9, 6}, new int[]{9, 4}, new int[]{9, 3}, new int[]{9, 1}, new int[]{9, 1}, new int[]{2, 2, 1}, new int[]{11, 1}, new int[]{11, 1}, new int[]{11, 1}, new int[]{12, 1}, new int[]{5, 6, 1}, new int[]{4, 5}, new int[]{4, 5}};
			break;
		case 129:
			puzzle.name = R.string.cw129;
			puzzle.t = new int[][]{new int[]{14}, new int[]{4, 4, 7}, new int[]{5, 2, 7}, new int[]{6, 2, 3, 4}, new int[]{2, 3, 4, 3, 4}, new int[]{2, 13, 5}, new int[]{3, 14, 3, 2}, new int[]{4, 7, 8, 1}, new int[]{12, 4, 7, 1}, new int[]{2, 7, 6, 7, 2}, new int[]{1, 6, 6, 11}, new int[]{1, 7, 4, 2, 5}, new int[]{2, 9, 2, 3}, new int[]{19}, new int[]{4, 12}, new int[]{3, 3, 7}, new int[]{2, 2, 7}, new int[]{2, 3, 7}, new int[]{7, 7}, new int[]{12}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{3, 2}, new int[]{3, 2}, new int[]{3, 3}, new int[]{4, 4}, new int[]{10}, new int[]{5, 3}, new int[]{4, 2}, new int[]{4, 2}, new int[]{2, 5, 4}, new int[]{4, 12}, new int[]{8, 9}, new int[]{8, 2, 4, 2}, new int[]{7, 4, 2, 1}, new int[]{7, 4, 2, 1}, new int[]{7, 4, 3, 2}, new int[]{2, 3, 4, 7}, new int[]{1, 3, 2, 8}, new int[]{1, 4, 5, 2}, new int[]{2, 11, 1}, new int[]{15, 1}, new int[]{16, 2}, new int[]{3, 15}, new int[]{2, 7, 4}, new int[]{1, 6, 3}, new int[]{2, 3, 2, 2}, new int[]{5, 2, 3}, new int[]{4, 6}, new int[]{4, 5}, new int[]{8}};
			break;
		case 130:
			puzzle.name = R.string.cw130;
			puzzle.t = new int[][]{new int[]{13}, new int[]{6, 5}, new int[]{5, 10, 5, 3}, new int[]{4, 15, 6}, new int[]{3, 14, 5}, new int[]{3, 13, 4}, new int[]{2, 12, 2, 2}, new int[]{2, 8, 2, 4, 1}, new int[]{2, 6, 2, 2, 1, 2}, new int[]{2, 4, 1, 1, 2, 1}, new int[]{2, 3, 1, 1, 1}, new int[]{3, 1, 1, 1, 2, 1}, new int[]{8, 2, 2, 1, 2}, new int[]{10, 3, 4, 1}, new int[]{10, 4, 2, 2}, new int[]{9, 6, 4}, new int[]{8, 9, 5}, new int[]{7, 13, 6}, new int[]{6, 10, 5, 3}, new int[]{5, 10}};
			puzzle.l = new int[][]{new int[]{3, 5, 3}, new int[]{7, 7}, new int[]{5, 5}, new int[]{4, 4}, new int[]{2, 2}, new int[]{2, 2}, new int[]{1, 1}, new int[]{1, 1}, new int[]{1, 1}, new int[]{2, 2, 2, 2}, new int[]{1, 2, 1, 1, 2, 1}, new int[]{1, 4, 4, 2}, new int[]{2, 2, 2, 2}, new int[]{3, 4}, new int[]{5, 5}, new int[]{7, 3, 7}, new int[]{8, 8}, new int[]{12, 7}, new int[]{6, 7}, new int[]{5, 8}, new int[]{4, 2, 6, 1}, new int[]{3, 3, 7, 1}, new int[]{2, 5, 7, 1}, new int[]{1, 7, 7, 1}, new int[]{7, 7, 2}, new int[]{8, 6, 3}, new int[]{8, 4, 4}, new int[]{9, 6}, new int[]{20}, new int[]{20}};
			break;
		case 131:
			puzzle.name = R.string.cw131;
			puzzle.t = new int[][]{new int[]{8}, new int[]{10}, new int[]{3, 2, 3}, new int[]{3, 2, 4}, new int[]{2, 2, 2, 4}, new int[]{3, 1, 2, 2, 3}, new int[]{7, 1, 5, 5}, new int[]{6, 1, 1, 13}, new int[]{4, 3, 2, 13}, new int[]{4, 3, 3, 13}, new int[]{4, 3, 2, 13}, new int[]{4, 3, 13}, new int[]{4, 5, 14}, new int[]{4, 3, 1, 13}, new int[]{4, 3, 1, 11, 2}, new int[]{4, 3, 2, 10, 2}, new int[]{6, 1, 8, 2}, new int[]{7, 6, 3}, new int[]{3, 2, 2, 4}, new int[]{2, 6}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{8}, new int[]{10}, new int[]{2, 8}, new int[]{2, 9}, new int[]{2, 10}, new int[]{2, 10}, new int[]{2, 10}, new int[]{2, 10}, new int[]{1, 12}, new int[]{1, 12}, new int[]{1, 14}, new int[]{17}, new int[]{7, 6}, new int[]{4, 4}, new int[]{4}, new int[]{2}, new int[]{3, 2}, new int[]{1, 7, 2}, new int[]{4, 1, 6}, new int[]{1, 4}, new int[]{8, 2}, new int[]{1, 10, 1, 3}, new int[]{2, 8, 2, 3}, new int[]{2, 2, 3}, new int[]{15}, new int[]{12}, new int[]{14}, new int[]{16}, new int[]{4, 4}};
			break;
		case 132:
			puzzle.name = R.string.cw132;
			puzzle.t = new int[][]{new int[]{6}, new int[]{2, 21}, new int[]{4, 24}, new int[]{5, 9, 11}, new int[]{4, 4, 15}, new int[]{5, 4, 4, 1, 5}, new int[]{11, 6, 4}, new int[]{14, 15}, new int[]{13, 7, 1, 4}, new int[]{12, 9, 1}, new int[]{12, 13}, new int[]{13, 8}, new int[]{13, 7}, new int[]{12, 7}, new int[]{11, 2, 3}, new int[]{10, 3, 1, 3}, new int[]{9, 4, 2}, new int[]{4, 4, 2}, new int[]{4, 3, 5}, new int[]{4, 3, 3}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{2, 7}, new int[]{2, 7}, new int[]{2, 9}, new int[]{2, 1, 2, 5}, new int[]{3, 1, 1, 5}, new int[]{1, 2, 1, 1, 5}, new int[]{1, 3, 1, 2, 6}, new int[]{1, 7, 2, 5}, new int[]{1, 15}, new int[]{1, 14}, new int[]{2, 1, 10, 2}, new int[]{2, 10, 2}, new int[]{12, 1, 2}, new int[]{4, 6, 2, 2}, new int[]{2, 4, 2, 3}, new int[]{2, 3, 3}, new int[]{2, 4, 3}, new int[]{8, 4}, new int[]{9, 4}, new int[]{10, 4}, new int[]{11, 4}, new int[]{13, 3}, new int[]{14, 3}, new int[]{16, 1}, new int[]{17}, new int[]{2, 10, 4}, new int[]{1, 10, 3}, new int[]{10, 3}, new int[]{10, 3}};
			break;
		case 133:
			puzzle.name = R.string.cw133;
			puzzle.t = new int[][]{new int[]{1, 1}, new int[]{20}, new int[]{3, 6, 2}, new int[]{2, 6, 2}, new int[]{3, 6, 3}, new int[]{3, 10}, new int[]{2, 10}, new int[]{14}, new int[]{14}, new int[]{2, 1, 2, 2}, new int[]{3, 2, 1}, new int[]{3, 1, 1, 1}, new int[]{2, 3, 1, 1}, new int[]{2, 2, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{14}, new int[]{14}, new int[]{14}, new int[]{13}, new int[]{6, 6}, new int[]{6, 5}, new int[]{3, 1, 5}, new int[]{3, 2, 1, 2}, new int[]{3, 2, 3, 2}, new int[]{1, 1}};
			puzzle.l = new int[][]{new int[]{3, 5}, new int[]{9, 9}, new int[]{21, 1}, new int[]{8, 5, 3}, new int[]{9, 8}, new int[]{1, 5, 1, 1, 8}, new int[]{2, 4, 8}, new int[]{6, 1, 8}, new int[]{9, 9}, new int[]{2, 7, 1, 7, 1}, new int[]{1, 11, 3, 2}, new int[]{8, 2, 3, 5}, new int[]{10, 2, 9}, new int[]{3, 4, 10, 1}, new int[]{1, 11, 1}, new int[]{1}, new int[]{1}, new int[]{1}, new int[]{1}, new int[]{1}};
			break;
		case 134:
			puzzle.name = R.string.cw134;
			puzzle.t = new int[][]{new int[]{1, 4}, new int[]{1, 4, 4}, new int[]{1, 1, 2, 4, 1}, new int[]{1, 1, 12}, new int[]{2, 12}, new int[]{14}, new int[]{13}, new int[]{21}, new int[]{9, 3}, new int[]{9, 5}, new int[]{10, 6}, new int[]{8, 8}, new int[]{6, 1, 10}, new int[]{5, 1, 4, 6}, new int[]{3, 1, 1, 6}, new int[]{7}, new int[]{7}, new int[]{3, 3}, new int[]{3}, new int[]{3}};
			puzzle.l = new int[][]{new int[]{3}, new int[]{2, 2}, new int[]{6}, new int[]{5, 6}, new int[]{14, 1}, new int[]{15}, new int[]{15}, new int[]{10, 6}, new int[]{10, 8}, new int[]{2, 3, 2, 7, 1}, new int[]{1, 3, 11, 1}, new int[]{2, 2, 8, 1}, new int[]{1, 3, 7, 1}, new int[]{1, 6, 1}, new int[]{8}, new int[]{15}, new int[]{6}, new int[]{4, 1}, new int[]{3, 1}, new int[]{3, 1}, new int[]{3, 1}, new int[]{3, 1}, new int[]{3, 1}, new int[]{2, 1}, new int[]{2, 1}};
			break;
		case 135:
			puzzle.name = R.string.cw135;
			puzzle.t = new int[][]{new int[]{4, 3}, new int[]{9, 5}, new int[]{3, 14, 3}, new int[]{6, 16, 2}, new int[]{9, 12, 2, 1}, new int[]{7, 11, 3, 1}, new int[]{3, 2, 1, 7, 4}, new int[]{5, 1, 4, 7, 4}, new int[]{5, 8, 5, 2, 1}, new int[]{6, 8, 2, 2, 2}, new int[]{6, 10, 2, 3}, new int[]{7, 10, 2, 3}, new int[]{7, 9, 2, 3}, new int[]{7, 7, 1, 2}, new int[]{7, 4, 3}, new int[]{7, 2, 1}, new int[]{6, 2, 2}, new int[]{6, 5}, new int[]{5, 3}, new int[]{4}};
			puzzle.l = new int[][]{new int[]{3, 3}, new int[]{6, 6}, new int[]{3, 2, 3}, new int[]{2, 2, 5, 2}, new int[]{2, 2, 7, 2}, new int[]{2, 1, 4, 2, 2}, new int[]{2, 4, 2, 3}, new int[]{3, 8}, new int[]{7, 9}, new int[]{6, 8}, new int[]{5, 8}, new int[]{6, 7}, new int[]{5, 8}, new int[]{6, 7}, new int[]{6, 6}, new int[]{6, 6}, new int[]{6, 5}, new int[]{1, 5, 4}, new int[]{3, 5, 1}, new int[]{5, 1, 3}, new int[]{8, 6}, new int[]{8, 3}, new int[]{10, 2}, new int[]{11, 2}, new int[]{14}, new int[]{13}, new int[]{9, 2}, new int[]{5, 3}, new int[]{2}, new int[]{2}};
			break;
		case 136:
			puzzle.name = R.string.cw136;
			puzzle.t = new int[][]{new int[]{2, 1}, new int[]{3, 4}, new int[]{4, 6}, new int[]{3, 9}, new int[]{4, 6, 2}, new int[]{4, 7, 3}, new int[]{4, 9, 2}, new int[]{4, 12, 2}, new int[]{7, 14, 2}, new int[]{4, 17, 1}, new int[]{4, 19}, new int[]{4, 16}, new int[]{9, 12}, new int[]{10, 2, 9}, new int[]{3, 2, 2, 5}, new int[]{11, 2}, new int[]{13, 2}, new int[]{2, 9, 3}, new int[]{2, 12}, new int[]{2, 6, 3}};
			puzzle.l = new int[][]{new int[]{2}, new int[]{4}, new int[]{5}, new int[]{7}, new int[]{5, 2}, new int[]{4, 2}, new int[]{5, 2}, new int[]{6, 1}, new int[]{7, 2}, new int[]{3, 6, 2}, new int[]{3, 7, 1}, new int[]{3, 8, 2}, new int[]{1, 14}, new int[]{6, 11}, new int[]{4, 11}, new int[]{3, 12}, new int[]{3, 11}, new int[]{4, 8}, new int[]{4, 6}, new int[]{4, 4}, new int[]{6, 3}, new int[]{6, 1}, new int[]{2, 2, 2}, new int[]{2, 2, 1, 3}, new int[]{2, 2, 1, 6}, new int[]{2, 2, 9}, new int[]{2, 12}, new int[]{13}, new int[]{14}, new int[]{10}};
			break;
		case 137:
			puzzle.name = R.string.cw137;
			puzzle.t = new int[][]{new int[]{1, 1}, new int[]{1, 2}, new int[]{1, 4}, new int[]{1, 5}, new int[]{2, 5}, new int[]{1, 7}, new int[]{1, 4, 3}, new int[]{1, 4, 4}, new int[]{1, 5, 5}, new int[]{2, 4, 2, 2}, new int[]{1, 4, 2, 3}, new int[]{1, 4, 2, 2}, new int[]{1, 3, 3, 2}, new int[]{1, 3, 3, 3}, new int[]{1, 3, 3, 2}, new int[]{1, 6, 2}, new int[]{5, 2, 2}, new int[]{1, 4, 2, 4}, new int[]{1, 4, 1, 1, 2, 4}, new int[]{1, 4, 2, 7}, new int[]{1, 3, 3, 8}, new int[]{1, 11, 5}, new int[]{1, 6, 9}, new int[]{1, 3, 6}, new int[]{1, 3, 9}, new int[]{2, 3, 8}, new int[]{1, 7}, new int[]{1, 5}, new int[]{1, 3}, new int[]{1, 3}};
			puzzle.l = new int[][]{new int[]{2}, new int[]{4}, new int[]{4}, new int[]{4}, new int[]{3}, new int[]{5}, new int[]{6}, new int[]{6}, new int[]{5}, new int[]{4, 1, 6}, new int[]{4, 2, 8}, new int[]{5, 2, 6}, new int[]{2, 2, 4}, new int[]{2, 2, 3}, new int[]{2, 2, 9}, new int[]{3, 2, 12}, new int[]{2, 3, 4, 4}, new int[]{2, 2, 3, 9}, new int[]{2, 2, 5, 11}, new int[]{28}, new int[]{25}, new int[]{22}, new int[]{5}, new int[]{9, 6}, new int[]{5, 7}};
			break;
		case 138:
			puzzle.name = R.string.cw138;
			puzzle.t = new int[][]{new int[]{5, 5}, new int[]{8, 4, 3}, new int[]{10, 4, 3}, new int[]{2, 11, 3}, new int[]{1, 7, 2}, new int[]{1, 10, 2}, new int[]{12, 1, 1}, new int[]{11, 2, 6, 2}, new int[]{10, 7, 3, 1}, new int[]{9, 7, 1, 3, 1}, new int[]{8, 5, 1, 1, 4}, new int[]{7, 6, 1, 1, 5}, new int[]{7, 6, 1, 1, 4}, new int[]{8, 8, 1, 3}, new int[]{9, 8, 3}, new int[]{10, 3, 6}, new int[]{11, 2}, new int[]{1, 9, 1}, new int[]{2, 8}, new int[]{12}};
			puzzle.l = new int[][]{new int[]{3}, new int[]{3}, new int[]{3}, new int[]{1, 3}, new int[]{3, 3}, new int[]{5, 3}, new int[]{7, 2}, new int[]{7, 1}, new int[]{2, 2, 1}, new int[]{1, 1, 2}, new int[]{1, 2, 2, 1, 1}, new int[]{1, 1, 1}, new int[]{2, 1, 2, 2}, new int[]{3, 3, 1}, new int[]{7, 1}, new int[]{2, 2, 2}, new int[]{12, 1}, new int[]{1, 10, 1, 1}, new int[]{3, 8, 4}, new int[]{4, 6, 5}, new int[]{5, 4, 7}, new int[]{6, 2, 8}, new int[]{7, 10}, new int[]{19}, new int[]{20}, new int[]{1, 13, 4}, new int[]{1, 13, 3}, new int[]{1, 11, 3}, new int[]{2, 11, 4}, new int[]{19}};
			break;
		case 139:
			puzzle.name = R.string.cw139;
			puzzle.t = new int[][]{new int[]{3}, new int[]{1}, new int[]{2, 5}, new int[]{2, 5, 2, 1}, new int[]{2, 7, 1, 1}, new int[]{1, 9, 5, 1}, new int[]{10, 7, 3, 1}, new int[]{18, 10}, new int[]{7, 5, 2, 5, 6}, new int[]{29}, new int[]{29}, new int[]{18, 10}, new int[]{10, 7, 3, 1}, new int[]{1, 9, 5}, new int[]{2, 7, 1}, new int[]{2, 5, 2}, new int[]{2, 1, 8}, new int[]{14}, new int[]{9, 1}, new int[]{3}};
			puzzle.l = new int[][]{new int[]{5}, new int[]{1, 5}, new int[]{1, 5}, new int[]{1, 5}, new int[]{1, 7}, new int[]{1, 5}, new int[]{1, 4, 2}, new int[]{1, 10}, new int[]{2, 7}, new int[]{1, 5}, new int[]{1, 3}, new int[]{1, 7}, new int[]{1, 5, 3}, new int[]{1, 13}, new int[]{3, 9, 2}, new int[]{3, 5, 3, 3}, new int[]{1, 1, 9, 1, 1}, new int[]{1, 1, 7, 1, 1}, new int[]{1, 5, 1}, new int[]{1, 9}, new int[]{1, 11}, new int[]{2, 7, 5}, new int[]{1, 13}, new int[]{1, 13}, new int[]{1, 13}, new int[]{1, 13}, new int[]{1, 11}, new int[]{1, 9}, new int[]{1, 3, 7, 3}, new int[]{1, 4, 4}};
			break;
		case 140:
			puzzle.name = R.string.cw140;
			puzzle.t = new int[][]{new int[]{7}, new int[]{12}, new int[]{5, 9}, new int[]{6, 10, 5}, new int[]{7, 9, 6}, new int[]{6, 8, 7}, new int[]{5, 8, 9}, new int[]{4, 8, 3, 5}, new int[]{3, 8, 4, 5}, new int[]{3, 7, 5, 5}, new int[]{7, 6, 4}, new int[]{6, 7, 4}, new int[]{5, 3, 4, 3}, new int[]{6, 5, 3, 2}, new int[]{5, 6, 2, 2}, new int[]{4, 8, 1, 1}, new int[]{5, 10, 1}, new int[]{4, 1, 5}, new int[]{4, 11, 2, 1}, new int[]{3, 10, 1, 1}, new int[]{3, 10, 4}, new int[]{3, 8}, new int[]{2, 6}, new int[]{2, 4}, new int[]{1, 2}};
			puzzle.l = new int[][]{new int[]{4, 1}, new int[]{7, 1}, new int[]{9, 2}, new int[]{4, 10, 2}, new int[]{1, 1, 12, 2}, new int[]{1, 2, 12, 3}, new int[]{5, 2, 4}, new int[]{1, 10, 4}, new int[]{1, 1, 9, 5}, new int[]{2, 2, 7, 4}, new int[]{3, 3, 5, 5}, new int[]{3, 4, 3, 6}, new int[]{4, 7, 6}, new int[]{4, 6, 7}, new int[]{5, 5, 7}, new int[]{5, 4, 8}, new int[]{6, 2, 8}, new int[]{8, 9}, new int[]{7, 9, 1}, new int[]{5, 10, 3}, new int[]{11, 5}, new int[]{15, 6}, new int[]{11, 8}, new int[]{6, 8}, new int[]{8}};
			break;
		case 141:
			puzzle.name = R.string.cw141;
			puzzle.t = new int[][]{new int[]{2}, new int[]{3, 4}, new int[]{6, 3, 1, 1}, new int[]{9, 12}, new int[]{12, 3, 1, 1}, new int[]{15, 4}, new int[]{17, 2}, new int[]{20}, new int[]{22}, new int[]{1, 21}, new int[]{1, 18}, new int[]{1, 15, 1}, new int[]{3, 13, 3}, new int[]{3, 10, 2, 3}, new int[]{3, 8, 4, 2}, new int[]{3, 5, 2, 5}, new int[]{3, 2, 5, 2}, new int[]{3, 2, 6}, new int[]{3, 1, 2, 3}, new int[]{4, 2, 1}};
			puzzle.l = new int[][]{new int[]{1}, new int[]{3}, new int[]{2, 1}, new int[]{5, 2, 1}, new int[]{5, 1, 2, 1, 2}, new int[]{2, 4, 1, 1, 2}, new int[]{5, 1, 3, 1}, new int[]{1, 2, 4, 1, 3}, new int[]{1, 5, 3, 1}, new int[]{1, 2, 5, 3}, new int[]{1, 1, 8, 3}, new int[]{1, 9, 3}, new int[]{14}, new int[]{1, 11}, new int[]{1, 11}, new int[]{2, 11}, new int[]{1, 11}, new int[]{2, 11}, new int[]{1, 11}, new int[]{2, 11}, new int[]{1, 11}, new int[]{2, 11}, new int[]{1, 11}, new int[]{2, 11}, new int[]{1, 10}, new int[]{2, 9}, new int[]{1, 7}, new int[]{2, 6}, new int[]{1, 4}, new int[]{6}};
			break;
		case 142:
			puzzle.name = R.string.cw142;
			puzzle.t = new int[][]{new int[]{3}, new int[]{3, 5}, new int[]{4, 5, 1}, new int[]{2, 1, 4, 2}, new int[]{2, 7, 2, 5}, new int[]{2, 1, 2, 7}, new int[]{2, 9, 9}, new int[]{2, 10, 5, 1}, new int[]{2, 2, 4, 5, 2}, new int[]{2, 12, 10}, new int[]{2, 27}, new int[]{2, 2, 19}, new int[]{2, 25}, new int[]{2, 24}, new int[]{2, 1, 15, 2}, new int[]{2, 20, 2}, new int[]{2, 1, 10, 2}, new int[]{4, 7, 2}, new int[]{3, 2, 3}, new int[]{6}};
			puzzle.l = new int[][]{new int[]{1}, new int[]{2}, new int[]{3}, new int[]{6}, new int[]{8}, new int[]{2, 8}, new int[]{2, 6, 1}, new int[]{2, 7, 2}, new int[]{1, 13}, new int[]{2, 13}, new int[]{1, 16}, new int[]{1, 15, 1}, new int[]{1, 14, 3}, new int[]{1, 8, 2, 4}, new int[]{10, 5}, new int[]{10, 4}, new int[]{10, 2}, new int[]{10}, new int[]{10}, new int[]{11}, new int[]{4, 2, 4}, new int[]{1, 2, 2, 2, 1}, new int[]{1, 2, 2, 2, 1}, new int[]{1, 2, 2, 2, 1}, new int[]{1, 2, 2, 2, 1}, new int[]{1, 8, 1}, new int[]{16}, new int[]{2, 2}, new int[]{18}, new int[]{18}};
			break;
		case 143:
			puzzle.name = R.string.cw143;
			puzzle.t = new int[][]{new int[]{1}, new int[]{1}, new int[]{4, 2}, new int[]{2, 2, 2}, new int[]{2, 2, 3}, new int[]{2, 6, 2}, new int[]{2, 9, 2}, new int[]{18}, new int[]{12, 3}, new int[]{10, 3}, new int[]{8, 4}, new int[]{6, 4}, new int[]{4, 1, 5}, new int[]{1, 5}, new int[]{1, 2, 5}, new int[]{1, 1, 3, 5}, new int[]{1, 1, 3, 6}, new int[]{1, 1, 10}, new int[]{2, 3, 10}, new int[]{2, 3, 10}, new int[]{3, 3, 10}, new int[]{8, 9}, new int[]{8, 9}, new int[]{9, 9}, new int[]{20}};
			puzzle.l = new int[][]{new int[]{9}, new int[]{13, 5}, new int[]{23}, new int[]{21}, new int[]{18}, new int[]{15, 1}, new int[]{8, 1}, new int[]{10, 1}, new int[]{13, 3}, new int[]{1, 7, 3}, new int[]{1, 5}, new int[]{2, 7}, new int[]{4, 9}, new int[]{7, 8, 2}, new int[]{11, 8, 1}, new int[]{7, 8, 1}, new int[]{4, 7, 2}, new int[]{5, 5, 2}, new int[]{7, 7}, new int[]{10, 5}};
			break;
		case 144:
			puzzle.name = R.string.cw144;
			puzzle.t = new int[][]{new int[]{3, 1, 6}, new int[]{2, 2, 6}, new int[]{1, 4, 6}, new int[]{3, 11}, new int[]{11, 3}, new int[]{1, 6, 4, 1}, new int[]{8, 2, 1}, new int[]{6, 1, 1}, new int[]{4, 3, 1}, new int[]{2, 3, 6}, new int[]{2, 3, 6}, new int[]{2, 8}, new int[]{2, 6}, new int[]{2, 4}, new int[]{2, 2, 2}, new int[]{3, 5}, new int[]{5}, new int[]{8, 1, 3}, new int[]{16}, new int[]{16}, new int[]{16}, new int[]{8, 1, 3}, new int[]{5}, new int[]{3}, new int[]{2}};
			puzzle.l = new int[][]{new int[]{3}, new int[]{5}, new int[]{5, 15}, new int[]{5, 7, 5}, new int[]{3, 1, 5, 5}, new int[]{5, 1, 6, 4}, new int[]{3, 1, 5, 4}, new int[]{3, 1, 13}, new int[]{5, 1, 1, 4}, new int[]{5, 1, 2, 4}, new int[]{5, 1, 1, 4}, new int[]{7, 1, 2, 4}, new int[]{9, 1, 10}, new int[]{11, 1, 6}, new int[]{11, 1, 5}, new int[]{7, 1, 6}, new int[]{1, 5}, new int[]{1, 8}, new int[]{1, 1, 2}, new int[]{1, 2, 1}};
			break;
		case 145:
			puzzle.name = R.string.cw145;
			puzzle.t = new int[][]{new int[]{3, 5}, new int[]{4, 3}, new int[]{5, 7}, new int[]{3, 1, 9}, new int[]{3, 13}, new int[]{3, 3, 4, 3}, new int[]{3, 8, 4}, new int[]{3, 8, 4}, new int[]{3, 9, 3}, new int[]{3, 14}, new int[]{3, 1, 8}, new int[]{3, 1, 7}, new int[]{3, 1, 6}, new int[]{3, 1, 5}, new int[]{3, 1, 5}, new int[]{3, 1, 5}, new int[]{3, 1, 6}, new int[]{3, 1, 6}, new int[]{3, 1, 8}, new int[]{3, 1, 9}, new int[]{3, 1, 6, 4}, new int[]{3, 1, 8}, new int[]{5, 1}, new int[]{4, 2}, new int[]{3}};
			puzzle.l = new int[][]{new int[]{2}, new int[]{2, 1}, new int[]{1, 7, 1}, new int[]{2, 11}, new int[]{14, 4, 1}, new int[]{13, 5}, new int[]{3, 11, 5}, new int[]{1, 1, 12, 6}, new int[]{20, 1}, new int[]{6, 9}, new int[]{4, 6}, new int[]{4, 4, 1}, new int[]{1, 4, 1}, new int[]{1, 6}, new int[]{6}, new int[]{21}, new int[]{2, 2}, new int[]{25}, new int[]{25}, new int[]{25}};
			break;
		// This is the largest case: t has 40 entries and l has 60. Single values reach 37 (for
		// example {37, 3} and {37}), and inner arrays reach six values, such as {4, 6, 13, 3, 2,
		// 2}. Any fixed-size buffer built from these arrays must cover at least 60 entries.
		case 146:
			puzzle.name = R.string.cw146;
			puzzle.t = new int[][]{new int[]{2, 4}, new int[]{6, 4}, new int[]{15, 5}, new int[]{4, 8, 4}, new int[]{3, 5, 4}, new int[]{16}, new int[]{15}, new int[]{16}, new int[]{15}, new int[]{15}, new int[]{16}, new int[]{2, 15}, new int[]{24}, new int[]{25}, new int[]{4, 21}, new int[]{5, 19}, new int[]{4, 17, 2}, new int[]{5, 15, 6}, new int[]{4, 13, 5}, new int[]{4, 14, 7}, new int[]{15, 4}, new int[]{15, 3}, new int[]{15, 3}, new int[]{17, 7}, new int[]{18, 4}, new int[]{23, 6}, new int[]{25, 6, 2}, new int[]{34, 3}, new int[]{36, 3}, new int[]{37, 3}, new int[]{7, 29, 8}, new int[]{9, 25, 3, 11}, new int[]{6, 3, 24, 6, 4}, new int[]{5, 4, 33}, new int[]{5, 5, 17, 6, 5}, new int[]{4, 4, 15, 5, 5}, new int[]{4, 6, 13, 3, 2, 2}, new int[]{2, 9, 2, 1}, new int[]{6}, new int[]{4}};
			puzzle.l = new int[][]{new int[]{2, 1, 1, 1}, new int[]{3, 2, 1, 1}, new int[]{3, 2, 3}, new int[]{6, 4}, new int[]{4, 1, 5}, new int[]{3, 1, 4}, new int[]{2, 1, 4}, new int[]{1, 1, 2, 5}, new int[]{4, 2, 4}, new int[]{5, 4}, new int[]{7, 4}, new int[]{5, 4}, new int[]{11}, new int[]{9}, new int[]{9}, new int[]{2, 5}, new int[]{3, 5}, new int[]{9}, new int[]{11}, new int[]{12}, new int[]{13}, new int[]{9}, new int[]{10}, new int[]{12}, new int[]{13}, new int[]{18, 4}, new int[]{27, 1}, new int[]{30, 3}, new int[]{37}, new int[]{37}, new int[]{36}, new int[]{35}, new int[]{32}, new int[]{32}, new int[]{34}, new int[]{35}, new int[]{35}, new int[]{35}, new int[]{3, 30}, new int[]{3, 14, 13}, new int[]{2, 10, 13}, new int[]{2, 5, 5, 8}, new int[]{3, 5, 5, 6}, new int[]{3, 3, 4, 4}, new int[]{3, 4, 3, 3}, new int[]{3, 3, 4, 3}, new int[]{7, 3, 2}, new int[]{6, 3, 2}, new int[]{5, 3, 2}, new int[]{2, 3, 2}, new int[]{3, 3, 2}, new int[]{2, 3, 2}, new int[]{3, 3, 3}, new int[]{4, 4, 3}, new int[]{4, 3, 3}, new int[]{4, 3, 3}, new int[]{4, 2, 3}, new int[]{3, 1, 2}, new int[]{3}, new int[]{2}};
			break;
		// Entry 15 of l is {0}. This is the only zero in this case, and it lies between {3} and
		// {3}.
		case 147:
			puzzle.name = R.string.cw147;
			puzzle.t = new int[][]{new int[]{4}, new int[]{6}, new int[]{7}, new int[]{8}, new int[]{3, 3}, new int[]{3, 2}, new int[]{5, 2, 2}, new int[]{5, 3, 2}, new int[]{5, 4, 2}, new int[]{3, 4, 2}, new int[]{4, 3}, new int[]{11}, new int[]{10}, new int[]{8}, new int[]{5}};
			puzzle.l = new int[][]{new int[]{10}, new int[]{12}, new int[]{4, 4}, new int[]{4, 4}, new int[]{4, 5}, new int[]{4, 5}, new int[]{4, 5}, new int[]{4, 3}, new int[]{4}, new int[]{4}, new int[]{4}, new int[]{4}, new int[]{4}, new int[]{3}, new int[]{0}, new int[]{3}, new int[]{5}, new int[]{5}, new int[]{5}, new int[]{3}};
			break;
		case 148:
			puzzle.name = R.string.cw148;
			puzzle.t = new int[][]{new int[]{5}, new int[]{1}, new int[]{10}, new int[]{11}, new int[]{3, 3, 3}, new int[]{2, 3, 3}, new int[]{2, 3, 3}, new int[]{2, 8}, new int[]{2, 8}, new int[]{2, 3, 3}, new int[]{2, 3, 3}, new int[]{2, 3, 3}, new int[]{11}, new int[]{1}, new int[]{2}};
			puzzle.l = new int[][]{new int[]{1}, new int[]{1, 1, 1}, new int[]{2, 3, 1}, new int[]{11, 1}, new int[]{11, 1}, new int[]{2, 6, 3}, new int[]{1, 1, 2, 2}, new int[]{1, 2, 2, 3}, new int[]{11}, new int[]{11}, new int[]{1, 6, 2}, new int[]{2, 2}, new int[]{2, 3}, new int[]{7}, new int[]{4}};
			break;
		// t and l both begin and end with {0}, so the first and last entries of each array list no
		// nonzero value.
		case 149:
			// Only 149 and 150 set source. Every other case leaves puzzle.source as it was before
			// the call.
			puzzle.source = Crossword.Sources.NONOGRAMS_RU;
			puzzle.name = R.string.cw149;
			puzzle.t = new int[][]{new int[]{2}, new int[]{2}, new int[]{4}, new int[]{2, 3}, new int[]{1, 5}, new int[]{10}, new int[]{3}, new int[]{4}, new int[]{2}, new int[]{2}};
			puzzle.l = new int[][]{new int[]{2}, new int[]{6}, new int[]{8}, new int[]{10}, new int[]{1, 1, 2, 1, 1}, new int[]{1}, new int[]{1}, new int[]{1}, new int[]{1, 1}, new int[]{3}};
			break;
		// Like 149, this case sets source before name. The order of the assignments does not
		// matter, because none of them reads another field.
		case 150:
			puzzle.source = Crossword.Sources.NONOGRAMS_RU;
			puzzle.name = R.string.cw150;
			puzzle.t = new int[][]{new int[]{0}, new int[]{6}, new int[]{10}, new int[]{3, 3}, new int[]{2, 2}, new int[]{2, 2}, new int[]{1, 3, 1}, new int[]{2, 5, 5, 2}, new int[]{2, 5, 3, 3}, new int[]{2, 5, 2, 2}, new int[]{2, 3, 3, 2}, new int[]{3, 3, 2}, new int[]{4, 5, 3}, new int[]{16}, new int[]{16}, new int[]{14}, new int[]{11}, new int[]{10}, new int[]{6}, new int[]{0}};
			puzzle.l = new int[][]{new int[]{0}, new int[]{6}, new int[]{10}, new int[]{4, 1, 2}, new int[]{3, 1, 2}, new int[]{5, 1, 2}, new int[]{5, 1, 2}, new int[]{7, 2, 2}, new int[]{12, 2}, new int[]{11, 2}, new int[]{9, 2}, new int[]{7, 3, 2}, new int[]{6, 5, 2}, new int[]{5, 5, 2}, new int[]{5, 5, 2}, new int[]{5, 3, 2}, new int[]{5, 2}, new int[]{10}, new int[]{6}, new int[]{0}};
			// Each case ends in break; without it, control would fall into the next case and
			// overwrite name, t and l with that case's data.
			break;
		}
	}

}
