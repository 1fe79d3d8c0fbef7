/*
 * Adapts the F2.b_2 cache to the DiskCache interface. The cache stores entries under the SHA-256
 * hex digest of the caller's key. get and edit hash the key and wrap the cache's snapshot or
 * editor, returning null whenever the cache returns null. RealSnapshot and RealEditor lock on the
 * owning cache while switching between reading and writing, so the close-then-edit and
 * commit-then-reread steps happen as one unit.
 */
package app.disk;

import Ya.f_2;
import Ya.j_2;
import Ya.r_2;
import Ya.x_2;

import java.io.IOException;

public final class RealDiskCache implements DiskCache {

    public final F2.b_2 cache;

    public final r_2 fileSystem;

    public RealDiskCache(long maxSize, Ea.b_2 dispatcher, r_2 fileSystem, x_2 directory) {
        this.fileSystem = fileSystem;
        this.cache = new F2.b_2(maxSize, dispatcher, fileSystem, directory);
    }

    @Override
    public final RealSnapshot get(String key) throws IOException {
        f_2 ignored = f_2.t;
        // entries are stored under the hex SHA-256 of the key
        String hashedKey = f_2.a_2.c(key).j("SHA-256").m();
        // A null result means the cache returned no snapshot, and get passes that on as null.
        F2.b_2.c_2 snapshot = this.cache.g(hashedKey);
        if (snapshot == null) {
            return null;
        }
        return new RealSnapshot(snapshot);
    }

    @Override
    public final j_2 getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final RealEditor edit(String key) throws IOException {
        f_2 ignored = f_2.t;
        // The key is hashed the same way as in get, so edits and reads reach the same entry.
        String hashedKey = f_2.a_2.c(key).j("SHA-256").m();
        F2.b_2.a_2 editor = this.cache.d(hashedKey);
        if (editor == null) {
            return null;
        }
        return new RealEditor(editor);
    }

    public static final class RealSnapshot implements Snapshot {

        public final F2.b_2.c_2 snapshot;

        public RealSnapshot(F2.b_2.c_2 snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final void close() throws IOException {
            this.snapshot.close();
        }

        @Override
        public final RealEditor edit() throws IOException {
            RealEditor realEditor;
            F2.b_2.c_2 snapshot = this.snapshot;
            F2.b_2 cache = snapshot.this$0;
            // The snapshot is closed before the editor is requested, and the whole step runs under
            // the cache's lock.
            synchronized (cache) {
                snapshot.close();
                // q.a is the key the cache already stored, which is the hashed one, so it is not
                // hashed again.
                String key = snapshot.q.a;
                F2.b_2.a_2 editor = cache.d(key);
                if (editor != null) {
                    realEditor = new RealEditor(editor);
                } else {
                    realEditor = null;
                }
            }
            return realEditor;
        }

        @Override
        public final x_2 getData() {
            F2.b_2.c_2 snapshot = this.snapshot;
            // r is checked first so that a closed snapshot throws instead of returning a path.
            if (!snapshot.r) {
                // The entry's file list keeps metadata at index 0 and data at index 1.
                return snapshot.q.c.get(1);
            }
            throw new IllegalStateException("snapshot is closed");
        }

        @Override
        public final x_2 getMetadata() {
            F2.b_2.c_2 snapshot = this.snapshot;
            if (!snapshot.r) {
                return snapshot.q.c.get(0);
            }
            throw new IllegalStateException("snapshot is closed");
        }
    }

    public static final class RealEditor {

        public final F2.b_2.a_2 editor;

        public RealEditor(F2.b_2.a_2 editor) {
            this.editor = editor;
        }

        public final RealSnapshot commit() throws IOException {
            RealSnapshot realSnapshot;
            F2.b_2.a_2 editor = this.editor;
            F2.b_2 cache = editor.this$0;
            // Committing and reading the entry back share one lock, so the returned snapshot is
            // taken straight after this commit.
            synchronized (cache) {
                editor.a(true);
                // editor.a.a is already the hashed key. The result is null when the cache returns
                // no snapshot for it.
                F2.b_2.c_2 snapshot = cache.g(editor.a.a);
                if (snapshot != null) {
                    realSnapshot = new RealSnapshot(snapshot);
                } else {
                    realSnapshot = null;
                }
            }
            return realSnapshot;
        }

        public final x_2 newSink() throws IOException {
            // Slot 0 is the one getMetadata reads.
            return this.editor.b(0);
        }
    }
}
