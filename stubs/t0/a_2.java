/*
 * Stand-in for the game engine's sprite batch. It draws no pixels: it keeps the rectangles that
 * the last frame drew, each with its colour, alpha and blend factors, so that a run can read the
 * frame.
 */
package t0;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** The rectangles of the last frame */
    public final List<b_2> b = new ArrayList<>();

    /** Blending enabled */
    public boolean c;

    /** Blend factors */
    public int i = GLES20.GL_SRC_ALPHA, j = GLES20.GL_ONE_MINUS_SRC_ALPHA;

    /** Projection matrix */
    public float[] m;

    /** Colour for the next rectangles: red, green, blue, alpha */
    final float[] color = {1, 1, 1, 1};

    /** Enables blending */
    public void a() {
        c = true;
    }

    /** Begins a frame */
    public void d() {
        b.clear();
    }

    /** Ends a frame */
    public void e() {
    }

    /** Sets the blend factors */
    public void h(int src, int dst) {
        i = src;
        j = dst;
    }

    /** Sets the projection matrix */
    public void k(float[] matrix) {
        m = matrix;
    }

    /** Sets the colour */
    public void f(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    /** Draws a rectangle in the colour */
    public void g(float x, float y, float width, float height) {
        b_2 r = new b_2();
        r.x = x;
        r.y = y;
        r.width = width;
        r.height = height;
        r.red = color[0];
        r.green = color[1];
        r.blue = color[2];
        r.alpha = color[3];
        r.src = i;
        r.dst = j;
        b.add(r);
    }
}
