/*
 * Tells the user where playback last stopped, formatted as minutes and seconds from a millisecond
 * offset, with a close button that dismisses the popup.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriro.app.R;

import razerdp.basepopup.BasePopupWindow;

public class VideoTipsPopup extends BasePopupWindow {

    ImageView ivClose;
    TextView tvDesc;
    TextView tvSkip;
    public VideoTipsPopup(Context context,long passTime) {
        super(context);
        setContentView(onCreateContentView());
        ivClose = findViewById(R.id.close);
        tvDesc = findViewById(R.id.desc);
        tvSkip = findViewById(R.id.skip);
        // Converts milliseconds to whole seconds and drops any remainder. For example, 125000 ms
        // gives 125 s, which displays as "2:5", because seconds are not zero-padded.
        int totalSeconds=(int)(passTime/1000);
        String minutes=totalSeconds/60+"";
        String seconds=totalSeconds%60+"";
        tvDesc.setText("记录您上次播放到:"+minutes+":"+seconds);
        ivClose.setOnClickListener(v -> dismiss());
        tvSkip.setOnClickListener(v -> {});
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.video_tip_pop);
    }

}
