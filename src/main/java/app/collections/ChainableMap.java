/*
 * Declares a map extending the raw Map and MappedMarker, with a nested entry view that is itself a
 * map and links back to its owner.
 */
package app.collections;

import app.markers.MappedMarker;
import app.markers.MutableMapMarker;

import java.util.Map;

public interface ChainableMap<K, V> extends Map, MappedMarker {
    ChainableMapEntry<K, V> entries();

    public interface ChainableMapEntry<K, V> extends Map<K, V>, MutableMapMarker {
        ChainableMap<K, V> getMap();
    }
}
