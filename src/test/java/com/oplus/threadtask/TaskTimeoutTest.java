package com.oplus.threadtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Background tasks (as the cloud config runs its downloads and file work): a task still running when its timeout
 * passes is interrupted and reported as TIMEOUT, even when memory is collected while it runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTimeoutTest {

  @Test
  public void taskStillRunningAtItsTimeoutIsReportedAsTimeout() throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    AtomicReference<ResultState> state = new AtomicReference<>();
    NearXThreadManager.getInstance().executeWithTimeout(() -> {
      for (int i = 0; i < 30; i++) {
        System.gc();
        Thread.sleep(100);
      }
      return "late";
    }, (s, value, thread, error) -> {
      state.set(s);
      done.countDown();
    }, false, 500, TimeUnit.MILLISECONDS);
    assertTrue(done.await(10, TimeUnit.SECONDS));
    assertEquals(ResultState.TIMEOUT, state.get());
  }
}
