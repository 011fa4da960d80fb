/*
 * Stand-in for ExoPlayer 2.11's DefaultAllocator: buffer memory, which the stand-in player does
 * not use.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
