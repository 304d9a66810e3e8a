/*
 * Drives the offline package installer and repository directly on the app's files folder under
 * Robolectric. Each test writes zips under offline_pkg/download/app, installs them as package 9 of
 * the app "app", and then reads the unpacked file back at offline_pkg/9/a.js. setUp has to run
 * first, because it gives the library its context and server container.
 */
package com.ixlalor.mall.offlinepkg;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.braratra.offlinepkg.core.OfflinePkgInstaller;
import com.braratra.offlinepkg.repository.OfflinePkgRepository;
import com.braratra.offlinepkg.service.ServerContainer;
import com.braratra.offlinepkg.utils.ContextUtils;
import com.braratra.offlinepkg.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Offline package files on disk: a package whose new version can't be installed (its zip has no manifest) keeps the
 * files of the version already installed, and clearing one app's packages leaves the packages of other apps. A
 * request fetched without a callback is still sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflinePackageInstallTest {
  /**
   * Package 9, version 1, with one content file, a.js, which the tests find in the folder named
   * after pkgId.
   */
  private static final String MANIFEST =
      "{\"pkgId\":9,\"version\":1,\"contents\":[{\"url\":\"https://h.example/a.js\",\"name\":\"a.js\"}]}";
  private File base;

  @Before
  public void setUp() {
    // The context has to be set before base is built from it two lines down, and before any
    // install runs.
    ContextUtils.Companion.initContext(RuntimeEnvironment.getApplication());
    ServerContainer.INSTANCE.init(false);
    base = new File(ContextUtils.Companion.getContext().getFilesDir(), "offline_pkg");
  }

  /**
   * Entries come as name and content pairs, so ("manifest.json", MANIFEST, "a.js", "v1") writes
   * two entries. An odd count throws ArrayIndexOutOfBoundsException at the missing content.
   */
  private File zip(String name, String... entries) throws Exception {
    File file = new File(base, "download/app/" + name);
    file.getParentFile().mkdirs();
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
      for (int i = 0; i < entries.length; i += 2) {
        out.putNextEntry(new ZipEntry(entries[i]));
        out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
      }
    }
    return file;
  }

  /**
   * The MD5 is taken from the zip itself, so the checksum handed to the installer always matches
   * the file.
   */
  private int install(File zip) {
    return OfflinePkgInstaller.Companion.install("app", 9, FileUtils.md5(zip), zip.getPath()).getCode();
  }

  @Test
  public void aFailedUpdateKeepsTheInstalledFiles() throws Exception {
    assertEquals(3100, install(zip("1.zip", "manifest.json", MANIFEST, "a.js", "v1")));
    // This zip has no manifest.json. After its install fails, a.js must still hold the first
    // version's "v1".
    assertEquals(3004, install(zip("2.zip", "a.js", "v2")));
    assertEquals("v1", new String(Files.readAllBytes(new File(base, "9/a.js").toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void clearingAnotherAppKeepsThisAppsPackage() throws Exception {
    assertEquals(3100, install(zip("1.zip", "manifest.json", MANIFEST, "a.js", "v1")));
    new OfflinePkgRepository().deleteAll("other");
    assertEquals("v1", new String(Files.readAllBytes(new File(base, "9/a.js").toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void aFetchWithoutACallbackIsStillSent() throws Exception {
    List<String> sent = new ArrayList<>();
    // The engine only records each request's URL and never answers. One recorded URL shows that
    // the fetch went out even though its callback is null.
    ServerContainer.INSTANCE.setHttpEngine((request, callback) -> sent.add(request.getUrl()), null);
    new OfflinePkgRepository().fetch("https://h.example/config", null, null);
    assertEquals(1, sent.size());
  }
}
