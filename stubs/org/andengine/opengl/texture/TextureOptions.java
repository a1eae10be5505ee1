// Stand-in for AndEngine, which no registry serves here.
// Texture filtering belongs to the renderer, which is not rebuilt, so an option is only a name.
package org.andengine.opengl.texture;

public enum TextureOptions {
    BILINEAR_PREMULTIPLYALPHA
}
