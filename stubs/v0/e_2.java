/*
 * Stand-in for the game engine's rectangle.
 */
package v0;

public class e_2 {

    /** x, y, width, height */
    public float c, d, e, f;

    /** Whether the point lies inside */
    public boolean a(float x, float y) {
        return x >= c && x <= c + e && y >= d && y <= d + f;
    }
}
