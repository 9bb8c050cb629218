package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzfsm;

import androidx.core.view.ViewCompat;

import java.util.Collections;
import java.util.List;

public class ViewAdUtils {
    /**
     * Only cornerType 1 yields e_2; 0 and every other value, negative ones included, fall back to
     * k_2.
     */
    public static k4.d_2 createShape(int cornerType) {
        if (cornerType == 0) {
            return new k4.k_2();
        }
        if (cornerType != 1) {
            return new k4.k_2();
        }
        return new k4.e_2();
    }

    public static k4.f_2 createDefaultShape() {
        return new k4.f_2(0);
    }

    // Returns the shared empty list or a singleton list for small inputs.
    public static final <T> List<T> compactList(List<? extends T> list) {
        int size = list.size();
        if (size == 0) {
            return (List<T>) r6.c_2.e;
        }
        // A single element is copied into an immutable singleton list. Two or more elements return
        // the caller's own list, not a copy, so later changes to it show through.
        return (List<T>) (size != 1 ? list : Collections.singletonList(list.get(0)));
    }

    public static void setShapeAlpha(View view, float value) {
        Drawable background = view.getBackground();
        if (background instanceof k4.i_2) {
            k4.i_2 drawable = (k4.i_2) background;
            // The exact float comparison skips x() when the value is unchanged, so repeated calls
            // with the same alpha do no extra work.
            if (drawable.e.o != value) {
                drawable.e.o = value;
                drawable.x();
            }
        }
    }

    public static void updateShadowOffset(View view, k4.i_2 drawable) {
        b4.a_2 overlay = drawable.e.b;
        boolean enabled = false;
        // A null overlay, or one whose a is false, leaves n untouched.
        if (overlay != null && overlay.a) {
            enabled = true;
        }
        if (enabled) {
            // Sum the elevation of all ancestor views.
            float parentElevation = 0.0f;
            // The walk stops at the first parent that is not a View, such as the root of the
            // hierarchy.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ViewCompat.getElevation((View) parent);
            }
            k4.i_2.b_2 state = drawable.e;
            if (state.n != parentElevation) {
                state.n = parentElevation;
                drawable.x();
            }
        }
    }

    public static void updateAdDebugLogging(Context context) {
        if (zzcgs.zzk(context) && !zzcgs.zzi()) {
            zzfsm task = new i2.i_2(context).zzc();
            zzcgt.zzh("Updating ad debug logging enablement.");
            zzchj.zza(task, "AdDebugLogUpdater.updateEnablement");
        }
    }
}
