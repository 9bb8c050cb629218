// Stand-in for Material Components' EdgeTreatment (shrunk name k4.f_2), not the real library.
package k4;

public class f_2 {
    // The int is a shrinker artefact of the no-argument constructor and is not used.
    public f_2(int unused) {
    }
}
