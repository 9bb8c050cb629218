// Stand-in for Material Components' CornerTreatment (shrunk name k4.d_2), not the real library.
package k4;

public class d_2 {
}
