/*
 * Queues video downloads through okdownload and records each one in Realm via RealmHelper. A
 * single lazily created instance keeps one DownloadContext.Builder rooted at
 * Constants.PATH_DOWNLOAD. Each addTask stops any running context, stores the CacheVideo with its
 * download task id, binds the new task and starts a fresh context in parallel. When a task
 * completes, the shared listener reads the CacheVideo id from the task tag and marks that record
 * 100 in Realm.
 */
package com.evriro.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.evriro.app.cons.Constants;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;

import java.io.File;

public class CacheVideoUtils {
    private static CacheVideoUtils cacheVideoUtils;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the completion callback does work; callbacks run off the UI thread because tasks are
     * built with auto callback to it disabled.
     */
    private DownloadListener3 downloadListener3 = new DownloadListener3() {
        @Override
        protected void started(DownloadTask task) {
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
        }

        @Override
        protected void completed(DownloadTask task) {
            // The cast relies on addTask having set the tag to cacheVideo.getId().
            Integer id = (Integer) task.getTag();
            RealmHelper realmHelper = new RealmHelper();
            realmHelper.updateCacheVideo(id, 100);
        }

        @Override
        protected void canceled(DownloadTask task) {
        }

        @Override
        protected void error(DownloadTask task, Exception e) {
        }

        @Override
        protected void warn(DownloadTask task) {
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {

        }
    };
    private DownloadContext downloadContext;
    private DownloadContext.Builder builder;
    private RealmHelper realmHelper;

    private CacheVideoUtils() {
        builder = new DownloadContext.QueueSet()
                .setParentPath(Constants.PATH_DOWNLOAD)
                .commit();
        realmHelper = new RealmHelper();
        File file = new File(Constants.PATH_DOWNLOAD);
        if (!file.exists()) {
            // mkdir creates only the last directory level, so the parent of PATH_DOWNLOAD must
            // already exist.
            file.mkdir();
        }
    }

    public static CacheVideoUtils get() {
        if (cacheVideoUtils == null) {
            cacheVideoUtils = new CacheVideoUtils();
        }
        return cacheVideoUtils;
    }

    public CacheVideoUtils addTask(CacheVideo cacheVideo) {
        // Stopping first means the context about to be rebuilt from the builder does not run
        // alongside the previous one.
        if (downloadContext != null && downloadContext.isStarted()) {
            downloadContext.stop();
        }
        // 任务
        DownloadTask downloadTask = new DownloadTask.Builder(cacheVideo.getUrl(), new File(cacheVideo.getDir()))
                .setFilename(cacheVideo.getFileName())
                .setAutoCallbackToUIThread(false)
                .setMinIntervalMillisCallbackProcess(1000)
                .build();
        downloadTask.setTag(cacheVideo.getId());
        // The task id is set before insertion so the stored record links to this download.
        cacheVideo.setTaskId(downloadTask.getId());
        realmHelper.insertCacheVideo(cacheVideo);
        builder.bindSetTask(downloadTask);
        downloadContext = builder.build();
        downloadContext.startOnParallel(downloadListener3);
        return this;
    }

    public void stop() {
        if (downloadContext != null && downloadContext.isStarted()) {
            downloadContext.stop();
        }
    }
}
