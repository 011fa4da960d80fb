/*
 * Part of the Qiniu short-video SDK stand-in: cutting an MP4 by time and joining MP4s end to end,
 * handed on to mp4parser (no sample is re-encoded). A cut starts at the sync sample at or before
 * its start, as a decoder needs; a join keeps the tracks of the first file that every file has.
 */
package com.qiniu.pili.droid.shortvideo;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Mp4Clips {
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
