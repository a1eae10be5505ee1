// Stand-in for AndEngine, which no registry serves here: the renderer's buffer manager, handed
// through to shapes; it holds nothing, as the renderer is not rebuilt.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
