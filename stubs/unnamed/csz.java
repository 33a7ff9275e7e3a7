// Stand-in for the host game's cell parameters: offset, factor and jaggedness.
package unnamed;

public record csz(double a, double b, double c) {
}
