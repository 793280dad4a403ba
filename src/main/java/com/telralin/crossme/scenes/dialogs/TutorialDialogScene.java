/*
 * Asks whether to open the tutorial or skip it, and logs a Flurry event for each choice. Open
 * picks the color or original tutorial scene from CrossMe.isColor(), installs it on
 * parent.parent.parent and then closes the dialog. load stacks the three texts inside one
 * transparent rectangle that is attached as a single moveable, and onDestroySafely unloads them.
 */
package com.telralin.crossme.scenes.dialogs;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.game.TutorialColorScene;
import com.telralin.crossme.scenes.game.TutorialOriginalScene;
import com.telralin.crossme.scenes.game.TutorialScene;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.Text;

public class TutorialDialogScene extends ButtonsDialogScene {

	private Rectangle rect;
	/**
	 * Title, body and second body text, all children of rect.
	 */
	private Text title, text, text2;
	
	public TutorialDialogScene(BaseScene parent) {
		super(parent);

	    ArrayList<String> buttonText = new ArrayList<String>();
	    ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();
		    
	    buttonText.add(getString(R.string.dialog_tutorial_open));
	    listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button button) {
				FlurryAgent.onEvent("Tutorial Dialog: Open Tutorial");
				
				TutorialScene scene;
				if(CrossMe.isColor())
					scene = new TutorialColorScene(TutorialDialogScene.this.parent.parent.parent);
				else
					scene = new TutorialOriginalScene(TutorialDialogScene.this.parent.parent.parent);
				
				TutorialDialogScene.this.parent.parent.parent.changeScene(scene);
				onBack();
			}
		});
	    
		buttonText.add(getString(R.string.dialog_tutorial_skip));
	    listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button button) {
				FlurryAgent.onEvent("Tutorial Dialog: Skip Tutorial");
				onBack();
			}
		});
	    
	    setButtons(buttonText, listeners);
	}
	
	public void load() {
		// Each text is centered horizontally at (width minus text width) / 2 and placed below the
		// previous one with a border gap, but no gap follows text2. For heights 30, 50 and 40 with
		// border 10, the texts sit at y 0, 40 and 100, and move ends at 140.
		int move = 0;
		title = new CenteredText(0, 0, width - width / 8, fonts.getMedium(), getString(R.string.dialog_tutorial_title));		
		title.setPosition((width - title.getWidth()) / 2, move);
		
		move += title.getHeight() + border;
		
		text = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.dialog_tutorial_text));
		text.setPosition((width - text.getWidth()) / 2, move);
		
		move += text.getHeight() + border;
		
		text2 = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.dialog_tutorial_text2));
		text2.setPosition((width - text2.getWidth()) / 2, move);
		
		move += text2.getHeight();
		
		// A fully transparent rectangle as tall as the stacked texts groups them, so one
		// attachMoveable call positions all three and its height becomes heightMove.
		rect = new Rectangle(0, 0, width, move);
		rect.setColor(0, 0, 0, 0);		
		
		rect.attachChild(title);
		rect.attachChild(text);
		rect.attachChild(text2);
		
		heightMove = (int)rect.getHeight();
		
		super.load();
		
		attachMoveable(rect);
	}
	
	public void onDestroySafely() {
		// The child texts are unloaded before the rectangle that holds them, and the base class is
		// torn down last.
		Unloader.unload(title);
		Unloader.unload(text);
		Unloader.unload(text2);
		Unloader.unload(rect);
		super.onDestroySafely();
	}	
}
