// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture;

import java.util.HashSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

    private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<>();

    public boolean loadTexture(BitmapTextureAtlas pTexture) {
        return mTexturesLoaded.add(pTexture);
    }
}
