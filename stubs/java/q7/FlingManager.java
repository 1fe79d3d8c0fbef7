// Stand-in for the Fire TV Fling SDK (a device SDK, not served): the state behind
// DiscoveryController.start. Once bound, every device on the stand-in network is reported to
// discoveryListener.
package q7;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import j7.FlingHelper;
import o7.FlingAppInfo;
import p7.Device;
import p7.DeviceDiscoverer;

public final class FlingManager {
    public static DeviceDiscoverer.DiscoveryListener discoveryListener;
    public static String playerId;
    public static String packageName;
    public static FlingAppInfo appInfo;
    /** The devices reported to the listener since the last bind. */
    public static final List<Device> players = new CopyOnWriteArrayList<>();

    /** Run when the discovery service is bound: reports the devices on the network. */
    public static final Runnable serviceCallback = () -> {
        for (Device device : FlingHelper.network) {
            report(device);
        }
    };

    public static void report(Device device) {
        players.add(device);
        if (discoveryListener != null) {
            discoveryListener.playerDiscovered(device);
        }
    }

    private FlingManager() {
    }
}
