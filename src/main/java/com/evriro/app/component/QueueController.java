package com.evriro.app.component;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * Runs the unfinished cache videos one after another and shows each task's state in the row bound
 * to it (the R.id.time text). Task positions follow the list given to initTask, so the screen must
 * remove a row and cancel the task at the same position together. A finished task marks its video
 * as 100 in the database.
 */
public class QueueController {

    /**
     * Key of the task tag that holds the row currently showing the task.
     */
    private static final int KEY_HOLDER = 1;

    private final List<DownloadTask> taskList = new ArrayList<>();

    private final RealmHelper realmHelper = new RealmHelper();

    private DownloadContext downloadContext;

    private final DownloadListener1 listener = new DownloadListener1() {
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
            // A running queue still holds tasks cancelled while they waited; they stop here.
            if (!taskList.contains(task)) {
                task.cancel();
                return;
            }
            show(task, "连接中");
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            show(task, "重试中");
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            show(task, progressText(currentOffset, totalLength));
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            show(task, progressText(currentOffset, totalLength));
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, Exception realCause,
                            @NonNull Listener1Assist.Listener1Model model) {
            if (!taskList.contains(task)) {
                forget(task);
                return;
            }
            if (cause == EndCause.COMPLETED) {
                realmHelper.updateCacheVideo((Integer) task.getTag(), 100);
                show(task, "已完成");
            } else if (cause == EndCause.CANCELED) {
                show(task, "已暂停");
            } else {
                show(task, "缓存失败");
            }
        }
    };

    /**
     * Replaces the queue with one task per video, in list order. A task downloads the video's url
     * to its dir and fileName, so one begun earlier resumes where it stopped.
     */
    public void initTask(List<CacheVideo> videos) {
        stop();
        taskList.clear();
        for (CacheVideo video : videos) {
            DownloadTask task = new DownloadTask.Builder(video.getUrl(), new File(video.getDir()))
                    .setFilename(video.getFileName())
                    .setMinIntervalMillisCallbackProcess(1000)
                    .build();
            task.setTag(video.getId());
            taskList.add(task);
        }
    }

    /**
     * Ties the row to the task at position and shows what is known of that task now.
     */
    public void bind(BaseViewHolder holder, int position) {
        // A recycled row stops showing the task it was bound to before.
        for (DownloadTask task : taskList) {
            if (task.getTag(KEY_HOLDER) == holder) {
                task.removeTag(KEY_HOLDER);
            }
        }
        DownloadTask task = taskList.get(position);
        task.addTag(KEY_HOLDER, holder);
        if (StatusUtil.isCompleted(task)) {
            show(task, "已完成");
            return;
        }
        BreakpointInfo info = StatusUtil.getCurrentInfo(task);
        if (info != null) {
            show(task, progressText(info.getTotalOffset(), info.getTotalLength()));
        } else {
            show(task, "等待缓存");
        }
    }

    /**
     * Starts the queue from its first unfinished task; finished ones pass at once.
     */
    public void start() {
        stop();
        DownloadContext.Builder builder = new DownloadContext.QueueSet().commit();
        for (DownloadTask task : taskList) {
            builder.bindSetTask(task);
        }
        downloadContext = builder.build();
        downloadContext.startOnSerial(listener);
    }

    /**
     * Pauses the queue; the running task keeps its progress for the next start.
     */
    public void stop() {
        if (downloadContext != null && downloadContext.isStarted()) {
            downloadContext.stop();
        }
    }

    /**
     * Cancels the task at position, forgets its progress and file and takes it out of the queue,
     * so later positions move up by one like the rows do.
     */
    public void cancelTask(int position) {
        DownloadTask task = taskList.remove(position);
        task.cancel();
        task.removeTag(KEY_HOLDER);
        forget(task);
    }

    /**
     * Drops what a cancelled task left behind: its saved progress and its partial file.
     */
    private void forget(DownloadTask task) {
        OkDownload.with().breakpointStore().remove(task.getId());
        File file = task.getFile();
        if (file != null) {
            file.delete();
        }
    }

    private void show(DownloadTask task, String text) {
        Object holder = task.getTag(KEY_HOLDER);
        if (holder != null) {
            ((BaseViewHolder) holder).setText(R.id.time, text);
        }
    }

    private static String progressText(long currentOffset, long totalLength) {
        if (totalLength <= 0) {
            return "缓存中";
        }
        return "缓存中 " + (int) (currentOffset * 100 / totalLength) + "%";
    }
}
