package stripe.wallpaper;

import v0.g_2;

/**
 * A particle running along the stripes
 */
public class Particle extends Shape {

    public g_2 velocity = new g_2();
    public g_2 initialVelocity = new g_2();
    public g_2 acceleration = new g_2();
    public g_2 initialAcceleration = new g_2();

    public float screenHeight;

    public Particle(float x, float y, float width, float height, float screenWidth, float screenHeight) {
        super(x, y, width, height);
        this.screenHeight = screenHeight;
    }

    /** Accelerate and move; once off the screen, start again with the initial motion */
    public void update(float delta) {
        velocity.b(velocity.c + acceleration.c * delta, velocity.d + acceleration.d * delta);
        position.b(position.c + velocity.c * delta, position.d + velocity.d * delta);

        if (position.d > screenHeight || position.d + height < 0) {
            position.c(start);
            velocity.c(initialVelocity);
            acceleration.c(initialAcceleration);
        }
    }
}
