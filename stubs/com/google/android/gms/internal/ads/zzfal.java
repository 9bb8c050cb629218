// Stand-in for a Google Mobile Ads SDK internal request holder, not the real library.
package com.google.android.gms.internal.ads;

public class zzfal {
    public Outer zza;

    public static class Outer {
        public Inner zza;
    }

    public static class Inner {
        public zzbdg zzd;
    }
}
