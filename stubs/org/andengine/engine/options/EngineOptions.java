// Stand-in for AndEngine, which no registry serves here; the manifest sets the screen's orientation.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {

    private final Camera mCamera;

    public EngineOptions(Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
