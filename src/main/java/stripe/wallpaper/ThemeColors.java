/*
 * Holds the current background, stripe and shimmer colours as static ARGB ints that the engine
 * reads during each rebuild. applyTheme maps a theme id string to a stripe colour on a black
 * background.
 */
package stripe.wallpaper;

/**
 * Colors for wallpaper themes
 */
public class ThemeColors {

    /** background color */
    public static int background = 0xff000000;
    
    /** foreground stripe color */
    public static int stripeColor = 0xff00ccff;
    
    /** the shimmer color */
    public static int shimmerColor = 0xffffffff;
    
    /** apply theme */
    public static void applyTheme(String theme) {
        
        // The shimmer is reset to white for every named theme, replacing any custom shimmer
        // colour.
        shimmerColor = 0xffffffff;
        
        // Each id from "2" to "10" picks its own stripe colour; the background is opaque black in
        // every branch.
        if (theme.equals("2")) {
            background = 0xff000000;
            stripeColor = 0xfff06eaa;
        } else if (theme.equals("3")) {
            background = 0xff000000;
            stripeColor = 0xfff7941d;
        } else if (theme.equals("4")) {
            background = 0xff000000;
            stripeColor = 0xff3fd454;
        } else if (theme.equals("5")) {
            background = 0xff000000;
            stripeColor = 0xff188eff;
        } else if (theme.equals("6")) {
            background = 0xff000000;
            stripeColor = 0xff605ca8;
        } else if (theme.equals("7")) {
            background = 0xff000000;
            stripeColor = 0xffed1c24;
        } else if (theme.equals("8")) {
            background = 0xff000000;
            stripeColor = 0xfffff200;
        } else if (theme.equals("9")) {
            background = 0xff000000;
            stripeColor = 0xffc69c6d;
        } else if (theme.equals("10")) {
            background = 0xff000000;
            stripeColor = 0xffcdcdcd;
        } else { // default
            // Any other id, including "1" and non-numeric text, gets the same colours the fields
            // start with.
            background = 0xff000000;
            stripeColor = 0xff00ccff;
        }
        
        return;
    }
}
