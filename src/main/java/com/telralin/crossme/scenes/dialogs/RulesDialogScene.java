/*
 * Shows a paged rules dialog whose current page index is stored in Preferences, so the last page
 * viewed is reopened next time. The previous and next buttons change that index with wraparound,
 * then rebuild the page on the engine's update thread. setHelp frees the old page, builds the text
 * and image shapes for the new index, and stacks them vertically. load, updateSize and each page
 * change attach those shapes with attachMoveable. destroyItems unregisters touch areas and unloads
 * the shapes and the atlas, and it runs both before every rebuild and when the scene is destroyed.
 */
package com.telralin.crossme.scenes.dialogs;

import android.content.Intent;
import android.net.Uri;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class RulesDialogScene extends ButtonsDialogScene {

	/**
	 * Shapes on the current page, top to bottom; they are rebuilt by every setHelp call and
	 * emptied by destroyItems.
	 */
	private ArrayList <RectangularShape> items = new ArrayList<RectangularShape>();	
	/**
	 * Texture atlas holding the current page's images; only pages 1 to 5 assign a new one.
	 */
	private BitmapTextureAtlas atlas;
	
	/**
	 * Highest page index, so there are seven pages numbered 0 to 6.
	 */
	public static final int MAX_INDEX = 6; 
	
	/**
	 * Builds the three buttons in order: previous, OK and next. OK only closes the dialog through
	 * onBack.
	 */
	public RulesDialogScene(BaseScene parent) {
		super(parent);
		
		ArrayList<String> buttonText = new ArrayList<String>();
		ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();	
	    buttonText.add(getString(R.string.prev_tip));
	    listeners.add(new Button.OnClickListener() {
					
			@Override
			public void onClick(Button button) {
				// Steps back one page, and page 0 wraps to MAX_INDEX, so 0 becomes 6.
				int rule = Preferences.getCurrentRule(context);
				if(rule == 0)
					rule = MAX_INDEX;
				else
					rule--;
				
				Preferences.setCurrentRule(context, rule);
				
				// The page is rebuilt on the update thread, so the old shapes are freed, the new
				// ones are created and attached there rather than inside the click callback.
				engine.runOnUpdateThread(new Runnable() {						
					@Override
					public void run() {
						setHelp();
						updateHeight();
				    	
				    	for(RectangularShape s: items)
				    		attachMoveable(s);
					}
				});	
			}
		});
	    
	    buttonText.add(getString(R.string.ok));
	    listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button button) {
				onBack();
			}
		});
	    
		buttonText.add(getString(R.string.next_tip));
	    listeners.add(new Button.OnClickListener() {
				
			@Override
			public void onClick(Button button) {
				// Steps forward one page, and MAX_INDEX wraps to 0, so 6 becomes 0.
				int rule = Preferences.getCurrentRule(context);
				if(rule == MAX_INDEX)
					rule = 0;
				else
					rule++;
				
				Preferences.setCurrentRule(context, rule);
				
				engine.runOnUpdateThread(new Runnable() {							
					@Override
					public void run() {						
						setHelp();
						updateHeight();
				    	for(RectangularShape s: items)
				    		attachMoveable(s);
					}
				});
			}
		});
	
	    setButtons(buttonText, listeners);
	    
	    FlurryAgent.onEvent("Rules Dialog");
	}
	
	@Override
	public void updateSize(int x, int y, int w, int h) {
		// The page is rebuilt after the base resize because the text wrap width and image sizes
		// are read from the new width and cameraSizeExt.
		super.updateSize(x, y, w, h);
		
		setHelp();
		updateHeight();
    	for(RectangularShape s: items)
    		attachMoveable(s);
    }
	
	public void load() {		
		// setHelp runs before the base load so that items and heightMove already hold the current
		// page when super.load() executes.
		setHelp();
		
		super.load();
		
    	for(RectangularShape s: items)
    		attachMoveable(s);
	}
	
	@Override
	public void onDestroySafely() {
		destroyItems();
		super.onDestroySafely();
	}
	
	/**
	 * Each shape's user data records where its touch area was registered: 0 means on this scene
	 * and 1 means on scrollRect. Only the Wikipedia link carries user data, so other shapes are
	 * just unloaded.
	 */
	private void destroyItems()
	{
		if(context != null)
		{
			for(RectangularShape s: items) {
				
				if(s.getUserData() != null) {
					if((Integer)s.getUserData() == 0)
						unregisterTouchArea(s);
					else
						scrollRect.unregisterTouchArea(s);
				}
				
				if(s instanceof Sprite)
					Unloader.unload((Sprite)s);
				else
					Unloader.unload(s);
			}
			
			clearMoveable();
			items.clear();
			Unloader.unload(atlas);
		}
	}
	
	private void setHelp() {
	
    	// An index above MAX_INDEX is clamped to it and written back, so the stored value stays
    	// within the page range.
    	int num = Preferences.getCurrentRule(context);
    	if(num > MAX_INDEX) {
    		num = MAX_INDEX;
			Preferences.setCurrentRule(context, num);
    	}
    	
    	destroyItems();
    		
    	BitmapTextureAtlasSource source;
    	int w, h;
    	
    	switch(num) {
    	
    	case 0:
    		items.add(getText(R.string.rules0));
    		// This text opens the rules link in a browser, but only on ACTION_UP with the touch
    		// point strictly inside its bounds; every other action is consumed by returning true.
    		Text link = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.rules_wikipedia)) {
    			@Override
    			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    		    	
    				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    				
    				// The touch is declined when the link's bottom edge goes past scrollRect's
    				// height, measured as scrollRect.getScrollRectY() plus the link's y and
    				// height.
    				if(scrollRect.getScrollRectY() + getY() + getHeight() > scrollRect.getHeight())
    					return false;
    	    			
    				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
    				{
    					if(0 < pTouchAreaLocalX && 0 < pTouchAreaLocalY && getWidth() > pTouchAreaLocalX &&
    							getHeight() > pTouchAreaLocalY) {
    						
    						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rules_wikipedia_link)));
    						context.startActivity(intent); 
    					}
    				}
    				
    				return true;
    			}
    		};
    		
    		// The link is registered on this scene when there is no scrollRect, and on scrollRect
    		// otherwise. The user data tags which one was used so destroyItems can undo it.
    		if(scrollRect ==  null) {
    			link.setUserData(new Integer(0));
    			registerTouchArea(link);
    		}
    		else {
    			link.setUserData(new Integer(1));
    			scrollRect.registerTouchArea(link);
    		}
    		
    		link.setColor(0, 0, 1.0f);
    		items.add(link);
    		
    		items.add(getText(R.string.rules_next_tip));
    		break;
    		
    	case 1:
			// The image is requested at 70% of cameraSizeExt, and the atlas size comes from
			// getPowerOfTwo applied to the loaded image's real dimensions.
			w = (int)(cameraSizeExt * 0.7f);
			
			String name;
			if(CrossMe.isColor())
				name = "color_rules_sequences.jpg";
			else
				name = "rules_sequences.jpg";
			
			source = BitmapLoader.getRulesSource(context, name, w);
			
			w = Utils.getPowerOfTwo(source.getWidth());
			h = Utils.getPowerOfTwo(source.getHeight());			
			atlas = loadAtlas(w, h, TextureOptions.BILINEAR);
			TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source, 0, 0);
			engine.getTextureManager().loadTextures(atlas);
    		
			Sprite sequences = new Sprite(0, 0, textureRegion);
			if(CrossMe.isColor())
				items.add(getText(R.string.color_rules1));
			else
				items.add(getText(R.string.rules1));
			items.add(sequences);
    		break;
    		
    	case 2:
    		h = cameraSizeExt / 4;
    		w = h;
    		
    		source = BitmapLoader.getRulesSource(context, "rules_square.jpg", w);
    		BitmapTextureAtlasSource source1 = BitmapLoader.getRulesSource(context, "rules_cross.jpg", w);
    		BitmapTextureAtlasSource source2 = BitmapLoader.getRulesSource(context, "rules_empty.jpg", w);
    		
    		// The three cell images share one atlas side by side. With widths of 100 each, the
    		// regions sit at x 0, 100 and 200, and the atlas width comes from getPowerOfTwo(300).
    		w = Utils.getPowerOfTwo(source.getWidth() + source1.getWidth() + source2.getWidth());
    		h = Utils.getPowerOfTwo(Math.max(Math.max(source.getHeight(), source1.getHeight()), source2.getHeight()));
    		
    		atlas = loadAtlas(w,h,TextureOptions.BILINEAR);
    		
    		TextureRegion trs[] = new  TextureRegion[3];
    		trs[0] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source, 0, 0);
    		trs[1] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source1, source.getWidth(), 0);
    		trs[2] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source2, source.getWidth() + source1.getWidth(), 0);
    		engine.getTextureManager().loadTextures(atlas);
    		
    		Sprite cells[] = new Sprite[3];
    		for(int cnt = 0; cnt < 3; cnt++)
    			cells[cnt] = new Sprite(0, 0, trs[cnt]);
    		
    		items.add(getText(R.string.rules2));
    		items.add(cells[0]);
    		items.add(getText(R.string.rules2_1));
    		items.add(cells[1]);
    		items.add(getText(R.string.rules2_2));
    		items.add(cells[2]);
    		break;
    		
    	case 3:
    		w = cameraSizeExt / 2;    		
    		BitmapTextureAtlasSource source0 = BitmapLoader.getRulesSource(context, "rules_long_select0.jpg", w);
    		source1 = BitmapLoader.getRulesSource(context, "rules_long_select1.jpg", w);
    		
    		// The two images are stacked vertically in one atlas: the second region starts at y
    		// equal to source0's height, and the atlas height comes from the sum of both heights.
    		w = Utils.getPowerOfTwo(source0.getWidth());
    		h = Utils.getPowerOfTwo(source0.getHeight() + source1.getHeight());			
    			    		
    		atlas = loadAtlas(w, h, TextureOptions.BILINEAR);    		
    		trs = new  TextureRegion[2];
    		trs[0] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source0, 0, 0);
    		trs[1] = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source1, 0, source0.getHeight());
    		engine.getTextureManager().loadTextures(atlas);
    		
    		Sprite selects[] = new Sprite[2];
    		selects[0] = new Sprite(0, 0, trs[0]);
    		selects[1] = new Sprite(0, 0, trs[1]);
    		
    		items.add(getText(R.string.rules3));
    		items.add(selects[0]);
    		items.add(getText(R.string.rules3_1));
    		items.add(selects[1]);    		
    		break;
    		
    	case 4:
    		w = cameraSizeExt / 4;    		
    		// This image is loaded with the extra false flag and a premultiplied-alpha atlas,
    		// unlike the JPEG pages before it.
    		source = BitmapLoader.getRulesSource(context, "undo.png", w, false);
    		
    		w = Utils.getPowerOfTwo(source.getWidth());
    		h = Utils.getPowerOfTwo(source.getHeight());			
    		
    		atlas = loadAtlas(w,h,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		
    		TextureRegion tr = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source, 0, 0);
    		engine.getTextureManager().loadTextures(atlas);    		
    		Sprite undo = new Sprite(0, 0, tr);
    		
    		items.add(getText(R.string.rules4));    		
    		items.add(undo);    		 		
    		break;
    		
    	case 5:
    		w = cameraSizeExt;
    		
    		source = BitmapLoader.getHudSource(context, "arrow_nums.png", w);
    		
    		w = Utils.getPowerOfTwo(source.getWidth());
    		h = Utils.getPowerOfTwo(source.getHeight());			
    		
    		atlas = loadAtlas(w,h,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		
    		tr = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source, 0, 0);
    		engine.getTextureManager().loadTextures(atlas);    		
    		Sprite arrow = new Sprite(0, 0, tr);
    		// Both sprites draw the same texture region, and the first is rotated 90 degrees.
    		arrow.setRotation(90);
    		Sprite nums = new Sprite(0, 0, tr);
    		
    		items.add(getText(R.string.rules5));    		
    		items.add(arrow);    		
    		items.add(nums);
    		break;
    		
    	case 6:
    		items.add(getText(R.string.rules6));
    		break;
    	}
    	
    	// Items are stacked top to bottom with border between them. For heights 40 and 60 with
    	// border 10, the y positions are 0 and 50, and counter ends at 120, which includes one
    	// trailing border.
    	int counter = 0;
    	for(RectangularShape s: items) {
    		
    		s.setPosition(s.getX(), counter);
    		counter = (int)(s.getY() + s.getHeight() + border);
    	}
    	
    	heightMove = counter;
	}
	
	/**
	 * Wraps text to seven eighths of the dialog width in the small font.
	 */
	private Text getText(int id) {
		return new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(id));
	}	
}
