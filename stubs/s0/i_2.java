/*
 * Stand-in for the game engine's orthographic camera, with its real math and no GL.
 */
package s0;

import v0.h_2;

public class i_2 {

    /** Viewport width and height */
    public float j, k;

    /** Position */
    public final h_2 a = new h_2();

    /** Combined matrix, column major */
    public final float[] f = new float[16];

    public i_2(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        k = viewportHeight;
        d();
    }

    /** Translates the camera */
    public void a(float x, float y, float z) {
        a.j(a.c + x, a.d + y, a.e + z);
    }

    /** Updates the combined matrix */
    public void d() {
        e(true);
    }

    /** Updates the combined matrix: an orthographic projection around the position */
    public void e(boolean updateFrustum) {
        f[0] = 2 / j;
        f[5] = 2 / k;
        f[10] = -1;
        f[12] = -a.c * f[0];
        f[13] = -a.d * f[5];
        f[14] = a.e;
        f[15] = 1;
    }

    /** Unprojects a screen point (origin top left, y down) in place to world coordinates */
    public h_2 b(h_2 v) {
        float x = 2 * v.c / o0.f_2.b.b - 1;
        float y = 1 - 2 * v.d / o0.f_2.b.c;
        return v.j((x - f[12]) / f[0], (y - f[13]) / f[5], v.e);
    }
}
