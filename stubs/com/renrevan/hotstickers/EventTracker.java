// Stand-in for the app's analytics event tracker, a service that is not rebuilt here. It writes
// each event to the log.
package com.renrevan.hotstickers;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    public static void logEvent(Context context, String category, String action, String label) {
        Log.i("Event", category + "|" + action + "|" + label);
    }
}
