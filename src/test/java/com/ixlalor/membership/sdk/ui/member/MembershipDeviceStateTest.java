package com.ixlalor.membership.sdk.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import com.ixlalor.membership.sdk.config.OPMemberConfig;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.data.repository.app.AppRepository;
import com.ixlalor.membership.sdk.notification.AlarmManagerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Membership state kept on the device, without starting the app: the next notification attempt on an unbound device
 * waits a day after three failures and an hour otherwise, keeping the day's fail count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MembershipDeviceStateTest {
  private static final long HOUR = 60 * 60 * 1000L;
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    OPMemberConfigProxy.setConfig(new OPMemberConfig.Builder(app).build());
  }

  private long nextAlarmIn(int failCount) {
    AppRepository.getInstance().setNotificationStatus(2);
    AppRepository.getInstance().setNotificationFailCount(failCount);
    long now = System.currentTimeMillis();
    AlarmManagerUtils.updateNextWorkSchedule(app);
    return shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs() - now;
  }

  @Test
  public void threeFailuresWaitADayAndFewerKeepTheirCount() {
    assertTrue(nextAlarmIn(3) >= 24 * HOUR);
    long in = nextAlarmIn(2);
    assertTrue(in >= HOUR && in < 3 * HOUR);
    assertEquals(2, AppRepository.getInstance().getNotificationFailCount());
  }
}
