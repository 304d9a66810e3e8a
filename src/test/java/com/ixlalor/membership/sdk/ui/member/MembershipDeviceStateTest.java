/*
 * Runs two membership checks on Robolectric's plain Application, with no app start. setUp installs
 * a member config whose bind-ID callback records each result code joined with the bind ID visible
 * at that moment, so the list shows whether the ID was set before the listener ran. The alarm test
 * feeds a fail count through AppRepository into AlarmManagerUtils and reads the delay back from
 * the shadow alarm manager. The bind test installs a fake membership package and service binding,
 * calls the private loader by reflection and drains the main looper before reading the list.
 */
package com.ixlalor.membership.sdk.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ixlalor.membership.IDeviceInfoProvider;
import com.ixlalor.membership.sdk.config.OPMemberConfig;
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy;
import com.ixlalor.membership.sdk.data.repository.app.AppRepository;
import com.ixlalor.membership.sdk.notification.AlarmManagerUtils;
import com.ixlalor.membership.sdk.utils.DeviceBindIDUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Membership state kept on the device, without starting the app: the next notification attempt on an unbound device
 * waits a day after three failures and an hour otherwise, keeping the day's fail count; a bind ID from the membership
 * app's service is set before its listener hears OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MembershipDeviceStateTest {
  /**
   * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
   */
  private static final long HOUR = 60 * 60 * 1000L;
  /**
   * Entries look like "code:bindId", appended by the callback set in setUp.
   */
  private final List<String> heard = new ArrayList<>();
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Rebuilt before every test, so the callback always writes to this instance's list; the bind
    // ID is read inside the callback, at call time, not when it is registered.
    OPMemberConfigProxy.setConfig(new OPMemberConfig.Builder(app)
        .bindIdAcquireCallBack(code -> heard.add(code + ":" + DeviceBindIDUtils.deviceBindID)).build());
  }

  /**
   * Takes the current time before scheduling, so the returned difference is never less than the
   * delay the scheduler used; a one-hour delay comes back as 3,600,000 plus the few milliseconds
   * the call took.
   */
  private long nextAlarmIn(int failCount) {
    AppRepository.getInstance().setNotificationStatus(2);
    AppRepository.getInstance().setNotificationFailCount(failCount);
    long now = System.currentTimeMillis();
    AlarmManagerUtils.updateNextWorkSchedule(app);
    // Peeks the soonest alarm; if nothing was scheduled this throws instead of returning a delay.
    return shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs() - now;
  }

  @Test
  public void threeFailuresWaitADayAndFewerKeepTheirCount() {
    // Three failures must push the alarm at least 24 × 3,600,000 = 86,400,000 ms out.
    assertTrue(nextAlarmIn(3) >= 24 * HOUR);
    long in = nextAlarmIn(2);
    // Two failures must land in [3,600,000, 10,800,000); if the day-long alarm is still pending,
    // the earlier one is the one peeked.
    assertTrue(in >= HOUR && in < 3 * HOUR);
    assertEquals(2, AppRepository.getInstance().getNotificationFailCount());
  }

  @Test
  public void theBindIdIsSetWhenItsListenerHearsOk() throws Exception {
    PackageInfo membership = new PackageInfo();
    membership.packageName = "com.ixlalor.membership";
    shadowOf(app.getPackageManager()).installPackage(membership);
    // Binding to this component hands back the stub; only its bind ID has a value.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName("com.ixlalor.membership", "com.ixlalor.membership.DeviceInfoService"),
        new IDeviceInfoProvider.Stub() {
          @Override public String getDeviceBindID() { return "bind-1"; }
          @Override public String getDeviceSN() { return null; }
          @Override public String getDeviceGUID() { return null; }
        });
    Method load = DeviceBindIDUtils.class.getDeclaredMethod("doLoadIMId", Context.class);
    load.setAccessible(true);
    // Static method, so the receiver is null.
    load.invoke(null, app);
    // Runs the posted connection and callback work before the list is checked.
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly one entry, OK with bind-1, so the ID was already set when the listener heard OK.
    assertEquals(Collections.singletonList(DeviceBindIDUtils.RESULT_OK + ":bind-1"), heard);
  }
}
