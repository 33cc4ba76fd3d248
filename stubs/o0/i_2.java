/*
 * Stand-in for the game engine's input adapter: the touch handlers the engine calls, each
 * returning false until a subclass takes the event.
 */
package o0;

public class i_2 {

    /** Touch down */
    public boolean a(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /** Touch dragged */
    public boolean l(int screenX, int screenY, int pointer) {
        return false;
    }

    /** Touch up */
    public boolean d(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
