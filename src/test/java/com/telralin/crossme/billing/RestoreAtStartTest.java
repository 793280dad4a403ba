package com.telralin.crossme.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.vending.billing.MarketBillingService;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Main;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Main.checkPacks restores the purchases the store holds at start, once (editions 0 and 4).
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreAtStartTest {

	@Test
	public void restoreAtStartRecordsHeldPurchaseOnlyOnFirstStart() {
		Application app = RuntimeEnvironment.getApplication();
		MarketBillingService store = new MarketBillingService();
		store.setBought("premium");
		shadowOf(app).setComponentNameAndServiceForBindService(MarketBillingService.COMPONENT, store.onBind(null));
		int lockedId = CrossMe.cw.getCrosswords(2).get(0).id;

		ActivityController<Main> first = Robolectric.buildActivity(Main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertTrue(BillingUtils.getInitialized(app));
		assertTrue(BillingUtils.isPurchased(app, "premium"));
		// The restored purchase opens the puzzles at once.
		assertTrue(CrossMe.cw.isCrosswordOpened(lockedId));
		first.pause().stop().destroy();

		// The next start restores nothing: a purchase the store holds since then stays unrecorded.
		store.setBought(Consts.ITEM_LEVELS[3]);
		Robolectric.buildActivity(Main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		PurchaseDatabase purchaseDatabase = new PurchaseDatabase(app);
		assertFalse(purchaseDatabase.isPurchased(Consts.ITEM_LEVELS[3]));
		purchaseDatabase.close();
	}
}
