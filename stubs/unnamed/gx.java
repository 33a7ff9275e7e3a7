// Stand-in for the host game's registry.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class gx<T> {
    private final Map<gx.a, T> values = new HashMap<>();

    public void a(gx.a key, T value) {
        this.values.put(key, value);
    }

    public T a(gx.a key) {
        T value = this.values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("Nothing registered under " + key.a());
        }
        return value;
    }

    public record a(String a) {
    }
}
