// Stand-in for the AndEngine engine (no GL): keeps the buffer objects loaded into it until they are unloaded.
package org.anddev.andengine.opengl.buffer;

import java.util.ArrayList;

public class BufferObjectManager {
	private static final BufferObjectManager sActiveInstance = new BufferObjectManager();

	private final ArrayList<BufferObject> mBufferObjectsLoaded = new ArrayList<BufferObject>();

	public static BufferObjectManager getActiveInstance() {
		return sActiveInstance;
	}

	public synchronized void loadBufferObject(final BufferObject pBufferObject) {
		if (pBufferObject != null && !this.mBufferObjectsLoaded.contains(pBufferObject)) {
			this.mBufferObjectsLoaded.add(pBufferObject);
		}
	}

	public synchronized void unloadBufferObject(final BufferObject pBufferObject) {
		this.mBufferObjectsLoaded.remove(pBufferObject);
	}

	public synchronized boolean isBufferObjectLoaded(final BufferObject pBufferObject) {
		return this.mBufferObjectsLoaded.contains(pBufferObject);
	}
}
