/*
 * Runs the whole wallpaper under Robolectric. One test covers a normal start that draws stripes,
 * shimmer and particles, then a rotation that rebuilds the stripes. The other covers a start under
 * another package name, which stays in setup.
 */
package stripe.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import display.Display;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void showsStripesParticlesAndShimmerAndRebuildsOnRotation() {
        WallpaperRun run = new WallpaperRun();

        assertEquals(StripeWallpaperEngine.RenderState.Running, run.wallpaper.state);
        // 77 stripes are drawn at 800x480 with the default settings.
        assertEquals(77, run.drawn(false));
        // the shimmer, then one sprite a particle
        assertEquals(1 + 77, run.drawn(true));
        assertEquals(1078f, run.wallpaper.shimmer.width, 0.01f);
        float[] clear = run.service.clearColor;
        // A sum of 0 means red, green and blue of the clear colour are all 0.
        assertEquals(0f, clear[0] + clear[1] + clear[2], 0f);

        Stripe[] before = run.wallpaper.stripes;
        // +land switches the configuration to landscape, and the surface is also swapped to
        // 480x800.
        RuntimeEnvironment.setQualifiers("+land");
        run.engine.onSurfaceChanged(run.holder, PixelFormat.RGBA_8888, 480, 800);
        run.frames(50);
        assertTrue(Display.landscape);
        // A different array shows that the stripes were rebuilt, while the count stays at 77.
        assertNotSame(before, run.wallpaper.stripes);
        assertEquals(77, run.drawn(false));
    }

    @Test
    public void drawsNothingUnderAnotherPackageName() {
        // Overriding getPackageName makes the service report another package; ServiceController
        // creates it as setupService would.
        StripeWallpaperService other = ServiceController.of(new StripeWallpaperService() {
            @Override
            public String getPackageName() {
                return "com.examples.livewallpaper.other";
            }
        }, null).create().get();
        WallpaperRun run = new WallpaperRun(other);

        assertEquals(StripeWallpaperEngine.RenderState.Setup, run.wallpaper.state);
        assertNull(run.wallpaper.batch);
        // Clear alpha is still 0, as the array starts; the test expects no clear colour to have
        // been set.
        assertEquals(0f, run.service.clearColor[3], 0f);
    }
}
