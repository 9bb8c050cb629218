// Stand-in for kotlin.Unit (shrunk name q6.d_2), not the real Kotlin standard library.
package q6;

public final class d_2 {
}
