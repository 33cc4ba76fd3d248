package stripe.wallpaper;

import android.graphics.Color;

import t0.a_2;
import v0.e_2;
import v0.g_2;

/**
 * A colored rectangle of the wallpaper: what stripes, particles and the shimmer share
 */
public class Shape {

    /** Position, and where it starts from */
    public g_2 position = new g_2();
    public g_2 start = new g_2();

    /** Added to the position when drawing; the engine shares the Smoother's here */
    public g_2 offset = new g_2();

    /** Bounds */
    public e_2 bounds = new e_2();

    /** Drawn size */
    public float width, height;

    /** Color and alpha */
    public float red = 1, green = 1, blue = 1, alpha = 1;

    /** Fading: alpha swings between maxAlpha and minAlpha */
    public float maxAlpha = 1, minAlpha = 1, fadingSpeed = 0, fadingTime = 0;
    public boolean fading = false;

    public Shape(float x, float y, float width, float height) {
        position.b(x, y);
        start.b(x, y);
        bounds.c = x;
        bounds.d = y;
        bounds.e = width;
        bounds.f = height;
        this.width = width;
        this.height = height;
    }

    /** Set the color from an ARGB int; alpha stays as it is */
    public void setColor(int argb) {
        setRgb(Color.red(argb) / 255f, Color.green(argb) / 255f, Color.blue(argb) / 255f);
    }

    public void setRgb(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Alpha swings between maxAlpha and minAlpha at speed, starting at time; disabled, it stays at maxAlpha */
    public void setFading(float maxAlpha, float minAlpha, float speed, float time, boolean enabled) {
        this.maxAlpha = maxAlpha;
        this.minAlpha = minAlpha;
        this.fadingSpeed = speed;
        this.fadingTime = time;
        this.fading = enabled;
        updateFading(0);
    }

    public void updateFading(float delta) {
        fadingTime += delta * fadingSpeed;
        alpha = fading ? swing(maxAlpha, minAlpha, fadingTime) : maxAlpha;
    }

    /** A value that swings between a (at time 0) and b */
    static float swing(float a, float b, float time) {
        return b + (a - b) * (1 + (float) Math.cos(time)) / 2;
    }

    public void draw(a_2 batch) {
        draw(batch, 0);
    }

    /** Draw shifted to the right by shift */
    public void draw(a_2 batch, float shift) {
        batch.f(red, green, blue, alpha);
        batch.g(position.c + offset.c + shift, position.d + offset.d, width, height);
    }
}
