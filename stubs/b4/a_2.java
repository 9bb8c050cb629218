// Stand-in for Material Components' ElevationOverlayProvider (shrunk name b4.a_2), not the real
// library.
package b4;

public class a_2 {
    // Whether the elevation overlay is enabled.
    public boolean a;
}
