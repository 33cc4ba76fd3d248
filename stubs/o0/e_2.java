/*
 * Stand-in for the game engine's input: it keeps who gets the touches.
 */
package o0;

public class e_2 {

    /** The input processor */
    public i_2 b;

    /** Sets who gets the touches */
    public void a(i_2 processor) {
        b = processor;
    }
}
