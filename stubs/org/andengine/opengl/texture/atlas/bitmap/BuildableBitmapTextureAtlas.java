// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/** An atlas that collects its images first and has a builder place them all at once. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource pTextureAtlasSource) {
        mTextureAtlasSources.add(pTextureAtlasSource);
    }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        pTextureAtlasBuilder.build(this, mTextureAtlasSources);
        // AndEngine's atlas also marks itself for upload to the GPU here, so the placed images get
        // drawn; this stub only places the sources.
        mTextureAtlasSources.clear();
        return this;
    }
}
