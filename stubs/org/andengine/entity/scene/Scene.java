// Stand-in for AndEngine, which no registry serves here.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final ArrayList<Entity> mTouchAreas = new ArrayList<>();

    public Scene() {
        super(0, 0, 0, 0);
    }

    public void registerTouchArea(Entity pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /** Offers the touch to the areas under it, the last registered (topmost) first, until one consumes it. */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final Entity area = mTouchAreas.get(i);
            final float[] local = area.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
            if (area.contains(local) && area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                return true;
            }
        }
        return false;
    }
}
