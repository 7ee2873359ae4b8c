/*
 * Shows the details of one video inside a host activity, which is either VideoDetailsTest or
 * VideoDetails, and forwards user actions to VideoInfoPresenter1. newInstance stores the video id
 * in the arguments, and initEventAndData reads it back, wires up the listeners and asks the
 * presenter for the video. The presenter answers through showVideoInfo, which calls initData;
 * initData fills the views, hands the same bean to the host activity and requests the related
 * list, which arrives in showVideoList. Clicks on follow, like and vote go to the presenter, whose
 * result callbacks update the shared info, likeState and attentionState. The event bus
 * registration made on setup is undone in onDestroy.
 */
package com.evriro.app.ui.common;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.common.ResourceAdapter;
import com.evriro.app.adapter.common.VideoPartAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.VideoInfoContract1;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.model.bean.VideoPartBean;
import com.evriro.app.model.bean.VideoRecommendSection;
import com.evriro.app.presenter.common.VideoInfoPresenter1;
import com.evriro.app.ui.pop.VotePopup;
import com.evriro.app.ui.videoTest.VideoDetailsTest;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.NoticeView2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoInfoFragment1 extends BaseFragment<VideoInfoPresenter1> implements VideoInfoContract1.View {

    @BindView(R.id.ivDanmu)
    ImageView ivDanmu;
    @BindView(R.id.head)
    CircleImageView ivHead;
    @BindView(R.id.linPic)
    LinearLayout linPic;
    @BindView(R.id.tvPic)
    TextView tvPic;
    @BindView(R.id.ivGood)
    ImageView ivAni;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.groupUser)
    LinearLayout groupUser;
    @BindView(R.id.ivTalentTag)
    ImageView ivTalentTag;
    @BindView(R.id.tvEdtDanmu)
    TextView tvEdtDanmu;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNotice)
    NoticeView2 tvNotice;
    @BindView(R.id.rvResource)
    RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvIntroduction)
    ExpandableTextView tvIntroduction;
    @BindView(R.id.tag_lin)
    LinearLayout tagLin;
    @BindView(R.id.tvEvent)
    TextView tvEvent;
    @BindView(R.id.ivChannel)
    ImageView ivChannel;
    @BindView(R.id.addChannelNum)
    TextView tvChannelNum;
    @BindView(R.id.videosLin)
    LinearLayout linVideos;
    @BindView(R.id.videoRecyclerView)
    RecyclerView rvVideos;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.shareNum)
    TextView tvShareNum;
    long barrageTime;
    ResourceAdapter adapter;
    int id;
    int videoId;
    /**
     * -1 until initData copies the server state; 1 means liked, and any other value is handled as
     * not liked by onClick and resultLike.
     */
    int likeState = -1;
    /**
     * Author follow state. initData treats any nonzero value as followed, while resultAtt only
     * ever stores 1 or 0.
     */
    int attentionState;
    CircleProgressDialog circleProgressDialog;
    Broccoli mBroccoli;
    VideoBean.EntityListBean info;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    String title, url;
    /**
     * Index of the selected part in videoPartAdapter; it starts at 0 because setVideosMore marks
     * the first part as selected.
     */
    int lastVideoPosition;
    /**
     * URL of the part now playing. The part click handler compares against it to skip a switch to
     * the part already playing.
     */
    String lastVideoUrl;
    List<VideoPartBean> videoPartList = new ArrayList<>();
    VideoPartAdapter videoPartAdapter;
    String thumb, userName, userhead;
    EditText editText;
    BottomDialog bottomDialog;
    int testShareCount = 1;


    /**
     * Puts the id into the argument bundle under "id", so that initEventAndData can read it back
     * even after the fragment is recreated.
     */
    public static VideoInfoFragment1 newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        VideoInfoFragment1 fragment = new VideoInfoFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_video_info2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated so that the base class already sees the new value while
        // that call runs.
        lazyInit = false;
        super.onViewCreated(view, savedInstanceState);
    }

   //配置参数的引入和控件的点击事件
    @Override
    protected void initEventAndData() {
        // Hidden until initData has filled every view, so a half-populated layout is never shown.
        contentView.setVisibility(View.INVISIBLE);
        // Falls back to 0 when no arguments were set; videoId holds the same value and is the one
        // passed to the barrage and share reports.
        id = getArguments() != null ? getArguments().getInt("id") : 0;
        videoId = id;
        //EventBus的注册
        EventBus.getDefault().register(this);
        //初始化等待时的提示弹窗
        circleProgressDialog = new CircleProgressDialog(mContext);
        //初始化弹幕的弹窗
        initEdtDialog();
        tvIntroduction.setLinkClickListener((type, content, selfContent) -> {
            if (type.equals(LinkType.LINK_TYPE)) {
                //跳转外部链接
                Intent webIntent = new Intent();
                webIntent.setAction(Intent.ACTION_VIEW);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.setData(Uri.parse(content));
                // Only the nullness of this object is used: it is non-null exactly when some
                // activity can handle the view intent.
                ResolveInfo resolveInfo = webIntent.resolveActivity(mContext.getPackageManager()) != null
                        ? new ResolveInfo() : null;
                // With a handler present a chooser is opened; otherwise the link text is copied to
                // the clipboard so the user still gets it.
                if (resolveInfo != null) {
                    startActivity(Intent.createChooser(webIntent, "请选择浏览器"));
                } else {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData textCd = ClipData.newPlainText("textCopy", content);
                    if (cmb != null) {
                        cmb.setPrimaryClip(textCd);
                        showMsg("已复制到剪贴板");
                    }
                }
            } else if (type.equals(LinkType.SELF_USER)) {
                // selfContent must be a decimal integer here and in the video branch, because
                // Integer.parseInt throws NumberFormatException on any other text.
                int userId = Integer.parseInt(selfContent);
                JumpUtils.toUserCenter(mContext, userId);
            } else if (type.equals(LinkType.SELF_VIDEO)) {
                int vid = Integer.parseInt(selfContent);
                JumpUtils.toVideoDetail(mContext, vid);
            }
        });

        adapter = new ResourceAdapter(R.layout.item_resource_list);
        // Half the screen width minus 9dp per card. For example, if MyApp.width is 1080 and dip2px
        // returns 27, each item is 540 - 27 = 513 px wide.
        adapter.setItemWidth(MyApp.width / 2 - ContextUtils.dip2px(MyApp.getInstance(), 9));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean.EntityListBean video = (VideoBean.EntityListBean) adapter.getItem(position);
            if (video != null) {
                // Type 1 opens a video page, and every other type opens a resource post page.
                if (video.getType() == 1) {
                    JumpUtils.toVideoDetail(mContext,video.getId());
                } else {
                    JumpUtils.toResourcePostDetail(mContext,video.getId());
                }
                // Before navigating away, the host is told to reset its player. Any host that is
                // not VideoDetailsTest is cast to VideoDetails.
                if(getActivity() instanceof VideoDetailsTest){
                    VideoDetailsTest mainActivity = (VideoDetailsTest) getActivity();
                    if (mainActivity != null) {
                        mainActivity.setResetPlayer(true);
                    }
                }else {
                    VideoDetails mainActivity = (VideoDetails) getActivity();
                    if (mainActivity != null) {
                        mainActivity.setResetPlayer(true);
                    }
                }
            }
        });
        // Two-column vertical staggered grid. Nested scrolling is off, so the list does not take
        // scroll gestures away from its parent.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);


        // The result comes back asynchronously through showVideoInfo.
        mPresenter.getVideoInfo(id);
    }

    private void initEdtDialog() {
        View view = View.inflate(mContext, R.layout.item_edittext_video, null);
        // The int array passes the ids of the send button and the input field to BottomDialog;
        // clicks then reach the listener set below.
        bottomDialog = new BottomDialog(mContext, R.style.dialog_input, view, new int[]{R.id.send,R.id.editText});
        editText = view.findViewById(R.id.editText);
        // The playback time is captured when the field gains focus, so a danmu is stamped with the
        // moment typing began rather than the moment it is sent.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                if(getActivity() instanceof VideoDetailsTest){
                    VideoDetailsTest mainActivity = (VideoDetailsTest) getActivity();
                    if (mainActivity != null) {
                        barrageTime = mainActivity.getBarrageTime();
                    }
                }else {
                    VideoDetails mainActivity = (VideoDetails) getActivity();
                    if (mainActivity != null) {
                        barrageTime = mainActivity.getBarrageTime();
                    }
                }
            }
        });
        bottomDialog.setOnBottomMenuItemClickListener((dialog, view1) -> {
            if(view1.getId() == R.id.send){
                // Rapid repeated taps are dropped. Empty text is not sent, but the dialog is still
                // dismissed.
                if (ContextUtils.isFastClick()) return;
                String danmuText = editText.getText().toString();
                if (!TextUtils.isEmpty(danmuText)) {
                    editText.setText("");
                    sendDanmu(danmuText, barrageTime);
                }
                bottomDialog.dismiss();
            }
        });


    }

    /**
     * The danmu is drawn on the host's player at once, without waiting for the server, and then
     * reported to the presenter with the captured time and videoId.
     */
    public void sendDanmu(String msg, long time) {
        if (getActivity() instanceof VideoDetailsTest) {
            VideoDetailsTest mainActivity = (VideoDetailsTest) getActivity();
            if (mainActivity != null) {
                mainActivity.videoPlayer.addDanmaku(msg);
            }
        } else {
            VideoDetails mainActivity = (VideoDetails) getActivity();
            if (mainActivity != null) {
                mainActivity.videoPlayer.addDanmaku(msg);
            }
        }

        mPresenter.addBarrage(msg, time, videoId);
    }

    /**
     * Registers the listed views as placeholders and shows them.
     */
    private void initBroccoli() {
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(recyclerView, tvName, tvTitle, tvNotice, tvIntroduction, tvLikeNum, tagLin);
        mBroccoli.show();
    }

    @Override
    public void showVideoInfo(VideoBean.EntityListBean info) {
        initData(info);
    }

    @Override
    public void showVideoList(List<VideoBean.EntityListBean> data) {
        adapter.setNewData(data);
    }

    /**
     * Maps the result to 1 or 0 and redraws the follow button to match.
     */
    @Override
    public void resultAtt(Boolean result) {
        if (result) {
            attentionState = 1;
        } else {
            attentionState = 0;
        }
        if (attentionState == 1) {//已关注
            tvNotice.setState(true);
        } else {
            tvNotice.setState(false);
        }
    }

    /**
     * Adjusts the cached count locally instead of reloading. For example, with voteNum 10, true
     * gives 11 and the selected icon; false gives 9 and the normal icon.
     */
    @Override
    public void resultLike(boolean result) {
        int num = info.getVoteNum();
        if (result) {
            info.setVoteNum(num + 1);
            likeState = 1;
        } else {
            info.setVoteNum(num - 1);
            likeState = 0;
        }
        info.setVote(result);
        tvLikeNum.setText(CalculateUtils.getViewNum(info.getVoteNum()));
        if (likeState == 1) {//已点赞
            ivAni.setImageResource(R.drawable.detail_vote_select);
        } else {
            ivAni.setImageResource(R.drawable.detail_vote_normal);
        }
    }

    /**
     * The new value comes from the text already on screen: tvPic must hold plain digits. For
     * example, "7" parses to 7 and is shown as getViewNum(8).
     */
    @Override
    public void showVoteNum(int voteNum) {
        int num = Integer.parseInt(tvPic.getText().toString());
        tvPic.setText(CalculateUtils.getViewNum(num + 1));
    }

    @Override
    public void showVotePopup(int price) {
        VotePopup votePopup = new VotePopup(mContext,price);
        votePopup.showPopupWindow();
    }

    @Override
    public void showProgress() {
        if (circleProgressDialog != null) {
            circleProgressDialog.showDialog();
        }
    }

    /**
     * Relies on circleProgressDialog having been created in initEventAndData.
     */
    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    /**
     * Adds one to the cached share count and redraws it, without refetching the video.
     */
    @Override
    public void onShared() {
        info.setShareNum(info.getShareNum() + 1);
        tvShareNum.setText(CalculateUtils.getViewNum(info.getShareNum()));
    }

    @Override
    public void showComment(CommentBean commentBean, int commentNum) {
    }

    /**
     * Called once the video has loaded. It stores the bean, hands it to the host activity, then
     * fills every view and makes the content visible at the end. Most of the later handlers read
     * the fields it sets: userId, title, url, thumb and the user name and head image.
     */
    public void initData(VideoBean.EntityListBean info) {
        this.info = info;
        if(getActivity() instanceof VideoDetailsTest){
            VideoDetailsTest mainActivity = (VideoDetailsTest) getActivity();
            if (mainActivity != null) {
                mainActivity.showVideoInfo(this.info);
            }
        }else {
            VideoDetails mainActivity = (VideoDetails) getActivity();
            if (mainActivity != null) {
                mainActivity.showVideoInfo(this.info);
            }
        }

        // Assumes listVideoUrl has at least one entry; get(0) throws on an empty list.
        lastVideoUrl = info.getListVideoUrl().get(0);
        userId = info.getUser().getId();
        if (!TextUtils.isEmpty(info.getUser().getTalentIconUrl())) {
            ivTalentTag.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, this.info.getUser().getTalentIconUrl(), ivTalentTag);
        } else {
            ivTalentTag.setVisibility(View.GONE);
        }
        if (!info.isShowUser()) {
            groupUser.setVisibility(View.GONE);
        }
        thumb = info.getImgUrl();
        url = info.getListVideoUrl().get(0);
        title = info.getVideoTitle();
        userName = info.getUser().getNickname();
        userhead = info.getUser().getHeadImgUrl();

        // Must follow the assignment of userId above, because the related-list request is keyed by
        // both the video id and the author id.
        mPresenter.getVideoList(id, userId);

        ImageLoader.load(mContext, info.getUser().getHeadImgUrl(), ivHead);
        tvName.setText(info.getUser().getNickname());
        tvTitle.setText(info.getVideoTitle());
        // Only the part of createTime before the first space is kept, after the view and danmu
        // counts.
        tvTime.setText(info.getViewNum() + "观看 " + info.getBarrageNum() + "条弹幕 " + info.getCreateTime().split(" ")[0]);
        if (info.getUser().getSchoolName() != null) {
            tvSchoolName.setVisibility(View.VISIBLE);
            tvSchoolName.setText(info.getUser().getSchoolName());
        } else {
            tvSchoolName.setVisibility(View.GONE);
        }
        tvFansNum.setText(CalculateUtils.getHotNum(info.getUser().getFansNum()) + "粉丝");
        tvIntroduction.setContent(info.getStory());
        tvLikeNum.setText(CalculateUtils.getViewNum(info.getVoteNum()));
        tvChannelNum.setText(CalculateUtils.getViewNum(info.getChannelNum()));
        tvShareNum.setText(CalculateUtils.getViewNum(info.getShareNum()));
        attentionState = info.getUser().getAttState();
        // Any nonzero attention state counts as followed, whereas the like state below must be
        // exactly 1.
        if (attentionState != 0) {//已关注
            tvNotice.setState(true);
        } else {
            tvNotice.setState(false);
        }
        likeState = info.getState();
        if (likeState == 1) {//已点赞
            ivAni.setImageResource(R.drawable.detail_vote_select);
        } else {
            ivAni.setImageResource(R.drawable.detail_vote_normal);
        }
        if (info.isHasChannel()) {
            ivChannel.setImageResource(R.drawable.detail_collection_select);
        } else {
            ivChannel.setImageResource(R.drawable.detail_collection_normal);
        }

        // Only the first label is shown; with a null or empty label list the tag row is hidden.
        if (info.getVideoLabel() != null && info.getVideoLabel().size() > 0) {
            tagLin.setVisibility(View.VISIBLE);
            tvEvent.setText(info.getVideoLabel().get(0).getLabelName());
        } else {
            tagLin.setVisibility(View.GONE);
        }

        if(info.isShowPoll()){
            linPic.setVisibility(View.VISIBLE);
            // pollNum arrives as a String and must parse as an integer before it is formatted.
            tvPic.setText(CalculateUtils.getViewNum(Integer.parseInt(info.getPollNum())));
        }else {
            linPic.setVisibility(View.GONE);
        }


        // The parts row appears only when the video has at least one part.
        if (info.getListPart() != null && info.getListPart().size() > 0) {
            linVideos.setVisibility(View.VISIBLE);
            setVideosMore(info.getListPart());
        } else {
            linVideos.setVisibility(View.GONE);
        }

        contentView.setVisibility(View.VISIBLE);

    }

    //设置多集的视频展示
    private void setVideosMore(List<VideoBean.EntityListBean.ListPart> infoList) {
        // Marks part 0 as selected, which matches the initial lastVideoPosition of 0. The adapter
        // wraps the given list, so selection flags are set on the bean's own parts.
        linVideos.setVisibility(View.VISIBLE);
        rvVideos.setVisibility(View.VISIBLE);
        infoList.get(0).setSelect(true);
        videoPartAdapter = new VideoPartAdapter(R.layout.item_video_part, infoList);
        videoPartAdapter.setOnItemClickListener((adapter, view, position) -> {
            //防止重复请求
            if (!TextUtils.equals(lastVideoUrl, videoPartAdapter.getData().get(position).getVideoUrl())) {
                // Either host plays the picked part.
                if (mContext instanceof VideoDetailsTest) {
                    ((VideoDetailsTest) mContext).changePart(videoPartAdapter.getData().get(position).getVideoUrl());
                } else {
                    ((VideoDetails) mContext).changePart(videoPartAdapter.getData().get(position).getVideoUrl());
                }
                // The old selection is cleared before the new one is set, and the whole list is
                // redrawn, so exactly one part stays highlighted.
                videoPartAdapter.getData().get(lastVideoPosition).setSelect(false);
                videoPartAdapter.getData().get(position).setSelect(true);
                videoPartAdapter.notifyDataSetChanged();
                lastVideoUrl = videoPartAdapter.getData().get(position).getVideoUrl();
                lastVideoPosition = position;
            }
        });
        rvVideos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvVideos.setAdapter(videoPartAdapter);
    }

    /**
     * Every case other than the danmu input and the danmu toggle depends on initData having run,
     * because the follow, vote and profile cases read userId and the share case reads title and
     * thumb.
     */
    @OnClick({R.id.tvEdtDanmu, R.id.ivDanmu, R.id.tvNotice, R.id.ivChannel, R.id.head, R.id.ivGood, R.id.ivPic, R.id.ivShare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEdtDanmu:
                if (bottomDialog != null) {
                    bottomDialog.show();
                    editText.requestFocus();
                }


                break;
            case R.id.ivDanmu: {
                if (mContext instanceof VideoDetailsTest) {
                    ((VideoDetailsTest) mContext).videoPlayer.clickDanmuState();
                    // Breaks early so a VideoDetailsTest host never reaches the cast to
                    // VideoDetails below.
                    break;
                }
                VideoDetails mainActivity = (VideoDetails) mContext;
                if (mainActivity != null) {
                    mainActivity.videoPlayer.clickDanmuState();
                }

                break;
            }
            case R.id.tvNotice:
                // With no stored token the user is sent to login and nothing is requested. The
                // like and vote cases use the same guard.
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Toggles by the current state: a followed author is unfollowed, otherwise
                // followed. The result returns through resultAtt.
                if (attentionState != 0) {
                    mPresenter.disAtt(userId);
                } else {
                    mPresenter.addAtt(userId);
                }
                break;
            case R.id.ivChannel:
                if (this.mContext instanceof VideoDetailsTest) {
                    ((VideoDetailsTest) this.mContext).showCollect();
                    break;
                }
                VideoDetails mainActivity = (VideoDetails) this.mContext;
                mainActivity.showCollect();
                break;
            case R.id.ivShare:
                share();
                break;
            case R.id.ivGood:
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Liked videos are un-voted, anything else is liked; resultLike then updates the
                // count and icon.
                if (likeState == 1) {
                    mPresenter.disVote(id);
                } else {
                    mPresenter.like(id);
                }
                break;
            case R.id.ivPic:
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Voting also needs a bound phone number; without one the user is sent to bind it.
                // The vote passes this video, the current user and the author.
                String phone = sharedPreferencesUtil.getString("phone");
                if (phone.isEmpty()) {
                    showMsg("请先绑定手机号");
                    JumpUtils.toBindPhone(mContext);
                    return;
                }
                mPresenter.voteVideo(id, sharedPreferencesUtil.getUserId(), userId);
                break;
            case R.id.head:
                // Tapping your own avatar does not open your own profile.
                if (userId == sharedPreferencesUtil.getUserId()) {
                    return;
                }
                JumpUtils.toUserCenter(mContext, userId);
                break;
        }
    }

    /**
     * Slides the danmu input by its own width. For example, with a width of 200, opening animates
     * translationX from -200 to 0; closing starts from the current offset, so a reversal
     * mid-animation does not jump.
     */
    public void setDanmuShow(boolean isOpen) {
        if (isOpen) {
            //打开弹幕
            ObjectAnimator animation = ObjectAnimator.ofFloat(tvEdtDanmu, "translationX",
                    -tvEdtDanmu.getWidth(), 0);
            animation.setDuration(300);
            animation.start();
            ivDanmu.setImageResource(R.drawable.video_open_danmu);
        } else {
            ObjectAnimator animation = ObjectAnimator.ofFloat(tvEdtDanmu, "translationX", tvEdtDanmu.getTranslationX(), -tvEdtDanmu.getWidth());
            animation.setDuration(300);
            animation.start();
            ivDanmu.setImageResource(R.drawable.video_close_danmu);
        }
    }

    @Override
    public void clearText() {
    }

    /**
     * Called after a successful collect: adds one to the cached channel count and shows the
     * selected icon.
     */
    public void onCollected() {
        info.setChannelNum(info.getChannelNum() + 1);
        tvChannelNum.setText(CalculateUtils.getViewNum(info.getChannelNum()));
        ivChannel.setImageResource(R.drawable.detail_collection_select);
    }

    @OnLongClick(R.id.tvTitle)
    public boolean onLongClick() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the video number as "FK" + id plus a trailing space; id 42 gives "FK42 ".
        ClipData textCd = ClipData.newPlainText("textCopy", "FK" + id + " ");
        if (cmb != null) {
            cmb.setPrimaryClip(textCd);
            showMsg("已复制视频号");
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    /**
     * Reads title, thumb, userName and userhead set by initData. The link carries the video id,
     * entity type 2, the sharer's user id and the current time, and the mini-program path opens
     * the same video by id.
     */
    public void share() {
        String shareUrl = "https://ops.app.example/share?entityId=" + id + "&entityType=2&createId=" + sharedPreferencesUtil.getUserId() + "&timestamp=" + System.currentTimeMillis();
        UMMin umMin = new UMMin(shareUrl);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        umMin.setPath("pages/video-detail/index?videoId=" + id);
        umMin.setTitle(title);
        umMin.setDescription("放克");
        umMin.setThumb(new UMImage(mContext, thumb));
        new Share(umMin).shareVideo(mActivity, shareUrl, thumb, title, "", userName, userhead, shareListener);
    }

    private UMShareListener shareListener = new UMShareListener() {
        // Kept on the listener across shares, so a platform not matched below reports the previous
        // share's type, or null before the first match.
        String shareType;

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMsg("分享成功");
            if (platform == SHARE_MEDIA.SINA) {
                shareType = "sina";
            } else if (platform == SHARE_MEDIA.QQ) {
                shareType = "qq";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                shareType = "weixin";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = "weixin_circle";
            } else if (platform == SHARE_MEDIA.QZONE) {
                shareType = "q_zone";
            }
            // Shares are reported to the server only when the user is logged in.
            if (!TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                mPresenter.shareReport(videoId, shareType);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("取消分享");
        }
    };

    List<VideoRecommendSection> datas = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Appends the returned name plus a space to the trimmed input and moves the cursor to the
        // end. For example, "hello " with name "abc" becomes "helloabc ". The user is also added
        // to atUserInfos.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            AtUserInfo atUserInfo = new AtUserInfo();
            atUserInfo.setNickname(data.getStringExtra("name"));
            atUserInfo.setUserId(data.getIntExtra("userId", 0));
            atUserInfos.add(atUserInfo);
            String text = editText.getText().toString().trim();
            text = text + data.getStringExtra("name") + " ";
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    Set<AtUserInfo> atUserInfos = new HashSet<>();
    /**
     * Author of the loaded video, set in initData; used by follow, vote, the avatar click and the
     * related-list request.
     */
    int userId;

    @Override
    public void onDestroy() {
        // Unregisters what initEventAndData registered, so no events reach this fragment after it
        // is destroyed.
        super.onDestroy();
        //EventBus的解注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; a UserEvent of type 22 starts the same share flow as the share
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        if (event.getType() == 22) {
            share();
        }
    }
}
