/*
 * Runs the same kind of stepped tutorial as TutorialColorScene, but on puzzle TUTORIAL_CW_ID, with
 * its own texts, box indices and markers, including a second arrow. Each forward step raises the
 * inherited hint counter and applies that step's text, marker placement and Box states. Each
 * backward step lowers it and resets the boxes the later step changed, mostly to state 2,
 * rerunning the line checks that step used. Step 10 resets the stored progress for this puzzle and
 * opens it in a GameScene.
 */
package com.telralin.crossme.scenes.game;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;

import org.anddev.andengine.R;

public class TutorialOriginalScene extends TutorialScene {
	/**
	 * Used for the base scene, the Preferences entries and the GameScene opened at the end.
	 */
	public static final int TUTORIAL_CW_ID = 39;
	
	public TutorialOriginalScene(BaseScene parent) {
		super(parent, TUTORIAL_CW_ID);
	}

	// Advances the tutorial one step and sets the board to match that step.
	@Override
	protected void showHintNext() {
		// Raised before the switch, so each case is the step being entered.
		hint ++;
		switch (hint) {
		case 0:
			setHintText(getString(R.string.tutorial0));
			break;
		
		case 1:
			setHintText(getString(R.string.tutorial1));
			break;
			
		case 2:
			setHintText(getString(R.string.tutorial2));
			((Box) sprites.boxes.getChild(11)).setState(0);
			((Box) sprites.boxes.getChild(12)).setState(1);
			break;
			
		case 3:
			setHintText(getString(R.string.tutorial3));
			setRingPosition(130, 130);
			ring.setVisible(true);
			((Box) sprites.boxes.getChild(11)).setState(2);
			((Box) sprites.boxes.getChild(12)).setState(2);
			((Box) sprites.boxes.getChild(0)).setState(0);
			checkXLine(1);
			checkXLine(3);
			checkXLine(4);
			checkYLine(0);
			break;
			
		case 4:
			setHintText(getString(R.string.tutorial4));
			setRingPosition(130, 335);
			// i * 5 for i = 1 to 4 picks children 5, 10, 15 and 20, every fifth box after box 0,
			// which step 3 set; showHintPrev case 3 resets the same four.
			for (int i = 1; i < 5; i++)
				((Box) sprites.boxes.getChild(i * 5)).setState(0);
			checkXLine(1);
			checkXLine(3);
			checkXLine(4);
			checkYLine(0);
			break;
			
		case 5:
			setHintText(getString(R.string.tutorial5));
			ring.setVisible(false);
			arrow.setVisible(true);
			arrow.setRotation(180);
			// 256 - arrow.getHeight() - 204 reduces to 52 minus the arrow's height, so a 40-pixel
			// arrow would sit at y = 12.
			arrow.setPosition(264, 256 - arrow.getHeight() - 204);
			((Box) sprites.boxes.getChild(14)).setState(0);
			break;
			
		case 6:
			setHintText(getString(R.string.tutorial6));
			arrow.setRotation(90);
			arrow.setPosition(-102, 51);
			// arrow2 is shown only during step 6, placed 102 below the first arrow; step 7 and
			// showHintPrev case 5 hide it.
			arrow2.setVisible(true);
			arrow2.setRotation(90);
			arrow2.setPosition(-102, 153);
			// Children 1 to 4 and 11 to 13 are set to 0, seven boxes in all.
			for (int i = 1; i < 5; i++)
				((Box) sprites.boxes.getChild(i)).setState(0);
			for (int i = 11; i < 14; i++)
				((Box) sprites.boxes.getChild(i)).setState(0);
			checkXLine(0);
			checkXLine(2);
			checkYLine(1);
			checkYLine(2);
			checkYLine(3);
			break;
			
		case 7:
			setHintText(getString(R.string.tutorial7));
			arrow.setRotation(180);
			arrow.setPosition(265, 256 - arrow.getHeight() - 204);
			arrow2.setVisible(false);
			((Box) sprites.boxes.getChild(9)).setState(0);
			((Box) sprites.boxes.getChild(19)).setState(1);
			((Box) sprites.boxes.getChild(24)).setState(1);
			checkXLine(1);
			checkYLine(4);
			break;
			
		case 8:
			setHintText(getString(R.string.tutorial8));
			// Step 8 keeps the 180-degree rotation from step 7 and only moves the arrow.
			arrow.setPosition(163, 256 - arrow.getHeight() - 256);
			((Box) sprites.boxes.getChild(7)).setState(1);
			((Box) sprites.boxes.getChild(17)).setState(1);
			((Box) sprites.boxes.getChild(22)).setState(1);
			break;
			
		case 9:
			setHintText(getString(R.string.tutorial9));
			arrow.setVisible(false);
			((Box) sprites.boxes.getChild(6)).setState(1);
			((Box) sprites.boxes.getChild(16)).setState(1);
			((Box) sprites.boxes.getChild(21)).setState(1);
			((Box) sprites.boxes.getChild(8)).setState(1);
			((Box) sprites.boxes.getChild(18)).setState(1);
			((Box) sprites.boxes.getChild(23)).setState(1);
			// The button reads play, so the next press runs step 10; showHintPrev case 8 restores
			// next.
			setNextText(getString(R.string.play));
			break;
			
		case 10:
			// Clears the saved data for this id and its solved flag, and records it as the last
			// game, before GameScene opens it.
			Preferences.setCrossword(context, TUTORIAL_CW_ID, new ArrayList<>());
			Preferences.setSolved(context, TUTORIAL_CW_ID, false);
			Preferences.setLastGame(context, TUTORIAL_CW_ID);
			FlurryAgent.onEvent("Tutorial: Play Cw");
			parent.changeScene(new GameScene(parent, TUTORIAL_CW_ID));
			break;
			
		}
	}

	// Steps the tutorial back and undoes the board changes of the later step.
	@Override
	protected void showHintPrev() {
		// hint never goes below 0 here.
		if (hint > 0)
			hint --;
		switch (hint) {
		case 0:
			setHintText(getString(R.string.tutorial0));
			break;
		
		case 1:
			setHintText(getString(R.string.tutorial1));
			((Box) sprites.boxes.getChild(11)).setState(2);
			((Box) sprites.boxes.getChild(12)).setState(2);
			break;
			
		case 2:
			setHintText(getString(R.string.tutorial2));
			ring.setVisible(false);
			((Box) sprites.boxes.getChild(0)).setState(2);
			((Box) sprites.boxes.getChild(11)).setState(0);
			((Box) sprites.boxes.getChild(12)).setState(1);
			// Undoing step 3 resets box 0 and reruns the same four line checks after the boxes
			// change.
			checkYLine(0);
			checkXLine(1);
			checkXLine(3);
			checkXLine(4);
			break;
			
		case 3:
			setHintText(getString(R.string.tutorial3));
			for (int i = 1; i < 5; i++)
				((Box) sprites.boxes.getChild(i * 5)).setState(2);
			setRingPosition(130, 130);
			checkYLine(0);
			checkXLine(1);
			checkXLine(3);
			checkXLine(4);
			break;
			
		case 4:
			setHintText(getString(R.string.tutorial4));
			setRingPosition(130, 335);
			ring.setVisible(true);
			// Coming back from step 5 hides the arrow, shows the ring and resets box 14.
			arrow.setVisible(false);
			((Box) sprites.boxes.getChild(14)).setState(2);
			break;
			
		case 5:
			setHintText(getString(R.string.tutorial5));
			arrow.setRotation(180);
			arrow.setPosition(264, 256 - arrow.getHeight() - 204);
			arrow2.setVisible(false);
			for (int i = 1; i < 5; i++)
				((Box) sprites.boxes.getChild(i)).setState(2);
			for (int i = 11; i < 14; i++)
				((Box) sprites.boxes.getChild(i)).setState(2);
			checkXLine(0);
			checkXLine(2);
			checkYLine(1);
			checkYLine(2);
			checkYLine(3);
			break;
			
		case 6:
			setHintText(getString(R.string.tutorial6));
			arrow.setRotation(90);
			arrow.setPosition(-102, 51);
			// Returning from step 7 brings back arrow2 below arrow and resets boxes 9, 19 and 24.
			arrow2.setVisible(true);
			arrow2.setRotation(90);
			arrow2.setPosition(-102, 153);
			((Box) sprites.boxes.getChild(9)).setState(2);
			((Box) sprites.boxes.getChild(19)).setState(2);
			((Box) sprites.boxes.getChild(24)).setState(2);
			checkXLine(1);
			checkYLine(4);
			break;
			
		case 7:
			setHintText(getString(R.string.tutorial7));
			arrow.setRotation(180);
			arrow.setPosition(265, 256 - arrow.getHeight() - 204);
			((Box) sprites.boxes.getChild(7)).setState(2);
			((Box) sprites.boxes.getChild(17)).setState(2);
			((Box) sprites.boxes.getChild(22)).setState(2);
			break;
			
		case 8:
			setHintText(getString(R.string.tutorial8));
			// Undoing step 9 shows the arrow again, resets the six boxes it set and restores the
			// next label.
			arrow.setVisible(true);
			((Box) sprites.boxes.getChild(6)).setState(2);
			((Box) sprites.boxes.getChild(16)).setState(2);
			((Box) sprites.boxes.getChild(21)).setState(2);
			((Box) sprites.boxes.getChild(8)).setState(2);
			((Box) sprites.boxes.getChild(18)).setState(2);
			((Box) sprites.boxes.getChild(23)).setState(2);
			setNextText(getString(R.string.next));
			break;
			
		}
	}

}
