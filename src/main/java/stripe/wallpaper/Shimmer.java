/*
 * A shape whose update only advances its fading, so it stays in place and only its alpha changes.
 */
package stripe.wallpaper;

/**
 * The shimmer drawn over all stripes
 */
public class Shimmer extends Shape {

    public Shimmer(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void update(float delta) {
        updateFading(delta);
    }
}
