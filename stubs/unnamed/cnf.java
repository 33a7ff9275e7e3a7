// Stand-in for the host game's block state.
package unnamed;

public record cnf(String name) {
    @Override
    public String toString() {
        return this.name;
    }
}
