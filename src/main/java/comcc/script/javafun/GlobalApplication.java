/*
 * Application subclass that, at process startup, records itself as the singleton and as the shared
 * context, then starts Adjust tracking.
 */
package comcc.script.javafun;

import android.app.Application;

import analytics.AdjustTracker;
import analytics.AppContext;

public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    /**
     * Returns null if called before onCreate has run.
     */
    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.context = this;
        AdjustTracker.initAdjust();
    }
}
