/*
 * Process-wide entry point: a lazily created singleton that holds a provider repository, a call
 * route, a snapshot logger and an activity stack tracker. init attaches the context once,
 * registers the tracker on the Application, and initializes Logger and PermissionCheck; later init
 * calls return at once. The static accessors send requests to Route, look up providers in the
 * repo, and expose the stored context, Application and records. Before init, the context and
 * Application accessors return null.
 */
package com.oplus.epona;

import android.app.Application;
import android.content.Context;

import com.oplus.epona.internal.ActivityStackManager;
import com.oplus.epona.internal.LoggerSnapshot;
import com.oplus.epona.internal.ProviderRepo;
import com.oplus.epona.internal.RealCall;
import com.oplus.epona.internal.Snapshot;
import com.oplus.epona.provider.ProviderInfo;
import com.oplus.epona.utils.Logger;
import com.oplus.shield.PermissionCheck;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Epona {
    private static Epona instance;
    private static final Object lock = new Object();
    /**
     * Lets setup run at most once, even under concurrent calls. The flag is set before setup
     * starts, so a second caller may return before the first caller has finished.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private final List records;
    private Application application;
    private ActivityStackManager activityStackManager;
    private Context context;
    private Repo repo;
    private Route route;
    private Snapshot snapshot;

    private Epona() {
        this.records = new ArrayList();
        this.repo = new ProviderRepo();
        this.route = new Route();
        this.snapshot = new LoggerSnapshot();
        this.activityStackManager = new ActivityStackManager();
    }

    private static void onInitialized() {
    }

    private void attachContext(Context context) {
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        } else {
            // A non-Application context is replaced by its application context for the activity
            // tracker, while the field above still keeps the context as passed.
            this.application = (Application) context.getApplicationContext();
        }
        this.activityStackManager.register(this.application);
    }

    /**
     * Creation happens under the lock so that concurrent first calls share one instance.
     */
    private static Epona getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new Epona();
            }
        }
        return instance;
    }

    public static void init(Context context) {
        if (initialized.getAndSet(true)) {
            return;
        }
        getInstance().attachContext(context);
        Logger.init(context);
        PermissionCheck.getInstance().init(context);
        onInitialized();
    }

    public static RealCall newCall(Request request) {
        return getInstance().route.createCall(request);
    }

    public static ProviderInfo findProviderInfo(String action) {
        return getInstance().repo.findProviderProviderInfo(action);
    }

    public static DynamicProvider findProvider(String name) {
        return getInstance().repo.findProvider(name);
    }

    public static void dump(PrintWriter writer) {
        getInstance().repo.dump(writer);
    }

    /**
     * Returns the live list rather than a copy, so callers see and can change the shared records.
     */
    public static List getRecords() {
        return getInstance().records;
    }

    public static Application getApplication() {
        return getInstance().application;
    }

    public static Context getContext() {
        return getInstance().context;
    }
}
