/*
 * A read-only view of a contiguous range of a ReadableList, kept as an offset and a size instead
 * of a copy, so reads go straight through to the source.
 */
package app.collections;

import app.persistent.ReadableList;
import app.stdlib.AbstractReadOnlyList;
import app.util.ComposableFunctions;

import java.util.List;

public final class SubList<E> extends AbstractReadOnlyList<E> {

    public final ReadableList source;

    public final int offset;

    public final int size;

    public SubList(ReadableList source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        ComposableFunctions.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final E get(int index) {
        ComposableFunctions.checkElementIndex(index, this.size);
        // The index is checked against the view's size, then shifted. For SubList(source, 2, 7),
        // offset is 2 and size is 5, so get(0) reads source.get(2) and get(4) reads source.get(6).
        return (E) this.source.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ComposableFunctions.checkRangeIndexes(fromIndex, toIndex, this.size);
        // Nesting rebases onto the original source instead of wrapping this view: subList(1, 3) on
        // that view yields SubList(source, 3, 5).
        return new SubList<>(this.source, this.offset + fromIndex, this.offset + toIndex);
    }
}
