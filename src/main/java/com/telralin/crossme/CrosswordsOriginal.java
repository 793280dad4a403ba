/*
 * Builds the fixed catalogue of crosswords for each of eight levels and works out which of them
 * the player may open. Each initPack override appends a hard-coded list of ids, tagged with the
 * level it is given, to the inherited crosswords list through add, which fills each puzzle from
 * CrosswordsOriginalData. updateOpenedCws then rebuilds the inherited openedIds set from that
 * list, combining a premium purchase, per-level purchases and a launch preference.
 * getDefaultCrosswordsCount gives the expected size of each level.
 */
package com.telralin.crossme;

import android.content.Context;

import com.telralin.crossme.billing.BillingUtils;
import com.telralin.crossme.billing.Consts;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

public class CrosswordsOriginal extends Crosswords {
	
	public CrosswordsOriginal(Context context) {
		super(context);
	}
	
	@Override
	protected int getDefaultCrosswordsCount(int level) {
		int count = 0;
		switch(level) {
		case 0: count = 10; break;
		case 1: count = 20; break;
		case 2: count = 17; break;
		case 3: count = 20; break;
		case 4: count = 18; break;
		case 5: count = 20; break;
		case 6: count = 23; break;
		case 7: count = 21; break;
		}
		return count;
	}
	
	@Override
	public void updateOpenedCws() {
		// Clearing first makes the result depend only on the current purchase state, so a repeated
		// call never keeps ids from an earlier state.
		openedIds.clear();
		// A premium purchase opens every crossword in the catalogue, whatever its level, and skips
		// all the checks below.
		if (BillingUtils.isPurchased(context, "premium")) {  // open all ids if premium purchased
			for (Crossword cw : crosswords) {
				openedIds.add(cw.id);
			}
		} else {
			// free ids
			ArrayList<Crossword> cws = getCrosswords(0);
			for (Crossword cw : cws) {
				openedIds.add(cw.id);
			}
			
			// When this preference is false the whole of level 1 opens, plus twelve ids that are
			// the first two entries of each of initPack2 to initPack7. Otherwise only six ids
			// open, which are the first six entries of initPack1.
			if (!Preferences.getIsFirstLaunchOld2(context)) {
				cws = getCrosswords(1);
				for (Crossword cw : cws) {
					openedIds.add(cw.id);
				}
				Integer[] opened = { 147, 112, 58, 65, 77, 148, 104, 60, 78, 47, 83, 85 };
				openedIds.addAll(Arrays.asList(opened));
			} else {
				Integer[] opened = { 97, 64, 93, 96, 110, 89 };
				openedIds.addAll(Arrays.asList(opened));
			}
			
			// purchased levels
			for (int i = 2; i < getLevelsCount(); i++) {
				if (BillingUtils.isPurchased(context, Consts.ITEM_LEVELS[i])) {
					cws = getCrosswords(i);
					for (Crossword cw : cws) {
						openedIds.add(cw.id);
					}
				}
			}
		}
	}
	
	/**
	 * Creates the crossword, loads its content, then appends it. The order of add calls therefore
	 * sets the order of crosswords in the list.
	 */
	protected void add(int id, int level) {
		Crossword cw = new Crossword(id, level);
		CrosswordsOriginalData.setData(cw);
		crosswords.add(cw);
	}
	
	/**
	 * Ten ids, matching the count of 10 that getDefaultCrosswordsCount gives for level 0.
	 */
	@Override
	protected void initPackFree(int level) {		
		add(39, level);
		add(51, level);
		add(52, level);
		add(30, level);
		add(34, level);
		add(99, level);
		add(12, level);
		add(50, level);
		add(109, level);
		add(73, level);
	}

	@Override
	protected void initPack1(int level) {
		add(97, level);
		add(64, level);
		add(93, level);
		add(96, level);
		add(110, level);
		add(89, level);
		add(57, level);
		add(98, level);
		add(36, level);
		add(90, level);
		add(33, level);
		add(61, level);
		add(15, level);
		add(59, level);
		add(100, level);
		add(103, level);
		add(38, level);
		add(56, level);
		add(37, level);
		add(92, level);
		
		add(154, level);
		add(149, level);
		add(158, level);
		add(151, level);
		add(155, level);
		add(156, level);
		
		add(203, level);
		add(205, level);
		add(206, level);			
		add(209, level);
		add(210, level);
		add(214, level);
		add(215, level);
		add(225, level);
		add(227, level);
		add(229, level);
		add(261, level);
		add(230, level);
		add(231, level);
		add(232, level);
		add(238, level);
		add(240, level);			
		add(241, level);
		add(243, level);
		add(244, level);
		add(245, level);
		add(247, level);
		add(248, level);
		add(262, level);
		add(337, level);
		add(324, level);
		add(326, level);
	}

	@Override
	protected void initPack2(int level) {
		add(147, level);
		add(112, level);
		add(114, level);
		add(115, level);
		add(117, level);		
		add(118, level);
		add(119, level);
		add(122, level);
		add(123, level);
		add(130, level);
		add(131, level);
		add(127, level);
		add(133, level);
		add(134, level);
		add(142, level);
		add(143, level);
		add(145, level);
		add(150, level);
		add(157, level);
		add(161, level);
		add(164, level);
		
		add(193, level);
		add(213, level);
		add(221, level);
		add(222, level);
		add(223, level);
		add(224, level);
		add(226, level);
		add(228, level);
		
		add(204, level);
		add(211, level);
		add(167, level);
		
		add(235, level);
		add(239, level);		
		add(242, level);
		add(246, level);
		add(253, level);
		add(259, level);
		add(267, level);
		add(268, level);
		add(266, level);
		add(271, level);
		add(274, level);		
		add(277, level);
		add(236, level);
		add(281, level);		
		add(289, level);
		add(327, level);
		add(297, level);
		add(325, level);
		add(366, level);
	}

	@Override
	protected void initPack3(int level) {		
		add(58, level);
		add(65, level);
		add(88, level);
		add(101, level);
		add(20, level);
		add(21, level);
		add(25, level);
		add(81, level);
		add(9, level);
		add(105, level);
		add(79, level);
		add(108, level);
		add(49, level);
		add(106, level);
		add(102, level);
		add(2, level);
		add(107, level);
		add(68, level);
		add(55, level);
		add(8, level);
		
		add(152, level);
		add(153, level);		
		add(195, level);		
		add(197, level);
		add(198, level);
		add(199, level);
		add(200, level);
		add(207, level);
		add(208, level);
		add(212, level);
		add(217, level);
		add(219, level);
		add(220, level);
		
		add(234, level);
		add(251, level);
		add(258, level);
		add(273, level);
		add(269, level);
		add(252, level);
		add(270, level);
		add(263, level);
		add(278, level);
		add(280, level);
		add(299, level);
		add(300, level);
		
		add(292, level);
		add(306, level);
		add(283, level);
		add(375, level);
		add(379, level);
		add(377, level);
	}

	@Override
	protected void initPack4(int level) {
		add(77, level);
		add(148, level);
		add(111, level);
		add(113, level);
		add(116, level);		
		add(120, level);
		add(121, level);
		add(124, level);
		add(125, level);
		add(126, level);
		add(128, level);
		add(129, level);		
		add(132, level);
		add(135, level);
		add(136, level);
		add(137, level);
		add(140, level);
		add(144, level);
		add(159, level);
		add(165, level);		
		
		add(160, level);
		add(162, level);
		
		add(194, level);		
		add(196, level);
		add(201, level);
		add(202, level);
		
		add(191, level);
		add(192, level);
		
		add(218, level);
		
		add(176, level);
		add(233, level);
		add(237, level);
		add(249, level);
		add(250, level);
		add(254, level);
		add(255, level);
		add(256, level);
		add(257, level);		
		add(260, level);		
		add(264, level);
		add(265, level);
		add(276, level);
		add(279, level);
		
		add(282, level);
		add(285, level);
		add(286, level);
		add(290, level);
		add(291, level);
		add(302, level);
		add(303, level);
		add(304, level);
	}

	@Override
	protected void initPack5(int level) {
		add(104, level);
		add(60, level);
		add(22, level);
		add(69, level);
		add(4, level);
		add(23, level);
		add(94, level);
		add(7, level);		
		add(76, level);
		add(70, level);
		add(24, level);
		add(32, level);
		add(62, level);
		add(67, level);
		add(74, level);
		add(66, level);
		add(80, level);
		add(72, level);
		add(75, level);
		add(18, level);
		
		add(166, level);
		add(168, level);
		add(175, level);

		add(190, level);
		add(216, level);
		add(182, level);
		add(185, level);
		
		add(272, level);
		add(275, level);
		add(284, level);
		add(288, level);
		add(301, level);
		add(312, level);
		add(313, level);
		add(314, level);
		add(307, level);
		add(320, level);
		add(358, level);
		add(378, level);
	}

	@Override
	protected void initPack6(int level) {
		add(78, level);
		add(47, level);
		add(3, level);
		add(14, level);
		add(11, level);
		add(17, level);
		add(6, level);
		add(19, level);
		add(26, level);
		add(27, level);
		add(40, level);
		add(28, level);
		add(42, level);
		add(45, level);
		add(0, level);		
		add(13, level);
		add(87, level);
		add(82, level);
		add(91, level);
		add(95, level);
		
		add(146, level);
		add(138, level);
		add(139, level);
		add(163, level);
		add(169, level);
		add(170, level);
		add(173, level);
		add(174, level);
		add(186, level);
		add(177, level);
		add(178, level);
		add(181, level);
		add(172, level);
		add(183, level);
		add(184, level);
		
		add(361, level);
		add(362, level);
	}

	@Override
	protected void initPack7(int level) {
		add(83, level);
		add(85, level);
		add(48, level);
		add(86, level);
		add(84, level);
		add(63, level);
		add(43, level);
		add(41, level);
		add(29, level);
		add(5, level);
		add(46, level);
		add(53, level);
		add(1, level);
		add(44, level);
		add(71, level);
		add(16, level);
		add(31, level);
		add(10, level);
		add(54, level);
		add(35, level);
		
		add(141, level);
		add(171, level);
		add(179, level);
		add(180, level);
		add(189, level);
		add(187, level);
		add(188, level);
		add(350, level);
	}	
}
