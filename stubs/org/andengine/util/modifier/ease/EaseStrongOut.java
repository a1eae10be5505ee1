// Stand-in for AndEngine, which no registry serves here.
package org.andengine.util.modifier.ease;

/** Starts fast and slows down strongly towards the end: a quintic ease-out. */
public class EaseStrongOut implements IEaseFunction {

    private static final EaseStrongOut INSTANCE = new EaseStrongOut();

    public static EaseStrongOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        final float t = pSecondsElapsed / pDuration - 1;
        return 1 + t * t * t * t * t;
    }
}
