/*
 * Stand-in for the game engine's 2-vector.
 */
package v0;

public class g_2 {

    /** x, y */
    public float c, d;

    /** Sets and returns this */
    public g_2 b(float x, float y) {
        c = x;
        d = y;
        return this;
    }

    /** Sets from another and returns this */
    public g_2 c(g_2 other) {
        return b(other.c, other.d);
    }
}
