// Stand-in for a Google Mobile Ads SDK internal logger, not the real library.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcgt {
    public static void zzh(String message) {
        Log.i("Ads", message);
    }
}
