/*
 * Stand-in for ExoPlayer 2.11's Cache: media bytes kept on disk per resource key, from its start.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public interface Cache {
    /** How many bytes of the resource are cached from position, at most length. */
    long getCachedLength(String key, long position, long length);

    /** A file to write the bytes of the resource from position into; commitFile adds it. */
    File startFile(String key, long position, long length);

    void commitFile(File file, long length);

    /** The file holding the resource's cached bytes (from its start), or null. */
    File getCachedFile(String key);

    long getCacheSpace();
}
