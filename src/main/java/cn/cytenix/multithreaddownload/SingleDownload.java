package cn.cytenix.multithreaddownload;

import android.content.Context;

import cn.cytenix.multithreaddownload.bean.FileMd5Type;
import cn.cytenix.multithreaddownload.interfaces.DownloadTaskCallback;

/**
 * 单线程下载一个文件: 由 Builder 生成一个整文件下载的 DownloadTask, 调用方把 getTask().getTask() 放入线程池执行。
 */
public class SingleDownload {
    private final DownloadTask task;

    private SingleDownload(Builder builder) {
        task = new DownloadTask(builder.url, builder.downloadSaveFilePath, builder.md5, builder.fileMd5Type, builder.downloadCallback);
    }

    public DownloadTask getTask() {
        return task;
    }

    public static class Builder {
        private Context context;
        private String url;
        private String downloadSaveFilePath;
        private FileMd5Type fileMd5Type = FileMd5Type.MD5;
        private String md5;
        private DownloadTaskCallback downloadCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder downloadSaveFilePath(String downloadSaveFilePath) {
            this.downloadSaveFilePath = downloadSaveFilePath;
            return this;
        }

        public Builder fileMd5Type(FileMd5Type fileMd5Type) {
            this.fileMd5Type = fileMd5Type;
            return this;
        }

        /**
         * 期望的文件摘要, 为空时不校验
         */
        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder downloadCallback(DownloadTaskCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
            return this;
        }

        public SingleDownload build() {
            return new SingleDownload(this);
        }
    }
}
