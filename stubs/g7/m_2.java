// Stand-in for kotlinx.coroutines.CompletedWithCancellation (shrunk name g7.m_2), not the real
// kotlinx.coroutines library.
package g7;

public final class m_2 {
    public final Object a;
    public final y6.l_2<? super Throwable, q6.d_2> b;

    public m_2(Object a, y6.l_2<? super Throwable, q6.d_2> b) {
        this.a = a;
        this.b = b;
    }
}
