/*
 * Mutable window on a char buffer; length counts from offset to end, not from start.
 */
package app.input;

public final class CharSegment {

    public char[] buffer;

    public int offset;

    public int end;

    public int start;

    public final int length() {
        return this.end - this.offset;
    }

    @Override
    public final String toString() {
        return "";
    }
}
