/*
 * Stand-in for ExoPlayer 2.11's DefaultHttpDataSourceFactory: its sources read a URL with
 * java.net.URLConnection (HTTP ranges for a position or a length), sending the user agent.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new Source();
    }

    private final class Source implements HttpDataSource {
        private Uri uri;
        private InputStream input;
        private long remaining;

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            try {
                // No connect or read timeout is set, unlike ExoPlayer's factory, which defaults
                // both to 8 seconds.
                URLConnection connection = new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                if (dataSpec.position > 0 || dataSpec.length != C.LENGTH_UNSET) {
                    String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                    connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-" + end);
                }
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code < 200 || code > 299) {
                        throw new InvalidResponseCodeException(code, dataSpec);
                    }
                }
                input = connection.getInputStream();
                // Only non-HTTP connections skip to the position; unlike ExoPlayer, when an HTTP
                // server answers a Range request with 200 instead of 206, nothing is skipped, so
                // reading starts at byte 0.
                if (!(connection instanceof HttpURLConnection) && dataSpec.position > 0) {
                    input.skip(dataSpec.position);
                }
                long contentLength = connection.getContentLengthLong();
                remaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : contentLength;
                return remaining;
            } catch (HttpDataSourceException e) {
                throw e;
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (remaining == 0) {
                return RESULT_END_OF_INPUT;
            }
            int length = remaining > 0 ? (int) Math.min(readLength, remaining) : readLength;
            int read = input.read(buffer, offset, length);
            if (read < 0) {
                return RESULT_END_OF_INPUT;
            }
            if (remaining > 0) {
                remaining -= read;
            }
            return read;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            if (input != null) {
                input.close();
                input = null;
            }
        }
    }
}
