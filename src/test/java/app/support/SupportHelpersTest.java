/*
 * Calls the static helpers of ImageCropUtils, ResourceUtils, PermissionResultUtils and ViewAdUtils
 * against the plain Robolectric Application, with no Launcher started. Each test builds only the
 * input one helper needs, such as a cache file, a byte stream, a Toolbar, a hand-filled zzfal
 * request or a View with a shape background. It then checks the returned value or the change made
 * to the object passed in.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resource.ResourceUtils;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzfal;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The public helpers of app.support and app.resource, each called with its own input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportHelpersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void shareUriAndResourcePackage() throws IOException {
        // The file lives under CROP_LIB_CACHE in the cache directory, and the expected URI keeps
        // that same path after the provider authority.
        File file = new File(context.getCacheDir(), "CROP_LIB_CACHE/crop.png");
        // mkdirs creates the folder before the write; the three bytes only make the file
        // non-empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertEquals("content://com.lw.modishlauncher2.cropper.fileprovider/CROP_LIB_CACHE/crop.png",
                ImageCropUtils.getShareUri(context, file).toString());
        assertEquals("com.lw.modishlauncher2", ResourceUtils.getResourcePackage(context));
    }

    @Test
    public void copyStreamAndToolbarTitle() throws IOException {
        byte[] data = new byte[20000];
        // The seeded Random gives the same 20000 bytes on every run; the call must return the full
        // length and copy the bytes exactly.
        new Random(7).nextBytes(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(20000, ImageCropUtils.copyStream(new ByteArrayInputStream(data), out, 0, 2));
        assertArrayEquals(data, out.toByteArray());

        // Toolbar needs an AppCompat theme, so it is built on a themed wrapper of the context.
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light);
        Toolbar toolbar = new Toolbar(themed);
        toolbar.setTitle("Crop image");
        assertEquals("Crop image", ImageCropUtils.findTitleTextView(toolbar, "Crop image").getText().toString());
        // No TextView in the toolbar reads Rotate, so the search returns null.
        assertNull(ImageCropUtils.findTitleTextView(toolbar, "Rotate"));
    }

    @Test
    public void permissionsResultsAndQueryType() {
        // Only CAMERA is granted, so RECORD_AUDIO must read as denied.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PackageManager.PERMISSION_GRANTED, PermissionResultUtils.checkAppPermission(context, Manifest.permission.CAMERA));
        assertEquals(PackageManager.PERMISSION_DENIED, PermissionResultUtils.checkAppPermission(context, Manifest.permission.RECORD_AUDIO));

        IOException error = new IOException("disk full");
        try {
            // failure wraps the exception, and throwOnFailure must rethrow that same instance,
            // checked by identity; fail is reached only if nothing is thrown.
            PermissionResultUtils.throwOnFailure(PermissionResultUtils.failure(error));
            fail();
        } catch (Throwable thrown) {
            assertSame(error, thrown);
        }

        // getQueryInfoType reads the query_info_type string from the Bundle four levels down;
        // requester_type_3 yields 3, and a null request yields unspecified.
        zzfal request = new zzfal();
        request.zza = new zzfal.Outer();
        request.zza.zza = new zzfal.Inner();
        request.zza.zza.zzd = new zzbdg();
        request.zza.zza.zzd.zzc = new Bundle();
        request.zza.zza.zzd.zzc.putString("query_info_type", "requester_type_3");
        assertEquals("3", PermissionResultUtils.getQueryInfoType(request));
        assertEquals("unspecified", PermissionResultUtils.getQueryInfoType(null));
    }

    @Test
    public void shapesListsAndElevation() {
        assertTrue(ViewAdUtils.createCornerTreatment(CornerFamily.CUT) instanceof CutCornerTreatment);
        assertTrue(ViewAdUtils.createCornerTreatment(CornerFamily.ROUNDED) instanceof RoundedCornerTreatment);

        List<String> pair = Arrays.asList("a", "b");
        // compactList gives an empty result for an empty list and an equal one-item list for one
        // item, and it must return the very same object for the two-item list.
        assertTrue(ViewAdUtils.compactList(Collections.emptyList()).isEmpty());
        assertEquals(Collections.singletonList("a"), ViewAdUtils.compactList(Arrays.asList("a")));
        assertSame(pair, ViewAdUtils.compactList(pair));

        View view = new View(context);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        view.setBackground(drawable);
        // The drawable is the view's background, and its elevation must equal the 6 passed, with
        // zero tolerance.
        ViewAdUtils.setElevation(view, 6f);
        assertEquals(6f, drawable.getElevation(), 0f);
    }
}
