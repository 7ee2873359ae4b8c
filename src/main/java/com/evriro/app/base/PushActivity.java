package com.evriro.app.base;

import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.BindView;

import com.evriro.app.R;
import com.huawei.publishsdk.HwPublisher;

/**
 * Base of the broadcaster screens: holds the stream publisher, set up by the subclass in
 * setmPublisher, and the push state the subclass's buttons read (isConnecting, isConnected).
 * Subclasses call super.initEventAndData() first and may set rtmpUrl after it.
 * Publishing, the camera and its beauty filter are a device service this build does not have:
 * a push attempt ends at once as not connected, and the camera actions say they are unavailable.
 */
public abstract class PushActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * Where the camera preview is drawn.
     */
    @BindView(R.id.GLView)
    protected GLSurfaceView m_GLView;

    protected HwPublisher mPublisher;

    /**
     * The rtmp address to publish to.
     */
    protected String rtmpUrl;

    /**
     * True while a push is being connected; the subclass ignores push taps meanwhile.
     */
    protected boolean isConnecting;

    /**
     * True while the stream is being published.
     */
    protected boolean isConnected;

    /**
     * The push screens are not in the activity component; they run without a presenter.
     */
    @Override
    protected void initInject() {
    }

    @Override
    protected void initEventAndData() {
        mPublisher = setmPublisher(new HwPublisher(mContext));
    }

    /**
     * Starts publishing to rtmpUrl. No publisher service runs here, so the connection fails at
     * once and the screen stays not connected.
     */
    protected void pushStream() {
        isConnecting = false;
        isConnected = false;
        showMsg("推流 状态：连接失败");
    }

    protected void stopPushStream() {
        isConnecting = false;
        isConnected = false;
    }

    protected void switchCamera() {
        showMsg("摄像头不可用");
    }

    protected void showBeautyView() {
        showMsg("美颜不可用");
    }

    /**
     * Applies the subclass's stream settings (resolution, frame rate, bitrate…) to the publisher.
     */
    protected abstract HwPublisher setmPublisher(HwPublisher mPublisher);

    /**
     * The bar of start/switch/beauty buttons.
     */
    protected abstract View getBeautyStartLayout();
}
