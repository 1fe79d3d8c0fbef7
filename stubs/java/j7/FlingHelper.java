// Stand-in for the Fire TV Fling SDK (a device SDK, not served): binds discovery. The devices on the
// network are the ones a test or the start command adds with addDevice.
package j7;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import p7.Device;
import q7.FlingManager;

public final class FlingHelper {
    public static final List<Device> network = new CopyOnWriteArrayList<>();
    private static boolean bound;

    public static void bind(Context context, Runnable serviceCallback) {
        bound = true;
        serviceCallback.run();
    }

    /** Puts a device on the network; a bound discovery reports it at once. */
    public static Device addDevice(String name) {
        Device device = new Device(name);
        network.add(device);
        if (bound) {
            FlingManager.report(device);
        }
        return device;
    }

    private FlingHelper() {
    }
}
