/*
 * Shows a completion dialog for a finished crossword with Tell Friends and Menu buttons, plus Next
 * when a following crossword exists. The constructor looks up the next id, where -1 drops the Next
 * button, and hands labels and listeners to setButtons. load stacks a congratulations line and a
 * text naming the crossword and its level as moveable content. Closing through onBack also clears
 * the game HUD and steps the game scene back, so the parent must be a GameScene.
 */
package com.telralin.crossme.scenes.dialogs;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.modifier.IModifier;

public class GameCompleteDialogScene extends ButtonsDialogScene {

	private int next = -1;
	private int id;
	private Text title;
	private Text text;
	private Text name;
	private Rectangle rect;
	
	public GameCompleteDialogScene(BaseScene parent, final int id) {
		super(parent);
		// Flurry
		FlurryAgent.onEvent("Complete Dialog");
		// Salva l'id
		this.id = id;
		// Ottiene il crossword successivo
		next = CrossMe.cw.getCrosswordNext(id);
		
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();
		
		// Tell friends
		labels.add(getString(R.string.tell_friends));
		listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button sender) {
				// Flurry
				FlurryAgent.onEvent("Complete Dialog: Share");
				// Condividi
				share();
			}
		});
		
		// Menu
		labels.add(getString(R.string.menu));
		listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button sender) {
				onBack();
			}
		});
		
		// Next
		if (next != -1) {
			labels.add(getString(R.string.next));
			listeners.add(new Button.OnClickListener() {			
				@Override
				public void onClick(Button sender) {
					// Controlla se il livello dei due crossword è differente
					Crossword cw = CrossMe.cw.getCrossword(id);
					Crossword cwNext = CrossMe.cw.getCrossword(next);
					if (cw.level != cwNext.level)
						Preferences.setCwScrollPosition(context, 0);
					Preferences.setLastGame(context, next);
					// Usa il parent del gioco per far partire la nuova scena
					parent.parent.changeScene(new GameScene(parent.parent, next));
				}
			});	
		}
		
		setButtons(labels, listeners);
	}
	
	public void share() {
		Utils.share(context, id);
	}

	@Override
	public void load() {
		float height = 0;
		title = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.congratulations));
		title.setPosition((width - title.getWidth()) / 2, height);
		height += title.getHeight() + border;		
		Crossword cw = CrossMe.cw.getCrossword(id);
		String str = getString(R.string.complete_text);
		// The template's NAME and LEVEL placeholders are filled in. With an empty name, "NAME " is
		// removed together with its space, so a template "NAME LEVEL" becomes just the level name.
		String cwname = getString(cw.name);
		if (!cwname.equals(""))
			str = str.replace("NAME", cwname);
        else
        	str = str.replace("NAME ", "");
		str = str.replace("LEVEL", CrossMe.cw.getLevelName(cw.level));
		name = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), str);
		name.setPosition((width - name.getWidth()) / 2, height);
		// No border is added after the name, so the rectangle ends at the text's bottom edge.
		height += name.getHeight();
		// Riempie il rettangolo
		rect = new Rectangle(0, 0, width, height);
		rect.setColor(0, 0, 0, 0);		
		
		rect.attachChild(title);
		rect.attachChild(name);
		// Aggiorna l'altezza
		heightMove = (int) rect.getHeight();
		super.load();
		
		attachMoveable(rect);
	}
	
	@Override
	public void onBack() {
		// Attende il termine dell'animazione di uscita
		showAnimationExit(new IModifier.IModifierListener<IEntity>() {
			// This runs when the exit move finishes. The dialog is detached before the parent's
			// HUD is cleaned and the parent steps back, and this scene is destroyed last.
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				// Rimuove il dialog dalla scena padre
				parent.clearChildScene();
				// Pulisce l'hud del gioco
				((GameScene)parent).sprites.cleanHud();
				// Torna indietro alla scena precedente
				parent.onBack();
				// Pulisce questa scena
				onDestroy();
			}
			@Override public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
		});
	}

	@Override
	public void onDestroySafely() {
		// With a null context, neither these entities nor the parent's entities are unloaded.
		if (context != null) {
			// Rimuove le immagini
			Unloader.unload(title);
			Unloader.unload(text);
			Unloader.unload(name);
			Unloader.unload(rect);
			// Esegue la parte successiva
			super.onDestroySafely();
		}
	}
}
