/*
 * Holds one puzzle: an id and level fixed at construction, plus public arrays and counts that are
 * filled in after the object is created. The level is one of the LEVEL_ constants, so levels run
 * from 0 (free) to 7.
 */
package com.telralin.crossme;

public class Crossword {

	public static enum Sources {
		UNKNOWN,
		NONOGRAMS_RU
	};

	public static final int LEVEL_1 = 1;
	public static final int LEVEL_2 = 2;
	public static final int LEVEL_3 = 3;
	public static final int LEVEL_4 = 4;
	public static final int LEVEL_5 = 5;
	public static final int LEVEL_6 = 6;
	public static final int LEVEL_7 = 7;
	/**
	 * LEVEL_FREE as 0 together with LEVEL_1..7 gives the eight level ids 0..7 that Crosswords
	 * loops over.
	 */
	public static final int LEVEL_FREE = 0;

	public final int id;
	public final int level;

	public Sources source = Crossword.Sources.UNKNOWN;

    public int[][] l;
    public int[][] t;

    public int name;

    public int vBoxCount;
    public int hBoxCount;
    public int vNumCount;
    public int hNumCount;

    public int[] colors;
    public int[][] cl;
    public int[][] ct;

    public Crossword(int id, int level) {
        this.id = id;
        this.level =  level;
    }

}
