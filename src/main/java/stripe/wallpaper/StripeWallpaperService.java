package stripe.wallpaper;

/**
 * The live wallpaper service that Android binds; it hands the wallpaper to the engine's service
 */
public class StripeWallpaperService extends p0.a_2 {

    @Override
    public void a() {
        c(new StripeWallpaperEngine(this));
    }
}
