// Stand-in for a Google Mobile Ads SDK internal debug-logging updater (shrunk name i2.i_2), not
// the real library. Ad debug logging is not part of this app, so the update completes at once.
package i2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfsm;

public class i_2 {
    public i_2(Context context) {
    }

    public zzfsm zzc() {
        zzfsm task = new zzfsm();
        task.complete(null);
        return task;
    }
}
