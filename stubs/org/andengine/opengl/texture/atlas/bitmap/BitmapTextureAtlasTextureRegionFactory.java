// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    /**
     * AndEngine rejects a path that is neither empty nor ending in a slash; this stub takes any
     * path.
     */
    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** Reserves a region the size of the asset's image; the atlas's build() places it. */
    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pTextureAtlas, Context pContext, String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Debug.e(e);
        }
        final TextureRegion region = new TextureRegion(sAssetBasePath + pAssetPath, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
        pTextureAtlas.addTextureAtlasSource(region);
        return region;
    }
}
