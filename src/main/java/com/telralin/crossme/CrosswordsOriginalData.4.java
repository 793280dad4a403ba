package com.telralin.crossme;

import org.anddev.andengine.R;

/**
 * Original crossword data.
 */
public class CrosswordsOriginalData {

	// Fills source, name and column/row clues for crosswords 151 to 200.
	private static void setNumbers150(Crossword newCw) {
		// No default branch, so an id outside 151 to 200 leaves source, name, t and l exactly as
		// they were. Each case ends in break, so only one block is applied per call.
		switch (newCw.id) {
			case 151:
				// Every case here sets the same source. Only name, t and l differ from one
				// crossword to the next.
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				// The name is a resource id taken from the imported R class, not a literal string,
				// so cw151 to cw200 must exist there.
				newCw.name = R.string.cw151;
				// Worked count for 151: t has 15 entries and l has 20. The t run {20} equals the l
				// count, and the l run {15} equals the t count. A run as long as the opposite
				// count fills that whole line, so removing or adding an entry on one side breaks
				// these full runs on the other.
				newCw.t = new int[][] {
					new int[] {2}, new int[] {2, 1}, new int[] {2, 3}, new int[] {4, 8}, new int[] {7, 2}, new int[] {15},
					new int[] {17}, new int[] {17,1}, new int[] {20}, new int[] {2, 15}, new int[] {14}, new int[] {13},
					new int[] {6}, new int[] {4}, new int[] {2},
					};
				// A line with several runs needs their sum plus one gap between each pair. For
				// example, {10, 2} needs 10 + 1 + 2 = 13 cells, which fits within the 15 entries
				// of t.
				newCw.l = new int[][] {
					new int[] {3}, new int[] {1, 1}, new int[] {5}, new int[] {7},new int[] {9},new int[] {7,1},
					new int[] {7,1}, new int[] {7,1}, new int[] {7,1}, new int[] {7,1}, new int[] {11}, new int[] {11},
					new int[] {10, 2}, new int[] {12, 1}, new int[] {15}, new int[] {13}, new int[] {9}, new int[] {2},
					new int[] {3}, new int[] {2},
				};
				break;
			case 152:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw152;
				newCw.t = new int[][] {
					new int[] {3}, new int[] {2}, new int[] {1}, new int[] {1}, new int[] {2}, new int[] {4, 5},
					new int[] {1, 8}, new int[] {1, 1, 7}, new int[] {1, 1, 6}, new int[] {1, 6}, new int[] {5}, new int[] {5},
					new int[] {5}, new int[] {6}, new int[] {9}, new int[] {8}, new int[] {1, 4, 2}, new int[] {1, 1, 4},
					new int[] {1, 1, 2}, new int[] {1}
				};
				newCw.l = new int[][] {
					new int[] {1}, new int[] {1}, new int[] {2}, new int[] {4}, new int[] {4}, new int[] {5},
					new int[] {1, 1, 6}, new int[] {4, 7}, new int[] {2, 11}, new int[] {13}, new int[] {13}, new int[] {6, 2},
					new int[] {8, 3, 1},new int[] {3, 1}, new int[] {5, 3},
				};
				break;
			case 153:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw153;
				newCw.t = new int[][] {				
					new int[] {1,2}, new int[] {1, 1}, new int[] {1, 1}, new int[] {3}, new int[] {3}, new int[] {4},
					new int[] {1, 4, 1}, new int[] {1, 7}, new int[] {1, 7}, new int[] {8}, new int[] {7}, new int[] {5},
					new int[] {6}, new int[] {5}, new int[] {5}, new int[] {5}, new int[] {1,6}, new int[] {1,1,6},
					new int[] {2,1,7}, new int[] {1,9}, new int[]{2,6}, new int[] {2,5}, new int[] {2,4}, new int[] {5}, new int[] {3}
						
				};				
				newCw.l = new int[][] {					
					new int[] {2}, new int[] {5, 2, 1, 1}, new int[] {8, 10}, new int[] {18}, new int[] {22}, new int[] {17},
					new int[] {8, 7}, new int[] {7, 5}, new int[]{6, 2}, new int[] {2,1,5}, new int[] {2,4}, new int[] {2},
					new int[] {2}, new int[] {3}, new int[] {2},
				};
				break;
			case 154:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw154;
				// Worked count for 154: t has 10 entries and l has 5. The l run {10} spans all 10
				// entries of t, and {8, 1} needs 8 + 1 + 1 = 10, so that line has no free cell
				// either.
				newCw.t = new int[][] {				
					new int[] {2}, new int[] {1, 1}, new int[] {4}, new int[] {4}, new int[] {5},
					new int[] {5}, new int[] {5}, new int[] {5}, new int[] {4}, new int[] {3}
				};				
				newCw.l = new int[][] {					
					new int[] {8}, new int[] {10}, new int[] {8, 1}, new int[] {8}, new int[] {4}
				};
				break;
			
			case 155:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw155;
				newCw.t = new int[][] {
					new int[] {3}, new int[] {3, 5}, new int[] {4, 7}, new int[] {4, 4, 4}, new int[] {25}, new int[] {25},
					new int[] {3, 4, 3}, new int[] {3, 4, 3}, new int[] {25}, new int[] {25}, new int[] {4, 4, 4},
					new int[] {10, 4}, new int[] {8, 3}, new int[] {7}, new int[] {5}
					};
				newCw.l = new int[][] {
					new int[] { 2, 2}, new int[] {2, 2}, new int[] {8}, new int[] {10}, new int[] {12}, new int[] {5, 6},
					new int[] {2, 2, 2, 3}, new int[] {2, 6}, new int[] {2, 5}, new int[] {2, 5}, new int[] {7}, new int[] {6},
					new int[] {7}, new int[] {5, 2}, new int[] {5, 2}, new int[] {6, 2}, new int[] {4, 2, 2},
					new int[] {4, 2, 2, 2}, new int[] {4, 2, 5}, new int[] {7, 5}, new int[] {13}, new int[] {11},
					new int[] {8}, new int[] {2, 2}, new int[] {2, 2},
					};
				break;
			case 156:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw156;
				newCw.t = new int[][] {
					new int[] {5}, new int[] {7}, new int[] {11}, new int[] {13}, new int[] {7, 1, 2}, new int[] {3, 2, 2},
					new int[] {3, 2, 2}, new int[] {3, 9}, new int[] {3, 2, 1, 2}, new int[] {4, 2, 2}, new int[] {7, 2},
					new int[] {13}, new int[] {11}, new int[] {7}, new int[] {5}
					};
				newCw.l = new int[][] {
					new int[] {9}, new int[] {11}, new int[] {3, 1, 3}, new int[] {4, 1, 4}, new int[] {4, 2, 5}, new int[] {4, 1, 4},
					new int[] {4, 1, 4}, new int[] {15}, new int[] {13}, new int[] {3, 3}, new int[] {3, 3},
					new int[] {4, 3}, new int[] {9}, new int[] {7}, new int[] {5}
					};
				break;
			case 157:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw157;
				newCw.t = new int[][] {
					new int[] {1}, new int[] {2}, new int[] {4}, new int[] {5}, new int[] {3, 3}, new int[] {7},
					new int[] {9}, new int[] {11}, new int[] {12}, new int[] {1, 8, 1}, new int[] {8}, new int[] {7},
					new int[] {6}, new int[] {5}, new int[] {4}, new int[] {4}, new int[] {4}, new int[] {3},
					new int[] {4}, new int[] {4}, new int[] {5}, new int[] {3, 3}, new int[] {2, 3}, new int[] {1, 2}, new int[] {1}
					};
				newCw.l = new int[][] {
					new int[] {2}, new int[] {2}, new int[] {5}, new int[] {8}, new int[] {10}, new int[] {12}, 
					new int[] {11, 3}, new int[] {3, 17}, new int[] {3, 17}, new int[] {19}, new int[] {6, 3}, 
					new int[] {3, 3}, new int[] {3}, new int[] {3}, new int[] {3}
					};
				break;
			case 158:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw158;
				newCw.t = new int[][] {
					new int[] {10}, new int[] {8}, new int[] {6}, new int[] {4}, new int[] {2}, new int[] {4},
					new int[] {6}, new int[] {8}, new int[] {8}, new int[] {8}, new int[] {8}, new int[] {7},
					new int[] {3, 2}, new int[] {4}, new int[] {2}
					};
				newCw.l = new int[][] {
					new int[] {1}, new int[] {4,2}, new int[] {7,3}, new int[] {9,4}, new int[] {2,12},
					new int[] {15}, new int[] {9,4}, new int[] {7,3}, new int[] {5,2}, new int[] {1}
					};
				break;
			case 159:
		    	newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw159;
				newCw.t = new int[][] {				
					new int[] {1}, new int[]{2}, new int[]{3}, new int[]{3}, new int[]{6}, new int[]{8},
					new int[] {7}, new int[] {4, 8}, new int[] {15}, new int[] {15}, new int[] {1, 11}, new int[] {4, 9},
					new int[] {16}, new int[] {16}, new int[] {2, 9}, new int[] {13, 2}, new int[] {15, 3},
					new int[] {5, 8, 3}, new int[] {2, 9, 1, 1}, new int[] {1, 12, 3}, new int[] {14, 3},
					new int[] {15, 3}, new int[] {2, 8, 4}, new int[] {1, 17}, new int[] {12}
				};
				newCw.l = new int[][] {
					new int[] {4}, new int[] {3,2}, new int[] {8}, new int[] {3,2}, new int[] {2, }, new int[] {3, },
					new int[] {2, }, new int[] {2, }, new int[] {2, }, new int[] {2, }, new int[] {2, }, new int[] {2, },
					new int[] {2, }, new int[] {3, }, new int[] {3,8}, new int[] {17}, new int[] {18},
					new int[] {17}, new int[] {18}, new int[] {19}, new int[] {18}, new int[] {17}, new int[] {4,13},
					new int[] {4,2,2,7}, new int[] {3,2,2,3,3}, new int[] {3,3,3,3,3}, new int[] {3,3,3,3,4}, new int[] {2, 2, 3, 3, 4},
					new int[] {3, 3, 4, 3, 3}, new int[] {3,3,3,3}
				};				
				break;
			case 160:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw160;
				newCw.t = new int[][] {
					new int[] {3}, new int[] {4}, new int[] {4, 5}, new int[] {5, 3}, new int[] {7, 7},
					new int[] {1, 8, 9}, new int[] {17}, new int[] {15}, new int[] {3, 11}, new int[] {7, 10},
					new int[] {9, 9}, new int[] {3, 3, 9}, new int[] {3, 1, 1, 3, 8}, new int[] {3, 1, 3, 8},
					new int[] {3, 1, 1, 3, 8}, new int[] {3, 3, 9}, new int[] {9, 9}, new int[] {7, 9},
					new int[] {3, 10}, new int[] {3, 11}, new int[] {5, 11}, new int[] {5, 7},
					new int[] {5, 7}, new int[] {3, 7}, new int[] {7}, new int[] {3, 9},
					new int[] {5, 9}, new int[] {5}, new int[] {5}, new int[] {3}
					};
				newCw.l = new int[][] {
					new int[] {2, 12}, new int[] {23}, new int[] {23, 1}, new int[] {25}, new int[] {25},
					new int[] {25}, new int[] {23, 1}, new int[] {23}, new int[] {2, 6, 7}, new int[] {4, 3, 4},
					new int[] {3, 7, 4}, new int[] {2, 9, 3}, new int[] {3, 3, 3}, new int[] {3, 1, 1, 7},
					new int[] {3, 1, 7}, new int[] {3, 3, 3, 1, 1, 3, 4}, new int[] {5, 5, 3, 3, 6},
					new int[] {5, 5, 9, 6}, new int[] {5, 5, 7, 5}, new int[] {3, 3, 3, 6}
					};
				break;
			case 161:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw161;
				newCw.t = new int[][] {
					new int[] {8}, new int[] {7}, new int[] {7}, new int[] {8}, new int[] {11},
					new int[] {8, 1}, new int[] {6}, new int[] {7}, new int[] {8}, new int[] {10, 4}, new int[] {19},
					new int[] {15}, new int[] {15}, new int[] {19}, new int[] {10, 4}, new int[] {8}, new int[] {7},
					new int[] {6}, new int[] {8, 1}, new int[] {11}, new int[] {8}, new int[] {7},
					new int[] {7}, new int[] {7}, new int[] {7}
					};
				newCw.l = new int[][] {
					new int[] {1, 1}, new int[] {2, 2}, new int[] {2, 2}, new int[] {2, 6, 2}, new int[] {2, 4, 2},
					new int[] {4, 4, 4}, new int[] {7, 4, 7}, new int[] {22}, new int[] {24}, new int[] {24}, new int[] {25},
					new int[] {25}, new int[] {3, 2, 10, 2, 2}, new int[] {2, 1, 8, 1, 1}, new int[] {2, 8, 1},
					new int[] {1, 6, 1}, new int[] {1, 6}, new int[] {4}, new int[] {1, 1}, new int[] {1, 1}
					};
				break;
			case 162:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw162;
				newCw.t = new int[][] {
					new int[] {3}, new int[] {5, 3}, new int[] {5, 5}, new int[] {6, 6}, new int[] {6, 8},
					new int[] {7, 10}, new int[] {8, 11}, new int[] {8, 5, 4}, new int[] {14, 11},
					new int[] {1, 30}, new int[] {2, 29}, new int[] {3, 30}, new int[] {4, 30}, new int[] {5, 29}, new int[] {5, 29},
					new int[] {6, 23, 3}, new int[] {6, 20}, new int[] {24}, new int[] {21}, new int[] {18},
					new int[] {16}, new int[] {15}, new int[] {14}, new int[] {12}, new int[] {10}
					};
				newCw.l = new int[][] {
					new int[] {3}, new int[] {5}, new int[] {5}, new int[] {8}, new int[] {9},
					new int[] {11}, new int[] {11}, new int[] {12}, new int[] {9, 4}, new int[] {15},
					new int[] {16}, new int[] {17}, new int[] {17}, new int[] {16}, new int[] {10, 3}, new int[] {10},
					new int[] {10}, new int[] {11}, new int[] {11}, new int[] {12}, new int[] {13}, new int[] {15},
					new int[] {15}, new int[] {16}, new int[] {16}, new int[] {17}, new int[] {18}, new int[] {19},
					new int[] {8, 10}, new int[] {10, 10}, new int[] {12, 11}, new int[] {13, 11}, new int[] {14, 10},
					new int[] {15, 9}, new int[] {17, 6}
					};
				break;
			case 163:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw163;
				newCw.t = new int[][] {
					new int[] {3, 3}, new int[] {6, 7}, new int[] {8, 1, 6}, new int[] {8, 1, 2, 1, 4},
					new int[] {8, 5, 1, 3, 3}, new int[] {8, 9, 8}, new int[] {7, 11, 7}, new int[] {7, 12, 6},
					new int[] {6, 13, 6}, new int[] {4, 14, 5}, new int[] {3, 15, 4}, new int[] {2, 13, 2, 2},
					new int[] {1, 8, 6, 1}, new int[] {8, 4, 1}, new int[] {6, 3, 1, 2, 1}, new int[] {1, 5, 3, 2, 1},
					new int[] {2, 4, 3, 2, 3, 3}, new int[] {3, 6, 1, 5, 5}, new int[] {3, 5, 3, 2, 5},
					new int[] {4, 13, 6}, new int[] {5, 11, 7}, new int[] {7, 8, 2, 5}, new int[] {17, 3},
					new int[] {5, 4}, new int[] {3}
					};
				newCw.l = new int[][] {
					new int[] {5, 5}, new int[] {7, 7}, new int[] {7, 7}, new int[] {19}, new int[] {5, 7},
					new int[] {2, 4}, new int[] {1, 3}, new int[] {1, 3}, new int[] {1, 3, 5, 3},
					new int[] {1, 5, 8, 2}, new int[] {1, 2, 2, 3, 6, 2}, new int[] {7, 11, 2}, new int[] {6, 9, 3},
					new int[] {6, 9, 2}, new int[] {5, 4, 9, 1}, new int[] {5, 2, 9, 1}, new int[] {5, 8, 2},
					new int[] {5, 3, 10, 2}, new int[] {18, 1, 1}, new int[] {1, 15, 2, 1}, new int[] {3, 3, 7, 4},
					new int[] {4, 10, 5}, new int[] {5, 8, 7}, new int[] {5, 7, 8}, new int[] {5, 5, 9},
					new int[] {4, 3, 8}, new int[] {4, 1, 7}, new int[] {3, 7}, new int[] {3, 7},
					new int[] {3, 6}
					};
				break;
				
			case 164:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw164;
				newCw.t = new int[][] {
					new int[] {13, 4}, new int[] {17, 2}, new int[] {18, 1}, new int[] {17, 1, 1},
					new int[] {17, 1, 1}, new int[] {17, 1, 2}, new int[] {17, 1, 2}, new int[] {17, 1, 1, 2},
					new int[] {17, 1, 1}, new int[] {17, 1, 1}, new int[] {17, 1, 2}, new int[] {17, 1, 2},
					new int[] {17, 1, 2}, new int[] {17, 1, 2}, new int[] {17, 1, 1}, new int[] {17, 1, 1},
					new int[] {16, 1, 1}, new int[] {17, 2}, new int[] {16, 4}, new int[] {3, 2},
					new int[] {3, 2}, new int[] {3, 2}, new int[] {3, 3}, new int[] {10},
					new int[] {8}
					};
				newCw.l = new int[][] {
					new int[] {4}, new int[] {5, 2, 1, 5}, new int[] {2, 3, 2, 2}, new int[] {1, 1, 2, 1},
					new int[] {1, 1}, new int[] {1, 1}, new int[] {17}, new int[] {6, 2},
					new int[] {24}, new int[] {3, 19}, new int[] {2, 19}, new int[] {2, 19},
					new int[] {2, 19}, new int[] {2, 19}, new int[] {2, 19}, new int[] {2, 19},
					new int[] {3, 19}, new int[] {3, 19}, new int[] {23}, new int[] {22},
					new int[] {21}, new int[] {18}, new int[] {18}, new int[] {15},
					new int[] {13}
					};
				break;
			case 165:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw165;
				newCw.t = new int[][]  {
					new int[] {1, 1}, new int[] {3, 1}, new int[] {4, 1}, new int[] {5, 1},
					new int[] {5, 1}, new int[] {5, 1}, new int[] {4, 5, 1}, new int[] {8, 5, 1},
					new int[] {12, 4, 2}, new int[] {2, 14, 6}, new int[] {1, 17, 3, 1}, new int[] {1, 9, 13},
					new int[] {2, 7, 2, 2, 9}, new int[] {2, 7, 4, 2, 6},
					new int[] {11, 5, 2}, new int[] {2, 6, 6, 2}, new int[] {10, 6, 2}, new int[] {2, 5, 6, 2},
					new int[] {2, 10}, new int[] {2, 9}, new int[] {2, 9},
					new int[] {2, 7}, new int[] {9}, new int[] {7}, new int[] {6}
					};
				newCw.l = new int[][] {
					new int[] {5}, new int[] {3, 10}, new int[] {5}, new int[] {14},
					new int[] {13}, new int[] {3, 9}, new int[] {4, 7}, new int[] {3, 5},
					new int[] {4}, new int[] {4}, new int[] {9}, new int[] {12}, 
					new int[] {3, 5}, new int[] {3, 5, 4}, new int[] {9, 5},new int[] {9, 6},
					new int[] {9, 6}, new int[] {9, 7}, new int[] {8, 7}, new int[] {6, 7},
					new int[] {6, 9}, new int[] {4, 9}, new int[] {3, 10},
					new int[] {14}, new int[] {5, 5}, new int[] {3, 4},
					new int[] {2, 1, 1}, new int[] {1, 1, 1},
					new int[] {6, 1}, new int[] {9}
					};
				break;
			case 166:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw166;
				newCw.t = new int[][] {
					new int[] {1}, new int[] {2}, new int[] {4}, new int[] {3, 2},
					new int[] {7}, new int[] {9}, new int[] {3, 6}, new int[] {2, 4},
					new int[] {1, 2, 3}, new int[] {2, 7}, new int[] {1, 1, 7}, new int[] {3, 7},
					new int[] {2, 7}, new int[] {1, 7}, new int[] {1, 1, 6}, new int[] {2, 1, 6},
					new int[] {3, 7}, new int[] {8}, new int[] {3, 3}, new int[] {3, 3},
					new int[] {3, 3}, new int[] {2, 4}, new int[] {1, 4}, new int[] {1, 3},
					new int[] {1}
					};
				newCw.l = new int[][] {
					new int[] {1, 4}, new int[] {3, 6}, new int[] {6, 6, 2}, new int[] {8, 14},
					new int[] {20}, new int[] {10, 4}, new int[] {10, 2}, new int[] {13, 1}, 
					new int[] {15, 2}, new int[] {12, 1}, new int[] {1, 2}, new int[] {5, 3}, 
					new int[] {1, 4}, new int[] {2, 1}, new int[] {2, 2}
					};
				break;
			case 167:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw167;
				newCw.t = new int[][] {
						new int[] {6}, new int[] {12}, new int[] {14},
						new int[] {10, 3}, new int[] {10, 2}, new int[] {12, 2},
						new int[] {13, 2}, new int[] {15, 4}, new int[] {21},
						new int[] {23}, new int[] {24}, new int[] {21, 2},
						new int[] {21, 2}, new int[] {18, 2}, new int[] {18, 2},
						new int[] {16, 2}, new int[] {16, 2, 2}, new int[] {14, 4},
						new int[] {12, 2}, new int[] {6, 3}, new int[] {1, 1},
						new int[] {1, 1}, new int[] {1}, new int[] {1},
						new int[] {1}
					};
				newCw.l = new int[][] {
						new int[] {6}, new int[] {15}, new int[] {3, 3},
						new int[] {2, 2, 2}, new int[] {1, 1, 6}, new int[] {6},
						new int[] {10}, new int[] {14}, new int[] {10, 3},
						new int[] {11, 3}, new int[] {12, 2}, new int[] {13, 2},
						new int[] {15, 3}, new int[] {20}, new int[] {20},
						new int[] {20}, new int[] {20}, new int[] {20},
						new int[] {18}, new int[] {18}, new int[] {18},
						new int[] {16}, new int[] {14}, new int[] {10},
						new int[] {6}
					};
				break;
			case 168:
				newCw.source = Crossword.Sources.NONOGRAMS_RU;
				newCw.name = R.string.cw168;
				newCw.t = new int[][] {
						new int[] {3}, new int[] {7}, new int[] {9}, new int[] {11}, new int[] {12}, 
						new int[] {2, 8}, new int[] {1, 1, 1, 8}, new int[] {1, 1, 8}, new int[] {1, 1, 1, 8},
						new int[] {2, 10}, new int[] {10, 1}, new int[] {8, 1}, new int[] {7, 1}, new int[] {7, 1},
						new int[] {7, 2}, new int[] {12}, new int[] {8, 1}, new int[] {7, 1}, new int[] {7, 1},
						new int[] {7, 1}, new int[] {7, 1}, new int[] {7, 1}, new int[] {7, 2}, new int[] {7, 3},
						new int[] {11}, new int[] {11}, new int[] {11}, new int[] {12}, new int[] {2, 8},
						new int[] {1, 1, 1, 7}, new int[] {1, 1, 7}, new int[] {1, 1, 1, 6}, new int[] {2, 7},
						new int[] {11}, new int[] {10}, new int[] {8}, new int[] {8}, new int[] {7}, 
						new int[] {7}, new int[] {5}
					};
				newCw.l = new int[][] {
						new int[] {15}, new int[] {4, 2, 4}, new int[] {8, 1, 7, 1}, new int[] {11, 1, 10},
						new int[] {13, 2, 11}, new int[] {38}, new int[] {38}, new int[] {39},
						new int[] {39}, new int[] {8, 20, 5}, new int[] {7, 1, 1, 18, 1, 1, 3},
						new int[] {7, 1, 18, 1, 3}, new int[] {2, 1, 1, 2, 2, 1, 1, 2}, 
						new int[] {2, 2, 2, 2}, new int[] {5, 5}
					};
				break;
				case 169:
					newCw.source = Crossword.Sources.NONOGRAMS_RU;
					newCw.name = R.string.cw169;
					newCw.t = new int[][] {
						new int[] {2}, new int[] {4}, new int[] {4}, new int[] {5}, new int[] {7},
						new int[] {5, 6}, new int[] {10}, new int[] {14}, new int[] {14},  
						new int[] {14}, new int[] {14}, new int[] {14}, new int[] {1, 14}, 
						new int[] {2, 15}, new int[] {25}, new int[] {24}, new int[] {1, 18},
						new int[] {2, 15}, new int[] {23}, new int[] {22}, new int[] {16},
						new int[] {14}, new int[] {14}, new int[] {14}, new int[] {13}, 
						new int[] {13}, new int[] {13}, new int[] {12}, new int[] {12}, new int[] {14},
						new int[] {15}, new int[] {15}, new int[] {1, 16}, new int[] {2, 16},
						new int[] {2, 17}, new int[] {21}, new int[] {4, 14}, new int[] {13}, new int[] {12},
						new int[] {1, 11}, new int[] {2, 10}, new int[] {2, 10}, new int[] {6, 5},
						new int[] {4, 4}, new int[] {4}, new int[] {4}, new int[] {3}, new int[] {3}, 
						new int[] {2}, new int[] {1}
					};
					newCw.l = new int[][] {
						new int[] {1, 1}, new int[] {1, 1}, new int[] {4}, new int[] {4}, new int[] {6},
						new int[] {6}, new int[] {5, 2}, new int[] {11}, new int[] {13},  
						new int[] {15}, new int[] {16}, new int[] {25}, new int[] {26}, new int[] {29}, 
						new int[] {29}, new int[] {30}, new int[] {30},
						new int[] {31}, new int[] {30}, new int[] {31}, new int[] {31},
						new int[] {32}, new int[] {33}, new int[] {20, 14},
						new int[] {20+1, 10}, new int[] {18, 7}, new int[] {12, 3, 3}, 
						new int[] {10, 2, 3}, new int[] {3, 3, 2, 2}, new int[] {3, 3, 2, 2},
						new int[] {2, 2, 2, 2}, new int[] {2, 2, 2, 2}, new int[] {2, 2, 3, 3}, 
						new int[] {3, 3, 3, 3}, new int[] {3, 3}
					};
				break;
				case 170:
					newCw.source = Crossword.Sources.NONOGRAMS_RU;
					newCw.name = R.string.cw170;
					newCw.t = new int[][] {
						new int[] {7}, new int[] {6, 3}, new int[] {5, 7}, new int[] {5, 9}, new int[] {4, 12, 5},
						new int[] {4, 13, 7}, new int[] {6, 25}, new int[] {7, 16, 4, 1}, new int[] {9, 15, 1, 3},  
						new int[] {11, 15, 1, 1}, new int[] {29, 2, 1}, new int[] {7, 21, 11, 5}, new int[] {7, 32, 10}, 
						new int[] {6, 31, 11}, new int[] {4, 2, 42}, new int[] {4, 30, 11}, new int[] {4, 16, 14, 10},
						new int[] {6, 14, 14, 10}, new int[] {22, 1, 11, 2, 7}, new int[] {22, 2, 6, 1, 6},
						new int[] {10, 9, 1, 6, 1, 5}, new int[] {+7, 8, 2, 2, 1, 1, 3}, new int[] {6, 8, 2, 1, 1, 1, 1, 1, 1}, 
						new int[] {6, 7, 2, 2, 2, 1, 3}, new int[] {3, 2, 10, 1, 6, 4}, new int[] {4, 2, 6, 1, 1, 6},
						new int[] {4, 4, 1, 1, 5}, new int[] {5, 2, 1, 9}, new int[] {7, 2, 5, 1, 4},
						new int[] {10, 10, 5, 1}, new int[] {9, 5, 1, 1, 1, 2}, new int[] {7, 4, 1, 4, 1},
						new int[] {9, 5, 4}, new int[] {12, 1, 2, 2, 1}, new int[] {14, 3, 1, 1, 1}
					};
					newCw.l = new int[][] {
						new int[] {5}, new int[] {7}, new int[] {11}, new int[] {13}, new int[] {1, 11},
						new int[] {1, 9}, new int[] {1, 1, 9}, new int[] {1, 8}, new int[] {1, 7}, 
						new int[] {1, 1, 6}, new int[] {1, 5}, new int[] {5, 1}, new int[] {1, 1}, new int[] {5}, 
						new int[] {3, 9}, new int[] {3, 3, 13, 2}, new int[] {2, 1, 1, 10, 1}, new int[] {1, 5, 1, 10, 3},
						new int[] {1, 1, 3, 2, 10, 1}, new int[] {2, 1, 1, 1, 2, 11, 2}, new int[] {1, 8, 17}, new int[] {3, 1, 7, 8, 3}, 
						new int[] {5, 4, 8, 4}, new int[] {1, 1, 5, 8, 3}, new int[] {8, 8, 3},
						new int[] {5, 6, 3}, new int[] {5, 9, 4}, new int[] {4, 1, 1, 10},
						new int[] {2, 1, 2, 3, 10}, new int[] {2, 1, 2, 11}, new int[] {2, 1, 2, 13},
						new int[] {1, 1, 2, 13}, new int[] {1, 1, 1, 14}, new int[] {2, 18}, new int[] {25}, new int[] {25}, 
						new int[] {25}, new int[] {26}, new int[] {25}, new int[] {24}, new int[] {23}, new int[] {1, 19},  new int[] {1, 5, 4}, 
						new int[] {2, 4, 4}, new int[] {2, 4, 4}, new int[] {2, 1, 5, 4}, new int[] {3, 2, 4, 4},
						new int[] {3, 2, 3, 3}, new int[] {7, 1, 4, 1, 6, 1}, new int[] {7, 9, 9, 2}, new int[] {8, 8, 8, 4},
						new int[] {10, 24}, new int[] {35}, new int[] {35}, new int[] {35}
					};
				break;
					case 171:
						newCw.source = Crossword.Sources.NONOGRAMS_RU;
						newCw.name = R.string.cw171;
						newCw.t = new int[][] {
							new int[] {7}, new int[] {2, 2}, new int[] {2, 2}, new int[] {2, 2},
							new int[] {2, 5, 3}, new int[] {2, 2, 2}, new int[] {3, 1, 2, 3}, new int[] {2, 1, 2, 3},
							new int[] {2, 6, 2, 2}, new int[] {2, 3, 2, 2, 3}, new int[] {1, 3, 1, 1, 2},
							new int[] {1, 5, 1, 1, 1, 1}, new int[] {2, 2, 2, 1, 2, 1, 1}, new int[] {1, 2, 2, 1, 1, 1},
							new int[] {1, 3, 3, 2, 1, 1}, new int[] {2, 11, 1, 3, 1}, new int[] {1, 2, 2, 1, 1, 3, 1},
							new int[] {2, 1, 2, 1, 1, 4, 1}, new int[] {2, 2, 2, 2, 2, 4, 1},
							new int[] {2, 2, 2, 2, 6, 1}, new int[] {1, 3, 3, 2, 4, 1}, new int[] {2, 1, 5, 2, 1, 2, 1},
							new int[] {1, 2, 7, 1, 2, 1}, new int[] {2, 1, 2, 6, 1, 1, 1}, new int[] {1, 1, 2, 2, 1, 2, 1, 2, 1},
							new int[] {2, 1, 2, 2, 1, 1, 3, 1}, new int[] {1, 1, 2, 3, 1, 1, 1}, new int[] {1, 8, 2, 1, 2},
							new int[] {1, 2, 7, 2}, new int[] {2, 2, 3, 1, 2}, new int[] {1, 2, 3, 1, 1, 1, 2},
							new int[] {1, 2, 3, 1, 1, 1, 2}, new int[] {1, 11, 1, 5, 2}, new int[] {1, 2, 4, 2, 2, 1, 3, 1},
							new int[] {1, 2, 3, 1, 4, 2, 1}, new int[] {1, 8, 1, 2, 2, 1}, new int[] {1, 8, 1, 1, 3, 1},
							new int[] {1, 1, 4, 2, 3, 1}, new int[] {1, 1, 8, 1, 2, 2}, new int[] {1, 8, 2, 1, 2, 1},
							new int[] {1, 2, 6, 3, 1, 2, 2}, new int[] {1, 14, 2, 2}, new int[] {1, 7, 5, 1, 2},
							new int[] {1, 14, 1, 3}, new int[] {1, 8, 1, 3}, new int[] {1, 1, 5}, new int[] {2, 2},
							new int[] {21, 1}, new int[] {4, 4, 1}, new int[] {6}
							};
						newCw.l = new int[][] {
							new int[] {22}, new int[] {12, 2}, new int[] {4, 3}, new int[] {4, 2},
							new int[] {3, 1}, new int[] {3, 1}, new int[] {2, 2}, new int[] {1, 1},
							new int[] {1, 1}, new int[] {2, 6, 1}, new int[] {1, 2, 10, 2}, new int[] {1, 8, 2, 6, 2},
							new int[] {1, 9, 2, 8, 2, 3}, new int[] {1, 4, 3, 1, 4, 2}, new int[] {1, 1, 2, 8, 2},
							new int[] {1, 5, 1, 7, 2, 1}, new int[] {1, 4, 1, 2, 1, 1}, new int[] {1, 2, 2, 3, 1, 1},
							new int[] {2, 2, 2, 2, 2, 3, 1, 1}, new int[] {1, 2, 3, 3, 1, 3, 1, 1, 1},
							new int[] {1, 3, 2, 2, 5, 2, 2}, new int[] {2, 4, 4, 6, 1, 4, 1}, new int[] {1, 7, 8, 7, 1},
							new int[] {1, 2, 5, 7, 6, 2}, new int[] {1, 2, 1, 13, 1, 4, 1, 1},
							new int[] {1, 2, 2, 1, 2, 1, 8, 2, 1}, new int[] {1, 8, 1, 1, 6, 4, 1}, new int[] {1, 25, 3, 1},
							new int[] {1, 21, 1, 2, 2}, new int[] {1, 18, 1, 2, 1}, new int[] {1, 5, 2, 2, 1, 1, 3, 2},
							new int[] {1, 3, 1, 2, 1, 1, 3, 2}, new int[] {1, 4, 2, 1, 1, 4, 2}, new int[] {1, 20, 2},
							new int[] {1, 10, 2}, new int[] {2, 2}, new int[] {2, 2}, new int[] {2, 4},
							new int[] {2, 3}, new int[] {1, 3}, new int[] {1, 3}, new int[] {2, 3},
							new int[] {2, 5}, new int[] {3, 5}, new int[] {8}
							};
						break;
	case 172:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw172;
		// Here t and l each have 35 entries. For example, {1,31,1} needs 1 + 31 + 1 + 2 gaps = 35,
		// and {2,29,2} needs 2 + 29 + 2 + 2 = 35. Both lines have no slack, so a changed run
		// length here must be matched on the other side.
		newCw.t = new int[][] {{15}, {2,2}, {2,13,2}, {2,15,2}, {2,2,5,2,2}, {2,2,4,2,2}, {2,3,4,4,3,2}, {2,4,3,5,4,2},
								 	{2,5,5,5,2}, {2,7,6,7,2}, {2,29,2}, {1,21,8,1}, {1,21,8,1}, {1,8,8,1}, {1,8,8,1}, {1,21,8,1},
								 	{1,21,8,1}, {1,31,1}, {1,9,9,1}, {1,8,8,1}, {1,8,11,8,1}, {1,8,11,8,1}, {1,8,8,1},
								 	{1,9,9,1}, {2,29,2}, {2,6,6,2}, {2,5,5,2}, {2,11,4,4,2}, {2,10,4,3,2}, {2,9,2,2}, {2,9,2,2},
								 	{2,15,2}, {2,13,2}, {2,2}, {15} };
		// This l list mirrors t at its ends, {15}, {2,2}, {2,13,2}, {2,15,2}, so the first and
		// last lines keep the same 35-cell frame.
		newCw.l = new int[][] {{15}, {2,2}, {2,13,2}, {2,15,2}, {2,17,2}, {2,19,2}, {2,21,2}, {2,23,2}, 
								  {2,25,2}, {2,27,2}, {2,2,2,2,2,2,2}, {1,2,1,1,1,2,1}, {1,2,2,1,2,3,3,2,2,1},
								  {1,2,2,1,2,3,7,2,1}, {1,2,2,1,2,3,7,2,1}, {1,2,2,1,2,3,7,2,1}, {1,2,1,2,3,6,2,1},
								  {1,3,1,2,3,5,3,1}, {1,6,1,2,3,4,4,1}, {1,6,1,2,3,3,5,1}, {1,6,1,2,3,3,6,1},
								  {1,6,1,2,3,3,6,1}, {1,6,1,2,3,3,2,2,1}, {1,6,1,3,3,2,1}, {2,5,2,4,4,2,2},
								  {2,27,2}, {2,25,2}, {2,23,2}, {2,21,2}, {2,19,2}, {2,17,2}, {2,15,2},
								  {2,13,2}, {2,2}, {15} };
		break;
	case 173:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw173;
		newCw.t = new int[][] {
				{3},{4},{5},{6,2},{7,1},{8,1},{9,1},{10,1},{12,1},{12,2},
				{13,1},{13,1},{20,1},{17,3},{10},{7,9,5},{8,9,7},{9,8,9},{8,10,10},{8,4,2,2,12},
				{6,2,1,12},{3,2,1,12},{2,7,1,12},{2,11,12},{1,12,15},{1,11,15},{3,12,15},{32},{29},
				{26},{26,3},{31},{21,7},{20,2,7},{20,1,7},{16,4,7},{16,14},{15,15},{14,4,8},{14,4,2,7},
				{9,8,1,7},{1,4,1,4,2,7},{2,1,3,10},{1,2,2,2,5},{2,2,1,1,3},{5,2,1,2,1},{10,1,1,1},{8,1,2,2},
				{7,2,3},{6,1},{6,1},{7,2},{7,1},{6,1},{5,3},{4,6},{7},{6},{5},{6}
				};
		newCw.l = new int[][] {
				{9},{12},{14,3},{15,9},{15,11},{14,12},{28},{1,3,18},{2,1,2,1,17},{6,2,2,2,17,1},
				{1,2,2,3,17,7},{4,1,27,5},{5,2,25,1},{5,3,25,2},{5,9,11,3,1},{6,4,13,2},{4,19,2},{6,6,16,2},
				{4,18,6,2},{17,2,2},{18,1,2},{18,3,2},{20,12},{20,14},{20,15},{3,20,18},{5,5,19,20},
				{6,2,43},{10,41},{11,16,16},{10,12,3,13},{9,6,5,10},{8,2,6,6},{5,2,8,4},{3,2,2,6,2},{4,6},
				{5},{5},{3},{3}
				};
		break;
	case 174:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw174;
		newCw.t = new int[][] {
				{11},{13},{15,3},{17,4},{19,4},{21,3},{22,3,1},{23,3,1},{23,3,2},{23,3,2},
				{27,2},{28,2},{28,3},{23,3},{37},{1,18,3},{1,16,3},{1,3,8,2},{1,6,2,1},{1,8,2,12},
				{1,2,23,2},{1,4,2,1,4,3},{1,4,2,4,10},{1,2,17,15,6},{1,21,12,8},{1,1,12,3,12,2,2},{1,3,3,15,2,14,2},
				{1,3,19,1,14,2},{2,2,26,14,2},{37,15,2},{36,13},{37,4,6},{37,4},{38,2},{19,8,2},
				{15,2,3},{9}
				};
		newCw.l = new int[][] {
				{5},{8},{2,2},{2,2},{2,2},{2,2},{2,2},{2,3},{9},{7},{13},{16},{2,10},{1,11},{1,8,2},
				{1,8,1},{1,8,1},{1,8,1},{1,8,1},{2,8,1},{2,8,1},{1,7,1},{1,5},{1,5},{1,9},{1,5,4,1},
				{2,1,2,1,1},{4,3,1,1,5},{11,13},{11,16},{11,1,1},{11,1,1,2,2},{11,1,1,11},{11,1,1,11},{11,1,1,11},
				{11,1,1,3},{11,1,8},{11,2,10},{11,2,14},{11,18},{8,2,19},{8,2,20},{8,2,21},{7,2,21},{7,2,21},
				{8,1,18},{7,1,17},{7,1,17},{8,1,17},{8,2,17},{8,1,2,18},{7,2,18},{7,2,18},{7,1,2,16},{8,4,14},
				{8,4,13},{7,2,11},{7,10},{7,9},{7,1},{7,1},{7,1},{8,1},{19}
				};
		break;
	case 175:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw175;
		newCw.t = new int[][] {
				{5},{9},{8,1},{10},{4,11},{6,11},{9,16},{9,11,4},{8,12,6},{6,11,6},{8,18},{8,22},{10,21},{10,19},{10,16},
				{23},{22},{21},{19},{18},{17},{17},{19},{19},{19},{22},{24},{25},{23,3},{22,2},{6,11,3},{5,9,4},{12,3},
				{14,2},{12},{9},{7},{7},{5},{3}
				};
		newCw.l = new int[][] {
				{1},{2},{2,1},{3,2},{7},{9},{3,10},{4,11},{5,8,1,3},{6,8,4,2},{5,8,9},
				{6,19},{29},{29},{29},{29},{30},{32},{31},{31},{29},
				{20,6},{21,2},{24,5},{33},{35},{8,27},{8,26},{8,26},{6,7,2,3,5,3},{5,7,5,3},{7,5},{6,3},
				{5},{3}
				};
		break;	
	case 176:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw176;
		newCw.t = new int[][] {
				{2},{3},{3,6},{5,12},{2,21,5},{3,22,9},{38,11},{14,24,11},{13,27,11},{12,29,11},
				{12,32,11},{12,47},{12,17,13,9},{12,15,9,7},{11,15,6,5},{11,14},{11,13},{11,13},{11,12},{11,12},
				{11,11},{11,11},{11,11},{11,10},{11,10},{12,9},{12,9},{12,10},{15,6},{3,6},{2,6},{5},
				{4},{5},{4},{7},{7},{6},{4},{3}
				};
		newCw.l = new int[][] {
				{6},{8},{9},{11},{11},{11},{11},{11},{9},{8},{6},{2},{2},
				{3},{4},{5},{5},{5},{6},{7},{6},{7},{7},{8},{8},{3,8},{4,9},
				{5,9},{4,9},{3,10},{3,11},{2,11},{3,12},{3,13},{2,14},{4,15},{4,17},{7,20},{29},{28},
				{28},{31},{30},{27},{25},{21,1},{20,2},{1,11,3},{4,8},{23},{23},
				{23},{23},{23},{23},{23},{23},{25},{27},{27}
				};
		break;
	case 177:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw177;
		newCw.t = new int[][] {
				{8},{10},{14},{12},{10},{10},{10},{12},{15,5},{17,6},{18,2,2},{1,19,2},{1,19,3},
				{2,11,7},{2,6,5,6},{3,3,4,14},{5,4,15},{5,7,6,5},{6,8,6,5},{8,9,13},
				{9,23},{9,23},{33},{34},{35},{31,2},{31,1},{32,1},{35},{31},{33},{34},{35},{4,29},{29},{4,29},
				{6,30},{38},{38},{39},{39},{39},{40},{40},{40},{39},{39},{38},{38},{36},{35},{9,22},
				{6,20},{18},{15},{13},{3},{4},{4},{4}
				};
		newCw.l = new int[][] {
				{11},{16},{18,5},{20,5,6},{21,1,3,3,2},{23,1,12,2},{24,2,12,3},{47,1},{47,2},{49,3},{41,2,4,3},{3,37,2,4,4},
				{2,37,2,5,4},{1,38,3,5,4},{49,5},{56},{56},{55},{36,4,12},{37,2,13},{37,14},{38,13},
				{37,13},{37,12},{37,10},{37,6},{38,3},{40},{30},{33},{16,14},{16,15},{17,18},{18,19},
				{18,19},{17,19},{17,17},{15,12},{10},{3}
				};
		break;
	case 178:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw178;
		newCw.t = new int[][] {
				{1,4},{1,3,7},{2,3,8},{3,4,8},{6,7},{1,4,5,5,7},{2,7,3,7,7},{2,8,9,6},{3,7,7,4,5},
				{3,5,7,2,8},{3,7,8,2,7},{3,7,11,4,4},{4,27,5},{5,28,5},{33,6},{31,6},{3,8,19},
				{1,6,10,6},{2,5,4,9,5},{2,5,6,7,5},{3,4,7,7,3},{3,4,7,6},{3,4,7,6},{4,4,5,1,6},
				{9,4,6},{9,2,1,6},{3,5,1,2,5},{2,6,1,8},{1,6,11},{7,11},{18},{19},{3,19},{6,18},{8,18},
				{9,7,8},{9,5,9},{8,5,9},{6,4,8},{3,4,7}
				};
		newCw.l = new int[][] {
				{3,3},{5,5},{11,3},{3,16},{21},{7,2,8},{6,6,7},{4,8,5},{1,2,9,4},{2,6,7},{3,5,2,3},
				{4,6,2,3},{5,8,4,2},{6,16,3},{8,18,4},{8,19,4},{31,4},{30,3},{30,4},{1,28,1,4},{3,11,9,3,3},
				{13,6,4},{14,5,6,5},{14,5,4,6},{10,6,4,6},{10,7,11},{8,8,6,3},{6,8,7},{6,5,7},{8,8},{9,9},{2,23},
				{4,21},{6,19},{6,16},{8,2,3},{8,3,4},{8,7,9},{6,10,11},{4,24}
				};
		break;
	case 179:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw179;
		newCw.t = new int[][] {
			{4},{6},{7},{8},{10},{13},{15},{15},{2,2,19},{3,29},
			{4,35},{7,35},{8,20,14},{9,11,8,3},{10,11,5,3},
			{12,18,2},{14,18,2},{17,18,2},{23,18,4,2},{42,2,1},
			{37,2,1},{37,2,2},{39,1,1},{39,1,1},{37,1,1},{38,1,1},
			{39,2,1},{35,4,3,1},{33,3,4,1},{31,11,2},
			{23,6,1,7,2},{22,5,1,2,1},{20,3,2,1},{16,2,2,2},
			{15,1,2,5},{14,5},{10},{6},{5},{5}
			};
		newCw.l = new int[][] {
			{9},{2,4},{4,2},{2,2},{1,2},{1,8,2},
			{1,4,2,2},{2,4,2,3},{1,3,2,2},{1,3,1,1},
			{1,3,1,2},{2,4,2,2},{2,4,1,4},{2,5,1,4},
			{1,1,3,2,4},{1,1,4,10},{2,17},{18},{19},
			{22},{17,4},{19,4},{21,5},{26},
			{26},{24},{25},{27},{28},{30},
			{31},{33},{16,18},{18,14},{18,13},{19,13},
			{19,12},{20,8},{22,5,2},{23,5},{24,4},{24,4},{25,3},
			{1,22,3},{22,3},{22,2},{22,2},{20,2},{20,1},{20},
			{17},{16},{13},{2,8},{1,2,4},{1,3},{3},{3},{4},{3}
			};
		break;
	case 180:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw180;
		newCw.t = new int[][] {
			{1},{2},{3},{8},{13},
			{15},{3,12},{2,12},{1,13,5},
			{2,1,12,3,7},{2,1,13,2,7},{1,3,14,6},{5,13,1,9},
			{6,12,9},{8,7,10},{9,1,2,13},{3,6,2,1,12},
			{2,6,1,15},{2,2,2,7,5,14},{3,2,1,14,18},{2,2,33},
			{6,31},{6,28},{5,27},{10,27},{15,26},{16,26},{3,3,10,27},{2,39},
			{34},{28},{18},{16},{17},{18},{17},
			{16},{2,10},{6},{8}
			};
		newCw.l = new int[][] {
			{8},{12},{14},{1,16},{1,18},
			{1,1,19},{4,1,21},{7,22},{30},{30},
			{31},{30},{23,1,2},{21,1,2},{19,1,1},{18,1},
			{18,2},{18,1},{18,1},{18,2,1},{17,1,2},{18,3,1},{17,4,2},{18,7},
			{13,4},{15,4},{13,6},{4,5,4},{4,3,4},{3,3,4},
			{3,3,4},{3,3,3},{3,3,4},{2,2,4},{2,3,3},{2,2,4},{3,3,4},{3,3,3},
			{2,2,3},{2,3,4},{2,2,4},{3,3,3},{2,2,4},{2,3,4},
			{3,3,3},{3,12},{2,8,4},{3,10,5},{3,3,2,4},{5,2,1,4},
			{11,4},{11,3},{6,4},{7,4},{4,4,3},{4,5,3},
			{3,2,9},{1,7},{1,5},{3}
			};
		break;
	case 181:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw181;
		newCw.t = new int[][] {
			{5},{7},{6},{6},{7},{8},{11},{14},{23},{26},{28},
			{6,8,30},{50},{51},{52},{3,45},{2,41},{44},{45},{46},
			{49},{53},{57},{57},{9,41},{6,41},{3,41},{2,41},{41},{41},{41},{41},
			{43},{43},{43},{43},{43},{43},{43},{43},
			{43},{42},{42},{42},{42},{42},{42},{43}, 
			{44},{4,46},{7,47},{56},{54},{53},{50},
			{50},{55},{55},{55},{7,42},{3,39},{2,38},{36},{36},{35},
			{36},{35},{34},{33},{32},{14,3,10},{14,3,9},{12,5,7},{19,7},
			{15,3,7},{10,1,3,1},{7,3,3,1},{5,9}
			};
		newCw.l = new int[][] {
			{20},{30},{35},{38},{42},{44},{47},{50},{53},{55},{57},{59},
			{63},{67},{71},{1,69},{72},{73},
			{73},{1,71},{1,68},{2,67},{2,67},{3,67},{3,68},{69,4},{67,3},
			{67,3},{3,62,3},{2,62,3},{2,64,2},{67,2},{68,1},
			{69},{70},{70},{69},{69},{68},{66},{64},{65},
			{28,9,13},{7,14,13},{11,13},{11,13},{9,13},{8,7,5},
			{8,7,5},{9,5,4},{9,5,4},{10,5,3},{4,5,4,4},{4,5,5,4},{4,4,5,4},
			{4,2,5,4},{5,5,5},{5,6,6},{4,6,5} 
			};
		break;
	case 182:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw182;
		newCw.t = new int[][] {
			{4,3},{3,1,6},{4,1,10,1},{6,11,2},{6,15},{4,1,10,5},
			{4,1,9,7},{6,8,10},{6,6,11},{4,1,4},
			{4,1,1},{6,5,2},{4,2,10,3},{4,7,10,3},{4,7,10,3},{4,25},{4,24},
			{4,7,10,3},{4,7,10,3},{4,7,10,3},{4,7,10,2},{4,7,9},
			{4,4,2},{4,3},{4,6,9,1},{4,7,10,3},{4,7,10,3},{4,25},
			{4,24},{4,7,10,3},{4,7,10,3},{4,7,10,2},{4,7,10},
			{4,7,8,2},{4,7,3,4},{4,1,4},{4,5,3,4},{5,5,3,4},
			{4,3,4,4},{4,2,4,4},{3,1,4,4},{2,4,4},{5,4},
			{3,4},{2,4},{4},{4},{3},{1},{1}
			};
		newCw.l = new int[][] {
			{1,1},{2,2},{6,8},{7,10,1},{8,10,2},{1,2,2,2},
			{2,2,2,3},{2,10,10,4},{3,10,11,5},{15,11,6},{4,10,11,7},
			{4,10,11,5},{4,10,10,3,2},{4,1,10,10,2,4},{4,2,11,10,5},
			{4,3,11,11,6},{4,3,10,11,6},{6,3,1,2,2,8},{7,6,11,10,8},
			{4,4,2,11,10,9},{2,4,3,11,9,10},{4,4,11,10,10},{3,4,11,10,11},
			{2,11,10},{3,11,10,12},{4,1,2,2,1},{41},{40},{38},{36}
			};
		break;
	case 183:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw183;
		newCw.t = new int[][] {
			{2},{4},{2,2},{1,6},{1,7},{1,6},{6,6,3},{9,6,3},{13,6,2},{16,8},
			{18,7},{5,16},{4,1,16},{4,3,15},{4,5,1,9},{4,5,1},{4,4,9},{4,1,7,5},{4,9,6},
			{16,5},{16,4,1},{16,2},{13,3},{16},{12},{3,11},{7,11},{12,11},{24},{24,2},{24,2},{24,2},{9,11,3},
			{8,9,3},{7,4,9,2},{7,5,9},{7,5},{6,2,2},{6,3,7},{6,13},{22},{23},
			{14,4},{14,3},{10,3},{5,5,3},{5,4,3},{12,2},{12,2},{10,3}
			};
		newCw.l = new int[][] {
			{2,6},{4,8},{4,7,1},{1,6,3,5,2,7},{10,1,6,3,10},{11,8,4,5,5},
			{5,13,4,7,5},{4,4,13,4,15},{7,4,13,1,1,12,2},{12,14,1,14},{12,15,1,4,4,3},{3,8,8,9,5,3},
			{3,7,8,8,6,5},{3,6,8,8,6},{12,8,8,7},{13,6,8,6},{13,6,7,6},{11,3,6,16},{4,4,4,6,5,7},
			{4,4,7,5,2,5},{4,3,7,4,3,5},{4,2,8,4,3,5},{4,8,3,6,5},{16,3,3,5},
			{15,3,2,6},{15,4,5},{13,13},{12,10},{10,9},{6,6}
			};
		break;
	case 184:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw184;
		newCw.t = new int[][] {
			{3,2},{2,2},{2,3},{3},{2,3,2},{3,4},{2},{1,2,2},{4,5},{4,4,7},
			{7,3,4,3},{18,5},{21},{19,1},{2,4,19},{3,5,17,2},{3,19,1},{3,20},{3,19},{22},
			{22},{22},{21},{20},{20,3},{19,7},{28},{28},{29},{29},{30},{30},
			{16,9},{12,8},{7,7},{7},{7},{6},{5},{2}
			};
		newCw.l = new int[][] {
			{1},{1,1},{1,2},{3,5},{8,5},{11,7},{13,8},{14,4,2},{15,4,4},
			{16,9},{16,10},{3,9,10},{7,11},{6,14},{21},{21},
			{24},{25},{25},{23,3},{24,2},{24},{18,3},{21,3,1,1},
			{21,3,2,2},{21,3,1,2},{21,2,1,1},{20,2,1,1},{19,1,1},{18,1,1,2},
			{15,1,3},{18,2,2},{18,3},{9,2}
			};
		break;
	case 185:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw185;
		newCw.t = new int[][] {
			{1,1},{1,1,6},{1,1,2,8},{1,2,15},{1,1,3,11,2},{2,1,18,3},{2,1,4,12,4},{2,1,19,3},{2,1,4,13,3},
			{2,1,19,3},{2,1,4,13,3},{2,1,27},{2,2,2,13,4},{2,2,18,3},{2,2,2,4,8,3},{2,2,8,8,2},{2,2,3,12,2},{2,2,17,3},{2,2,5,10},{2,2,5,10},
			{2,2,15},{2,2,15},{2,2,14},{2,2,12},{2,2,11},{1,2,10},{1,2,9},{1,2,8},{1,2,8},{1,2,7},{1,2,6},{1,2,5},{1,2,5},{1,2,5,4},{1,3,4,4},
			{1,3,4,4},{5,4,5},{5,6,4},{2,2,10},{1,2,4},{1,2,3},{1,2,4},{1,2,4},{1,1,4},{1,1,4},{1,1,3},{1,3},{2},{1},{1}
			};
		newCw.l = new int[][] {
			{3,2},{10},{11},{2,3,3},{1,1,2},{1,1,2},{1,1},{1},{1},{1},{1,9},{2,13},{4,16},{6,19},{6,21},
			{5,23},{7,24},{7,25},{7,2,11,13},{7,2,12,14},{7,2,28},{3,28},{3,11,15},{21,1,1,1,1,1,1,1},
			{20,1,1,1,1,1,1,1},{21,1,7,1},{34},{6,21},{7},{31},{44},{4,4},{10,27},{7,25}
			};
		break;
	case 186:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw186;
		newCw.t = new int[][] {
			{2},{4},{4,1},{6},{3,3},{1,4},{2,3},{3,3},{3,4},{3,5},
			{2,1,2},{8,4,1,2},{9,3,4,1,2},{9,7,11},{9,10,9},{8,9,4,4,9},{8,10,18,5,2},
			{6,10,4,5,6,6},{1,9,3,1,15},{3,2,6,7,5},{4,4,4,5,4,4},{4,9,6,7,3},{4,10,6,9},{4,17,7},{4,7,7},
			{10},{9},{8},{8},{7},{6},{5},{3},{3},{1}
			};
		newCw.l = new int[][] {
			{1},{1,2,2},{2,2,2},{3,1,1},{3,3,2},{11},{7,1},{6,1,2},{6,2},{12},
			{1,4,3},{2,6,3},{6,5,3},{5,3,4},{5,2,3,1},{6,2,3},{6,7},{4,1,5},{4,1,3},{1,2},{3,2},{4,2},{4,3},{5,2},{5,1},{5,1},
			{4,4},{1,4},{4,4},{5,4},{4,1},{4,2,1},{4,6},{3,6},{1,7},{2,9},{3,9},{3,9},{4,7,1},{4,5,1},{5,4,1},{7,4},{10,6},
			{11,5},{11,6},{7,6},{12,6},{15,6},{15,6},{23}
			};
		break;
	case 187:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw187;
		newCw.t = new int[][] {
			{18},{18},{18},{3,4,1,1,2},{1,2,4,1,1,2},
			{6,14},{1,6,4,1,1,2},{11,8,1,1,2},{2,12,18},{1,2,12},
			{5,15},{1,5,17},{9,19,3},{32,2,1},{22,13,1},{20,10,2},
			{3,18,9,1},{1,5,17,7},{10,16},{27,3,3,1},{22,3,3,1},
			{1,18,1},{1,17,3,1},{2,3,18,3,1},{7,17,1},{8,17,4},
			{4,3,7,8},{2,4,5,5,2},{7,2,1,3,3},{3,8,2,2,1,1,4},{2,7,3,5},
			{2,17},{2,3,7,8},{1,2,5,2},{1,2,4,1,3,2},{1,2,3,3,7},
			{1,2,5,2,3},{1,1,2,4,1,5},{1,3,3,6,4},{1,10,4,1,2},
			{1,12,1,2,3,1},{1,17,1,2,1,2},{1,13,1,2,1},
			{1,5,1,1},{1,2,3,1},{3,9,1,1,1,1},{1,11,3,3,1},
			{1,24,5,1,1},{1,32,1},{1,2,10,11,2},{3,2,11,3},{1,1,16},{4,14},{2,12},{9}
			};
		newCw.l = new int[][] {
			{11},{4,2,4},{4,1,2,1},{4,3,2,1,2,9},{4,2,2,2,1,2,2,9},
			{5,3,3,2,4,1,1,3},{6,5,4,1,1,3},{6,5,4,9},{7,1,1,7,4,1,1,3},
			{7,1,1,2,1,4,1,1,3},{8,1,1,4,1,2,2,3,9},{8,1,1,2,5,1,2,2,4,1,1,3},{7,7,5,2,2,4,1,1,3},
			{7,4,7,4,9},{6,10,3,2,4,9},{4,12,3,2,3,9},{3,5,2,1,4,2,4,9},{3,2,2,5,3,2,3},
			{4,1,1,10,3,3,2,3},{3,1,3,7,6,3,2,3},
			{2,5,19,2,3},{2,1,7,1,16},{2,1,7,17},{2,1,5,18},{4,1,24},
			{4,1,24},{4,1,1,19},{5,2,2,19},{5,2,2,1,19},{5,3,4,1,18},
			{4,3,2,2,1,18},{4,5,2,1,17},{4,5,1,1,11,5},{4,4,1,1,11,4},
			{4,4,2,4,5,4},{3,4,1,4,4,4},{4,5,1,4,5,4},{3,2,5,4,4,4,4},{2,2,6,6,4,5,4},
			{2,3,6,7,4,4,5},{4,2,5,4,3,4,5,5},{1,2,2,4,3,6,1,1,1},{6,2,4,4,5,5},
			{14,5,2,1,1,1,1},{6,4,5}
			};
		break;
	case 188:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw188;
		newCw.t = new int[][] {
			{5},{4,5,3},{4,2,6,3},{5,2,5,5},{6,1,6,1,3},
			{6,1,4,3,2,1,1,6},{7,1,4,1,1,2,7,2,1},{7,4,3,2,1,6,3,3},{7,3,6,3,3,2,2},
			{7,1,1,3,3,2,1,3},{8,1,2,2,1,2,1},{7,1,1,1,2,5,2},
			{9,1,2,3,7,1},{7,2,2,2,4,1,1,4},{6,2,2,2,2,2,7,6},
			{1,2,1,2,1,1,7,1,6},{3,1,1,2,2,1,4,1,1,1,5},
			{6,2,3,2,4,1,7,1,1},{7,1,4,2,2,5,1,2},{8,1,4,2,4,3},
			{10,1,3,3,3,3,1,1,3},{8,3,3,3,2,1,2,2,1,3},
			{8,4,4,2,2,2,10,1},{8,1,3,2,2,1,5,7},{8,2,4,2,1,3},
			{8,2,5,1,1,2},{9,6,3},{6,5,2},{5,8},{3,2}
			};
		newCw.l = new int[][] {
			{3,2,3},{1,1,4,1,1},{1,2,4,2,1},{1,1,4,2,1},{1,1,8,1,1},
			{1,2,3,3,2},{5,2},{1,5,1},{1,2},{2,1,1,1},
			{4,1},{3,4},{2,3},{2,6,2},{1,2,2,2,2},
			{2,2,2,2,1},{2,8,2},{1,8,1},{3,8,3},{3,6,1,3},
			{1,2,3,2},{2,3,1,6},{2,1,7,1,1,2},{1,2,2,2,2,2},{5,2,2,1,5},
			{2,1,1,1,7,1},{1,2,6,3,1,1,2},{1,2,1,5,1,1,1,1},{3,3,5,3,2,3},{5,1,2,3,5},
			{6,2,1,11},{12,6,6},{6,4,3,6},{5,4,6},{1,4,3,1},
			{5,4,4},{2,2,2,6},{2,5,5,2},{1,1,2,2,2},{9,5,1},
			{22,1},{12,14},{14,13},{14,13},{14,13},
			{12,10},{7,7}
			};
		break;
	case 189:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw189;
		newCw.t = new int[][] {
				{3,1,1},{13},{4,5,3},{2,8,4},{2,10,2},{2,11,3},{2,13,2},{2,10,3},{2,3,8,1},{2,3,7,2},{2,3,7,2},
				{2,3,6,2},{2,3,1,7,2},{1,4,1,7,5,1},{3,1,12,10,2},{2,5,1,1,2,13,2},
				{2,8,20,1},{2,10,1,19,1},{2,5,1,1,7},{2,9,1,20,1},{2,9,1,19,1},
				{2,6,1,2,17,1},{3,2,4,3,10,2},{1,14,7,2},{2,3,1,7,1},{2,3,6,2},
				{1,2,7,2},{2,3,7,2},{2,1,8,2},{2,9,2},{2,12,2},
				{2,10,2},{2,9,2},{2,8,2},{4,6,3},{13},{2,1,1}
			};
		newCw.l = new int[][] {
				{10},{4,1,5},{3,2,4},{3,4,4},{2,6,2},{2,7,3},{2,9,1},
				{2,5,4,2},{2,5,5,2},{2,5,5,1},{1,5,5,2},{1,5,5,2},
				{1,3,5,5,3,2},{1,7,5,4,7,1},{1,9,4,4,10,1},
				{12,4,4,13},{14,3,3,13},{13,3,3,14},{14,3,2,14},
				{13,3,2,15},{8,6,6,5,2},{2,4,3,2,5,5,2},
				{1,2,3,1,2,3,1},{1,1,1,8,2,1},{2,2,3,1,2},
				{1,10,1},{1,2,2,2,2,1},{2,2,5,2,2,1,2},{2,9,10,2},
				{2,5,3,10,2},{2,2,8,4,2},{2,9,2},{2,7,3},{2,4,4},
				{4,2,3},{4,3},{9},{9}
				};
		break;
	case 190:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw190;
		newCw.t = new int[][] {
				{2},{3},{4},{4},{4},{1,2},{1,2},
				{1,2},{2,2},{2,2},{3,3},{4,3},
				{4,3},{5,3},{5,4},{5,4},{6,5},
				{7,6},{8,7},{10,8},{20},{22},
				{22},{23},{24},{12,9},{12,1,9},
				{12,1,10},{12,10},{25},{25},{25},
				{24},{24},{24},{23},{22},{3,22},{4,21},
				{4,19},{5,18},{6,11},{6,10},{5,8},
				{7},{6},{6},{5},{4},{4}
			};
		newCw.l = new int[][] {
				{9},{15},{20},{24},{27},{32},{37},
				{46},{48},{34,5},{21,7,15},{4,16,2,5,10},
				{1,14,15},{31},{28},{26},{25},{24},
				{23},{23},{21},{20},{2,18},{4,14},
				{6,9},{7},{7},{7}
			};
		break;
	case 191:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw191;
		newCw.t = new int[][] {
				{2,9},{3,4,3},{2,3,3},{2,3,2},{3,3,2},
				{3,4,3},{2,3,11},{3,7,9},{2,9,2,1},{7,3,1,2,2},
				{6,2,3,1},{4,1,1,3,1},{3,1,1,1,1},
				{5,1,1,3,1},{6,2,3,1},{7,3,1,2,2},
				{2,9,2,1},{1,6,9},{2,11},{2,4,3},
				{3,3,2},{3,3,2},{2,3,2},{4,4},{10}
			};
		newCw.l = new int[][] {
				{5,7,4},{7,2,2,6},{2,3,3,3},{2,2,3,3,2,2},{1,2,3,3,2,1},
				{1,2,2,2,2,1},{1,2,1,2,1},{1,2,2,1},{2,3,3,3,1},{2,5,5,2},
				{8,5,8},{6,2,2,6},{4,2,2,5},{3,4},{5,5},
				{6,8},{3,2,2,6},{2,2,2,2},{3,3},{3,4},
				{9},{7},{7,2},{4,6},{5,4}
			};
		break;
	case 192:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw192;
		newCw.t = new int[][] {
				{3},{1,1,8},{5,1,2,2,10},{8,2,1,1,2,7},
				{4,2,1,2,2,1,8},{2,1,2,1,1,1,7},{2,1,1,2,2,1},
				{2,2,1,1,1},{2,1,1,1,1},{2,1,8},{3,13},
				{24},{25},{22},{13},{1,8},{1,1,1,1},
				{2,1,1,1},{1,2,2,1},{2,1,1,1,7},
				{1,2,2,2,8},{2,1,1,11},{1,2,2,9},
				{5},{3}
			};
		newCw.l = new int[][] {
				{2,2},{3,3},{4,4},{5,5},{6,5},{6,6},{6,6},{4,5},
				{2,1,2},{2,3,2},{3,3,3},{7,3,8},{7},{1,7,2},
				{3,13,3},{3,7,3},{1,7,2},{3,13,3},
				{3,7,3},{2,5,2},{3,11,3},{3,5,3},
				{5},{5},{5,4},{3,3},{3,2},
				{3,2},{3,2},{3,3},{3,2},{3,3},{9},{5}
			};
		break;
	case 193:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw193;
		newCw.t = new int[][] {
				{1},{3,2},{6,2},{9,2},{10,3},{5,3,3},{5,2,5,3},{5,13},
				{4,12},{4,8,3},{4,1,5},{5,2,2},{6,3,3},{8,2},{6,2},{3,1}
			};
		newCw.l = new int[][] {
				{2},{4},{4},{4},{2},{5},{2,8},{11,2},{2,10},{5,3},
				{3},{3},{2,2},{1,2},{2,2},{1,3},{2,2},{2,3},{2,3},{4,5},{15},{15},{13},{11},{2,2}
			};
		break;
	case 194:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw194;
		newCw.t = new int[][] {
				{3},{4},{3,4},{5,3},{8,3},{2,10,3},{4,3,2,5},{10,10},{10,10},{5,3,4},{11,10},{24},{3,13,4},{2,6,5,3},{6,3,4},
				{7,4},{6,4},{4,2},{2},{2},{2,2},{4,4},{8},{6}
			};
		newCw.l = new int[][] {
				{3},{5,1},{6,3},{4,3,5},{3,7,3},{1,6,3},{7,3},{8,2},{3,2,2},{3,2,2},{4,2,3},
				{13},{13},{4,3,4},{4,4},{2,9},{4,8},{4,8},{3,9},{2,10},
				{3,4,2,2},{3,5,2,3},{4,4,3,3},{7,4,4},{4,4,4}
			};
		break;
	case 195:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw195;
		newCw.t = new int[][] {
				{2},{3},{4},{4},{5},
				{6,2},{12},{1,14},{19},{18},
				{1,11},{14},{13},{8},{7},
				{7},{7},{6},{6},{8},
				{1,10},{13},{13},{8},{1,9},
				{13},{13},{8},{5},
				{3},{8},{8},{3},
				{5},{5},{3}
			};
		// The //5, //10 and //15 markers count entries up to the end of each line. This l has 20
		// entries, so the {27} run needs t to have at least 27 entries, and t has 36.
		newCw.l = new int[][] {
				{3},{3,5},{5,4,4},{6,10},{3,2,11},//5
				{3,2,9},{1,2,7},{3,9,8},{27},{25},//10
				{23},{23},{22},{21},{9,9},//15
				{3,3,3,2},{2,3,2,2},{2,2,2,2},{2,2,2,2},{3,3,6}
			};
		break;
	case 196:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw196;
		newCw.t = new int[][] {
				{3},{4},{4},{4},{5},{7},{1,11},{2,11,3},{25},{24},{1,22},
				{2,17},{20},{16},{13},{10},{10},{10},
				{9},{9},{10},{10},{10},{10},{11},{1,11},{2,13},
				{17,2},{15,4},{10,4},{1,12,5},{2,8,10},{9,8},{7,6}
			};
		newCw.l = new int[][] {
				{4,4},{6,6},{7,7},{6,4,7},{4,12},{3,13},
				{3,12},{3,9},{3,8,9},{26},{25},{25},
				{24},{25},{25},{24},{25},{25},{10,6,3},
				{4,3,3,3},{3,3,3,3},{2,2,3,3},{2,2,2,2},{3,3,3,3},{4,3,3,3}
			};
		break;
	case 197:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw197;
		newCw.t = new int[][] {
				{3,5},{5,9,1},{20,1},{20,2},{20,2},{3,17},{2,13},{2,11},{1,3,5},
				{1,3,3},{2,1,2},{2,1,2},{5,3},{4,3},{4,3},{4,3},{3,2},{1,3,3},
				{10},{8},{7},{2,2},{4},{3},{2}
			};
		newCw.l = new int[][] {
				{4,6},{18},{16},{5,5},{5,5},{2,4,5},{10,8},{23},{3,5,8},
				{2,4,7},{2,5,7},{4,7},{7},{6},{6},{6},{5},{4},
				{3},{3},{3},{4},{7},{8},{3},{3},{2},{1}
			};
		break;
	case 198:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw198;
		// The trailing comma after {2} adds no empty row. t still has 28 entries.
		newCw.t = new int[][] {
				{6},{15},{16},{16},{1,12},{11},
				{5,10},{6,2,6},{7,6},{1,10},
				{10},{11},{12},{8,2},{8,2,1},
				{6,2,2},{12,3,2},{19},{19},{1,14},
				{5,4,2},{7,1,4},{6,1,3,3},{1,9},
				{5,2},{3,2},{2},{2},
			};
		newCw.l = new int[][] {
				{4},{6},{1,2},{3,5},{3,8},{3,5,2},
				{5,6,2,6},{11,12},{8,13},{4,15},{23},
				{20},{12,7},{11,8},{12,7},{14,6},
				{7,8,5},{3,3,3,4},{3,3,3,3},{2,3,3,3},{2,3,3,3},{3,4,4,4}
			};
		break;
	case 199:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw199;
		// This t has 22 entries, also with a trailing comma that adds no row. The l run {22} fills
		// every one of them.
		newCw.t = new int[][] {
				{27},{26},{12},{11},{12},{11},{12},
				{12},{11},{11},{11},{11},{11},
				{11},{10},{11},{11},{11},
				{11},{11},{11},{11},
			};
		newCw.l = new int[][] {
				{1,6},{3,10},{20,1},{22},{22},{22},{22},
				{22},{22},{22},{22},{9,8},{4,5},{3},
				{2},{2},{2},{2},{2},
				{2},{2},{2},{2},{2},{2},{2},{2},{2},{2}
			};
		break;
	case 200:
		newCw.source = Crossword.Sources.NONOGRAMS_RU;
		newCw.name = R.string.cw200;
		newCw.t = new int[][] {
				{1},{2},{2},{3,1},{3,2,1},{4,2,2},{4,3,2},{4,3,3,1},
				{4,4,3,1},{6,4,3,2},{19,1},{25},{26},{25},{19,1},{5,4,3,2},
				{4,4,3,1},{4,4,3,1},{3,3,2},{4,2,2},{3,2,1},{3,1},{2},{2},{1}
			};
		// This l has 26 entries, so the t run {26} exactly spans all of l. The l run {25} needs
		// one cell less than the 25 entries of t would allow if there were more, since t also has
		// 25 entries and {25} fills that line exactly.
		newCw.l = new int[][] {
				{1},{3},{5},{3},{5},{7},{11},{5},{7},{11},{15},{5,5,5},{7},{10},{13},{19},{5,5,5},{7},{11},{15},{19},{25},
				{5,6,6},{3},{3},{3}
			};
		break;
		}
	}
}
