/*
 * Stand-in for ExoPlayer 2.11's CacheUtil: how much of a resource is cached, and caching it
 * from an upstream source.
 */
package com.google.android.exoplayer2.upstream.cache;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheUtil {

    /** Turns a DataSpec into its cache key. */
    public interface CacheKeyFactory {
        String buildCacheKey(DataSpec dataSpec);
    }

    /** Told how far caching got. */
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }

    private CacheUtil() {
    }

    public static String getKey(DataSpec dataSpec, CacheKeyFactory factory) {
        if (factory != null) {
            return factory.buildCacheKey(dataSpec);
        }
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }

    /** (the requested length, the bytes of it already cached). */
    public static Pair<Long, Long> getCached(DataSpec dataSpec, Cache cache, CacheKeyFactory cacheKeyFactory) {
        long cached = cache.getCachedLength(getKey(dataSpec, cacheKeyFactory), dataSpec.position, dataSpec.length);
        // An unset dataSpec.length stays C.LENGTH_UNSET here; ExoPlayer's CacheUtil takes the
        // length from the cache's content metadata instead.
        return Pair.create(dataSpec.length, cached);
    }

    /** Reads the bytes of dataSpec not yet cached from upstream into the cache. */
    public static void cache(DataSpec dataSpec, Cache cache, CacheKeyFactory cacheKeyFactory, DataSource upstream,
                             ProgressListener progressListener, AtomicBoolean isCanceled)
            throws IOException, InterruptedException {
        String key = getKey(dataSpec, cacheKeyFactory);
        long cached = cache.getCachedLength(key, 0, -1);
        long end = dataSpec.length == C.LENGTH_UNSET ? -1 : dataSpec.position + dataSpec.length;
        if (end >= 0 && cached >= end) {
            return;
        }
        // Caching resumes where the bytes held from the resource's start end, whatever
        // dataSpec.position is; ExoPlayer's CacheUtil fills only the gaps inside the requested
        // range.
        long left = end < 0 ? C.LENGTH_UNSET : end - cached;
        File file = cache.startFile(key, cached, left);
        long written = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            upstream.open(new DataSpec(dataSpec.uri, cached, left, dataSpec.key));
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = upstream.read(buffer, 0, buffer.length)) != DataSource.RESULT_END_OF_INPUT) {
                if (isCanceled != null && isCanceled.get()) {
                    throw new InterruptedException();
                }
                out.write(buffer, 0, read);
                written += read;
                if (progressListener != null) {
                    progressListener.onProgress(dataSpec.length, cached + written, read);
                }
            }
        } finally {
            upstream.close();
            cache.commitFile(file, written);
        }
    }
}
