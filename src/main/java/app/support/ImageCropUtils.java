/*
 * Provides four static helpers with no shared state: a stream copier, a toolbar title lookup, a
 * chain of fallbacks that turns a local file into a shareable Uri, and an index-based factory for
 * canvas views. getShareUri uses copyStream for both of its file copies and passes flag 2 so that
 * the 8192-byte buffer is used. Each helper works alone, so calls need no order and no instance.
 */
package app.support;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.doodle.CanvasStyle12;
import app.doodle.CanvasStyle36;
import app.doodle.CanvasStyle56;
import app.doodle.CanvasStyle78;
import app.doodle.CanvasStyle13;
import app.doodle.CanvasStyle37;
import app.doodle.CanvasStyle57;
import app.doodle.CanvasStyle79;
import app.doodle.CanvasStyle14;
import app.doodle.CanvasStyle38;
import app.doodle.CanvasStyle58;
import app.doodle.CanvasStyle7;
import app.doodle.CanvasStyle15;
import app.doodle.CanvasStyle39;
import app.doodle.CanvasStyle59;
import app.doodle.CanvasStyle80;
import app.doodle.CanvasStyle16;
import app.doodle.CanvasStyle3;
import app.doodle.CanvasStyle5;
import app.doodle.CanvasStyle81;
import app.doodle.CanvasStyle17;
import app.doodle.CanvasStyle40;
import app.doodle.CanvasStyle60;
import app.doodle.CanvasStyle82;
import app.doodle.CanvasStyle18;
import app.doodle.CanvasStyle41;
import app.doodle.WeatherGlyphDrawable;
import app.doodle.SwatchGlowDrawable;
import app.doodle.CanvasStyle19;
import app.doodle.CanvasStyle62;
import app.doodle.CanvasStyle84;
import app.doodle.CanvasStyle1;
import app.doodle.CanvasStyle63;
import app.doodle.CanvasStyle85;
import app.doodle.CanvasStyle20;
import app.doodle.CanvasStyle64;
import app.doodle.CanvasStyle86;
import app.doodle.CanvasStyle21;
import app.doodle.BadgeView;
import app.doodle.SpotWallpaperView;
import app.doodle.CanvasStyle87;
import app.doodle.CanvasStyle22;
import app.doodle.CanvasStyle66;
import app.doodle.CanvasStyle88;
import app.doodle.CanvasStyle23;
import app.doodle.CanvasStyle43;
import app.doodle.DoodleView;
import app.doodle.CanvasStyle89;
import app.doodle.CanvasStyle24;
import app.doodle.CanvasStyle44;
import app.doodle.CanvasStyle68;
import app.doodle.CanvasStyle8;
import app.doodle.CanvasStyle25;
import app.doodle.CanvasStyle45;
import app.doodle.CanvasStyle69;
import app.doodle.CanvasStyle90;
import app.doodle.CanvasStyle26;
import app.doodle.DecorativeSceneView;
import app.doodle.CanvasStyle6;
import app.doodle.CanvasStyle91;
import app.doodle.AppsWidget;
import app.doodle.CanvasStyle27;
import app.doodle.CanvasStyle47;
import app.doodle.CanvasStyle70;
import app.doodle.CanvasStyle92;
import app.doodle.CanvasStyle10;
import app.doodle.CanvasStyle28;
import app.doodle.CanvasStyle48;
import app.doodle.CanvasStyle71;
import app.doodle.CanvasStyle93;
import app.doodle.CanvasStyle29;
import app.doodle.CanvasStyle49;
import app.doodle.CanvasStyle72;
import app.doodle.CanvasStyle94;
import app.doodle.CanvasStyle2;
import app.doodle.CanvasStyle4;
import app.doodle.CanvasStyle73;
import app.doodle.CanvasStyle95;
import app.doodle.CanvasStyle110;
import app.doodle.CanvasStyle30;
import app.doodle.CanvasStyle50;
import app.doodle.CanvasStyle96;
import app.doodle.CanvasStyle111;
import app.doodle.CanvasStyle31;
import app.doodle.CanvasStyle51;
import app.doodle.CanvasStyle97;
import app.doodle.CanvasStyle112;
import app.doodle.CanvasStyle32;
import app.doodle.CanvasStyle52;
import app.doodle.CanvasStyle74;
import app.doodle.CanvasStyle98;
import app.doodle.CanvasStyle113;
import app.doodle.CanvasStyle33;
import app.doodle.DoodleView2;
import app.doodle.CanvasStyle75;
import app.doodle.CanvasStyle99;
import app.doodle.CanvasStyle114;
import app.doodle.CanvasStyle34;
import app.doodle.CanvasStyle54;
import app.doodle.CanvasStyle76;
import app.doodle.CanvasStyle9;
import app.doodle.SettingsButtonLayout;
import app.doodle.CanvasStyle35;
import app.doodle.CanvasStyle55;
import app.doodle.CanvasStyle77;
import app.doodle.BaseCanvasView;
import app.doodle.DateWidget;
import app.doodle.CanvasStyle100;
import app.doodle.CanvasStyle101;
import app.doodle.CanvasStyle102;
import app.doodle.CanvasStyle103;
import app.doodle.CanvasStyle104;
import app.doodle.CanvasStyle105;
import app.doodle.StatusButton;
import app.doodle.CanvasStyle107;
import app.doodle.CanvasStyle108;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class ImageCropUtils {
    // Bit 2 of flags selects the default 8 KiB buffer instead of bufferSize.
    public static long copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize, int flags) throws IOException {
        // When (flags & 2) is nonzero, as in both calls from getShareUri that pass bufferSize 0,
        // the buffer is 8192 bytes whatever bufferSize holds. Otherwise bufferSize is used as
        // given, so it must be positive for reads to make progress.
        byte[] buffer = new byte[(flags & 2) != 0 ? 8192 : bufferSize];
        // Reading once before the loop and again at its end means the -1 end-of-stream result is
        // tested before any write happens.
        int read = inputStream.read(buffer);
        long total = 0;
        // A read of 0 bytes keeps the loop going and writes nothing; only a negative return ends
        // it. Neither stream is flushed or closed here, so the caller keeps ownership of both.
        while (read >= 0) {
            outputStream.write(buffer, 0, read);
            total += read;
            read = inputStream.read(buffer);
        }
        // The count is a long, so copies over 2 GiB do not overflow. For example, reads of 8192,
        // 8192 and 100 bytes followed by -1 return 16484.
        return total;
    }

    /**
     * Scans only the toolbar's direct children, in index order, and returns the first TextView
     * whose current text equals title; nested views are not searched. TextUtils.equals compares
     * the characters rather than object identity. When no child matches, the result is null, so
     * callers must check it.
     */
    public static TextView findTitleTextView(Toolbar toolbar, CharSequence title) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }
        return null;
    }

    // Tries the file provider first, then a cached copy, a manually built content URI,
    // the external cache and finally a plain file:// URI.
    public static final Uri getShareUri(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest. For example, package
        // a.b gives a.b.cropper.fileprovider.
        String authority = context.getPackageName() + ".cropper.fileprovider";
        try {
            Log.i("AIC", "Try get URI for scope storage - content://");
            // getUriForFile throws when the file lies outside the provider's configured paths; any
            // exception moves control to the cache-copy attempt below.
            return FileProvider.getUriForFile(context, authority, file);
        } catch (Exception providerError) {
            try {
                Log.e("AIC", String.valueOf(providerError.getMessage()));
                Log.w("AIC", "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices");
                // The cached copy keeps the source file name, so a later file with the same name
                // overwrites it. CROP_LIB_CACHE is not created in this method; if it is missing,
                // opening the output stream throws and control moves to the manual URI branch.
                File cacheDir = new File(context.getCacheDir(), "CROP_LIB_CACHE");
                File cacheLocation = new File(cacheDir, file.getName());
                // These are declared outside the try so the finally block can close whichever
                // stream was opened; either may still be null if its constructor threw.
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    outputStream = new FileOutputStream(cacheLocation);
                    // Flag 2 selects the 8192-byte buffer, which is why bufferSize can be 0 here.
                    copyStream(inputStream, outputStream, 0, 2);
                    Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file");
                    // This second lookup succeeds only if the provider's paths cover the cache
                    // folder. If it throws, the copy stays on disk, but the manual URI is returned
                    // instead.
                    return FileProvider.getUriForFile(context, authority, cacheLocation);
                } catch (Exception copyError) {
                    Log.e("AIC", String.valueOf(copyError.getMessage()));
                    Log.i("AIC", "Trying to provide URI manually");
                    String path = "content://" + authority + "/files/my_images/";
                    // The folder created is the one behind that URI, files/my_images, not the
                    // URI itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Files.createDirectories needs API 26 and throws if the folder cannot be
                        // made, which sends control to the outer catch. The older branch ignores
                        // the boolean that mkdirs returns.
                        Files.createDirectories(new File(context.getFilesDir(), "my_images").toPath());
                    } else {
                        File directory = new File(context.getFilesDir(), "my_images");
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    }
                    return Uri.parse(path + file.getName());
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (Exception fallbackError) {
                // This is reached only when the manual branch or a close in the finally block
                // throws, because the inner catch already handles failures of the copy and of the
                // second provider lookup.
                Log.e("AIC", String.valueOf(fallbackError.getMessage()));
                // Below API 29 the file is first copied into the app's external cache directory;
                // from API 29 on this step is skipped entirely.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // getExternalCacheDir returns null when shared storage is unavailable, and in
                    // that case the copy is skipped.
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above");
                            // The file is copied under the external cache directory at its own
                            // absolute path. For example, /ext/cache with /data/img.jpg gives
                            // /ext/cache/data/img.jpg.
                            File externalCopy = new File(externalCacheDir.getPath(), file.getAbsolutePath());
                            // This creates every missing parent folder of the mirrored path. Its
                            // result is not checked, so a failure surfaces only when opening the
                            // output stream throws.
                            externalCopy.getParentFile().mkdirs();
                            // try-with-resources closes both streams even when the copy fails,
                            // closing out before in.
                            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(externalCopy)) {
                                copyStream(in, out, 0, 2);
                            }
                            return Uri.fromFile(externalCopy);
                        } catch (Exception e) {
                            Log.e("AIC", String.valueOf(e.getMessage()));
                        }
                    }
                }
                Log.i("AIC", "Try get URI using file://");
                // This is the last resort, reached from API 29 on, when there is no external
                // cache, or after the external copy failed. It points at the source file itself.
                return Uri.fromFile(file);
            }
        }
    }

    /**
     * Maps index to exactly one view constructor and passes the same context, three ints and text
     * to each. flag reaches only the constructors that take it, such as those for indexes 6 and
     * 10, and is ignored for the rest.
     */
    public static BaseCanvasView createWallpaperView(int index, Context context, int firstValue, int secondValue, String text, int thirdValue, boolean flag) {
        // Indexes 1 to 115 each have their own case; 0, negative values and anything above 115
        // reach the default.
        switch (index) {
            case 1:
                return new CanvasStyle1(context, firstValue, secondValue, thirdValue, text);
            case 2:
                return new CanvasStyle2(context, firstValue, secondValue, thirdValue, text);
            case 3:
                return new CanvasStyle3(context, firstValue, secondValue, thirdValue, text);
            case 4:
                return new CanvasStyle4(context, firstValue, secondValue, thirdValue, text);
            case 5:
                return new CanvasStyle5(context, firstValue, secondValue, thirdValue, text);
            case 6:
                return new CanvasStyle6(context, firstValue, secondValue, thirdValue, text, flag);
            case 7:
                return new CanvasStyle7(context, firstValue, secondValue, thirdValue, text);
            case 8:
                return new CanvasStyle8(context, firstValue, secondValue, thirdValue, text);
            case 9:
                return new CanvasStyle9(context, firstValue, secondValue, thirdValue, text);
            case 10:
                return new CanvasStyle10(context, firstValue, secondValue, thirdValue, text, flag);
            case 11:
                // Indexes 11, 42, 46, 53, 61, 65, 67, 83, 106, 109 and 115 build classes without a
                // CanvasStyle name. The method's return type still requires each of them to be a
                // BaseCanvasView.
                return new DateWidget(context, firstValue, secondValue, thirdValue, text, flag);
            case 12:
                return new CanvasStyle12(context, firstValue, secondValue, thirdValue, text, flag);
            case 13:
                return new CanvasStyle13(context, firstValue, secondValue, thirdValue, text, flag);
            case 14:
                return new CanvasStyle14(context, firstValue, secondValue, thirdValue, text, flag);
            case 15:
                return new CanvasStyle15(context, firstValue, secondValue, thirdValue, text);
            case 16:
                return new CanvasStyle16(context, firstValue, secondValue, thirdValue, text);
            case 17:
                return new CanvasStyle17(context, firstValue, secondValue, thirdValue, text);
            case 18:
                return new CanvasStyle18(context, firstValue, secondValue, thirdValue, text, flag);
            case 19:
                return new CanvasStyle19(context, firstValue, secondValue, thirdValue, text, flag);
            case 20:
                return new CanvasStyle20(context, firstValue, secondValue, thirdValue, text);
            case 21:
                return new CanvasStyle21(context, firstValue, secondValue, thirdValue, text);
            case 22:
                return new CanvasStyle22(context, firstValue, secondValue, thirdValue, text, flag);
            case 23:
                return new CanvasStyle23(context, firstValue, secondValue, thirdValue, text);
            case 24:
                return new CanvasStyle24(context, firstValue, secondValue, thirdValue, text, flag);
            case 25:
                return new CanvasStyle25(context, firstValue, secondValue, thirdValue, text);
            case 26:
                return new CanvasStyle26(context, firstValue, secondValue, thirdValue, text, flag);
            case 27:
                return new CanvasStyle27(context, firstValue, secondValue, thirdValue, text, flag);
            case 28:
                return new CanvasStyle28(context, firstValue, secondValue, thirdValue, text);
            case 29:
                return new CanvasStyle29(context, firstValue, secondValue, thirdValue, text);
            case 30:
                return new CanvasStyle30(context, firstValue, secondValue, thirdValue, text);
            case 31:
                return new CanvasStyle31(context, firstValue, secondValue, thirdValue, text);
            case 32:
                return new CanvasStyle32(context, firstValue, secondValue, thirdValue, text, flag);
            case 33:
                return new CanvasStyle33(context, firstValue, secondValue, thirdValue, text);
            case 34:
                return new CanvasStyle34(context, firstValue, secondValue, thirdValue, text, flag);
            case 35:
                return new CanvasStyle35(context, firstValue, secondValue, thirdValue, text, flag);
            case 36:
                return new CanvasStyle36(context, firstValue, secondValue, thirdValue, text, flag);
            case 37:
                return new CanvasStyle37(context, firstValue, secondValue, thirdValue, text, flag);
            case 38:
                return new CanvasStyle38(context, firstValue, secondValue, thirdValue, text, flag);
            case 39:
                return new CanvasStyle39(context, firstValue, secondValue, thirdValue, text, flag);
            case 40:
                return new CanvasStyle40(context, firstValue, secondValue, thirdValue, text, flag);
            case 41:
                return new CanvasStyle41(context, firstValue, secondValue, thirdValue, text);
            case 42:
                return new BadgeView(context, firstValue, secondValue, thirdValue, text);
            case 43:
                return new CanvasStyle43(context, firstValue, secondValue, thirdValue, text);
            case 44:
                // Index 44, like 63 and 102, calls a constructor without secondValue, so that
                // argument is dropped for these three styles.
                return new CanvasStyle44(context, firstValue, thirdValue, text);
            case 45:
                return new CanvasStyle45(context, firstValue, secondValue, thirdValue, text);
            case 46:
                return new DecorativeSceneView(context, firstValue, secondValue, thirdValue, text);
            case 47:
                return new CanvasStyle47(context, firstValue, secondValue, thirdValue, text);
            case 48:
                return new CanvasStyle48(context, firstValue, secondValue, thirdValue, text);
            case 49:
                return new CanvasStyle49(context, firstValue, secondValue, thirdValue, text, flag);
            case 50:
                return new CanvasStyle50(context, firstValue, secondValue, thirdValue, text, flag);
            case 51:
                return new CanvasStyle51(context, firstValue, secondValue, thirdValue, text, flag);
            case 52:
                return new CanvasStyle52(context, firstValue, secondValue, thirdValue, text, flag);
            case 53:
                return new DoodleView2(context, firstValue, secondValue, thirdValue, text, flag);
            case 54:
                return new CanvasStyle54(context, firstValue, secondValue, thirdValue, text, flag);
            case 55:
                return new CanvasStyle55(context, firstValue, secondValue, thirdValue, text);
            case 56:
                return new CanvasStyle56(context, firstValue, secondValue, thirdValue, text);
            case 57:
                return new CanvasStyle57(context, firstValue, secondValue, thirdValue, text);
            case 58:
                return new CanvasStyle58(context, firstValue, secondValue, thirdValue, text);
            case 59:
                return new CanvasStyle59(context, firstValue, secondValue, thirdValue, text, flag);
            case 60:
                return new CanvasStyle60(context, firstValue, secondValue, thirdValue, text, flag);
            case 61:
                return new WeatherGlyphDrawable(context, firstValue, secondValue, thirdValue, text);
            case 62:
                return new CanvasStyle62(context, firstValue, secondValue, thirdValue, text, flag);
            case 63:
                return new CanvasStyle63(context, firstValue, thirdValue, text);
            case 64:
                return new CanvasStyle64(context, firstValue, secondValue, thirdValue, text);
            case 65:
                return new SpotWallpaperView(context, firstValue, secondValue, thirdValue, text);
            case 66:
                return new CanvasStyle66(context, firstValue, secondValue, thirdValue, text);
            case 67:
                return new DoodleView(context, firstValue, secondValue, thirdValue, text);
            case 68:
                return new CanvasStyle68(context, firstValue, secondValue, thirdValue, text);
            case 69:
                return new CanvasStyle69(context, firstValue, secondValue, thirdValue, text);
            case 70:
                return new CanvasStyle70(context, firstValue, secondValue, thirdValue, text, flag);
            case 71:
                return new CanvasStyle71(context, firstValue, secondValue, thirdValue, text);
            case 72:
                return new CanvasStyle72(context, firstValue, secondValue, thirdValue, text);
            case 73:
                return new CanvasStyle73(context, firstValue, secondValue, thirdValue, text);
            case 74:
                return new CanvasStyle74(context, firstValue, secondValue, thirdValue, text, flag);
            case 75:
                return new CanvasStyle75(context, firstValue, secondValue, thirdValue, text);
            case 76:
                return new CanvasStyle76(context, firstValue, secondValue, thirdValue, text);
            case 77:
                return new CanvasStyle77(context, firstValue, secondValue, thirdValue, text, flag);
            case 78:
                return new CanvasStyle78(context, firstValue, secondValue, thirdValue, text);
            case 79:
                return new CanvasStyle79(context, firstValue, secondValue, thirdValue, text);
            case 80:
                return new CanvasStyle80(context, firstValue, secondValue, thirdValue, text, flag);
            case 81:
                return new CanvasStyle81(context, firstValue, secondValue, thirdValue, text);
            case 82:
                return new CanvasStyle82(context, firstValue, secondValue, thirdValue, text, flag);
            case 83:
                return new SwatchGlowDrawable(context, firstValue, secondValue, thirdValue, text, flag);
            case 84:
                return new CanvasStyle84(context, firstValue, secondValue, thirdValue, text, flag);
            case 85:
                return new CanvasStyle85(context, firstValue, secondValue, thirdValue, text, flag);
            case 86:
                return new CanvasStyle86(context, firstValue, secondValue, thirdValue, text, flag);
            case 87:
                return new CanvasStyle87(context, firstValue, secondValue, thirdValue, text, flag);
            case 88:
                return new CanvasStyle88(context, firstValue, secondValue, thirdValue, text, flag);
            case 89:
                return new CanvasStyle89(context, firstValue, secondValue, thirdValue, text);
            case 90:
                return new CanvasStyle90(context, firstValue, secondValue, thirdValue, text, flag);
            case 91:
                return new CanvasStyle91(context, firstValue, secondValue, thirdValue, text);
            case 92:
                return new CanvasStyle92(context, firstValue, secondValue, thirdValue, text);
            case 93:
                return new CanvasStyle93(context, firstValue, secondValue, thirdValue, text, flag);
            case 94:
                return new CanvasStyle94(context, firstValue, secondValue, thirdValue, text);
            case 95:
                return new CanvasStyle95(context, firstValue, secondValue, thirdValue, text);
            case 96:
                return new CanvasStyle96(context, firstValue, secondValue, thirdValue, text);
            case 97:
                return new CanvasStyle97(context, firstValue, secondValue, thirdValue, text, flag);
            case 98:
                return new CanvasStyle98(context, firstValue, secondValue, thirdValue, text, flag);
            case 99:
                return new CanvasStyle99(context, firstValue, secondValue, thirdValue, text, flag);
            case 100:
                return new CanvasStyle100(context, firstValue, secondValue, thirdValue, text, flag);
            case 101:
                return new CanvasStyle101(context, firstValue, secondValue, thirdValue, text, flag);
            case 102:
                return new CanvasStyle102(context, firstValue, thirdValue, text);
            case 103:
                return new CanvasStyle103(context, firstValue, secondValue, thirdValue, text, flag);
            case 104:
                return new CanvasStyle104(context, firstValue, secondValue, thirdValue, text, flag);
            case 105:
                return new CanvasStyle105(context, firstValue, secondValue, thirdValue, text, flag);
            case 106:
                return new StatusButton(context, firstValue, secondValue, thirdValue, text, flag);
            case 107:
                return new CanvasStyle107(context, firstValue, secondValue, thirdValue, text, flag);
            case 108:
                return new CanvasStyle108(context, firstValue, secondValue, thirdValue, text, flag);
            case 109:
                return new AppsWidget(context, firstValue, secondValue, thirdValue, text);
            case 110:
                return new CanvasStyle110(context, firstValue, secondValue, thirdValue, text);
            case 111:
                return new CanvasStyle111(context, firstValue, secondValue, thirdValue, text, flag);
            case 112:
                return new CanvasStyle112(context, firstValue, secondValue, thirdValue, text, flag);
            case 113:
                return new CanvasStyle113(context, firstValue, secondValue, thirdValue, text, flag);
            case 114:
                return new CanvasStyle114(context, firstValue, secondValue, thirdValue, text, flag);
            case 115:
                return new SettingsButtonLayout(context, firstValue, secondValue, thirdValue, text, flag);
            default:
                // The fallback reuses the index 1 style, so an out-of-range index yields the same
                // view as index 1 instead of failing.
                return new CanvasStyle1(context, firstValue, secondValue, thirdValue, text);
        }
    }
}
