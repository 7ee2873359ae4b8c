/*
 * Shows a tip dialog with a share button and a count of remaining chances. currentVote chooses one
 * of two backgrounds, one of two messages and one of two EventBus events. The share button posts
 * the matching event and dismisses; the close button only dismisses.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriro.app.R;
import com.evriro.app.eventbus.UserEvent;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class VotePopup extends BasePopupWindow {

    ImageView close;
    ImageView bg;
    { setContentView(onCreateContentView()); }
    /**
     * Field initializers run after super(context) returns, in order after the block above sets the
     * content view, so this lookup sees the same views as the constructor body.
     */
    TextView share=findViewById(R.id.share);
    TextView shareText;

    /**
     * Defaults currentVote to 0, the vote variant.
     */
    public VotePopup(Context context, int count) {
        this(context,count,0);
    }

    public VotePopup(Context context, int count,int currentVote) {
        super(context);
        bg=findViewById(R.id.img);
        // 0 selects the vote background, text and event; any other value selects the download
        // variant.
        if (currentVote==0){
            bg.setBackgroundResource(R.drawable.vote_tips_bg);
        }else {
            bg.setBackgroundResource(R.drawable.down_tips_bg);
        }

        share.setOnClickListener(v -> {
            if (currentVote==0){
                EventBus.getDefault().post(new UserEvent(22));
            }else {
                EventBus.getDefault().post(new UserEvent(23));
            }
            dismiss();
        });
        shareText = findViewById(R.id.shareText);
        String  tips;
        if (currentVote==0){
            // For example, count 3 puts 3 into the remaining-chances message.
            tips="(今天还有"+count+"次分享抽奖机会哦)";
        }else {
            tips="(今天还有"+count+"次分享下载机会哦)";
        }
        shareText.setText(tips);
        close = findViewById(R.id.close);
        close.setOnClickListener(v -> {
            dismiss();
        });

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.vote_tips_dialog);
    }

}
