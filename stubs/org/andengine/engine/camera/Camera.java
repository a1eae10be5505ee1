// Stand-in for AndEngine, which no registry serves here.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;
    private HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
    }

    /** Turns a point on a surface, in pixels from its top-left corner, into camera coordinates. */
    public float[] convertSurfaceToCameraCoordinates(float pX, float pY, int pSurfaceWidth, int pSurfaceHeight) {
        return new float[] {mX + pX / pSurfaceWidth * mWidth, mY + (1 - pY / pSurfaceHeight) * mHeight};
    }
}
