/*
 * Builds and runs every visual part of a nonogram game scene in AndEngine: the tiled background,
 * the borders and frame around the puzzle, the hidden box sprites, the clue numbers, the info
 * texts with time and battery, and the HUD buttons, arrows, ring and colour selectors. The
 * constructor works out the field size, creates the textures and then calls the load methods in a
 * fixed order, because loadBackground fills the Rect fields and staffGroup that the later loaders
 * use. While the player holds an arrow, the showNumbers methods slide the top or left number
 * groups into view; the isNumbersTopVisible and isNumbersLeftVisible flags record this. Every HUD
 * touch handler first calls hideNumbers, so a tap made while numbers are slid in only closes them.
 * onDestroy unloads everything the loaders attached, then the textures.
 */
package com.telralin.crossme.scenes.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.Main;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.andengine.GradCamera;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.dialogs.GameMenuDialogScene;
import com.telralin.crossme.scenes.dialogs.RulesDialogScene;
import com.telralin.crossme.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.R;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Keeps a reference to each entity it creates so onDestroy can unload it; each SpriteGroup is
 * built on a single texture atlas, which is why field, border, frame and other pieces live in
 * separate groups.
 */
public class GameSceneSprites {

	private Main context;
	private GameScene game;
	private GradCamera camera;
	protected HUD hud;
	/**
	 * The Top and Left groups hold the number-area background pieces that slide together with
	 * numGroupTop and numGroupLeft when an arrow is held.
	 */
	protected SpriteGroup fieldGroup, fieldGroupTop, fieldGroupLeft;
	protected SpriteGroup borderGroup, borderGroupTop, borderGroupLeft;
	protected SpriteGroup frameGroup;
	protected SpriteGroup staffGroup;
	protected SpriteGroup boxes;
	protected SpriteGroup numGroupTop;
	/**
	 * The key is the column index plus hNumCount for the top clues, or its negation for the bottom
	 * copy when numbers are doubled; each list holds that column's hidden cross sprites in the
	 * order they were created.
	 */
	public Map<Integer, ArrayList<Sprite>> topNumMap = new HashMap<Integer, ArrayList<Sprite>>();
	protected SpriteGroup numGroupLeft;
	/**
	 * The key is the row index plus vNumCount, negated for the right-hand copy; the lists hold the
	 * row's cross sprites in the same way as topNumMap.
	 */
	public Map<Integer, ArrayList<Sprite>> leftNumMap = new HashMap<Integer, ArrayList<Sprite>>();
	protected SpriteGroup hudGroup;


	protected GameSceneTextures textures;

	/**
	 * Thickness in pixels of the separator lines, which fall between sections and after every
	 * fifth cell.
	 */
	public static final int BORDER = 3;
	public static final int NUMBER_HEIGHT = 36;
	/**
	 * Horizontal offset of the second digit of a two-digit clue from its first digit.
	 */
	public static final int NUMBER_WIDTH = 22;

	protected Sprite menu;
	protected Sprite question;
	protected Sprite undo;

	/**
	 * Transparent rectangles in the HUD, each carrying an arrow sprite as child 0; they start
	 * hidden above or left of the screen.
	 */
	protected Rectangle topNumArrow;
	protected Rectangle leftNumArrow;
	/**
	 * Transparent holder for ringSelf and longNumText, so the whole ring can be scaled in as one
	 * unit by showRing.
	 */
	protected Rectangle ring;
	protected Sprite ringSelf;
	protected Sprite selector;
	protected Sprite selectorHeader;
	protected Text sourceText;
	protected Text labelText;

	protected AnimatedSprite battery;
	protected ChangeableText timeText;
	private SimpleDateFormat sdfTime;
	private Calendar calendarTime;

	/**
	 * One entry per crossword colour, created only when game.isColor; it stays null otherwise, and
	 * each method that uses it checks for that.
	 */
	private PressedRect[] colorSelectors;
	/**
	 * The selector currently shown as pressed; loadHud makes index 0 the first one.
	 */
	private PressedRect currentSelector;
	private ChangeableText longNumText;

	public int widthField;
	public int heightField;

	/**
	 * Pixel rectangles filled by loadBackground: field is the box area, fieldTop and fieldLeft
	 * anchor the top and left clues, fieldBottom and fieldRight anchor the doubled clues, and
	 * fieldTB and fieldLR mark the edges that the slide animations use.
	 */
	private Rect field, fieldTB, fieldBottom, fieldRight;
	private Rect fieldTT, fieldLL, fieldLR, fieldLeft, fieldTop, borderNumH,
			borderNumV;

	/**
	 * Stored as user data on number sprites so digits can be told apart from the cross overlays in
	 * the same group.
	 */
	public static final int TYPE_NUMBER = 0;
	public static final int TYPE_CROSS = 1;

	public GameSceneSprites(GameScene game) {
		this.context = game.context;
		this.game = game;
		this.camera = game.camera;

		widthField = getFieldWidth();
		heightField = getFieldHeight();
		// The game receives copies of the sizes; loadBackground and loadInfo read the local
		// fields.
		game.widthField = widthField;
		game.heightField = heightField;

		textures = new GameSceneTextures(game);

		// Order matters: loadBackground creates staffGroup and sets field, fieldTop, fieldLeft,
		// fieldBottom and fieldRight, which loadBoxes, loadInfo and loadNumbers read.
		loadBackground();
		loadBoxes();
		loadInfo();
		loadNumbers();
		loadHud();

	}

	/**
	 * Adds up the total pixel width from left to right: left clue area, a BORDER when hNumCount is
	 * not a multiple of five, the boxes, and a BORDER when hBoxCount is not a multiple of five.
	 * With doubling, the right clue area and its own conditional border follow. Example without
	 * doubling: widthNums 100, hNumCount 3, widthBoxes 300, hBoxCount 10 gives 100 + 3 + 300 =
	 * 403.
	 */
	public int getFieldWidth() {
		int width = game.widthNums;
		if (game.hNumCount % 5 != 0)
			width += BORDER;
		width += game.widthBoxes;
		if (game.isDoublingNums) {
			if (game.hBoxCount % 5 != 0)
				width += BORDER;
			width += game.widthNums;
			if (game.hNumCount % 5 != 0)
				width += BORDER;
		} else {
			if (game.hBoxCount % 5 != 0)
				width += BORDER;
		}
		return width;
	}

	/**
	 * Same sum as getFieldWidth but vertical, using heightNums, heightBoxes, vNumCount and
	 * vBoxCount.
	 */
	public int getFieldHeight() {
		int height = game.heightNums;
		if (game.vNumCount % 5 != 0)
			height += BORDER;
		height += game.heightBoxes;
		if (game.isDoublingNums) {
			if (game.vBoxCount % 5 != 0)
				height += BORDER;
			height += game.heightNums;
			if (game.vNumCount % 5 != 0)
				height += BORDER;
		} else {
			if (game.vBoxCount % 5 != 0)
				height += BORDER;
		}
		return height;
	}

	/**
	 * Lays the HUD out again for the current game.width and game.height: menu in the top-right
	 * corner, question to its left, undo at the bottom left, and the colour selectors re-wrapped.
	 * It then re-checks the arrows and closes any slid-in numbers.
	 */
	public void updatePosition() {
		float x = game.width - menu.getWidth();
		menu.setPosition(x, 0);
		x -= question.getWidth();
		question.setPosition(x, 0);
		undo.setPosition(0, game.height - undo.getHeight());
		updatePositionColors();

		checkNumbersArrows();
		hideNumbers();

	}

	/**
	 * Changes only visibility and leaves every touch area registered.
	 */
	public void setHudVisible(boolean value) {
		setHudVisible(value, false);
	}

	/**
	 * Hiding hides the arrows at once, while showing lets checkNumbersArrows decide them from the
	 * camera. The ring is hidden in both cases. With touch set while hiding, every HUD touch area
	 * is also unregistered; showing again does not register them here.
	 */
	public void setHudVisible(boolean value, boolean touch) {

		if (!value) {
			topNumArrow.setVisible(value);
			leftNumArrow.setVisible(value);
		} else {
			checkNumbersArrows();
		}
		ring.setVisible(false);
		hudGroup.setVisible(value);
		if (colorSelectors != null)
			for (PressedRect selector : colorSelectors)
				selector.setVisible(value);

		if (!value && touch) {
			hud.unregisterTouchArea(topNumArrow);
			hud.unregisterTouchArea(leftNumArrow);
			hud.unregisterTouchArea(ring);
			// Each hudGroup child is cast to Sprite; loadHud attaches only the three buttons and
			// the selector background and colour sprites.
			for (int i = 0; i < hudGroup.getChildCount(); i++) {
				hud.unregisterTouchArea((Sprite) hudGroup.getChild(i));
			}
			if (colorSelectors != null)
				for (PressedRect selector : colorSelectors)
					hud.unregisterTouchArea(selector);
		}
	}

	public void onDestroy() {
		int i;
		// battery is set only when loadInfo registered the receiver and timer, so it tells whether
		// they must be removed; unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		if (battery != null) {
			context.unregisterReceiver(batteryReceiver);
			game.engine.unregisterUpdateHandler(timeUpdateHandler);
		}
		Unloader.unload(timeText);
		Unloader.unload(labelText);
		Unloader.unload(sourceText);
		// Each group follows the same pattern: unload every child, detach them all, drop the
		// reference.
		for (i = 0; i < fieldGroup.getChildCount(); i++) {
			Unloader.unload((Sprite) fieldGroup.getChild(i));
		}
		fieldGroup.detachChildren();
		fieldGroup = null;
		for (i = 0; i < borderGroup.getChildCount(); i++) {
			Unloader.unload((Sprite) borderGroup.getChild(i));
		}
		borderGroup.detachChildren();
		borderGroup = null;
		for (i = 0; i < frameGroup.getChildCount(); i++) {
			Unloader.unload((Sprite) frameGroup.getChild(i));
		}
		frameGroup.detachChildren();
		frameGroup = null;
		// The cast is to BaseSprite because staffGroup also holds the AnimatedSprite battery, not
		// only plain Sprites.
		for (i = 0; i < staffGroup.getChildCount(); i++) {
			Unloader.unload((BaseSprite) staffGroup.getChild(i));
		}
		staffGroup.detachChildren();
		staffGroup = null;
		for (i = 0; i < boxes.getChildCount(); i++) {
			Unloader.unload((Box) boxes.getChild(i));
		}
		boxes.detachChildren();
		boxes = null;
		for (i = 0; i < numGroupTop.getChildCount(); i++) {
			Unloader.unload((Sprite) numGroupTop.getChild(i));
		}
		numGroupTop.detachChildren();
		numGroupTop = null;
		for (i = 0; i < numGroupLeft.getChildCount(); i++) {
			Unloader.unload((Sprite) numGroupLeft.getChild(i));
		}
		numGroupLeft.detachChildren();
		numGroupLeft = null;
		// Detaches the HUD entities and clears their touch areas before they are unloaded below.
		cleanHud();
		// Child 0 is the arrow sprite that loadHud attached to the rectangle.
		Unloader.unload((Sprite) topNumArrow.getChild(0));
		Unloader.unload(topNumArrow);
		Unloader.unload((Sprite) leftNumArrow.getChild(0));
		Unloader.unload(leftNumArrow);
		Unloader.unload(ring);
		for (i = 0; i < hudGroup.getChildCount(); i++) {
			Unloader.unload((Sprite) hudGroup.getChild(i));
		}
		hudGroup.detachChildren();
		hudGroup = null;
		if (colorSelectors != null)
			for (PressedRect selector : colorSelectors) {
				Unloader.unload(selector.getBgSprite());
				Unloader.unload(selector.getColorSprite());
				Unloader.unload(selector);
			}
		// Textures go last, after every sprite that uses their regions has been unloaded.
		textures.onDestroy();
		textures = null;
		context = null;
		game = null;

	}

	/**
	 * Each call gets a deep copy of the region because getSprite resizes the region it receives; a
	 * shared region would resize every sprite built from it.
	 */
	private Rect getFieldSprite(int x, int y, int width, int height, int rotation,
			boolean show) {
		return getSprite(x, y, width, height, rotation, show,
				textures.texField.deepCopy(), fieldGroup);
	}

	private Rect getFieldSprite(int x, int y, int width, int height, int rotation,
			boolean show, SpriteGroup group) {
		return getSprite(x, y, width, height, rotation, show,
				textures.texField.deepCopy(), group);
	}

	/**
	 * Border pieces copy their region for the same reason as the field pieces.
	 */
	private Rect getBorderSprite(int x, int y, int width, int height, int rotation,
			boolean show) {
		return getSprite(x, y, width, height, rotation, show,
				textures.texBorder.deepCopy(), borderGroup);
	}

	private Rect getBorderSprite(int x, int y, int width, int height, int rotation,
			boolean show, SpriteGroup group) {
		return getSprite(x, y, width, height, rotation, show,
				textures.texBorder.deepCopy(), group);
	}

	private Rect getFrameSprite(int x, int y, int width, int height, int rotation,
			boolean show) {
		return getSprite(x, y, width, height, rotation, show,
				textures.texFrame.deepCopy(), frameGroup);
	}

	/**
	 * Rotations of 90 or -90 take the vertical join texture and all others the horizontal one.
	 * Every call in loadBackground passes -1 for both sizes, so the shared region is never
	 * resized.
	 */
	private Rect getFrameMirrorSprite(int x, int y, int width, int height, int rotation,
			boolean show) {
		TextureRegion tex;
		switch (rotation) {
		case 90:
		case -90:
			tex = textures.texFrameAddVert;
			break;

		default:
			tex = textures.texFrameAddHor;
		}
		return getSprite(x, y, width, height, rotation, show, tex, staffGroup);
	}

	/**
	 * Corners also pass -1 sizes in every call, so the shared corner region keeps its size.
	 */
	private Rect getCornerSprite(int x, int y, int width, int height, int rotation) {
		return getSprite(x, y, width, height, rotation, true,
				textures.texFrameCorner, staffGroup);
	}

	// A width or height of -1 keeps the texture's own size; a hidden sprite yields an empty rect at (x, y).
	private Rect getSprite(int x, int y, int width, int height, int rotation,
			boolean show, TextureRegion tex, SpriteGroup group) {
		// For ±90 the region is sized in its unrotated orientation: the requested height becomes
		// the texture width and the requested width its height. After that, width and height hold
		// the on-screen extents. The returned Rect covers the area on screen, and loadBackground
		// chains the next piece from its right or bottom edge.
		Rect rect;
		if (!show) {
			rect = new Rect(x, y, x, y);
		} else {
			switch (rotation) {
			case 90:
			case -90:
				if (height != -1)
					tex.setWidth(height);
				if (width != -1)
					tex.setHeight(width);
				height = tex.getWidth();
				width = tex.getHeight();
				break;

			default:
				if (width != -1)
					tex.setWidth(width);
				if (height != -1)
					tex.setHeight(height);
			}
			Sprite sprite = new Sprite(x, y, tex);
			if (width == -1) {
				width = tex.getWidth();
			}
			if (height == -1) {
				height = tex.getHeight();
			}
			// A turn of 90 about the top-left corner swings the texture into x - texHeight..x, so
			// it is shifted right by width. A turn of -90 about the bottom-right corner lands it
			// at x + texWidth - texHeight, y + texHeight, so both offsets are taken back. A turn
			// of 180 uses the sprite's default centre and needs no shift.
			switch (rotation) {
			case 90:
				sprite.setRotationCenter(0, 0);
				sprite.setPosition(sprite.getX() + width, sprite.getY());
				break;
			case -90:
				sprite.setRotationCenter(tex.getWidth(), tex.getHeight());
				sprite.setPosition(sprite.getX() - tex.getWidth() + tex.getHeight(),
						sprite.getY() - tex.getHeight());
				break;
			}
			sprite.setRotation(rotation);
			group.attachChild(sprite);
			rect = new Rect(x, y, (x + width), (y + height));
		}
		return rect;
	}

	/**
	 * Builds the background as a grid of pieces: clue area, border, boxes, border, and optional
	 * doubled clue area and border, both across and down. A hidden piece returns an empty Rect at
	 * its origin, so the next piece chains from the same edge. Clue areas whose count is not a
	 * multiple of five are split into a remainder piece and a piece of the rest: widthNums 300
	 * gives 300 % 256 = 44 and 256.
	 */
	public void loadBackground() {

		fieldGroup = new SpriteGroup(textures.atlasField, 20);
		fieldGroup.setIgnoreUpdate(true);
		fieldGroup.setChildrenIgnoreUpdate(true);
		game.attachChild(fieldGroup);

		fieldGroupTop = new SpriteGroup(textures.atlasField, 2);
		fieldGroupLeft = new SpriteGroup(textures.atlasField, 2);

		borderGroup = new SpriteGroup(textures.atlasBorder, 10);
		borderGroup.setIgnoreUpdate(true);
		fieldGroup.setChildrenIgnoreUpdate(true);
		game.attachChild(borderGroup);

		borderGroupTop = new SpriteGroup(textures.atlasBorder, 1);
		borderGroupLeft = new SpriteGroup(textures.atlasBorder, 1);

		frameGroup = new SpriteGroup(textures.atlasFrame, 8);
		frameGroup.setIgnoreUpdate(true);
		fieldGroup.setChildrenIgnoreUpdate(true);
		game.attachChild(frameGroup);

		staffGroup = new SpriteGroup(textures.atlas, 20);
		staffGroup.setIgnoreUpdate(true);
		fieldGroup.setChildrenIgnoreUpdate(true);
		game.attachChild(staffGroup);

		int startX, startY;
		// Width and height of the always-drawn top-left piece: the remainder when a split is
		// needed, or the whole clue size when it is not.
		startX = game.hNumCount % 5 != 0 ? game.widthNums % 256 : game.widthNums;
		startY = game.vNumCount % 5 != 0 ? game.heightNums % 256 : game.heightNums;

		Rect fieldTLTL = getFieldSprite(0, 0, startX, startY, 0, true);
		getBorderSprite(0, fieldTLTL.bottom, game.widthNums, BORDER, 0,
				game.vNumCount % 5 != 0);
		if (game.isDoublingNums) {
			getBorderSprite(game.widthNums + game.widthBoxes,
					fieldTLTL.bottom, game.widthNums, BORDER, 0,
					game.vNumCount % 5 != 0);
		}
		// These two borders go into the sliding groups so they move with the numbers; borderNumV
		// runs the full heightField.
		borderNumH = getBorderSprite(game.widthNums, fieldTLTL.bottom, game.widthBoxes,
				BORDER, 0, game.vNumCount % 5 != 0, borderGroupTop);
		borderNumV = getBorderSprite(fieldTLTL.right, 0, BORDER, heightField, 90,
				game.hNumCount % 5 != 0, borderGroupLeft);
		// Drawn only when hNumCount is above five and not a multiple of five; otherwise its Rect
		// has zero width at borderNumV.right, and fieldTT starts there.
		Rect fieldTLTR = getFieldSprite(
				borderNumV.right,
				0,
				game.widthNums - game.widthNums % 256,
				game.vNumCount > 5 && game.vNumCount % 5 != 0 ? game.heightNums % 256
						: game.heightNums, 0, game.hNumCount % 5 != 0
						&& game.hNumCount > 5);
		Rect fieldTLBL = getFieldSprite(0, borderNumH.bottom,
				game.hNumCount > 5 && game.hNumCount % 5 != 0 ? game.widthNums % 256
						: game.widthNums,
				game.heightNums - game.heightNums % 256, 0, game.vNumCount % 5 != 0
						&& game.vNumCount > 5);
		getFieldSprite(borderNumV.right, borderNumH.bottom,
				game.widthNums - game.widthNums % 256, game.heightNums
						- game.heightNums % 256, 0,
				(game.hNumCount % 5 != 0 && game.hNumCount > 5)
						&& (game.vNumCount % 5 != 0 && game.vNumCount > 5));
		// The clue area above the boxes, split at the horizontal border. fieldTop takes the lower
		// piece when that border exists, so its bottom edge is where the top clues start stacking
		// upward.
		fieldTT = getFieldSprite(fieldTLTR.right, 0, game.widthBoxes,
				game.vNumCount % 5 != 0 ? game.heightNums % 256 : game.heightNums, 0,
				true, fieldGroupTop);
		fieldTB = getFieldSprite(fieldTLTR.right, borderNumH.bottom, game.widthBoxes,
				game.heightNums - game.heightNums % 256, 0, game.vNumCount % 5 != 0,
				fieldGroupTop);
		fieldTop = game.vNumCount % 5 != 0 ? fieldTB : fieldTT;
		// The clue area left of the boxes, split the same way; fieldLeft's right edge is where the
		// left clues start stacking leftward.
		fieldLL = getFieldSprite(0, fieldTLBL.bottom,
				game.hNumCount % 5 != 0 ? game.widthNums % 256 : game.widthNums,
				game.heightBoxes, 0, true, fieldGroupLeft);
		fieldLR = getFieldSprite(borderNumV.right, fieldTLBL.bottom,
				game.widthNums - game.widthNums % 256, game.heightBoxes, 0,
				game.hNumCount % 5 != 0, fieldGroupLeft);
		fieldLeft = game.hNumCount % 5 != 0 ? fieldLR : fieldLL;
		// The box area itself, after both clue areas; loadBoxes places its first box from this
		// Rect's top-left corner.
		field = getFieldSprite(fieldLR.right, fieldTB.bottom, game.widthBoxes,
				game.heightBoxes, 0, true);
		// Full-width and full-height separators right after the box area.
		Rect borderBoxH = getBorderSprite(0, field.bottom, widthField, BORDER, 0,
				game.vBoxCount % 5 != 0);
		Rect borderBoxV = getBorderSprite(field.right, 0, BORDER, heightField, 90,
				game.hBoxCount % 5 != 0);
		// From here on, the pieces are drawn only with doubling: the clue areas to the right of
		// and below the boxes, with their borders. fieldRight and fieldBottom anchor the mirrored
		// clues.
		getFieldSprite(borderBoxV.right, 0, game.widthNums,
				game.vNumCount % 5 != 0 ? game.heightNums % 256 : game.heightNums, 0,
				game.isDoublingNums);
		Rect fieldTRBR = getFieldSprite(
				borderBoxV.right,
				borderNumH.bottom,
				game.widthNums,
				game.heightNums - game.heightNums % 256, 0,
				(game.vNumCount % 5 != 0 && game.isDoublingNums));
		getBorderSprite(fieldTRBR.right, 0, BORDER, heightField, 90,
				game.hNumCount % 5 != 0 && game.isDoublingNums);
		fieldRight = getFieldSprite(borderBoxV.right, fieldTRBR.bottom, game.widthNums,
				game.heightBoxes, 0, game.isDoublingNums);
		getFieldSprite(0, borderBoxH.bottom,
				game.hNumCount % 5 != 0 ? game.widthNums % 256 : game.widthNums,
				game.heightNums, 0, game.isDoublingNums);
		Rect fieldBLR = getFieldSprite(borderNumV.right, borderBoxH.bottom,
				game.widthNums - game.widthNums % 256, game.heightNums, 0,
				game.hNumCount % 5 != 0 && game.isDoublingNums);
		getBorderSprite(0, fieldBLR.bottom, widthField, BORDER, 0,
				game.vNumCount % 5 != 0 && game.isDoublingNums);
		fieldBottom = getFieldSprite(fieldBLR.right, borderBoxH.bottom, game.widthBoxes,
				game.heightNums, 0, game.isDoublingNums);
		getFieldSprite(borderBoxV.right, borderBoxH.bottom, game.widthNums,
				game.heightNums, 0, game.isDoublingNums);

		// Frame lines
		Rect frameTopAdd = getFrameSprite(-1, -textures.texFrame.getHeight(),
				widthField % 256 / 2 + 2, -1, 0,
				textures.texFrame.getWidth() != widthField);
		getFrameMirrorSprite(frameTopAdd.right - 1, frameTopAdd.top,
				-1, -1, 0, textures.texFrame.getWidth() != widthField);
		Rect frameTop = getFrameSprite(widthField % 256 - 1, frameTopAdd.top, widthField
				- widthField % 256 + 2, -1, 0, true);
		Rect frameBottom = getFrameSprite(-1, heightField, widthField - widthField % 256
				+ 2, -1, 180, true);
		Rect frameBottomMir = getFrameMirrorSprite(frameBottom.right - 1,
				frameBottom.top, -1, -1, 180, textures.texFrame.getWidth() != widthField);
		getFrameSprite(frameBottomMir.right - 1,
				frameBottom.top, widthField % 256 / 2 + 2, -1, 180,
				textures.texFrame.getWidth() != widthField);
		Rect frameLeft = getFrameSprite(-textures.texFrame.getHeight(), -1, -1,
				heightField - heightField % 256 + 2, -90, true);
		Rect frameLeftMir = getFrameMirrorSprite(frameLeft.left, frameLeft.bottom - 1, -1,
				-1, -90, textures.texFrame.getWidth() != heightField);
		getFrameSprite(frameLeft.left, frameLeftMir.bottom - 1, -1,
				heightField % 256 / 2 + 2, -90, textures.texFrame.getWidth() != heightField);
		Rect frameRightAdd = getFrameSprite(widthField, -1, -1, heightField % 256 / 2 + 2,
				90, textures.texFrame.getWidth() != heightField);
		Rect frameRightMir = getFrameMirrorSprite(frameRightAdd.left,
				frameRightAdd.bottom - 1, -1, -1, 90, textures.texFrame.getWidth() != heightField);
		Rect frameRight = getFrameSprite(frameRightAdd.left, frameRightMir.bottom - 1, -1,
				heightField - heightField % 256 + 2, 90, true);

		// Frame corners
		getCornerSprite(frameRight.left, frameTop.top, -1, -1, 0);
		getCornerSprite(-textures.texFrameCorner.getWidth(), frameTop.top, -1, -1, -90);
		getCornerSprite(-textures.texFrameCorner.getWidth(), frameBottom.top, -1, -1, 180);
		getCornerSprite(frameRight.left, frameBottom.top, -1, -1, 90);
	}

	/**
	 * Creates one hidden Box per cell in row-major order, so id = hBoxCount * row + column. All
	 * boxes share one vertex buffer sized to a tile, and each gets its own copy of the region.
	 */
	public void loadBoxes() {
		RectangleVertexBuffer vbom;
		vbom = new RectangleVertexBuffer(GL11.GL_DYNAMIC_DRAW, true);
		vbom.update(textures.texBox.getTileWidth(),
				textures.texBox.getTileHeight());
		boxes = new SpriteGroup(textures.atlasBoxes, game.boxCount);
		int startX = field.left;
		int startY = field.top;
		for (int y = 0; y < game.vBoxCount; y++) {
			// The offset is one BORDER before the first block plus two more for each finished
			// block of five: rows 0 to 4 get 3 px and rows 5 to 9 get 9 px, on top of y *
			// SIZE_BOX_A.
			int posY = startY + (y / 5 + 1) * BORDER + ((y / 5) * BORDER) + y * GameScene.SIZE_BOX_A;
			for (int x = 0; x < game.hBoxCount; x++) {
				int posX = startX + (x / 5 + 1) * BORDER + ((x / 5) * BORDER) + x * GameScene.SIZE_BOX_A;
				Box box = new Box(posX, posY, textures.texBox.deepCopy(), vbom);
				box.id = game.hBoxCount * y + x;
				box.setVisible(false);
				boxes.attachChild(box);
			}
		}
		game.attachChild(boxes);
	}

	// Dark colors get light digits; strongly blue colors count as a bit darker.
	private boolean isInverted(int color) {
		// Example: alpha 255, red 20, green 20, blue 200 counts as blue, so blue drops to 150; the
		// sum 190 is under 250, so the colour is inverted. Colours with alpha under 100 are never
		// inverted.
		boolean result = false;
		int a, r, g, b;
		a = Color.alpha(color);
		r = Color.red(color);
		g = Color.green(color);
		b = Color.blue(color);
		if (a >= 100) {
			if (b > r * 2 && b > g * 2)
				b -= 50;
			if (r + g + b < 250)
				result = true;
		}
		return result;
	}

	/**
	 * Creates the clue sprites. Each clue gets an optional colour square, one or two digit sprites
	 * and a hidden cross overlay that is recorded in topNumMap or leftNumMap. Top clues stack
	 * upward from fieldTop.bottom with index 0 nearest the boxes, and left clues stack leftward
	 * from fieldLeft.right. The doubled copies read the arrays backwards, so both copies read in
	 * the same direction.
	 */
	public void loadNumbers() {
		Crossword cw = game.crossword;

		game.attachChild(fieldGroupTop);
		game.attachChild(fieldGroupLeft);
		game.attachChild(borderGroupTop);
		game.attachChild(borderGroupLeft);

		// One vertex buffer per digit, shared by every sprite that shows that digit; the inverted
		// set is built only for colour puzzles.
		RectangleVertexBuffer[] vbom = new RectangleVertexBuffer[10];
		RectangleVertexBuffer[] vbomi = new RectangleVertexBuffer[10];
		for (int i = 0; i < 10; i++) {
			vbom[i] = new RectangleVertexBuffer(GL11.GL_DYNAMIC_DRAW,
					true);
			vbom[i].update(textures.texNumbers[i].getWidth(),
					textures.texNumbers[i].getHeight());
		}

		boolean[] isColorInverted = null;
		if (game.isColor) {
			for (int i = 0; i < 10; i++) {
				vbomi[i] = new RectangleVertexBuffer(GL11.GL_DYNAMIC_DRAW,
						true);
				vbomi[i].update(textures.texNumbersInv[i].getWidth(),
						textures.texNumbersInv[i].getHeight());
			}
			isColorInverted = new boolean[cw.colors.length];
			for (int i = 0; i < cw.colors.length; i++)
				isColorInverted[i] = isInverted(cw.colors[i]);
		}
		RectangleVertexBuffer vbomc;
		vbomc = new RectangleVertexBuffer(GL11.GL_DYNAMIC_DRAW, true);
		vbomc.update(textures.texCrossForNumber.getWidth(),
				textures.texCrossForNumber.getHeight());

		// Group capacity is sized at three sprites per clue slot, times two for doubling and two
		// for colour. A clue needs at most a colour square, two digits and a cross.
		numGroupLeft = new SpriteGroup(
				textures.atlas,
				(game.vBoxCount * game.hNumCount * 3)
						* (game.isDoublingNums ? 2 : 1)
						* (game.isColor ? 2 : 1));
		numGroupLeft.setChildrenIgnoreUpdate(true);
		numGroupTop = new SpriteGroup(
				textures.atlas,
				(game.hBoxCount * game.vNumCount * 3)
						* (game.isDoublingNums ? 2 : 1)
						* (game.isColor ? 2 : 1));
		numGroupTop.setChildrenIgnoreUpdate(true);
		int startY = game.vNumCount;
		int startX = game.hNumCount;
		int endY = game.vBoxCount;
		// top numbers
		int startTopX = fieldTop.left;
		int startTopY = fieldTop.bottom;
		for (int x = 0; x < game.hBoxCount; x++) {
			int posX = startTopX + (x / 5 + 1) * BORDER + (x / 5) * BORDER + x * GameScene.SIZE_BOX_A;
			ArrayList<Sprite> listCross = new ArrayList<Sprite>();
			topNumMap.put(x + startX, listCross);
			// posY subtracts (y + 1) box heights, so clue 0 occupies the cell directly above
			// fieldTop.bottom and later clues sit further up.
			for (int y = 0; y < game.crossword.t[x].length; y++) {
				int posY = startTopY - (y / 5 + 1) * BORDER - (y / 5) * BORDER - (y + 1) * GameScene.SIZE_BOX_A;
				boolean isInvertColor = false;
				if (game.isColor) {
					Sprite crect = new Sprite(posX, posY,
							textures.texColors[game.crossword.ct[x][y]]);
					numGroupTop.attachChild(crect);
					isInvertColor = isColorInverted[game.crossword.ct[x][y]];
				}
				int number = game.crossword.t[x][y];
				// A single digit is drawn at +14 px; two digits go at +3 px and +3 + NUMBER_WIDTH
				// px. Both sit 7 px down from the cell top.
				if (number < 10) {
					Sprite font = new Sprite(posX + 14, posY + 7,
							isInvertColor ? textures.texNumbersInv[number]
									: textures.texNumbers[number],
							isInvertColor ? vbomi[number] : vbom[number]);
					font.setUserData(TYPE_NUMBER);
					numGroupTop.attachChild(font);
				} else {
					Sprite font0 = new Sprite(posX + 3, posY + 7,
							isInvertColor ? textures.texNumbersInv[number / 10] : textures.texNumbers[number / 10],
							isInvertColor ? vbomi[number / 10] : vbom[number / 10]);
					font0.setUserData(TYPE_NUMBER);
					numGroupTop.attachChild(font0);
					Sprite font1 = new Sprite(posX + 3 + NUMBER_WIDTH, posY + 7,
							isInvertColor ? textures.texNumbersInv[number % 10] : textures.texNumbers[number % 10],
							isInvertColor ? vbomi[number % 10] : vbom[number % 10]);
					font1.setUserData(TYPE_NUMBER);
					numGroupTop.attachChild(font1);
				}
				Sprite cross = new Sprite(posX, posY,
						isInvertColor ? textures.texCrossForNumberInv
								: textures.texCrossForNumber, vbomc);
				cross.setUserData(TYPE_CROSS);
				cross.setVisible(false);
				listCross.add(cross);
				numGroupTop.attachChild(cross);
				// Only the first copy of each clue is counted; the doubled loops below do not
				// increase numCrossCount.
				game.numCrossCount++;
			}
		}
		// left numbers
		int startLeftX = fieldLeft.right;
		int startLeftY = fieldLeft.top;
		for (int y = 0; y < endY; y++) {
			int posY = startLeftY + (y / 5 + 1) * BORDER + (y / 5) * BORDER + y * GameScene.SIZE_BOX_A;
			ArrayList<Sprite> listCross = new ArrayList<Sprite>();
			leftNumMap.put(y + startY, listCross);
			for (int x = 0; x < game.crossword.l[y].length; x++) {
				int posX = startLeftX - (x / 5 + 1) * BORDER - (x / 5) * BORDER - (x + 1) * GameScene.SIZE_BOX_A;
				boolean isInvertColor = false;
				if (game.isColor) {
					Sprite crect = new Sprite(posX, posY,
							textures.texColors[game.crossword.cl[y][x]]);
					numGroupLeft.attachChild(crect);
					isInvertColor = isColorInverted[game.crossword.cl[y][x]];
				}
				int number = game.crossword.l[y][x];
				if (number < 10) {
					Sprite font = new Sprite(posX + 14, posY + 7,
							isInvertColor ? textures.texNumbersInv[number] : textures.texNumbers[number],
							isInvertColor ? vbomi[number] : vbom[number]);
					font.setUserData(TYPE_NUMBER);
					numGroupLeft.attachChild(font);
				} else {
					Sprite font0 = new Sprite(posX + 3, posY + 7,
							isInvertColor ? textures.texNumbersInv[number / 10] : textures.texNumbers[number / 10],
							isInvertColor ? vbomi[number / 10] : vbom[number / 10]);
					font0.setIgnoreUpdate(true);
					font0.setUserData(TYPE_NUMBER);
					numGroupLeft.attachChild(font0);
					Sprite font1 = new Sprite(posX + 3 + NUMBER_WIDTH, posY + 7,
							isInvertColor ? textures.texNumbersInv[number % 10] : textures.texNumbers[number % 10],
							isInvertColor ? vbomi[number % 10] : vbom[number % 10]);
					font1.setUserData(TYPE_NUMBER);
					numGroupLeft.attachChild(font1);
				}
				Sprite cross = new Sprite(posX, posY,
						isInvertColor ? textures.texCrossForNumberInv
								: textures.texCrossForNumber, vbomc);
				cross.setUserData(TYPE_CROSS);
				cross.setVisible(false);
				listCross.add(cross);
				numGroupLeft.attachChild(cross);
				game.numCrossCount++;
			}
		}
		// The bottom and right copies are laid out forward from fieldBottom and fieldRight, and
		// they read the clue arrays from the end. The last clue therefore sits nearest the boxes,
		// mirroring the first copy.
		if (game.isDoublingNums) { // reverse numbers
			// top numbers
			startTopX = fieldBottom.left;
			startTopY = fieldBottom.top;
			for (int x = 0; x < game.hBoxCount; x++) {
				int posX = startTopX + (x / 5 + 1) * BORDER + (x / 5) * BORDER + x * GameScene.SIZE_BOX_A;
				ArrayList<Sprite> listCross = new ArrayList<Sprite>();
				topNumMap.put(-(x + startX), listCross);
				for (int y = 0; y < game.crossword.t[x].length; y++) {
					int posY = startTopY + (y / 5 + 1) * BORDER + (y / 5) * BORDER + y * GameScene.SIZE_BOX_A;
					boolean isInvertColor = false;
					if (game.isColor) {
						Sprite crect = new Sprite(posX, posY,
								textures.texColors[game.crossword.ct[x][game.crossword.t[x].length
										- y - 1]]);
						numGroupTop.attachChild(crect);
						isInvertColor = isColorInverted[game.crossword.ct[x][game.crossword.t[x].length
								- y - 1]];
					}
					int number = game.crossword.t[x][game.crossword.t[x].length - y - 1];
					if (number < 10) {
						Sprite font = new Sprite(posX + 14, posY + 7,
								isInvertColor ? textures.texNumbersInv[number] : textures.texNumbers[number],
								isInvertColor ? vbomi[number] : vbom[number]);
						font.setUserData(TYPE_NUMBER);
						numGroupTop.attachChild(font);
					} else {
						Sprite font0 = new Sprite(posX + 3, posY + 7,
								isInvertColor ? textures.texNumbersInv[number / 10] : textures.texNumbers[number / 10],
								isInvertColor ? vbomi[number / 10] : vbom[number / 10]);
						font0.setIgnoreUpdate(true);
						font0.setUserData(TYPE_NUMBER);
						numGroupTop.attachChild(font0);
						Sprite font1 = new Sprite(posX + 3 + NUMBER_WIDTH, posY + 7,
								isInvertColor ? textures.texNumbersInv[number % 10] : textures.texNumbers[number % 10],
								isInvertColor ? vbomi[number % 10] : vbom[number % 10]);
						font1.setUserData(TYPE_NUMBER);
						numGroupTop.attachChild(font1);
					}
					Sprite cross = new Sprite(posX, posY,
							isInvertColor ? textures.texCrossForNumberInv
									: textures.texCrossForNumber, vbomc);
					cross.setUserData(TYPE_CROSS);
					cross.setVisible(false);
					listCross.add(cross);
					numGroupTop.attachChild(cross);
				}
			}
			startY = game.vNumCount;
			startX = game.hNumCount;
			endY = game.vBoxCount;
			// left numbers
			startLeftX = fieldRight.left;
			startLeftY = fieldRight.top;
			for (int y = 0; y < endY; y++) {
				int posY = startLeftY + (y / 5 + 1) * BORDER + (y / 5) * BORDER + y * GameScene.SIZE_BOX_A;
				ArrayList<Sprite> listCross = new ArrayList<Sprite>();
				leftNumMap.put(-(y + startY), listCross);
				for (int x = 0; x < game.crossword.l[y].length; x++) {
					int posX = startLeftX + (x / 5 + 1) * BORDER + (x / 5) * BORDER + x * GameScene.SIZE_BOX_A;
					boolean isInvertColor = false;
					if (game.isColor) {
						Sprite crect = new Sprite(posX, posY,
								textures.texColors[game.crossword.cl[y][game.crossword.l[y].length
										- x - 1]]);
						numGroupLeft.attachChild(crect);
						isInvertColor = isColorInverted[game.crossword.cl[y][game.crossword.l[y].length
								- x - 1]];
					}
					int number = game.crossword.l[y][game.crossword.l[y].length - x - 1];
					if (number < 10) {
						Sprite font = new Sprite(posX + 14, posY + 7,
								isInvertColor ? textures.texNumbersInv[number] : textures.texNumbers[number],
								isInvertColor ? vbomi[number] : vbom[number]);
						font.setUserData(TYPE_NUMBER);
						numGroupLeft.attachChild(font);
					} else {
						Sprite font0 = new Sprite(posX + 3, posY + 7,
								isInvertColor ? textures.texNumbersInv[number / 10] : textures.texNumbers[number / 10],
								isInvertColor ? vbomi[number / 10] : vbom[number / 10]);
						font0.setIgnoreUpdate(true);
						font0.setUserData(TYPE_NUMBER);
						numGroupLeft.attachChild(font0);
						Sprite font1 = new Sprite(posX + 3 + NUMBER_WIDTH, posY + 7,
								isInvertColor ? textures.texNumbersInv[number % 10] : textures.texNumbers[number % 10],
								isInvertColor ? vbomi[number % 10] : vbom[number % 10]);
						font1.setUserData(TYPE_NUMBER);
						numGroupLeft.attachChild(font1);
					}
					Sprite cross = new Sprite(posX, posY,
							isInvertColor ? textures.texCrossForNumberInv
									: textures.texCrossForNumber, vbomc);
					cross.setUserData(TYPE_CROSS);
					cross.setVisible(false);
					listCross.add(cross);
					numGroupLeft.attachChild(cross);
				}
			}
		}
		game.attachChild(numGroupTop);
		game.attachChild(numGroupLeft);
	}

	public void loadInfo() {
		// The label, source link, time and battery appear only for puzzles that are neither the
		// tutorial nor already solved.
		if (!game.isTutorial && !game.isSolved) {
			ArrayList<Crossword> listCw = CrossMe.cw.getCrosswords(game.crossword.level);
			// The number is 1-based within the level; a crossword missing from the list yields 0.
			int nm = listCw.indexOf(game.crossword) + 1;

			// Example: level 2 (0-based) and the third puzzle at 10x15 give "# 3.3  10x15";
			// puzzles under 8 columns get no size.
			String str = "# " + (game.crossword.level + 1) + "." + nm;
			if (game.crossword.hBoxCount >= 8)
				str += "  " + game.crossword.hBoxCount + "x" + game.crossword.vBoxCount;
			labelText = new Text(0, 0, game.fonts.getGame(), str);
			labelText.setPosition(widthField + GameScene.SIZE_BOX + GameScene.SIZE_BOX / 2 - labelText.getWidth(),
					-GameScene.SIZE_BOX * 1.5f);
			game.attachChild(labelText);

			switch (game.crossword.source) {
			case NONOGRAMS_RU:
				// The source link is created only for this one source and only under a Russian
				// locale; in other cases sourceText stays null.
				if (Locale.getDefault().getLanguage().equals("ru")) {
					sourceText = new Text(0, 0, game.fonts.getGame(), game.getString(R.string.source)
							+ " www.nonograms.ru") {
						private boolean isDown;
						private PointF startPoint = new PointF();
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
								final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							switch (pSceneTouchEvent.getAction()){
								case TouchEvent.ACTION_DOWN:
									// A press counts only when it starts with a single pointer;
									// moving more than 10 px on either axis cancels it, and
									// releasing inside the text bounds opens the site in a
									// browser.
									if(pSceneTouchEvent.getMotionEvent().getPointerCount() == 1) {
										isDown = true;
										startPoint.set(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
									} else
										isDown = false;
									break;
								case TouchEvent.ACTION_UP:
									if (isDown && isVisible()) {
										isDown = false;
										if (0 < pTouchAreaLocalX && 0 < pTouchAreaLocalY
												&& this.getWidth() > pTouchAreaLocalX
												&& this.getHeight() > pTouchAreaLocalY) {
											Intent intent = new Intent(
													Intent.ACTION_VIEW,
													Uri.parse("http://www.nonograms.ru"));
											context.startActivity(intent);
										}
									}
									break;
                                case TouchEvent.ACTION_MOVE:
                                    if(isDown && (Math.abs(startPoint.x - pSceneTouchEvent.getX())>10 || Math.abs(startPoint.y - pSceneTouchEvent.getY())>10)){
                                        isDown = false;
                                    }
										break;
							}
							// Always returns false so the touch also reaches the scene below.
							return false;
						}
					};
					sourceText.setPosition(
							widthField + GameScene.SIZE_BOX - sourceText.getWidth(),
							heightField + GameScene.SIZE_BOX * 0.4f);
					sourceText.setColor(0, 0, 1);
					game.attachChild(sourceText);
					game.registerTouchArea(sourceText);
				}
				break;
			}
			if(Preferences.getShowTimeBattery(context)) {
				calendarTime = Calendar.getInstance();
				String typeTime = Settings.System.getString(
						context.getContentResolver(),
						Settings.System.TIME_12_24);
				// Follows the system 12/24-hour setting; a missing setting falls back to 24-hour
				// format.
				if (typeTime != null && typeTime.equals("12")) {
					sdfTime = new SimpleDateFormat("hh:mm a");
				} else {
					sdfTime = new SimpleDateFormat("HH:mm");
				}
				// The placeholder text gives the initial width, and 5 is the character capacity of
				// the changeable text.
				timeText = new ChangeableText(-GameScene.SIZE_BOX * 1.5f,
						-GameScene.SIZE_BOX * 1.5f, game.fonts.getGame(), "22:22", 5);
				game.attachChild(timeText);

				battery = new AnimatedSprite(timeText.getY() + timeText.getWidth() + GameScene.SIZE_BOX / 2,
						-GameScene.SIZE_BOX * 1.5f, textures.texBatery);
				staffGroup.attachChild(battery);

				calendarTime.setTimeInMillis(System.currentTimeMillis());
				timeText.setText(sdfTime.format(calendarTime.getTime()));
				// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
				// charge shortly after it registers.
				context.registerReceiver(batteryReceiver, new IntentFilter(
						Intent.ACTION_BATTERY_CHANGED));
                game.engine.registerUpdateHandler(timeUpdateHandler);
			}
		}
	}

	/**
	 * Holds -1 until the first battery broadcast arrives.
	 */
	private int batteryLevel = -1;

	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra("level", -1);
			int scale = intent.getIntExtra("scale", -1);
			// Tile 0 shows a full battery, higher tiles a lower charge
			batteryLevel = (int) (4 - (float) level / scale * 5);
			if (batteryLevel < 0)
				batteryLevel = 0;
			if (battery != null) {
				battery.setCurrentTileIndex(batteryLevel);
			}
		}
	};

	/**
	 * Fires every 5 seconds and repeats. It uses calendarTime and sdfTime, so loadInfo registers
	 * it only after creating them.
	 */
	private TimerHandler timeUpdateHandler = new TimerHandler(5f, true,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					calendarTime.setTimeInMillis(System.currentTimeMillis());
					timeText.setText(sdfTime.format(calendarTime.getTime()));
				}
			});

	/**
	 * Capacity is three buttons plus a background and a colour sprite for each puzzle colour.
	 */
	protected void loadHud() {
		hud = camera.getHUD();
		int countSprites = 3;
		if (game.isColor)
			countSprites += game.crossword.colors.length * 2;
		hudGroup = new SpriteGroup(textures.atlasHud, countSprites);
		hud.attachChild(hudGroup, 0);
		float x, y;
		x = game.width - textures.texMenu.getWidth();
		y = 0;
		menu = new Sprite(x, y, textures.texMenu) {
			private boolean isDown;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean result = false;
				// While numbers are slid in, every touch event only hides them, and the handler
				// reports the touch as not handled.
				if (!hideNumbers()) {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							// A press arms only with a single pointer; a second pointer during the
							// move disarms it, so a pinch never opens the menu.
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() == 1)
								isDown = true;
							break;
						case TouchEvent.ACTION_UP:
							if (isDown && this.isVisible()) {
								isDown = false;
								// Hides the HUD before the dialog opens; touch areas stay
								// registered.
								setHudVisible(false);
								game.showDialogScene(new GameMenuDialogScene(game));
							}
							break;
						case TouchEvent.ACTION_MOVE:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() != 1)
								isDown = false;
							break;
					}
					result = isDown;
				}
				return result;
			};
		};
		hudGroup.attachChild(menu);
		hud.registerTouchArea(menu);
		x -= textures.texQuestion.getWidth();
		question = new Sprite(x, y, textures.texQuestion) {
			private boolean isDown;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean result = false;
				if (!hideNumbers()) {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() == 1)
								isDown = true;
							break;
						case TouchEvent.ACTION_UP:
							if (isDown && this.isVisible()) {
								isDown = false;
								setHudVisible(false);
								game.showDialogScene(new RulesDialogScene(game));
							}
							break;
						case TouchEvent.ACTION_MOVE:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() != 1)
								isDown = false;
							break;
					}
					result = isDown;
				}
				return result;

			};
		};
		hudGroup.attachChild(question);
		hud.registerTouchArea(question);
		x = 0;
		y = game.height - textures.texUndo.getHeight();
		undo = new Sprite(x, y, textures.texUndo) {
			private boolean isDown;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean result = false;
				if (!hideNumbers()) {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() == 1)
								isDown = true;
							break;
						case TouchEvent.ACTION_UP:
							if (isDown && this.isVisible()) {
								isDown = false;
								// Undo leaves the HUD visible, unlike the menu and help buttons.
								game.onUndo();
							}
							break;
						case TouchEvent.ACTION_MOVE:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() != 1)
								isDown = false;
							break;
					}
					result = isDown;
				}
				return result;

			};
		};
		hudGroup.attachChild(undo);
		hud.registerTouchArea(undo);

		// A transparent rectangle sized to hold the arrow texture turned 90 degrees; it starts
		// hidden just above the screen, and checkNumbersArrows slides it down.
		topNumArrow = new Rectangle(0, 0, textures.texArrowNums.getWidth()
				+ textures.texArrowNums.getHeight(), textures.texArrowNums.getWidth()) {

			private boolean isDown;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean result = false;
				// A hidden arrow resets its press state and ignores the touch.
				if (!this.isVisible()) {
					this.isDown = false;
				} else {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							// Down shows the top numbers and closes the left ones, so only one set
							// is slid in at a time; up puts them back, so they stay visible only
							// while held.
							if (pSceneTouchEvent.getMotionEvent().getPointerCount() == 1)
								this.isDown = true;
							showNumbersTop();
							hideNumbersLeft();
							camera.setBoundsCheckEnabled(true);
							break;
						case TouchEvent.ACTION_MOVE:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() != 1)
								isDown = false;
							break;
						case TouchEvent.ACTION_UP:
							this.isDown = false;
							hideNumbersTop();
							break;
					}
					result = this.isDown;
				}
				return result;
			};
		};
		topNumArrow.setPosition(topNumArrow.getX(), -topNumArrow.getHeight());
		topNumArrow.setColor(0, 0, 0, 0);
		topNumArrow.setVisible(false);
		Sprite topArrow = new Sprite(textures.texArrowNums.getWidth()
				+ textures.texArrowNums.getHeight(), 0, textures.texArrowNums);
		topArrow.setRotationCenter(0, 0);
		topArrow.setRotation(90);
		topNumArrow.attachChild(topArrow);
		hud.attachChild(topNumArrow, 0);
		hud.registerTouchArea(topNumArrow);

		// Works like topNumArrow but for the left numbers; it starts hidden left of the screen,
		// and its arrow sprite is not rotated.
		leftNumArrow = new Rectangle(0, 0, textures.texArrowNums.getWidth(),
				textures.texArrowNums.getWidth() + textures.texArrowNums.getHeight()) {
			private boolean isDown;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean result = false;
				if (!this.isVisible()) {
					this.isDown = false;
				} else {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							if (pSceneTouchEvent.getMotionEvent().getPointerCount() == 1)
								this.isDown = true;
							showNumbersLeft();
							hideNumbersTop();
							camera.setBoundsCheckEnabled(true);
							break;
						case TouchEvent.ACTION_MOVE:
							if(pSceneTouchEvent.getMotionEvent().getPointerCount() != 1)
								isDown = false;
							break;
						case TouchEvent.ACTION_UP:
							this.isDown = false;
							hideNumbersLeft();
							break;
					}
					result = this.isDown;
				}
				return result;
			};
		};
		leftNumArrow.setPosition(-leftNumArrow.getHeight(), leftNumArrow.getY());
		leftNumArrow.setColor(0, 0, 0, 0);
		leftNumArrow.setVisible(false);
		Sprite leftArrow = new Sprite(0, textures.texArrowNums.getWidth(),
				textures.texArrowNums);
		leftNumArrow.attachChild(leftArrow);
		hud.attachChild(leftNumArrow, 0);
		hud.registerTouchArea(leftNumArrow);

		// The ring sprite sits inside a transparent rectangle so the pop-in scale applies to the
		// ring and the number together.
		ringSelf = new Sprite(0, 0, textures.texRing);
		ring = new Rectangle(0, 0, ringSelf.getWidth(),
				ringSelf.getHeight());
		ring.setColor(0, 0, 0, 0);
		ring.setVisible(false);
		ring.attachChild(ringSelf);
		hud.attachChild(ring, 0);
		longNumText = new ChangeableText(0, 0, game.fonts.getSmall(), "1", 2);
		// The number is centred on a point one eighth of the ring's width from its left edge;
		// setLongNum keeps that centre.
		longNumText.setPosition(ringSelf.getWidth() / 8 - longNumText.getWidth() / 2,
				ringSelf.getHeight() / 15);
		ring.attachChild(longNumText);

		if (game.isColor) {
			int[] colors = game.crossword.colors;
			colorSelectors = new PressedRect[colors.length];
			for (int i = 0; i < colors.length; i++) {
				// PressedRect is only the transparent touch target. Its background and colour
				// sprites are drawn in hudGroup and moved with it by updatePositionColors, so the
				// x and y used here are replaced at once.
				PressedRect selector = new PressedRect(0, 0,
						textures.texColorSelector.getWidth(),
						textures.texColorSelector.getHeight(), i);
				selector.setOnColorChangeListener(onColorChangeListener);
				hud.attachChild(selector, 0);
				hud.registerTouchArea(selector);
				colorSelectors[i] = selector;
				Sprite selectorBg = new Sprite(x, y, textures.texColorSelector);
				selectorBg.setAlpha(0.7f);
				hudGroup.attachChild(selectorBg);
				Sprite selectorColor = new Sprite(x
						+ (selector.getWidth() - textures.texSelectorColors[i].getWidth())
						/ 2, y
						+ (selector.getHeight() - textures.texSelectorColors[i].getHeight())
						/ 2, textures.texSelectorColors[i]);
				hudGroup.attachChild(selectorColor);
				selector.setSprites(selectorBg, selectorColor);
				// Index 0 starts pressed and becomes currentSelector; the rest start shrunk. No
				// listener fires during setup.
				if (i != 0) {
					selector.setNormal();
				} else {
					currentSelector = selector;
					currentSelector.setPressed();
				}
			}
			updatePositionColors();
		}
	}

	private OnColorChangeListener onColorChangeListener = new OnColorChangeListener() {
		// Called by switchPressed when a selector becomes pressed. It un-presses the previous
		// selector, whose switch fires no callback because that selector is turning unpressed, and
		// then passes the colour id to the game.
		@Override
		public void onColorChange(PressedRect sprite) {
			if (currentSelector != null && currentSelector != sprite) {
				currentSelector.switchPressed();
				currentSelector = sprite;
			}
			game.setColorId(sprite.colorId);
		}
	};

	/**
	 * The last selector sits in the highest row because rows wrap upward, so this is the height of
	 * the whole selector block from the bottom of the screen; it is 0 without colours.
	 */
	public int getColorSelectorHeight() {
		return colorSelectors != null ? game.height - (int) colorSelectors[colorSelectors.length - 1]
				.getY() : 0;
	}

	private void updatePositionColors() {
		if (game.isColor) {
			// Rows start right of the undo button with a gap of one fifth of its width. Example:
			// undo width 100, selector width 80 and screen width 480 put selectors at x 120, 200,
			// 280 and 360. After the fourth, x is 440 and 440 + 80 exceeds 480, so the next row
			// starts 80 px higher.
			int startX = (int) (undo.getWidth() + undo.getWidth() / 5);
			int x = startX;
			int y = game.height - textures.texColorSelector.getHeight();
			for (int i = 0; i < colorSelectors.length; i++) {
				PressedRect selector = colorSelectors[i];
				selector.setPosition(x, y);
				Sprite bg = selector.getBgSprite();
				bg.setPosition(x, y);
				Sprite color = selector.getColorSprite();
				color.setPosition(
						x + (selector.getWidth() - color.getWidth()) / 2,
						y + (selector.getHeight() - color.getHeight()) / 2);
				x += selector.getWidth();
				if (x + selector.getWidth() > game.width) {
					x = startX;
					y -= selector.getHeight();
				}
			}
		}
	}

	/**
	 * Sets the number drawn inside the ring.
	 */
	public void setLongNum(int num) {
		longNumText.setText(String.valueOf(num));
		// Recentred at width/8, where loadHud placed it, since the number's width changes.
		longNumText.setPosition(ringSelf.getWidth() / 8 - longNumText.getWidth() / 2,
				longNumText.getY());
	}

	protected void showRing(boolean value) {
		// Showing pops the ring from scale 0.01 to 1 over 0.1 s only when it was hidden; hiding
		// cancels a pop still running. Repeated calls in the same state do nothing.
		if (value) {
			if (!ring.isVisible()) {
				ScaleModifier seModifier = new ScaleModifier(0.1f, 0.01f, 1);
				ring.setScale(0.01f);
				ring.setVisible(true);
				ring.registerEntityModifier(seModifier);
			}
		} else {
			if (ring.isVisible()) {
				ring.clearEntityModifiers();
				ring.setVisible(false);
			}
		}
	}

	/**
	 * Clears every HUD touch area, not only those this class registered, and detaches the HUD
	 * entities without unloading them.
	 */
	public void cleanHud() {
		hud.clearTouchAreas();
		topNumArrow.detachSelf();
		leftNumArrow.detachSelf();
		ring.detachSelf();
		hudGroup.detachSelf();
		if (colorSelectors != null) {
			for (PressedRect selector : colorSelectors) {
				selector.detachSelf();
			}
		}
	}

	// The arrows are shown only while the camera does not show the number areas.
	protected void checkNumbersArrows() {
		// y is the camera's top edge in scene coordinates. The top arrow shows once that edge is
		// at or below heightNums, except that with doubling the camera's bottom edge must not go
		// past the boxes. Example: heightNums 200 hides the arrow at top 150 and shows it at top
		// 250.
		float y = camera.getCenterY() - camera.getHeight() / 2;
		if (!(y < game.heightNums
				|| (game.isDoublingNums && y + camera.getHeight() > game.heightNums
						+ game.heightBoxes))) {
			if (!topNumArrow.isVisible()) {
				topNumArrow.setVisible(true);
				// An arrow already at 0 is shown without sliding. Hiding slides it up and makes it
				// invisible only when the slide ends.
				if (topNumArrow.getY() != 0) {
					MoveYModifier mod = new MoveYModifier(0.2f, -topNumArrow.getHeight(),
							0);
					topNumArrow.registerEntityModifier(mod);
				}
			}
		} else {
			if (topNumArrow.isVisible()) {
				MoveYModifier mod = new MoveYModifier(0.2f, 0, -topNumArrow.getHeight());
				topNumArrow.registerEntityModifier(mod);
				mod.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						topNumArrow.setVisible(false);
					}

				});
			}
		}
		// Same test across, using the camera's left edge against widthNums and widthBoxes.
		float x = camera.getCenterX() - camera.getWidth() / 2;
		if (!(x < game.widthNums
				|| (game.isDoublingNums && x + camera.getWidth() > game.widthNums
						+ game.widthBoxes))) {
			if (!leftNumArrow.isVisible()) {
				leftNumArrow.setVisible(true);
				if (leftNumArrow.getX() != 0) {
					MoveXModifier mod = new MoveXModifier(0.2f, -leftNumArrow.getHeight(),
							0);
					leftNumArrow.registerEntityModifier(mod);
				}
			}
		} else {
			if (leftNumArrow.isVisible()) {
				MoveXModifier mod = new MoveXModifier(0.2f, 0, -leftNumArrow.getHeight());
				leftNumArrow.registerEntityModifier(mod);
				mod.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						leftNumArrow.setVisible(false);
					}

				});
			}
		}
	}

	/**
	 * True while the top numbers are slid in; hideNumbers reads it to decide what a tap closes.
	 */
	public boolean isNumbersTopVisible;

	// Slides the top numbers into view when the camera has scrolled past them.
	private void showNumbersTop() {
		// The groups jump to an offset that puts the content's bottom edge, fieldTB.bottom, at the
		// camera's top, and then slide down. Example: bottom 300, camera height 800 and top 1000
		// slide from 700 to 1000, so the numbers fill 1000 to 1300. When the area is taller than
		// the camera, the slide stops with its bottom at the camera's bottom edge.
		isNumbersTopVisible = true;
		float bottom = fieldTB.bottom;
		float y = camera.getCenterY() - camera.getHeight() / 2;
		if (!(y < bottom)) {
			float newY = y;
			if (camera.getHeight() < bottom) {
				newY = y - (bottom - camera.getHeight());
			}
			MoveYModifier mod = new MoveYModifier(0.2f, y - bottom, newY);
			fieldGroupTop.clearEntityModifiers();
			fieldGroupTop.registerEntityModifier(mod);
			borderGroupTop.clearEntityModifiers();
			// Each group gets its own copy because a modifier tracks its own progress on one
			// entity.
			borderGroupTop.registerEntityModifier(mod.deepCopy());
			numGroupTop.clearEntityModifiers();
			numGroupTop.registerEntityModifier(mod.deepCopy());
		}
	}

	/**
	 * Snaps the top groups back to their laid-out place with no animation.
	 */
	void hideNumbersTop() {
		isNumbersTopVisible = false;
		fieldGroupTop.clearEntityModifiers();
		fieldGroupTop.setPosition(0, 0);
		borderGroupTop.clearEntityModifiers();
		borderGroupTop.setPosition(0, 0);
		numGroupTop.clearEntityModifiers();
		numGroupTop.setPosition(0, 0);
	}

	public boolean isNumbersLeftVisible;

	// Slides the left numbers into view when the camera has scrolled past them.
	private void showNumbersLeft() {
		// Same slide as showNumbersTop but sideways, lining up fieldLR.right with the camera's
		// left edge.
		isNumbersLeftVisible = true;
		float right = fieldLR.right;
		float x = camera.getCenterX() - camera.getWidth() / 2;
		if (!(x < right)) {
			float newX = x;
			if (camera.getWidth() < right) {
				newX = x - (right - camera.getWidth());
			}
			MoveXModifier mod = new MoveXModifier(0.2f, x - right, newX);
			fieldGroupLeft.clearEntityModifiers();
			fieldGroupLeft.registerEntityModifier(mod);
			borderGroupLeft.clearEntityModifiers();
			borderGroupLeft.registerEntityModifier(mod.deepCopy());
			numGroupLeft.clearEntityModifiers();
			numGroupLeft.registerEntityModifier(mod.deepCopy());
		}
	}

	/**
	 * Snaps the left groups back with no animation.
	 */
	void hideNumbersLeft() {
		isNumbersLeftVisible = false;
		fieldGroupLeft.clearEntityModifiers();
		fieldGroupLeft.setPosition(0, 0);
		borderGroupLeft.clearEntityModifiers();
		borderGroupLeft.setPosition(0, 0);
		numGroupLeft.clearEntityModifiers();
		numGroupLeft.setPosition(0, 0);
	}

	/**
	 * Closes at most one set per call, checking the top numbers first. It returns true when
	 * something was closed, which the HUD handlers use to swallow that touch.
	 */
	public boolean hideNumbers() {
		boolean result = true;
		if (isNumbersTopVisible) {
			hideNumbersTop();
		} else if (isNumbersLeftVisible) {
			hideNumbersLeft();
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Receives the selector that has just become pressed.
	 */
	public interface OnColorChangeListener {
		public abstract void onColorChange(PressedRect sprite);
	}

	/**
	 * A transparent touch rectangle for one colour. It scales its separate background and colour
	 * sprites, shrinking them to 0.7 when not chosen.
	 */
	public class PressedRect extends Rectangle {
		public int colorId;

		/**
		 * colorId is the index into the crossword's colour list.
		 */
		public PressedRect(float pX, float pY, int width, int height, int colorId) {
			super(pX, pY, width, height);
			this.setColor(0, 0, 0, 0);
			this.colorId = colorId;
		}

		private Sprite bg;
		private Sprite color;
		private float scaled = 0.7f;
		private boolean isDown;
		private boolean isPressed;
		private OnColorChangeListener onColorChangeListener;

		public void setOnColorChangeListener(OnColorChangeListener listener) {
			this.onColorChangeListener = listener;
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			boolean result = false;
			if (!hideNumbers()) {
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						if(pSceneTouchEvent.getMotionEvent().getPointerCount() == 1)
							isDown = true;
						break;
					case TouchEvent.ACTION_UP:
						// Tapping the selector that is already current does nothing; any other
						// selector switches itself to pressed, which fires the listener.
						if (isDown && this.isVisible()) {
							isDown = false;
							if (currentSelector != this)
								switchPressed();
						}
						break;
					case TouchEvent.ACTION_MOVE:
						if(pSceneTouchEvent.getMotionEvent().getPointerCount() != 1)
							isDown = false;
						break;
				}
				result = isDown;
			}
			return result;
		};

		/**
		 * Must be called before switchPressed, setNormal or setPressed, since all three use both
		 * sprites.
		 */
		public void setSprites(Sprite bgSprite, Sprite color) {
			this.bg = bgSprite;
			this.color = color;
		}

		public Sprite getBgSprite() {
			return bg;
		}

		public Sprite getColorSprite() {
			return color;
		}

		/**
		 * Each 0.2 s scale starts from the current scale, so a second tap during an animation
		 * continues from where the first one left off.
		 */
		public void switchPressed() {
			isPressed = !isPressed;
			if (isPressed && onColorChangeListener != null)
				onColorChangeListener.onColorChange(this);
			bg.clearEntityModifiers();
			color.clearEntityModifiers();
			if (isPressed) {
				bg.registerEntityModifier(new ScaleModifier(0.2f, bg.getScaleX(), 1f));
				color.registerEntityModifier(new ScaleModifier(0.2f, color.getScaleX(), 1f));
			} else {
				bg.registerEntityModifier(new ScaleModifier(0.2f, bg.getScaleX(), scaled));
				color.registerEntityModifier(new ScaleModifier(0.2f, color.getScaleX(),
						scaled));
			}
		}

		/**
		 * Sets the state and scale at once without animation and without calling the listener;
		 * loadHud uses this and setPressed for the initial state.
		 */
		public void setNormal() {
			bg.setScale(scaled);
			color.setScale(scaled);
			isPressed = false;
		}

		public void setPressed() {
			bg.setScale(1);
			color.setScale(1);
			isPressed = true;
		}

	}
}
