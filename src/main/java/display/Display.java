/*
 * Static screen state shared by the whole process; values start at zero and false, and change only
 * through these setters or the public landscape field.
 */
package display;

/**
 * Screen state of the wallpaper
 */
public class Display {

    /** Landscape orientation */
    public static boolean landscape = false;

    /** Drawable size */
    private static int width = 0, height = 0;

    /** Display rotation */
    private static int rotation = 0;

    public static void setLandscape(boolean landscape) {
        Display.landscape = landscape;
    }

    /**
     * No check is made, so zero or negative sizes are stored as given.
     */
    public static void setSize(int width, int height) {
        Display.width = width;
        Display.height = height;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    public static void setRotation(int rotation) {
        Display.rotation = rotation;
    }
}
