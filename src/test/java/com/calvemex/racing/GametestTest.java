/*
 * Runs the gametest activity under Robolectric and checks its HUD ad board: where the panel, its
 * two buttons, the strip and its ten tiles start, how Back moves them in and out, and what
 * pressing a tile or a button does. Back goes in as key events and touches as MotionEvents on the
 * content view, and time passes only when advance idles the main looper, where the engine's frames
 * run.
 */
package com.calvemex.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.security.Permission;
import java.time.Duration;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GametestTest {

    private static final String[] LINKS = {"com.zombiewar3.activity", "com.tinyracing.activity", "com.legend.stone",
            "com.heroesfantasy.activity", "com.zombieapple.activity", "com.soccerout.activity", "com.zombieapple.activity",
            "com.matchgame.activity", "com.heroesfantasy.activity", "com.microbelab.activity"};

    private gametest mActivity;
    private HUD mHud;
    private Entity mPanel;
    private Entity mStrip;

    @Before
    public void start() {
        // setup() takes the activity through create and resume, so the board is built and the
        // engine's first frame is posted before any test body runs.
        mActivity = Robolectric.buildActivity(gametest.class).setup().get();
        mHud = mActivity.getEngine().getCamera().getHUD();
        mPanel = mHud.getChildByIndex(0);
        mStrip = mHud.getChildByIndex(1);
    }

    @Test
    public void startLoadsThePanelAndTheStripJustAboveTheScreen() {
        // Both start above the 480-high camera: the 200-high panel centred at 580 has its lower
        // edge at 480, and so does the 100-high strip centred at 530.
        assertEntity(mPanel, 400, 580, 400, 200);
        assertEntity(mPanel.getChildByIndex(0), 100, 50, 120, 60);
        assertEntity(mPanel.getChildByIndex(1), 300, 50, 120, 60);
        assertEntity(mStrip, 400, 530, 800, 100);
        assertEquals(0, mStrip.getAlpha(), 0);
        assertEquals(10, mStrip.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEntity(mStrip.getChildByIndex(i), 40 + 80 * i, 50, 80, 80);
        }
    }

    @Test
    public void backOpensThePanelInTwoSecondsAndTheStripInOne() {
        back();
        advance(1000);
        // At 430 the strip spans 380 to 480, flush with the top edge, while the panel is still
        // partway through its two-second move towards the centre line at 240.
        assertEquals(430, mStrip.getY(), 0.01f);
        assertEquals(400, mPanel.getX(), 0);
        assertTrue(mPanel.getY() > 245);
        advance(1000);
        assertEquals(240, mPanel.getY(), 0.01f);
    }

    @Test
    public void backAgainOrNoClosesThePanelAndTheStrip() {
        back();
        advance(2000);
        back();
        advance(1000);
        assertEquals(580, mPanel.getY(), 0.01f);
        assertEquals(530, mStrip.getY(), 0.01f);

        back();
        advance(2000);
        // With the panel centred at (400, 240) its lower-left corner is (200, 140), so the button
        // at local (300, 50) sits at (500, 190) and the one at (100, 50) at (300, 190).
        tap(500, 190);
        advance(1000);
        assertEquals(580, mPanel.getY(), 0.01f);
        assertEquals(530, mStrip.getY(), 0.01f);
    }

    @Test
    public void aTileInViewGrowsWhilePressedAndOpensItsStorePage() {
        back();
        advance(1000);
        for (int i = 0; i < 10; i++) {
            final Entity tile = mStrip.getChildByIndex(i);
            // The open strip's lower-left corner is (0, 380), so tile i's centre (40 + 80i, 50)
            // lands at (40 + 80i, 430).
            touch(MotionEvent.ACTION_DOWN, 40 + 80 * i, 430);
            assertEquals(1.1f, tile.getScaleX(), 0);
            touch(MotionEvent.ACTION_UP, 40 + 80 * i, 430);
            assertEquals(1, tile.getScaleX(), 0);
            // Robolectric removes the intent it returns, so each pass sees only the one its own
            // tap started.
            final Intent intent = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + LINKS[i], intent.getDataString());
        }
    }

    @Test
    public void yesEndsTheProcessWithStatusZero() {
        back();
        advance(2000);
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> tap(300, 190)));
    }

    @Test
    public void hiddenButtonsAndTilesCannotBeHit() {
        // While the panel still sits at 580, touching where yes, no or the first tile would be
        // must neither exit nor move or start anything.
        assertNull(exitStatusOf(() -> tap(300, 190)));
        tap(500, 190);
        tap(40, 430);
        advance(2000);
        assertEquals(580, mPanel.getY(), 0);
        assertEquals(530, mStrip.getY(), 0);
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void aBoardAtXUpTo240SlidesUpFromTheBottomEdgeAndBack() {
        // Centred at y -50 with height 100, this board lies just below the bottom edge; shown, it
        // rises to 50, with its lower edge on 0.
        final ADboard board = new ADboard(240, -50, 480, 100, mActivity.getVertexBufferObjectManager());
        mHud.attachChild(board);
        board.showADBoard();
        advance(1000);
        assertEquals(50, board.getY(), 0.01f);
        board.hideADBoard();
        advance(1000);
        assertEquals(-50, board.getY(), 0.01f);
        assertEquals(240, board.getX(), 0);
    }

    private static void assertEntity(Entity pEntity, float pX, float pY, float pWidth, float pHeight) {
        assertEquals(pX, pEntity.getX(), 0);
        assertEquals(pY, pEntity.getY(), 0);
        assertEquals(pWidth, pEntity.getWidth(), 0);
        assertEquals(pHeight, pEntity.getHeight(), 0);
    }

    private void back() {
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void advance(long pMillis) {
        // The extra 20 ms lets a frame run past a move's nominal end; MoveModifier clamps elapsed
        // time to its duration, so the overshoot still lands exactly on the target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis + 20));
    }

    private void tap(float pCameraX, float pCameraY) {
        touch(MotionEvent.ACTION_DOWN, pCameraX, pCameraY);
        touch(MotionEvent.ACTION_UP, pCameraX, pCameraY);
    }

    private void touch(int pAction, float pCameraX, float pCameraY) {
        // This inverts Camera.convertSurfaceToCameraCoordinates for the 800x480 camera: x scales
        // to the view's width and y flips, so camera (400, 240) maps to the view's centre.
        final View surface = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, pCameraX / 800 * surface.getWidth(),
                (1 - pCameraY / 480) * surface.getHeight(), 0));
    }

    /** The status that the action called System.exit with, or null. */
    @SuppressWarnings("removal")
    private static Integer exitStatusOf(Runnable pAction) {
        final Integer[] status = {null};
        final SecurityManager old = System.getSecurityManager();
        // Allowing every permission keeps the rest of the test running; checkExit records the
        // status and throws, so System.exit returns here instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission pPermission) {
            }

            @Override
            public void checkExit(int pStatus) {
                status[0] = pStatus;
                throw new SecurityException("exit " + pStatus);
            }
        });
        try {
            pAction.run();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(old);
        }
        return status[0];
    }
}
