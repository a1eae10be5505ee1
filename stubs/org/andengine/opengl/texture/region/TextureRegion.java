// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * One object is both the image source and its region, while AndEngine keeps the atlas source and
 * the texture region as separate objects.
 */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {

    private final String mName;
    private final int mWidth;
    private final int mHeight;
    private int mTextureX;
    private int mTextureY;

    public TextureRegion(String pName, int pWidth, int pHeight) {
        mName = pName;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public void setTextureX(int pTextureX) {
        mTextureX = pTextureX;
    }

    @Override
    public void setTextureY(int pTextureY) {
        mTextureY = pTextureY;
    }

    @Override
    public String toString() {
        return mName + " (" + mWidth + "x" + mHeight + " at " + mTextureX + "," + mTextureY + ")";
    }
}
