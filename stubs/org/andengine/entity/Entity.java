// Stand-in for AndEngine, which no registry serves here.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * A node of the entity tree. Its position is its centre, local to the parent's lower-left corner,
 * with y growing upward; scale works about the centre.
 */
public class Entity {

    private float mX;
    private float mY;
    private final float mWidth;
    private final float mHeight;
    private float mScale = 1;
    private float mAlpha = 1;

    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<>();
    private final ArrayList<MoveModifier> mEntityModifiers = new ArrayList<>();

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getScaleX() {
        return mScale;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public void attachChild(Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public void registerEntityModifier(MoveModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    /** Advances this entity's modifiers, dropping those that have finished, then its children. */
    public void onUpdate(float pSecondsElapsed) {
        for (MoveModifier modifier : new ArrayList<>(mEntityModifiers)) {
            if (modifier.onUpdate(pSecondsElapsed, this)) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Where the centre is on screen, following the parents' positions and scales. */
    public float[] getSceneCenterCoordinates() {
        if (mParent == null) {
            return new float[] {mX, mY};
        }
        final float[] parent = mParent.getSceneCenterCoordinates();
        return new float[] {parent[0] + (mX - mParent.mWidth * 0.5f) * mParent.mScale,
                parent[1] + (mY - mParent.mHeight * 0.5f) * mParent.mScale};
    }

    /** Turns a point on screen into this entity's own unscaled space, lower-left corner at 0. */
    public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
        final float[] center = getSceneCenterCoordinates();
        return new float[] {(pX - center[0]) / mScale + mWidth * 0.5f, (pY - center[1]) / mScale + mHeight * 0.5f};
    }

    /** Whether a point in this entity's local space lies on it. */
    public boolean contains(float[] pLocal) {
        return pLocal[0] >= 0 && pLocal[0] <= mWidth && pLocal[1] >= 0 && pLocal[1] <= mHeight;
    }

    /** Called for a touch inside a registered touch area; true consumes it. */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
