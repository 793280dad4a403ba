// Stand-in for the AndEngine engine (no GL): the scene laid over the camera, in camera coordinates; it gets touches first.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
