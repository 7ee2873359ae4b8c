/*
 * Builds a popup that announces a red-packet amount in one of three layouts chosen by PopType.
 * first shows the user's own amount, help shows the amount won for a friend, and helpFirst shows
 * the own amount plus top lines with the friend's amount. Everything is decided in the
 * constructor, which inflates the content, looks up views, fills them and wires the close and
 * share taps. A share tap reaches the callback given to setShareCallBack and does nothing while
 * none is set.
 */
package com.evriro.app.ui.live.audience.assist;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evriro.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分享红包
 */
public class RedPackagePop extends BasePopupWindow {

    /**
     * Amount won for a friend; shown only by the help and helpFirst layouts.
     */
    double helpOtherMoney;
    /**
     * The user's own amount; shown only by the first and helpFirst layouts.
     */
    double ownMoney;
    PopType type;
    TextView tvTitle,tvSubTitle,tvShare,tvMoney,tvTopTitle,tvTopSubTitle;
    ImageView ivClose;
    ShareCallBack shareCallBack;

    /**
     * setContentView has to come first because every findViewById lookup below searches that
     * content.
     */
    public RedPackagePop(Context context, PopType popType, double helpOtherMoney, double ownMoney) {
        super(context);
        setContentView(onCreateContentView());
        this.type=popType;
        this.helpOtherMoney=helpOtherMoney;
        this.ownMoney=ownMoney;

        tvTopTitle=findViewById(R.id.tvTopTitle);
        tvTopSubTitle=findViewById(R.id.tvTopSubTitle);
        tvTitle=findViewById(R.id.tvTitle);
        tvSubTitle=findViewById(R.id.tvSubTitle);
        tvShare=findViewById(R.id.tvShare);
        tvMoney=findViewById(R.id.money);
        ivClose=findViewById(R.id.ivClose);
        ivClose.setOnClickListener(view -> dismiss());

        // A type matching none of the branches, null included, leaves the texts as the layout
        // defines them.
        if (type==PopType.first){
            tvTitle.setText("放克为你争取");
            tvSubTitle.setText("抵扣红包");

            setSizeSpan(ownMoney+"元");
        }else if (type==PopType.help){
            tvTitle.setText("恭喜你助力成功");
            tvSubTitle.setText("为好友争取到抵扣红包");

            setSizeSpan(helpOtherMoney+"元");
        }else if (type==PopType.helpFirst){
            tvTitle.setText("放克为你争取");
            tvSubTitle.setText("抵扣红包");
            setSizeSpan(ownMoney+"元");

            tvTopTitle.setVisibility(View.VISIBLE);
            tvTopSubTitle.setVisibility(View.VISIBLE);
            tvTopTitle.setText("恭喜你助力成功");
            String s="为好友争取到"+helpOtherMoney+"元";
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(ContextCompat.getColor(context,R.color.redDark));
            SpannableString spannableString=new SpannableString(s);
            // The span runs from the amount's start to length minus one, so it colours the number
            // but not the trailing unit; with 2.5 it covers "2.5".
            spannableString.setSpan(foregroundColorSpan,s.indexOf(String.valueOf(helpOtherMoney)),s.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvTopSubTitle.setText(spannableString);
        }

        // The lambda reads shareCallBack at tap time, so a callback set after construction still
        // takes effect.
        tvShare.setOnClickListener(view -> {
            if (shareCallBack!=null){
                shareCallBack.onShare();
            }
        });
    }

    /**
     * Halves only the last character, the unit every caller appends, so the string must not be
     * empty.
     */
    private void setSizeSpan(String price){
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(0.5f);
        SpannableString spannableString=new SpannableString(price);
        spannableString.setSpan(sizeSpan,price.length()-1,price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvMoney.setText(spannableString);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_red_package);
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    /**
     * Selects the constructor's layout; helpFirst combines the first layout with the help message
     * on top.
     */
    public enum PopType{
        first, help,     helpFirst
    }
    public interface ShareCallBack{
        void onShare();
    }
}
