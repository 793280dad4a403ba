// Stand-in for the AndEngine engine (no GL): the vertex buffer of a rectangle keeps the size it is updated with.
package org.anddev.andengine.opengl.vertex;

import org.anddev.andengine.opengl.buffer.BufferObject;

public class RectangleVertexBuffer extends BufferObject {
	protected int mWidth;
	protected int mHeight;

	public RectangleVertexBuffer(final int pDrawType, final boolean pManaged) {
		super(pDrawType, pManaged);
	}

	public synchronized void update(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
