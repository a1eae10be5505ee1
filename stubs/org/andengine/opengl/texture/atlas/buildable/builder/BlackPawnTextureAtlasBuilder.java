// Stand-in for AndEngine, which no registry serves here.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Packs the sources, largest first, into a binary tree that splits the atlas's free space. */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, T> {

    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        mBorderSpacing = pBorderSpacing;
        mSourceSpacing = pSourceSpacing;
        mSourcePadding = pSourcePadding;
    }

    @Override
    public void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final List<S> sources = new ArrayList<>(pTextureAtlasSources);
        sources.sort((a, b) -> Float.compare(Math.max(b.getWidth(), b.getHeight()), Math.max(a.getWidth(), a.getHeight())));
        final Node root = new Node(mBorderSpacing, mBorderSpacing, pTextureAtlas.getWidth() - 2 * mBorderSpacing + mSourceSpacing,
                pTextureAtlas.getHeight() - 2 * mBorderSpacing + mSourceSpacing);
        final int extra = 2 * mSourcePadding + mSourceSpacing;
        for (S source : sources) {
            final Node node = root.insert((int) source.getWidth() + extra, (int) source.getHeight() + extra);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not place " + source + " in the " + pTextureAtlas.getWidth() + "x"
                        + pTextureAtlas.getHeight() + " atlas.");
            }
            // Only the source learns its place. AndEngine's builder also adds each placed source
            // to the atlas and reports it through that source's callback.
            source.setTextureX(node.mX + mSourcePadding);
            source.setTextureY(node.mY + mSourcePadding);
        }
    }

    private static class Node {

        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mFirst;
        private Node mSecond;
        private boolean mTaken;

        Node(int pX, int pY, int pWidth, int pHeight) {
            mX = pX;
            mY = pY;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        /** The node that now holds this size, or null where none is left. */
        Node insert(int pWidth, int pHeight) {
            if (mFirst != null) {
                final Node node = mFirst.insert(pWidth, pHeight);
                return node != null ? node : mSecond.insert(pWidth, pHeight);
            }
            if (mTaken || pWidth > mWidth || pHeight > mHeight) {
                return null;
            }
            if (pWidth == mWidth && pHeight == mHeight) {
                mTaken = true;
                return this;
            }
            if (mWidth - pWidth > mHeight - pHeight) {
                mFirst = new Node(mX, mY, pWidth, mHeight);
                mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
            } else {
                mFirst = new Node(mX, mY, mWidth, pHeight);
                mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
            }
            return mFirst.insert(pWidth, pHeight);
        }
    }
}
