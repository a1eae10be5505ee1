// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

    float getWidth();

    float getHeight();
}
