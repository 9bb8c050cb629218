// Stand-in for a Google Mobile Ads SDK internal future, not the real library.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzfsm extends CompletableFuture<Void> {
}
