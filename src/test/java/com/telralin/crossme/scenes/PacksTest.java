/*
 * Checks the pack list and one pack's puzzle list against what is stored before start: solved and
 * new marks, scrolling, pages, previews, locks, and where a tap on a solved or unsolved puzzle
 * leads. The helpers walk the AndEngine entity tree. marks collects the sprites of one texture
 * beside a text, first finds a text depth-first, and drag scrolls with a timed touch gesture.
 */
package com.telralin.crossme.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.Player;
import com.telralin.crossme.scenes.dialogs.PurchaseDialogScene;
import com.telralin.crossme.scenes.dialogs.SolvedDialogScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packs with their marks, and a pack's puzzles with previews, marks, pages and locks. */
@RunWith(RobolectricTestRunner.class)
public class PacksTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private String s(int id) {
		return app.getString(id);
	}

	/** The sprites of a list entry (the button holding the text) drawn with the given texture. */
	private static List<Sprite> marks(Text text, TextureRegion texture) {
		// The entry is the text's parent. Sprites are matched by identity with the given
		// TextureRegion object, so only the loader's own region counts.
		List<Sprite> found = new ArrayList<Sprite>();
		Entity entry = (Entity) text.getParent();
		for (int i = 0; i < entry.getChildCount(); i++) {
			if (entry.getChild(i) instanceof Sprite && ((Sprite) entry.getChild(i)).getTextureRegion() == texture) {
				found.add((Sprite) entry.getChild(i));
			}
		}
		return found;
	}

	/** The first text in the entity tree that reads so: the top one of equal texts. */
	private static Text first(Entity entity, String text) {
		// Depth-first in child order. The loop stops at the first match, so the topmost of several
		// equal texts wins; returns null when none matches.
		if (entity instanceof Text && ((Text) entity).getText().equals(text)) {
			return (Text) entity;
		}
		Text found = null;
		for (int i = 0; i < entity.getChildCount() && found == null; i++) {
			found = first((Entity) entity.getChild(i), text);
		}
		return found;
	}

	/**
	 * Touches down at (160, 400) and then makes ten moves 20 ms apart, each a tenth of dy further.
	 * For dy = -150 that is 385, 370 and so on up to 250, then the finger lifts there. The 2 s
	 * idle lets any motion after release end before the next check.
	 */
	private static void drag(Player player, float dy) {
		player.touch(MotionEvent.ACTION_DOWN, 160, 400);
		for (int i = 1; i <= 10; i++) {
			player.idle(20);
			player.touch(MotionEvent.ACTION_MOVE, 160, 400 + dy * i / 10);
		}
		player.touch(MotionEvent.ACTION_UP, 160, 400 + dy);
		player.idle(2000);
	}

	@Test
	public void packsAndTheirPuzzles() {
		// Every puzzle of the first pack is solved. In the second pack, puzzle 2 is solved and
		// puzzle 1 has a board in progress stored.
		Preferences.setIsFirstLaunch(app, false);
		for (Crossword cw : CrossMe.cw.getCrosswords(0)) {
			Preferences.setSolved(app, cw.id, true);
		}
		List<Crossword> second = CrossMe.cw.getCrosswords(1);
		Preferences.setSolved(app, second.get(1).id, true);
		Preferences.setCrossword(app, second.get(0).id, new ArrayList<Integer>(Arrays.asList(0, 1, 2, 0)));
		Player player = new Player().start();
		player.tap(s(R.string.play));
		assertTrue(player.front() instanceof LevelsScene);
		List<String> texts = player.texts();
		// Eight packs with four texts each: name, level name, difficulty and solved count. So
		// index 7 is pack 2's solved count, 1, and index 30 is pack 8's difficulty.
		assertEquals(8 * 4, texts.size());
		assertEquals(Arrays.asList(s(R.string.level) + " 1", CrossMe.cw.getLevelName(0), s(R.string.difficulty) + ": " + s(R.string.easy),
				s(R.string.solved) + ": " + CrossMe.cw.getCrosswordsCount(0)), texts.subList(0, 4));
		assertEquals(s(R.string.solved) + ": 1", texts.get(7));
		assertEquals(s(R.string.difficulty) + ": " + s(R.string.expert), texts.get(30));
		// The first pack is all solved and has no new puzzles; the second has new ones.
		Text first = player.find(s(R.string.level) + " 1"), secondPack = player.find(s(R.string.level) + " 2");
		assertEquals(1, marks(first, player.main.loader.texComplete).size());
		assertEquals(0, marks(first, player.main.loader.texNew).size());
		assertEquals(1, marks(secondPack, player.main.loader.texNew).size());

		// Level 8's y on screen before dragging up 150. It must move more than 100 higher, and the
		// drag down of 300 brings the list back to the top.
		float before = player.surface(player.find(s(R.string.level) + " 8"), 0, 0)[1];
		drag(player, -150);
		assertTrue(player.surface(player.find(s(R.string.level) + " 8"), 0, 0)[1] < before - 100);
		drag(player, 300);

		player.tap(s(R.string.level) + " 2");
		assertTrue(player.front() instanceof CwScene);
		// Opening a pack clears its "has new" flag.
		assertFalse(Preferences.getCrosswordsHasNew(app, 1));
		// Twenty puzzles a page, with page buttons above and below.
		int pages = (second.size() + CwScene.PAGE_SIZE - 1) / CwScene.PAGE_SIZE;
		// pages is a ceiling division: 45 puzzles with a page size of 20 give (45 + 19) / 20 = 3.
		// With several pages, the first page holds PAGE_SIZE puzzle texts plus a row of page
		// numbers above and below, so 3 * 2 + 20 = 26 texts.
		assertEquals(pages == 1 ? second.size() : pages * 2 + CwScene.PAGE_SIZE, player.texts().size());
		// Each puzzle shows its preview, drawn in the puzzle's proportions, and the solved mark when solved.
		for (int i = 0; i < 2; i++) {
			Text label = player.find("#2." + (i + 1));
			Entity entry = (Entity) label.getParent();
			int at = 0;
			while (entry.getChild(at) != label) {
				at++;
			}
			// In an entry, the preview sprite is the child just before the label.
			Sprite preview = (Sprite) entry.getChild(at - 1);
			Crossword cw = second.get(i);
			assertEquals((float) cw.hBoxCount / cw.vBoxCount, preview.getWidth() / preview.getHeight(), 0.1f);
			// Both puzzles carry the complete mark sprite, but it is visible only on #2.2, the
			// solved one.
			assertEquals(i == 1, marks(label, player.main.loader.texComplete).get(0).isVisible());
		}

		// A locked puzzle offers the purchase in the editions that sell it.
		drag(player, -150);
		// After scrolling down, the first text ending in the premium label belongs to a locked
		// puzzle.
		Text locked = null;
		for (String text : player.texts()) {
			if (locked == null && text.endsWith(s(R.string.premium))) {
				locked = player.find(text);
			}
		}
		player.tap(locked);
		// Only editions 0 and 4 answer the tap with the purchase dialog.
		assertEquals(CrossMe.is(0) || CrossMe.is(4), player.front() instanceof PurchaseDialogScene);
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof CwScene);

		// The page chosen is kept for the pack.
		drag(player, 300);
		// The top row of page numbers comes first in the texts, so index pages is the first puzzle
		// shown; page 2 starts at #2.21. The page survives leaving and reopening the pack, and the
		// test goes back to page 1 so that #2.1 and #2.2 can be tapped.
		if (pages > 1) {
			player.tap(first(player.front(), "2"));
			assertTrue(player.texts().get(pages).startsWith("#2.21"));
			player.key(KeyEvent.KEYCODE_BACK);
			player.tap(s(R.string.level) + " 2");
			assertTrue(player.texts().get(pages).startsWith("#2.21"));
			player.tap(first(player.front(), "1"));
		}
		// A solved puzzle opens the solved dialog instead of the board.
		player.tap("#2.2");
		assertTrue(player.front() instanceof SolvedDialogScene);
		player.key(KeyEvent.KEYCODE_BACK);
		player.tap("#2.1");
		assertTrue(player.front() instanceof GameScene);
		// Opening an unsolved puzzle stores it as the last game.
		assertEquals(second.get(0).id, Preferences.getLastGame(app));

		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof CwScene);
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.front() instanceof LevelsScene);
	}
}
