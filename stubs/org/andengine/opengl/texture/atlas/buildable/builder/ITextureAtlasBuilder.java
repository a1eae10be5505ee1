// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> {

    /**
     * Takes bare sources, where AndEngine's builder takes each source paired with a placement
     * callback.
     */
    void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {

        public TextureAtlasBuilderException(String pMessage) {
            super(pMessage);
        }
    }
}
