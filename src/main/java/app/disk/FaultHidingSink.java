/*
 * Wraps a sink delegate so that IOExceptions from write, flush and close never reach the caller.
 * Each failure sets a flag and is passed to the onError callback instead, and every write after
 * the first failure is discarded.
 */
package app.disk;

import A.v0_2;

import Ya.E_2;
import Ya.k_2;

import java.io.EOFException;
import java.io.IOException;

public final class FaultHidingSink extends k_2 {

    public final v0_2 onError;

    /**
     * Nothing resets this flag, so one failure silences all later writes on this sink.
     */
    public boolean hasErrors;

    public FaultHidingSink(E_2 delegate, v0_2 onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            // The exception is reported once per failing call and is not rethrown.
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(Ya.c_2 buffer, long byteCount) throws EOFException {
        // after a failure the bytes are discarded instead of written
        if (this.hasErrors) {
            buffer.e(byteCount);
            return;
        }
        try {
            super.write(buffer, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }
}
