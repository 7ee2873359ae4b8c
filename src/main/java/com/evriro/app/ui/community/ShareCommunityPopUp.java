/*
 * Share sheet for community content whose constructors inflate the layout and wire every option to
 * onClick. Each platform entry builds a web link from the url and title given by shareLink and
 * attaches the app icon and a fixed description. It then starts the share, with an optional
 * callback. Exit and report go to a ShareListener supplied by the host. Every handled option
 * dismisses the popup.
 */
package com.evriro.app.ui.community;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evriro.app.R;

import razerdp.basepopup.BasePopupWindow;

public class ShareCommunityPopUp extends BasePopupWindow implements View.OnClickListener {

    TextView cancel;
    private TextView shareWechat, shareWechatFriend, shareSina, shareQQ, shareQQfriend, shareExitCommunity, shareReport;
    Context context;
    private String shareUrl, shareTitle;
    /**
     * Optional host callbacks; each is null-checked before use.
     */
    ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    UMShareListener umShareListener;
    boolean showExit;

    /**
     * Without the flag, showExit stays false and the exit entry is hidden.
     */
    public ShareCommunityPopUp(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShareCommunityPopUp(Context context, boolean showExit) {
        super(context);
        this.context = context;
        this.showExit = showExit;
        init();
    }

    private void init() {
        // Content must be set before the findViewById calls; init runs after showExit is assigned,
        // so the exit entry gets the right visibility.
        setContentView(onCreateContentView());
        cancel = findViewById(R.id.cancel);
        shareWechat = findViewById(R.id.share_wechat);
        shareWechatFriend = findViewById(R.id.share_wechat_friend);
        shareSina = findViewById(R.id.share_sina);
        shareQQ = findViewById(R.id.share_qq);
        shareQQfriend = findViewById(R.id.share_qq_friend);
        shareReport = findViewById(R.id.share_report);
        shareExitCommunity = findViewById(R.id.share_exit_community);
        shareExitCommunity.setVisibility(showExit?View.VISIBLE:View.GONE);
        shareWechat.setOnClickListener(this);
        shareWechatFriend.setOnClickListener(this);
        shareSina.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareQQfriend.setOnClickListener(this);
        cancel.setOnClickListener(this);
        shareReport.setOnClickListener(this);
        shareExitCommunity.setOnClickListener(this);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.share_view_community_dialog);
    }

    //设置要分享的地址跟内容
    public void shareLink(String url, String title) {
        // Must be called before a platform is chosen, since action reads these two fields when it
        // builds the link.
        shareUrl = url;
        shareTitle = title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;

            case R.id.share_wechat:
                // context is cast to Activity, so the popup must be built with an Activity or this
                // throws ClassCastException.
                action((Activity) context, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_wechat_friend:
                action((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_sina:
                action((Activity) context, SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq:
                action((Activity) context, SHARE_MEDIA.QQ);
                break;
            case R.id.share_qq_friend:
                // The QQ friend entry shares to QZONE.
                action((Activity) context, SHARE_MEDIA.QZONE);
                break;
            case R.id.share_exit_community:
                // Exit and report still dismiss when no listener is set.
                if (shareListener != null) {
                    shareListener.exitCommunity();
                }
                dismiss();
                break;
            case R.id.share_report:
                if (shareListener != null) {
                    shareListener.showReport();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private void action(Activity activity, SHARE_MEDIA platform) {
        ShareAction mShareAction = new ShareAction(activity).setPlatform(platform);
        // The thumbnail is always the app icon; only the url and title vary per share.
        UMImage image = new UMImage(activity, R.drawable.icon_app);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setDescription("放克，在你喜欢的世界里放肆~");//描述
        web.setThumb(image);
        mShareAction.withMedia(web);
        // The callback is attached only if the host supplied one; the share starts either way and
        // the popup closes right after.
        if (umShareListener != null) {
            mShareAction.setCallback(umShareListener);
        }
        mShareAction.share();
        dismiss();
    }

    public interface ShareListener {
        void exitCommunity();

        void showReport();
    }
}
