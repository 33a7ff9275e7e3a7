// Stand-in for the host game's chunk position.
package unnamed;

public record byh(int x, int z) {
}
