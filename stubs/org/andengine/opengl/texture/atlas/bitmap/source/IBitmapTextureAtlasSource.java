// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {

    float getWidth();

    float getHeight();

    void setTextureX(int pTextureX);

    void setTextureY(int pTextureY);
}
