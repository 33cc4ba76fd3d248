/*
 * Moves a shape under constant acceleration on each update. Once the shape is wholly above or
 * wholly below the screen, it jumps back to its start with its initial velocity and acceleration,
 * so it loops for as long as it is updated.
 */
package stripe.wallpaper;

import com.badlogic.gdx.math.Vector2;

/**
 * A particle running along the stripes
 */
public class Particle extends Shape {

    public Vector2 velocity = new Vector2();
    public Vector2 initialVelocity = new Vector2();
    public Vector2 acceleration = new Vector2();
    public Vector2 initialAcceleration = new Vector2();

    public float screenHeight;

    public Particle(float x, float y, float width, float height, float screenWidth, float screenHeight) {
        super(x, y, width, height);
        this.screenHeight = screenHeight;
    }

    /** Accelerate and move; once off the screen, start again with the initial motion */
    public void update(float delta) {
        // Velocity changes before position, so the step already uses the new speed: y 470, v 5, a
        // 2, delta 1 gives v 7, then y 477.
        velocity.mulAdd(acceleration, delta);
        position.mulAdd(velocity, delta);

        // Above means the bottom edge is past screenHeight, and below means the top edge is under
        // 0; x is never checked.
        if (position.y > screenHeight || position.y + height < 0) {
            position.set(start);
            velocity.set(initialVelocity);
            acceleration.set(initialAcceleration);
        }
    }
}
