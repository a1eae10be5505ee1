// Stand-in for AndEngine, which no registry serves here.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A filled rectangle; nothing is drawn, as the renderer is not rebuilt. */
public class Rectangle extends Entity {

    public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
    }
}
