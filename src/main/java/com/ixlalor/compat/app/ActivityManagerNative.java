/*
 * Declares two listener interfaces for process and task-stack events plus two empty nested holder
 * classes; the class defines no method bodies of its own.
 */
package com.ixlalor.compat.app;

import androidx.annotation.RequiresApi;

import java.util.HashMap;

public class ActivityManagerNative {
    private static HashMap cache = new HashMap();

    public interface IProcessObserverNative {
        /**
         * Each of these three callbacks is annotated as requiring API level 29 or higher.
         */
        @RequiresApi(
                api = 29
        )
        void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities);

        @RequiresApi(
                api = 29
        )
        void onForegroundServicesChanged(int pid, int uid, int serviceTypes);

        @RequiresApi(
                api = 29
        )
        void onProcessDied(int pid, int uid);
    }

    public interface ITaskStackListenerNative {
        void onActivityPinned(String packageName, int userId, int taskId, int stackId);

        void onActivityUnpinned();

        /**
         * The snapshot arrives as the empty TaskSnapshotNative holder declared below.
         */
        void onTaskSnapshotChanged(int taskId, TaskSnapshotNative snapshot);
    }

    public static class TaskSnapshotNative {
    }

    public static class RecentTaskInfoNative {
    }
}
