// Stands in for eventbus-activity-scope's EventBusActivityScope: one EventBus for each live activity.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EventBusActivityScope {

    private static final Map<Activity, EventBus> BUSES = new HashMap<>();
    private static Application sWatched;

    /** The activity's own bus, made on first use and dropped when the activity is destroyed. */
    public static EventBus getDefault(Activity activity) {
        // A destroyed activity keeps no bus: its late unregister calls get a throwaway one.
        if (activity.isDestroyed()) return new EventBus();
        watch(activity.getApplication());
        EventBus bus = BUSES.get(activity);
        if (bus == null) {
            bus = new EventBus();
            BUSES.put(activity, bus);
        }
        return bus;
    }

    private static void watch(Application app) {
        if (app == sWatched) return;
        sWatched = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                BUSES.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
        });
    }
}
