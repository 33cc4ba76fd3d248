/*
 * Creates a service with Robolectric, makes its engine and walks it through Android's order:
 * created, surface created, surface changed to 800x480, then visible. It then runs 100 ms of
 * frames, so tests start on a wallpaper that has already drawn. The fields give tests the service,
 * the engine and its holder, and the hosted StripeWallpaperEngine.
 */
package stripe.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Starts the wallpaper as Android does: the service, its engine, the surface at 800x480, visible
 */
class WallpaperRun {

    final StripeWallpaperService service;
    final WallpaperService.Engine engine;
    final SurfaceHolder holder;
    final StripeWallpaperEngine wallpaper;

    WallpaperRun() {
        // setupService creates the service and calls its onCreate, which registers the listener.
        this(Robolectric.setupService(StripeWallpaperService.class));
    }

    WallpaperRun(StripeWallpaperService service) {
        this.service = service;
        engine = service.onCreateEngine();
        holder = engine.getSurfaceHolder();
        // The order matters: the listener's create runs when the surface is created, after the Gdx
        // globals are set; resize needs the size; and frames start only once the engine is
        // visible.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
        engine.onVisibilityChanged(true);
        // The listener is the engine that the service created in onCreateApplication.
        wallpaper = (StripeWallpaperEngine) service.listener;
        frames(100);
    }

    /** Runs the frames of that many milliseconds on the main looper */
    void frames(long millis) {
        // idleFor moves the looper clock forward and runs each frame post that falls due, so 50 ms
        // is about three frames at 16 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Writes settings as the settings screen does */
    SharedPreferences.Editor settings() {
        // Uses the same file and mode as the settings screen; tests call commit, so the write is
        // done before frames run.
        return service.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
    }

    void touch(int action, float x, float y) {
        // Both times are 0, and the event has a single pointer.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Sprites that the last frame drew: stripes with normal blending, the rest additively */
    int drawn(boolean additive) {
        int sprites = 0;
        for (int[] draw : service.draws) {
            // draw[1] is the destination blend factor: GL_ONE counts as additive and anything else
            // as normal. draw[0] is the sprite count.
            if ((draw[1] == android.opengl.GLES20.GL_ONE) == additive) sprites += draw[0];
        }
        return sprites;
    }
}
