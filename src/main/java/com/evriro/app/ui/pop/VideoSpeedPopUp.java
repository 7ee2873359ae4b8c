/*
 * Lets the user pick a playback speed from six fixed options and reports the chosen label, factor
 * and index to a callback. The previously chosen index is highlighted when the popup opens. Any
 * selection closes the popup.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evriro.app.R;

import razerdp.basepopup.BasePopupWindow;

public class VideoSpeedPopUp extends BasePopupWindow implements View.OnClickListener {

    /**
     * speedsText, speeds and speedIds are parallel arrays: index i holds the label, the factor and
     * the view id of the same option.
     */
    String[] speedsText = {"0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x"};
    float[] speeds = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    int[] speedIds = {R.id.tvSpeed0,R.id.tvSpeed1,R.id.tvSpeed2,R.id.tvSpeed3,R.id.tvSpeed4,R.id.tvSpeed5};

    TextView[] tvSpeeds = new TextView[6];
    CallBack callBack;
    /**
     * Defaults to 2, which is the 1.0x entry.
     */
    int lastSelectSpeed=2;
    public interface CallBack{

        void selected(String speedText,float speed,int position);

    }

    /**
     * lastSelectSpeed must be 0 to 5, because init uses it as an index into tvSpeeds.
     */
    public VideoSpeedPopUp(Context context,int lastSelectSpeed,CallBack callBack) {
        super(context);
        setContentView(onCreateContentView());
        this.lastSelectSpeed=lastSelectSpeed;
        this.callBack = callBack;
        init();
    }

    private void init(){
        for (int i = 0; i < speedIds.length; i++) {
            TextView textView = findViewById(speedIds[i]);
            textView.setOnClickListener(this);
            tvSpeeds[i] = textView;
        }
        // Highlights only the starting choice; the other labels keep their layout colour.
        tvSpeeds[lastSelectSpeed].setTextColor(Color.parseColor("#FFB80A"));
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_video_speed);
    }

    @Override
    public void onClick(View v) {
        // Each case records its index, reports the values at that same index in the arrays and
        // closes the popup. A null callback just closes the popup.
        switch (v.getId()){
            case R.id.tvSpeed0:
                lastSelectSpeed=0;
                if(callBack!=null){
                    callBack.selected(speedsText[0],speeds[0],0);
                }
                dismiss();
                break;
            case R.id.tvSpeed1:
                lastSelectSpeed=1;
                if(callBack!=null){
                    callBack.selected(speedsText[1],speeds[1],1);
                }
                dismiss();
                break;
            case R.id.tvSpeed2:
                lastSelectSpeed=2;
                if(callBack!=null){
                    callBack.selected(speedsText[2],speeds[2],2);
                }
                dismiss();
                break;
            case R.id.tvSpeed3:
                lastSelectSpeed=3;
                if(callBack!=null){
                    callBack.selected(speedsText[3],speeds[3],3);
                }
                dismiss();
                break;
            case R.id.tvSpeed4:
                lastSelectSpeed=4;
                if(callBack!=null){
                    callBack.selected(speedsText[4],speeds[4],4);
                }
                dismiss();
                break;
            case R.id.tvSpeed5:
                lastSelectSpeed=5;
                if(callBack!=null){
                    callBack.selected(speedsText[5],speeds[5],5);
                }
                dismiss();
                break;
        }
    }
}
