/*
 * Runs a libGDX live wallpaper that draws animated vertical stripes, an additive shimmer overlay
 * and drifting particles, coloured by a theme, custom colours or the battery level. Settings come
 * from the private "settings" SharedPreferences: create() loads all of them through an empty-key
 * call, and later edits update single fields, often setting state back to Setup. render() works as
 * a small state machine. While in Setup it calls start(), which sizes the camera and batch and has
 * createStripes() rebuild the stripes, particles, shimmer and scroll values before moving to
 * Running; it then eases the camera, updates and draws everything, and sleeps to cap the frame
 * rate. Touch callbacks unproject the screen point and pass it to every stripe, sharing the public
 * fields and the ThemeColors statics with the renderer.
 */
package stripe.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.WindowManager;

import java.util.Random;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import display.Display;

/**
 * Live wallpaper engine
 */
public class StripeWallpaperEngine extends InputAdapter 
        implements SharedPreferences.OnSharedPreferenceChangeListener, ApplicationListener, AndroidWallpaperListener {
    
    /** SharedPreferences */
    public SharedPreferences prefs;

   
    /**
     * RenderState
     */
    public enum RenderState {
        /**
         * Setup makes the next render() call start() before drawing; only start() moves the state to
         * Running.
         */
        Setup, Running;
    }
    /**
     * Starts in Setup so the first render() builds the scene; any preference or display change
     * that sets Setup makes the next frame rebuild it from the current fields.
     */
    public RenderState state = RenderState.Setup;
    
    /**
     * The live wallpaper service
     */
    public WallpaperService service;
    
    /**
     * The camera
     */
    public OrthographicCamera camera;
    
    /**
     * The sprite batch
     */
    public SpriteBatch batch;
    
    /**
     * Touch position in world coordinates
     */
    public Vector3 position;

    /**
     * Wallpaper shown as a preview
     */
    public boolean preview = false;
    
    /**
     * Position smoother
     */
    public Smoother smoother = new Smoother();
    
    /**
     * Scrolling positions
     */
    public float offsetX = 0f;
    public float offsetY = 0f;
    
    /**
     * Background color 
     */
    public float bgRed = 1, bgGreen = 1, bgBlue = 1;
    
    /**
     * Render performance control
     */
    public int fps = 20;
    /**
     * Minimum milliseconds per frame, computed as 1000 / fps with integer division; it stays 0
     * until the preferences load, so no sleeping happens before then.
     */
    public int frameDelay = 0;
    /**
     * Wall-clock time in milliseconds at the end of the previous frame's throttle; it is reset
     * whenever fps is reread, so the next frame is not measured against an old stamp.
     */
    public long lastFrameTime = 0;
    public long frameTime = 0;

    /**
     * Auto camera movement
     */
    public boolean cameraMovement = true;
    
    /**
     * Camera scroll range
     */
    public float scrollRange = 100f;
    
    /**
     * Camera center X
     */
    public float centerX = 0;
    
    /**
     * Camera scroll position X
     */
    public float scrollX = 0f;

    /** Stripes and its properties */
    public Stripe stripes[] = null;
    
    /**
     * Width of each stripe and particle in world units; together with stripeGap it gives the
     * spacing stripeSize + stripeGap between neighbouring left edges.
     */
    public float stripeSize = 12f;
    
    public float stripeGap  =  2f;
    
    /** Touch handling enabled */
    public boolean enabled  = true;
    
    /**
     * Read both in createStripes(), to configure each stripe, and in render(), to advance it, so
     * the preference handler forces a rebuild when it changes.
     */
    public boolean stripeFading  = true;
    
    public boolean stripeStretching = true;
    
    public float stripeScale = 1f;
    
    /**
     * Scales the delta time used for fading, stretching and the shimmer, and is passed to
     * Stripe.update; render() reads it every frame, so a change needs no rebuild.
     */
    public float stripeSpeed = 1f;
    
    /**
     * Particles
     */
    public Particle particles[] = null;
    
    /**
     * When false, render() skips the particles entirely, so they neither draw nor move until shown
     * again.
     */
    public boolean particleShow  = true;
    
    public float particleSpeed = 1f;
    
    /** The shimmer */
    public Shimmer shimmer;
    
    /** Custom color */
    public boolean customColor = false;
    
    //////////////////////////////////////////////////////////////////
    // Battery Status
    public boolean batteryMode = false;
    
    public float batteryFrequency = 60;
    
    public float batteryCounter = 0;
    
    /**
     * ARGB ends of the battery gradient: level 0 maps to batteryColor1, 50 to batteryColor2 and
     * 100 to batteryColor3, with linear blends in between.
     */
    public int batteryColor1 = 0xFFFF0000;
    
    public int batteryColor2 = 0xFFFFFF00;
    
    public int batteryColor3 = 0xFF00FF00;
    
    //////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public StripeWallpaperEngine(WallpaperService service) {
        
        this.service = service;
        // The same preferences object is read in every handler branch and is the one the listener
        // registers on in create().
        this.prefs   = this.service.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
    
    /**
     * Touch down: pass the touch point to the stripes
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        
        // All three touch handlers rely on camera, position and stripes, which start() and
        // createStripes() create. Returning false leaves the event unconsumed.
        if (!enabled) return false;
        
        // Converts screen pixels (y pointing down) into world coordinates under the camera's
        // current scroll, writing into the shared position vector.
        camera.unproject(position.set(screenX, screenY, 0)); 
        
        for (int i = 0; i < stripes.length; i++) {
            stripes[i].touch(position.x, position.y);
        }
        
        return false;
    }

    /**
     * Touch dragged: pass the touch point to the stripes
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        if (!enabled) return false;
        
        // Each drag sample re-touches every stripe with the new world point.
        camera.unproject(position.set(screenX, screenY, 0)); 
        
        for (int i = 0; i < stripes.length; i++) {
            stripes[i].touch(position.x, position.y);
        }
        
        return false;
    }
    
    /**
     * Touch up: release the stripes
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        
        if (!enabled) return false;
        
        camera.unproject(position.set(screenX, screenY, 0)); 
        
        for (int i = 0; i < stripes.length; i++) {
            // Every stripe is released regardless of which pointer lifted.
            stripes[i].release();
        }
        
        return false;
    }
    
    /**
     * Create
     */
    @Override
    public void create() {
        
        // Reset before anything reads smoother.offset or smoother.value during the first build and
        // frame.
        smoother.reset();
        
        // Routes libGDX touch events to the touchDown, touchDragged and touchUp overrides of this
        // object.
        Gdx.input.setInputProcessor(this);

        // Records the orientation before the first resize(), so checkDisplayChanged() has a
        // baseline to compare against.
        Display.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
         
        // listen for preference changes only under the expected package name
        if (service.getPackageName().length() == 33){
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
        
        // trigger shared preferences change event
        onSharedPreferenceChanged(prefs, "");
    }

    @Override
    public void pause() {
        
    }

    /**
     * Surface size changed
     */
    @Override
    public void resize(int width, int height) {
        // The scene is rebuilt only if checkDisplayChanged() sees a different orientation or size.
        checkDisplayChanged();
    }

    /**
     * Render
     */
    @Override
    public void render() {
        
        // If start() leaves the state at Setup, which its default branch does, this returns every
        // frame without drawing anything.
        if (state == RenderState.Setup) start();
        
        if (state != RenderState.Running) return;
        
        // Clear the screen
        Gdx.gl.glClearColor(bgRed, bgGreen, bgBlue, 1);
        // The clear colour is the theme background that createStripes() converted to 0..1 floats.
        Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        
        // move the camera
        camera.translate( (scrollX - camera.position.x) * 0.1f, 0, 0);
        // The translate above moves the camera 10% of the remaining gap each frame. For example,
        // with scrollX 400 and camera x 300 it moves 10 to 310, then 9 to 319, easing toward the
        // target.
        camera.update(true);

        // Blending lets the alpha of the fading stripes show through.
        batch.enableBlending();
        
        batch.begin();
        
        // draw stripes
        for (int i = 0; i < stripes.length; i++) {
            // Each stripe is updated, faded and stretched, then drawn, all in one pass, so every
            // stripe draws with this frame's values.
            stripes[i].update(stripeSpeed);
            
            if (stripeFading) 
                stripes[i].updateFading(Gdx.graphics.getDeltaTime() * stripeSpeed);
            
            if (stripeStretching)
                stripes[i].updateStretching(Gdx.graphics.getDeltaTime() * stripeSpeed);
            
            stripes[i].draw(batch);
        }
        
        // Additive blending (source alpha, one) makes the shimmer and particles brighten whatever
        // lies beneath them.
        batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        
        // draw shimmer
        shimmer.update(Gdx.graphics.getDeltaTime() * stripeSpeed);
        // The shimmer receives the smoothed value from the Smoother on every frame.
        shimmer.draw(batch, smoother.value);
        
        
        if (particleShow) {
            for (int i = 0; i < particles.length; i++) {
                particles[i].update(Gdx.graphics.getDeltaTime() * particleSpeed);
                particles[i].draw(batch);
            }
        }
        
        // The standard alpha factors must be restored before batch.end(), so the next frame's
        // stripes are not drawn additively.
        batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        
        batch.end();
          
        // check frame time
        try {
            // Time spent since the last throttle; for example, with frameDelay 33 and 20 ms
            // elapsed the thread sleeps 13 ms, while a slow frame of 50 ms does not sleep at all.
            frameTime = System.currentTimeMillis() - lastFrameTime;
            if (frameTime < frameDelay) {
                Thread.sleep(frameDelay - frameTime);
                lastFrameTime = System.currentTimeMillis(); 
            } else {
                lastFrameTime = System.currentTimeMillis();
            }
        } catch (Throwable t) {
            // An interrupted sleep is only printed; the frame still completes.
            t.printStackTrace();
        }
    }

    @Override
    public void resume() {
        
    }

    @Override
    public void dispose() {
        
    }

    /**
     * The wallpaper properties changed
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        
        // The empty key is the full reload that create() triggers; it rereads every setting and forces
        // a rebuild.
        if (key.equals("")) {
            
            // The full reload reads the custom-colour flag first, because it decides whether
            // ThemeColors comes from the three custom ints or from a named theme.
            customColor = prefs.getBoolean("theme_custom_color", false);
            
            if (customColor) {
                
                ThemeColors.stripeColor = prefs.getInt("theme_custom_stripe", 0xffffffff);
                ThemeColors.shimmerColor = prefs.getInt("theme_custom_shimmer", 0xffffffff);
                ThemeColors.background = prefs.getInt("theme_custom_background", 0xff444444);
                
            } else {
                
                // The default "1" matches no explicit branch in applyTheme, so it gets that
                // method's final default colours.
                ThemeColors.applyTheme(prefs.getString("theme", "1"));
                
            }
            
            cameraMovement = prefs.getBoolean("camera_movement", true);
            
            // Float.valueOf throws NumberFormatException on non-numeric text, and that exception
            // would propagate out of create().
            stripeSize = Float.valueOf(prefs.getString("stripe_size", "12"));

            stripeGap  = Float.valueOf(prefs.getString("stripe_gap", "2"));
            
            stripeSpeed  = Float.valueOf(prefs.getString("stripe_speed", "1"));
            
            stripeFading = prefs.getBoolean("stripe_fading", true);
                
            stripeStretching = prefs.getBoolean("stripe_stretching", false); 
            
            particleShow = prefs.getBoolean("particle_show", true);
            
            particleSpeed = Float.valueOf(prefs.getString("particle_speed", "1"));
            
            batteryMode = prefs.getBoolean("battery_mode", false);
            
            batteryFrequency = Integer.valueOf(prefs.getString("battery_frequency", "60"));
            
            batteryCounter = 0;
            
            batteryColor1 = prefs.getInt("battery_color1", 0xffff0000);
            batteryColor2 = prefs.getInt("battery_color2", 0xffffff00);
            batteryColor3 = prefs.getInt("battery_color3", 0xff00ff00);
            
            // Example: "30" gives a frameDelay of 1000 / 30 = 33 ms, while "0" would throw
            // ArithmeticException at the division.
            fps = Integer.valueOf(prefs.getString("fps", "30"));
            lastFrameTime = System.currentTimeMillis();
            frameDelay = 1000 / fps;
            
            // Setup makes the next render() rebuild the scene with every value read above.
            state = RenderState.Setup;
            
        } else if (key.equals("smooth")) {
            
            // The smooth flag is only read in start(), so a rebuild is the way to apply it.
            state = RenderState.Setup;
            
        } else if (key.equals("fps")) {
            
            // A frame-rate change affects only the throttle in render(), so the scene is not
            // rebuilt.
            fps = Integer.valueOf(prefs.getString("fps", "30"));
            lastFrameTime = System.currentTimeMillis();
            frameDelay = 1000 / fps;
            
        } else if (key.equals("theme")) {
            
            ThemeColors.applyTheme(prefs.getString("theme", "1"));
            
            state = RenderState.Setup;
            
        } else if (key.equals("camera_movement")) {
            
            // Only stored here; it does not force a rebuild.
            cameraMovement = prefs.getBoolean("camera_movement", true);
            
        } else if (key.equals("stripe_size")) {
            
            stripeSize = Float.valueOf(prefs.getString("stripe_size", "12"));
            
            // Size and gap change the stripe count and positions, so the arrays must be rebuilt.
            state = RenderState.Setup;
            
        } else if (key.equals("stripe_gap")) {
            
            stripeGap  = Float.valueOf(prefs.getString("stripe_gap", "2"));
            
            state = RenderState.Setup;
            
        } else if (key.equals("stripe_speed")) {
            
            // render() reads the speed every frame, so no rebuild is needed.
            stripeSpeed  = Float.valueOf(prefs.getString("stripe_speed", "1"));
            
        } else if (key.equals("stripe_fading")) {
            
            stripeFading = prefs.getBoolean("stripe_fading", true);
            
            state = RenderState.Setup;
            
        } else if (key.equals("stripe_stretching")) {
            
            stripeStretching = prefs.getBoolean("stripe_stretching", false);
            
            state = RenderState.Setup;
                
        } else if (key.equals("particle_show") || key.equals("particle_speed")) {
            
            // Either particle key reloads both values; no rebuild is needed because render() reads
            // them each frame.
            particleShow = prefs.getBoolean("particle_show", true);
            
            particleSpeed = Float.valueOf(prefs.getString("particle_speed", "1"));
            
        } else if (key.equals("theme_custom_color")) {
            
            customColor = prefs.getBoolean("theme_custom_color", false);
            
            if (customColor) {
                
                ThemeColors.stripeColor = prefs.getInt("theme_custom_stripe", 0xffffffff);
                ThemeColors.shimmerColor = prefs.getInt("theme_custom_shimmer", 0xffffffff);
                ThemeColors.background = prefs.getInt("theme_custom_background", 0xff444444);
                
            } else {
                
                // When custom colours are turned off, the named theme is reapplied; if no theme is
                // saved, "Aqua" matches no id and applyTheme uses its default colours.
                ThemeColors.applyTheme(prefs.getString("theme", "Aqua"));
                
            }

            state = RenderState.Setup;
            
        } else if (key.equals("theme_custom_stripe")) {
            
            // Edits to a custom colour are ignored while custom colours are off, so the named
            // theme's colours stay in place.
            if (!customColor) return;
            
            ThemeColors.stripeColor = prefs.getInt("theme_custom_stripe", 0xffffffff);
            
            state = RenderState.Setup;
            
        } else if (key.equals("theme_custom_shimmer")) {
            
            if (!customColor) return;
            
            ThemeColors.shimmerColor = prefs.getInt("theme_custom_shimmer", 0xffffffff);
            
            state = RenderState.Setup;
            
        } else if (key.equals("theme_custom_background")) {
            
            if (!customColor) return;
            
            ThemeColors.background = prefs.getInt("theme_custom_background", 0xff444444);
            
            state = RenderState.Setup;
            
        } else if (key.equals("battery_mode")) {
            
            // The counter is reset and the scene rebuilt, so that createStripes() registers the
            // battery receiver when the mode is on.
            batteryMode = prefs.getBoolean("battery_mode", false);
            
            batteryCounter = 0;
                
            state = RenderState.Setup;
            
        } else if (key.equals("battery_frequency")) {
            
            // Only stored here; it does not force a rebuild.
            batteryFrequency = Integer.valueOf(prefs.getString("battery_frequency", "60"));
            
        } else if (key.equals("battery_color1") || key.equals("battery_color2") || key.equals("battery_color3")) {
            
            // All three colours are reloaded whichever one changed; the scene is rebuilt only in
            // battery mode, which registers a fresh receiver and re-tints the stripes.
            batteryColor1 = prefs.getInt("battery_color1", 0xffff0000);
            batteryColor2 = prefs.getInt("battery_color2", 0xffffff00);
            batteryColor3 = prefs.getInt("battery_color3", 0xff00ff00);

            batteryCounter = batteryFrequency;
            
            if (batteryMode) state = RenderState.Setup;
            
        }
        
        return;
    }
    
    /**
     * Register battery receiver
     */
    public final void registerBatteryReceiver() {
        
        // Each receiver handles a single battery broadcast: it unregisters itself, turns the level
        // into a blended colour and tints the stripes and shimmer.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Unregistering first makes the receiver one-shot, so the tint updates only
                    // when a rebuild in battery mode registers a new receiver.
                    context.unregisterReceiver(this);
    
                    // The level is scaled to a percentage; for example, raw 37 of scale 50 gives
                    // 3700 / 50 = 74. Missing extras leave the level at -1.
                    int rawlevel = intent.getIntExtra("level", -1);
                    int scale = intent.getIntExtra("scale", -1);
                    int level = -1;
                    if (rawlevel >= 0 && scale > 0) {
                        level = (rawlevel * 100) / scale;
                    }
                    Log.v("Battery", "Battery Level Remaining: " + level + "%");
                    
                    float r1 = 1, r2 = 1, g1 = 1, g2 = 1, b1 = 1, b2 = 1, percent = 1;
                    // Below 50 the blend runs from colour 1 to colour 2 with percent = level / 50;
                    // for example, level 25 gives 0.5.
                    if (level < 50) {
                        r1 = android.graphics.Color.red(batteryColor1) / 255f;
                        g1 = android.graphics.Color.green(batteryColor1) / 255f;
                        b1 = android.graphics.Color.blue(batteryColor1) / 255f;
                        r2 = android.graphics.Color.red(batteryColor2) / 255f;
                        g2 = android.graphics.Color.green(batteryColor2) / 255f;
                        b2 = android.graphics.Color.blue(batteryColor2) / 255f;
                        percent = (float)level / 50;
                    } else if (level >= 50) {
                        // From 50 up the blend runs from colour 2 to colour 3; for example, level
                        // 74 gives (74 - 50) / 50 = 0.48.
                        r1 = android.graphics.Color.red(batteryColor2) / 255f;
                        g1 = android.graphics.Color.green(batteryColor2) / 255f;
                        b1 = android.graphics.Color.blue(batteryColor2) / 255f;
                        r2 = android.graphics.Color.red(batteryColor3) / 255f;
                        g2 = android.graphics.Color.green(batteryColor3) / 255f;
                        b2 = android.graphics.Color.blue(batteryColor3) / 255f;
                        percent = (float)(level - 50) / (100 - 50);
                    }
                    // Linear interpolation per channel; for example, a red going from 1.0 to 0.0
                    // at percent 0.48 gives 0.52.
                    float red = r1 + (r2 - r1) * percent;
                    float green = g1 + (g2 - g1) * percent;
                    float blue = b1 + (b2 - b1) * percent;
                    
                    // This overrides the theme colour that createStripes() gave the stripes and
                    // shimmer; the particles keep the theme colour.
                    for (int i = 0; i < stripes.length; i++) {
                        stripes[i].setRgb(red, green, blue);
                    }
                    
                    shimmer.setRgb(red, green, blue);
                    
                } catch (Exception e) {
                    
                }
                
            }
        };
        
        // Only battery-changed broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
 
        service.registerReceiver(receiver, filter);
    }

    @Override
    public void iconDropped(int x, int y) {
    }
    
    /**
     * Set whether the wallpaper is shown as a preview
     * @param preview
     */
    @Override
    public void previewStateChange(boolean preview) {
        this.preview = preview;
    }
    
    /**
     * Check the size of display to see if changed.
     */
    public final void checkDisplayChanged() {
        
        // Check the drawable size
        int width  = Display.getWidth();
        // The previous size and orientation are captured before Display is overwritten below, so
        // they can be compared afterwards.
        int height = Display.getHeight();
        boolean landscape = Display.landscape;
        
        // The logical size is fixed at 800x480 whatever the real screen is; the camera and the
        // stripe layout both work in these units.
        Display.setSize(800, 480);
        
        WindowManager wm = (WindowManager)service.getApplication().getSystemService(Context.WINDOW_SERVICE);
        android.view.Display display = wm.getDefaultDisplay();
        
        Display.setRotation(display.getOrientation());
        
        // The orientation is reread from the current configuration, the same way create() sets it.
        Display.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        // Any difference from the captured values forces a rebuild on the next frame.
        if (Display.landscape != landscape || 
            Display.getWidth() != width || Display.getHeight() != height) {
            // Force the scene to be set up again
            this.state = RenderState.Setup;
        }

    }
    
    /**
     * Prepare the wallpaper.
     */
    public void start() {
        
        
        // Because the smooth flag is read here, the "smooth" preference only needs to reset the
        // state to Setup.
        smoother.setEnabled(prefs.getBoolean("smooth", false));
        
        String packname = service.getPackageName();

        // The scene is built only when the package name's hash code equals this constant.
        // Otherwise the default branch leaves the state at Setup and render() draws nothing.
        switch (packname.hashCode()) {
            case -1856494723: {
                Display.setSize(800, 480);

                // The camera and batch are created once and reused; later rebuilds only reset their
                // size and position.
                if (camera == null) camera = new OrthographicCamera(Display.getWidth(), Display.getHeight());
                
                // The viewport is reset on every rebuild so that a reused camera follows the
                // current logical size. Centring the camera on (width/2, height/2) makes world x
                // run from 0 to width on screen.
                camera.viewportWidth = Display.getWidth();
                camera.viewportHeight = Display.getHeight();
                camera.position.set(Display.getWidth() / 2, Display.getHeight() / 2, 0);
                camera.update();
                
                if (batch == null) batch = new SpriteBatch();
                // The batch takes the camera's combined matrix from this setup step.
                batch.setProjectionMatrix(camera.combined);
                
                // Stripes must exist before the state becomes Running, because render() iterates them
                // right away.
                createStripes();

                state = RenderState.Running;
                
            } break;
            
            default: {
                
            } break;
            
        }
        
        return;
    }
        
    
    /**
     * Rebuilds every scene object from the current fields: the background floats, one stripe and
     * one particle per column, the scroll values and the shimmer, and it registers the battery
     * receiver in battery mode. It returns at once, keeping the earlier arrays, unless the package
     * name equals the fixed string it is compared with.
     */
    public final void createStripes() {
        
        
        if (!("com.examples.livewallpaper.stripe".equals(service.getPackageName()))) {
            return;
        }
        
        // A new touch vector is made on each rebuild, and the touch handlers unproject into it.
        position = new Vector3();

        // Colour channels arrive as 0..255 and are divided down to 0..1 for glClearColor; for
        // example, 0xff444444 gives 68 / 255 ≈ 0.267 per channel.
        bgRed = android.graphics.Color.red(ThemeColors.background) / 255f;
        
        bgGreen = android.graphics.Color.green(ThemeColors.background) / 255f;
        
        bgBlue = android.graphics.Color.blue(ThemeColors.background) / 255f;
        
        //////////////////////////////////////////////////////////
        //         STEP ONE: CREATE STRIPES
        Random random = new Random();
        // The count covers the width plus 11 spare columns for scrolling. Example: 800 / 12 =
        // 66.67, truncated to 66, plus 1 plus 10 gives 77.
        int stripeCount = (int)(Display.getWidth() / stripeSize) + 1 + 10; 
        stripes = new Stripe[stripeCount];
        
        for (int i = 0; i < stripes.length; i++) {
            
            // Stripe i sits at x = i * (size + gap) and spans the full logical height.
            stripes[i] = new Stripe((stripeSize + stripeGap) * i, 0, stripeSize, Display.getHeight(),
                    Display.getWidth(), Display.getHeight());
            
            stripes[i].offset = smoother.offset;
            
            stripes[i].setColor(ThemeColors.stripeColor);
            
            // The start point is copied from the constructed position, and the bounds are anchored
            // at it.
            stripes[i].start.set(stripes[i].position);
            
            stripes[i].bounds.x = stripes[i].start.x;
            
            stripes[i].bounds.y = stripes[i].start.y;
            
            if (stripeFading) {
                // Each stripe gets its own random third and fourth fading values, in the ranges
                // 1..4 and 0..3.
                stripes[i].setFading(1f, 0.4f, (float)(Math.random() * 3) + 1f, (float)(Math.random() * 3), true);
            } else {
                // With fading off the first two values are equal and the flag is false.
                stripes[i].setFading(1f, 1f, 0f, 0f, false);   
            }
            
            if (stripeStretching) {
                // h1 falls in 70..100% of the height, for example 336..480 for a height of 480; h2
                // then falls in 40..80% of h1.
                float h1 = Display.getHeight() * random.nextFloat() * 0.3f + Display.getHeight() * 0.7f;
                float h2 = random.nextFloat() * h1 * 0.4f + 0.4f * h1;
                stripes[i].setStretching(h1, h2, (float)(Math.random() * 2) + 2f, (float)(Math.random() * 3));
            }
        }
        
        //////////////////////////////////////////////////////////
        //         STEP TWO: CREATE PARTICLES
        particles = new Particle[stripeCount];
        
        for (int i = 0; i < particles.length; i++) {
            
            // Each particle sits on a stripe column at a random height from 0 up to the full
            // height.
            float x = (stripeSize + stripeGap) * i;
            float h1 = Display.getHeight() * random.nextFloat();
            float h2 = random.nextFloat();
            int direction = random.nextInt(2);
            
            float d = 1;
            // nextInt(2) yields 0 or 1, so 1 moves the particle along +y and 0 along -y.
            if (direction != 1) d = -1;
            
            particles[i] = new Particle(x, h1, stripeSize, stripeSize, Display.getWidth(), Display.getHeight());
            
            particles[i].offset = smoother.offset;
            
            particles[i].setColor(ThemeColors.stripeColor);
            
            particles[i].alpha = 0.2f;
            
            particles[i].start.set(particles[i].position);
            
            particles[i].bounds.x = particles[i].start.x;
            
            particles[i].bounds.y = particles[i].start.y;
            
            // The speed runs from 5 to 25 and the acceleration from 2 to 12, both scaled by the
            // same h2; for example, h2 = 0.5 with d = -1 gives a velocity of -15 and an
            // acceleration of -7.
            particles[i].velocity.set(0, d * (5 + 20 * h2) );
            
            particles[i].initialVelocity.set(particles[i].velocity);
            
            particles[i].acceleration.set(0, d * (2  + 10 * h2) );
            
            particles[i].initialAcceleration.set(particles[i].acceleration);
            
        }
        
        //////////////////////////////////////////////////////////
        //         STEP THREE: CAMERA SCROLLING PREPARE
        scrollRange = stripeCount * (stripeSize + stripeGap) - Display.getWidth();
        
        // Example for the scroll range set above: 77 columns of 14 units give 1078, minus 800 is
        // 278.
        centerX = Display.getWidth() / 2f;
        
        // Scrolling starts centered, so render() moves the camera toward the middle of the screen.
        scrollX = centerX;
        
        //////////////////////////////////////////////////////////
        //         STEP FOUR: CREATE SHIMMER
        shimmer = new Shimmer(0, 0, stripeCount * (stripeSize + stripeGap), Display.getHeight());
        // The shimmer spans all columns (1078 units in the example) and gets its own random fading
        // values.
        shimmer.setFading(1f, 0.4f, (float)(Math.random() * 3) + 1f, (float)(Math.random() * 3), true);  
        shimmer.setColor(ThemeColors.shimmerColor);
        
        // Each rebuild in battery mode registers a new receiver; any exception from registering is
        // swallowed, so the theme colours stay.
        if (batteryMode) {
            try {
                registerBatteryReceiver();
            } catch (Exception e) {
                
            }
        }
    }

    /** 
     * Surface offset changed; the offsets are not used
     */
    @Override
    public void offsetChange(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {

     }

}
