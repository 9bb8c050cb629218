// Stand-in for Material Components' CutCornerTreatment (shrunk name k4.e_2), not the real library.
package k4;

public class e_2 extends d_2 {
}
