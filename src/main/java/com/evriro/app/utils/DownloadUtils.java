package com.evriro.app.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.evriro.app.cons.Constants;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one URL into Constants.PATH_DOWNLOAD under fileName, off the main thread, and tells
 * the user how it went. With TAG_REFRESH the saved file is also handed to the media scanner.
 * Installing a downloaded APK on Android 7+ needs a FileProvider declared with the authority
 * "<package>.fileprovider" whose paths cover files/download.
 */
public class DownloadUtils {

    /**
     * Save the file only.
     */
    public static final int TAG_DEFULT = 0;

    /**
     * Save the file and let the media scanner pick it up.
     */
    public static final int TAG_REFRESH = 1;

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private final String fileName;
    private final int tag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadUtils(Context context, String url, String fileName, int tag) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.tag = tag;
    }

    /**
     * Downloads the package, then opens the system installer on it.
     */
    public void downloadAPK() {
        download(this::installApk);
    }

    /**
     * Downloads a picture, video or other file and says where it was saved.
     */
    public void downloadMedia() {
        download(file -> ToastUtil.shortShow("已保存到" + file.getAbsolutePath()));
    }

    private void download(OnDownloaded onDownloaded) {
        File file = new File(Constants.PATH_DOWNLOAD, fileName);
        ToastUtil.shortShow("开始下载");
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> ToastUtil.shortShow("下载失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean saved = response.isSuccessful()
                        && FileUtil.writeFileToSDCard(response.body(), file.getAbsolutePath());
                response.close();
                if (!saved) {
                    mainHandler.post(() -> ToastUtil.shortShow("下载失败"));
                    return;
                }
                if (tag == TAG_REFRESH) {
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                }
                mainHandler.post(() -> onDownloaded.onDownloaded(file));
            }
        });
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // The context may be the application, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private interface OnDownloaded {
        void onDownloaded(File file);
    }
}
