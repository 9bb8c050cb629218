/*
 * For example, angle pi/2 with radius 50 around 200 gives 250; screen y grows downward, so rising
 * angles turn clockwise on screen.
 */
package orbit;

/**
 * The y of a point at an angle (radians) on a circle of the given radius around centerY.
 */
public class OrbitSine {

    public static double compute(double angle, int radius, int radiusAgain, int centerY, int centerYAgain) {
        return centerY + radius * Math.sin(angle);
    }
}
