/*
 * Shows a one-button dialog whose label and action depend on the type passed in. For continue, the
 * button opens a GameCompleteDialogScene for the given id on the parent; for menu, it runs this
 * dialog's onBack. The constructor fills parallel label and listener lists, and load turns entry 0
 * into a centred button before calling the base load. onBack plays the exit animation and tears
 * down the child scene, the parent's HUD and this dialog only when that animation finishes.
 */
package com.telralin.crossme.scenes.dialogs;

import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.game.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineOut;

public class GameContinueDialogScene extends DialogScene {

	public static final int TYPE_CONTINUE = 0;
	public static final int TYPE_MENU = 1;
	private Button button;
	private ArrayList<String> labels;
	private ArrayList<Button.OnClickListener> listeners;

	public GameContinueDialogScene(BaseScene parent, int id, int type) {
		super(parent);

		labels = new ArrayList<String>();
		listeners = new ArrayList<Button.OnClickListener>();

		// Only the two type constants add an entry. Any other value leaves both lists empty, and
		// load then fails at get(0).
		switch (type) {
			case TYPE_CONTINUE:
				labels.add(getString(R.string.cont));
				listeners.add(new Button.OnClickListener() {
					public void onClick(final Button button) {
						GameContinueDialogScene.this.parent.showDialogScene(new GameCompleteDialogScene(GameContinueDialogScene.this.parent, id));
					}
				});
				break;
			case TYPE_MENU:
				labels.add(getString(R.string.menu));
				listeners.add(new Button.OnClickListener() {
					public void onClick(final Button button) {
						onBack();
					}
				});
				break;
		}

		// For example, a cameraSizeExt of 500 gives a border of 10.
		border = cameraSizeExt / 50;
	}

	public GameContinueDialogScene(BaseScene parent, int id) {
		this(parent, id, TYPE_CONTINUE);
	}

	public void load() {
		// The button spans three quarters of cameraSizeExt: 800 gives w 600 and h 133, placed at x
		// (width - 600) / 2.
		final int w = cameraSizeExt - cameraSizeExt / 4;
		final int h = cameraSizeExt / 6;

		button = new Button((width - w) / 2, 0, w, h, loader);
		button.setOnClickListener(listeners.get(0));
		button.setText(fonts.getSmall(), labels.get(0));
		buttons.add(button);

		// Assigned before super.load() so the static height is already in place when the base load
		// runs.
		heightStatic = (int) button.getHeight();

		super.load();

		attachStatic(button);
	}

	public void onBack() {
		// Cleanup waits for the exit animation to finish; parent must be a GameScene or the cast
		// below fails.
		showAnimationExit(new IModifier.IModifierListener<IEntity>() {

			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
			}

			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				parent.clearChildScene();
				((GameScene) parent).sprites.cleanHud();
				parent.onBack();
				onDestroy();
			}
		});
	}

	@Override
	protected IEntityModifier getEnterModifier() {
		// Slides in from y = height up by the combined paper base and header height over 0.3 s,
		// easing out.
		return new MoveYModifier(0.3f, height, height - (paperBase.getHeight() + paperHeader.getHeight()), EaseSineOut.getInstance());
	}

	@Override
	protected IEntityModifier getFadeOutModifier() {
		// Start and end alpha are both 0, so the entity stays fully transparent for the whole 0.2
		// s.
		return new AlphaModifier(0.2f, 0.0f, 0f);
	}

	@Override
	protected IEntityModifier getFadeInModifier() {
		return new AlphaModifier(0.2f, 0.0f, 0f);
	}
}
