// Stand-in for kotlin.jvm.functions.Function1 (shrunk name y6.l_2), not the real Kotlin library.
package y6;

public interface l_2<A, R> {
}
