/*
 * Abstract base for the game's scenes, built on an AndEngine Scene. Each scene inherits context,
 * engine, camera and fonts from its parent, stays hidden, and becomes visible once every atlas
 * made by loadAtlas has reached the hardware. Scene changes fade a cover rectangle from the camera
 * HUD in, then swap the child scene on the update thread. On the second frame drawn, the cover
 * fades out and onSceneStart runs. Pause, resume, menu, volume and destroy calls pass down the
 * child-scene chain.
 */
package com.telralin.crossme.scenes;

import com.telralin.crossme.Main;
import com.telralin.crossme.andengine.FontManager;
import com.telralin.crossme.andengine.GradCamera;
import com.telralin.crossme.andengine.Loader;
import com.telralin.crossme.andengine.Waker;
import com.telralin.crossme.scenes.dialogs.DialogScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas.ITextureAtlasStateListener;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.IModifier.IModifierListener;

public abstract class BaseScene extends Scene {
	
	public int cameraSizeExt;
	public int x, y;
	public int width, height;
	public GradCamera camera;
	public FontManager fonts;
	public BaseScene parent;
	public Main context;
	public Engine engine;
	/**
	 * True from the start of the exit fade until the new child is attached, and changeScene
	 * ignores calls in that time.
	 */
	public boolean isCovered;
	public Rectangle cover;
	/**
	 * Read by checkResume: when set, the engine is resumed before the enter animation starts.
	 */
	public boolean isPaused;
	public Loader loader;

	/**
	 * Atlases made by loadAtlas that have not yet been reported as loaded to the hardware.
	 */
	private ArrayList<ITexture> textures = new ArrayList<ITexture>();

	protected ITextureAtlasStateListener<IBitmapTextureAtlasSource> textureAtlasStateListener = new ITextureAtlasStateListener<IBitmapTextureAtlasSource>() {
		public void onLoadedToHardware(final ITexture pTexture) {
			// Each loaded atlas leaves the list, and the scene is shown only when the last pending
			// one arrives.
			textures.remove(pTexture);
			if (textures.size() == 0) {
				show();
			}
		}
		public void onUnloadedFromHardware(final ITexture pTexture) {
		}
		public void onTextureAtlasSourceLoadExeption(ITextureAtlas<IBitmapTextureAtlasSource> pTextureAtlas,
				IBitmapTextureAtlasSource pTextureAtlasSource,
				Throwable pThrowable) {
		}			
	};
	
	
	public BaseScene(BaseScene parent, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.parent = parent;
		setVisible(false);
		setBackgroundEnabled(false);
		setTouchAreaBindingEnabled(true);
		// init runs inside the constructor, so a subclass override of init runs before that
		// subclass's own field initializers.
		init();
	}
	
	protected void init() {
		// A scene without a parent inherits nothing, and its context, engine and camera stay null.
		if (parent == null) return;
		// A size of 0 means "use the parent's", so BaseScene(parent, 0, 0, 0, 0) takes the
		// parent's width and height.
		if (width == 0) width = parent.width;
		if (height == 0) height = parent.height;
		context = parent.context;
		cameraSizeExt = Utils.getExtSize(context,  Math.min(context.cameraWidth, context.cameraHeight));
		fonts = context.fonts;
		engine = context.getEngine();
		camera = context.camera;		
		if (camera.getHUD().getChildCount() > 0) { // на самом деле, в более логичной реализации, мы должны понимать, когда есть покрытие, а когда - нет
			// The topmost HUD child is cast to Rectangle, so any other entity type there throws
			// ClassCastException.
			cover = (Rectangle)camera.getHUD().getChild(camera.getHUD().getChildCount() - 1);
		}
		loader = context.loader;
	}

	public void load() {
	}
	
	public String getString(int id) {
		return (context != null) ? context.getString(id) : "";
	}

	public void onLoadComplete() {
		// If atlases are still pending, the texture listener calls show later instead.
		if (!isWaitForTexture()) {
		    show();
		}
	}
		
	public boolean isWaitForTexture() {
		return textures.size() != 0;
	}
	
	public void updateSize(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public void showDialogScene(DialogScene scene) {
		showDialogScene(scene, true);
	}
	
	public void showDialogScene(final DialogScene scene, final boolean isModalUpdated) {
		// Work on the scene graph is deferred to the update thread so it does not run during a
		// frame update.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Any current child is destroyed and detached, so only one dialog is attached at a
				// time.
				if (hasChildScene()) {
					getChildScene().onDestroySafely();
					getChildScene().detachSelf();
				}
				scene.load();
				// The dialog is not modal for drawing, so the parent keeps drawing underneath it;
				// it is modal for touch, and modal for update as isModalUpdated says.
				setChildScene(scene, false, isModalUpdated, true);
				scene.onLoadComplete();
			}			
		});
	}
	
	public void changeScene(final BaseScene scene) {
		// Skips the call while an exit fade is running, and after onDestroySafely has set engine
		// to null.
		if (!isCovered && engine != null) {
			engine.runOnUpdateThread(new Runnable() {
				public void run() {
					showAnimationExit(new IModifierListener<IEntity>() {
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			    			isCovered = true;
						}
	
			    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			    			if (engine != null) {
								// The swap runs in a second update-thread task once the cover is
								// fully opaque, so the old scene is never seen being removed.
								engine.runOnUpdateThread(new Runnable() {
									public void run() {
						    			if (hasChildScene()) {
						    				getChildScene().onDestroySafely();
						    				clearChildScene();
						    			}
					
						    			scene.load();
										// The new scene is attached as a non-modal child, so this
										// scene still draws, updates and takes touches.
										setChildScene(scene, false, false, false);
						    			scene.onLoadComplete();
						    			isCovered = false;
						    			if (!scene.isWaitForTexture()) {
						    			    scene.show();
						    			}
									}
			    				});
			    			}
			    		}
					});
				}			
			});
		}
	}
	
	protected IEntityModifier getFadeOutModifier(IModifierListener<IEntity> listener) {
		// Fades from opaque to fully transparent in 0.3 s.
		AlphaModifier fadeOutModifier = new AlphaModifier(0.3f, 1.0f, 0.0f);
		if (listener != null) fadeOutModifier.addModifierListener(listener);
		return fadeOutModifier;
	}

	protected IEntityModifier getFadeOutModifier() {
		return getFadeOutModifier(null);
	}
	
	protected IEntityModifier getFadeInModifier(float alpha, IModifierListener<IEntity> listener) {
		// The duration scales with the opacity still missing: from alpha 0.2 it runs (1.0 - 0.2) /
		// 4 = 0.2 s, and from alpha 1.0 it takes no time.
		AlphaModifier fadeInModifier = new AlphaModifier((1.0f - alpha) / 4.0f, alpha, 1.0f);
		fadeInModifier.addModifierListener(listener);
		return fadeInModifier;
	}
	
	protected IEntityModifier getFadeOutLoadingModifier() {
		return new AlphaModifier(0.1f, 1.0f, 0.0f);
	}

	protected IEntityModifier getFadeInLoadingModifier(float alpha) {
		// Holds for 0.2 s, then fades the cover's child to opaque in 0.05 s.
		return new SequenceEntityModifier(new DelayModifier(0.2f), new AlphaModifier(0.05f, alpha, 1.0f));
	}
	
	public void onBack() {
	}
	
	public void onPause() {
		if (hasChildScene()) {getChildScene().onPause();}
	}

	public boolean isOnBackAvailable() {
		// Back is allowed when there is a cover and no exit is marked on it, or when it is fully
		// transparent. The user data must already hold a Boolean, as set by showAnimationEnter or
		// showAnimationExit.
		return (cover != null && (!(Boolean)cover.getUserData() || cover.getAlpha() == 0));
	}
	
	public void onMenu() {
		if (hasChildScene()) {getChildScene().onMenu();}
	}
	public boolean onVolumeUp() {
		return (hasChildScene()) ? getChildScene().onVolumeUp() : false;
	}
	
	public boolean onVolumeDown() {
		return (hasChildScene()) ? getChildScene().onVolumeDown() : false;
	}
	
	public BaseScene getChildScene() {
		return (BaseScene)super.getChildScene();
	}
	
	public void show() {
		setVisible(true);
	}
	
	public void onResume() {
		if (hasChildScene()) {getChildScene().onResume();}
	}
	
	public void onDestroySafely() {
		// Children are torn down depth-first before this scene drops its references; with engine
		// null afterwards, changeScene does nothing.
		if (hasChildScene()) {
			getChildScene().onDestroySafely();
			clearChildScene();
		}
		
		detachChildren();
		context = null;
		fonts = null;
		parent = null;
		engine = null;
		camera = null;
		cover = null;
		loader = null;
	}

	public final void onDestroy() {
		// Needs engine to be non-null, so it cannot be called after onDestroySafely has run.
		engine.runOnUpdateThread(new Runnable() {
			public void run() {
				onDestroySafely();
			}
		});
	}

	public void playMusic() {
		// Plays only when the music preference is on, and does nothing once context has been
		// cleared.
		if ((context != null) && (context.music != null) && (Preferences.getPlayMusic(context))) {
			context.music.play();
		}
	}
	
	public void pauseMusic() {
		if ((context != null) && (context.music != null) &&	(context.music.isPlaying())) {
			context.music.pause();
		}
	}
	
	public BitmapTextureAtlas loadAtlas(int width, int height, TextureOptions pTextureOptions) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height, pTextureOptions, textureAtlasStateListener);
		// Registering the atlas makes the scene wait for it, so atlases must be created before
		// onLoadComplete runs to hold back show.
		textures.add(texture);
		return texture;
	}

	public BitmapTextureAtlas loadAtlas(int width, int height, BitmapTexture.BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height, pBitmapTextureFormat, pTextureOptions, textureAtlasStateListener);
		textures.add(texture);
		return texture;
	}

	protected boolean isCheckAnimationEnter = true;
	/**
	 * Counts drawn frames: the first call only increments it and the second starts the enter
	 * animation. Re-enabling later fires on the next frame, because the count stays above 0.
	 */
	private int checkAnimationEnterCount = 0;
	
	// The enter animation starts on the second drawn frame
	protected void checkAnimationEnter() {
		if (isCheckAnimationEnter) {
			if (checkAnimationEnterCount > 0) {
				isCheckAnimationEnter = false;
				checkResume();
			} else {
				checkAnimationEnterCount++;
			}
		}
	}

	private void checkResume() {
		// Uses context directly, so it must run before onDestroySafely clears it.
		context.getEngine().runOnUpdateThread(new Runnable() {
			public void run() {
				if (isPaused) {
					context.getEngine().onResume();
					isPaused = false;
				}
				showAnimationEnter();
			}
		});
	}

	public void setShowAnimationEnterEnabled(boolean b) {
		isCheckAnimationEnter = b;
	}
	
	public void showCover() {
		if (cover != null) {
			cover.setAlpha(1.0f);
			// Assumes the cover has at least one child, and the same holds for every getChild(0)
			// below.
			cover.getChild(0).setAlpha(1.0f);
		}
	}
	
	public void showAnimationEnter() {
		if (cover != null) {
			// Marking the cover as not exiting makes isOnBackAvailable true while it fades out.
			cover.setUserData(Boolean.valueOf(false));
			cover.registerEntityModifier(getFadeOutModifier(new IModifierListener<IEntity>() {
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// onSceneStart runs only after the cover is fully transparent.
					onSceneStart();
				}
			}));
			cover.getChild(0).clearEntityModifiers();
			cover.getChild(0).setAlpha(0.0f);
			cover.getChild(0).registerEntityModifier(getFadeOutLoadingModifier());		
		}
	}
	
	public void onSceneStart() {
	}
	
	public void showAnimationExit(IModifierListener<IEntity> listener) {
		if (cover != null) {
			cover.setUserData(Boolean.valueOf(true));
			// Capturing the current alphas lets the fade-in start from a half-finished enter fade,
			// which clearEntityModifiers then stops.
			float a = cover.getAlpha();
			float aChild = cover.getChild(0).getAlpha();
			cover.clearEntityModifiers();
			cover.registerEntityModifier(getFadeInModifier(a, listener));
			cover.getChild(0).clearEntityModifiers();
			cover.getChild(0).registerEntityModifier(getFadeInLoadingModifier(aChild));
		}
	}
	
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		super.onManagedDraw(pGL, pCamera);
		// Called after every frame is drawn, which is what drives the second-frame count.
		checkAnimationEnter();
	}
	
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Only ACTION_DOWN restarts the wake-lock idle timer, and a Waker must have been built, or
		// inst returns null.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			Waker.inst().touch();
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
