/*
 * Binds this screen's preview and controls and leaves the streaming work to PushActivity. The push
 * button decides from the inherited isConnecting and isConnected flags whether to call pushStream
 * or stopPushStream. The switch and beauty buttons call the inherited switchCamera and
 * showBeautyView. getBeautyStartLayout hands PushActivity the start layout.
 */
package com.evriro.app.ui.live.anchor;

import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.publishsdk.HwPublisher;
import com.evriro.app.R;
import com.evriro.app.base.PushActivity;
import com.evriro.app.presenter.live.LiveRoomHXPresenter;

/**
 * Plain broadcaster screen: the camera preview with start/stop, camera switch and beauty buttons,
 * without the room, chat and rankings that MyPushActivity adds. The publisher keeps its default
 * settings.
 */
public class LivePushActivity extends PushActivity<LiveRoomHXPresenter> {

    /**
     * This screen's own binding sets these fields, so they are declared here and not taken from
     * PushActivity.
     */
    @BindView(R.id.GLView)
    GLSurfaceView m_GLView;
    @BindView(R.id.pushButton)
    TextView pushButton;
    @BindView(R.id.imageAutoFocusRect)
    ImageView mImageAutoFocusRect;
    @BindView(R.id.startLayout)
    LinearLayout mStartLayout;

    @Override
    protected HwPublisher setmPublisher(HwPublisher mPublisher) {
        return mPublisher;
    }

    @Override
    protected View getBeautyStartLayout() {
        return mStartLayout;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_live_push;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @OnClick({R.id.pushButton, R.id.switchButton, R.id.beautyButton})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.pushButton:
                // While a connection is in progress, a tap only shows a toast, so a second push or
                // a stop cannot begin mid-connect.
                if (isConnecting) {
                    Toast.makeText(this, "推流 状态：正在连接，稍等！", Toast.LENGTH_LONG).show();
                } else {
                    if (!isConnected) {
                        // The label names the action the next tap will take: red "end push" while
                        // streaming, white "start push" after stopping.
                        pushButton.setText("结束推流");
                        pushButton.setTextColor(Color.RED);
                        pushStream();
                    } else {
                        pushButton.setText("开始推流");
                        pushButton.setTextColor(Color.WHITE);
                        stopPushStream();
                    }
                }
                break;
            case R.id.switchButton:
                switchCamera();
                break;
            case R.id.beautyButton:
                showBeautyView();
                break;
        }
    }
}
