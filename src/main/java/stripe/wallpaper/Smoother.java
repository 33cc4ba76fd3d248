/*
 * Holds an offset vector that shapes share by reference, so changing it moves them all; reset
 * zeroes the vector in place to keep that shared instance.
 */
package stripe.wallpaper;

import com.badlogic.gdx.math.Vector2;

/**
 * Position smoother: its offset is shared by every stripe and particle
 */
public class Smoother {

    public Vector2 offset = new Vector2();

    public float value = 0;

    public boolean enabled = false;

    public void reset() {
        offset.set(0, 0);
        value = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
