/*
 * Stand-in for ExoPlayer 2.11's ParserException: media that cannot be read.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
