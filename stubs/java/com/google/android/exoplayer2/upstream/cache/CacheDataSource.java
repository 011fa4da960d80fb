/*
 * Stand-in for ExoPlayer 2.11's CacheDataSource: reads a resource's cached bytes from the cache,
 * the rest from upstream, and writes what upstream gives into the cache.
 */
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class CacheDataSource implements DataSource {
    private final Cache cache;
    private final DataSource upstream;
    private DataSpec spec;
    private String key;
    private long position;
    private RandomAccessFile cached;
    private boolean upstreamOpen;
    private File writeFile;
    private OutputStream writer;
    private long written;

    public CacheDataSource(Cache cache, DataSource upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        spec = dataSpec;
        key = CacheUtil.getKey(dataSpec, null);
        position = dataSpec.position;
        File file = cache.getCachedFile(key);
        if (file != null && file.length() > position) {
            cached = new RandomAccessFile(file, "r");
            cached.seek(position);
        }
        // Always unknown here, and read runs to the resource's end; ExoPlayer's CacheDataSource
        // returns the resolved length and stops at dataSpec.length.
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (cached != null) {
            int read = cached.read(buffer, offset, readLength);
            if (read > 0) {
                position += read;
                return read;
            }
            cached.close();
            cached = null;
        }
        if (!upstreamOpen) {
            upstream.open(new DataSpec(spec.uri, position, C.LENGTH_UNSET, spec.key));
            upstreamOpen = true;
            // Upstream bytes are cached only when they continue the file from the resource's
            // start; ExoPlayer also caches spans elsewhere.
            if (position == cache.getCachedLength(key, 0, -1)) {
                writeFile = cache.startFile(key, position, C.LENGTH_UNSET);
                writer = new FileOutputStream(writeFile);
            }
        }
        int read = upstream.read(buffer, offset, readLength);
        if (read > 0) {
            position += read;
            if (writer != null) {
                writer.write(buffer, offset, read);
                written += read;
            }
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return spec == null ? null : spec.uri;
    }

    @Override
    public void close() throws IOException {
        if (cached != null) {
            cached.close();
            cached = null;
        }
        if (upstreamOpen) {
            upstream.close();
            upstreamOpen = false;
        }
        if (writer != null) {
            writer.close();
            writer = null;
            cache.commitFile(writeFile, written);
            written = 0;
        }
    }
}
