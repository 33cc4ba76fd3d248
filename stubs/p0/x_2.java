/*
 * Stand-in for the game engine's live wallpaper listener: offsets, visibility, icon dropped.
 */
package p0;

public interface x_2 {

    /** Offsets changed */
    void b(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels);

    /** Visibility changed */
    void h(boolean visible);

    /** An icon was dropped */
    void e(int x, int y);
}
