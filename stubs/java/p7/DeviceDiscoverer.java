// Stand-in for the Fire TV Fling SDK (a device SDK, not served): DiscoveryController and its listener.
package p7;

import android.content.Context;

public class DeviceDiscoverer {
    public interface DiscoveryListener {
        void playerDiscovered(Device device);

        void playerLost(Device device);

        void discoveryFailure();
    }

    public final Context context;

    public DeviceDiscoverer(Context context) {
        this.context = context;
    }
}
