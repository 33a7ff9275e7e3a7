// Stand-in for the host game's math helpers.
package unnamed;

public class ahw {
    public static int a(int value, int divisor) {
        return Math.floorDiv(value, divisor);
    }

    public static double a(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double a(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return b(toMin, toMax, (value - fromMin) / (fromMax - fromMin));
    }

    public static double b(double start, double end, double delta) {
        return start + a(delta, 0.0d, 1.0d) * (end - start);
    }

    public static double g(double value) {
        return value - Math.floor(value);
    }

    public static double m(double value) {
        return value * value;
    }
}
