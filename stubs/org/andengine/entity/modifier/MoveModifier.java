// Stand-in for AndEngine, which no registry serves here.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier {

    private final float mDuration;
    private final float mFromX;
    private final float mFromY;
    private final float mToX;
    private final float mToY;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mFromX = pFromX;
        mFromY = pFromY;
        mToX = pToX;
        mToY = pToY;
        mEaseFunction = pEaseFunction;
    }

    /** Advances the move and places the entity on its path; true once it has arrived. */
    public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
        mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
        final float percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        pEntity.setPosition(mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
        return mSecondsElapsed >= mDuration;
    }
}
