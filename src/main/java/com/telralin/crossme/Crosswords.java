/*
 * Keeps the full puzzle list and answers per-level queries over it: counts, solved counts, scores,
 * localized names and difficulty labels. The constructor calls init, which clears the list and
 * runs eight initPack hooks in level order. Those hooks add nothing here, so a subclass must fill
 * the list. Because they run inside the superclass constructor, subclass field initializers have
 * not run yet when they execute. Solved flags and per-level counts live in Preferences. Which
 * puzzles are reachable depends on a premium purchase check or on openedIds, which this class
 * leaves empty.
 */
package com.telralin.crossme;

import android.content.Context;

import com.telralin.crossme.billing.BillingUtils;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.R;

public class Crosswords {
	
	/**
	 * Cleared by onDestroy; after that every method that reads strings or Preferences fails with a
	 * NullPointerException.
	 */
	protected Context context;
	protected ArrayList<Crossword> crosswords = new ArrayList<Crossword>();

    /**
     * Ids playable without premium; only updateOpenedCws overrides put anything here.
     */
    protected Set<Integer> openedIds = new HashSet<Integer>();
	
	public Crosswords(Context context) {
		this.context = context;
		init();
	}
	
	/**
	 * After this the list is empty, so getCrossword throws IndexOutOfBoundsException instead of
	 * falling back.
	 */
	public void onDestroy() {
		context = null;
        crosswords.clear();
	}
	
	/**
	 * Linear scan in list order; with duplicate ids the first match wins.
	 */
	public Crossword getCrossword(int id) {
		for (Crossword crossword : crosswords) {  
			if (crossword.id == id) {
				return crossword;
			}
		}
		// unknown id falls back to the first crossword
		return crosswords.get(0);
	}
	
	/**
	 * Level ids 0..7: LEVEL_FREE plus LEVEL_1..LEVEL_7.
	 */
	public static int getLevelsCount() {
		return 8;
	}

	public String getLevelName(int i) {
		switch (i) {
			case Crossword.LEVEL_FREE: {
				return context.getString(R.string.level_label_0);
			}
			case Crossword.LEVEL_1: {
				return context.getString(R.string.level_label_1);
			}
			case Crossword.LEVEL_2: {
				return context.getString(R.string.level_label_2);
			}
			case Crossword.LEVEL_3: {
				return context.getString(R.string.level_label_3);
			}
			case Crossword.LEVEL_4: {
				return context.getString(R.string.level_label_4);
			}
			case Crossword.LEVEL_5: {
				return context.getString(R.string.level_label_5);
			}
			case Crossword.LEVEL_6: {
				return context.getString(R.string.level_label_6);
			}
			case Crossword.LEVEL_7: {
				return context.getString(R.string.level_label_7);
			}
			default: {
				return "";
			}
		}
	}
	
	/**
	 * Sums solved count times points per level, e.g. 2 free solved (5 each) and 3 in level 3 (20
	 * each) give 10 + 60 = 70.
	 */
	public int getTotalScore() {
		int result = 0;
		for (int i = 0; i < Crosswords.getLevelsCount(); i++) {
			result += getSolvedCount(i)*getLevelScore(i);
		}
		return result;
	}

	public static int getLevelScore(int i) {
		switch (i) {
			case Crossword.LEVEL_FREE: {
				return 5;
			}
			case Crossword.LEVEL_1: {
				return 10;
			}
			case Crossword.LEVEL_2: {
				return 10;
			}
			case Crossword.LEVEL_3: {
				return 20;
			}
			case Crossword.LEVEL_4: {
				return 20;
			}
			case Crossword.LEVEL_5: {
				return 50;
			}
			case Crossword.LEVEL_6: {
				return 50;
			}
			case Crossword.LEVEL_7: {
				return 100;
			}
			default: {
				return 0;
			}
		}
	}

	public String getLevelDifficulty(int i) {
		switch (i) {
			case Crossword.LEVEL_FREE: {
				return context.getString(R.string.easy);
			}
			case Crossword.LEVEL_1: {
				return context.getString(R.string.easy);
			}
			case Crossword.LEVEL_2: {
				return context.getString(R.string.easy);
			}
			case Crossword.LEVEL_3: {
				return context.getString(R.string.normal);
			}
			case Crossword.LEVEL_4: {
				return context.getString(R.string.normal);
			}
			case Crossword.LEVEL_5: {
				return context.getString(R.string.advanced);
			}
			case Crossword.LEVEL_6: {
				return context.getString(R.string.advanced);
			}
			case Crossword.LEVEL_7: {
				return context.getString(R.string.expert);
			}
			default: {
				return "";
			}
		}
	}

	/**
	 * Reads one Preferences flag per puzzle of the level.
	 */
	public int getSolvedCount(int packId) {
		int result = 0;
		ArrayList<Crossword> cws = getCrosswords(packId);
		for (Crossword cw : cws) {
			if (Preferences.getSolved(context, cw.id)) result++;
		}
		return result;
	}
	
	public int getCrosswordsCount(int packId) {
		return getCrosswords(packId).size();
	}
	
	/**
	 * Builds a new list on each call; an unknown level gives an empty list.
	 */
	public ArrayList<Crossword> getCrosswords(int packId) {
		ArrayList<Crossword> result = new ArrayList<Crossword>();
		for (Crossword crossword : crosswords) {  
			if (packId == crossword.level) {
				result.add(crossword);
			}
		}
		return result;
	}

    /**
     * With premium this returns the shared list itself, not a copy. Otherwise it keeps only ids in
     * openedIds, so the result is empty until updateOpenedCws has filled them.
     */
    private ArrayList<Crossword> getCrosswords() {
        ArrayList<Crossword> result = null;
        if (BillingUtils.isPurchased(context, "premium")) {
            result = crosswords;
        } else {
            result = new ArrayList<Crossword>();
            for (Crossword cw : crosswords) {
                if (isCrosswordOpened(cw.id)) {
                    result.add(cw);
                }
            }
        }
        return result;
    }
	
	// first unsolved accessible crossword after the given one, or -1
	public int getCrosswordNext(int id) {
		// prev holds the id just passed; once it equals id, the following puzzle is the candidate.
		// Since prev starts at -1, passing -1 yields the first unsolved accessible puzzle.
		int prev = -1;
		
		ArrayList<Crossword> cws = getCrosswords();
		for (Crossword cw : cws) {
			if (prev != id) {
				prev = cw.id;
			} else {
				if (!Preferences.getSolved(context, cw.id)) {
					return cw.id;
				} else {
					// A solved candidate becomes the new anchor, so the search moves on. Example
					// with order 2, 189, 190 and 189 solved: from 2, 189 is skipped and 190 is
					// returned. An id that is not in the accessible list returns -1.
					prev = cw.id;
					id = cw.id;
				}
			}
		}
		return -1;
	}

    /**
     * Stores the actual count of every level as the baseline for checkCrosswordsCount.
     */
    public void initCrosswordsCount() {
        for (int i = 0; i < getLevelsCount(); i++) {
            Preferences.setCrosswordsCount(context, i, getCrosswordsCount(i));
        }
    }

	/**
	 * A stored 0 is first replaced by the subclass default. Any level whose stored count then
	 * differs from the actual count is flagged as having new puzzles, and its stored count is
	 * updated. Example: stored 0, default 14, actual 18 leads to a flag and 18 is stored; a second
	 * call finds 18 and does nothing.
	 */
	public void checkCrosswordsCount() {
        for (int i = 0; i < getLevelsCount(); i++) {
            if (Preferences.getCrosswordsCount(context, i) == 0) {
                Preferences.setCrosswordsCount(context, i, getDefaultCrosswordsCount(i));
            }
            if (Preferences.getCrosswordsCount(context, i) != getCrosswordsCount(i)) {
                Preferences.setCrosswordsHasNew(context, i, true);
                Preferences.setCrosswordsCount(context, i, getCrosswordsCount(i));
            }
        }
	}

    /**
     * With 0 here, a stored 0 stays 0 and is compared directly with the actual count.
     */
    protected int getDefaultCrosswordsCount(int i) {
        return 0;
    }

    /**
     * No-op here, so openedIds stays empty unless a subclass overrides this.
     */
    public void updateOpenedCws() {
    }

    public boolean isCrosswordOpened(int id) {
        return openedIds.contains(id);
    }

	/**
	 * The call order sets the list order, which getCrosswordNext walks through.
	 */
	private void init() {
        crosswords.clear();
        initPackFree(Crossword.LEVEL_FREE);
        initPack1(Crossword.LEVEL_1);
        initPack2(Crossword.LEVEL_2);
        initPack3(Crossword.LEVEL_3);
        initPack4(Crossword.LEVEL_4);
        initPack5(Crossword.LEVEL_5);
        initPack6(Crossword.LEVEL_6);
        initPack7(Crossword.LEVEL_7);
    }
	
	protected void initPackFree(int level) {
    }
	
	protected void initPack1(int level) {
    }
	
	protected void initPack2(int level) {
    }
	
	protected void initPack3(int level) {
    }
	
	protected void initPack4(int level) {
    }
	
	protected void initPack5(int level) {
    }
	
	protected void initPack6(int level) {
    }
	
	protected void initPack7(int level) {
    }

}
