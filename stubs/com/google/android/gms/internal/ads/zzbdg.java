// Stand-in for a Google Mobile Ads SDK internal ad-request parcel, not the real library.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbdg {
    public Bundle zzc;
    public String zzp;
    public String zzs;
    public String zzx;
}
