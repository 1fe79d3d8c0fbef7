/*
 * Builds and describes a disk cache whose entries hold a metadata file and a data file, looked up
 * and edited by string key. The Builder picks a size limit from a fraction of the target volume's
 * total bytes, bounded by a minimum and maximum, and hands it to RealDiskCache together with the
 * dispatcher, file system and directory. Snapshot gives read access to an entry and can turn into
 * an editor.
 */
package app.disk;

import Ya.j_2;
import Ya.r_2;
import Ya.x_2;

import android.os.StatFs;

import java.io.Closeable;
import java.io.IOException;

import k9.g_2;

import xa.T_2;

public interface DiskCache {
    RealDiskCache.RealSnapshot get(String key) throws IOException;

    j_2 getFileSystem();

    RealDiskCache.RealEditor edit(String key) throws IOException;

    final class Builder {

        public final r_2 fileSystem;
        public final double maxSizeFraction;
        public final long minimumMaxSizeBytes;
        public final long maximumMaxSizeBytes;
        public x_2 directory;
        public final Ea.b_2 dispatcher;

        public Builder() {
            this.fileSystem = j_2.a;
            this.maxSizeFraction = 0.02d;
            // 10 MiB (10 × 1024 × 1024 bytes), also used whenever the volume size cannot be read.
            this.minimumMaxSizeBytes = 10485760L;
            // 250 MiB (250 × 1024 × 1024 bytes).
            this.maximumMaxSizeBytes = 262144000L;
            this.dispatcher = T_2.b;
        }

        public final RealDiskCache build() {
            long maxSize;
            if (this.directory == null) {
                // directory has no default, so it must be assigned before build is called.
                throw new IllegalStateException("directory == null");
            }
            if (this.maxSizeFraction > 0.0d) {
                try {
                    String absolutePath = this.directory.k().getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    // Total volume bytes are block count times block size. For example, 1,000,000
                    // blocks of 4096 bytes at 0.02 gives 81,920,000 bytes, which g_2.V then
                    // receives along with both bounds.
                    maxSize = g_2.V((long) (this.maxSizeFraction * ((double) statFs.getBlockCountLong()) * ((double) statFs.getBlockSizeLong())), this.minimumMaxSizeBytes, this.maximumMaxSizeBytes);
                } catch (Exception unused) {
                    // Any failure while querying the volume, such as StatFs rejecting the path,
                    // falls back to the minimum.
                    maxSize = this.minimumMaxSizeBytes;
                }
            } else {
                // A fraction of zero or below gives a size limit of 0.
                maxSize = 0;
            }
            return new RealDiskCache(maxSize, this.dispatcher, this.fileSystem, this.directory);
        }
    }

    interface Snapshot extends Closeable {
        x_2 getMetadata();

        x_2 getData();

        RealDiskCache.RealEditor edit() throws IOException;
    }
}
