// Stand-in for AndEngine, which no registry serves here.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

    /** The share of the way covered, from 0 at the start to 1 at pDuration. */
    float getPercentage(float pSecondsElapsed, float pDuration);
}
