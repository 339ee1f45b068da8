/*
 * Exposes one shared Android Context through a mutable static field.
 */
package analytics;

import android.content.Context;

public class AppContext {
    public static Context context;
}
