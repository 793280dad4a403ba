/*
 * Offers two choices after a crossword is solved: replay it from scratch or just view it. Both
 * open a GameScene for the puzzle id on parent.parent.parent and then close the dialog with
 * onBack. load shows a single message whose height becomes heightMove.
 */
package com.telralin.crossme.scenes.dialogs;

import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.text.Text;

public class SolvedDialogScene extends ButtonsDialogScene {

	private Text text;
	
	public SolvedDialogScene(BaseScene parent, final int id) {
		super(parent);                

	    ArrayList<String> buttonText = new ArrayList<String>();
	    ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();
	    
	    buttonText.add(getString(R.string.solve_again));
	    listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button button) {
				// Replaying clears the saved cell list, marks the puzzle unsolved and records it
				// as the last game before opening it. Look skips these steps, so the solved state
				// is kept.
				Preferences.setCrossword(context, id, new ArrayList<Integer>());
		    	Preferences.setSolved(context, id, false);		    	
		    	Preferences.setLastGame(context, id);
		    	SolvedDialogScene.this.parent.parent.parent.changeScene(new GameScene(SolvedDialogScene.this.parent.parent.parent, id));	
				onBack();
			}
		});
	    
		buttonText.add(getString(R.string.look));
	    listeners.add(new Button.OnClickListener() {
			
			@Override
			public void onClick(Button button) {
				SolvedDialogScene.this.parent.parent.parent.changeScene(new GameScene(SolvedDialogScene.this.parent.parent.parent, id));			    	
				onBack();
			}
		});
	    
	    setButtons(buttonText, listeners);
	}
	
	public void load() {		
		text = new CenteredText(0, 0, width - width / 8, fonts.getMedium(), getString(R.string.solved_crossword));		
		// heightMove is set from the text height before super.load() runs.
		heightMove = (int)text.getHeight();
				
		super.load();
		
		attachMoveable(text);
	}
	
	@Override
	public void onDestroySafely() {
		Unloader.unload(text);
		super.onDestroySafely();
	}
}
