package stripe.wallpaper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import t0.b_2;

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
        List<b_2> stripes = run.drawn(false);
        List<b_2> additive = run.drawn(true);
        float[] clear = o0.f_2.h.a;
        System.out.println("package: " + run.service.getPackageName());
        System.out.println("state: " + wallpaper.state);
        System.out.println("stripes: " + (wallpaper.stripes == null ? 0 : wallpaper.stripes.length)
                + ", particles: " + (wallpaper.particles == null ? 0 : wallpaper.particles.length));
        System.out.printf("clear colour: %.2f %.2f %.2f%n", clear[0], clear[1], clear[2]);
        if (!stripes.isEmpty()) {
            b_2 s = stripes.get(0);
            System.out.printf("stripe colour: %.2f %.2f %.2f alpha %.2f%n", s.red, s.green, s.blue, s.alpha);
        }
        System.out.println("last frame: " + (stripes.size() + additive.size()) + " rectangles, "
                + stripes.size() + " stripes, " + additive.size() + " additive (shimmer and particles)");
    }
}
