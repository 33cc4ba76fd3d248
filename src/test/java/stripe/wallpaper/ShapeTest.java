/*
 * Plain JUnit tests without an Android runner. They drive Stripe and Particle directly to check
 * the swing bounds, a stripe being pressed and coming back, and a particle restarting after it
 * leaves the screen.
 */
package stripe.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShapeTest {

    @Test
    public void fadingAndStretchingSwingBetweenTheirBounds() {
        Stripe stripe = new Stripe(0, 0, 12, 480, 800, 480);
        stripe.setFading(1f, 0.4f, 3f, 0f, true);
        stripe.setStretching(400f, 200f, 2f, 1f);
        // Each extreme starts on the wrong side, so the first sample replaces it.
        float minAlpha = 1, maxAlpha = 0, minHeight = 480, maxHeight = 0;
        // 200 steps of 0.05 at speed 3 carry the fading time to 30, about 4.8 periods of 2π, so
        // both ends are reached; stretching runs its time from 1 to 21.
        for (int i = 0; i < 200; i++) {
            stripe.updateFading(0.05f);
            stripe.updateStretching(0.05f);
            minAlpha = Math.min(minAlpha, stripe.alpha);
            maxAlpha = Math.max(maxAlpha, stripe.alpha);
            minHeight = Math.min(minHeight, stripe.height);
            maxHeight = Math.max(maxHeight, stripe.height);
        }
        assertEquals(0.4f, minAlpha, 0.01f);
        assertEquals(1f, maxAlpha, 0.01f);
        assertEquals(200f, minHeight, 1f);
        assertEquals(400f, maxHeight, 1f);

        // With fading disabled, alpha is maxAlpha whatever the time.
        stripe.setFading(1f, 1f, 0f, 0f, false);
        stripe.updateFading(0.7f);
        assertEquals(1f, stripe.alpha, 0f);
    }

    @Test
    public void aPressedStripeComesBackOnceReleased() {
        Stripe stripe = new Stripe(14, 0, 12, 480, 800, 480);

        // The bounds span x 14 to 26, so x 40 misses and nothing changes.
        stripe.touch(40, 300);
        assertFalse(stripe.pressed);

        stripe.touch(20, 300);
        // 300 - 480 puts the top at the touch.
        assertEquals(-180f, stripe.position.y, 0.01f);
        stripe.update(1f);
        // While the stripe is pressed, update leaves its position alone.
        assertEquals(-180f, stripe.position.y, 0.01f);

        stripe.release();
        // At speed 1 each update keeps 0.9 of the gap: 180 × 0.9^100 is about 0.005, inside the
        // tolerance.
        for (int i = 0; i < 100; i++) stripe.update(1f);
        assertEquals(0f, stripe.position.y, 0.01f);
        assertEquals(14f, stripe.position.x, 0.01f);
    }

    @Test
    public void aParticleThatLeftTheScreenStartsAgain() {
        Particle particle = new Particle(0, 470, 12, 12, 800, 480);
        particle.velocity.set(0, 5);
        particle.initialVelocity.set(particle.velocity);
        particle.acceleration.set(0, 2);
        particle.initialAcceleration.set(particle.acceleration);

        // v 5 + 2 = 7, then y 470 + 7 = 477.
        particle.update(1f);
        assertEquals(477f, particle.position.y, 0.01f);
        assertEquals(7f, particle.velocity.y, 0.01f);

        // v 9 takes y to 486, past 480, so the particle restarts at 470 with velocity 5.
        particle.update(1f);
        assertEquals(470f, particle.position.y, 0.01f);
        assertEquals(5f, particle.velocity.y, 0.01f);
        assertTrue(particle.acceleration.y == 2f);

        Particle falling = new Particle(0, 10, 12, 12, 800, 480);
        falling.velocity.set(0, -30);
        // Acceleration is 0, so y becomes 10 - 30 = -20 and the top is at -8, below 0; the
        // particle restarts at 10 with the initial velocity, which was never set and is 0.
        falling.update(1f);
        assertEquals(10f, falling.position.y, 0.01f);
        assertEquals(0f, falling.velocity.y, 0.01f);
    }
}
