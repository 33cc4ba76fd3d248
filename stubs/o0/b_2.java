/*
 * Stand-in for the game engine's application listener. The engine cannot run under Robolectric
 * (no GPU, no EGL, no native libraries), so this plain interface takes its place.
 */
package o0;

public interface b_2 {

    /** Create */
    void k();

    /** Resize */
    void i(int width, int height);

    /** Render a frame */
    void q();

    /** Pause */
    void f();

    /** Resume */
    void j();

    /** Dispose */
    void n();
}
