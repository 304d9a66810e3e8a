/*
 * Tracks activities by registering lifecycle callbacks on the application: each created activity
 * is pushed as a weak reference, and each destroyed one removes one matching entry. The other
 * lifecycle callbacks do nothing. Push and removal synchronize on the manager, so they never
 * interleave.
 */
package com.oplus.epona.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * This class is used to intercept lifecycle method of
 * {@link android.app.Activity} and maintain a weak reference
 * list.
 */
public class ActivityStackManager {
    /**
     * Weak references keep the stack from holding activities in memory; an entry whose activity
     * was collected is skipped by removal rather than removed.
     */
    private final Stack<WeakReference<Activity>> mActivityRefs = new Stack<>();
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /**
     * With a null application nothing is registered, so the stack stays empty.
     */
    public void register(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
    }

    private synchronized void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityRefs.push(new WeakReference<>(activity));
    }

    private synchronized void removeActivity(Activity activity) {
        if (null == activity) {
            return;
        }
        // Scanning from the top removes the most recent entry whose activity has the same simple
        // class name, not necessarily the same instance; e.g. with two live instances of one
        // class, destroying the older removes the newer entry. The break limits each call to one
        // removal.
        for (int i = mActivityRefs.size() - 1; i >= 0; i--) {
            try {
                WeakReference currentActivityWeakRef = mActivityRefs.get(i);
                if (currentActivityWeakRef != null) {
                    Activity currentActivity = (Activity) currentActivityWeakRef.get();
                    if (currentActivity != null) {
                        if (currentActivity.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                            mActivityRefs.remove(i);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
