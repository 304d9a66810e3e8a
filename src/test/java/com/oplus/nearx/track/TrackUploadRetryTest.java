package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixlalor.mall.AppRun;
import com.ixlalor.stubserver.StoreServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Upload rules: a full batch is uploaded on its own; when the server fails it (503) the batch stays recorded, and the
 * next flush sends it again. A flush uploads batch by batch until nothing is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackUploadRetryTest {

  @Test
  public void failedBatchStaysAndIsSentByTheNextFlush() {
    StoreServer server = AppRun.server();
    TrackApi.l(RuntimeEnvironment.getApplication(), new TrackApi.StaticConfig.Builder("IN").a());
    TrackApi.setUploadUrl(server.baseUrl() + "track/upload");
    TrackApi tracker = TrackApi.i(30002L);
    assertTrue(tracker.B(new TrackApi.Config.Builder("key", "secret").a()));

    server.setDown("track/upload", true);
    int events = TrackApi.BATCH_SIZE + 5;
    for (int i = 0; i < events; i++) {
      tracker.H("store", "view_" + i, Collections.singletonMap("page", "home"));
    }
    assertTrue("the full batch was tried", AppRun.waitFor(() -> server.requests().contains("POST /track/upload"), 10000));
    assertTrue("nothing lost", AppRun.waitFor(() -> tracker.count() == events, 5000));
    assertEquals(0, server.trackedEvents().size());

    server.setDown("track/upload", false);
    tracker.flush();
    assertTrue("sent in two batches", AppRun.waitFor(() -> server.trackedEvents().size() == events, 10000));
    assertEquals("store/view_0", server.trackedEvents().get(0));
    assertTrue("deleted after the upload", AppRun.waitFor(() -> tracker.count() == 0, 5000));
  }
}
