/*
 * Declares a list whose add, remove, set, filter and drop operations return a ChainableList, so
 * calls can be chained. It extends the raw List and Collection types and MappedMarker, and exposes
 * a ListBuilder.
 */
package app.collections;

import app.markers.MappedMarker;
import app.persistent.ListBuilder;
import app.persistent.ReadableList;

import java.util.Collection;
import java.util.List;

public interface ChainableList<E> extends List, Collection, MappedMarker {
    ChainableList<E> addAt(int index, E element);

    ChainableList<E> addItem(E element);

    ChainableList<E> addAllItems(Collection<? extends E> elements);

    ListBuilder getBuilder();

    ChainableList<E> removeItem(E element);

    ChainableList<E> removeAllItems(Collection<? extends E> elements);

    ChainableList<E> setAt(int index, E element);

    ChainableList filter(ReadableList.ItemPredicate predicate);

    ChainableList<E> drop(int count);
}
