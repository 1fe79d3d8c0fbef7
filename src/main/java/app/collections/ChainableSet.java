/*
 * Extends ElementSet with two operations that add an element or an ActionBuilder entry and report
 * through ResultRef.
 */
package app.collections;

import app.markers.MappedMarker;
import app.runtime.ActionBuilder;
import app.sets.ResultRef;

import java.util.Collection;

public interface ChainableSet<E> extends ElementSet<E>, Collection<E>, MappedMarker {
    ResultRef addElement(Object element);

    ResultRef insertEntry(ActionBuilder.Entry entry);
}
