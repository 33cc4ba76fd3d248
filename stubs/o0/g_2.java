/*
 * Stand-in for the game engine's GL: it draws nothing, it keeps the clear colour and the last
 * cleared mask so that a run can read them.
 */
package o0;

public class g_2 {

    /** Clear colour: red, green, blue, alpha */
    public final float[] a = new float[4];

    /** The mask of the last glClear */
    public int b;

    public void glClearColor(float red, float green, float blue, float alpha) {
        a[0] = red;
        a[1] = green;
        a[2] = blue;
        a[3] = alpha;
    }

    public void glClear(int mask) {
        b = mask;
    }
}
