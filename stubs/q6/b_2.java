// Stand-in for Kotlin's kotlin.Result (shrunk name q6.b_2), not the real Kotlin standard library.
package q6;

public final class b_2 {
    // Stand-in for kotlin.Result.Failure: a failed result carrying its throwable.
    public static final class a_2 {
        public final Throwable e;

        public a_2(Throwable e) {
            this.e = e;
        }
    }

    // Stand-in for Result.exceptionOrNull: the carried throwable, or null for a success.
    public static Throwable a(Object result) {
        return result instanceof a_2 ? ((a_2) result).e : null;
    }
}
