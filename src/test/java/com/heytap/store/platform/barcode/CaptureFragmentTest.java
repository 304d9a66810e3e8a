/*
 * A single test adds CaptureFragment to a bare FragmentActivity, records whatever text reaches its
 * scan callback, and feeds it two pictures through pick: a plain white PNG, then one with a QR
 * code drawn by picture. pick taps the album entry, checks that an ACTION_PICK intent was started,
 * and returns RESULT_OK with the picture's file Uri. Native graphics mode makes the bitmap pixels
 * and the PNG encoding real, so zxing reads an actual image.
 */
package com.heytap.store.platform.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixlalor.mall.AppRun;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Scanning a code from the album: the gallery button opens the picker, the picked picture is decoded by zxing
 * (CodeUtils) and the text reaches the scan callback; a picture without a code shows the no-code view, a tap on it
 * goes back to scanning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureFragmentTest {

  @Test
  public void albumPictureIsDecodedOrShowsNoCode() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CaptureFragment fragment = CaptureFragment.createFragment();
    AtomicReference<String> scanned = new AtomicReference<>();
    fragment.setScanCallback(scanned::set);
    // commitNow attaches the fragment synchronously, so requireView works on the next line.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    View noCode = fragment.requireView().findViewById(R.id.album_no_code_view);

    pick(host, fragment, picture(app, "blank.png", null));
    // Decoding may finish later, so the visibility is polled for up to 5000 ms before it is
    // asserted.
    AppRun.waitFor(() -> noCode.getVisibility() == View.VISIBLE, 5000);
    assertEquals(View.VISIBLE, noCode.getVisibility());
    assertNull(scanned.get());
    // A tap on the no-code view must set it GONE before the second pick.
    noCode.performClick();
    assertEquals(View.GONE, noCode.getVisibility());

    pick(host, fragment, picture(app, "code.png", "https://store.example/product/1001"));
    AppRun.waitFor(() -> scanned.get() != null, 5000);
    assertEquals("https://store.example/product/1001", scanned.get());
  }

  private static void pick(FragmentActivity host, CaptureFragment fragment, File photo) {
    fragment.requireView().findViewById(R.id.dcim_enter).performClick();
    // Reading the next started activity also removes it from the queue, so each pick sees only its
    // own picker intent.
    Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, picker.getAction());
    shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
  }

  /** A white picture, with the text as a QR code when it is not null. */
  private static File picture(Application app, String name, String text) throws Exception {
    // The QR matrix is encoded at the bitmap's own 400 by 400 size, so matrix cell (x, y) maps
    // straight to pixel (x, y).
    int size = 400;
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    if (text != null) {
      BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
      for (int y = 0; y < size; y++) {
        for (int x = 0; x < size; x++) {
          if (matrix.get(x, y)) {
            bitmap.setPixel(x, y, Color.BLACK);
          }
        }
      }
    }
    File file = new File(app.getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the black and white modules survive the file round trip exactly.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
