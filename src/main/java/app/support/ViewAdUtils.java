package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzfsm;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import androidx.core.view.ViewCompat;

import kotlin.collections.EmptyList;

import java.util.Collections;
import java.util.List;

public class ViewAdUtils {
    /**
     * Only cornerType CUT yields a cut corner; ROUNDED and every other value, negative ones
     * included, fall back to a rounded corner.
     */
    public static CornerTreatment createCornerTreatment(int cornerType) {
        if (cornerType == CornerFamily.ROUNDED) {
            return new RoundedCornerTreatment();
        }
        if (cornerType != CornerFamily.CUT) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    public static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }

    // Returns the shared empty list or a singleton list for small inputs.
    public static final <T> List<T> compactList(List<? extends T> list) {
        int size = list.size();
        if (size == 0) {
            return (List<T>) EmptyList.INSTANCE;
        }
        // A single element is copied into an immutable singleton list. Two or more elements return
        // the caller's own list, not a copy, so later changes to it show through.
        return (List<T>) (size != 1 ? list : Collections.singletonList(list.get(0)));
    }

    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            // The exact float comparison skips the update when the value is unchanged, so
            // repeated calls with the same elevation do no extra work.
            if (drawable.getElevation() != elevation) {
                drawable.setElevation(elevation);
            }
        }
    }

    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable drawable) {
        // Without the elevation overlay the parent elevation is left untouched.
        if (drawable.isElevationOverlayEnabled()) {
            // Sum the elevation of all ancestor views.
            float parentElevation = 0.0f;
            // The walk stops at the first parent that is not a View, such as the root of the
            // hierarchy.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                parentElevation += ViewCompat.getElevation((View) parent);
            }
            if (drawable.getParentAbsoluteElevation() != parentElevation) {
                drawable.setParentAbsoluteElevation(parentElevation);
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
