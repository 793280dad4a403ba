// Stand-in for the AndEngine engine (no GL): a buffer that only keeps its draw type; a managed one joins the active BufferObjectManager.
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
	protected final int mDrawType;

	public BufferObject(final int pDrawType, final boolean pManaged) {
		this.mDrawType = pDrawType;
		if (pManaged) {
			BufferObjectManager.getActiveInstance().loadBufferObject(this);
		}
	}
}
