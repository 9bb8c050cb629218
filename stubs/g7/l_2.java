// Stand-in for kotlinx.coroutines.CompletedExceptionally (shrunk name g7.l_2), not the real
// kotlinx.coroutines library.
package g7;

public class l_2 {
    public final Throwable a;

    // Only the cause is kept: nothing reads the handled flag, and the int is the shrunk
    // default-arguments mask.
    public l_2(Throwable a, boolean handled, int mask) {
        this.a = a;
    }
}
