// Stand-in for the Fire TV Fling SDK (a device SDK, not served): what a player host service serves.
package s7;

public interface ServiceImplementation {
}
