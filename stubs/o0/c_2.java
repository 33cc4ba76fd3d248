/*
 * Stand-in for the game engine's graphics: the screen size and the real time between frames.
 */
package o0;

public class c_2 {

    /** Screen width and height in pixels */
    public int b, c;

    long last = System.nanoTime();

    float delta;

    /** Seconds since the previous frame */
    public float a() {
        return delta;
    }

    /** Starts a new frame */
    public void d() {
        long now = System.nanoTime();
        delta = (now - last) / 1e9f;
        last = now;
    }
}
