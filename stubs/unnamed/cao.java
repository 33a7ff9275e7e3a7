// Stand-in for the host game's climate entries.
package unnamed;

import java.util.List;

public class cao {
    public List<cak.d> a() {
        return List.of(
                new cak.d("ocean", cak.a(0.0f, 0.0f, -0.6f, 0.0f, 0.5f, 0.0f)),
                new cak.d("plains", cak.a(0.0f, 0.0f, 0.2f, 0.3f, 0.9f, 0.0f)),
                new cak.d("hills", cak.a(0.0f, 0.0f, 0.5f, -0.5f, 1.2f, 0.5f)),
                new cak.d("desert", cak.a(0.6f, -0.3f, 0.3f, 0.0f, 1.0f, 0.0f)));
    }
}
