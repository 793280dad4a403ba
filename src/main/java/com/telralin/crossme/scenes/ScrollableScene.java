/*
 * Wraps a scene's content in a ScrollableRectangle, so subclasses can attach shapes and touch
 * areas that scroll together. The rectangle is only created in load, which also applies the scroll
 * position given to the constructor. Subclasses must therefore call super.load() before they use
 * attachChild or registerTouchAreaScroll.
 */
package com.telralin.crossme.scenes;

import com.telralin.crossme.andengine.ScrollableRectangle;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;

public abstract class ScrollableScene extends BaseScene
{
	protected ScrollableRectangle	scrollRect;
	private float pos;

	public ScrollableScene(BaseScene parent, int x, int y, int width, int height)
	{
		this(parent, x, y, width, height, 0f);
	}

	public ScrollableScene(BaseScene parent, int x, int y, int width, int height, float scrollPosition)
	{
		super(parent, x, y, width, height);
		
		this.pos = scrollPosition;
	}

	@Override
	public void load()
	{
		scrollRect = new ScrollableRectangle(context, this, x, y, width, height);
		scrollRect.setScrollPosition(pos);
		super.attachChild(scrollRect);
		super.registerTouchArea(scrollRect);
	}

	@Override
	public void updateSize(int x, int y, int width, int height)
	{
		// Calls made before load are ignored; after load, the scene, the rectangle and any child
		// scene all take the same bounds.
		if (scrollRect != null)
		{
			super.updateSize(x, y, width, height);
			scrollRect.setSize(x, y, width, height);

			if (hasChildScene()) getChildScene().updateSize(x, y, width, height);
		}
	}

	@Override
	public void onDestroySafely()
	{
		scrollRect.onDestroy();
		super.onDestroySafely();
	}

	public void attachChild(RectangularShape shape)
	{
		scrollRect.attachChild(shape);
	}

	public void registerTouchAreaScroll(Scene.ITouchArea touchArea)
	{
		scrollRect.registerTouchArea(touchArea);
	}
}
