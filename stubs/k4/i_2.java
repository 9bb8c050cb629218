// Stand-in for Material Components' MaterialShapeDrawable (shrunk name k4.i_2), not the real
// library.
package k4;

import android.graphics.drawable.ShapeDrawable;

public class i_2 extends ShapeDrawable {
    // Stand-in for the drawable's state.
    public static final class b_2 {
        public b4.a_2 b;
        // Parent absolute elevation.
        public float n;
        // Elevation.
        public float o;
    }

    public final b_2 e = new b_2();

    // Recomputes the shadow from the elevation, plus the parent elevation when the overlay is
    // enabled, and redraws.
    public void x() {
        float z = e.o + (e.b != null && e.b.a ? e.n : 0f);
        getPaint().setShadowLayer(z * 0.75f, 0f, z * 0.25f, 0x44000000);
        invalidateSelf();
    }
}
