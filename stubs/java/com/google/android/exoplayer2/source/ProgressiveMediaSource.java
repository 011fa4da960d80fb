/*
 * Stand-in for ExoPlayer 2.11's ProgressiveMediaSource: a media file read through a DataSource.
 * The stand-in reads the start of the file for its duration (an MP4's movie header); it decodes
 * nothing.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ProgressiveMediaSource implements MediaSource {
    private static final int MAX_HEADER_BYTES = 1024 * 1024;

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public long loadDurationMs() throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            source.open(new DataSpec(uri));
            byte[] buffer = new byte[16 * 1024];
            int read;
            // Unlike ExoPlayer, which extracts and decodes the stream, this gathers bytes until
            // about 1 MiB is read and parses nothing but the duration.
            while (bytes.size() < MAX_HEADER_BYTES && (read = source.read(buffer, 0, buffer.length)) != DataSource.RESULT_END_OF_INPUT) {
                bytes.write(buffer, 0, read);
            }
        } finally {
            source.close();
        }
        if (bytes.size() == 0) {
            throw new ParserException("Empty media: " + uri);
        }
        return movieDurationMs(bytes.toByteArray());
    }

    /** The duration in an MP4 movie header ("mvhd"), or C.TIME_UNSET. */
    static long movieDurationMs(byte[] data) {
        for (int i = 4; i + 4 <= data.length; i++) {
            if (data[i] == 'm' && data[i + 1] == 'v' && data[i + 2] == 'h' && data[i + 3] == 'd') {
                ByteBuffer box = ByteBuffer.wrap(data, i + 4, data.length - i - 4);
                int version = box.get() & 0xff;
                box.position(box.position() + 3 + (version == 1 ? 16 : 8));
                long timescale = box.getInt() & 0xffffffffL;
                long duration = version == 1 ? box.getLong() : box.getInt() & 0xffffffffL;
                return timescale == 0 ? C.TIME_UNSET : duration * 1000 / timescale;
            }
        }
        return C.TIME_UNSET;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * The policy is ignored here; ExoPlayer uses it to decide retries of failed loads.
         */
        public Factory setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy policy) {
            return this;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }
}
