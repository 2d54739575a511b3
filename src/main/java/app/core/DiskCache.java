/*
 * Stores string values as files in one directory, each named by its key's hashCode, and keeps the
 * total byte size and file count under limits by evicting the least recently accessed files. put
 * writes a file and then lets CacheStore.recordWrite evict older files before counting the new
 * one; get touches the file to refresh its access time and reads it back. CacheHeader recognizes
 * values that begin with a 13-byte millisecond timestamp, a dash, a max age in seconds and a
 * space. get hands expired values to FileUtils2.deleteFile and strips the header from live ones.
 * CacheStore's counters and access-time map are shared state, first filled by a background scan
 * that the constructor starts.
 */
package app.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * File cache of string values, limited by total size and file count.
 */
public class DiskCache {
    public static Map<String, DiskCache> instanceMap = new HashMap<>();
    /**
     * Left null when the constructor can't create the cache directory.
     */
    public CacheStore PaletteCache;

    public DiskCache(File directory, long maxSize, int maxCount) {
        if (!directory.exists() && !directory.mkdirs()) {
            AppLogger.error("nadio", "can't make dirs in " + directory.getAbsolutePath());
            return;
        }
        PaletteCache = new CacheStore(directory, maxSize, maxCount);
    }

    public void put(String key, String value) {
        File file = PaletteCache.fileFor(key);
        // Overwriting a key first subtracts the old file's size and count and drops its access
        // time, so recordWrite doesn't count the same file twice.
        if (file.exists()) {
            PaletteCache.totalSize.addAndGet(-PaletteCache.sizeOf(file));
            PaletteCache.fileCount.addAndGet(-1);
            PaletteCache.accessTimes.remove(file);
        }
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file), 1024)) {
            writer.write(value);
        } catch (IOException e) {
            AppLogger.exception("nadio", "", e);
        } finally {
            // Runs in finally, so the file is counted and timestamped even when the write threw
            // partway.
            PaletteCache.recordWrite(file);
        }
    }

    public String get(String key) {
        // touch records an access time even when no file exists, so a miss still adds an entry to
        // accessTimes.
        File file = PaletteCache.touch(key);
        if (!file.exists()) {
            return null;
        }
        boolean delete = false;
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String ln;
                StringBuilder b = new StringBuilder();
                // readLine drops line breaks, so a value stored as "a\nb" comes back as "ab".
                while ((ln = reader.readLine()) != null) {
                    b.append(ln);
                }

                if (CacheHeader.isExpired(b.toString())) {
                    delete = true;
                    return null;
                } else {
                    String value = b.toString();
                    if (value != null && CacheHeader.isHeaderFormat(value.getBytes())) {
                        // 32 is the space character that ends the header. For "1000000000000-60
                        // hello" the text after the first space, "hello", is returned.
                        int index = value.indexOf(32);
                        return value.substring(index + 1, value.length());
                    }
                    return value;
                }
            } catch (IOException e) {
                AppLogger.exception("nadio", "", e);
            }
        } finally {
            // The delete happens in finally, after the null return has been chosen, and looks the
            // file up again through touch.
            if (delete) {
                FileUtils2.deleteFile(PaletteCache.touch(key));
            }
        }
        // Reached only when opening or reading the file threw an IOException.
        return null;
    }

    /**
     * Tracks the directory's total bytes and file count in atomics, and each file's last access
     * time in a synchronized map that drives least-recently-used eviction.
     */
    public class CacheStore {
        public File directory;
        public final long maxSize;
        public final int maxCount;
        public final AtomicLong totalSize;
        public final AtomicInteger fileCount;

        // Store file access times
        public final Map<File, Long> accessTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        public final File fileFor(String key) {
            // Keys with equal hashCode values map to the same file, so they overwrite each other.
            return new File(directory, "" + key.hashCode());
        }

        public CacheStore(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            // The scan runs on its own thread, so the counters start at zero and are replaced by
            // the scan's totals whenever it finishes, even if writes happened meanwhile.
            loadExisting();
        }

        public final void loadExisting() {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] fileList = directory.listFiles();
                    if (fileList == null) {
                        return;
                    }
                    int size = 0;
                    int count = 0;
                    for (File file : fileList) {
                        if (file == null) {
                            continue;
                        }
                        size += sizeOf(file);
                        count++;
                        // Seeds access times from lastModified, so files left by an earlier run
                        // are evicted oldest first.
                        accessTimes.put(file, file.lastModified());
                    }
                    totalSize.set(size);
                    fileCount.set(count);
                }
            });
            t.start();
        }

        /**
         * First evicts least-recent files until one more file fits under maxCount. Then evicts
         * until this file's length fits under maxSize, or until no tracked file is left.
         */
        public final void recordWrite(File file) {
            // The new file is not yet in fileCount. With maxCount 3 and a count of 3, one file is
            // evicted (count 2) and then the count becomes 3 again.
            int count = fileCount.get();
            while (count + 1 > maxCount) {
                long freedSize = evictLeastRecent();
                totalSize.addAndGet(-freedSize);
                // The count drops on every pass, even when evictLeastRecent found nothing and
                // returned 0, so this loop always ends.
                count = fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);
            long fileSize = sizeOf(file);
            long total = totalSize.get();
            // With maxSize 100, a total of 90 and a 20-byte file, files are evicted until total +
            // 20 ≤ 100 before the 20 is added.
            while (total + fileSize > maxSize) {
                if (accessTimes.isEmpty()) {
                    // With nothing left to evict, the file is kept even if it alone exceeds
                    // maxSize.
                    break;
                }
                long freedSize = evictLeastRecent();
                total = totalSize.addAndGet(-freedSize);
            }
            totalSize.addAndGet(fileSize);
            long nowTime = System.currentTimeMillis();
            AppLogger.info("nadio", "setLastModified:" + file.setLastModified(nowTime));
            accessTimes.put(file, nowTime);
        }

        /**
         * Update the file's last modified date, so that the LRU cache validation
         * works properly.
         */
        public final File touch(String key) {
            File file = fileFor(key);
            long nowTime = System.currentTimeMillis();
            AppLogger.info("nadio", "setLastModified:" + file.setLastModified(nowTime));
            accessTimes.put(file, nowTime);
            return file;
        }

        /**
         * Returns the size in bytes of the given file.
         *
         * @param file the file
         * @return the size in bytes
         */
        public final long sizeOf(File file) {
            return file == null ? 0 : file.length();
        }

        /**
         * Finds the entry with the smallest access time by a linear scan and deletes that file. It
         * returns 0 when the map is empty. The map stays locked while it is iterated, because a
         * synchronized map's entry set must be iterated under its own lock.
         */
        public final long evictLeastRecent() {
            if (accessTimes.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> accessTimesEntrys = accessTimes.entrySet();
            File fileToRemove = null;
            Long leastTime = null;

            synchronized (accessTimes) {
                for (Map.Entry<File, Long> entry : accessTimesEntrys) {
                    if (fileToRemove == null) {
                        fileToRemove = entry.getKey();
                        leastTime = entry.getValue();
                    } else {
                        Long fileTime = entry.getValue();
                        if (fileTime < leastTime) {
                            fileToRemove = entry.getKey();
                            leastTime = fileTime;
                        }
                    }
                }
            }

            // The size is read before deletion, because a deleted file's length is 0. If the
            // delete fails, the entry stays tracked but its size is still returned.
            long fileSize = sizeOf(fileToRemove);
            if (FileUtils2.deleteFile(fileToRemove)) {
                accessTimes.remove(fileToRemove);
            }
            return fileSize;
        }
    }

    public static class CacheHeader {
        public static boolean isExpired(String value) {
            // A value without a header keeps this empty array and so never expires.
            String[] keyAndMaxAge = new String[0];
            byte[] data = value.getBytes();
            if (isHeaderFormat(data)) {
                keyAndMaxAge = new String[2];
                // Bytes 0 to 12 hold the creation time in milliseconds; bytes from 14 up to the
                // first space hold the max age in seconds.
                byte[] val = copyRange(data, 0, 13);
                keyAndMaxAge[0] = new String(val); // key

                int endIndex = data.length;
                for (int i = 0; i < data.length; i++) {
                    if (data[i] == ' ') {
                        endIndex = i;
                        break;
                    }
                }

                val = copyRange(data, 14, endIndex);
                keyAndMaxAge[1] = new String(val); // second
            }
            if (keyAndMaxAge.length == 2) {
                String keyStr = keyAndMaxAge[0];
                // Leading zeros are stripped before the timestamp is parsed as a long.
                while (keyStr.startsWith("0")) {
                    keyStr = keyStr.substring(1, keyStr.length());
                }
                long key = ValueConverter.toLongOrNull(keyStr);
                long second = ValueConverter.toLongOrNull(keyAndMaxAge[1]);
                // Time 1000000000000 with max age 60 expires once the clock passes 1000000060000.
                if (System.currentTimeMillis() > key + second * 1000) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A header needs more than 15 bytes, '-' at index 13 and a first space after index 14, so
         * the max age is at least one byte long. Digits are not checked. "0000000000000-5 x"
         * qualifies.
         */
        public static boolean isHeaderFormat(byte[] data) {
            if (data == null || data.length <= 15) {
                return false;
            }
            if (data[13] != '-') {
                return false;
            }
            int endIndex = -1;
            for (int i = 0; i < data.length; i++) {
                if (data[i] == ' ') {
                    endIndex = i;
                    break;
                }
            }
            return endIndex > 14;
        }

        /**
         * Copies bytes from index from up to, but not including, index to. It zero-pads when to
         * runs past the array and throws IllegalArgumentException when from > to.
         */
        public static byte[] copyRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }
    }

}
