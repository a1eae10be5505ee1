// Stand-in for AndEngine, which no registry serves here.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Updates about 60 times a second on the main looper and hands touches to the HUD, then the scene. */
public class Engine implements Runnable, View.OnTouchListener {

    private static final long FRAME_MILLIS = 16;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;
    private long mLastUpdate;

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public void start() {
        mLastUpdate = SystemClock.uptimeMillis();
        mHandler.post(this);
    }

    public void stop() {
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - mLastUpdate) / 1000f;
        mLastUpdate = now;
        if (mScene != null) {
            mScene.onUpdate(secondsElapsed);
        }
        final HUD hud = getCamera().getHUD();
        if (hud != null) {
            hud.onUpdate(secondsElapsed);
        }
        // This stub updates from the main looper, reposting every 16 ms, where AndEngine updates
        // on its own update thread; a frame's elapsed time is whatever uptimeMillis moved.
        mHandler.postDelayed(this, FRAME_MILLIS);
    }

    @Override
    public boolean onTouch(View pView, MotionEvent pEvent) {
        final float[] point = getCamera().convertSurfaceToCameraCoordinates(pEvent.getX(), pEvent.getY(), pView.getWidth(), pView.getHeight());
        final TouchEvent touchEvent = new TouchEvent(point[0], point[1], pEvent.getActionMasked());
        final HUD hud = getCamera().getHUD();
        return (hud != null && hud.onSceneTouchEvent(touchEvent)) || (mScene != null && mScene.onSceneTouchEvent(touchEvent));
    }
}
