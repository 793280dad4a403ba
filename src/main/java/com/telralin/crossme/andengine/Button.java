/*
 * Touchable button made of two rectangles. A transparent outer rectangle takes the touches, and a
 * transparent inner one carries the frame, the label and any attached children. Touch down or move
 * shrinks the inner rectangle to 90%, and release grows it back and fires the click listener. A
 * checked button stays shrunk. onDestroy unloads every buffer, so it must come last.
 */
package com.telralin.crossme.andengine;

import java.util.ArrayList;
import java.util.Collections;

import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Button extends Rectangle{
	private Text text;
	private OnClickListener onClickListener;
	public boolean isButtonPressed = false;
	private boolean isEnabled = true;
	private boolean isChecked;
	private ArrayList<BaseSprite> sprites = new ArrayList<BaseSprite>();
	private ArrayList<RectangularShape> shapes = new ArrayList<RectangularShape>();
	private Rectangle button;
	private Sprite ctl;
	private Sprite ctr;
	private Sprite cbr;
	private Sprite cbl;
	private Sprite fb;
	private Sprite ft;
	private Sprite fl;
	private Sprite fr;
	private float scale = 1f;
	
	public Button(float pX, float pY, float width, float height, Loader loader) {
		super(pX, pY, width, height);
		setColor(0,0,0,0);
		
		// All visuals hang off this inner rectangle, so presses scale the frame and label together
		// while the outer hit area keeps its size.
		button = new Rectangle(0, 0, width, height);
		button.setColor(0,0,0,0);
		super.attachChild(button);
		
		TextureRegion texCorner = loader.texButtonCorner;
		texCorner.setWidth(24);
		texCorner.setHeight(24);
		ctl = new Sprite(0, 0, texCorner.deepCopy());
		button.attachChild(ctl);
		// Each corner sits at its button corner and is turned about its own top-left, so one
		// texture fills all four. Turned 90 degrees, the top-right piece spans x from width-24 to
		// width.
		ctr = new Sprite(width, 0, texCorner.deepCopy()); 
		ctr.setRotationCenter(0, 0);
		ctr.setRotation(90);
		button.attachChild(ctr);
		cbr = new Sprite(width, height, texCorner.deepCopy()); 
		cbr.setRotationCenter(0, 0);
		cbr.setRotation(180);
		button.attachChild(cbr);
		cbl = new Sprite(0, height, texCorner.deepCopy());
		cbl.setRotationCenter(0, 0);
		cbl.setRotation(-90);
		button.attachChild(cbl);
		
		// The edges stretch the frame texture between the corners. For a 200-wide button the top
		// and bottom pieces are 200 - 48 = 152 long.
		TextureRegion texFrame = loader.texButtonFrame.deepCopy();
		texFrame.setWidth((int)(width - texCorner.getWidth() * 2));
		ft = new Sprite(texCorner.getWidth(), 0, texFrame);
		button.attachChild(ft);
		
		// A 180-degree turn flips the bottom edge back over its origin, so it is anchored at its
		// right end, x = 24 + 152 = 176 in that example.
		fb = new Sprite(texCorner.getWidth()+ texFrame.getWidth(), height, texFrame.deepCopy());
		fb.setRotationCenter(0, 0);
		fb.setRotation(180);
		button.attachChild(fb);

		texFrame = loader.texButtonFrame.deepCopy();
		texFrame.setWidth((int)(height - texCorner.getHeight() * 2));
		fl = new Sprite(0, texCorner.getHeight()+ texFrame.getWidth(), texFrame);
		fl.setRotationCenter(0, 0);
		fl.setRotation(-90);
		button.attachChild(fl);
		fr = new Sprite(width, texCorner.getHeight(), texFrame.deepCopy());
		fr.setRotationCenter(0, 0);
		fr.setRotation(90);
		button.attachChild(fr);

	}

	public void setEnabled(boolean value) {
		this.isEnabled = value;
	}

	public void setChecked(boolean value) {
		this.isChecked = value;
		if (isChecked)
			setPressed();
		else
			setNormal();
	}
	
	/**
	 * These overloads attach to the inner rectangle, so the child scales with presses, and they
	 * record the child for onDestroy.
	 */
	public void attachChild(BaseSprite sprite) {
		button.attachChild(sprite);
		sprites.add(sprite);
	}

	public void attachChild(RectangularShape shape) {
		button.attachChild(shape);
		shapes.add(shape);
	}

	/**
	 * Unloads the GL buffers of the corner and frame sprites and tracked children, then of the inner
	 * rectangle and this button; the button is unusable afterwards.
	 */
	public void onDestroy() {
		// The corner and edge sprites join the tracked list here, so the same loop unloads their
		// vertex and texture buffers.
		Collections.addAll(sprites, ctl, ctr, cbr, cbl, ft, fb, fl, fr);
		for (BaseSprite baseSprite : sprites) {
			
			BufferObjectManager.getActiveInstance()
					.unloadBufferObject(baseSprite.getVertexBuffer());
			BufferObjectManager
					.getActiveInstance()
					.unloadBufferObject(
							baseSprite.getTextureRegion().getTextureBuffer());
		}
		sprites.clear();
		
		for (RectangularShape shape : shapes) {
			BufferObjectManager.getActiveInstance()
					.unloadBufferObject(shape.getVertexBuffer());
		}
		shapes.clear();
		
		button.detachChildren();
		BufferObjectManager.getActiveInstance().unloadBufferObject(button.getVertexBuffer());
		
		this.detachChildren();
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				this.getVertexBuffer());
		
	}

	public interface OnClickListener {
		public void onClick(Button pButton);
	}

	public void setOnClickListener(OnClickListener listener) {
		this.onClickListener = listener;
	}
	
	public void setPressed(boolean value) {
		if (value) {
			if (!isButtonPressed) {
				isButtonPressed = true;
				setPressed();
			}
		} else {
			if (isButtonPressed) {
				isButtonPressed = false;
				setNormal();
			}
		}
	}
	
	public void setText(Font font, String s) {
		setText(font, s, getWidth());
	}
	
	/**
	 * Any earlier label is untracked, unloaded and detached first. The wrap width is seven eighths
	 * of the given width, so 200 gives 175. The label is then centred and nudged 2 px left.
	 */
	public void setText(Font font, String s, float width) {
		if (text != null) {
			shapes.remove(text);
			BufferObjectManager.getActiveInstance().unloadBufferObject(text.getVertexBuffer());
			text.detachSelf();
		}
		text = new CenteredText(0, 0, width - width/8, font, s);
		text.setPosition((getWidth() - text.getWidth()) / 2 - 2, (getHeight() - text.getHeight()) / 2);
		this.attachChild(text);
	}
	
	/**
	 * Stores the factor for the press animations and scales only the inner rectangle.
	 */
	@Override
	public void setScale(float scaleX) {
		this.scale = scaleX;
		this.button.setScale(scale);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A disabled button still passes the event to the base class but reports it unhandled.
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (!isEnabled)
			return false;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
		case TouchEvent.ACTION_MOVE:
			if (!isButtonPressed) {
				setPressed();
			}
			break;
		case TouchEvent.ACTION_CANCEL:
			if (isButtonPressed && !isChecked)
				setNormal();
			break;
		case TouchEvent.ACTION_UP:
			// The click fires only when the release point lies strictly inside the local bounds.
			if (isButtonPressed && !isChecked)
				setNormal();
			
			if (0 < pTouchAreaLocalX && 0 < pTouchAreaLocalY
					&& getWidth() > pTouchAreaLocalX
					&& getHeight() > pTouchAreaLocalY)
				if (this.onClickListener != null)
					this.onClickListener.onClick(this);
			break;
		}
		return true;
	}

	private void setNormal() {
		isButtonPressed = false;
		button.clearEntityModifiers();
		button.registerEntityModifier(getNormalModifier());
	}

	private void setPressed() {
		isButtonPressed = true;
		button.clearEntityModifiers();
		button.registerEntityModifier(getPressedModifier());
	}

	/**
	 * Both animations are relative to the stored scale: with scale 2, a press shrinks from 2 to
	 * 1.8 in 0.1 s and release grows back in 0.05 s.
	 */
	private ScaleModifier getNormalModifier() {
		final ScaleModifier scaleModifier = new ScaleModifier(.05f, 0.9f * scale, 1f * scale);
		scaleModifier.setRemoveWhenFinished(true);
		return scaleModifier;
	}

	private ScaleModifier getPressedModifier() {
		final ScaleModifier scaleModifier = new ScaleModifier(.1f, 1f * scale, 0.9f * scale);
		scaleModifier.setRemoveWhenFinished(true);
		return scaleModifier;
	}
}
