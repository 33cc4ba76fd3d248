package stripe.wallpaper;

import v0.g_2;

/**
 * Position smoother: its offset is shared by every stripe and particle
 */
public class Smoother {

    public g_2 offset = new g_2();

    public float value = 0;

    public boolean enabled = false;

    public void reset() {
        offset.b(0, 0);
        value = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
