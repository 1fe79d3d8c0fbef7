/*
 * Combines Set, Collection and MappedMarker into a single element set type.
 */
package app.collections;

import app.markers.MappedMarker;

import java.util.Collection;
import java.util.Set;

public interface ElementSet<E> extends Set<E>, Collection<E>, MappedMarker {
}
