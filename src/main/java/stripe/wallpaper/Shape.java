/*
 * Holds a rectangle's position, colour and alpha, and draws it as a one-pixel white texture
 * stretched and tinted, so one texture serves every size and colour. Subclasses move the position
 * or change the height. Alpha follows a cosine swing advanced by updateFading. draw adds the
 * shared offset and an optional horizontal shift to the position.
 */
package stripe.wallpaper;

import android.graphics.Color;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A colored rectangle of the wallpaper: what stripes, particles and the shimmer share
 */
public class Shape {

    /** Position, and where it starts from */
    public Vector2 position = new Vector2();
    /**
     * The construction point, which Particle and Stripe return to; bounds also keeps the
     * constructor's values while position moves.
     */
    public Vector2 start = new Vector2();

    /** Added to the position when drawing; the engine shares the Smoother's here */
    public Vector2 offset = new Vector2();

    /** Bounds */
    public Rectangle bounds = new Rectangle();

    /** Drawn size */
    public float width, height;

    /** Color and alpha */
    public float red = 1, green = 1, blue = 1, alpha = 1;

    /** Fading: alpha swings between maxAlpha and minAlpha */
    public float maxAlpha = 1, minAlpha = 1, fadingSpeed = 0, fadingTime = 0;
    public boolean fading = false;

    public Shape(float x, float y, float width, float height) {
        position.set(x, y);
        start.set(x, y);
        bounds.set(x, y, width, height);
        this.width = width;
        this.height = height;
    }

    /** Set the color from an ARGB int; alpha stays as it is */
    public void setColor(int argb) {
        // Each channel comes out as 0 to 255, and dividing by 255f maps it to 0 to 1, so 0x336699
        // gives 0.2, 0.4, 0.6.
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
        // Recomputes alpha at once from the new time, so it is right before the next update.
        updateFading(0);
    }

    public void updateFading(float delta) {
        fadingTime += delta * fadingSpeed;
        // With fading off, fadingTime still advances but alpha is pinned to maxAlpha.
        alpha = fading ? swing(maxAlpha, minAlpha, fadingTime) : maxAlpha;
    }

    /** A value that swings between a (at time 0) and b */
    static float swing(float a, float b, float time) {
        // cos runs from 1 to -1, so (1 + cos) / 2 runs from 1 to 0: time 0 gives a, time π gives
        // b, then it swings back; for example a 1, b 0.4 at π/2 gives 0.7.
        return b + (a - b) * (1 + (float) Math.cos(time)) / 2;
    }

    /** A white pixel that the batch colour tints, shared by every shape */
    static Texture pixel;

    public void draw(SpriteBatch batch) {
        draw(batch, 0);
    }

    /** Draw shifted to the right by shift */
    public void draw(SpriteBatch batch, float shift) {
        // The texture is made on the first draw and kept in a static field, so every shape uses
        // the same one.
        if (pixel == null) {
            Pixmap white = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            white.setColor(1, 1, 1, 1);
            white.fill();
            pixel = new Texture(white);
            // The texture holds its own copy of the pixels, so the pixmap is no longer needed.
            white.dispose();
        }
        // The batch colour multiplies the white texel, so the rectangle shows exactly this colour
        // and alpha; the colour stays set on the batch for later draws.
        batch.setColor(red, green, blue, alpha);
        batch.draw(pixel, position.x + offset.x + shift, position.y + offset.y, width, height);
    }
}
