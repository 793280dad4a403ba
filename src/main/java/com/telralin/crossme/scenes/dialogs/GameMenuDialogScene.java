/*
 * Pause menu over the game with Resume, Reset, Menu and Quit buttons. The constructor pairs each
 * label with its click listener by index. load then stacks one button per pair inside a
 * transparent rectangle, which becomes the dialog's static content.
 */
package com.telralin.crossme.scenes.dialogs;

import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.primitive.Rectangle;

public class GameMenuDialogScene extends DialogScene {

	private Rectangle rect;
	private ArrayList<String> labels;
	private ArrayList<Button.OnClickListener> listeners;

	public GameMenuDialogScene(BaseScene parent) {
		super(parent);

		labels = new ArrayList<String>();
		listeners = new ArrayList<Button.OnClickListener>();

		labels.add(getString(R.string.resume));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				onBack();
			}
		});
		labels.add(getString(R.string.reset));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				// Opens a confirmation dialog on the parent instead of resetting directly.
				GameMenuDialogScene.this.parent.showDialogScene(new ResetConfirmDialogScene(GameMenuDialogScene.this.parent));
			}
		});
		labels.add(getString(R.string.menu));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				// Drops this child scene before the parent handles back, then frees this dialog.
				GameMenuDialogScene.this.parent.clearChildScene();
				GameMenuDialogScene.this.parent.onBack();
				onDestroy();
			}
		});
		labels.add(getString(R.string.quit));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				// Ends the hosting activity outright.
				context.finish();
			}
		});
	}

	public void load() {
		final int w = cameraSizeExt - cameraSizeExt / 4;
		final int h = (int) (cameraSizeExt / 5f);

		// The height is n buttons plus n-1 gaps of border/2: with h 100, border 10 and four
		// labels, that is 4*100 + 3*5 = 415.
		rect = new Rectangle(0, 0, width, labels.size() * h + border / 2 * (labels.size() - 1));
		rect.setColor(0, 0, 0, 0);

		int top = 0;
		for (int i = 0; i < labels.size(); i++) {
			Button button = new Button((width - w) / 2, top, w, h, loader);
			button.setOnClickListener(listeners.get(i));
			button.setText(fonts.getMedium(), labels.get(i));
			buttons.add(button);
			rect.attachChild(button);
			// The next button starts one half-border gap below this one, matching the rectangle
			// height formula.
			top += border / 2 + h;
		}

		heightStatic = (int)rect.getHeight();

		super.load();

		attachStatic(rect);
	}

	/**
	 * Nothing is unloaded when context is null.
	 */
	public void onDestroySafely() {
		if (context != null) {
			Unloader.unload(rect);
			super.onDestroySafely();
		}
	}
}
