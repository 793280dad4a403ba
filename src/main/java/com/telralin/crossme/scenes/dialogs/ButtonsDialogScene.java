/*
 * Adds a transparent row of evenly spaced buttons below a dialog's moveable content. setButtons
 * must run before load, which builds one Button per label with the listener at the same index,
 * records heightStatic and attaches the row once the paper exists. updateHeight moves the row
 * after a resize.
 */
package com.telralin.crossme.scenes.dialogs;

import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;

public abstract class ButtonsDialogScene extends DialogScene {

	protected Rectangle rectStatic;
	protected int buttonHeight = (int) (cameraSizeExt / 5.0f);
	private ArrayList<String> labels;
	private ArrayList<Button.OnClickListener> listeners;
	
	public ButtonsDialogScene(BaseScene parent) {
		super(parent);
	}

	public void setButtons(ArrayList<String> labels, ArrayList<Button.OnClickListener> listeners) {
		this.labels = labels;
		this.listeners = listeners;
	}
	
	@Override
	public void load() {
		// Calcola la grandezza dei bottoni
		int button_width = (int) (width / (labels.size() + 0.7f));
		int button_height = buttonHeight;
		// Riempie con i bottoni il rettangolo
		rectStatic = new Rectangle(0, 0, width, button_height);
		rectStatic.setColor(0, 0, 0, 0);
		int space = (width - (labels.size() * button_width)) / (labels.size() + 3);
		int x = space * 2;
		for (int i = 0; i < labels.size(); i++) {
			// Crea il bottone
			Button button = new Button(x, 0, button_width, button_height, this.loader);
			button.setOnClickListener(listeners.get(i));
			button.setText(fonts.getSmall(), labels.get(i));
			buttons.add(button);
			rectStatic.attachChild(button);
			x += button_width + space;
		}
		// Aggiorna l'altezza
		heightStatic = (int) rectStatic.getHeight();
		// heightStatic is set first so that the parent's paper height includes the row.
		super.load();
		attachStatic(rectStatic);
	}

	public void updateHeight() {
		super.updateHeight();
		// Altezza di start
		int height = border + loader.texDialogHeader.getHeight();
		if (heightMove > 0)
			height += heightMove + border;
		// Sposta il rettangolo della parte statica
		rectStatic.setPosition(rectStatic.getX(), height);
	}
	
	@Override
	public void onDestroySafely() {
		// Rimuove il rettangolo
		Unloader.unload(rectStatic);
		super.onDestroySafely();
	}
}
