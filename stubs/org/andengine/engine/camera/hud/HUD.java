// Stand-in for AndEngine, which no registry serves here.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene fixed to the camera, drawn and touched above the game's scene. */
public class HUD extends Scene {
}
