/*
 * Fills the puzzle list with fixed ids per level, loading each puzzle's data through
 * CrosswordsColorData as it is added, and decides which puzzles are open. The base constructor
 * runs the initPack overrides, so the list is complete once super returns. updateOpenedCws still
 * has to be called after that, because without premium getCrossword-style navigation sees only
 * openedIds, which starts empty. The default counts give checkCrosswordsCount its first-run
 * baseline.
 */
package com.telralin.crossme;

import android.content.Context;

import com.telralin.crossme.billing.BillingUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CrosswordsColor extends Crosswords {

	public CrosswordsColor(Context context) {
		super(context);
	}

    /**
     * Defaults against the counts actually added: free 10/10, level 1 14/18, level 2 14/15, levels
     * 3 to 5 14/16, level 6 14/15, level 7 14/14. So on a first check every level from 1 to 6 is
     * flagged as new.
     */
    protected int getDefaultCrosswordsCount(int i) {
        switch (i) {
            case Crossword.LEVEL_FREE: return 10;
            case Crossword.LEVEL_1: return 14;
            case Crossword.LEVEL_2: return 14;
            case Crossword.LEVEL_3: return 14;
            case Crossword.LEVEL_4: return 14;
            case Crossword.LEVEL_5: return 14;
            case Crossword.LEVEL_6: return 14;
            case Crossword.LEVEL_7: return 14;
        }
        return 0;
    }

    @Override
    public void updateOpenedCws() {
        // Clearing first means a repeated call after premium status changes leaves no leftover
        // ids.
        openedIds.clear();
        if (BillingUtils.isPurchased(context, "premium")) {
            for (Crossword cw : crosswords) {
                openedIds.add(cw.id);
            }
        } else {
            // Without premium the open set is every free-level puzzle plus the six ids below,
            // which are the first six added to level 1.
            ArrayList<Crossword> firsts = getCrosswords(Crossword.LEVEL_FREE);
            for (Crossword cw : firsts) {
                openedIds.add(cw.id);
            }
            openedIds.addAll(Arrays.asList(
                    9,
                    71,
                    84,
                    5,
                    15,
                    8));
        }
    }

    /**
     * Each puzzle's data is set before it joins the list. The list order follows the call order,
     * and a repeated id would be shadowed by its first occurrence in getCrossword.
     */
    protected void add(int id, int level) {
        Crossword cw = new Crossword(id, level);
        CrosswordsColorData.setData(context, cw);
        crosswords.add(cw);
    }

	@Override
	protected void initPackFree(int level) {
	    // The order within each pack is the order getCrosswordNext moves through.
	    add(2, level);
	    add(189, level);
	    add(190, level);
	    add(191, level);
	    add(188, level);
	    add(192, level);
	    add(193, level);
	    add(7, level);
	    add(194, level);
	    add(0, level);
	}

	@Override
	protected void initPack1(int level) {
	    // The first six ids here are the ones opened without premium in updateOpenedCws.
	    add(9, level);
        add(71, level);
        add(84, level);
        add(5, level);
        add(15, level);
        add(8, level);
        add(6, level);
        add(14, level);
        add(17, level);
        add(185, level);
        add(101, level);
        add(99, level);
        add(129, level);
        add(163, level);
        add(150, level);
        add(48, level);
        add(24, level);
        add(23, level);
	}

    @Override
    protected void initPack2(int level) {
        add(1, level);
        add(26, level);
        add(43, level);
        add(61, level);
        add(66, level);
        add(33, level);
        add(73, level);
        add(21, level);
        add(149, level);
        add(177, level);
        add(58, level);
        add(81, level);
        add(32, level);
        add(36, level);
        add(93, level);
    }

    @Override
    protected void initPack3(int level) {
        add(60, level);
        add(76, level);
        add(77, level);
        add(25, level);
        add(29, level);
        add(27, level);
        add(28, level);
        add(47, level);
        add(173, level);
        add(187, level);
        add(156, level);
        add(39, level);
        add(82, level);
        add(130, level);
        add(120, level);
        add(94, level);
    }

    @Override
    protected void initPack4(int level) {
        add(34, level);
        add(42, level);
        add(98, level);
        add(128, level);
        add(38, level);
        add(164, level);
        add(159, level);
        add(176, level);
        add(184, level);
        add(68, level);
        add(65, level);
        add(69, level);
        add(182, level);
        add(37, level);
        add(85, level);
        add(172, level);
    }

    @Override
    protected void initPack5(int level) {
        add(154, level);
        add(118, level);
        add(100, level);
        add(136, level);
        add(137, level);
        add(31, level);
        add(50, level);
        add(22, level);
        add(165, level);
        add(131, level);
        add(41, level);
        add(72, level);
        add(91, level);
        add(152, level);
        add(144, level);
        add(146, level);
    }

    @Override
    protected void initPack6(int level) {
        add(151, level);
        add(175, level);
        add(67, level);
        add(59, level);
        add(157, level);
        add(106, level);
        add(88, level);
        add(97, level);
        add(75, level);
        add(123, level);
        add(90, level);
        add(62, level);
        add(178, level);
        add(143, level);
        add(162, level);
    }

    /**
     * Level 7 adds exactly 14 puzzles, equal to its default, so it is not flagged on a first
     * check.
     */
    @Override
    protected void initPack7(int level) {
        add(158, level);
        add(140, level);
        add(168, level);
        add(186, level);
        add(89, level);
        add(141, level);
        add(105, level);
        add(70, level);
        add(110, level);
        add(153, level);
        add(121, level);
        add(102, level);
        add(171, level);
        add(145, level);
    }

}
