package com.telralin.crossme.scenes.dialogs;

import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.ScrollableRectangle;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineIn;
import org.anddev.andengine.util.modifier.ease.EaseSineOut;

/**
 * Modal dialog scene: a dimmed background plus a "paper" frame that holds a scroll area
 * (heightMove) above a fixed part (heightStatic). Subclasses set both heights before calling
 * load().
 */
public abstract class DialogScene extends BaseScene {

	protected boolean isShowAnimationStart = true;
	protected ArrayList<ITexture> textures = new ArrayList<ITexture>();
	protected ArrayList<Button> buttons = new ArrayList<Button>();
	protected ScrollableRectangle scrollRect;
	protected Sprite paperHeader;
	protected Sprite paperBase;
	protected Sprite paperFooter;
	private Rectangle bg;
	protected Rectangle paper;
	protected int heightPaper;
	protected int heightMoveDefault;
	protected int heightMove;
	protected int heightStatic;
	protected int heightMax;
	protected int border;
	/**
	 * Must be set before any dialog is built; the constructor reads it as the dialog width.
	 */
	public static int DIALOG_WIDTH;
	
	public DialogScene(BaseScene parent) {
		super(parent, 0, 0, DIALOG_WIDTH, parent.context.cameraHeight);
		// Centers the dialog across the camera width.
		this.x = (context.cameraWidth - width) / 2;
		// Ottimizza la grandezza del dialog
		heightMax = DialogScene.getHeightMax(width, height);
		// Inizializza la grandezza degli spazi tra gli elementi
		border = cameraSizeExt / 30;
	}
	
	/**
	 * Permette di inibire per questa volta l'animazione di partenza
	 */
	public void setShowAnimationStart(boolean value) {
		isShowAnimationStart = value;
	}
	
	public void attachMoveable(RectangularShape shape) {
		// Only x is centered; the shape keeps its own y.
		shape.setPosition((width - shape.getWidth()) / 2, shape.getY());
		// Attacca l'entity
		scrollRect.attachChild(shape);
	}
	
	public void clearMoveable() {
		// Rimuove tutto dalla parte movibile
		if (scrollRect != null)
			scrollRect.clear();
	}
	
	public void attachStatic(RectangularShape shape) {
		// Altezza di start
		int height = border + loader.texDialogHeader.getHeight();
		if (heightMove > 0)
			height += heightMove + border;
		// Imposta la posizione X del statico
		shape.setPosition((width - shape.getWidth()) / 2, height);
		// Attacca il rettangolo
		paper.attachChild(shape);
	}
	
	@Override
	public void updateSize(int x, int y, int width, int height) {
		if (scrollRect != null) {
			// Sizes passed in are ignored; the dialog recenters at its own width over the current
			// camera height.
			super.updateSize((context.cameraWidth - this.width) / 2, 0, this.width, context.cameraHeight);
			// Ottimizza la grandezza del dialog
			heightMax = DialogScene.getHeightMax(this.width, this.height);
			// Restores the requested scroll height before heightMax clamps it again, so a larger
			// screen can grow it back.
			heightMove = heightMoveDefault;
			// Aggiorna l'altezza
			updateHeight();
			bg.setSize(context.cameraWidth, context.cameraHeight);
		}
	}
	
	@Override
	public void onDestroySafely() {
		// Buttons are destroyed here, so subclasses must not destroy them again.
		for (Button button : buttons)
			button.onDestroy();
		buttons.clear();
		// Rimuove il canvas movibile
		scrollRect.onDestroy();
		// Rimuove il background
		Unloader.unload(bg);
		// Rimuove il rettangolo
		Unloader.unload(paper);
		// Rimuove il contenuto della carta
		Unloader.unload(paperBase, false);
		Unloader.unload(paperFooter, false);
		Unloader.unload(paperHeader, false);
		super.onDestroySafely();
	}

	@Override
	public void load() {
		// Calcola l'altezza del paper
		setPaperHeight();
		// Crea un canvas movibile
		scrollRect = new ScrollableRectangle(context, parent, 0, border + loader.texDialogHeader.getHeight(), width, heightMove);
		// Registra se c'è la scrolling area
		if (heightMove != 0)
			registerTouchArea(scrollRect);
		// Costruisce la cornice del dialog
		loadPaperSprite();
		// Attacca il rettangolo alla carta
		paper.attachChild(scrollRect);
		// Registra i bottoni nella scena
		registerButtons();
	}

	/**
	 * Recomputes the paper after heightMove or heightStatic changes and recenters it vertically.
	 */
	public void updateHeight() {
		// Calcola l'altezza del paper
		setPaperHeight();
		// Ridimensiona il canvas movibile
		scrollRect.setSize(0, border + loader.texDialogHeader.getHeight(), width, heightMove);
		// Esegue le modifiche
		loader.texDialogPaper.setHeight(heightPaper);
		paperBase.setSize(paperBase.getWidth(), loader.texDialogPaper.getHeight());
		paperFooter.setPosition(paperFooter.getX(), paperBase.getY() + paperBase.getHeight());
		// Sostituisce la dimensione orizzontale e verticale
		paper.setSize(paper.getWidth(), paperFooter.getY() + paperFooter.getHeight());
		// Ricentra il rettangolo di paper
		paper.setPosition(x, (height - paper.getHeight()) / 2);
	}

	/**
	 * Paper height = border + (move + border if any) + (static + border if any). Any excess over
	 * heightMax is taken from the scroll part only. Example: border 20, move 500, static 100, max
	 * 600 gives 660, so move drops to 440.
	 */
	private void setPaperHeight() {
		// Salva il suggerimento originale
		if (heightMoveDefault == 0)
			heightMoveDefault = heightMove;
		// Calcola la grandezza in altezza totale per la carta
		heightPaper = border;
		if (heightMove > 0)
			heightPaper += heightMove + border;
		if (heightStatic > 0)
			heightPaper += heightStatic + border;
		// Se l'altezza finale supera quella ammessa
		if (heightPaper > heightMax) {
			// Riduce la grandezza dell'altezza massima
			heightMove -= heightPaper - heightMax;
			heightPaper = heightMax;
		}
	}
	
	public void registerButtons() {
		// Registra i bottoni
		for (Button button : buttons)
			registerTouchArea(button);
	}
	
	/**
	 * Runs on the update thread so the scene tree is not changed during a draw.
	 */
	public void onBackWithoutAnim() {
		// Chiude il dialog senza animazione di uscita
		engine.runOnUpdateThread(new Runnable() { @Override public void run() {
			if (parent != null)
				parent.clearChildScene();
			onDestroy();
		}});
	}
	
	@Override
	public void onBack() {
		// Attende il termine dell'animazione di uscita
		engine.runOnUpdateThread(new Runnable() { @Override public void run() {
			DialogScene.this.showAnimationExit(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierFinished(
						IModifier<IEntity> pModifier, IEntity pItem) {
					if (parent != null)
						parent.clearChildScene();
					onDestroy();
				}
				@Override public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			});
		}});
	}

	/**
	 * Ottiene la grandezza massima del dialog
	 */
	public static int getHeightMax(int width, int cameraHeight) {
		// At most 1.5 × width and 90% of screen height. Example: width 400 and height 800 give
		// min(600, 720) = 600.
		return (int) Math.min(width * 1.5, cameraHeight - (cameraHeight / 10));
	}
	
	@Override
	public void showAnimationEnter() {
		// Fa partire solo se è abilitato
		if (isShowAnimationStart) {
			paper.registerEntityModifier(getEnterModifier());
			// The background fades from clear to half black as the paper slides in.
			bg.registerEntityModifier(getFadeOutModifier());
		}
	}

	@Override
	public void showAnimationExit(IModifier.IModifierListener<IEntity> listener) {
		paper.registerEntityModifier(getExitModifier(listener));
		bg.registerEntityModifier(getFadeInModifier());		
	}
	
	private void loadPaperSprite() {
		// Crea il background per il dialog
		bg = new Rectangle(0, 0, context.cameraWidth, height);
		bg.setColor(0, 0, 0, 0);
        attachChild(bg);
        
		// Costruisce la cornice del dialog
		paperHeader = new Sprite((width - loader.texDialogHeader.getWidth()) / 2, 0, loader.texDialogHeader);
		loader.texDialogPaper.setHeight(heightPaper);
		paperBase = new Sprite((width - loader.texDialogPaper.getWidth()) / 2, paperHeader.getHeight(), loader.texDialogPaper);
		// Attacca il footer
		paperFooter = new Sprite((width - loader.texDialogHeader.getWidth()) / 2, paperBase.getY() + paperBase.getHeight(), loader.texDialogHeader);
		// Crea il rettangolo
		paper = new Rectangle(x, height, width, paperHeader.getHeight() + paperBase.getHeight() + paperFooter.getHeight());
		paper.setColor(0, 0, 0, 0);
		// Attacca alla scena
		attachChild(paper);
		// Attacca gli sprite al rettangolo
		paper.attachChild(paperHeader);
		paper.attachChild(paperBase);
		paper.attachChild(paperFooter);
		// Posiziona il paper se necessario
		if (!isShowAnimationStart) {
			paper.setPosition(paper.getX(), (height - paper.getHeight()) / 2);
			bg.setAlpha(0.5f);
		}
	}
		
	protected IEntityModifier getEnterModifier() {
		// Slides from below the screen to vertical center in 0.3s.
		return new MoveYModifier(0.3f, height, (height - paper.getHeight()) / 2, EaseSineOut.getInstance());
	}

	protected IEntityModifier getExitModifier(IModifier.IModifierListener<IEntity> listener) {
		// Slides from where it is to below the screen in 0.2s; listener runs at the end.
		MoveYModifier mod = new MoveYModifier(0.2f, paper.getY(), height, EaseSineIn.getInstance());
		mod.addModifierListener(listener);
		return mod;
	}
	
	@Override
	protected IEntityModifier getFadeOutModifier() {
		return new AlphaModifier(0.2f, 0.0f, 0.5f);
	}

	protected IEntityModifier getFadeInModifier() {
		return new AlphaModifier(0.2f, 0.5f, 0.0f);
	}
	
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		// Disegna solo se la camera è disponibile
        if (context != null && context.camera != null) {
        	// Applica la matrice alla camera
        	pGL.glMatrixMode(GL10.GL_PROJECTION);    		
            context.camera.onApplyCameraSceneMatrix(pGL);
            // Gira la matrice
    		pGL.glMatrixMode(GL10.GL_MODELVIEW);
    		pGL.glPushMatrix();    		    		
    		pGL.glLoadIdentity();
    		// Esegue la parte successiva
            super.onManagedDraw(pGL, pCamera);
    		// Torna la matrice alla situazione
    		pGL.glPopMatrix();
    		// Resetta la matrice per il prossimo frame
    		pGL.glMatrixMode(GL10.GL_PROJECTION);
        }
        // Controlla se deve far partire l'animazione
        checkAnimationEnter();
    }

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		boolean ret = false;
		if (context != null && context.camera != null) {
			// Converte il tocco nelle coordinate della camera
			context.camera.convertSceneToCameraSceneTouchEvent(pSceneTouchEvent);
			super.onSceneTouchEvent(pSceneTouchEvent);
			ret = true;
		}
		return ret;
	}
}
