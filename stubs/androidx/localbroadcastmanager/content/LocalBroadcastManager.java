package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidX's in-process broadcasts under the send method name the code calls
 * (sixtysevenyipbgxcw), which the served artifact lacks: receivers registered with a filter get each
 * matching intent on the main thread.
 */
public final class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Sends the intent to every receiver whose filter matches it; true when there was one.
     */
    public boolean sixtysevenyipbgxcw(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
                if (entry.getValue().match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    matched.add(entry.getKey());
                }
            }
        }
        for (BroadcastReceiver receiver : matched) {
            mainHandler.post(() -> receiver.onReceive(context, intent));
        }
        return !matched.isEmpty();
    }
}
