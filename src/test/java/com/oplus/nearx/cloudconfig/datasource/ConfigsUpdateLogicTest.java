/*
 * Checks how the cloud config's update logic behaves when things fail, using a stubbed HTTP client
 * instead of a network. The `updates` helper builds a `ConfigsUpdateLogic` whose `ILogic` creates
 * each config's `TaskStat` through a function the test supplies. The `stat` helper builds that
 * `TaskStat` by reflection, and `gzip` packs an encoded check-update answer the way the client
 * returns it. Each test gives its `DirConfig` a different product id (p1 to p4). Tests that start
 * background work poll with `AppRun.waitFor` rather than blocking on a result.
 */
package com.oplus.nearx.cloudconfig.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixlalor.mall.AppRun;
import com.oplus.common.Logger;
import com.oplus.nearx.cloudconfig.Env;
import com.oplus.nearx.cloudconfig.api.IConfigStateListener;
import com.oplus.nearx.cloudconfig.bean.CheckUpdateConfigResponse;
import com.oplus.nearx.cloudconfig.bean.ConfigData;
import com.oplus.nearx.cloudconfig.bean.ConfigTrace;
import com.oplus.nearx.cloudconfig.bean.EntityQueryParams;
import com.oplus.nearx.cloudconfig.bean.PluginInfo;
import com.oplus.nearx.cloudconfig.bean.TapManifest;
import com.oplus.nearx.cloudconfig.bean.UpdateConfigItem;
import com.oplus.nearx.cloudconfig.datasource.task.FileHandleCloudTask;
import com.oplus.nearx.cloudconfig.datasource.task.SourceDownRet;
import com.oplus.nearx.cloudconfig.device.MatchConditions;
import com.oplus.nearx.cloudconfig.impl.EntityPluginFileProvider;
import com.oplus.nearx.cloudconfig.impl.FixedAreaCodeHost;
import com.oplus.nearx.cloudconfig.retry.DefaultRetryPolicy;
import com.oplus.nearx.cloudconfig.stat.TaskStat;
import com.oplus.nearx.net.ICloudHttpClient;
import com.oplus.nearx.net.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The cloud config's check for updates: a check whose request fails with an exception does not keep its configs
 * marked as being checked, so the next check of them sends a request again. A batch in which one config fails keeps
 * the stored product version; a config file that cannot be unpacked is not reported as updated nor left partial; a
 * plugin listed in its manifest without a file is given no path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigsUpdateLogicTest {

  @Test
  public void aCheckThatThrowsDoesNotBlockTheNextOne() {
    Context app = RuntimeEnvironment.getApplication();
    Logger logger = new Logger();
    AtomicInteger sent = new AtomicInteger();
    // Every request bumps the counter and then throws, so the counter is the only sign that a
    // request went out.
    ICloudHttpClient client = request -> {
      sent.incrementAndGet();
      throw new IllegalStateException("connection reset");
    };
    DirConfig dirConfig = new DirConfig(app, Env.TEST, "p1", "", "", logger, false, "main");
    // The stats function yields null for every config, because this test only counts requests.
    ConfigsUpdateLogic updates = updates(dirConfig, logger, new IConfigStateListener() {}, client, "p1", config -> null);

    updates.requestUpdateConfigs(app, Collections.singletonList("rule"));
    // Waiting for exactly one request before the second check keeps the two checks in order.
    assertTrue(AppRun.waitFor(() -> sent.get() == 1, 5000));
    updates.requestUpdateConfigs(app, Collections.singletonList("rule"));
    // A second request proves the first check's exception did not leave "rule" marked as being
    // checked; if it had, the count would stay at 1 and the wait would time out.
    assertTrue("the failed check's config is checked again", AppRun.waitFor(() -> sent.get() == 2, 5000));
  }

  @Test
  public void aBatchWithAFailedConfigKeepsTheProductVersion() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The active network is given capabilities whose only transport is cellular, so the device
    // looks like it is on mobile data.
    ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
    shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), mobile);
    Logger logger = new Logger();
    DirConfig dirConfig = new DirConfig(app, Env.TEST, "p2", "", "", logger, false, "main");
    dirConfig.setConfigVersion("current", 3);
    // "current" is already at version 3; "wifiOnly" may only download on Wi-Fi, so on mobile it fails
    byte[] answer = gzip(CheckUpdateConfigResponse.ADAPTER.encode(new CheckUpdateConfigResponse(200, Arrays.asList(
        new UpdateConfigItem("current", 2, 3, "", "", 0, ByteString.EMPTY),
        new UpdateConfigItem("wifiOnly", 2, 4, "", "", 1, ByteString.EMPTY)), "p2", 5, ByteString.EMPTY)));
    // The stub answers every request with status 200 and the gzipped body, with a length supplier
    // matching the body size.
    ICloudHttpClient client = request ->
        new IResponse(200, "", Collections.emptyMap(), () -> answer, () -> answer.length, Collections.emptyMap());
    IConfigStateListener listener = new IConfigStateListener() {};
    ConfigsUpdateLogic updates = updates(dirConfig, logger, listener, client, "p2",
        config -> stat(config.configId(), listener));

    updates.requestUpdateConfigs(app, Arrays.asList("current", "wifiOnly"));
    // the batch has ended once the failed Wi-Fi-only config sets the product code to 1
    assertTrue(AppRun.waitFor(() -> dirConfig.getProductCode() == 1, 5000));
    assertEquals("the batch failed: its product version is not stored", 0, dirConfig.getProductVersion());
  }

  @Test
  public void aConfigFileThatCannotBeUnpackedIsNotReportedAsUpdated() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    DirConfig dirConfig = new DirConfig(app, Env.TEST, "p3", "", "", new Logger(), false, "main");
    // The file holds plain text, not a gzip stream, so unpacking it has to fail.
    File notGzip = new File(app.getCacheDir(), "download.tmp");
    Files.write(notGzip.toPath(), "plain text".getBytes());
    AtomicInteger updated = new AtomicInteger();
    IConfigStateListener listener = new IConfigStateListener() {
      @Override public void onConfigUpdated(int configType, String configId, int version, String path) {
        updated.incrementAndGet();
      }
    };
    // The task is handed the local file directly, so no download runs. The `ConfigData` gives the
    // config id "rules" with the numbers 2 and 7.
    FileHandleCloudTask task = new FileHandleCloudTask(dirConfig,
        new SourceDownRet(true, notGzip.getPath(), new ConfigData("rules", 2, 7)), stat("rules", listener));

    // `call()` returns the empty string when no unpacked file exists.
    assertEquals("no unpacked file to give", "", task.call());
    assertEquals(0, updated.get());
    // The path is built from the same id and the same two numbers as the `ConfigData`, but in
    // `filePath`'s argument order (7, then 2).
    assertFalse("no partial file left", new File(dirConfig.filePath("rules", 7, 2, "")).exists());
  }

  @Test
  public void aPluginWithoutAFileGetsNoPath() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    DirConfig dirConfig = new DirConfig(app, Env.TEST, "p4", "", "", new Logger(), false, "main");
    File dir = new File(app.getCacheDir(), "Nearx_plugins@1");
    assertTrue(dir.mkdirs());
    // The manifest lists two plugins in this order, and only the first one gets a file on disk
    // below.
    Files.write(new File(dir, "TapManifest").toPath(), TapManifest.ADAPTER.encode(new TapManifest("plugins", 1,
        Arrays.asList(new PluginInfo("present", "", 1L, null, ByteString.EMPTY),
            new PluginInfo("missing", "", 1L, null, ByteString.EMPTY)), null, true, 0, ByteString.EMPTY)));
    Files.write(new File(dir, "present.apk").toPath(), new byte[] {1});
    ConfigTrace trace = new ConfigTrace(dirConfig, "plugins", 3, 1, false, false);
    // The trace's config path points the plugin provider at this directory.
    trace.setConfigPath(dir.getPath());

    List<PluginInfo> plugins = new EntityPluginFileProvider(trace).queryEntities(new EntityQueryParams("plugins",
        Collections.emptyMap(), Collections.emptyMap(), null, Collections.emptyMap(), Collections.emptyList()))
        .get(0).getPluginList();
    assertEquals(new File(dir, "present.apk").getAbsolutePath(), plugins.get(0).getPath());
    assertNull(plugins.get(1).getPath());
  }

  /** The update logic of the product, asking the client and taking each config's progress from stats. */
  private static ConfigsUpdateLogic updates(DirConfig dirConfig, Logger logger, IConfigStateListener listener,
      ICloudHttpClient client, String productId, Function<UpdateConfigItem, TaskStat> stats) {
    ILogic logic = new ILogic() {
      // Only `newStat` does any work; custom events and unexpected exceptions are dropped.
      @Override public TaskStat newStat(UpdateConfigItem config) { return stats.apply(config); }
      @Override public void recordCustomEvent(Context context, String categoryId, String eventId, Map<String, String> map) {}
      @Override public void onUnexpectedException(String msg, Throwable throwable) {}
    };
    // The same client goes both to the update logic and to the check-update request, so every call
    // ends in the test's stub.
    return new ConfigsUpdateLogic(dirConfig, logger, listener, client,
        new FixedAreaCodeHost("https://cloud.stub.local/checkUpdate"), new DefaultRetryPolicy(),
        new CheckUpdateRequest(client, logger, productId, new MatchConditions()), "", logic);
  }

  /** A download's progress told to the listener (its controller is not read). */
  private static TaskStat stat(String configId, IConfigStateListener listener) {
    try {
      // The constructor is picked by its parameter count of 10 and made accessible before it is
      // invoked.
      for (Constructor<?> made : TaskStat.class.getDeclaredConstructors()) {
        if (made.getParameterCount() == 10) {
          made.setAccessible(true);
          // The last argument is a Kotlin function that ignores its message and returns `Unit`.
          return (TaskStat) made.newInstance(0, "p", configId, 2, 1, "", "", null, listener,
              (kotlin.jvm.functions.Function1<String, Unit>) message -> Unit.INSTANCE);
        }
      }
    } catch (ReflectiveOperationException e) {
      // Any reflection failure becomes an `AssertionError`, so the test fails outright instead of
      // going on with no stat.
      throw new AssertionError(e);
    }
    // Reached only when no constructor takes 10 parameters.
    throw new AssertionError("no TaskStat constructor");
  }

  private static byte[] gzip(byte[] data) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Closing the gzip stream through try-with-resources writes the gzip trailer, so `toByteArray`
    // must come after the block; read earlier, the stream would be incomplete.
    try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
      zip.write(data);
    }
    return out.toByteArray();
  }
}
