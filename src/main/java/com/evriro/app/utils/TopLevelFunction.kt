/*
 * Display-metric, orientation and connectivity helpers that read everything through
 * MyApp.instance, so callers pass no Context, plus click-listener wiring for several views and
 * upload-source setup for a PutObjectRequest. The dp and px conversions round to nearest by adding
 * 0.5 before truncating. addResource picks between a stream with metadata for content URIs and a
 * File for ordinary paths.
 */
package com.evriro.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.Surface
import android.view.View
import android.view.WindowManager
import com.luck.picture.lib.config.PictureMimeType
import com.obs.services.model.ObjectMetadata
import com.obs.services.model.PutObjectRequest
import com.evriro.app.MyApp
import java.io.File
import java.io.FileInputStream
import java.io.IOException


/**
 * dp转px
 */
fun dp2px(dip: Int): Int {
    val scale = MyApp.instance.resources.displayMetrics.density
    // Adds 0.5 then truncates, rounding to nearest for non-negative input: 10 dp at density 2.75
    // gives 27.5 + 0.5, truncated to 28 px.
    return (dip * scale + 0.5f).toInt()
}

/**
 * px转dp
 */
fun px2dp(px: Int): Int {
    val scale = MyApp.instance.resources.displayMetrics.density
    // Same rounding the other way: 28 px at density 2.75 gives about 10.18 + 0.5, truncated to 10
    // dp.
    return (px / scale + 0.5f).toInt()
}

/**
 * 获取屏幕的宽度
 */
fun getScreenWidth(): Int {
    return MyApp.instance.resources.displayMetrics.widthPixels
}

/**
 * 获取屏幕的高度
 */
fun getScreenHeight(): Int {
    return MyApp.instance.resources.displayMetrics.heightPixels
}

/**
 * 是否是横屏
 */
fun isHorizontalScreen(): Boolean {
    val windowManager =
        MyApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Only the quarter-turn rotations count as horizontal; ROTATION_0 and ROTATION_180 return
    // false.
    return (windowManager.defaultDisplay.rotation == Surface.ROTATION_90 ||
            windowManager.defaultDisplay.rotation == Surface.ROTATION_270)
}

/**
 * 判断网络连接
 */
fun isNetWorkAvailable(): Boolean {
    val connectivityManager =
        MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var result = false
    // Below API 23 the deprecated NetworkInfo path is used; no active network gives null and so
    // false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
        result = networkInfo?.isAvailable ?: false
    } else {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        networkCapabilities?.apply {
            // Both capabilities are required, so a network offering internet that the system has
            // not validated still counts as unavailable.
            if (hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                result = true
            }
        }
    }
    return result
}

fun setOnClickListener(vararg v: View?, block: (v: View) -> Unit) {
    val lister = View.OnClickListener { block(it) }
    // One listener wraps the lambda and is shared by every non-null view passed in.
    setOnClickListener(v, lister)
}

fun setOnClickListener(v: Array<out View?>, lister: View.OnClickListener) {
    // Null entries are skipped, so callers may pass views that can be absent.
    for (v1 in v) {
        if (v1 != null) {
            v1.setOnClickListener(lister)
        }
    }
}
/**
 * 挂在上传文件
 */
@Throws(IOException::class)
fun PutObjectRequest.addResource(path: String) {
    // Content URIs are opened through the content resolver and sent as a stream; anything else is
    // treated as a filesystem path.
    if (PictureMimeType.isContent(path)) {
        val parcelFileDescriptor =
            MyApp.instance.contentResolver.openFileDescriptor(Uri.parse(path), "r")
        this.input = FileInputStream(parcelFileDescriptor?.fileDescriptor)

        // 设置输入流上传时所必需的metadata信息
        val metadata = ObjectMetadata()
        // The length comes from the descriptor's stat size; when it is unknown (a pipe or stream), it is left unset.
        val statSize = parcelFileDescriptor?.statSize ?: -1L
        if (statSize >= 0) metadata.contentLength = statSize
        this.metadata  = metadata
    } else {
        // A plain path is attached as a File rather than a stream, so no metadata is set on this
        // branch.
        this.file = File(path)
    }
}
