/*
 * Game view that forces a redraw on each key press and offers four hardware keys to native code
 * before the default handling.
 */
package com.telralin.crossme;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CrossMeGLSurfaceView extends Cocos2dxGLSurfaceView {

	public CrossMeGLSurfaceView(Context context) {
		super(context);
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent) {
        boolean ignoredByImpl = false;
		
		mCocos2dxRenderer.forceDraw();
		// Menu, volume up, volume down and back map to native codes 1, 2, 3 and 0; other keys skip
		// native code.
		switch (pKeyCode) {
        case KeyEvent.KEYCODE_MENU:
        	ignoredByImpl = NativeBridge.onKeyDown(1);
            break;
        case KeyEvent.KEYCODE_VOLUME_UP:
        	ignoredByImpl = NativeBridge.onKeyDown(2);
        	break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        	ignoredByImpl = NativeBridge.onKeyDown(3);
        	break;
        case KeyEvent.KEYCODE_BACK:
        	ignoredByImpl = NativeBridge.onKeyDown(0);
        	break;
        }
		
        // A true result from native code consumes the key; otherwise the base view handles it.
        return ignoredByImpl || super.onKeyDown(pKeyCode, pKeyEvent);
    }
}
