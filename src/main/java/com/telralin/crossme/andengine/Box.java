package com.telralin.crossme.andengine;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * One cell of the board. States: 0 filled, 1 crossed, 2 empty. An empty cell is hidden. The cells
 * of the last move stay marked until setUnLast.
 *
 * Tiles, as BitmapLoader.getBoxexSource lays them out: boxes.png first, 0-3 the cross fading in,
 * 4 crossed, 5 crossed in the last move, 6 emptied in the last move. Then ten tiles per colour
 * from 10 + 10 * colour: 0-3 the colour fading in, 4 filled, 5-8 fading out, so 3 is also the
 * lighter look of a cell filled in the last move.
 */
public class Box extends AnimatedSprite {

	/**
	 * Frame length in milliseconds: a fill or cross takes 160 ms, an emptying 200 ms.
	 */
	private static final long FRAME = 40;
	private static final long[] FRAMES_4 = new long[] { FRAME, FRAME, FRAME, FRAME };
	private static final long[] FRAMES_5 = new long[] { FRAME, FRAME, FRAME, FRAME, FRAME };

	public int id;
	public int state = 2;
	/** The colour of the last change; it only counts while the cell is filled. */
	public int color;

	/** The colour the next change uses. */
	private int nextColor;
	private boolean isLast;

	private final IAnimationListener restListener = new IAnimationListener() {
		@Override
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
			showRest();
		}
	};

	public Box(float pX, float pY, TiledTextureRegion pTiledTextureRegion, RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);
	}

	public void setColor(int color) {
		nextColor = color;
	}

	/** A tap turns empty into filled, filled into crossed and crossed into empty. */
	public int getNextState(int state) {
		// A cell filled with another colour than the chosen one is filled again with it.
		if (state == 0 && nextColor != color) return 0;
		// Empty 2 becomes filled 0, 0 becomes crossed 1, and 1 becomes empty 2.
		return (state + 1) % 3;
	}

	public void setState(int state) {
		isLast = false;
		change(state, true);
	}

	public void setStateLast(int state) {
		isLast = true;
		change(state, true);
	}

	public void setStateWithoutAnimation(int state) {
		isLast = false;
		change(state, false);
	}

	public void setUnLast() {
		if (isLast) {
			isLast = false;
			showRest();
		}
	}

	private void change(int state, boolean animate) {
		int prevState = this.state, prevColor = color;
		this.state = state;
		// color takes the chosen colour even for a cross or an empty cell.
		color = nextColor;
		// A fill is animated only when the state or the colour changes; a refill with the same
		// colour just shows the rest tile.
		if (animate && state == 0 && (prevState != 0 || prevColor != color)) {
			setVisible(true);
			// With colour 2 this plays tiles 30 to 33, then restListener shows the tile at rest.
			animate(FRAMES_4, getBand(color), getBand(color) + 3, 0, restListener);
		} else if (animate && state == 1 && prevState != 1) {
			setVisible(true);
			animate(FRAMES_4, 0, 3, 0, restListener);
		} else if (animate && state == 2 && prevState == 0) {
			setVisible(true);
			// Emptying fades out the old colour, because color already holds the new one;
			// prevColor 1 plays tiles 24 to 28.
			animate(FRAMES_5, getBand(prevColor) + 4, getBand(prevColor) + 8, 0, restListener);
		} else {
			showRest();
		}
	}

	private int getBand(int color) {
		return 10 + 10 * color;
	}

	/** Shows the tile of the state at rest, or hides an empty cell. */
	private void showRest() {
		stopAnimation();
		if (state == 0) {
			// A fill from the last move shows the lighter tile 3 of its band instead of 4.
			setCurrentTileIndex(getBand(color) + (isLast ? 3 : 4));
		} else if (state == 1) {
			setCurrentTileIndex(isLast ? 5 : 4);
		} else if (isLast) {
			setCurrentTileIndex(6);
		}
		// An empty cell stays visible only while it marks the last move, with tile 6.
		setVisible(state != 2 || isLast);
	}
}
