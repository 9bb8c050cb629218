// Stand-in for kotlin.collections.EmptyList (shrunk name r6.c_2), not the real Kotlin library.
package r6;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final List<Object> e = Collections.emptyList();
}
