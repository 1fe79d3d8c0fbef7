/*
 * Two-way translation of character offsets between original and transformed text. Identity
 * supplies one shared instance that returns every offset unchanged in both directions.
 */
package app.input;

public interface OffsetMapping {

    final class Identity {
        // maps every offset to itself
        public static final OffsetMapping INSTANCE = new OffsetMapping() {
            @Override
            public final int getOffset(int offset) {
                return offset;
            }

            @Override
            public final int transformedToOriginal(int offset) {
                return offset;
            }
        };
    }

    /**
     * Converts an offset in the original text to the matching offset in the transformed text.
     */
    int getOffset(int originalOffset);

    int transformedToOriginal(int offset);
}
