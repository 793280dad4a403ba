// Stand-in for the AndEngine engine (no GL): runs the game's frames on the main looper while resumed and passes touches to the camera's HUD and the scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	/** Draw calls go to a GL that does nothing: there is no surface to render to. */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new InvocationHandler() {
		@Override
		public Object invoke(final Object pProxy, final Method pMethod, final Object[] pArguments) {
			final Class<?> type = pMethod.getReturnType();
			return (type == int.class) ? Integer.valueOf(0) : (type == boolean.class) ? Boolean.FALSE : null;
		}
	});

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager;
	private ITouchController mTouchController = new SingleTouchController();

	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	protected long mFrameMilliseconds = 1000 / 60;
	protected float mFrameSeconds = 1f / 60;
	private int mSurfaceWidth;
	private int mSurfaceHeight;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (Engine.this.mRunning) {
				Engine.this.onTickUpdate();
				Engine.this.mHandler.postDelayed(this, Engine.this.mFrameMilliseconds);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
		this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Without music in the options this stub returns null, unlike AndEngine, which throws an
	 * IllegalStateException.
	 */
	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/** Runs the runnable at the start of the next frame. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Starts posting a frame every frame period on the main looper. */
	public void onResume() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mHandler.post(this.mFrame);
		}
	}

	public void onPause() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/**
	 * One frame of a fixed length: the queued runnables, the update handlers, the scene's entities and the
	 * camera are updated, then the visible entities are drawn and pending textures and fonts are loaded.
	 */
	private void onTickUpdate() {
		final Runnable[] runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		// Every frame passes the same fixed seconds, however late the handler runs, unlike
		// AndEngine, which passes the time measured since the last frame.
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			updateHandler.onUpdate(this.mFrameSeconds);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(this.mFrameSeconds);
		}
		this.mCamera.onUpdate(this.mFrameSeconds);

		if (this.mScene != null) {
			this.mScene.onDraw(GL, this.mCamera);
		}
		final HUD hud = this.mCamera.getHUD();
		if (hud != null) {
			hud.onDraw(GL, this.mCamera);
		}
		this.mTextureManager.updateTextures();
		this.mFontManager.updateFonts();
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (!this.mRunning) {
			return false;
		}
		this.mSurfaceWidth = pView.getWidth();
		this.mSurfaceHeight = pView.getHeight();
		this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		return true;
	}

	/**
	 * Takes a touch in surface pixels: scaled to the camera's rectangle it goes to the HUD, and if the HUD
	 * does not take it, moved into the scene it goes to the scene.
	 */
	public boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
		if (this.mScene == null) {
			return false;
		}
		final Camera camera = this.mCamera;
		final float scaleX = (this.mSurfaceWidth > 0) ? (camera.mMaxX - camera.mMinX) / this.mSurfaceWidth : 1;
		final float scaleY = (this.mSurfaceHeight > 0) ? (camera.mMaxY - camera.mMinY) / this.mSurfaceHeight : 1;
		pSurfaceTouchEvent.set(pSurfaceTouchEvent.getX() * scaleX, pSurfaceTouchEvent.getY() * scaleY);
		final HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pSurfaceTouchEvent)) {
			return true;
		}
		camera.convertCameraSceneToSceneTouchEvent(pSurfaceTouchEvent);
		return this.mScene.onSceneTouchEvent(pSurfaceTouchEvent);
	}
}
