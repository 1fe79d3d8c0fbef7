// Stand-in for the Fire TV Fling SDK (a device SDK, not served): MediaPlayerHostService, the service
// that hosts an app's player for the TV side.
package s7;

import android.app.Service;

public abstract class DeviceService extends Service {
    public abstract ServiceImplementation createServiceImplementation();

    public abstract String getPlayerId();
}
