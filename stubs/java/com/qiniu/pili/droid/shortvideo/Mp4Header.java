/*
 * Part of the Qiniu short-video SDK stand-in: reads an MP4's movie header (the "mvhd" duration,
 * and the frame size and rotation of the first track with a picture, "tkhd"), the part of a file
 * that needs no decoding.
 */
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

class Mp4Header {
    long durationMs = -1;
    int width;
    int height;
    int rotation;

    /** The header of the file at path, or null when it holds no movie header. */
    static Mp4Header read(String path) {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            Mp4Header header = new Mp4Header();
            header.walk(ByteBuffer.wrap(data), 0, data.length);
            return header.durationMs < 0 ? null : header;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void walk(ByteBuffer data, int from, int to) {
        for (int at = from; at + 8 <= to; ) {
            int size = data.getInt(at);
            String type = new String(new byte[]{data.get(at + 4), data.get(at + 5), data.get(at + 6), data.get(at + 7)});
            if (size < 8 || at + size > to) return;
            if (type.equals("moov") || type.equals("trak")) walk(data, at + 8, at + size);
            if (type.equals("mvhd")) {
                boolean v1 = data.get(at + 8) == 1;
                long timescale = data.getInt(at + (v1 ? 28 : 20)) & 0xffffffffL;
                long duration = v1 ? data.getLong(at + 32) : data.getInt(at + 24) & 0xffffffffL;
                durationMs = timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            if (type.equals("tkhd") && width == 0) {
                int matrix = at + (data.get(at + 8) == 1 ? 60 : 48);
                width = data.getInt(matrix + 36) >>> 16;
                height = data.getInt(matrix + 40) >>> 16;
                int a = data.getInt(matrix), b = data.getInt(matrix + 4);
                rotation = a < 0 ? 180 : b > 0 ? 90 : b < 0 ? 270 : 0;
            }
            at += size;
        }
    }
}
