/*
 * Static wrapper around the Adjust SDK. initAdjust configures the SDK with the stored app token
 * and registers a lifecycle listener that reports activity resume and pause. The track methods
 * each build an AdjustEvent from the given event key and send it. The two static strings are
 * shared by initialization, getInfoUrl and getAppCode.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import comcc.script.javafun.GlobalApplication;

public abstract class AdjustTracker {
    private static String appToken = "YOUR_ADJUST_APP_TOKEN";
    private static String appCode = "FOAL";

    /**
     * The value is attached as the event's callback id rather than as an event parameter, and only
     * the key is logged.
     */
    public static void trackCustomEvent(String key, String value) {
        Log.i("CustomEvent ", "key:" + key);
        AdjustEvent event = new AdjustEvent(key);
        event.setCallbackId(value);
        Adjust.trackEvent(event);
    }

    public static void trackAdRevenue(String key, int amount, String currency) {
        Log.i("Ad_Revenue ", "key:" + key + ", num: " + amount + ", cy: " + currency);
        AdjustEvent event = new AdjustEvent(key);
        // The int amount widens to a double, so 3 becomes 3.0 and fractional revenue cannot be
        // passed.
        event.setRevenue(amount, currency);
        Adjust.trackEvent(event);
    }

    /**
     * appCode is appended as the pkg query value as it stands, with no URL encoding.
     */
    public static String getInfoUrl() {
        return "https://api.example/info/get?pkg=" + appCode;
    }

    public static void initAdjust() {
        Log.i("AdjustMrg ", "Adjust_AppToken：" + appToken);
        // Takes the context from AppContext and passes production as the Adjust environment.
        AdjustConfig config = new AdjustConfig(AppContext.context, appToken, "production");
        // 日志级别
        config.setLogLevel(LogLevel.WARN);
        // The log level is set before this call because the config is handed to the SDK here.
        Adjust.onCreate(config);
        // Activity 状态监听
        // Each call registers another listener, so initAdjust must run only once or every resume
        // and pause reaches Adjust repeatedly.
        GlobalApplication.getInstance()
                .registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    /**
     * Only resume and pause reach Adjust, and this happens for every activity in the application;
     * the other callbacks do nothing.
     */
    private static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ", "onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ", "onActivityPaused");
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Same as trackCustomEvent but with no callback id and no logging.
     */
    public static void trackEvent(String key) {
        Adjust.trackEvent(new AdjustEvent(key));
    }

    public static String getAppCode() {
        return appCode;
    }
}
