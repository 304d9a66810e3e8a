/*
 * A single process-wide instance that counts started activities once it is registered with the
 * Application. isForeground is true while the count is above zero. The start and stop callbacks
 * and the query all lock the instance, so only one thread at a time reads or changes the count.
 */
package com.platform.usercenter.account.ams.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the process has a started activity: counts activity starts and stops once registered. */
public final class AcProcessForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AcProcessForegroundMonitor INSTANCE = new AcProcessForegroundMonitor();

    private int startedCount;
    private boolean registered;

    private AcProcessForegroundMonitor() {
    }

    public static AcProcessForegroundMonitor getInstance() {
        return INSTANCE;
    }

    /** Registering twice is ignored. */
    public synchronized void register(Application application) {
        // A null application is ignored and leaves the monitor unregistered, so a later call with
        // a real one can still register it.
        if (registered || application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(this);
        registered = true;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The count stops at zero, so a stop with no counted start cannot make it negative:
        // registered while one activity is already started, that activity's stop leaves 0, not -1.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
