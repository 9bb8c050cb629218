// Stand-in for a Google Mobile Ads SDK internal future helper, not the real library.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzchj {
    // Logs the task's failure, if it fails, under the given name.
    public static void zza(zzfsm task, String name) {
        task.whenComplete((result, error) -> {
            if (error != null) {
                Log.e("Ads", name, error);
            }
        });
    }
}
