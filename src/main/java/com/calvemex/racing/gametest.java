package com.calvemex.racing;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The launcher activity: an 800x480 camera whose HUD carries the ad board. Back opens and closes
 * the board's exit panel.
 */
public class gametest extends SimpleBaseGameActivity {

    static final int CAMERA_WIDTH = 800;
    static final int CAMERA_HEIGHT = 480;

    private Camera mCamera;
    private HUD mHud;
    private ADboard mADboard;

    @Override
    public EngineOptions onCreateEngineOptions() {
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new EngineOptions(mCamera);
    }

    @Override
    protected void onCreateResources() {
        mHud = new HUD();
        // An 800x100 strip centred just above the top edge, where it waits until show().
        mADboard = new ADboard(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT + 50, CAMERA_WIDTH, 100, getVertexBufferObjectManager());
        mADboard.init(mHud, this);
    }

    @Override
    protected Scene onCreateScene() {
        mCamera.setHUD(mHud);
        mHud.attachChild(mADboard);
        return new Scene();
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            mADboard.show();
            return true;
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }
}
