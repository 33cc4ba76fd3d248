/*
 * Runs one wallpaper for 1000 ms of main-looper time and prints its package name, render state,
 * stripe and particle counts, clear colour, first stripe colour and the sprites of the last frame.
 */
package stripe.wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper under Robolectric as Android would and prints what it shows.
 * Run it with the README's start command; surefire does not pick it up by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class StripeWallpaperLauncher {

    @Test
    public void run() {
        WallpaperRun run = new WallpaperRun();
        run.frames(1000);
        StripeWallpaperEngine wallpaper = run.wallpaper;
        // The counts come from the service's record of the last frame's draw calls, split by blend
        // factor.
        int stripes = run.drawn(false);
        int additive = run.drawn(true);
        float[] clear = run.service.clearColor;
        System.out.println("package: " + run.service.getPackageName());
        System.out.println("state: " + wallpaper.state);
        // The arrays may be null, so each count falls back to 0 rather than throwing.
        System.out.println("stripes: " + (wallpaper.stripes == null ? 0 : wallpaper.stripes.length)
                + ", particles: " + (wallpaper.particles == null ? 0 : wallpaper.particles.length));
        System.out.printf("clear colour: %.2f %.2f %.2f%n", clear[0], clear[1], clear[2]);
        if (wallpaper.stripes != null) {
            Stripe s = wallpaper.stripes[0];
            System.out.printf("stripe colour: %.2f %.2f %.2f alpha %.2f%n", s.red, s.green, s.blue, s.alpha);
        }
        System.out.println("last frame: " + (stripes + additive) + " sprites, "
                + stripes + " stripes, " + additive + " additive (shimmer and particles)");
    }
}
