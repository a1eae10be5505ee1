/*
 * Builds a row of ten tappable game tiles and a yes/no exit panel in an AndEngine HUD, and slides
 * both into and out of view together. The caller constructs the board and must then call init with
 * the HUD and the parent activity before show, showADBoard or hideADBoard, because those methods
 * move sprites that only init creates. init loads every image into one shared atlas, attaches the
 * tiles to this rectangle and the panel to the HUD, and registers each tile and button as a HUD
 * touch area. show toggles on isExitMenuShown. The No button calls show again, so while the panel
 * is up it closes it.
 */
package com.calvemex.racing;

import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * A rectangle that works only as an invisible container for the tile sprites, which are positioned
 * in its local coordinates.
 */
public class ADboard extends Rectangle {

    /**
     * HUD that owns the exit panel and receives every touch-area registration made in init; null
     * until init runs.
     */
    private HUD hud;

    private ITextureRegion mExitBoardMenu;
    /**
     * Exit panel that parents the Yes and No buttons, so moving it carries both buttons with it.
     */
    private Sprite menuBoardSprite;

    private ITextureRegion mYesMenu;
    private Sprite menuYesSprite;
    private ITextureRegion mNoMenu;
    private Sprite menuNoSprite;

    /**
     * Read and flipped only by show, and starts false so the first call opens.
     */
    private boolean isExitMenuShown = false;// khi dang show thi hide , chua show thi show

    /**
     * One 512x512 atlas holds all thirteen images, so together they must pack into that size or
     * the build in init fails.
     */
    private BuildableBitmapTextureAtlas mGamesTextureAtlas;

    private ITextureRegion mGame1Region;
    private ITextureRegion mGame2Region;
    private ITextureRegion mGame3Region;
    private ITextureRegion mGame4Region;
    private ITextureRegion mGame5Region;
    private ITextureRegion mGame6Region;
    private ITextureRegion mGame7Region;
    private ITextureRegion mGame8Region;
    private ITextureRegion mGame9Region;
    private ITextureRegion mGame10Region;


    /**
     * Parent activity, used for texture and asset loading and to start the view Intents from tile
     * taps.
     */
    private gametest mParent;

    /**
     * Shared by all ten tile handlers and overwritten on each tap; it holds only the last Intent
     * sent.
     */
    private Intent intent;

    private VertexBufferObjectManager mVertexBufferObjectManager;

    public ADboard(float pX, float pY, float pWidth, float pHeight , VertexBufferObjectManager pVertexBufferObjectManager)
    {
        // The rectangle's width and height here are the extent used to centre the tiles vertically
        // and to compute the slide positions of showADBoard and hideADBoard.
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);

        // Makes only the rectangle's own fill transparent.
        setAlpha(0.0f);
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }


    /**
     * Must run once before any show or hide call. Regions are created first, then the atlas is
     * built and loaded, then sprites are made from the regions; that order matters because a
     * region only gets its place in the texture when build packs it.
     */
    public void init(HUD pHud , gametest parent)
    {
        this.hud  = pHud;
        mParent = parent;


        // The base path is a static setting of the factory, so it stays in effect for any later
        // asset loads until reset.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ads/");
        mGamesTextureAtlas = new BuildableBitmapTextureAtlas(mParent.getTextureManager(), 512, 512 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        mGame1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game1.png");
        mGame2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game2.png");
        mGame3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game3.png");
        mGame4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game4.png");
        mGame5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game5.png");
        mGame6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game6.png");
        mGame7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game7.png");
        mGame8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game8.png");
        mGame9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game9.png");
        mGame10Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "game10.png");

        //*------------------------------- game ad ------------------------------------------*//

        mExitBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "menuboard.png");
        mYesMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "menuyes.png");
        mNoMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGamesTextureAtlas, mParent, "menuno.png");

        // build packs every region created above, using no border spacing, no spacing between
        // sources and one pixel of padding around each. load uploads the result. If packing fails,
        // the exception is logged and load is skipped, so the regions are never uploaded.
        try {
            this.mGamesTextureAtlas
                    .build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                            0, 0, 1));
            this.mGamesTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        menuBoardSprite = new Sprite(0,0,mExitBoardMenu,mVertexBufferObjectManager);
        // Parks the panel centred horizontally with its near edge on the camera-height line, just
        // outside the view, which is the same start point show uses for its opening slide.
        menuBoardSprite.setPosition(gametest.CAMERA_WIDTH*0.5f, gametest.CAMERA_HEIGHT + menuBoardSprite.getHeight()*0.5f);
        hud.attachChild(menuBoardSprite);

        menuYesSprite = new Sprite(0,0,mYesMenu,mVertexBufferObjectManager)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Press enlarges the button to 1.1 as feedback, and release restores it before
                // acting. Returning true consumes every event that lands on the button.
                if (pSceneTouchEvent.isActionDown())
                    this.setScale(1.1f);
                if (pSceneTouchEvent.isActionUp())
                {
                    this.setScale(1);
                    // Ends the whole process immediately, with no activity lifecycle callbacks.
                    System.exit(0);
                }
                return true;
            }
        };
        // Positions are in the panel's local space: Yes sits at a quarter of the width and No at
        // three quarters, both a quarter of the way up.
        menuYesSprite.setPosition(menuBoardSprite.getWidth()*0.25f,menuBoardSprite.getHeight()*0.25f);
        hud.registerTouchArea(menuYesSprite);
        menuBoardSprite.attachChild(menuYesSprite);


        menuNoSprite = new Sprite(0,0,mNoMenu,mVertexBufferObjectManager)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown())
                    this.setScale(1.1f);
                if (pSceneTouchEvent.isActionUp())
                {
                    this.setScale(1);
                    // While the panel is shown, show takes its closing branch, so No slides the
                    // panel and the tile board back out.
                    ADboard.this.show();
                }
                return true;
            }
        };
        menuNoSprite.setPosition(menuBoardSprite.getWidth()*0.75f, menuBoardSprite.getHeight()*0.25f);
        hud.registerTouchArea(menuNoSprite);
        menuBoardSprite.attachChild(menuNoSprite);


        // --------------------------------- add games ---------------------------- //
        final Sprite mGame1 = new Sprite(0, 0, mGame1Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Each tile uses the same press and release pattern as the panel buttons. The
                // release opens a view Intent for a store listing through the parent activity.
                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.zombiewar3.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        // With centre-anchored sprites, an x of half the width puts the first tile's left edge at
        // the board's local origin.
        mGame1.setPosition(mGame1.getWidth()*0.5f, this.getHeight()*0.5f);
        hud.registerTouchArea(mGame1);
        this.attachChild(mGame1);


        final Sprite mGame2 = new Sprite(0, 0, mGame2Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.tinyracing.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        // Each tile's x is the previous tile's x plus its own width. With equal widths w, the
        // centres fall at w/2, 3w/2, 5w/2 and so on, for example 24, 72, 120 for w = 48, so the
        // tiles sit edge to edge. Every tile is vertically centred at half the board's height.
        mGame2.setPosition(mGame1.getX() + mGame2.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame2);
        this.attachChild(mGame2);


        final Sprite mGame3 = new Sprite(0, 0, mGame3Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.legend.stone"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame3.setPosition(mGame2.getX() + mGame3.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame3);
        this.attachChild(mGame3);

        final Sprite mGame4 = new Sprite(0, 0, mGame4Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.heroesfantasy.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame4.setPosition(mGame3.getX() + mGame4.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame4);
        this.attachChild(mGame4);

        final Sprite mGame5 = new Sprite(0, 0, mGame5Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.zombieapple.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame5.setPosition(mGame4.getX() + mGame5.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame5);
        this.attachChild(mGame5);


        final Sprite mGame6 = new Sprite(0, 0, mGame6Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.soccerout.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame6.setPosition(mGame5.getX() + mGame6.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame6);
        this.attachChild(mGame6);


        final Sprite mGame7 = new Sprite(0, 0, mGame7Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.zombieapple.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame7.setPosition(mGame6.getX() + mGame7.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame7);
        this.attachChild(mGame7);

        final Sprite mGame8 = new Sprite(0, 0, mGame8Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.matchgame.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame8.setPosition(mGame7.getX() + mGame8.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame8);
        this.attachChild(mGame8);

        final Sprite mGame9 = new Sprite(0, 0, mGame9Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.heroesfantasy.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame9.setPosition(mGame8.getX() + mGame9.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame9);
        this.attachChild(mGame9);


        final Sprite mGame10 = new Sprite(0, 0, mGame10Region, mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) this.setScale(1.1f);
                if(pSceneTouchEvent.isActionUp()){
                    setScale(1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.microbelab.activity"));
                    ADboard.this.mParent.startActivity(intent);
                }
                return true;
            }
        };
        mGame10.setPosition(mGame9.getX() + mGame10.getWidth(), this.getHeight()*0.5f);
        hud.registerTouchArea(mGame10);
        this.attachChild(mGame10);

    }


    /**
     * The board slides in over one second toward whichever edge its x selects. Any running move is
     * cleared first, so a new call restarts from the fixed start point instead of blending with an
     * earlier slide.
     */
    public void showADBoard()
    {
        // x is compared against 240, half of 480. An x of 300 takes the first branch and 100 takes
        // the second.
        if(getX() > 480.0f*0.5f)
        {
            clearEntityModifiers();
            // Slides the board from just beyond the camera-height edge to where its far edge meets
            // that edge. With a 60-high board and a 480 camera height, the centre y goes from 510
            // to 450.
            registerEntityModifier(new MoveModifier(1, getX(),gametest.CAMERA_HEIGHT+getHeight()*0.5f,getX(),gametest.CAMERA_HEIGHT - getHeight()*0.5f,
                    EaseStrongOut.getInstance()));
        }
        else
        {
            clearEntityModifiers();
            // Slides the board from just past the zero edge (centre -h/2) to fully inside it
            // (centre h/2). With h = 60 that is -30 to 30.
            registerEntityModifier(new MoveModifier(1, getX(),-getHeight()*0.5f,getX(),getHeight()*0.5f,
                    EaseStrongOut.getInstance()));

        }

    }
    /**
     * Mirrors showADBoard with each branch's start and end swapped, again over one second. The
     * edge is chosen by the same x test, so the board leaves through the edge it entered from,
     * provided x has not changed in between.
     */
    public void hideADBoard()
    {
        if(getX() > 480.0f*0.5f)
        {
            clearEntityModifiers();
            registerEntityModifier(new MoveModifier(1, getX(),gametest.CAMERA_HEIGHT - getHeight()*0.5f,getX(),gametest.CAMERA_HEIGHT+getHeight()*0.5f,
                    EaseStrongOut.getInstance()));
        }
        else
        {
            clearEntityModifiers();
            registerEntityModifier(new MoveModifier(1, getX(),getHeight()*0.5f,getX(),-getHeight()*0.5f,
                    EaseStrongOut.getInstance()));

        }
    }

    public void show()
    {
        // The opening branch sets the flag before any animation starts, so a second call during
        // the two-second slide already takes the closing branch. That closing branch clears the
        // opening slide and runs the exit from the panel's shown position.
        if(isExitMenuShown== false) {
            isExitMenuShown = true;
            menuBoardSprite.clearEntityModifiers();
            // The panel moves at its current x from the parked position to the vertical middle of
            // the camera, over two seconds rather than the one second used everywhere else.
            menuBoardSprite.registerEntityModifier(new MoveModifier(2, menuBoardSprite.getX(), gametest.CAMERA_HEIGHT + menuBoardSprite.getHeight()*0.5f, menuBoardSprite.getX(), gametest.CAMERA_HEIGHT*0.5f,
                    EaseStrongOut.getInstance()));
            showADBoard();
        }
        else
        {
            // The closing slide always starts from the centre y, not from the panel's current y,
            // so a close during the opening animation makes the panel jump back to the middle
            // first.
            menuBoardSprite.clearEntityModifiers();
            menuBoardSprite.registerEntityModifier(new MoveModifier(1,menuBoardSprite.getX(),gametest.CAMERA_HEIGHT*0.5f, menuBoardSprite.getX(), gametest.CAMERA_HEIGHT+menuBoardSprite.getHeight()*0.5f ,
                    EaseStrongOut.getInstance()));
            hideADBoard();
            // The flag is reset only after both closing slides are registered. A later show call
            // reopens from the parked position.
            isExitMenuShown = false;
        }
    }
}
