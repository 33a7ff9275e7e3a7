// Stand-in for the host game's terrain shaper.
package unnamed;

public class cap {
    public cap.a a(float continentalness, float erosion, float ridges) {
        return new cap.a(continentalness, erosion, ridges);
    }

    /**
     * Linear here; the host game's shaper reads spline curves instead.
     */
    public double a(cap.a point) {
        return 0.5d * point.continentalness() - 0.25d * point.erosion() - 0.4d;
    }

    public double b(cap.a point) {
        return 1.0d + 0.5d * Math.abs(point.erosion());
    }

    public double c(cap.a point) {
        return Math.abs(point.ridges()) * Math.max(0.0d, point.continentalness());
    }

    public record a(float continentalness, float erosion, float ridges) {
    }
}
