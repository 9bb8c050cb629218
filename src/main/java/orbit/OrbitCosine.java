/*
 * For example, angle 0 with radius 50 around 100 gives 150, and angle pi gives 50.
 */
package orbit;

/**
 * The x of a point at an angle (radians) on a circle of the given radius around centerX.
 */
public class OrbitCosine {

    public static double compute(double angle, int radius, int radiusAgain, int centerX, int centerXAgain) {
        return centerX + radius * Math.cos(angle);
    }
}
