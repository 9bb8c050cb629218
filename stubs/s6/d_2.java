// Stand-in for kotlin.coroutines.Continuation (shrunk name s6.d_2), not the real Kotlin library.
package s6;

public interface d_2<T> {
}
