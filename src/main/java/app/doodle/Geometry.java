/*
 * Every method returns what scaledOffset returns, so the five names are interchangeable. The
 * arithmetic is all int, and the product is taken before the division, so the fraction truncates
 * toward zero.
 */
package app.doodle;

/**
 * Whole-number drawing offsets: from - length * numerator / denominator.
 */
public class Geometry {

    public static int scaledOffset(int length, int numerator, int denominator, int from) {
        // Example: length 100, numerator 1, denominator 3, from 50 gives 50 - 100 / 3 = 50 - 33 =
        // 17. A zero denominator throws ArithmeticException, and a product past the int range
        // wraps before the division.
        return from - length * numerator / denominator;
    }

    public static int offset(int length, int numerator, int denominator, int from) {
        return scaledOffset(length, numerator, denominator, from);
    }

    public static int offsetRadius(int length, int numerator, int denominator, int from) {
        return scaledOffset(length, numerator, denominator, from);
    }

    public static int subtractPercent(int length, int numerator, int denominator, int from) {
        return scaledOffset(length, numerator, denominator, from);
    }

    public static int scaleAndOffset(int length, int numerator, int denominator, int from) {
        return scaledOffset(length, numerator, denominator, from);
    }
}
