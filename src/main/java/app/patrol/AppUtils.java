/*
 * Static helpers used across the patrol screens: message digests, theme and color lookups, view
 * inflation, geometry, zip packing and unpacking, timestamp expiry checks, conversion between the
 * two map LatLng types, and intents that open the patrol and verify detail screens. The methods
 * hold no shared state and work only from their arguments plus a context. The zip pair relies on
 * per-entry helpers: unzip loops and calls unzipChildFile, and zip recurses through addToZip. The
 * two coordinate methods use the same offset formula; one adds the offset and the other mirrors it
 * away.
 */
package app.patrol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import app.collect.o3_2;
import app.collect.s3_2;

import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.ui.PatrolDetailActivity;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.resources.MaterialAttributes;
import com.blankj.utilcode.util.u_2;
import com.huawei.hms.framework.common.Logger;
import com.mapbox.mapboxsdk.geometry.LatLng;

import util.FileUtils;

import app.download.CoordinateConverter;

import network.json.GsonProvider;

import v8.e_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class AppUtils {

    /**
     * True only for a content-scheme URI whose authority is exactly "media". A null URI, a file
     * URI or a content URI from another provider gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Returns null instead of throwing when the algorithm name is unknown or hashing fails, so
     * callers must handle null. The throwable is handed to s3_2.c.
     */
    public static byte[] digest(byte[] data, String algorithm) {
        byte[] digest = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            digest = messageDigest.digest();
        } catch (Throwable th) {
            s3_2.c(th, "MD5", "gmb");
        }
        return digest;
    }

    /**
     * Null input returns null. If digestString throws, an empty byte array is passed on so o3_2.t
     * still runs. If that call also throws, the result stays null.
     */
    public static String hashStringToHex(String data) {
        String digest = null;
        if (data == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = AppUtils.digestString(data);
        } catch (Throwable e) {
            s3_2.c(e, "MD5", "gmb");
            bytes = new byte[0];
        }
        try {
            digest = o3_2.t(bytes);
        } catch (Throwable th) {
            s3_2.c(th, "ut", "h2s");
        }
        return digest;
    }

    /**
     * Null input returns null. Unlike digest, an unknown algorithm propagates
     * NoSuchAlgorithmException to the caller.
     */
    public static byte[] digestString(String string) throws NoSuchAlgorithmException {
        if (string == null) {
            return null;
        }
        // Uses the same algorithm name as hashBytesToHex, so both hash helpers run the same
        // digest.
        MessageDigest messageDigest = MessageDigest.getInstance(o3_2.p("ETUQ1"));
        messageDigest.update(o3_2.k(string));
        return messageDigest.digest();
    }

    /**
     * digest swallows its own failures and may pass null on to o3_2.t. Any throwable from that
     * step leaves the result null.
     */
    public static String hashBytesToHex(byte[] bytes) {
        byte[] digest = digest(bytes, o3_2.p("ETUQ1"));
        String str = null;
        try {
            str = o3_2.t(digest);
        } catch (Throwable th) {
            s3_2.c(th, "ut", "h2s");
        }
        return str;
    }

    /**
     * Linear interpolation with no clamping: fraction 0 gives from, 1 gives to, and lerp(0, 10,
     * 0.25) gives 2.5. Fractions outside 0 to 1 extrapolate past the ends.
     */
    public static float lerp(float from, float to, float fraction) {
        return (from * (1.0f - fraction)) + (to * fraction);
    }

    /**
     * Rejects Integer.MIN_VALUE for either side and anything wider than 512 or taller than 384.
     * For example, 512x384 passes and 513x10 fails. Zero and other negative values pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != -2147483648 && height != -2147483648 && width <= 512 && height <= 384;
    }

    /**
     * Returns the raw data word of the resolved theme attribute, or defaultValue when the
     * context's theme does not define it.
     */
    public static int getAttrData(Context context, int resId, int defaultValue) {
        TypedValue attributeValue = MaterialAttributes.resolve(context, resId);
        if (attributeValue != null) {
            return attributeValue.data;
        }
        return defaultValue;
    }

    /**
     * Unlike getAttrData there is no fallback: resolveOrThrow throws when the attribute is
     * missing, using the view's class name in the message.
     */
    public static int getViewThemeColor(View view, int resId) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), resId, view.getClass().getCanonicalName());
    }

    /**
     * attachToRoot is false, so root only supplies layout params; the caller must add the returned
     * view itself.
     */
    public static final View inflateView(ViewGroup root, int resource) {
        View inflate = LayoutInflater.from(root.getContext()).inflate(resource, root, false);
        e_2.g(inflate, "LayoutInflater.from(this\u2026layoutResId, this, false)");
        return inflate;
    }

    /**
     * Euclidean distance through Math.hypot, for example (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Resolves through the application from Utils.getApp(), so callers need no context of their
     * own.
     */
    public static int getColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    /**
     * Scales color2's alpha by ratio and composites it over color1. With an opaque color2 and
     * ratio 0.5, the overlay alpha is round(127.5) = 128, roughly an even mix; ratio 0 leaves
     * color1 showing through a fully transparent overlay.
     */
    public static int blendColor(int color1, int color2, float ratio) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio)), color1);
    }

    /**
     * Returns null when either path resolves to no File; otherwise it returns the files created,
     * in entry order. Any entry name containing "../" is logged and skipped, not written.
     * Extraction stops at the first entry that unzipChildFile reports as failed, and the list
     * built so far is returned.
     */
    public static List<File> unzip(String zipPath, String destPath) throws IOException {
        File file = FileUtils.getFile(zipPath);
        File file2 = FileUtils.getFile(destPath);
        ArrayList<File> fileList = null;
        if (file != null && file2 != null) {
            fileList = new ArrayList<>();
            ZipFile zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            try {
                if (u_2.h(null)) {
                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry = entries.nextElement();
                        // Backslashes become "/" before the check, so a "..\\" name is caught by
                        // the same "../" test.
                        String strReplace = zipEntry.getName().replace("\\", "/");
                        if (strReplace.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + strReplace + " is dangerous!");
                        } else if (!unzipChildFile(file2, fileList, zipFile, zipEntry, strReplace)) {
                            break;
                        }
                    }
                } else {
                    // only entries whose name contains the keyword are extracted
                    while (entries.hasMoreElements()) {
                        ZipEntry zipEntry2 = entries.nextElement();
                        String strReplace2 = zipEntry2.getName().replace("\\", "/");
                        if (strReplace2.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + strReplace2 + " is dangerous!");
                        } else if (strReplace2.contains(null) && !unzipChildFile(file2, fileList, zipFile, zipEntry2, strReplace2)) {
                            break;
                        }
                    }
                }
            } finally {
                // Closed in finally, so the archive is released even when writing an entry throws.
                zipFile.close();
            }
        }
        return fileList;
    }

    /**
     * The child path is added to files before anything is created, so an entry that fails still
     * appears in the list. A directory entry only needs its folder made; a file entry is copied in
     * 8192-byte chunks. A false return makes unzip stop.
     */
    public static boolean unzipChildFile(File destDir, List<File> files, ZipFile zipFile, ZipEntry entry, String name) throws IOException {
        File child = new File(destDir, name);
        files.add(child);
        if (entry.isDirectory()) {
            return FileUtils.ensureDir(child);
        }
        if (!FileUtils.ensureFile(child)) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(zipFile.getInputStream(entry));
            out = new BufferedOutputStream(new FileOutputStream(child));
            byte[] buffer = new byte[8192];
            while (true) {
                int len = in.read(buffer);
                if (len == -1) {
                    return true;
                }
                out.write(buffer, 0, len);
            }
        } finally {
            // Closing the buffered output flushes its last chunk, so the file is complete only
            // after this block runs, even on the normal return path.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * True means the timestamp falls before now plus offset; a null timestamp also counts as
     * expiring. With timeStamp = now + 10000 ms, offset 5000 leaves 5000 ≥ 0 and returns false,
     * while offset 20000 returns true.
     */
    public static boolean isTimeWillExpire(Long timeStamp, long offset) {
        if (timeStamp == null) {
            Logger.v("e", "Method isTimeWillExpire input param expireTime is null.");
            return true;
        }
        try {
            if (timeStamp.longValue() - (System.currentTimeMillis() + offset) >= 0) {
                Logger.v("e", "isSpExpire false.");
                return false;
            }
        } catch (NumberFormatException e) {
            Logger.v("e", "isSpExpire spValue NumberFormatException.");
        }
        return true;
    }

    /**
     * Expired only when the timestamp is strictly before the current time, so a timestamp equal to
     * now returns false. A null timestamp counts as expired.
     */
    public static boolean isTimeExpired(Long _expire_) {
        if (_expire_ == null) {
            Logger.v("e", "Method isTimeExpire input param expireTime is null.");
            return true;
        }
        try {
            if (_expire_ - System.currentTimeMillis() < 0L) {
                Logger.v("e", "isSpExpire true.");
                return true;
            }
        } catch (NumberFormatException e) {
            Logger.v("e", "isSpExpire spValue NumberFormatException.");
            return true;
        }
        Logger.v("e", "isSpExpire false.");
        return false;
    }

    /**
     * Packs a single file or a whole directory tree into destPath. If either path resolves to no
     * File, it returns false before any output file is opened. The empty root passed to addToZip
     * makes entry names begin with the source's own name.
     */
    public static boolean zip(String resPath, String destPath) throws IOException {
        File srcFile = FileUtils.getFile(resPath);
        File zipFile = FileUtils.getFile(destPath);
        if (srcFile == null || zipFile == null) {
            return false;
        }
        ZipOutputStream zipOut = null;
        try {
            zipOut = new ZipOutputStream(new FileOutputStream(zipFile));
            return addToZip(srcFile, "", zipOut, null);
        } finally {
            if (zipOut != null) {
                zipOut.close();
            }
        }
    }

    /**
     * The entry name is rootPath, then File.separator unless u_2.h(rootPath) holds, then the file
     * name. When the separator is added, a file "b.txt" under root "a" becomes "a/b.txt" on
     * Android. A directory passes its own entry name as the root for each child, and a false from
     * any child stops the walk.
     */
    public static boolean addToZip(File file, String rootPath, ZipOutputStream zos, String comment) throws IOException {
        String entryName = new StringBuilder().append(rootPath).append(u_2.h(rootPath) ? "" : File.separator).append(file.getName()).toString();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, which is treated like an empty folder. The
            // "name/" entry keeps the empty directory in the archive.
            if (files == null || files.length <= 0) {
                ZipEntry entry = new ZipEntry(entryName + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            } else {
                for (File child : files) {
                    if (!addToZip(child, entryName, zos, comment)) {
                        return false;
                    }
                }
            }
            return true;
        }
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            ZipEntry entry2 = new ZipEntry(entryName);
            entry2.setComment(comment);
            zos.putNextEntry(entry2);
            byte[] buffer = new byte[8192];
            while (true) {
                int len = in.read(buffer, 0, 8192);
                if (len != -1) {
                    zos.write(buffer, 0, len);
                } else {
                    // The entry is closed only after the last chunk, so the next putNextEntry
                    // starts cleanly.
                    zos.closeEntry();
                    return true;
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Throws IllegalArgumentException with no message when the precondition is false, and returns
     * normally otherwise.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same as checkArgument, but error becomes the exception message.
     */
    public static void checkArgumentWithMessage(boolean expression, String error) {
        if (!expression) {
            throw new IllegalArgumentException(error);
        }
    }

    /**
     * Computes the offset as if gcj were the unshifted point, then reflects it: result = 2 × input
     * − shifted. The offset is evaluated at the shifted point, so the inverse is only as close as
     * the offset varies between the two points. When CoordinateConverter.outOfChina is true, delta
     * is the input itself, and the reflection returns the point unchanged.
     */
    public static final LatLng convertGcjToWgs(com.amap.api.maps.model.LatLng gcj) {
        e_2.h(gcj, "<this>");
        double longitude = gcj.longitude;
        double latitude = gcj.latitude;
        double[] delta;
        if (CoordinateConverter.outOfChina(latitude, longitude)) {
            delta = new double[]{latitude, longitude};
        } else {
            // Both offset polynomials take coordinates relative to longitude 105 and latitude 35,
            // in both converters.
            double x = longitude - 105.0d;
            double y = latitude - 35.0d;
            double dLat = CoordinateConverter.transformLat(x, y);
            double dLon = CoordinateConverter.transformLng(x, y);
            double radLat = latitude / 180.0d * 3.141592653589793d;
            double sinVal = Math.sin(radLat);
            double magic = 1 - 0.006693421622965943d * sinVal * sinVal;
            double sqrtMagic = Math.sqrt(magic);
            // In this method delta is ordered {lat, lon}, the reverse of convertWgsToGcj. That is
            // why the reflection below reads delta[1] for longitude.
            delta = new double[]{dLat * 180.0d / (6335552.717000426d / (magic * sqrtMagic) * 3.141592653589793d) + latitude,
                    dLon * 180.0d / (Math.cos(radLat) * (6378245.0d / sqrtMagic) * 3.141592653589793d) + longitude};
        }
        // the offset point is mirrored around the original point
        double[] wgs = {longitude * 2 - delta[1], latitude * 2 - delta[0]};
        return new LatLng(wgs[1], wgs[0]);
    }

    /**
     * Adds the offset to a WGS point and returns the map-provider LatLng. When outOfChina is true,
     * delta stays null and the input is copied across unchanged.
     */
    public static final com.amap.api.maps.model.LatLng convertWgsToGcj(LatLng wgs) {
        double longitude = wgs.getLongitude();
        double latitude = wgs.getLatitude();
        double[] delta;
        if (CoordinateConverter.outOfChina(latitude, longitude)) {
            delta = null;
        } else {
            double x = longitude - 105.0d;
            double y = latitude - 35.0d;
            double dLat = CoordinateConverter.transformLat(x, y);
            double dLon = CoordinateConverter.transformLng(x, y);
            double radLat = latitude / 180.0d * 3.141592653589793d;
            double sinVal = Math.sin(radLat);
            double magic = 1 - 0.006693421622965943d * sinVal * sinVal;
            double sqrtMagic = Math.sqrt(magic);
            // delta here is {lon, lat}, so delta[1] is the latitude passed to the constructor
            // below.
            delta = new double[]{longitude + dLon * 180.0d / (Math.cos(radLat) * (6378245.0d / sqrtMagic) * 3.141592653589793d),
                    latitude + dLat * 180.0d / (6335552.717000426d / (magic * sqrtMagic) * 3.141592653589793d)};
        }
        return delta == null ? new com.amap.api.maps.model.LatLng(wgs.getLatitude(), wgs.getLongitude()) : new com.amap.api.maps.model.LatLng(delta[1], delta[0]);
    }

    /**
     * Checks all three non-primitive arguments with e_2.h before building the intent. It then
     * sends them under the extra keys "canModify", "farm" and "patrolId".
     */
    public static final void startPatrolDetail(Context _context_, boolean _modify_, Farm farm, String _patrolId_) {
        e_2.h(_context_, "<this>");
        e_2.h(farm, "farm");
        e_2.h(_patrolId_, "patrolId");
        Intent intent = new Intent(_context_, PatrolDetailActivity.class);
        intent.putExtra("canModify", _modify_);
        intent.putExtra("farm", farm);
        intent.putExtra("patrolId", _patrolId_);
        _context_.startActivity(intent);
    }

    /**
     * Bit 1 of _count_ replaces the id with "" and bit 2 replaces the status with "-1" before
     * delegating. So _count_ 3 ignores both strings passed in, and 0 keeps both. verifyDetail is
     * always passed through as given.
     */
    public static void startVerifyDetailWithDefaults(Context context, String str, String str2, VerifyDetail verifyDetail, int _count_) {
        if ((_count_ & 1) != 0) {
            str = "";
        }
        if ((_count_ & 2) != 0) {
            str2 = "-1";
        }
        startVerifyDetail(context, str, str2, verifyDetail);
    }

    /**
     * Targets the verify screen by a class-name string, so that name must match a declared
     * activity or startActivity throws. The id and status go under "ID" and "STATUS". The
     * VerifyDetail goes under "data" as a Gson JSON string, and that extra is omitted when it is
     * null.
     */
    public static final void startVerifyDetail(Context context, String str, String str2, VerifyDetail verifyDetail) {
        e_2.h(context, "<this>");
        e_2.h(str, "id");
        e_2.h(str2, "status");
        Intent intent = new Intent().setClassName(context, "com.dalverio.survey.ui.components.verify.VerifyDetailActivity");
        intent.putExtra("ID", str);
        intent.putExtra("STATUS", str2);
        if (verifyDetail != null) {
            intent.putExtra("data", GsonProvider.GSON.toJson(verifyDetail));
        }
        context.startActivity(intent);
    }
}
