/*
 * Root scene of the app, which is its own parent and fills the camera. The constructor shows a
 * black cover with loading text on the HUD, then schedules initDelayed 100 ms later through an
 * Android Handler, which runs it back on the engine update thread. initDelayed clears the cache
 * when flagged, loads fonts, the texture loader and looping music, sets the background, and
 * attaches MenuScene as a centered child. Back and menu presses go to the child scene; with no
 * child, back finishes the activity.
 */
package com.telralin.crossme.scenes;

import android.os.Handler;

import com.telralin.crossme.Main;
import com.telralin.crossme.andengine.FontManager;
import com.telralin.crossme.andengine.Loader;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.R;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.Debug;

public class MainScene extends BaseScene {
	private Sprite bg;
	private Text text;
	private boolean showFps = false;
	
	public MainScene(Main context) {
		super(null, 0, 0, context.cameraWidth, context.cameraHeight);	

		// The root points parent at itself, so child scenes reaching parent or parent.parent get
		// this scene.
		this.parent = this;
		this.context = context;
		init();	
		setBackgroundEnabled(true);
		setVisible(true);		
		setShowAnimationEnterEnabled(false);
			
		// Fonts are created here before loadCover, because the loading text needs the medium font.
		engine.runOnUpdateThread(new Runnable() {			
			@Override
			public void run() {
				context.fonts = new FontManager(context);
				fonts = context.fonts;
				loadCover();
				handler.postDelayed(initTask, 100);
			}
		});
	}

	@Override
	public void updateSize(int x, int y, int width, int height) {
		super.updateSize(x, y, width, height);
		// Resizing is skipped until the cover exists, which happens on the update thread after
		// construction.
		if (cover != null) {
			cover.setSize(width, height);
			text.setPosition((width - text.getWidth())/2, (height - text.getHeight())/2);
			if (hasChildScene()) {
				// MenuScene keeps its own width and is centered again horizontally; any other
				// child is stretched to the full size.
				if (getChildScene() instanceof MenuScene) {
					int x2 = (width - getChildScene().width)/2;
					getChildScene().updateSize(x2, 0, getChildScene().width, height);
				} else getChildScene().updateSize(0, 0, width, height);
			}
		}
	}

	private Handler handler = new Handler();
	/**
	 * Runs from the Android Handler but sends the work back to the engine update thread; the
	 * context check skips initialization when context is null.
	 */
	private Runnable initTask = new Runnable() {
		@Override
		public void run() {
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					if (context != null) {
						initDelayed();
					}
				}
			});
		}
	};
	
	/**
	 * The loader is created before load(), because loadBg reads loader.texBg.
	 */
	private void initDelayed() {
		if (Preferences.getIsNeedToClearCache(context)) {
			Preferences.setIsNeedToClearCache(context, false);
			Utils.clearCache(context);
		}
		
		fonts.loadFonts();
		context.loader = new Loader(context, this);
		loader = context.loader;
	
		MusicFactory.setAssetBasePath("mfx/");
		try {
			context.music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "koto.mp3");
		    context.music.setLooping(true);
		    context.music.setVolume(0.05f);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		load();
		
		// The menu is as wide as the shorter screen side and centered horizontally at full height.
		int menusize = Math.min(width, height);
		MenuScene menuScene = new MenuScene(this, (width - menusize)/2, 0, menusize, height);
		setChildScene(menuScene);
		menuScene.setShowAnimationEnterEnabled(false);

		menuScene.setIsLaunch(true);
		menuScene.load();
	}

	@Override 
	public void onBack() {
		// While isOnBackAvailable() is false, back presses are ignored; otherwise the child scene
		// handles them, and with no child the activity finishes.
		if (isOnBackAvailable()) {
			if (hasChildScene()) getChildScene().onBack();
			else context.finish();
		}
	}
	@Override 
	public void onMenu() {
		if (isOnBackAvailable()) {
			if (hasChildScene()) getChildScene().onMenu();
		}
	}
	private void loadCover() {
		// The cover takes touches only while its alpha is nonzero, so input is blocked while it is
		// visible.
		cover = new Rectangle(0, 0, width, height) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return getAlpha() != 0;
			}
		};

		cover.setColor(0, 0, 0);
		cover.setUserData(new Boolean(true));
		text = new Text(0, 0, fonts.getMedium(), getString(R.string.loading));
		text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		text.setColor(1, 1, 1);
		text.setPosition((width - text.getWidth())/2, (height - text.getHeight())/2);

		cover.attachChild(text);
		camera.getHUD().attachChild(cover);
		camera.getHUD().registerTouchArea(cover);
	}	
	@Override
	public void load() {
		loadBg();
		// The FPS overlay is built only when showFps is true; its text holds as many characters as
		// the placeholder and is refreshed every 0.05 s.
		if (showFps) {
			FPSLogger fpsCounter = new FPSLogger(10f);		
			engine.registerUpdateHandler(fpsCounter);
			final String textStr = "FPS: XXXXX";
			final ChangeableText fpsText = new ChangeableText(0, 0, fonts.getMedium(), textStr, textStr.length());

			Rectangle rect = new Rectangle(0, height - fpsText.getHeight(), fpsText.getWidth(), fpsText.getHeight());
			rect.setColor(1, 1, 1, 0.4f);
			rect.attachChild(fpsText);
			rect.setUserData(new Integer(1));
			camera.getHUD().attachChild(rect, 0);

			engine.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					fpsText.setText("FPS: " + fpsCounter.getFPS());
				}
			}));
		}		
	}
	private void loadBg() {
		bg = new Sprite(0, 0, loader.texBg);
		setBackground(new SpriteBackground(bg));
	}
	@Override
	public void onDestroySafely() {
		Unloader.unload(bg);
		Unloader.unload(text);	
		Unloader.unload(cover);

		super.onDestroySafely();
	}
}
