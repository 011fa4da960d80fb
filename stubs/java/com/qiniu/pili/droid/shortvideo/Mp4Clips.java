/*
 * Part of the Qiniu short-video SDK stand-in: cutting an MP4 by time and joining MP4s end to end,
 * handed on to mp4parser (no sample is re-encoded). A cut starts at the sync sample at or before
 * its start, as a decoder needs; a join keeps the tracks of the first file that every file has.
 * Pictures become a clip in the form of the bundled sample.mp4: H.264 (baseline) at 10 frames a
 * second, each picture an IDR frame of uncompressed (I_PCM) macroblocks, repeated each second, and
 * frames that skip every macroblock in between.
 */
package com.qiniu.pili.droid.shortvideo;

import org.mp4parser.Container;
import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.muxer.tracks.h264.H264TrackImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Mp4Clips {
    private static final int FRAME_MS = 100;

    private Mp4Clips() {
    }

    /** The length of the MP4 at path, in ms (its longest track). */
    static long durationMs(String path) throws IOException {
        long longest = 0;
        for (Track track : MovieCreator.build(path).getTracks()) {
            longest = Math.max(longest, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
        }
        return longest;
    }

    /** Writes the part of src from beginMs to endMs to dst. */
    static void cut(String src, String dst, long beginMs, long endMs) throws IOException {
        Movie movie = MovieCreator.build(src);
        double begin = beginMs / 1000.0;
        for (Track track : movie.getTracks()) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                begin = syncTimeBefore(track, begin);
            }
        }
        Movie out = new Movie();
        for (Track track : movie.getTracks()) {
            out.addTrack(new ClippedTrack(track, sampleAt(track, begin), sampleAt(track, endMs / 1000.0)));
        }
        write(out, dst);
    }

    /** Writes the files one after another to dst. */
    static void join(List<String> sources, String dst) throws IOException {
        List<Movie> movies = new ArrayList<>();
        for (String source : sources) {
            movies.add(MovieCreator.build(source));
        }
        Movie out = new Movie();
        for (Track first : movies.get(0).getTracks()) {
            List<Track> parts = new ArrayList<>();
            for (Movie movie : movies) {
                for (Track track : movie.getTracks()) {
                    if (track.getHandler().equals(first.getHandler())) {
                        parts.add(track);
                        break;
                    }
                }
            }
            if (parts.size() == movies.size()) {
                out.addTrack(new AppendTrack(parts.toArray(new Track[0])));
            }
        }
        write(out, dst);
    }

    /**
     * Writes the pictures (ARGB, width x height, both multiples of 16), each lasting its duration
     * in ms, one after another to dst.
     */
    public static void pictures(List<int[]> pictures, List<Long> durationsMs, int width, int height, String dst) throws IOException {
        int columns = width / 16;
        int macroblocks = columns * (height / 16);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        nal(stream, new Bits(0x67).u(8, 66).u(8, 0xc0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(columns - 1).ue(height / 16 - 1).u(4, 0b1100));
        nal(stream, new Bits(0x68).ue(0).ue(0).u(2, 0).ue(0).ue(0).ue(0).u(3, 0).ue(0).ue(0).ue(0).u(3, 0b100));
        int idrs = 0;
        for (int p = 0; p < pictures.size(); p++) {
            int[] argb = pictures.get(p);
            long frames = Math.max(1, (durationsMs.get(p) + FRAME_MS / 2) / FRAME_MS);
            for (int frame = 0; frame < frames; frame++) {
                if (frame % 10 != 0) {
                    nal(stream, new Bits(0x41).ue(0).ue(5).ue(0).u(4, frame % 10).u(3, 0).ue(0).ue(1).ue(macroblocks));
                    continue;
                }
                Bits idr = new Bits(0x65).ue(0).ue(7).ue(0).u(4, 0).ue(idrs++ % 2).u(2, 0).ue(0).ue(1);
                for (int mb = 0; mb < macroblocks; mb++) {
                    idr.ue(25).align();
                    int x0 = mb % columns * 16;
                    int y0 = mb / columns * 16;
                    for (int y = 0; y < 16; y++) {
                        for (int x = 0; x < 16; x++) {
                            int c = argb[(y0 + y) * width + x0 + x];
                            idr.u(8, (int) (16.5 + 0.257 * (c >> 16 & 0xff) + 0.504 * (c >> 8 & 0xff) + 0.098 * (c & 0xff)));
                        }
                    }
                    for (int plane = 0; plane < 2; plane++) {
                        for (int y = 0; y < 16; y += 2) {
                            for (int x = 0; x < 16; x += 2) {
                                double r = 0, g = 0, b = 0;
                                for (int d = 0; d < 4; d++) {
                                    int c = argb[(y0 + y + d / 2) * width + x0 + x + d % 2];
                                    r += (c >> 16 & 0xff) / 4.0;
                                    g += (c >> 8 & 0xff) / 4.0;
                                    b += (c & 0xff) / 4.0;
                                }
                                idr.u(8, (int) (plane == 0 ? 128.5 - 0.148 * r - 0.291 * g + 0.439 * b : 128.5 + 0.439 * r - 0.368 * g - 0.071 * b));
                            }
                        }
                    }
                }
                nal(stream, idr);
            }
        }
        Movie movie = new Movie();
        movie.addTrack(new H264TrackImpl(new MemoryDataSourceImpl(stream.toByteArray()), "eng", 1000 / FRAME_MS, 1));
        write(movie, dst);
    }

    /** The NAL unit after a start code, its stop bit added and its payload escaped. */
    private static void nal(ByteArrayOutputStream stream, Bits bits) {
        stream.write(new byte[]{0, 0, 0, 1}, 0, 4);
        int zeros = 0;
        for (byte b : bits.u(1, 1).align().bytes.toByteArray()) {
            if (zeros >= 2 && (b & 0xff) <= 3) {
                stream.write(3);
                zeros = 0;
            }
            stream.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    /** A NAL unit's bits, written from its header byte on (u: n bits, ue: Exp-Golomb). */
    private static final class Bits {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits(int header) {
            u(8, header);
        }

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | value >> i & 1;
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits align() {
            return count == 0 ? this : u(8 - count, 0);
        }
    }

    private static void write(Movie movie, String dst) throws IOException {
        Container container = new DefaultMp4Builder().build(movie);
        new File(dst).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dst)) {
            container.writeContainer(out.getChannel());
        }
    }

    /** The index (from 0) of the track's first sample at or after the time, in seconds. */
    private static long sampleAt(Track track, double seconds) {
        long timescale = track.getTrackMetaData().getTimescale();
        double time = 0;
        long[] durations = track.getSampleDurations();
        for (int i = 0; i < durations.length; i++) {
            if (time >= seconds - 1e-9) {
                return i;
            }
            time += (double) durations[i] / timescale;
        }
        return durations.length;
    }

    /** The time of the last sync sample at or before the time, in seconds. */
    private static double syncTimeBefore(Track track, double seconds) {
        long timescale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        long[] sync = track.getSyncSamples();
        double time = 0;
        double found = 0;
        for (int i = 0; i < durations.length && time <= seconds + 1e-9; i++) {
            if (Arrays.binarySearch(sync, i + 1) >= 0) {
                found = time;
            }
            time += (double) durations[i] / timescale;
        }
        return found;
    }
}
