/*
 * Binds to DownloadFileService to download url into filePath and passes the service's start,
 * progress, finish and failure events on to listener. bindDownload must come after url and
 * filePath are set: they go into the bind intent and are read again when the connection completes.
 * On finish or failure, the service is stopped and the binding released.
 */
package download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.cytenix.web.DownloadFileService;
import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadFileProgressUpdateEvent;
import cn.cytenix.web.eventbusobject.DownloadFileStartEvent;

import java.io.Serializable;

/**
 * 用于绑定DownloadFileService的连接器
 *
 */
public class DownloadServiceConnector {

    // fields
    public Context context;
    /**
     * Set true as soon as bindService is requested, before onServiceConnected arrives; the finish
     * and failure handlers check it so unbindService runs once.
     */
    public boolean bound = false;
    public String url;
    public String filePath;
    /**
     * Optional; every relay checks it for null, so events are dropped when none is set.
     */
    public DownloadFileService.DownloadListener2 listener;

    // Defines callbacks for service binding, passed to bindService()
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            // We've bound to DownloadFileService, cast the IBinder and get
            // DownloadFileService instance
            DownloadFileService.DownloadBinder binder = (DownloadFileService.DownloadBinder) service;
            DownloadFileService downloadService = binder.getService();
            // Replaces the service's listener with a relay to this connector's listener, installed
            // before startTask so the start event reaches it.
            downloadService.listener = new DownloadFileService.DownloadListener2() {

                @Override
                public void onFailed(final DownloadFileFinishEvent event) {

                    if (null != listener) {
                        listener.onFailed(event);
                    }
                    // The service is stopped before the binding is dropped, and bound is cleared
                    // so a later event does not unbind again.
                    downloadService.stopSelf();
                    if (bound) {
                        context.unbindService(connection);
                        bound = false;
                    }
                }

                @Override
                public void onStarted(final DownloadFileStartEvent event) {

                    if (null != listener) {
                        listener.onStarted(event);
                    }
                }

                @Override
                public void onProgress(final DownloadFileProgressUpdateEvent event) {
                    {

                        if (null != listener) {
                            listener.onProgress(event);
                        }
                    }
                }

                @Override
                public void onFinished(final DownloadFileFinishEvent event) {
                    if (null != listener) {
                        listener.onFinished(event);
                    }
                    downloadService.stopSelf();
                    if (bound) {
                        context.unbindService(connection);
                        bound = false;
                    }
                }
            };
            downloadService.startTask(url, filePath);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    };


    public DownloadServiceConnector(Context context) {
        this.context = context;
    }

    public void bindDownload() {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra("url", url);
        intent.putExtra("filePath", filePath);
        intent.putExtra("propertys", (Serializable) null);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        bound = true;
    }

}
