package com.telralin.crossme.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.MarketBillingService;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.Player;
import com.telralin.crossme.scenes.CwScene;
import com.telralin.crossme.scenes.dialogs.PurchaseDialogScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying (editions 0 and 4): a locked puzzle of a pack opens PurchaseDialogScene, whose Buy
 * asks the store for "premium" and shows the spinner until the store answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {
	/**
	 * A locked puzzle's label is its number, a newline, then the premium word; once bought, only
	 * the number remains.
	 */
	private static final String LOCKED = "#3.1\nPremium";

	@Test
	public void buyStaysLockedUntilTheStoreCompletesThePurchaseThenThePackOpens() {
		Player player = new Player().start();
		player.tap("Skip");
		player.tap("Play");
		player.tap("Level 3");
		// Pack index 2 is the pack shown as Level 3, so this is the puzzle labelled #3.1.
		int lockedId = CrossMe.cw.getCrosswords(2).get(0).id;
		assertFalse(CrossMe.cw.isCrosswordOpened(lockedId));

		// Not paid: the spinner shows in place of the buttons until the store answers, then the
		// buttons are back; Cancel closes the dialog and the puzzle stays locked.
		player.tap(LOCKED);
		PurchaseDialogScene dialog = (PurchaseDialogScene) player.front();
		// The visible sprites before Buy; whatever Buy adds beyond them is the spinner.
		List<Sprite> before = shown(dialog, new ArrayList<Sprite>());
		player.tap("Buy");
		List<Sprite> spinner = shown(dialog, new ArrayList<Sprite>());
		spinner.removeAll(before);
		// Buy must add exactly one sprite, and the Buy text must be gone.
		assertEquals(1, spinner.size());
		assertFalse(player.texts().contains("Buy"));
		// Running the clock for the store's checkout time is what makes the store answer.
		player.idle(MarketBillingService.CHECKOUT_MS);
		assertFalse(shown(dialog, new ArrayList<Sprite>()).contains(spinner.get(0)));
		assertTrue(player.texts().contains("Buy"));
		player.tap("Cancel");
		assertTrue(player.front() instanceof CwScene);
		assertFalse(BillingUtils.isPurchased(player.main, "premium"));
		assertFalse(CrossMe.cw.isCrosswordOpened(lockedId));

		// Paid: the dialog leaves to the menu, which lists the pack with every puzzle open.
		player.store.setBought("premium");
		player.tap(LOCKED);
		player.tap("Buy");
		player.idle(MarketBillingService.CHECKOUT_MS);
		assertTrue(player.front() instanceof CwScene);
		assertTrue(player.texts().contains("#3.1"));
		assertFalse(player.texts().contains(LOCKED));
		// Every puzzle of the pack opens, not only the one tapped.
		for (Crossword crossword : CrossMe.cw.getCrosswords(2)) {
			assertTrue(CrossMe.cw.isCrosswordOpened(crossword.id));
		}
	}

	/** The sprites shown in an entity. */
	private static List<Sprite> shown(Entity entity, List<Sprite> sprites) {
		// An invisible entity hides its whole subtree, so its children are not visited even if
		// they are visible themselves.
		if (entity.isVisible()) {
			if (entity instanceof Sprite) {
				sprites.add((Sprite) entity);
			}
			for (int i = 0; i < entity.getChildCount(); i++) {
				shown((Entity) entity.getChild(i), sprites);
			}
		}
		return sprites;
	}
}
