/*
 * Tracks whether the app has any started activities and tells StatIdManager when the app moves to
 * the foreground or the background. A single lazily created instance must be registered with the
 * Application. After that, the started and stopped callbacks keep a running count. A resume while
 * the count is one reports foreground, and a stop that drops the count to zero reports background.
 * The foregroundReported flag pairs each foreground report with a later background report.
 */
package com.oplus.statistics.record;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between onActivityStarted and onActivityStopped; it has no locking, and
     * lifecycle callbacks arrive on the main thread.
     */
    private int activityCount = 0;
    private boolean registered;
    /**
     * Set on the foreground report and cleared at zero; e.g. going from activity A to B raises the
     * count to 2 before A stops, so B's resume sends nothing.
     */
    private boolean foregroundReported;

    /**
     * The holder class loads on the first getInstance call, so the class loader builds the
     * instance lazily and once.
     */
    private static class Holder {
        private static final AppLifecycleCallbacks instance = new AppLifecycleCallbacks();
    }

    public static AppLifecycleCallbacks getInstance() {
        return Holder.instance;
    }

    private AppLifecycleCallbacks() {
    }

    private boolean isFirstActivity() {
        return this.activityCount == 1;
    }

    private boolean isNoActivity() {
        return this.activityCount == 0;
    }

    /**
     * Synchronized with the registered flag so repeated calls register the callbacks once; only
     * the first Application passed is used.
     */
    public synchronized void register(Application application) {
        if (!this.registered) {
            application.registerActivityLifecycleCallbacks(this);
            this.registered = true;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        // Foreground is reported once while exactly one activity is started, until background is
        // reported again.
        if (isFirstActivity() && !this.foregroundReported) {
            this.foregroundReported = true;
            StatIdManager.getInstance().onAppForeground(activity.getApplicationContext());
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        this.activityCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        // When the last started activity stops, the flag is cleared so the next resume with one
        // activity reports foreground again.
        this.activityCount--;
        if (isNoActivity()) {
            this.foregroundReported = false;
            StatIdManager.getInstance().onAppBackground(activity.getApplicationContext());
        }
    }
}
