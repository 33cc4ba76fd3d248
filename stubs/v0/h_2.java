/*
 * Stand-in for the game engine's 3-vector.
 */
package v0;

public class h_2 {

    /** x, y, z */
    public float c, d, e;

    /** Sets and returns this */
    public h_2 j(float x, float y, float z) {
        c = x;
        d = y;
        e = z;
        return this;
    }
}
