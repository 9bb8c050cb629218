// Stand-in for Material Components' RoundedCornerTreatment (shrunk name k4.k_2), not the real
// library.
package k4;

public class k_2 extends d_2 {
}
