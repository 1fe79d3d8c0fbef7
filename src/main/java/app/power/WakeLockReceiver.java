/*
 * Abstract receiver base holding process-wide static state: an id counter starting at 1 and a map
 * from int ids to wake locks.
 */
package app.power;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {
    public static int nextId = 1;

    public static final SparseArray<PowerManager.WakeLock> WAKE_LOCKS = new SparseArray<>();
}
