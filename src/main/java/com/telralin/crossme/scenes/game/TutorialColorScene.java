/*
 * Walks the player through a tutorial on the puzzle with id TUTORIAL_CW_ID, one step per button
 * press. Each forward step raises the inherited hint counter, then shows that step's text, moves
 * the ring or arrow and sets Box states by child index in sprites.boxes. In some steps it also
 * calls checkXLine or checkYLine with line indices. Each backward step lowers hint and resets the
 * boxes the later step changed, mostly to state 2. The final forward step clears this puzzle's
 * stored progress and opens it in a GameScene.
 */
package com.telralin.crossme.scenes.game;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;

import org.anddev.andengine.R;

public class TutorialColorScene extends TutorialScene {
	/**
	 * Passed to the base scene and reused as the Preferences key and the GameScene id at the end,
	 * so the tutorial board and the game share one puzzle.
	 */
	public static final int TUTORIAL_CW_ID = 2;
	
	public TutorialColorScene(BaseScene parent) {
		super(parent, TUTORIAL_CW_ID);
	}

	// Advances the tutorial one step and sets the board to match that step.
	@Override
	protected void showHintNext() {
		// hint is raised before the switch, so each case is the step being entered; a value with
		// no case does nothing.
		hint ++;
		switch (hint) {
		case 0:
			setHintText(getString(R.string.color_tutorial0));
			break;
		
		case 1:
			setHintText(getString(R.string.color_tutorial1));
			break;
			
		case 2:
			setHintText(getString(R.string.color_tutorial2));
			((Box) sprites.boxes.getChild(11)).setState(0);
			((Box) sprites.boxes.getChild(12)).setState(1);
			break;
			
		case 3:
			setHintText(getString(R.string.color_tutorial3));
			// The ring appears at (181, 181) here, moves to (386, 181) in step 4 and gives way to
			// the arrow in step 5.
			setRingPosition(181, 181);
			ring.setVisible(true);
			((Box) sprites.boxes.getChild(11)).setState(2);
			((Box) sprites.boxes.getChild(12)).setState(2);
			((Box) sprites.boxes.getChild(5)).setState(0);
			break;
			
		case 4:
			setHintText(getString(R.string.color_tutorial4));
			setRingPosition(386, 181);
			for (int i = 6; i < 10; i++) {
				((Box) sprites.boxes.getChild(i)).setState(0);
			}
			checkXLine(1);
			break;
			
		case 5:
			setHintText(getString(R.string.color_tutorial5));
			ring.setVisible(false);
			arrow.setRotation(90);
			arrow.setPosition(-51, 127);
			arrow.setVisible(true);
			for (int i = 10; i < 15; i++)
				((Box) sprites.boxes.getChild(i)).setState(0);
			checkXLine(2);
			break;
			
		case 6:
			setHintText(getString(R.string.color_tutorial6));
			arrow.setRotation(90);
			arrow.setPosition(-51, 51);
			((Box) sprites.boxes.getChild(2)).setState(0);
			checkYLine(2);
			break;
			
		case 7:
			setHintText(getString(R.string.color_tutorial7));
			arrow.setRotation(180);
			// 256 - arrow.getHeight() - 256 reduces to minus the arrow's height, so the arrow sits
			// just above y = 0 whatever its size.
			arrow.setPosition(207, 256 - arrow.getHeight() - 256);
			break;
			
		case 8:
			setHintText(getString(R.string.color_tutorial8));
			arrow.setRotation(180);
			arrow.setPosition(205, 256 - arrow.getHeight() - 256);
			((Box) sprites.boxes.getChild(17)).setColor(1); ((Box) sprites.boxes.getChild(17)).setState(0);
			((Box) sprites.boxes.getChild(22)).setColor(1); ((Box) sprites.boxes.getChild(22)).setState(0);
			checkXLine(3); checkXLine(4); checkYLine(2);
			break;
			
		case 9:
			setHintText(getString(R.string.color_tutorial9));
			arrow.setRotation(90);
			arrow.setPosition(-153, 204);
			((Box) sprites.boxes.getChild(15)).setState(0);
			((Box) sprites.boxes.getChild(16)).setState(0);
			((Box) sprites.boxes.getChild(18)).setState(0);
			((Box) sprites.boxes.getChild(19)).setState(0);
			checkXLine(3); checkYLine(0); checkYLine(4);
			break;
			
		case 10:
			setHintText(getString(R.string.color_tutorial10));
			arrow.setPosition(-51, 51);
			((Box) sprites.boxes.getChild(0)).setState(1);
			((Box) sprites.boxes.getChild(4)).setState(1);
			((Box) sprites.boxes.getChild(1)).setState(0);
			((Box) sprites.boxes.getChild(3)).setState(0);
			checkXLine(0); checkYLine(1); checkYLine(3);
			break;
			
		case 11:
			setHintText(getString(R.string.color_tutorial11));
			arrow.setVisible(false);
			((Box) sprites.boxes.getChild(20)).setState(1);
			((Box) sprites.boxes.getChild(21)).setState(1);
			((Box) sprites.boxes.getChild(23)).setState(1);
			((Box) sprites.boxes.getChild(24)).setState(1);
			// The button now reads play, so the next press runs step 12; showHintPrev case 10 puts
			// the next label back.
			setNextText(getString(R.string.play));
			break;
			
		case 12:
			// The stored data for this id is replaced with an empty list and marked unsolved
			// before GameScene opens it, and the id is saved as the last game.
			Preferences.setCrossword(context, TUTORIAL_CW_ID, new ArrayList<>());
			Preferences.setSolved(context, TUTORIAL_CW_ID, false);
			Preferences.setLastGame(context, TUTORIAL_CW_ID);
			// Logs an analytics event each time the tutorial hands over to play.
			FlurryAgent.onEvent("Tutorial: Play Cw");
			parent.changeScene(new GameScene(parent, TUTORIAL_CW_ID));
			break;
			
		}
	}

	// Steps the tutorial back and undoes the board changes of the later step.
	@Override
	protected void showHintPrev() {
		// hint stops at 0, so going back from the first step just shows step 0's text again.
		if (hint > 0)
			hint--;
		// Each case is the step being returned to, and it reverses the changes made on leaving
		// that step, mostly by setting boxes to state 2.
		switch (hint) {
		case 0:
			setHintText(getString(R.string.color_tutorial0));
			break;
		
		case 1:
			setHintText(getString(R.string.color_tutorial1));
			((Box) sprites.boxes.getChild(11)).setState(2);
			((Box) sprites.boxes.getChild(12)).setState(2);
			break;
			
		case 2:
			setHintText(getString(R.string.color_tutorial2));
			// Undoing step 3 hides the ring, resets box 5 and gives boxes 11 and 12 their step-2
			// states 0 and 1 again.
			ring.setVisible(false);
			((Box) sprites.boxes.getChild(5)).setState(2);
			((Box) sprites.boxes.getChild(11)).setState(0);
			((Box) sprites.boxes.getChild(12)).setState(1);
			break;
			
		case 3:
			setHintText(getString(R.string.color_tutorial3));
			setRingPosition(181, 181);
			for (int i = 6; i < 10; i++) {
				((Box) sprites.boxes.getChild(i)).setState(2);
			}
			checkXLine(1);
			break;
			
		case 4:
			setHintText(getString(R.string.color_tutorial4));
			setRingPosition(386, 181);
			// Undoing step 5 swaps the arrow back for the ring and resets boxes 10 to 14.
			ring.setVisible(true);
			arrow.setVisible(false);
			for (int i = 10; i < 15; i++)
				((Box) sprites.boxes.getChild(i)).setState(2);
			checkXLine(2);
			break;
			
		case 5:
			setHintText(getString(R.string.color_tutorial5));
			arrow.setRotation(90);
			arrow.setPosition(-51, 127);
			arrow.setVisible(true);
			((Box) sprites.boxes.getChild(2)).setState(2);
			checkXLine(1); checkXLine(2); checkYLine(2);
			break;
			
		case 6:
			setHintText(getString(R.string.color_tutorial6));
			arrow.setRotation(90);
			arrow.setPosition(-51, 51);
			// Step 7 moved only the arrow, so returning to 6 only moves it back.
			break;
			
		case 7:
			setHintText(getString(R.string.color_tutorial7));
			arrow.setRotation(180);
			arrow.setPosition(205, 256 - arrow.getHeight() - 256);
			((Box) sprites.boxes.getChild(17)).setState(2);
			((Box) sprites.boxes.getChild(22)).setState(2);
			checkXLine(3); checkXLine(4); checkYLine(2);
			break;
			
		case 8:
			setHintText(getString(R.string.color_tutorial8));
			arrow.setRotation(180);
			arrow.setPosition(205, 256 - arrow.getHeight() - 256);
			((Box) sprites.boxes.getChild(15)).setState(2);
			((Box) sprites.boxes.getChild(16)).setState(2);
			((Box) sprites.boxes.getChild(18)).setState(2);
			((Box) sprites.boxes.getChild(19)).setState(2);
			checkXLine(3); checkYLine(0); checkYLine(4);
			break;
			
		case 9:
			setHintText(getString(R.string.color_tutorial9));
			arrow.setRotation(90);
			// Resets the boxes set in step 10 and also boxes 20, 21, 23 and 24, which step 11 set.
			arrow.setPosition(-153, 204);	
			((Box) sprites.boxes.getChild(0)).setState(2);
			((Box) sprites.boxes.getChild(4)).setState(2);
			((Box) sprites.boxes.getChild(20)).setState(2);
			((Box) sprites.boxes.getChild(21)).setState(2);
			((Box) sprites.boxes.getChild(23)).setState(2);
			((Box) sprites.boxes.getChild(24)).setState(2);
			((Box) sprites.boxes.getChild(1)).setState(2);
			((Box) sprites.boxes.getChild(3)).setState(2);
			checkXLine(0); checkYLine(1); checkYLine(3);
			break;
			
		case 10:
			setHintText(getString(R.string.color_tutorial10));
			arrow.setPosition(-51, 51);
			// Undoing step 11 shows the arrow again, resets the same four boxes and restores the
			// next label.
			arrow.setVisible(true);
			((Box) sprites.boxes.getChild(20)).setState(2);
			((Box) sprites.boxes.getChild(21)).setState(2);
			((Box) sprites.boxes.getChild(23)).setState(2);
			((Box) sprites.boxes.getChild(24)).setState(2);
			setNextText(getString(R.string.next));
			break;
		
		}
	}

}
