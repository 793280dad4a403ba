/*
 * Runs the game as an AndEngine activity and routes Android lifecycle and key events to the single
 * MainScene. onCreate handles first-launch flags and version upgrades, then refreshes the opened
 * crosswords. onLoadEngine sizes the camera to the display, onLoadScene creates the scene, and
 * onLoadComplete starts Waker and the billing restore. Teardown runs through destroyGame only
 * once, either from onPause when the activity is finishing or from onDestroy.
 */
package com.telralin.crossme;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.andengine.FontManager;
import com.telralin.crossme.andengine.GradCamera;
import com.telralin.crossme.andengine.Loader;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.andengine.Waker;
import com.telralin.crossme.billing.BillingService;
import com.telralin.crossme.billing.BillingUtils;
import com.telralin.crossme.scenes.MainScene;
import com.telralin.crossme.utils.FlurryWrapper;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements OnScoreSubmitObserver {
	
	public GradCamera camera;
	
	public int cameraWidth;
	public int cameraHeight;
	
	public FontManager fonts;
	public Loader loader;
	
	public Music music;
	
	/**
	 * Set by destroyGame so that onDestroy does not tear the game down a second time after onPause
	 * already did.
	 */
	private boolean isDestroied;
	
	protected MainScene scene;
	
	private BillingService billingService;
	private Unloader unloader;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		// Both legacy flags clear the first-launch flag, but only the first one logs an analytics
		// event.
		if (!Preferences.getIsFirstLaunchOld(this)) {
			if (Preferences.getIsFirstLaunch(this)) {
				FlurryAgent.onEvent("First Launch from Free Version");
				Preferences.setIsFirstLaunch(this, false);				
			}
		}
		
		if (!Preferences.getIsFirstLaunchOld2(this)) {
			if (Preferences.getIsFirstLaunch(this)) {
				Preferences.setIsFirstLaunch(this, false);
			}
		}
		
		// On a real first launch the current version is stored, so compareVersions sees no change
		// and skips the upgrade steps.
		if (Preferences.getIsFirstLaunch(this)) {
			Preferences.setVersion(this, Utils.getVersion());
		}
		
		compareVersions();
		
		// Recomputed on each creation so that purchases made since the last run take effect before
		// the scene is built.
		CrossMe.cw.updateOpenedCws();
		unloader = new Unloader(this);
		
		if (CrossMe.is(2) || CrossMe.is(3)) {
			Preferences.setVibrate(this, false);
		} else if (CrossMe.is(6) || CrossMe.is(7)) {
			Preferences.setVibrate(this, false);
		}
		
		// Registers this activity for score-submit results; onScoreSubmit ignores them.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
	}
	
	@Override
	public void onLoadComplete() {
		new Waker(this);
		// Billing restore waits until loading has finished.
		checkPacks();		
	}
	
	@Override
	public Engine onLoadEngine() {
    	// Must run first, because the camera and the resolution policy are built from cameraWidth
    	// and cameraHeight.
    	init();	    	

    	camera = new GradCamera(0, 0, cameraWidth, cameraHeight);	    	
    	camera.setHUD(new HUD());
    	EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
    	options.setNeedsMusic(true);
    	options.getRenderOptions().disableExtensionVertexBufferObjects();
    	
    	int FPS = 30;
    	// Caps rendering and updates at 30 frames per second.
    	Engine engine = new LimitedFPSEngine(options, FPS);
    	
    	// Any exception during detection counts as no multi-touch, so the preference is always
    	// written.
    	try {
			if (MultiTouch.isSupported(this)) {
				Preferences.setIsMultiTouch(this, true);
				engine.setTouchController(new MultiTouchController());
			} else {
				Preferences.setIsMultiTouch(this, false);
			}
		} catch (Exception e) {			
			Preferences.setIsMultiTouch(this, false);
			e.printStackTrace();
		}
    	
    	return engine;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {   
    	super.onConfigurationChanged(newConfig);
    	
    	// After a configuration change, the display size is read again and pushed to the camera
    	// bounds and the resolution policy.
    	init();
    	
    	if (camera != null) {
    		camera.mMinX = 0;
    		camera.mMinY = 0;
    		camera.mMaxX = cameraWidth;
        	camera.mMaxY = cameraHeight;
    	}
    	
    	if (getEngine() != null) {
			getEngine().getEngineOptions().mResolutionPolicy = new RatioResolutionPolicy(cameraWidth, cameraHeight);
		}
    	
    	if (scene != null) {
    		// The resize is posted to the engine's update thread so that it does not change scene
    		// entities during an update.
    		getEngine().runOnUpdateThread(new Runnable() {					
    			@Override
    			public void run() {
    				scene.updateSize(0, 0, cameraWidth, cameraHeight);					
    			}
    		});
    	}
    }
    
	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}
	
    @Override
	public Scene onLoadScene() {
    	scene = new MainScene(this);
		return scene;
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    	
    	boolean handled = false;
    	// Back and Menu are passed to the scene but still return false. Volume keys are consumed
    	// only when the scene reports that it used them; otherwise they fall through to the
    	// default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK && scene != null) {
    		scene.onBack();
    	} else if (keyCode == KeyEvent.KEYCODE_MENU && scene != null) {
    		scene.onMenu();
    	} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && scene != null && scene.onVolumeUp()) {
    		handled = true;
    	} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && scene != null && scene.onVolumeDown()) {
    		handled = true;
    	} else {
    		handled = super.onKeyDown(keyCode, event);
    	}
    	return handled;
    }
    
    @Override
	public void onPauseGame() {
    	super.onPauseGame();
    	
    	if (music != null) {
    		music.pause();
    	}
    	
    	if (scene != null) {
    		scene.onPause();
    	}
    	
    	Waker.inst().onPause();
	}
    
    @Override
    public void onPause() {
    	super.onPause();
    	
    	// A finishing activity is torn down here, before onDestroy, which then skips teardown
    	// because of isDestroied.
    	if (isFinishing()) {
    		destroyGame();
    	}
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	if (!isDestroied) {
    		destroyGame();
    	}
    }
    
    /**
     * Releases the scene, fonts and loader and sets each to null. billingService is unbound only
     * if checkPacks created it.
     */
    private void destroyGame() {
    	isDestroied = true;
    	
		if (scene != null) {
			scene.onDestroySafely();
			scene = null;
		}
		
		if (fonts != null) {	    			
			fonts.onDestroy();
			fonts = null;
		}
		
		if (loader != null) {	    			
			loader.onDestroy();
			loader = null;
		}
		
		music = null;
		camera = null;
		
	    if (Waker.inst() != null) {
	    	Waker.inst().onDestroy();
	    }
	    
	    if (billingService != null) {
	    	billingService.unbind();
	    }
	    
	    unloader.onDestroy();
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// Analytics sessions are only opened and closed in release builds.
    	if (CrossMe.release) {
    		FlurryWrapper.start_flurry_session(this);
    	}
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	if (CrossMe.release)
    		FlurryWrapper.stop_flurry_session(this);
    }
	
    @Override
	public void onResumeGame() {
    	super.onResumeGame();
    	
    	if (scene != null) {
    		scene.onResume();
    	}
    	
    	Waker.inst().onResume();
	}
    
	private void init() {
    	// Display.getWidth and getHeight give the current size in pixels, so after a rotation the
    	// camera dimensions swap.
    	final Display display = this.getWindowManager().getDefaultDisplay();
    	cameraWidth = display.getWidth();
    	cameraHeight = display.getHeight();
    }
	
	@Override
	public void releaseWakeLock() {
		// Keeps the screen on with a window flag, except when CrossMe.is(3) or CrossMe.is(7) is
		// true.
		if (!CrossMe.is(3) && !CrossMe.is(7))
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	public void acquireWakeLock(WakeLockOptions pWakeLockOptions) {
		if (!CrossMe.is(3) && !CrossMe.is(7))
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	    
	}
	
	private void checkPacks() {
		// For these variants, past purchases are restored once, until BillingUtils reports that
		// billing has been initialized.
		if (CrossMe.is(0) || CrossMe.is(4)) {
			if (!BillingUtils.getInitialized(this)) {
				billingService = new BillingService();
				billingService.setContext(this);
				billingService.restoreTransactionsOnly();
			}
		}
	}
	
	/**
	 * Runs the upgrade steps once per version change, then stores the current version. Example:
	 * from 0 to 3 on a non-color build, the cache is flagged for clearing, crosswords 204 and 211
	 * are reset, and the total score is recomputed and submitted. The else-if means an upgrade
	 * from 0 skips the rate-dialog step.
	 */
	private void compareVersions() {
    	
    	int version_prev = Preferences.getVersion(this);
    	int version_curr = Utils.getVersion();
    	
    	if (version_prev != version_curr) {
    		
    		if (!CrossMe.isColor()) {
    		
				if (version_prev < 1) {
					// clear old cache
					// clear old scores for crosswords 204 and 211
					Preferences.setIsNeedToClearCache(this, true);
					
					Preferences.setCrossword(this, 204, new ArrayList<>());
					Preferences.setSolved(this, 204, false);
					
					Preferences.setCrossword(this, 211, new ArrayList<>());
					Preferences.setSolved(this, 211, false);
				} else if (version_prev < 2) {
					if (Preferences.getLaunchCount(this) > 10) {
						Preferences.setIsRateDialogShowed(this, true);
					}
				}
				
	    	}
			
			// This step sits outside the isColor check, so it applies to every variant that
			// upgrades from a version below 3.
			if (version_prev < 3) {
				int totalscore = CrossMe.cw.getTotalScore();
				Preferences.setScore(this, totalscore);
				ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalscore), null);
			}
			
			Preferences.setVersion(this, version_curr);
		}
    }
	
	@Override
	public void onScoreSubmit(int status, Exception error) {
	}
}
