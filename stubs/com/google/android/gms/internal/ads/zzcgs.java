// Stand-in for a Google Mobile Ads SDK internal debug-logging check, not the real library. Ad
// debug logging is not part of this app, so both checks answer "not enabled".
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcgs {
    public static boolean zzk(Context context) {
        return false;
    }

    public static boolean zzi() {
        return false;
    }
}
