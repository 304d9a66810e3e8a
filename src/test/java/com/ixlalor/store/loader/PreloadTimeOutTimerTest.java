/*
 * Starts a preload timeout timer on the main looper, advances Robolectric's clock in two steps,
 * and counts re-request callbacks before and after the timeout.
 */
package com.ixlalor.store.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preload timeout asks for the data again only once its duration has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadTimeOutTimerTest {

  @Test
  public void theReRequestComesOnlyAfterTheTimeout() {
    int[] reRequests = {0};
    // Both constructor values are 1000; the checks below rely on the timeout being 1000 ms.
    PreloadTimeOutTimer timer = new PreloadTimeOutTimer(1000, 1000);
    timer.preLoader = new DataPreLoader();
    // The suffixed setter is how Java reaches a Kotlin internal member, and the Kotlin function
    // type needs Unit.INSTANCE returned.
    timer.setReRequestCallback$mall(() -> {
      reRequests[0]++;
      return Unit.INSTANCE;
    });
    timer.start();
    // After 500 ms of the 1000 ms timeout, no re-request may have fired yet.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(0, reRequests[0]);
    // 600 more ms brings the clock to 1100, past 1000, so exactly one re-request is expected.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertEquals(1, reRequests[0]);
  }
}
