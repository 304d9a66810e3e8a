package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixlalor.mall.AppRun;
import com.ixlalor.stubserver.StoreServer;
import com.oplus.nearx.track.internal.common.DataType;
import com.oplus.nearx.track.internal.record.TrackBean;
import com.oplus.nearx.track.internal.upload.ITrackUpload;
import com.oplus.nearx.track.internal.upload.worker.RealtimeWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Upload rules: events are taken only once the app key is set; when a queue holds the upload count (100 by default)
 * it is uploaded at once; a batch the server fails (503) stays recorded and the next flush sends it again, each
 * removed once the server took it. The events are encrypted with the app's secret. A real-time flush asked for one
 * data type while one of the other is still queued is run too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackUploadRetryTest {

  @Test
  public void fullQueueIsUploadedAndAFailedBatchIsSentByTheNextFlush() {
    StoreServer server = AppRun.server();
    // the device is online (uploads wait for an internet-capable network)
    ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    server.setTrackSecret("30002", "secret");
    TrackApi.staticInit(RuntimeEnvironment.getApplication(), new TrackApi.StaticConfig.Builder("IN").build());
    TrackApi tracker = TrackApi.getInstance(30002L);
    assertFalse("no events before the app key is set", tracker.track("store", "view", Collections.emptyMap()));
    assertTrue(tracker.init(new TrackApi.Config.Builder("key", "secret").build()));

    server.setDown("/track/30002", true);
    int events = 105;
    for (int i = 0; i < events; i++) {
      tracker.track("store", "view_" + i, Collections.singletonMap("page", "home"));
    }
    assertTrue("the full queue was sent", AppRun.waitFor(() -> server.requests().contains("POST /v3_1/track/30002"), 10000));
    assertTrue("nothing lost", AppRun.waitFor(() -> tracker.count() == events, 5000));
    assertEquals(0, server.trackedEvents().size());

    server.setDown("/track/30002", false);
    tracker.flush();
    assertTrue("sent again", AppRun.waitFor(() -> server.trackedEvents().size() == events, 10000));
    assertEquals("store/view_0", server.trackedEvents().get(0));
    assertTrue("sent again after the failed one",
        server.requests().stream().filter("POST /v3_1/track/30002"::equals).count() >= 2);
    assertTrue("removed once uploaded", AppRun.waitFor(() -> tracker.count() == 0, 5000));
  }

  @Test
  public void queuedRealtimeFlushOfOneDataTypeKeepsTheOther() {
    CountDownLatch busy = new CountDownLatch(1);
    List<Integer> flushed = Collections.synchronizedList(new ArrayList<>());
    RealtimeWorker worker = new RealtimeWorker(30006L, new ITrackUpload() {
      @Override public void flush(int uploadType, int dataType) { flushed.add(dataType); }
      @Override public void flushAll() {}
      @Override public void flushCache() {}
      @Override public void flushChecked(int count, int uploadType, int dataType) {}
      @Override public void flushWithTrackBean(TrackBean trackBean) {}
      @Override public void uploadWithTrackBean(TrackBean trackBean) {
        try {
          busy.await();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      @Override public void notifyFlushUpload() {}
    });
    // the worker thread is busy uploading an event while both flushes are asked for
    worker.sendRealtimeTrackBean(new TrackBean("store", "view", 1L, "{}", 1));
    worker.flushCachedEvents(DataType.BIZ.value());
    worker.flushCachedEvents(DataType.TECH.value());
    busy.countDown();

    AppRun.waitFor(() -> flushed.size() == 2, 5000);
    assertEquals(Arrays.asList(DataType.BIZ.value(), DataType.TECH.value()), flushed);
  }
}
