/*
 * Stand-in for ExoPlayer 2.11's constants (com.google.android.exoplayer2.C), which no registry
 * serves at that version: only the values the app and the other stand-ins use.
 */
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int LENGTH_UNSET = -1;
    public static final int DATA_TYPE_MEDIA = 1;

    private C() {
    }
}
