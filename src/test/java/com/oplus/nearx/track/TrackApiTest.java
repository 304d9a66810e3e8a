package com.oplus.nearx.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * Event tracking: events are recorded in the track database and uploaded to the server in a batch. Without the
 * app's start, the SDK is set up as its static init is called.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackApiTest {

  @Test
  public void recordedEventsAreUploadedAndThenDeleted() {
    StoreServer server = AppRun.server();
    TrackApi.l(RuntimeEnvironment.getApplication(), new TrackApi.StaticConfig.Builder("IN").a());
    TrackApi.setUploadUrl(server.baseUrl() + "track/upload");
    TrackApi tracker = TrackApi.i(30001L);

    assertFalse("no events before the app key is set", tracker.H("store", "view", Collections.emptyMap()));
    assertTrue(tracker.B(new TrackApi.Config.Builder("key", "secret").a()));
    for (int i = 0; i < 3; i++) {
      assertTrue(tracker.H("store", "view_" + i, Collections.singletonMap("page", "home")));
    }
    assertTrue("recorded", AppRun.waitFor(() -> tracker.count() == 3, 5000));

    tracker.flush();
    assertTrue("uploaded", AppRun.waitFor(() -> server.trackedEvents().size() == 3, 10000));
    assertEquals("store/view_0", server.trackedEvents().get(0));
    assertTrue("deleted after the upload", AppRun.waitFor(() -> tracker.count() == 0, 5000));
  }
}
