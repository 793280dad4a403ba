/*
 * Shows one level's crosswords as a grid of preview buttons, one page at a time. load() reads the
 * level's list, builds page buttons above and below the grid when there is more than one page,
 * packs the current page's previews into one texture atlas, and then builds one button per
 * crossword. Each button carries a label, its preview sprite and a completion mark. Clicks open
 * the game, the solved dialog, the purchase dialog, or a fresh CwScene for another page. setPage
 * must be called before load(), and onDestroySafely releases the buttons, sprites, atlas and base
 * bitmap.
 */
package com.telralin.crossme.scenes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.dialogs.PurchaseDialogScene;
import com.telralin.crossme.scenes.dialogs.SolvedDialogScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Level screen listing one level's crosswords as preview buttons, split into pages of PAGE_SIZE
 * with page buttons above and below the grid.
 */
public class CwScene extends ScrollableScene {
	/**
	 * Crosswords per page; labels add page * PAGE_SIZE, so numbering continues across pages.
	 */
	public static final int PAGE_SIZE = 20; 
	private BitmapTextureAtlas atlasPreview;
	private Bitmap base;
	/**
	 * The level's full list from load(); with several pages only a sublist of it is laid out.
	 */
	private ArrayList<Crossword> crosswords;
	/**
	 * Holds both the page buttons and the crossword buttons, so onDestroySafely can destroy all of
	 * them.
	 */
	private ArrayList<Button> buttons = new ArrayList<Button>();
	/**
	 * Filled by loadPreviews with a sprite keyed by crossword id, and read by load() for each
	 * shown crossword.
	 */
	private Map<Integer, Sprite> previews = new HashMap<Integer, Sprite>();		
	private int level;
	/**
	 * Zero-based page index that load() reads, so it must be set before load().
	 */
	private int page;

	public CwScene(BaseScene parent, int x, int y, int width, int height, int level, float scrollPosition) {		
		super(parent, x, y, width, height, scrollPosition);
		this.level = level;	
	}
	public CwScene(BaseScene parent, int x, int y, int width, int height, int level) {		
		this(parent, x, y, width, height, level, 0);
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setPositionOnCw(int id) {
	}
	
	@Override 
	public void onBack() {
		// An open dialog takes the back press first; otherwise the scene goes back to the level
		// list at its saved scroll position.
		if (hasChildScene()) getChildScene().onBack();
		else parent.changeScene(new LevelsScene(parent, x, y, width, height, Preferences.getLevelsScrollPosition(context)));	
	}
	@Override
	public void onDestroySafely() {
		// The scroll position is stored first, before buttons and textures are released.
		Preferences.setCwScrollPosition(context, scrollRect.getScrollPosition());

		for (Button button : buttons) {
			button.onDestroy();
		}
		buttons.clear();			
		
		for(Sprite preview : previews.values()) {
			Unloader.unload(preview);
		}
		// The atlas is unloaded after the sprites whose regions point into it.
		Unloader.unload(atlasPreview);
		// base is only needed to draw previews, so its pixels are freed here.
		if (base != null) {
			base.recycle();
			base = null;
		}
		System.gc();
		super.onDestroySafely();
	}

	@Override
	public void load() {
		super.load();				
		crosswords = CrossMe.cw.getCrosswords(level);		
		
		// Example: with cameraSizeExt 720 and width 720, bw is 288, bh is 345, count is 2 columns
		// and spaceBetween is 144/5 = 28.
		int bw = getButtonWidth();
		int bh = bw + bw/5;
		int count = (width - width/10)/bw;
		int spaceBetween = (width - bw*count)/(count+3);
		// Ceiling division, so 45 crosswords give 45/20 + 1 = 3 pages, while 40 give exactly 2.
		int pageCount = crosswords.size() / PAGE_SIZE + (crosswords.size() % PAGE_SIZE != 0 ? 1 : 0);
		int pageButtonH = cameraSizeExt/6;
		List<Crossword> bCrosswords = null;
		
		if (pageCount != 1) {
			for(int i = 0; i < pageCount; i++) {
				 // The row is centered: its total width is pageCount squares plus pageCount-1
				 // gaps, and button i is offset by i squares and i gaps.
				 int buttonX = (width - (pageCount * pageButtonH + ((pageCount-1) * spaceBetween) ))/2 + i*pageButtonH + i*spaceBetween;
				 Button buttonPage = new Button(buttonX, spaceBetween, pageButtonH, pageButtonH, loader);
				 buttonPage.setText(fonts.getMedium(), "" + (i+1));					
				 buttonPage.setUserData(new Integer(i));
				 attachChild(buttonPage);
				 registerTouchAreaScroll(buttonPage);
				 // The current page button gets no listener and is drawn checked, so tapping it
				 // does nothing.
				 if (page != i) buttonPage.setOnClickListener(buttonPageClickListener);
				 buttons.add(buttonPage);
				 if (i == page) buttonPage.setChecked(true);			 
			}
			int idxFrom = page * PAGE_SIZE;
			// The end index is clamped to the list size, so with 45 crosswords page 2 shows
			// indices 40 to 45.
			int idxTo = (page+1) * PAGE_SIZE >= crosswords.size() ? crosswords.size() : (page+1) * PAGE_SIZE;			

			bCrosswords = crosswords.subList(idxFrom, idxTo);
		} else {
			bCrosswords = crosswords;
		}
		
		// base must be decoded first, because getPreviewSource sizes each preview from
		// base.getWidth().
		loadPreviewBitmaps();
		loadPreviews(bCrosswords);
		
		int paddingY = bh/10;
		int x = 0;
		// With page buttons, the grid starts below the top row plus two gaps.
		int y = (pageCount == 1 ? 0 : pageButtonH + spaceBetween * 2);
		boolean isHeightUpdated = false;

		for (int i = 0; i < bCrosswords.size(); i++) {
			Crossword crossword = bCrosswords.get(i);
			boolean isCrosswordOpened = CrossMe.cw.isCrosswordOpened(crossword.id);
			
			// A new row starts every count buttons, with a left margin of two gaps; later rows
			// move down by the current bh plus padding.
			if (i%count == 0) {
				x = spaceBetween*2;
				if (i!=0) y+= bh + paddingY;
			} else x += bw + spaceBetween;
			
			// Example: level 0, page 1, i 0 gives the label "#1.21".
			String text = "#" + (level+1) + "." + (page * PAGE_SIZE + i + 1);			
			Button.OnClickListener click = buttonOnClickListener;
			// A crossword that is not opened shows a premium line and opens the purchase dialog
			// instead of the game.
			if (!isCrosswordOpened) {
				text += "\n" + getString(R.string.premium);
				click = buyClickListener;
			}

			CenteredText txt = new CenteredText(0, 0, fonts.getSmall(), text);
			txt.setPosition((bw-txt.getWidth())/2, bh/20);
			// The first locked crossword makes bh taller by half its two-line label height; that
			// button and every later one use the taller value.
			if (!isCrosswordOpened && !isHeightUpdated) {
				isHeightUpdated = true;
				bh = (int) (bh + txt.getHeight()/2);
			}
				
			Button b = new Button(x, y, bw, bh, loader);
			buttons.add(b);
			b.setUserData(new Integer(crossword.id));
			registerTouchAreaScroll(b);
			b.setOnClickListener(click);
			
			Sprite preview = previews.get(crossword.id);
			// The preview is centered in the bottom bw-by-bw square of the button, under the label
			// area.
			preview.setPosition((bw-preview.getWidth())/2, bh-bw+(bw-preview.getHeight())/2);
			b.attachChild(preview);

			// The completion mark sits in the bottom-right corner, inset by a quarter of the
			// texture width. It is faded and hidden unless the crossword is recorded as solved.
			Sprite cmpl = new Sprite(b.getWidth()-loader.texComplete.getWidth() - loader.texComplete.getWidth()/4, b.getHeight()-loader.texComplete.getHeight() - loader.texComplete.getWidth()/4, loader.texComplete);
			cmpl.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			cmpl.setAlpha(0.4f);
			if (!Preferences.getSolved(context, bCrosswords.get(i).id)) {
				cmpl.setVisible(false);
			}
		
			b.attachChild(txt);		
			b.attachChild(cmpl);
			attachChild(b);				
		}

		// After the loop, y moves past the last grid row so the bottom page buttons sit below it.
		y += bh + paddingY;
		
		if (pageCount != 1) {
			for(int i = 0; i < pageCount; i++) {
				 int buttonX = (width - (pageCount * pageButtonH + ((pageCount-1) * spaceBetween) ))/2 + i*pageButtonH + i*spaceBetween;
				 Button buttonPage = new Button(buttonX, y, pageButtonH, pageButtonH, loader);
				 buttonPage.setText(fonts.getMedium(), "" + (i+1));					
				 buttonPage.setUserData(new Integer(i));
				 attachChild(buttonPage);
				 registerTouchAreaScroll(buttonPage);
				 if (page != i) buttonPage.setOnClickListener(buttonPageClickListener);
				 buttons.add(buttonPage);
				 if (i == page) buttonPage.setChecked(true);			 
			}
		}
	}
	private int getButtonWidth() {
		return (cameraSizeExt - cameraSizeExt/5)/2;
	}
	private void loadPreviewBitmaps() {
		String image = "gfx/preview_base_25.jpg";
		try {
			if (cameraSizeExt <= 480) image = "gfx/preview_base_25.jpg";
			else if (cameraSizeExt <= 720) image = "gfx/preview_base_40.jpg";
			else image = "gfx/preview_base_50.jpg";

			try (InputStream in = context.getAssets().open(image)) {
				base = BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Packs the previews into one atlas in rows, from left to right, and maps each crossword id to
	 * a sprite on its region.
	 */
	private void loadPreviews(List<Crossword> crosswords) {
		ArrayList<BitmapTextureAtlasSource> sources = new ArrayList<BitmapTextureAtlasSource>();
		final ArrayList<Integer> ids = new ArrayList<Integer>();

		// sources are kept sorted by height
		for (Crossword crossword : crosswords) {
			BitmapTextureAtlasSource source = getPreviewSource(crossword);
			
			// Insertion sort: each source goes before the first strictly taller one, so equal
			// heights keep their arrival order and ids stays parallel to sources.
			int idx = sources.size();
			for (int i = 0; i < sources.size(); i++) {
				BitmapTextureAtlasSource s = sources.get(i);
				if (s.getHeight() > source.getHeight()) {
					idx = i;
					break;
				}
			}
			sources.add(idx, source);
			ids.add(idx, crossword.id);	
		}
		
		// This sizing pass mirrors the placement below. Since sources rise in height, wrapping
		// adds at least the finished row's height, and the final h is the tallest, bottom row.
		int w = Utils.getPowerOfTwo(width);
		int x = 0;
		int y = 0;
		int h = 0;
		for (BitmapTextureAtlasSource source : sources) {		
			x += source.getWidth();
			h = source.getHeight();
			if (x> w) {
				x = source.getWidth();
				y+=h;
			}
		}
		int atlasHeight = Utils.getPowerOfTwo(y + h);

		atlasPreview = loadAtlas(w, atlasHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		
		x = 0;
		y = 0;
		// The placement pass wraps when the next source would pass w. Each wrap adds h, the
		// previous source's height, which is the tallest in the finished row because of the sort.
		for(int i = 0; i < sources.size(); i++) {
			BitmapTextureAtlasSource source = sources.get(i);
			if (source.getWidth()==0) continue;
			
			if (source.getWidth()+x > w) {
				x = 0;
				y+=h;
			}
			
			// Only a region is reserved at x, y; the bitmap comes from the source's listener when
			// the atlas texture is loaded.
			TextureRegion tex = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlasPreview, source, x, y);
			Sprite preview = new Sprite(0, 0, tex);
			previews.put(ids.get(i), preview);	
			
			x += source.getWidth();
			h = source.getHeight();
		}		

		engine.getTextureManager().loadTexture(atlasPreview);
	}
	private int getPreviewSizeMax() {
		int sw = getButtonWidth();
		sw = sw - sw/7;
		return Utils.even(sw);
	}
	/**
	 * Builds a lazily drawn atlas source whose size is the crossword's preview size, fitted into
	 * getPreviewSizeMax() with its aspect ratio kept and both sides made even.
	 */
	private BitmapTextureAtlasSource getPreviewSource(final Crossword crossword) {
		final int wMax = getPreviewSizeMax();
		int[] size = Utils.getCrosswordSizes(crossword, width, base.getWidth());
		int w = size[0];
		int h = size[1];
		// The longer side is cut to wMax and the other is scaled in proportion; with wMax 246, a
		// 300 by 200 size becomes 246 by 164.
		if (w > wMax || h > wMax) {
			if (w > h) {
				h = h * wMax / w;
				w = wMax;
			} else {
				w = w * wMax / h;
				h = wMax;
			}
		}
		w = Utils.even(w);
		h = Utils.even(h);
		
		return new BitmapTextureAtlasSource(w, h, new BitmapTextureAtlasSource.OnLoadBitmapListener() {			
			@Override
			public Bitmap onLoadBitmap(int w, int h) {
				Bitmap preview = Utils.getPreviewBitmap(context, crossword, width, base);
				// The rendered preview is scaled down to the reserved region when it is larger,
				// and the unscaled bitmap is recycled.
				if (preview.getWidth() > w || preview.getHeight() > h) {
					Bitmap bitmap = Bitmap.createScaledBitmap(preview, w, h, true);
					preview.recycle();
					System.gc();
					preview = bitmap;
				}
				return preview;
			}
		});
	}
	
	/**
	 * An unsolved crossword is stored as the last game and replaces the top-level scene with
	 * GameScene; a solved one opens the solved dialog over this scene.
	 */
	private Button.OnClickListener buttonOnClickListener = new Button.OnClickListener() {
		@Override
		public void onClick(Button button) {
			int id = (Integer)button.getUserData();
			if (!Preferences.getSolved(context, id)) {
				Preferences.setLastGame(context, id);
				parent.parent.changeScene(new GameScene(parent.parent, id));			
			} else {
				showDialogScene(new SolvedDialogScene(CwScene.this, id));				
			}
		}
	};
	
	private Button.OnClickListener buyClickListener = new Button.OnClickListener() {
		@Override
		public void onClick(Button button) {
			showDialogScene(new PurchaseDialogScene(CwScene.this, level));
		}
	};
	
	/**
	 * Stores the chosen page per level and swaps in a new CwScene with the same bounds, so load()
	 * runs again for that page at scroll position 0.
	 */
	private Button.OnClickListener buttonPageClickListener = new Button.OnClickListener() {
		@Override
		public void onClick(Button button) {
			int page = (Integer)button.getUserData();		
			Preferences.setCwPage(context, level, page);
			CwScene cwScene = new CwScene(parent, x, y, width, height, level);
			cwScene.setPage(page);
			parent.changeScene(cwScene);
		}		
	};
}
