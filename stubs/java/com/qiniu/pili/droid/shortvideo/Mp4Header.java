/*
 * Part of the Qiniu short-video SDK stand-in: reads and writes an MP4's movie header (the "mvhd"
 * duration, and the frame size and rotation of the first track with a picture, "tkhd"), the part
 * of a file that needs no decoding. A file that the stand-in composes is such a header: its
 * samples would be a codec's work, which a device does.
 */
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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

    /** Writes a movie header of this duration (in ms) and frame size to path. */
    static void write(String path, long durationMs, int width, int height) throws IOException {
        ByteBuffer box = ByteBuffer.allocate(16 + 8 + 108 + 8 + 92);
        box.putInt(16).put("ftypisom".getBytes()).putInt(0);
        box.putInt(8 + 108 + 8 + 92).put("moov".getBytes());
        box.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) durationMs);
        box.putInt(0x00010000).putShort((short) 0x0100).position(box.position() + 10);
        putMatrix(box);
        box.position(box.position() + 24).putInt(2);
        box.putInt(8 + 92).put("trak".getBytes());
        box.putInt(92).put("tkhd".getBytes()).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt((int) durationMs);
        box.position(box.position() + 16);
        putMatrix(box);
        box.putInt(width << 16).putInt(height << 16);
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(box.array());
        }
    }

    private static void putMatrix(ByteBuffer box) {
        box.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
    }
}
