package com.heytap.store.platform.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.heytap.store.base.core.rxbus.RxBus;
import com.ixlalor.mall.AppRun;
import com.ixlalor.mall.webview.jsbridge.OnePlusClientBaseJS;
import com.liulishuo.okdownload.OkDownloadProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A web page's file download (the JS bridge's downloadFile): okdownload fetches the file from the server into the
 * public Downloads folder and the page hears "true" on the download-result event; a missing file answers "false".
 * Data the page hands over (blobDownLoadFile) is saved there too, under the page's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadTest {

  @Test
  public void pageDownloadsAFileOrHearsItFailed() throws Exception {
    String base = AppRun.server().baseUrl();
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
    List<String> results = new CopyOnWriteArrayList<>();
    RxBus.Companion.get().receiveEvent("rx_event_download_file_result", String.class).subscribe(results::add);
    OnePlusClientBaseJS bridge = new OnePlusClientBaseJS(new WeakReference<>(null));

    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    ShadowStatFs.registerStats(downloads, 1000, 1000, 1000); // the device's free storage, which the downloader checks

    bridge.downloadFile(base + "files/size-guide.txt", "size-guide.txt");
    assertTrue(AppRun.waitFor(() -> results.size() == 1, 10000));
    assertEquals("true", results.get(0));
    File saved = new File(downloads, "size-guide.txt");
    try (InputStream served = new URL(base + "files/size-guide.txt").openStream()) {
      assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
    }

    bridge.downloadFile(base + "files/missing.pdf", "missing.pdf");
    assertTrue(AppRun.waitFor(() -> results.size() == 2, 10000));
    assertEquals("false", results.get(1));
  }

  @Test
  public void pageSavesBlobDataUnderItsNameWithTheDataType() throws Exception {
    List<String> results = new CopyOnWriteArrayList<>();
    RxBus.Companion.get().receiveEvent("rx_event_download_file_result", String.class).subscribe(results::add);
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    downloads.mkdirs();

    // The page names the file without an extension; the data's type gives it one.
    String text = "Size guide";
    new OnePlusClientBaseJS(new WeakReference<>(null)).blobDownLoadFile("data:text/plain;base64,"
        + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), "size-guide");
    assertTrue(AppRun.waitFor(() -> results.size() == 1, 10000));
    assertEquals("true", results.get(0));
    assertEquals(text, new String(Files.readAllBytes(new File(downloads, "size-guide.txt").toPath()),
        StandardCharsets.UTF_8));
  }
}
