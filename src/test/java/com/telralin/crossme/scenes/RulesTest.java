/*
 * Checks the rules dialog: paging that wraps at both ends, the link button, the page kept in
 * Preferences, and opening it from the board, which returns to the same GameScene. Installing the
 * other edition first makes the menu show Rules.
 */
package com.telralin.crossme.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Player;
import com.telralin.crossme.scenes.dialogs.RulesDialogScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.Preferences;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules' pages, from the main menu and from the board. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String s(int id) {
		return app.getString(id);
	}

	@Test
	public void pagesAndLink() {
		PackageInfo other = new PackageInfo();
		other.packageName = CrossMe.isColor() ? "com.telralin.crossme" : "com.telralin.crossmecolor";
		// With the other edition installed, the menu holds a Rules button.
		shadowOf(app.getPackageManager()).installPackage(other);
		Preferences.setIsFirstLaunch(app, false);
		Player player = new Player().start();
		player.tap(s(R.string.rules));
		assertTrue(player.front() instanceof RulesDialogScene);
		// The first page, rules0, carries the link button, which starts an intent with the link
		// from the resources.
		assertTrue(player.texts().contains(s(R.string.rules0)));
		player.tap(s(R.string.rules_wikipedia));
		assertEquals(s(R.string.rules_wikipedia_link), shadowOf(player.main).getNextStartedActivity().getDataString());

		player.tap(s(R.string.next_tip));
		// The second page's text differs between the colour and the original edition.
		assertTrue(player.texts().contains(s(CrossMe.isColor() ? R.string.color_rules1 : R.string.rules1)));
		player.tap(s(R.string.prev_tip));
		// Two Prev taps from the second page go to the first page and then wrap to the last,
		// rules6, whose index is stored as MAX_INDEX.
		player.tap(s(R.string.prev_tip));
		// The pages wrap round: before the first comes the last.
		assertTrue(player.texts().contains(s(R.string.rules6)));
		assertEquals(RulesDialogScene.MAX_INDEX, Preferences.getCurrentRule(app));
		player.tap(s(R.string.ok));
		assertTrue(player.front() instanceof ButtonsScene);

		// The rules open again on the page last read, and Back closes them.
		player.tap(s(R.string.rules));
		// Reopening starts on the stored page; Next from the last page wraps round to the link
		// page.
		assertTrue(player.texts().contains(s(R.string.rules6)));
		player.tap(s(R.string.next_tip));
		// The link page built by Next opens its link too.
		player.tap(s(R.string.rules_wikipedia));
		assertEquals(s(R.string.rules_wikipedia_link), shadowOf(player.main).getNextStartedActivity().getDataString());
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof ButtonsScene);
	}

	@Test
	public void fromTheBoardsQuestionButton() {
		Preferences.setIsFirstLaunch(app, false);
		// A stored last game makes Play open the board directly.
		Preferences.setLastGame(app, CrossMe.cw.getCrosswords(0).get(0).id);
		Player player = new Player().start();
		player.tap(s(R.string.play));
		GameScene game = (GameScene) player.front();
		// The board's buttons at the top: menu, then the question mark to its left.
		Entity hud = player.main.camera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++) {
			// Taps child 1 of each SpriteGroup on the HUD, which must include the question mark.
			if (hud.getChild(i) instanceof SpriteGroup) {
				player.tap((Sprite) ((Entity) hud.getChild(i)).getChild(1));
			}
		}
		assertTrue(player.front() instanceof RulesDialogScene);
		assertTrue(player.texts().contains(s(R.string.rules0)));
		player.tap(s(R.string.ok));
		// The same instance is in front again, so closing the rules does not rebuild the board.
		assertTrue(player.front() == game);
	}
}
