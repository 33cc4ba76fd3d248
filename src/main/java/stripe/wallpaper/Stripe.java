/*
 * A shape whose height swings on its own cosine clock. A touch can pull it down so that its top
 * sits at the finger, and once released it eases back to its start.
 */
package stripe.wallpaper;

/**
 * A stripe: it fades, stretches and is pressed down by touch
 */
public class Stripe extends Shape {

    /** Stretching: the drawn height swings between stretchHeight1 and stretchHeight2 */
    public float stretchHeight1, stretchHeight2, stretchSpeed, stretchTime;

    /** Held down by a touch */
    public boolean pressed = false;

    public Stripe(float x, float y, float width, float height, float screenWidth, float screenHeight) {
        super(x, y, width, height);
    }

    public void setStretching(float h1, float h2, float speed, float time) {
        stretchHeight1 = h1;
        stretchHeight2 = h2;
        stretchSpeed = speed;
        stretchTime = time;
        updateStretching(0);
    }

    public void updateStretching(float delta) {
        stretchTime += delta * stretchSpeed;
        // Uses the same swing as fading: the height is h1 at time 0 and h2 half a period later.
        height = swing(stretchHeight1, stretchHeight2, stretchTime);
    }

    /** A touch inside the bounds presses the stripe, its top following the touch point */
    public void touch(float x, float y) {
        // bounds holds the rectangle from construction, so the hit test uses the start position
        // and height, not the current ones.
        if (!bounds.contains(x, y)) return;
        pressed = true;
        // Puts the top edge at the touch: touch y 300 with height 480 gives y -180.
        position.y = y - height;
    }

    public void release() {
        pressed = false;
    }

    /** Move a released stripe back to its start, faster at a higher speed */
    public void update(float speed) {
        if (pressed) return;
        // Each call covers a fixed share of the remaining gap, 0.1 at speed 1, so -180 becomes
        // -162, then -145.8; a speed of 10 or more snaps it back at once.
        position.lerp(start, Math.min(1f, 0.1f * speed));
    }
}
