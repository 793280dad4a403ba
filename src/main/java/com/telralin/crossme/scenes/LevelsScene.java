/*
 * Lists every level as one full-width button in a single column. Each button stacks a level
 * number, name, difficulty and solved count. A badge marks a level that has new crosswords, or,
 * failing that, one whose crosswords are all solved. A tap clears the new flag and opens CwScene
 * at the page last stored for that level. Back leads to ButtonsScene, and onDestroySafely saves
 * the scroll position before destroying the buttons.
 */
package com.telralin.crossme.scenes;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crosswords;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class LevelsScene extends ScrollableScene {
	/**
	 * Every level button, kept so onDestroySafely can destroy them.
	 */
	private ArrayList<Button> buttons = new ArrayList<Button>();
	
	public LevelsScene(BaseScene parent, int x, int y, int width, int height, float scrollPosition) {		
		super(parent, x, y, width, height, scrollPosition);
	}
	public LevelsScene(BaseScene parent, int x, int y, int width, int height) {		
		this(parent, x, y, width, height, 0);
	}
	
	@Override 
	public void onBack() {
		if (hasChildScene()) getChildScene().onBack();
		else parent.changeScene(new ButtonsScene(parent, x, y, width, height));
	}
	@Override
	public void onDestroySafely() {
		Preferences.setLevelsScrollPosition(context, scrollRect.getScrollPosition());
		for (Button button : buttons) {
			button.onDestroy();
		}
		buttons.clear();				
		super.onDestroySafely();
	}
	@Override
	public void load() {
		super.load();
		loadButtonLevels(Crosswords.getLevelsCount());
	}
	/**
	 * Lays the buttons from top to bottom. Each button's height comes from its stacked text, not
	 * from a fixed size.
	 */
	private void loadButtonLevels(int count) {
		int bw = getButtonWidth()*2;
		int bh = getButtonWidth();
		// cols only feeds spaceBetween; x is reset to two gaps on every pass, so there is one
		// column. Example: width 720 and cameraSizeExt 720 give bw 576, cols 1, spaceBetween 36
		// and x 72.
		int cols = (width - width/10)/bw;
		int spaceBetween = (width - bw*cols)/(cols+3);
		
		int spaceBetweenV = bw/20;
		int paddingV = bw/20;
		
		int x = 0;
		int y = 0;
		
		for(int i = 0; i < count; i++) {
			x = spaceBetween*2;
			// y moves past the previous button using that button's computed bh, then adds the top
			// gap.
			if (i !=0) y+= bh;
			y += spaceBetweenV; // top padding			
			float ty = paddingV/2;
			
			CenteredText txtNumber = new CenteredText(0, 0, fonts.getSmall(), getString(R.string.level) + " " + (i+1));
			txtNumber.setPosition(paddingV, ty);
			ty = txtNumber.getY() + txtNumber.getHeight() + paddingV/16;
			
			Text txtName = new CenteredText(0, 0, fonts.getMedium(), CrossMe.cw.getLevelName(i));
			txtName.setPosition((bw-txtName.getWidth())/2, ty);
			ty = txtName.getY() + txtName.getHeight() + paddingV/16;
						
			Text txtDifficulty = new CenteredText(0, 0, fonts.getSmall(), getString(R.string.difficulty) + ": " + CrossMe.cw.getLevelDifficulty(i));
			txtDifficulty.setPosition(paddingV, ty);			
			ty = txtDifficulty.getY() + txtDifficulty.getHeight();
						
			int solved = CrossMe.cw.getSolvedCount(i);
			Text txtSolved = new CenteredText(0, 0, fonts.getSmall(), getString(R.string.solved) + ": " + solved);
			txtSolved.setPosition(paddingV, ty);
			ty = txtSolved.getY() + txtSolved.getHeight() + paddingV/4;

			
			// The button height is where the last line of text ends plus a small bottom padding.
			bh = (int)ty;
			Button b = new Button(x, y, bw, bh, loader);
			b.setOnClickListener(buttonOnClickListener);
			buttons.add(b);
			b.setUserData(new Integer(i));
			registerTouchAreaScroll(b);			
			
			b.attachChild(txtNumber);
			b.attachChild(txtName);
			b.attachChild(txtDifficulty);
			b.attachChild(txtSolved);
			
			// The new badge wins over the completion mark; the mark appears only when the solved
			// count equals the level's crossword count.
			if (Preferences.getCrosswordsHasNew(context, i)) {
				Sprite newCw = new Sprite(b.getWidth()-loader.texNew.getWidth() - loader.texNew.getWidth()/4, b.getHeight()-loader.texNew.getHeight() - loader.texNew.getWidth()/4, loader.texNew);	
				newCw.setAlpha(0.8f);
				newCw.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				b.attachChild(newCw);
			} else if (solved == CrossMe.cw.getCrosswordsCount(i)) {
				Sprite cmpl = new Sprite(b.getWidth()-loader.texComplete.getWidth() - loader.texComplete.getWidth()/4, b.getHeight()-loader.texComplete.getHeight() - loader.texComplete.getWidth()/4, loader.texComplete);				
				cmpl.setAlpha(0.4f);
				cmpl.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				b.attachChild(cmpl);
			}
				
			attachChild(b);				
		}
	}
	private int getButtonWidth() {
		return (cameraSizeExt - cameraSizeExt/5)/2;
	}
	
	/**
	 * The level index stored as user data picks the level, and its new flag is cleared before
	 * CwScene opens.
	 */
	private Button.OnClickListener buttonOnClickListener = new Button.OnClickListener() {
		@Override
		public void onClick(Button button) {
			int level = (Integer)button.getUserData();		
			Preferences.setCrosswordsHasNew(context, level, false);
			CwScene cwScene = new CwScene(parent, x, y, width, height, level);
			cwScene.setPage(Preferences.getCwPage(context, level));
			parent.changeScene(cwScene);
		}
	};
}
