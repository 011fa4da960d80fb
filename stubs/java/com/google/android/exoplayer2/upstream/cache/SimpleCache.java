/*
 * Stand-in for ExoPlayer 2.11's SimpleCache with a least-recently-used limit: each resource's
 * cached bytes (from its start) are one file in the folder; past maxBytes the oldest files go.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

public final class SimpleCache implements Cache {
    private final File folder;
    private final long maxBytes;

    /**
     * ExoPlayer's SimpleCache takes a CacheEvictor and refuses a folder another instance uses;
     * this one takes the byte limit and checks no folder.
     */
    public SimpleCache(File folder, long maxBytes) {
        this.folder = folder;
        this.maxBytes = maxBytes;
        folder.mkdirs();
    }

    private File fileOf(String key) {
        return new File(folder, Integer.toHexString(key.hashCode()) + "_" + key.length() + ".cache");
    }

    @Override
    public synchronized long getCachedLength(String key, long position, long length) {
        long cached = fileOf(key).length() - position;
        // ExoPlayer returns a negative length, the size of the uncached gap, where this returns 0.
        if (cached <= 0) {
            return 0;
        }
        return length < 0 ? cached : Math.min(cached, length);
    }

    @Override
    public synchronized File startFile(String key, long position, long length) {
        return new File(folder, fileOf(key).getName() + "." + position + ".part");
    }

    @Override
    public synchronized void commitFile(File file, long length) {
        String name = file.getName();
        File target = new File(folder, name.substring(0, name.indexOf(".cache") + 6));
        long position = Long.parseLong(name.substring(name.indexOf(".cache") + 7, name.lastIndexOf(".part")));
        // Other parts are discarded; ExoPlayer keeps spans at any position.
        if (position == target.length() && length > 0) {
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target, true)) {
                byte[] buffer = new byte[8192];
                long left = length;
                int read;
                while (left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                    out.write(buffer, 0, read);
                    left -= read;
                }
            } catch (IOException e) {
                target.delete();
            }
        }
        file.delete();
        target.setLastModified(System.currentTimeMillis());
        evict(target);
    }

    @Override
    public synchronized File getCachedFile(String key) {
        File file = fileOf(key);
        return file.exists() ? file : null;
    }

    @Override
    public synchronized long getCacheSpace() {
        long space = 0;
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".cache"));
        if (files != null) {
            for (File file : files) {
                space += file.length();
            }
        }
        return space;
    }

    private void evict(File keep) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".cache"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long space = getCacheSpace();
        for (File file : files) {
            if (space <= maxBytes) {
                break;
            }
            if (!file.equals(keep)) {
                space -= file.length();
                file.delete();
            }
        }
    }
}
