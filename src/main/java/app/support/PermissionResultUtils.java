/*
 * Checks whether the app holds a permission together with its app-op, converts between Kotlin
 * Result values and coroutine completion states, and reads fields from an ad request object with
 * null-safe defaults. resultOf and resumeWithHandler convert in opposite directions, and
 * throwOnFailure rethrows a Failure's exception unwrapped. Every method is static and no state is
 * shared.
 */
package app.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzfal;

import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public class PermissionResultUtils {
    public static int checkAppPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // The plain permission check runs first; a denial here returns before any app-op is looked
        // up.
        if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        // Before API 23, and for permissions with no app-op, the granted runtime check alone
        // decides the result.
        String permissionToOp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AppOpsManager.permissionToOp(permission) : null;
        if (permissionToOp == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = Process.myUid();
        String currentPackageName = context.getPackageName();
        int mode;
        // The uid values always match here; only the package name can differ, and only after the
        // getPackagesForUid fallback replaced a null name.
        if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                // On API 29 and up the op is checked for the calling uid, which outside a binder
                // call is this process, and then for this uid with the op package name. Both
                // checks must return MODE_ALLOWED.
                mode = manager.checkOpNoThrow(permissionToOp, Binder.getCallingUid(), packageName);
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode = manager.checkOpNoThrow(permissionToOp, myUid, context.getOpPackageName());
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, permissionToOp, packageName);
            }
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, permissionToOp, packageName);
        }
        // Any mode other than MODE_ALLOWED, such as ignored or errored, yields
        // PERMISSION_DENIED_APP_OP (-2), which differs from the PERMISSION_DENIED (-1) returned
        // earlier.
        return mode == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : PermissionChecker.PERMISSION_DENIED_APP_OP;
    }

    public static final Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }

    public static final <T> Object resultOf(Object state, Continuation<? super T> continuation) {
        // A CompletedExceptionally state is unwrapped into a Result failure; any other state is
        // returned as is.
        return state instanceof CompletedExceptionally ? failure(((CompletedExceptionally) state).cause) : state;
    }

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                // A success value passes through with no effect. A Failure's exception goes
                // through sneakyThrow, so checked exceptions escape without being declared or
                // wrapped.
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> Object resumeWithHandler(Object result, Function1<? super Throwable, Unit> handler) {
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // A failure becomes CompletedExceptionally carrying the error. A success is paired with
        // the handler in CompletedWithCancellation when one is given, and is otherwise returned
        // unchanged.
        return error == null ? handler != null ? new CompletedWithCancellation(result, handler) : result : new CompletedExceptionally(error, false);
    }

    public static boolean hasRequestInfo(zzfal request) {
        if (isPresent(request)) {
            zzbdg requestInfo = request.zza.zza.zzd;
            // Returns true when either field is set; a null request returns false.
            if (requestInfo.zzs != null || requestInfo.zzx != null) {
                return true;
            }
        }
        return false;
    }

    public static String getQueryInfoId(zzfal request) {
        return !isPresent(request) ? "" : request.zza.zza.zzd.zzp;
    }

    public static String getQueryInfoType(zzfal request) {
        if (!isPresent(request)) {
            return "unspecified";
        }
        Bundle bundle = request.zza.zza.zzd.zzc;
        // For example, requester_type_3 yields 3, and an unlisted value such as custom is returned
        // unchanged. A missing bundle or an empty string yields unspecified.
        String type = bundle == null ? "unspecified" : bundle.getString("query_info_type");
        if (TextUtils.isEmpty(type)) {
            return "unspecified";
        }
        switch (type) {
            case "requester_type_0":
                return "0";
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            case "requester_type_6":
                return "6";
            default:
                return type;
        }
    }

    public static boolean isPresent(zzfal request) {
        return request != null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
