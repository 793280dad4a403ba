package com.telralin.crossme.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Main.checkPacks restores the purchases the store holds at start, once (editions 0 and 4).
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreAtStartTest {

	@Test
	public void restoreAtStartRecordsHeldPurchaseOnlyOnFirstStart() {
		Player player = new Player();
		// Held by the store before the first start, so the restore at that start finds it.
		player.store.setBought("premium");
		player.start();
		assertTrue(BillingUtils.isPurchased(player.main, "premium"));
		// The restored purchase opens the puzzles at once.
		assertTrue(CrossMe.cw.isCrosswordOpened(CrossMe.cw.getCrosswords(2).get(0).id));
		// A full teardown, so the next start() is a new launch.
		player.controller.pause().stop().destroy();

		// The next start restores nothing: a purchase the store holds since then stays unrecorded.
		player.store.setBought(Consts.ITEM_LEVELS[3]);
		player.start();
		// Read from the purchase database itself, then closed.
		PurchaseDatabase purchaseDatabase = new PurchaseDatabase(player.main);
		assertFalse(purchaseDatabase.isPurchased(Consts.ITEM_LEVELS[3]));
		purchaseDatabase.close();
	}
}
