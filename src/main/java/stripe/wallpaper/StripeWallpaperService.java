/*
 * Creates the StripeWallpaperEngine, given this service, and hands it to initialize as the
 * listener the base service drives.
 */
package stripe.wallpaper;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper service that Android binds; it hands the wallpaper to libGDX's service
 */
public class StripeWallpaperService extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        initialize(new StripeWallpaperEngine(this));
    }
}
