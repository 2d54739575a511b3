package cn.cytenix.multithreaddownload;

import cn.cytenix.multithreaddownload.bean.DownloadTaskState;
import cn.cytenix.multithreaddownload.bean.FileMd5Type;
import cn.cytenix.multithreaddownload.interfaces.DownloadTaskCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 一个下载任务: 用 HTTP GET 把 url 的内容写入 path 文件。rangeRequest 为 true 时只请求 [startIndex, endIndex)
 * 这一段(Range 请求)并写入文件的相同位置, 否则请求整个文件并从文件开头写入。
 * getTask() 返回下载过程, 由调用方放入线程池执行; 结果记录在 getState() 中, 过程通过 DownloadTaskCallback 通知。
 * 给出 md5 时结束后按 md5Type 校验整个文件。setDownTaskWorking(false) 使下载在读取下一块前停止(记为出错)。
 */
public class DownloadTask {
    /**
     * 下载进度回调的最小间隔(毫秒)
     */
    private static final long PROGRESS_INTERVAL = 500L;

    private final String url;
    private final String path;
    private final String md5;
    private final FileMd5Type md5Type;
    private final DownloadTaskCallback callback;
    boolean rangeRequest;
    private long startIndex;
    private long endIndex;
    private int taskId;
    private Object tag;
    private volatile boolean downTaskWorking = true;
    private volatile long downloadedSize;
    private volatile DownloadTaskState state;

    public DownloadTask(String url, String path, String md5, FileMd5Type md5Type, DownloadTaskCallback callback) {
        this.url = url;
        this.path = path;
        this.md5 = md5;
        this.md5Type = md5Type == null ? FileMd5Type.MD5 : md5Type;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public long getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(long endIndex) {
        this.endIndex = endIndex;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setDownTaskWorking(boolean downTaskWorking) {
        this.downTaskWorking = downTaskWorking;
    }

    /**
     * 本次已下载的字节数
     */
    public long getDownloadedSize() {
        return downloadedSize;
    }

    /**
     * 任务开始执行前为 null
     */
    public DownloadTaskState getState() {
        return state;
    }

    public Runnable getTask() {
        return this::download;
    }

    private void download() {
        DownloadTaskState taskState = new DownloadTaskState();
        state = taskState;
        downloadedSize = 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            if (rangeRequest) {
                conn.setRequestProperty("Range", "bytes=" + startIndex + "-" + (endIndex - 1));
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
                taskState.setLimit(true);
                if (callback != null) {
                    callback.onTaskDownloadLimit(this, retryAfter(conn));
                }
            } else if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                taskState.setBadHeader(true, readAll(conn.getErrorStream()));
            } else if (rangeRequest && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("服务器不支持分段下载:" + url);
            } else {
                writeBody(conn.getInputStream(), rangeRequest ? startIndex : 0);
                if (!downTaskWorking) {
                    throw new IOException("下载已停止:" + url);
                }
                taskState.setMd5Pass(md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(hashOf(new File(path), md5Type)));
            }
        } catch (Exception e) {
            taskState.setError(true);
            if (callback != null) {
                callback.onTaskDownloadError(this, e);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        taskState.setFinish(true);
        if (callback != null) {
            callback.onTaskDownloadFinish(this);
        }
    }

    private void writeBody(InputStream in, long offset) throws IOException {
        try (InputStream input = in; RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            if (!rangeRequest) {
                file.setLength(0);
            }
            file.seek(offset);
            byte[] buffer = new byte[8192];
            long lastNotify = 0;
            int len;
            while (downTaskWorking && (len = input.read(buffer)) != -1) {
                file.write(buffer, 0, len);
                downloadedSize += len;
                long now = System.currentTimeMillis();
                if (now - lastNotify >= PROGRESS_INTERVAL && callback != null) {
                    lastNotify = now;
                    callback.onTaskDownloading(this);
                }
            }
        }
    }

    /**
     * 503 响应的 Retry-After 秒数, 没有时为 0
     */
    private static int retryAfter(HttpURLConnection conn) {
        try {
            return Integer.parseInt(conn.getHeaderField("Retry-After"));
        } catch (Exception e) {
            return 0;
        }
    }

    private static String readAll(InputStream in) {
        if (in == null) {
            return "";
        }
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 文件的十六进制摘要(小写)
     */
    public static String hashOf(File file, FileMd5Type type) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(type.algorithm);
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
