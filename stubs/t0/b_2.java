/*
 * What the sprite batch stand-in (t0.a_2) recorded of one drawn rectangle.
 */
package t0;

public class b_2 {

    public float x, y, width, height;

    public float red, green, blue, alpha;

    /** Blend factors */
    public int src, dst;
}
