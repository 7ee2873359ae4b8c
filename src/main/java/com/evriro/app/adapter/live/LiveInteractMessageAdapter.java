/*
 * Renders live-room chat lines as one styled text: a tag badge and a level badge, both drawn with
 * TextBgSpan in a color picked at random, then the user name and message.
 */
package com.evriro.app.adapter.live;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.widget.TextBgSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveInteractMessageAdapter extends BaseQuickAdapter<LiveMessage, BaseViewHolder> {
    /**
     * Six badge colors; the random index below must stay within this length.
     */
    String[] colors = {"#AFAFAF","#61C05A","#BB94F2","#5D9ADF","#FFD000","#FF86B2"};

    public LiveInteractMessageAdapter(int layoutResId, @Nullable List<LiveMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMessage item) {
        TextView textView = helper.getView(R.id.textView);
        List<TextBgSpan> spans = new ArrayList<>();

        String content = item.getContent();
        // nextInt(6) gives 0 to 5, matching the six colors. A new pick is made on every bind, so a
        // message may change color when its row is rebound. The tag and level badges share one
        // color.
        int i = new Random().nextInt(6);
        TextBgSpan tagSpan = new TextBgSpan(mContext, Color.parseColor(colors[i]),item.getTagName());
        tagSpan.setRightMarginDpValue(5);
        spans.add(tagSpan);
        TextBgSpan levelSpan = new TextBgSpan(mContext, Color.parseColor(colors[i]),"Lv"+item.getUserLevel());
        levelSpan.setRightMarginDpValue(10);
        spans.add(levelSpan);

        String name = item.getUserName();
        // The text is two placeholder spaces, the name, two spaces and a colon, then the content.
        // For example, name "A" and content "hi" give "  A  :hi".
        SpannableString ss = new SpannableString("  "+name+"  :"+content);
        // each span covers one of the two leading spaces
        for (int i1 = 0; i1 < spans.size(); i1++) {
            ss.setSpan(spans.get(i1), i1, i1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        textView.setText(ss);
    }
}
