/*
 * Confirms a crossword reset with OK and Cancel buttons under a question text. OK casts the parent
 * to GameScene and calls resetCrossword before closing, so the parent must be a GameScene. Cancel
 * only closes the dialog.
 */
package com.telralin.crossme.scenes.dialogs;

import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.game.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.text.Text;

public class ResetConfirmDialogScene extends ButtonsDialogScene {

	private Text text;

	public ResetConfirmDialogScene(BaseScene parent) {
		super(parent);

		// Build dialog
		final ArrayList<String> labels = new ArrayList<String>();
		final ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();

		labels.add(getString(R.string.ok));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				((GameScene) ResetConfirmDialogScene.this.parent).resetCrossword();
				onBack();
			}
		});
		labels.add(getString(R.string.cancel));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				onBack();
			}
		});

		setButtons(labels, listeners);
	}

	public void load() {
		// The text width is seven eighths of the dialog width, so 800 gives 700. Its measured
		// height becomes heightMove before super.load().
		text = new CenteredText(0, 0, width - width / 8, fonts.getMedium(), getString(R.string.are_you_sure_reset));

		heightMove = (int) text.getHeight();

		super.load();

		attachMoveable(text);
	}

	public void onDestroySafely() {
		Unloader.unload(text);
		super.onDestroySafely();
	}
}
