/*
 * Saves an image described by a small payload into the device's shared pictures. The payload names
 * a type and a url: type URL means the url is fetched over HTTP, and any other type means it holds
 * base64 image data. Both paths decode to a Bitmap and pass it to saveBitmap under a name built
 * from IMGE_NAME and a second-resolution timestamp in GMT+08:00. On Android Q and later,
 * saveBitmap delegates to saveSignImage, which inserts a MediaStore row under DCIM and streams PNG
 * data into it. On older versions it writes a JPEG file straight into DCIM on external storage,
 * registers it with MediaStore and broadcasts a media-scan request. Errors are logged and not
 * thrown.
 */
package com.ixlalor.membership.sdk.utils;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SaveImageUtils {
    protected static final String TAG = "SaveImgeUtils";
    public static final String CHINA_ZONE = "GMT+08:00";
    public static final String TIME_FORMAT = "yyyy_MM_dd_HH_mm_ss";
    public static final String IMGE_FORMAT = "image/png";
    public static final String IMGE_NAME = "imageRCC_";
    private static final String BASE64_ENCODE_SPLIT = ",";
    public static final int STATUS_CODE = 200;

    public static void savePicture(final String pictureData) {
        if (TextUtils.isEmpty(pictureData)) {
            return;
        }

        // Both values come from DataAnalysisUtils.dataAnalysis reading the keys type and url out
        // of the payload; in the non-URL case the url key carries the base64 text.
        final String type = DataAnalysisUtils.dataAnalysis(pictureData, "type");
        final String url = DataAnalysisUtils.dataAnalysis(pictureData, "url");
        // The match is case-sensitive: only exactly URL downloads, and anything else, including
        // lowercase url, goes down the base64 path.
        if (type.equals("URL")) {
            saveUrlImge(url);
        } else {
            String base64 = url;
            // A value such as "data:image/png;base64,iVBOR..." splits at the comma, and the last
            // piece is the base64 payload after the header (or the whole value if there is none).
            String[] imagsSt = base64.split(BASE64_ENCODE_SPLIT);
            base64 = imagsSt[imagsSt.length - 1];
            saveBase64Imge(base64);
        }

    }

    public static void saveBase64Imge(final String byes) {
        byte[] bitmapArray;
        // Base64.DEFAULT tolerates line breaks in the input; decodeByteArray returns null when the
        // bytes are not a decodable image.
        bitmapArray = Base64.decode(byes, Base64.DEFAULT);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        final String fileName = IMGE_NAME + getCurrentTimestamp();
        saveBitmap(bitmap, fileName);
    }

    public static void saveUrlImge(final String url) {
        Bitmap bitmp = null;
        HttpURLConnection conne = null;
        try {
            final URL picUrl = new URL(url);
            // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
            // Monitoring records the request.
            conne = (HttpURLConnection) FirebasePerfUrlConnection.instrument(picUrl.openConnection());
            conne.setDoInput(true);
            conne.connect();
            // Only a 200 response is decoded and saved; any other status ends the method silently
            // after the finally disconnects.
            if (conne.getResponseCode() == STATUS_CODE) {
                final InputStream[] is = {conne.getInputStream()};
                try {
                    bitmp = BitmapFactory.decodeStream(is[0]);
                } finally {
                    // Closed in its own finally so the stream is released even when decoding
                    // throws; the outer catch then logs the error.
                    is[0].close();
                }
                final String fileName = IMGE_NAME + getCurrentTimestamp();
                saveBitmap(bitmp, fileName);
            }
        } catch (final Exception e) {
            LogUtils.d(e.getMessage());
        } finally {
            if (conne != null) {
                conne.disconnect();
            }
        }
    }

    public static boolean saveBitmap(final Bitmap bitmap, final String bitName) {
        // No file extension is appended, so the file is stored under DCIM with exactly the name
        // bitName.
        final String sdcardPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        final String fileName = sdcardPath + bitName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This path returns true whatever saveSignImage manages, because that method reports
            // failures only through the log.
            saveSignImage(bitName, bitmap);
        } else {
            final File file = new File(fileName);
            // Two saves in the same second get the same timestamp name, so an older file with that
            // name is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // Written as JPEG at quality 100; if compress returns false nothing is registered,
                // but the broadcast below still runs and the method still returns true.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        final ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        values.put(MediaStore.Images.Media.MIME_TYPE, IMGE_FORMAT);
                        OPMemberConfigProxy.context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        MediaStore.Images.Media.insertImage(OPMemberConfigProxy.context().getContentResolver(), file.getAbsolutePath(), bitName, null);
                    }
                }
            } catch (final Exception ex) {
                LogUtils.e(TAG, "saveBitmap::Exception:" + ex.getMessage());
                // Only an exception while writing or registering gives false, and the broadcast is
                // skipped in that case.
                return false;
            } finally {
                try {
                    if (null != out) {
                        out.close();
                    }
                } catch (final Exception ee) {
                    LogUtils.e(TAG, "saveBitmap::Exception2:" + ee.getMessage());
                }

            }
            OPMemberConfigProxy.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
            return true;
        }
        return true;
    }

    public static void saveSignImage(final String bitName, final Bitmap bitmap) {
        OutputStream out = null;
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, bitName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH makes MediaStore place the entry in the public DCIM folder.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_DCIM + "/");
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, IMGE_FORMAT);
            /** 请根据自己需要是否使用MediaStore.Images.Media.INTERNAL_CONTENT_URI */
            Uri uri = OPMemberConfigProxy.context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If insert returns no Uri, out stays null, so nothing is written and the finally has
            // nothing to close.
            if (uri != null) {
                out = OPMemberConfigProxy.context().getContentResolver().openOutputStream(uri);
            }
            if (out != null) {
                // PNG is lossless, so compress ignores the quality argument of 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
                out.flush();
            }
        } catch (final Exception e) {
            LogUtils.e(TAG, "saveSignImage::Exception:" + e.getMessage());
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (final Exception ee) {
                LogUtils.e(TAG, "saveSignImage::Exception2:" + ee.getMessage());
            }
        }
    }

    /**
     * 获取当前时间，格式化为yyyy_MM_dd_HH_mm_ss
     */
    public static String getCurrentTimestamp() {
        // The pattern gives underscore-separated fields from year down to second, so names sort by
        // time and collide only within the same second.
        final SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        // set time zone
        sdf.setTimeZone(TimeZone.getTimeZone(CHINA_ZONE));
        final long current_time_millis = System.currentTimeMillis();
        final Date date = new Date(current_time_millis);
        return sdf.format(date);
    }
}
