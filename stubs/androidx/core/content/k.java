// Stand-in for the app's analytics event tracker, a service that is not rebuilt here. It keeps
// the name the app's calls use and writes each event to the log.
package androidx.core.content;

import android.content.Context;
import android.util.Log;

public class k {
    public static void a(Context context, String category, String action, String label) {
        Log.i("Event", category + "|" + action + "|" + label);
    }
}
