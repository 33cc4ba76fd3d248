/*
 * Stand-in for the game engine's globals, filled by the live wallpaper service stand-in (p0.a_2)
 * when the surface is created.
 */
package o0;

public class f_2 {

    /** Graphics */
    public static c_2 b;

    /** Input */
    public static e_2 d;

    /** GL */
    public static g_2 h;
}
