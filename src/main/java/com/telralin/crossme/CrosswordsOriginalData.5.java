package com.telralin.crossme;

import org.anddev.andengine.R;

import com.telralin.crossme.Crossword.Sources;

/**
 * Holds the built-in puzzle data for ids 201 to 250, written into an existing Crossword object by
 * id.
 */
public class CrosswordsOriginalData {

	/**
	 * Fills source, name, t and l on the given crossword for ids 201 to 250. The switch has no
	 * default, so any other id returns with the object left exactly as it came in. Each case
	 * builds new arrays, so calling it again replaces the fields rather than adding to them.
	 */
	private static void setNumbers200(Crossword crossword) {
		// Each case sets the same four fields in the same order. A new case should set all four,
		// since nothing here resets a field that a case leaves out.
		switch (crossword.id) {
		case 201:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw201;
			// t and l are jagged: each inner array may have its own length, from one value (as in
			// { 17 }) up to several (as in { 1, 5, 4, 1 }). No inner array is empty, and every
			// value is a positive count. Here t has 19 inner arrays and l has 25, so the two outer
			// lengths differ and must be kept separately.
			crossword.t = new int[][] { { 1 }, { 1 }, { 2 }, { 3 }, { 2 },
					{ 2 }, { 1, 2, 3 }, { 1, 5, 4, 1 }, { 9, 4, 3 },
					{ 4, 4, 8, 1 }, { 17 }, { 15 }, { 11 }, { 13 }, { 12 },
					{ 1, 5 }, { 1, 5 }, { 6 }, { 4 } };
			// Adding or removing an inner array changes the outer length of l. The matching data
			// in t is not adjusted here, so the two tables have to be edited together.
			crossword.l = new int[][] { { 2 }, { 2, 1 }, { 5 }, { 4 }, { 5 },
					{ 7, 4 }, { 13 }, { 12 }, { 9 }, { 6 }, { 5 }, { 5 },
					{ 5 }, { 5 }, { 6 }, { 3, 3 }, { 3, 3 }, { 3, 3 },
					{ 2, 2 }, { 3, 3 }, { 2, 3 }, { 3, 3 }, { 2, 2 }, { 2, 2 },
					{ 4, 4 } };
			break;
		case 202:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw202;
			crossword.t = new int[][] { { 1 }, { 2, 1 }, { 2, 1, 1 }, { 1, 6 },
					{ 2, 4 }, { 3, 6 }, { 4, 5 }, { 4, 5, 3 }, { 5, 5, 5 },
					{ 4, 11, 1, 2 }, { 5, 13, 4, 1 }, { 17, 1, 1, 1, 1 },
					{ 11, 2, 1, 3, 1 }, { 12, 1, 1, 1, 1 }, { 11, 2, 4, 1 },
					{ 15, 1, 2 }, { 5, 5 }, { 5, 3 }, { 6 }, { 8 }, { 3, 1 },
					{ 1, 1 }, { 1 } };
			crossword.l = new int[][] { { 7 }, { 2, 2 }, { 2, 2 }, { 2, 2 },
					{ 2, 5, 2 }, { 3, 1, 3 }, { 1, 1, 5, 1, 1 },
					{ 3, 1, 1, 3 }, { 1, 1, 3, 1, 1, 1 }, { 2, 2, 2, 3 },
					{ 7, 9 }, { 8, 8 }, { 6, 8 }, { 5, 8 }, { 2, 1, 4, 2 },
					{ 2, 3 }, { 3, 3 }, { 7 }, { 7 }, { 6 }, { 6 }, { 6 },
					{ 6, 4 }, { 4, 3, 2 }, { 5, 4, 1 }, { 9 }, { 8 }, { 7 },
					{ 4 } };
			break;
		case 203:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw203;
			crossword.t = new int[][] { { 1 }, { 3 }, { 3 }, { 3 }, { 4 },
					{ 5 }, { 5 }, { 4 }, { 5, 1 }, { 9, 2 }, { 9, 4 }, { 9 },
					{ 7 }, { 9 }, { 2 } };
			crossword.l = new int[][] { { 2 }, { 4 }, { 4 }, { 3 }, { 3 },
					{ 4 }, { 5 }, { 6 }, { 1, 3 }, { 1, 2, 2 }, { 1, 3, 4 },
					{ 1, 9 }, { 2, 10 }, { 1, 6, 2 }, { 4, 2 } };
			break;
		case 204:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw204;
			crossword.t = new int[][] { { 5 }, { 1 }, { 2 }, { 3 }, { 3 },
					{ 3 }, { 4 }, { 2, 1 }, { 1, 1 }, { 1, 1 }, { 1, 1 },
					{ 1, 1 }, { 2, 1 }, { 4 }, { 2 }, { 2 }, { 4 },
					{ 2, 1, 5 }, { 1, 1, 1 }, { 1, 1, 2 }, { 1, 1, 2 },
					{ 1, 1, 3 }, { 2, 1, 3 }, { 6 } };
			crossword.l = new int[][] { { 2 }, { 1, 1, 2 }, { 2, 1, 1, 1 },
					{ 2, 1, 2, 1 }, { 1, 1, 1, 1 }, { 2, 2, 1 }, { 1, 1 },
					{ 2, 2 }, { 1, 1 }, { 19 }, { 1, 4, 1 }, { 1, 1, 1, 1 },
					{ 2, 2, 2, 2 }, { 6, 6 } };
			break;
		case 205:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw205;
			// The t rows here are symmetric around { 18 }: the entries read the same from both
			// ends. A typo in one half breaks that pattern.
			crossword.t = new int[][] { { 5 }, { 1, 1 }, { 7 }, { 2, 8 },
					{ 3, 3, 9 }, { 18 }, { 3, 3, 9 }, { 2, 8 }, { 7 },
					{ 1, 1 }, { 5 } };
			// This l table has 18 inner arrays against 11 in t, which shows the two sizes are
			// independent per case.
			crossword.l = new int[][] { { 7 }, { 11 }, { 1, 7, 1 },
					{ 1, 7, 1 }, { 1, 7, 1 }, { 1, 7, 1 }, { 9 }, { 5 },
					{ 3 }, { 1 }, { 3 }, { 3 }, { 3 }, { 1 }, { 1 }, { 3 },
					{ 5 }, { 5 } };
			break;
		case 206:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw206;
			crossword.t = new int[][] { { 3 }, { 5, 6 }, { 8, 2 }, { 10, 2 },
					{ 11, 3 }, { 8, 9 }, { 7, 7 }, { 8 }, { 8 }, { 8 },
					{ 8 }, { 8 }, { 8 }, { 7 }, { 5 }, { 5 }, { 4 } };
			crossword.l = new int[][] { { 4 }, { 6 }, { 3, 2 }, { 2, 2 },
					{ 2, 1 }, { 2, 1 }, { 2 }, { 2 }, { 3 }, { 3 }, { 3 },
					{ 1, 6, 4 }, { 2, 13 }, { 16 }, { 16 }, { 15 }, { 15 },
					{ 13 }, { 11 } };
			break;
		case 207:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw207;
			crossword.t = new int[][] { { 4 }, { 7, 4 }, { 9, 6 }, { 18 },
					{ 2, 3, 13, 4 }, { 2, 2, 4, 9, 1 },
					{ 2, 2, 13, 1, 1, 4 }, { 2, 2, 4, 9, 1 }, { 2, 3, 13, 4 },
					{ 18 }, { 9, 6 }, { 7, 4 }, { 4 } };
			crossword.l = new int[][] { { 5 }, { 1, 1, 1 }, { 5 }, { 5 },
					{ 1, 1 }, { 3 }, { 1, 1 }, { 3 }, { 1, 1 }, { 3 }, { 5 },
					{ 2, 1, 2 }, { 3, 1, 3 }, { 4, 1, 4 }, { 4, 1, 4 },
					{ 4, 1, 4 }, { 4, 1, 4 }, { 3, 1, 3 }, { 7 }, { 7 },
					{ 9 }, { 11 }, { 4, 4 }, { 4, 4 }, { 5, 5 }, { 13 },
					{ 13 }, { 3, 3 }, { 9 }, { 5 } };
			break;
		case 208:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw208;
			crossword.t = new int[][] { { 3 }, { 5 }, { 5 }, { 4 }, { 5 },
					{ 4 }, { 5 }, { 5 }, { 6 }, { 11 }, { 1, 8 }, { 1, 7 },
					{ 1, 1, 7 }, { 1, 9 }, { 1, 7 }, { 11 }, { 8 }, { 8 },
					{ 7, 3 }, { 11, 2 }, { 13, 1 }, { 12 }, { 10 }, { 8 },
					{ 5 } };
			crossword.l = new int[][] { { 2 }, { 3, 4 }, { 20 }, { 19 },
					{ 18 }, { 16 }, { 15 }, { 13 }, { 13 }, { 7, 1, 2 },
					{ 5, 1, 1, 1 }, { 5, 1, 1, 1 }, { 5, 1, 1 }, { 5, 5 },
					{ 6 }, { 6 }, { 5 }, { 5 }, { 5 }, { 3 } };
			break;
		case 209:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw209;
			crossword.t = new int[][] { { 5 }, { 5 }, { 5 }, { 3 }, { 3 },
					{ 3 }, { 5 }, { 11, 6 }, { 25 }, { 25 }, { 11, 6 },
					{ 5 }, { 4 }, { 4 }, { 4 }, { 4 }, { 4 }, { 4 }, { 2 } };
			crossword.l = new int[][] { { 8, 3 }, { 16 }, { 17 }, { 18 },
					{ 4, 6, 3 }, { 3, 4 }, { 2, 2 }, { 2 }, { 2 }, { 2 },
					{ 2 }, { 2 }, { 2 }, { 4 }, { 4 }, { 4 }, { 4 }, { 4 },
					{ 4 }, { 4 }, { 4 }, { 4 }, { 4 }, { 4 }, { 2 } };
			break;
		case 210:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw210;
			// In this case the values in t add up to 4+6+8+9+10*5+9+8+6+4 = 104, and the values in
			// l add up to 6+10+13*4+11+9+7+5+3+1 = 104. Matching totals like this are a quick
			// check when editing either table.
			crossword.t = new int[][] { { 4 }, { 6 }, { 8 }, { 9 }, { 10 },
					{ 10 }, { 10 }, { 10 }, { 10 }, { 9 }, { 8 }, { 6 },
					{ 4 } };
			crossword.l = new int[][] { { 3, 3 }, { 5, 5 }, { 13 }, { 13 },
					{ 13 }, { 13 }, { 11 }, { 9 }, { 7 }, { 5 }, { 3 }, { 1 } };
			break;
		case 211:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw211;
			// This is the widest t in this method, with 42 inner arrays. Its first and last
			// entries mirror each other ({ 2 }, { 12 }, { 1, 3 } ... { 1, 3 }, { 12 }, { 2 }).
			crossword.t = new int[][] { { 2 }, { 12 }, { 1, 3 }, { 1, 6, 4 },
					{ 1, 6, 5 }, { 1, 6, 6 }, { 1, 6, 7 }, { 1, 7 },
					{ 1, 6, 7, 2 }, { 1, 6, 11 }, { 1, 6, 6, 1 },
					{ 1, 6, 6, 1 }, { 1, 11 }, { 1, 7, 2 }, { 1, 7 }, { 1, 7 },
					{ 9, 7 }, { 9, 7 }, { 9, 7 }, { 9, 7 }, { 9, 7 }, { 1, 7 },
					{ 1, 7 }, { 1, 7 }, { 1, 7 }, { 1, 6, 7 }, { 1, 6, 7 },
					{ 1, 6, 7 }, { 1, 6, 7 }, { 1, 6, 7 }, { 1, 6, 7 },
					{ 1, 7 }, { 1, 7 }, { 1, 6, 7 }, { 1, 6, 7 },
					{ 1, 6, 7 }, { 1, 6, 6 }, { 1, 6, 5 }, { 1, 6, 4 },
					{ 1, 3 }, { 12 }, { 2 } };
			// The largest single values in this method (42 and 40) appear here. They are larger
			// than the number of inner arrays in l (21), so sizes cannot be inferred from the
			// outer length of either table alone.
			crossword.l = new int[][] { { 6 }, { 2, 2 }, { 1, 1 }, { 1, 1 },
					{ 24, 4 }, { 32 }, { 34 }, { 36 }, { 38 }, { 42 },
					{ 42 }, { 1, 1 }, { 1, 6, 6, 5, 4, 4, 1 },
					{ 1, 6, 6, 5, 4, 4, 1 }, { 1, 6, 6, 5, 4, 4, 1 },
					{ 1, 6, 6, 5, 4, 4, 1 }, { 1, 6, 6, 5, 4, 4, 1 },
					{ 1, 6, 6, 5, 4, 4, 1 }, { 1, 5, 1 }, { 1, 5, 1 }, { 40 } };
			break;
		case 212:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw212;
			crossword.t = new int[][] { { 6 }, { 5 }, { 3, 4 }, { 5, 3 },
					{ 3, 3, 2 }, { 2, 1, 2, 2 }, { 3, 3, 2 }, { 5, 3 },
					{ 3, 5 }, { 6 }, { 9 }, { 12 }, { 7, 3 }, { 7, 2 },
					{ 7, 1 }, { 7, 1 }, { 7, 1 }, { 7, 1 }, { 7, 1 }, { 12 },
					{ 10 }, { 3, 9 }, { 5, 2, 1 }, { 3, 3, 1, 1 },
					{ 2, 1, 2, 1, 1 }, { 3, 3, 1, 1 }, { 5, 2, 2 }, { 3, 9 },
					{ 9 }, { 3, 5 } };
			// Inner arrays can be long: { 1, 2, 1, 2, 10, 2, 1, 2, 1 } has nine values. Code
			// reading these must not assume a fixed number of values per entry.
			crossword.l = new int[][] { { 16 }, { 3, 3, 3 }, { 3, 3, 2 },
					{ 3, 3, 2 }, { 3, 3, 4 }, { 3, 3, 11 }, { 30 },
					{ 3, 16, 4 }, { 2, 3, 14, 3, 3 }, { 2, 5, 12, 5, 2 },
					{ 1, 3, 3, 10, 3, 3, 1 }, { 1, 2, 1, 2, 10, 2, 1, 2, 1 },
					{ 3, 3, 8, 3, 3 }, { 5, 5 }, { 3, 3 } };
			break;
		case 213:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw213;
			crossword.t = new int[][] { { 5 }, { 7 }, { 2, 2 }, { 1, 1, 2, 1 },
					{ 20 }, { 1, 1, 1, 3 }, { 2, 2, 5 }, { 5 }, { 3 } };
			crossword.l = new int[][] { { 1 }, { 2 }, { 3 }, { 3 },
					{ 1, 1 }, { 1, 1 }, { 1, 1 }, { 2 }, { 3 }, { 1, 2 },
					{ 3, 2 }, { 2, 2, 2 }, { 2, 2, 2 }, { 2, 1, 2 },
					{ 2, 1, 2 }, { 2, 1, 2 }, { 5 }, { 1 }, { 1 }, { 2 } };
			break;
		case 214:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw214;
			crossword.t = new int[][] { { 6 }, { 2, 2 }, { 1, 1 }, { 2, 2 },
					{ 6 }, { 4 }, { 2 }, { 2 }, { 2 }, { 2 }, { 2 }, { 2 },
					{ 2 }, { 2 }, { 5 }, { 5 }, { 3 }, { 5 }, { 2 }, { 1 } };
			crossword.l = new int[][] { { 3 }, { 2, 2 }, { 2, 1 }, { 16, 1 },
					{ 15, 1 }, { 4, 2, 1 }, { 1, 2, 2, 2 }, { 1, 2, 3 } };
			break;
		case 215:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw215;
			crossword.t = new int[][] { { 4 }, { 5 }, { 3, 4 }, { 5, 3 },
					{ 2, 2, 5 }, { 5, 2, 2 }, { 3, 3, 1 }, { 4, 1 }, { 12 },
					{ 12 }, { 12 }, { 12 }, { 11 }, { 3, 10 }, { 5, 9 },
					{ 2, 2, 9 }, { 5, 9 }, { 3, 10 }, { 10 }, { 10 } };
			crossword.l = new int[][] { { 12 }, { 12 }, { 12 }, { 15 },
					{ 12, 2 }, { 12, 1 }, { 12, 4 }, { 20 }, { 20 },
					{ 3, 8, 3 }, { 3, 6, 3, 2 }, { 5, 4, 5 }, { 2, 2, 2, 2 },
					{ 5, 5 }, { 3, 3 } };
			break;
		case 216:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw216;
			// At 44 inner arrays, this t is the longest table here, paired with an l of 24 inner
			// arrays.
			crossword.t = new int[][] { { 8 }, { 2, 8 }, { 5, 8 }, { 7, 8 },
					{ 3, 3, 8 }, { 2, 2, 8 }, { 3, 3, 8 }, { 7, 8 }, { 5, 13 },
					{ 1, 8, 3 }, { 12, 3 }, { 20 }, { 20 }, { 12, 2 },
					{ 12, 2 }, { 13, 2 }, { 20 }, { 20 }, { 20 }, { 20 },
					{ 6, 4 }, { 6, 10 }, { 6, 12 }, { 6, 12 }, { 1, 4, 12 },
					{ 5, 3, 12 }, { 7, 2, 12 }, { 3, 3, 2, 12 },
					{ 2, 2, 2, 12 }, { 3, 3, 2, 12 }, { 7, 2, 12 },
					{ 5, 3, 12 }, { 4, 12 }, { 5, 3, 12 }, { 7, 2, 12 },
					{ 3, 3, 2, 12 }, { 2, 2, 2, 12 }, { 3, 3, 2, 11 },
					{ 7, 3, 10 }, { 5, 4, 9 }, { 5, 8 }, { 4, 7 }, { 3, 6 },
					{ 3, 4 } };
			crossword.l = new int[][] { { 2 }, { 21, 2 }, { 23, 10 },
					{ 23, 11 }, { 28, 5 }, { 28, 2, 2 }, { 27, 2, 1 },
					{ 26, 2, 1 }, { 1, 20, 4, 2, 6 }, { 2, 19, 5, 2, 7 },
					{ 3, 18, 19 }, { 3, 17, 19 }, { 3, 15, 19 }, { 4, 20 },
					{ 41 }, { 41 }, { 3, 18, 3 }, { 5, 1, 5, 16, 5, 2 },
					{ 7, 7, 14, 7, 1 }, { 3, 3, 3, 22, 5 },
					{ 2, 2, 2, 2, 8, 2, 4 }, { 3, 3, 3, 3, 8, 3, 3 },
					{ 7, 7, 7 }, { 5, 5, 5 } };
			break;
		case 217:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw217;
			crossword.t = new int[][] { { 1 }, { 2 }, { 3 }, { 3 },
					{ 4, 1 }, { 4, 1, 2 }, { 4, 10 }, { 4, 2, 1, 5 },
					{ 6, 3, 6 }, { 2, 1, 3, 6 }, { 2, 1, 3, 6 },
					{ 4, 2, 1, 2, 6 }, { 4, 2, 2, 2, 6 }, { 2, 1, 3, 6 },
					{ 2, 1, 3, 6 }, { 6, 3, 6 }, { 4, 2, 1, 5 }, { 4, 10 },
					{ 4, 1, 2 }, { 4, 1 }, { 3 }, { 2 }, { 1 }, { 1 } };
			crossword.l = new int[][] { { 8 }, { 10 }, { 10 }, { 12 },
					{ 14 }, { 16 }, { 1, 1 }, { 14 }, { 1, 8, 1 },
					{ 1, 3, 3, 1 }, { 1, 1, 1 }, { 1, 2, 1 }, { 1, 1 },
					{ 1, 1 }, { 1, 4, 1 }, { 1, 2, 1 }, { 2, 2 }, { 5, 4, 5 },
					{ 6, 4, 7 }, { 8, 2, 9 }, { 10, 2, 10 } };
			break;
		case 218:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw218;
			crossword.t = new int[][] { { 9 }, { 2, 4 }, { 2, 3 }, { 2, 5, 3 },
					{ 1, 1, 5, 2 }, { 1, 2, 3, 2 }, { 1, 1, 2, 3 },
					{ 2, 2, 2, 2 }, { 3, 2, 2 }, { 3, 4 }, { 11 }, { 10 },
					{ 3, 10 }, { 6, 11 }, { 20 }, { 2, 15 }, { 2, 4, 8 },
					{ 1, 8 }, { 1, 9 }, { 10 }, { 9 }, { 13 }, { 15 }, { 17 },
					{ 4, 10 }, { 2, 9 }, { 2, 9 }, { 1, 9 }, { 1, 10 },
					{ 10 }, { 11 }, { 13 }, { 14 }, { 15 }, { 4, 9 },
					{ 4, 9 }, { 3, 4, 2 }, { 3, 4 }, { 2, 2 }, { 2 }, { 2 },
					{ 2 }, { 2 }, { 1 } };
			crossword.l = new int[][] { { 5, 5 }, { 7, 11 }, { 9, 18 },
					{ 31 }, { 29, 4 }, { 29, 3 }, { 29, 3 }, { 28, 2 },
					{ 19, 6, 3, 2 }, { 16, 13, 2 }, { 15, 4, 5, 3, 1 },
					{ 13, 3, 2, 2, 1 }, { 4, 4, 3, 2, 1 }, { 4, 3, 3, 1, 1 },
					{ 4, 3, 3, 1 }, { 4, 2, 2, 3, 1 }, { 3, 3, 3, 2, 2, 2 },
					{ 6, 2, 3, 1, 2 }, { 6, 4, 5, 2, 2 }, { 5, 6, 5 } };
			break;
		case 219:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw219;
			crossword.t = new int[][] { { 1, 1 }, { 1, 1 }, { 1, 2 }, { 2, 2 },
					{ 2, 2 }, { 2, 2 }, { 3, 3 }, { 3, 3 }, { 4, 4 }, { 5, 5 },
					{ 9, 8 }, { 21 }, { 21 }, { 19 }, { 17 }, { 15 }, { 11 },
					{ 7 } };
			crossword.l = new int[][] { { 9 }, { 9 }, { 7 }, { 6 }, { 6 },
					{ 7 }, { 6 }, { 7 }, { 7 }, { 7 }, { 7 }, { 7 }, { 7 },
					{ 7 }, { 7 }, { 8 }, { 7 }, { 7 }, { 6 }, { 7 }, { 6 },
					{ 6 }, { 7 }, { 8 }, { 9 } };
			break;
		case 220:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw220;
			crossword.t = new int[][] { { 1 }, { 2 }, { 4 }, { 1, 5, 3 },
					{ 2, 7, 5 }, { 2, 5, 8 }, { 18 }, { 1, 18 }, { 2, 3, 18 },
					{ 2, 25 }, { 21, 7 }, { 18, 7 }, { 17, 5 }, { 16, 3 },
					{ 15 }, { 15 }, { 1, 12, 2 }, { 12, 3 }, { 11, 2 },
					{ 2, 6, 3 }, { 2, 5 }, { 18 }, { 14 } };
			crossword.l = new int[][] { { 2 }, { 4, 4 }, { 11 }, { 11 },
					{ 11 }, { 9 }, { 7 }, { 3, 6 }, { 5, 8 },
					{ 3, 2, 5, 3 }, { 2, 10 }, { 2, 12 }, { 3, 11 },
					{ 2, 10 }, { 2, 11 }, { 2, 12 }, { 2, 13 }, { 2, 14 },
					{ 2, 16 }, { 2, 12, 2 }, { 2, 11 }, { 2, 11 }, { 2, 12 },
					{ 2, 12 }, { 2, 11 }, { 14 }, { 12 }, { 8 }, { 10 } };
			break;
		case 221:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw221;
			crossword.t = new int[][] { { 3 }, { 9 }, { 4, 2, 4 },
					{ 2, 2, 2, 2, 1 }, { 2, 2, 2, 2, 1 }, { 2, 2, 2, 2, 1, 3 },
					{ 3, 2, 1, 9 }, { 2, 15 }, { 1, 14 }, { 15 }, { 13 },
					{ 12 }, { 11 }, { 10 }, { 9 }, { 8 }, { 10 }, { 1, 1 },
					{ 1, 1 } };
			crossword.l = new int[][] { { 2 }, { 3 }, { 3 }, { 4 }, { 3 },
					{ 4 }, { 5 }, { 10 }, { 8, 2 }, { 3, 8, 5 }, { 10, 5 },
					{ 11, 2 }, { 10, 6 }, { 10, 6 }, { 11, 1 }, { 9, 6 },
					{ 9, 5 }, { 8, 2, 1 }, { 3, 4, 6 }, { 2, 4 } };
			break;
		case 222:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw222;
			crossword.t = new int[][] { { 2 }, { 1 }, { 9 }, { 8 }, { 11 },
					{ 14 }, { 3, 12 }, { 1, 13 }, { 13 }, { 13 }, { 13 },
					{ 13 }, { 12 }, { 16 }, { 1, 13 }, { 11 }, { 9 },
					{ 7 }, { 4, 3 }, { 6, 2 }, { 5, 1 }, { 1, 3 },
					{ 1, 4 } };
			crossword.l = new int[][] { { 8 }, { 10, 2 }, { 2, 12, 1, 1 },
					{ 1, 15, 1 }, { 1, 15 }, { 17 }, { 18 }, { 1, 2, 16 },
					{ 21 }, { 21 }, { 20 }, { 17 }, { 2, 3, 5, 2 }, { 2, 2 },
					{ 1, 2 }, { 1, 1 }, { 1, 1 } };
			break;
		case 223:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw223;
			crossword.t = new int[][] { { 1, 9, 1 }, { 1, 3, 3, 2 },
					{ 1, 2, 5 }, { 2, 2, 1 }, { 2, 8, 4 }, { 2, 7, 4 },
					{ 6, 12 }, { 7, 8 }, { 14 }, { 1 } };
			crossword.l = new int[][] { { 4 }, { 3, 2 }, { 7 }, { 6 },
					{ 2, 2 }, { 2, 1 }, { 3, 2 }, { 4, 1 }, { 5, 1 }, { 5, 1 },
					{ 5, 1 }, { 1, 3, 1 }, { 1, 3, 1 }, { 2, 2, 1 },
					{ 3, 1, 2 }, { 3, 1, 1 }, { 3, 2 }, { 3, 1 }, { 6 },
					{ 10 } };
			break;
		case 224:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw224;
			crossword.t = new int[][] { { 3 }, { 4 }, { 5 }, { 7 }, { 9 },
					{ 11 }, { 11 }, { 1, 9 }, { 1, 8 }, { 8, 4 }, { 7, 2, 1 },
					{ 6, 2, 2 }, { 9, 2, 3 }, { 12, 4 }, { 2, 9 }, { 1, 6 },
					{ 2, 1 }, { 4 }, { 2 } };
			crossword.l = new int[][] { { 4 }, { 3, 1 }, { 2, 1 }, { 2, 2 },
					{ 2, 2 }, { 1, 2 }, { 4 }, { 5, 6 }, { 2, 4, 8 }, { 17 },
					{ 16 }, { 15 }, { 14 }, { 14 }, { 11, 2 }, { 2, 4 },
					{ 3, 2 }, { 3, 4 } };
			break;
		case 225:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw225;
			crossword.t = new int[][] { { 2 }, { 3 }, { 7 }, { 9 },
					{ 1, 6, 1 }, { 9, 2, 1 }, { 5, 1, 1 }, { 4, 2 }, { 4 },
					{ 4 }, { 4 }, { 1, 5 }, { 9 }, { 5 }, { 5 } };
			crossword.l = new int[][] { { 3 }, { 1, 1 }, { 1, 1, 2 },
					{ 2, 2 }, { 3 }, { 5 }, { 14 }, { 13 }, { 13 }, { 12 },
					{ 4, 3 }, { 1, 1, 1 }, { 1, 1 }, { 1, 1 }, { 2, 2 } };
			break;
		case 226:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw226;
			// Many entries in this t have six values, and the table is symmetric around { 1, 7, 3,
			// 1, 1 }.
			crossword.t = new int[][] { { 3, 3 }, { 1, 6, 6, 1 },
					{ 1, 1, 2, 2, 1, 1 }, { 1, 4, 2, 2, 1, 1 },
					{ 1, 5, 4, 1, 1, 1 }, { 1, 6, 2, 2, 1, 1 },
					{ 1, 7, 3, 1, 1 }, { 1, 6, 2, 2, 1, 1 },
					{ 1, 5, 4, 1, 1, 1 }, { 1, 4, 2, 2, 1, 1 },
					{ 1, 1, 2, 2, 1, 1 }, { 1, 6, 6, 1 }, { 3, 3 } };
			crossword.l = new int[][] { { 13 }, { 1, 1 }, { 13 },
					{ 1, 1 }, { 1, 1 }, { 1, 1 }, { 1, 1 }, { 2, 5, 2 },
					{ 2, 3, 2 }, { 2, 1, 2 }, { 2, 2 }, { 2, 2 }, { 2, 2 },
					{ 2, 1, 2 }, { 2, 3, 2 }, { 1, 5, 1 }, { 1, 7, 1 },
					{ 1, 7, 1 }, { 1, 7, 1 }, { 13 }, { 1, 1 }, { 13 } };
			break;
		case 227:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw227;
			crossword.t = new int[][] { { 5, 5 }, { 8, 7 }, { 2, 14 },
					{ 1, 13 }, { 1, 6, 4 }, { 1, 4, 5 }, { 1, 1, 2 }, { 3 },
					{ 1 } };
			crossword.l = new int[][] { { 4 }, { 6 }, { 8 }, { 1, 6 },
					{ 4, 4 }, { 4 }, { 5 }, { 5 }, { 4 }, { 4 }, { 4 },
					{ 4 }, { 3 }, { 3 }, { 2 }, { 2 }, { 2 }, { 2 },
					{ 1, 2 }, { 4 } };
			break;
		case 228:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw228;
			crossword.t = new int[][] { { 6 }, { 8 }, { 2, 2 }, { 2, 3 },
					{ 3 }, { 4, 3 }, { 5, 7 }, { 6, 9 }, { 7, 4, 2 },
					{ 1, 6, 5 }, { 5, 5 }, { 9, 5 }, { 2, 4, 2 }, { 1, 9 },
					{ 7 }, { 3 } };
			crossword.l = new int[][] { { 1, 1 }, { 2, 2 }, { 9 }, { 9 },
					{ 3, 3, 3 }, { 11 }, { 11 }, { 3, 3 }, { 7, 2 },
					{ 3, 4 }, { 4, 1, 2 }, { 5, 1, 2 }, { 6, 2 },
					{ 1, 5, 2 }, { 1, 9 }, { 2, 8 }, { 3, 6 } };
			break;
		case 229:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw229;
			crossword.t = new int[][] { { 3 }, { 4 }, { 5, 3 }, { 6, 3 },
					{ 7, 3 }, { 8, 3 }, { 2, 4, 3 }, { 2, 2, 4, 3 },
					{ 2, 5, 2 }, { 2, 2, 4, 3 }, { 2, 4, 3 }, { 8, 3 },
					{ 7, 3 }, { 6, 5 }, { 5, 6 }, { 4 } };
			crossword.l = new int[][] { { 3 }, { 5 }, { 2, 3, 3 },
					{ 5, 1, 3 }, { 4, 3, 3 }, { 3, 5, 3 }, { 3, 7, 3 },
					{ 2, 9, 3 }, { 1, 4, 4, 2 }, { 5, 1, 1, 6 },
					{ 4, 1, 1, 4 }, { 4, 4 }, { 13 }, { 13 } };
			break;
		case 230:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw230;
			crossword.t = new int[][] { { 1 }, { 2 }, { 1 }, { 6 }, { 9 },
					{ 10 }, { 11 }, { 11 }, { 8, 1 }, { 8, 1 }, { 8, 1 },
					{ 9, 1 }, { 11 }, { 12 }, { 11 }, { 11 }, { 4, 2 },
					{ 5 }, { 3 }, { 3 } };
			crossword.l = new int[][] { { 1 }, { 3 }, { 10 }, { 5, 4 },
					{ 15 }, { 3, 15 }, { 17, 2 }, { 17 }, { 15 }, { 14 },
					{ 12 }, { 11 }, { 3, 3 } };
			break;
		case 231:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw231;
			crossword.t = new int[][] { { 8 }, { 11 }, { 8, 2 }, { 8, 2 },
					{ 8, 1 }, { 2, 2, 1 }, { 8, 1 }, { 8, 2 }, { 8, 2 },
					{ 11 }, { 8 }, { 1 }, { 3, 1, 2 }, { 1, 1, 4 }, { 1, 13 },
					{ 1, 1 }, { 3 } };
			crossword.l = new int[][] { { 1 }, { 4 }, { 3, 5 }, { 2, 2, 2 },
					{ 3, 2, 2 }, { 1, 1, 1 }, { 1, 1, 1 }, { 1, 11 },
					{ 1, 11 }, { 1, 5, 5 }, { 1, 5, 5 }, { 1, 5, 5 },
					{ 5, 5, 5 }, { 1, 1, 11 }, { 5, 11 } };
			break;
		case 232:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw232;
			crossword.t = new int[][] { { 1 }, { 1, 7 }, { 9 }, { 9 }, { 9 },
					{ 1, 7 }, { 7 }, { 7, 5 }, { 1, 13 }, { 15 }, { 15 },
					{ 9, 2, 2 }, { 1, 1, 5 }, { 2 }, { 2, 4 }, { 6, 1 } };
			crossword.l = new int[][] { { 2, 5 }, { 1, 5 }, { 1, 4 },
					{ 2, 5 }, { 1, 6 }, { 1, 1, 3, 2 }, { 1, 12 }, { 15 },
					{ 15 }, { 11 }, { 12 }, { 11 }, { 10 }, { 3, 3 },
					{ 5, 5 } };
			break;
		case 233:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw233;
			crossword.t = new int[][] { { 8 }, { 8, 2 }, { 11, 1 },
					{ 13, 1 }, { 15, 1 }, { 18 }, { 19 }, { 19, 1 },
					{ 18, 3 }, { 18, 3 }, { 20 }, { 18, 1 }, { 19, 2 },
					{ 8, 7, 3 }, { 6, 4, 3 }, { 4, 2, 4, 3 }, { 4, 3, 3, 4 },
					{ 3, 2, 2, 4 }, { 3, 7, 2, 3 }, { 2, 2, 2, 3 },
					{ 2, 2 }, { 3, 2, 1 }, { 2, 2 }, { 7 }, { 4 } };
			crossword.l = new int[][] { { 6, 2 }, { 8, 1 }, { 8, 2 },
					{ 7, 1 }, { 2 }, { 1 }, { 5, 1, 4 }, { 3, 13, 2 },
					{ 3, 14, 1 }, { 2, 2, 12, 1 }, { 2, 1, 11, 1 },
					{ 2, 1, 12, 1 }, { 4, 1, 12, 1 }, { 8, 13 }, { 7, 13 },
					{ 1, 2, 13 }, { 1, 13 }, { 1, 14 }, { 1, 13 },
					{ 2, 14 }, { 18 }, { 17 }, { 15 }, { 13 }, { 4, 4 } };
			break;
		case 234:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw23;
			crossword.t = new int[][] { { 1 }, { 5 }, { 5 }, { 7 }, { 7 },
					{ 3, 1 }, { 4, 7 }, { 1, 2, 8 }, { 3, 4, 3 },
					{ 2, 4, 1 }, { 4, 4, 1 }, { 13, 2, 1 }, { 16, 1 },
					{ 15, 1 }, { 10, 2, 1 }, { 10, 1 }, { 4, 5, 3 },
					{ 9, 9 }, { 8, 7 }, { 1, 1 }, { 1, 7 }, { 7 }, { 5 },
					{ 5 }, { 1 } };
			crossword.l = new int[][] { { 2, 2 }, { 4, 4 },
					{ 4, 3, 3, 4 }, { 25 }, { 4, 3, 3, 4 },
					{ 4, 2, 2, 2, 4 }, { 2, 2, 4, 2, 2 }, { 3, 4, 3 },
					{ 3, 2, 4 }, { 11 }, { 10 }, { 8 }, { 6 }, { 5 },
					{ 5 }, { 5 }, { 7 }, { 8 }, { 9 }, { 3, 4 },
					{ 2, 5 }, { 2, 6 }, { 2, 4 }, { 2, 2 }, { 4, 3 } };
			break;
		case 235:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw235;
			crossword.t = new int[][] { { 3 }, { 4 }, { 1, 4 }, { 2, 8 },
					{ 1, 9 }, { 3, 10 }, { 15, 2 }, { 19 }, { 2, 4, 8 },
					{ 2, 7 }, { 2, 7 }, { 2, 4, 8 }, { 19 }, { 15, 2 },
					{ 3, 10 }, { 1, 9 }, { 2, 8 }, { 1, 4 }, { 4 }, { 3 } };
			crossword.l = new int[][] { { 2, 2 }, { 3, 3 }, { 6 },
					{ 8 }, { 10 }, { 12 }, { 14 }, { 16 }, { 18 },
					{ 8, 8 }, { 8, 8 }, { 2, 5, 5, 2 }, { 14 },
					{ 14 }, { 3, 3 }, { 3, 3 }, { 3, 3 }, { 3, 3 },
					{ 3, 2, 2, 3 }, { 2, 1, 1, 2 } };
			break;
		case 236:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw236;
			crossword.t = new int[][] { { 2 }, { 3 }, { 4 }, { 4, 3 },
					{ 7, 4 }, { 9, 3 }, { 13 }, { 13, 3 }, { 16 },
					{ 15 }, { 8, 4 }, { 6, 2 }, { 3, 2 }, { 2, 2 },
					{ 3, 1 }, { 8, 1 }, { 11, 2, 1 }, { 9, 2, 1 },
					{ 4, 3 } };
			crossword.l = new int[][] { { 2 }, { 1, 2 }, { 1, 2, 3 },
					{ 1, 2, 4 }, { 2, 6 }, { 2, 4 }, { 1, 7 },
					{ 3, 8 }, { 4, 11 }, { 12, 4 }, { 4, 8, 3 },
					{ 4, 8, 1 }, { 4, 7 }, { 3, 8 }, { 2, 7 }, { 2, 7 },
					{ 2, 7 }, { 1, 6 }, { 5 }, { 3 } };
			break;
		case 237:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw237;
			crossword.t = new int[][] { { 1 }, { 2 }, { 3 }, { 2, 2 },
					{ 4, 2 }, { 1, 3, 1 }, { 3, 2, 1 }, { 1, 5, 1, 1 },
					{ 13, 2 }, { 15 }, { 15 }, { 12 }, { 8 }, { 10 },
					{ 12 }, { 5, 7 }, { 5, 2 }, { 1, 5, 2 }, { 2, 4, 2 },
					{ 3, 3, 1 }, { 5, 2 }, { 1, 4, 1 }, { 3, 2 }, { 9 },
					{ 7 } };
			crossword.l = new int[][] { { 9 }, { 3, 4 }, { 1, 2, 3, 1 },
					{ 2, 3, 4 }, { 2, 5, 3 }, { 2, 6, 1 }, { 7, 8 },
					{ 13 }, { 9 }, { 6, 7 }, { 2, 13 }, { 1, 1, 13 },
					{ 1, 2, 11 }, { 2, 3, 10 }, { 2, 4, 9 },
					{ 3, 4, 1, 4 }, { 3, 1 }, { 4 }, { 2 }, { 1 } };
			break;
		case 238:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw238;
			crossword.t = new int[][] { { 3 }, { 6, 1 }, { 11 }, { 1, 9 },
					{ 9 }, { 8 }, { 7 }, { 9 }, { 14 }, { 13 }, { 1, 5 },
					{ 9 }, { 8 }, { 1, 1 }, { 3 }, { 3 } };
			crossword.l = new int[][] { { 3 }, { 2, 2, 2, 2 },
					{ 5, 3, 3 }, { 2, 2, 7 }, { 2, 8 }, { 13 }, { 11, 1 },
					{ 11, 1 }, { 10 }, { 5, 4 }, { 2, 3 }, { 2, 2 },
					{ 2, 2 }, { 2, 2 }, { 3, 3 } };
			break;
		case 239:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw239;
			crossword.t = new int[][] { { 1 }, { 2 }, { 2 }, { 6 }, { 8 },
					{ 1, 9 }, { 3, 8 }, { 9 }, { 7 }, { 8 }, { 1, 11 },
					{ 16 }, { 2, 8 }, { 3, 8 }, { 11 }, { 8 }, { 1, 9 },
					{ 14 }, { 6 }, { 1 } };
			crossword.l = new int[][] { { 2, 3 }, { 3, 4, 6 }, { 9, 7 },
					{ 10, 4 }, { 16 }, { 16 }, { 15 }, { 16 }, { 14 },
					{ 3, 2, 2, 2 }, { 1, 1, 2, 1 }, { 1, 1, 1, 1 },
					{ 1, 1, 1, 1 }, { 1, 1, 1, 1 }, { 1, 3, 1 }, { 2, 3, 2 } };
			break;
		case 240:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw240;
			crossword.t = new int[][] { { 1, 1 }, { 9 }, { 9 }, { 6 },
					{ 6 }, { 10 }, { 11 }, { 13 }, { 13, 1 }, { 15 },
					{ 15 }, { 13, 1 }, { 13 }, { 11 }, { 10 }, { 7 },
					{ 3, 2 }, { 3, 2 }, { 7 }, { 4 } };
			crossword.l = new int[][] { { 4 }, { 2 }, { 6 },
					{ 8, 2 }, { 3, 10, 2 }, { 15, 3 }, { 2, 11, 2 },
					{ 2, 11, 3 }, { 3, 15 }, { 18 }, { 18 }, { 16 },
					{ 13 }, { 11 }, { 6 } };
			break;
		case 241:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw241;
			crossword.t = new int[][] { { 2 }, { 9 }, { 9 }, { 6 }, { 9 },
					{ 14 }, { 14 }, { 15 }, { 14 }, { 14 }, { 9, 2 },
					{ 4, 1, 2 }, { 2, 1 }, { 2, 2 }, { 5 } };
			crossword.l = new int[][] { { 1 }, { 5 }, { 3, 5, 2 }, { 2, 7, 3 },
					{ 1, 6, 2 }, { 1, 5, 2 }, { 1, 7, 2 }, { 2, 7, 2 },
					{ 2, 7, 2 }, { 12 }, { 10 }, { 10 }, { 9 }, { 9 },
					{ 9 } };
			break;
		case 242:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw242;
			crossword.t = new int[][] { { 4 }, { 1, 6 }, { 1, 1, 7 },
					{ 1, 9 }, { 1, 4, 4 }, { 3, 3, 4 }, { 9 }, { 9 },
					{ 11 }, { 5, 5 }, { 7, 5 }, { 14 }, { 14 }, { 3, 11 },
					{ 9, 6 }, { 5, 9 }, { 3, 7 }, { 5 }, { 3 } };
			crossword.l = new int[][] { { 1, 1 }, { 2, 2 }, { 3, 3 },
					{ 4, 5 }, { 5, 5 }, { 6, 4, 4 }, { 12, 5 }, { 17 },
					{ 15 }, { 13 }, { 3, 3, 1 }, { 5, 4, 1 }, { 11, 1 },
					{ 10, 2 }, { 10 }, { 9 }, { 3, 4 }, { 7 }, { 5 }, { 3 } };
			break;
		case 243:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw243;
			crossword.t = new int[][] { { 2, 7 }, { 12 }, { 6, 2 }, { 4, 2 },
					{ 5, 1 }, { 6 }, { 7 }, { 7 }, { 7 }, { 7 }, { 8 },
					{ 7, 4 }, { 1, 12 }, { 7, 3 }, { 2 } };
			crossword.l = new int[][] { { 2 }, { 4, 2 }, { 4, 2 }, { 2, 2 },
					{ 3, 2 }, { 2, 2 }, { 2, 4, 2 }, { 2, 6, 2 },
					{ 10, 3 }, { 14 }, { 14 }, { 12 }, { 11 },
					{ 2, 3 }, { 3, 2 } };
			break;
		case 244:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw244;
			crossword.t = new int[][] { { 2, 2 }, { 3, 3, 8 }, { 5, 3, 5 },
					{ 15 }, { 13 }, { 11 }, { 15 }, { 13, 2 }, { 15 },
					{ 11, 3 }, { 5, 4, 3 }, { 3, 4, 2 }, { 4 }, { 2 } };
			crossword.l = new int[][] { { 1 }, { 1 }, { 3 }, { 7 }, { 7 },
					{ 4, 6 }, { 12 }, { 8, 2 }, { 7 }, { 12 }, { 14 },
					{ 11, 2 }, { 11 }, { 9 }, { 5, 4 }, { 6, 4 },
					{ 6, 2 }, { 6 }, { 4 }, { 2 } };
			break;
		case 245:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw245;
			crossword.t = new int[][] { { 1 }, { 2 }, { 3 }, { 5 },
					{ 5 }, { 6 }, { 6 }, { 7 }, { 7 }, { 6 }, { 6 },
					{ 5 }, { 5 }, { 9 }, { 10 }, { 9 }, { 2, 4 }, { 3 },
					{ 2 }, { 1 } };
			// This l has only 10 inner arrays against 20 in t, the most uneven pair in this
			// method.
			crossword.l = new int[][] { { 3 }, { 5 }, { 6 }, { 7, 2 },
					{ 3, 6 }, { 13 }, { 17 }, { 16 }, { 14 }, { 12 } };
			break;
		case 246:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw246;
			crossword.t = new int[][] { { 11 }, { 15 }, { 15 }, { 12 },
					{ 4, 1, 2, 4 }, { 4, 2 }, { 4, 3, 2 }, { 4, 1 },
					{ 3, 2, 1 }, { 3, 1 }, { 2, 1 }, { 2, 1 }, { 2 }, { 2 } };
			crossword.l = new int[][] { { 1 }, { 3, 2 }, { 1, 1, 3 },
					{ 3, 1, 1, 3 }, { 1, 1, 1, 1, 3 }, { 3, 2, 3 }, { 1, 2, 5 },
					{ 1, 4 }, { 3, 3 }, { 3, 4 }, { 1, 1, 4 }, { 5 },
					{ 1, 3 }, { 3, 3 }, { 3, 3 }, { 3, 3 }, { 1, 1, 3 },
					{ 2 }, { 2 }, { 2 } };
			break;
		case 247:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw247;
			crossword.t = new int[][] { { 1 }, { 1 }, { 1 }, { 2, 3 },
					{ 3, 4, 2 }, { 3, 4, 3 }, { 3, 4, 3 }, { 15 },
					{ 3, 4, 3, 1 }, { 3, 4, 3 }, { 3 }, { 15 },
					{ 3, 7, 1 }, { 3, 7, 1 }, { 2, 4, 1 } };
			crossword.l = new int[][] { { 2, 2 }, { 2, 1, 1 }, { 1, 5 },
					{ 3, 6 }, { 3, 6 }, { 3, 1 }, { 4, 6 }, { 4, 7 },
					{ 4, 7 }, { 4, 7 }, { 1, 1 }, { 2, 1, 1, 5 }, { 12 },
					{ 10 }, { 8 } };
			break;
		case 248:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw248;
			crossword.t = new int[][] { { 3 }, { 8, 3 }, { 10, 6 },
					{ 18 }, { 3, 14 }, { 2, 13 }, { 2, 1, 7, 5 },
					{ 2, 1, 5, 4 }, { 5, 3, 4 }, { 3, 2 } };
			crossword.l = new int[][] { { 3 }, { 5 }, { 7 }, { 7 },
					{ 9 }, { 2, 5 }, { 6 }, { 6 }, { 6 }, { 8 },
					{ 9 }, { 8 }, { 7 }, { 4 }, { 3 }, { 2, 3 },
					{ 2, 1, 3 }, { 2, 3 }, { 8 }, { 5 } };
			break;
		case 249:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw249;
			crossword.t = new int[][] { { 2, 5 }, { 2, 8 }, { 5, 5, 3 },
					{ 2, 2, 9, 2 }, { 1, 1, 1, 1, 12 },
					{ 1, 1, 1, 4, 4 }, { 1, 1, 1, 1, 4, 3 },
					{ 2, 2, 4, 2 }, { 5, 5, 2 }, { 14 }, { 5, 2 },
					{ 3, 1, 2 }, { 3, 1, 2 }, { 6, 1, 1, 2 }, { 7, 2 },
					{ 16 }, { 8, 2 }, { 6, 1 }, { 5, 5, 1 }, { 2, 2, 5 },
					{ 1, 1, 1, 1, 6 }, { 1, 1, 1, 4 },
					{ 1, 1, 1, 1, 3 }, { 2, 2, 4 }, { 5, 1, 2 } };
			// Repeated { 1, 1, 1, 1, ... } patterns here are separate single counts, not one count
			// split up. Merging them would change the data.
			crossword.l = new int[][] { { 15 }, { 18 }, { 1, 1, 3, 3 },
					{ 1, 1, 3, 2 }, { 1, 1, 2, 2 }, { 1, 1, 2, 2 },
					{ 1, 1, 1, 1, 2, 2 }, { 2, 1, 1, 1, 2, 1 },
					{ 2, 7, 1, 1, 9 }, { 11, 8 }, { 11, 8 }, { 12, 9 },
					{ 6, 3, 2 }, { 5, 9, 5, 2 },
					{ 2, 2, 7, 2, 2, 1 }, { 1, 1, 1, 1, 7, 1, 1, 1, 1 },
					{ 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1, 1, 1, 1, 1 },
					{ 2, 2, 2, 2 }, { 5, 5 } };
			break;
		case 250:
			crossword.source = Sources.NONOGRAMS_RU;
			crossword.name = R.string.cw250;
			// This is the last id handled by this method. Ids after 250 are not matched by any
			// case and fall through without any change.
			crossword.t = new int[][] { { 9 }, { 2, 9 }, { 2, 8, 1 },
					{ 1, 6, 2 }, { 3, 7, 3 }, { 1, 8, 1, 1 }, { 3, 9, 3 },
					{ 1, 2, 5, 4 }, { 1, 19 }, { 2, 17 }, { 3, 13 },
					{ 1, 3, 9 }, { 16 }, { 17 }, { 16 }, { 5, 10 },
					{ 4, 10 }, { 4, 9 }, { 2, 7 }, { 1, 8 } };
			crossword.l = new int[][] { { 1, 4 }, { 3, 3, 2 }, { 5, 8 },
					{ 6, 3 }, { 6, 2 }, { 7, 2, 2 }, { 7, 3, 5 },
					{ 7, 3, 6 }, { 1, 5, 3, 6 }, { 1, 5, 3, 7 },
					{ 5, 3, 7 }, { 16 }, { 3, 10, 3 }, { 13, 3 },
					{ 12, 2 }, { 11, 2 }, { 9, 1 }, { 8, 1 }, { 7 },
					{ 3, 3 }, { 2, 2 }, { 2, 3 }, { 1, 3 }, { 2, 1, 2 },
					{ 2, 1 }, { 2 }, { 1 }, { 3 }, { 3 } };
			break;
		}
	}

}
