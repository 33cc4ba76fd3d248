/*
 * Each test starts a fresh WallpaperRun, writes settings the way the settings screen would, and
 * lets frames pass so the engine picks them up. It then checks the state of the stripes, the
 * shimmer, the particles or the clear colour. Colours are compared channel by channel within
 * 0.002, about half of one 8-bit step.
 */
package stripe.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each feature, driven as Android and the settings screen drive the wallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    WallpaperRun run = new WallpaperRun();

    static void assertColor(int rgb, float red, float green, float blue) {
        // Shifts pull the 8-bit channels out of a 0xRRGGBB int: 0xf7941d gives 247, 148, 29, which
        // is 0.969, 0.580, 0.114.
        assertEquals(((rgb >> 16) & 0xff) / 255f, red, 0.002f);
        assertEquals(((rgb >> 8) & 0xff) / 255f, green, 0.002f);
        assertEquals((rgb & 0xff) / 255f, blue, 0.002f);
    }

    static void assertColor(int rgb, Shape shape) {
        assertColor(rgb, shape.red, shape.green, shape.blue);
    }

    @Test
    public void presetThemesColourTheStripes() {
        // Before any theme is written, the first stripe is 0x00ccff.
        assertColor(0x00ccff, run.wallpaper.stripes[0]);

        run.settings().putString("theme", "3").commit();
        run.frames(50);
        assertColor(0xf7941d, run.wallpaper.stripes[0]);

        // A theme name rather than a number is expected to leave the stripes in the starting
        // colour.
        run.settings().putString("theme", "Ruby").commit();
        run.frames(50);
        assertColor(0x00ccff, run.wallpaper.stripes[0]);
    }

    @Test
    public void customColoursApplyOnlyWhileSwitchedOn() {
        // On its own, a custom stripe colour is stored but not shown; the colour changes only once
        // theme_custom_color is true.
        run.settings().putInt("theme_custom_stripe", 0xff336699).commit();
        run.frames(50);
        assertColor(0x00ccff, run.wallpaper.stripes[0]);

        run.settings().putInt("theme_custom_shimmer", 0xff102030)
                .putInt("theme_custom_background", 0xff404040)
                .putBoolean("theme_custom_color", true).commit();
        run.frames(50);
        assertColor(0x336699, run.wallpaper.stripes[0]);
        assertColor(0x102030, run.wallpaper.shimmer);
        // clearColor holds the arguments of the last glClearColor call, so it shows the background
        // colour.
        float[] clear = run.service.clearColor;
        assertColor(0x404040, clear[0], clear[1], clear[2]);
    }

    @Test
    public void stripeSettingsRebuildTheStripes() {
        run.settings().putString("stripe_size", "20").putString("stripe_gap", "4")
                .putBoolean("stripe_fading", false).putBoolean("stripe_stretching", true).commit();
        run.frames(50);
        Stripe[] stripes = run.wallpaper.stripes;
        // The expected count is 800 / 20 + 1 + 10, which is 51 sprites drawn with normal blending.
        assertEquals(800 / 20 + 1 + 10, run.drawn(false));
        // Stripe 3 at 3 × 24 shows that the pitch is size plus gap, 20 + 4.
        assertEquals(3 * 24f, stripes[3].position.x, 0.01f);
        // With fading off, every alpha stays at 1.
        for (Stripe stripe : stripes) assertEquals(1f, stripe.alpha, 0f);

        float height = stripes[0].height;
        run.frames(200);
        // With stretching on, the height changes within 200 ms.
        assertNotEquals(height, stripes[0].height, 0.001f);
    }

    @Test
    public void particlesMoveAndCanBeHidden() {
        Particle particle = run.wallpaper.particles[0];
        float y = particle.position.y;
        run.frames(200);
        assertNotEquals(y, particle.position.y, 0.001f);

        run.settings().putBoolean("particle_show", false).commit();
        run.frames(50);
        // With particles hidden, the only additive sprite left in the last frame is the shimmer.
        assertEquals(1, run.drawn(true));
    }

    @Test
    public void touchPressesTheStripeUnderTheFinger() {
        Stripe stripe = run.wallpaper.stripes[1];
        // The touch is at (20, 100) in screen coordinates, measured from the top.
        run.touch(MotionEvent.ACTION_DOWN, 20, 100);
        run.frames(50);
        assertTrue(stripe.pressed);
        assertFalse(run.wallpaper.stripes[2].pressed);
        // 380 - 480 is -100: the top is at 380, which is 480 - 100, so the touch y is flipped to
        // count from the bottom, and the height is 480.
        assertEquals(380f - 480f, stripe.position.y, 0.01f);

        run.touch(MotionEvent.ACTION_UP, 20, 100);
        run.frames(500);
        assertFalse(stripe.pressed);
        // After 500 ms released, the stripe is expected within 10 of its start y of 0.
        assertEquals(0f, stripe.position.y, 10f);
    }

    @Test
    public void batteryLevelBlendsTheBatteryColours() {
        // A sticky broadcast is kept and handed to receivers registered later, so the engine can
        // read level 75 of scale 100 whenever it asks.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 75).putExtra("scale", 100));
        run.settings().putInt("battery_color2", 0xff0000ff).putInt("battery_color3", 0xffffffff)
                .putBoolean("battery_mode", true).commit();
        run.frames(50);
        // 0x8080ff is within tolerance of the midpoint of 0x0000ff and 0xffffff (127.5 per
        // channel), and the test expects level 75 to land there.
        assertColor(0x8080ff, run.wallpaper.stripes[0]);
        assertColor(0x8080ff, run.wallpaper.shimmer);
    }

    @Test
    public void frameRateSmoothingAndCameraSettingsAreRead() {
        run.settings().putString("fps", "10").putBoolean("smooth", true)
                .putBoolean("camera_movement", false).commit();
        run.frames(50);
        // 100 matches 1000 / 10 for fps 10.
        assertEquals(100, run.wallpaper.frameDelay);
        assertTrue(run.wallpaper.smoother.enabled);
        assertFalse(run.wallpaper.cameraMovement);
    }
}
