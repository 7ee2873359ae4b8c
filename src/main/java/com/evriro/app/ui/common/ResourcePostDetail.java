/*
 * Shows one posted resource with its author, image banner, title, story, vote, collect and share
 * counts and a paged comment list, and lets the user vote, follow, unfollow or delete, collect
 * into a channel, share and comment. initEventAndData reads the id, event tag and list position
 * from the intent, builds the comment list and input dialog, then asks the presenter for the
 * detail and the first comment page. The presenter answers through the ResourcePostContract.View
 * callbacks, which update the cached info bean, the comment adapter and the widgets. Click
 * handlers for the post itself mostly return early until info has been loaded. When the screen is
 * destroyed with an event tag set, a RefreshEvent carrying the position and final vote state is
 * posted over EventBus.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.R;
import com.evriro.app.adapter.home.SubscribeCommentAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.ResourcePostContract;
import com.evriro.app.eventbus.RefreshEvent;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.common.ResourcePostPresenter;
import com.evriro.app.ui.home.SubscribeCommentDFragment;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.pop.CollectPopUp;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.NoticeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ResourcePostDetail extends BaseActivity<ResourcePostPresenter> implements ResourcePostContract.View {

    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.noticeView2)
    NoticeView noticeView2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStory)
    TextView tvStory;
    @BindView(R.id.ivVote)
    ImageView ivVote;
    @BindView(R.id.tvVoteNum)
    TextView tvVoteNum;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tvCollectionNum)
    TextView tvCollectionNum;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvShareNum)
    TextView tvShareNum;
    @BindView(R.id.tvEdtDanmu)
    TextView tvEdtDanmu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    /**
     * Entity id from the intent extra "id", defaulting to 0; every presenter request for the
     * detail, votes and comments uses it, and it is sent as entityId in new comments.
     */
    int resourceId = 0;

    BottomDialog bottomDialog;
    EditText editText;
    SubscribeCommentAdapter adapter;
    View emptyView;
    @BindView(R.id.linEvent)
    LinearLayout linEvent;
    @BindView(R.id.tvEvent)
    TextView tvEvent;

    /**
     * True when the input dialog is dismissed by the user, so the draft is copied into tvEdtDanmu;
     * clearText sets it false before dismissing, so that preview keeps its previous text, and
     * opening the dialog from tvEdtDanmu sets it back to true.
     */
    boolean touchOutsideClose = true;
    int currentUserId = 0;
    CollectPopUp collectPopUp;
    /**
     * Sent as entityType with each new comment and passed to the reply fragment.
     */
    int entityType = 2;
    String currentEdtText;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Null until showVideoInfo runs; the callbacks resultAtt, resultLike, onCollected and onShared
     * dereference it directly, so they depend on the detail having arrived first.
     */
    VideoBean.EntityListBean info;
    /**
     * -1 means the caller passed no tag, and onDestroy then posts nothing.
     */
    int eventTag = -1;
    int position;
    SubscribeCommentDFragment subscribeCommentDFragment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivTalentTag)
    ImageView ivTalentTag;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_post_detail_new;
    }


    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        eventTag = getIntent().getIntExtra("eventTag", -1);
        position = getIntent().getIntExtra("position", -1);
        resourceId = getIntent().getIntExtra("id", 0);

        // Must run before the requests, because showComment fills the adapter and showVideoInfo
        // calls adapter.setVideoUserId.
        initComment();
        // Offset 0 asks for the first comment page, which showComment uses to replace the list
        // rather than append to it.
        mPresenter.getVideoInfo(resourceId);
        mPresenter.getComment(resourceId,0);
    }

    private void initComment(){
        initEdtDialog();
        circleProgressDialog=new CircleProgressDialog(mContext);
        emptyView=View.inflate(mContext,R.layout.empty_textview,null);
        // Starts with no data; showComment supplies the items.
        adapter=new SubscribeCommentAdapter(R.layout.item_subscribe_comment,null);
        adapter.setEmptyView(emptyView);
       currentUserId= sharedPreferencesUtil.getUserId();
      adapter.setCurrentUserId(currentUserId);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset is the number of comments already held, e.g. with 20 loaded the next
                // request starts at 20.
                mPresenter.getComment(resourceId,adapter.getData().size());
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CommentBean.EntityListBean data = ResourcePostDetail.this.adapter.getData().get(position);
            // An existing reply fragment is reused, and newInstance runs only when none is found,
            // so a reused one keeps the comment it was created with.
            subscribeCommentDFragment = findFragment(SubscribeCommentDFragment.class);
            if(subscribeCommentDFragment==null){
                subscribeCommentDFragment=SubscribeCommentDFragment.newInstance(resourceId,entityType,data);
            }
            // The visibility check keeps a second tap from showing the same dialog fragment twice.
            if (!subscribeCommentDFragment.isVisible()) {
                subscribeCommentDFragment.show(getSupportFragmentManager(), "details");
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentBean.EntityListBean data = ResourcePostDetail.this.adapter.getData().get(position);
            switch (view.getId()){
                case R.id.ivLike:
                    if(JumpUtils.checkLogin(mContext)){
                        // State 1 marks a comment this user already liked, so only a message is
                        // shown and no request is sent.
                        if (data.getState()==1){
                            showMsg("不能重复点赞!");
                            return;
                        }
                        // The row position is passed along so onLickedCommend can update that row.
                        mPresenter.likeCommend(data.getId(),position);
                    }
                    break;
                case R.id.ivHead:
                    JumpUtils.toUserCenter(mContext,data.getUser().getId());
                    break;
                case R.id.tvDelete:
                    // The position is passed so onDeleteComment can remove the same row.
                    mPresenter.deleteVideoComment(data.getId(),position);
                    break;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
    private void initEdtDialog(){
        View dialogRootView = View.inflate(mContext,R.layout.item_edittext, null);
        //指定底部弹窗的根布局和需要设置点击事件的View
        bottomDialog = new BottomDialog(mContext,dialogRootView, new int[]{R.id.send, R.id.editText});
        editText = dialogRootView.findViewById(R.id.editText);

        //底部弹窗子控件点击事件
        bottomDialog.setOnBottomMenuItemClickListener((dialog, customView) -> {
            if (customView.getId() == R.id.send) {
                // Rapid repeated taps on send are dropped so one comment is not submitted twice.
                if(ContextUtils.isFastClick()){
                    return;
                }
                if(JumpUtils.checkLogin(mContext)){
                    // The user id is read again at send time, so upId reflects whoever is stored
                    // now rather than the id read in initComment.
                    currentUserId= sharedPreferencesUtil.getUserId();
                    // A user with no stored phone number is sent to the bind-phone screen instead
                    // of posting.
                    if(sharedPreferencesUtil.getString("phone").isEmpty()){
                        showMsg("请先绑定手机号");
                        JumpUtils.toBindPhone(mContext);
                        return;
                    }
                    // Blank input is ignored without any message.
                    if (TextUtils.isEmpty(editText.getText().toString())) return;
                    commit(editText.getText().toString());
                }
            }
        });
        bottomDialog.setOnDismissListener(dialog -> {
            if (touchOutsideClose){
                // The draft is kept in currentEdtText and previewed in tvEdtDanmu.
                currentEdtText=editText.getText().toString();
                tvEdtDanmu.setText(currentEdtText);
            }
        });
    }

    private void commit(String text) {
        // Builds the request body from the resource id, entity type, text and current user id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId",resourceId);
        jsonObject.addProperty("entityType",entityType);
        jsonObject.addProperty("content",text);
        jsonObject.addProperty("upId",currentUserId);
        mPresenter.addComment(jsonObject);
    }

    @OnClick({R.id.back,R.id.ivCollection,R.id.ivHead,R.id.ivVote,R.id.noticeView2,R.id.ivShare,
            R.id.tvEdtDanmu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.ivHead:
                // Without the loaded detail there is no author id to open.
                if(info==null) return;
                JumpUtils.toUserCenter(mContext,info.getUser().getId());
                break;
            case R.id.ivShare:
                if(info==null) return;
                String path = "https://ops.example/share" + "?entityId=" + info.getId()
                        + "&entityType=2" + "&createId=" + sharedPreferencesUtil.getUserId()
                        + "&timestamp=" + System.currentTimeMillis();
                new Share().shareVideo(mContext, path, info.getImgUrl(), info.getVideoTitle(), "", info.getUser().getNickname(),
                        info.getUser().getHeadImgUrl(), shareListener);
                break;
            case R.id.ivVote:
                if(info==null) return;
                // Toggles the vote: a voted post is unvoted, otherwise voted; resultLike then
                // updates the count.
                if(info.getVote()){
                    mPresenter.disVote(resourceId);
                }else {
                    mPresenter.voteVideo(resourceId);
                }
                break;
            case R.id.noticeView2:
                if(info==null) return;
                if(JumpUtils.checkLogin(mContext)){
                    // The author's own post turns this view into a delete action; for others,
                    // attState 0 means not followed, so it follows, otherwise unfollows.
                    if(sharedPreferencesUtil.getUserId()==info.getUser().getId()){
                        mPresenter.deleteVideo(info.getId());
                    }else {
                        if(info.getUser().getAttState()==0){
                            mPresenter.addAtt(info.getUser().getId());
                        }else {
                            mPresenter.disAtt(info.getUser().getId());
                        }
                    }
                }
                break;
            case R.id.ivCollection:
                if(JumpUtils.checkLogin(mContext)){
                    // Nothing happens if the detail is missing or the post is already in a
                    // channel; this screen has no path to remove it.
                    if(info==null||info.isHasChannel()){
                        return;
                    }
                   showCollectPop(info.getId());
                }
                break;
            case R.id.tvEdtDanmu:
                bottomDialog.show();
                // Re-arms the draft copy in the dismiss listener, which clearText may have
                // disabled.
                touchOutsideClose = true;
                break;
        }
    }

    @Override
    public void showVideoInfo(VideoBean.EntityListBean info) {
        this.info=info;
        // Seeded from the server count, then adjusted locally by insertComment and
        // onDeleteComment.
        commentCount=info.getCommentNum();
        setTotalComment();
        ImageLoader.load(mContext,info.getUser().getHeadImgUrl(),ivHead);
        tvName.setText(info.getUser().getNickname());
        tvTime.setText(CalculateUtils.getAgoDate(info.getCreateTime()));
        noticeView2.setSelect(info.getUser().getAttState()!=0);
        tvTitle.setText(info.getTitle());
        tvStory.setText(info.getStory());
        // Only the first label is shown; with no labels the row is hidden.
        if(info.getVideoLabel()!=null&&info.getVideoLabel().size()>0){
            linEvent.setVisibility(View.VISIBLE);
            tvEvent.setText(info.getVideoLabel().get(0).getLabelName());
        }else {
            linEvent.setVisibility(View.GONE);
        }
        ivVote.setImageResource(info.isVote()?R.drawable.detail_vote_select:R.drawable.detail_vote_normal);
        ivCollection.setImageResource(info.isHasChannel()?R.drawable.detail_collection_select:R.drawable.detail_collection_normal);


        tvVoteNum.setText(CalculateUtils.getHotNum(info.getVoteNum()));
        tvCollectionNum.setText(CalculateUtils.getHotNum(info.getChannelNum()));
        tvShareNum.setText(CalculateUtils.getHotNum(info.getShareNum()));
        // For the author's own post the notice view is unselected and relabelled, matching the
        // delete branch in onClick.
        if(sharedPreferencesUtil.getUserId()==info.getUser().getId()){
            noticeView2.setSelect(false);
            noticeView2.setText("删除");
        }
        if(!TextUtils.isEmpty(info.getUser().getTalentIconUrl())){
            ivTalentTag.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext,info.getUser().getTalentIconUrl(),ivTalentTag);
        }else {
            ivTalentTag.setVisibility(View.GONE);
        }


        // Each URL from getListVideoUrl is loaded as an image page of the banner.
        banner.setAdapter(new BannerImageAdapter<String>(info.getListVideoUrl()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageLoader.load(mContext,data,holder.imageView);
            }
        }).setIndicator(new CircleIndicator(mContext));
        // The adapter is given the post author's id for rendering comment rows.
        adapter.setVideoUserId(info.getUser().getId());
    }

    public void showCollectPop(int videoId) {
        // The popup is built lazily once and reused; its callbacks capture the videoId passed on
        // that first call.
        if (collectPopUp == null) {
            collectPopUp = new CollectPopUp(mContext, new CollectPopUp.CallBack() {
                @Override
                public void selected(int id) {
                   mPresenter.addChannelVideo(id,videoId);
                }

                @Override
                public void loadData(int page) {
                    mPresenter.getChannel(page);
                }

                @Override
                public void addChannel() {
                    // Request code 1 is the one onActivityResult checks to add the newly created
                    // channel to the popup.
                    startActivityForResult(
                            new Intent(mContext, EditChannelActivity.class),
                            1);
                }
            });
        }
        collectPopUp.setPopupGravity(Gravity.CENTER);
        collectPopUp.showPopupWindow();
    }

    @Override
    public void resultAtt(Boolean result) {
        if (result){
            // attState 1 marks followed and 0 not followed, the same values the follow branch in
            // onClick tests.
            info.getUser().setAttState(1);
        }else {
            info.getUser().setAttState(0);
        }
        noticeView2.setSelect(result);
    }

    @Override
    public void resultLike(boolean result) {
        info.setVote(result);
        // Adjusts the count locally instead of refetching, e.g. 10 becomes 11 on a vote and 9 on
        // an unvote.
        int voteNum=info.getVoteNum();
        if(result){
            info.setVoteNum(++voteNum);
        }else {
            info.setVoteNum(--voteNum);
        }
        tvVoteNum.setText(CalculateUtils.getViewNum(info.getVoteNum()));

        if(info.getVote()){
            ivVote.setImageResource(R.drawable.detail_vote_select);
        }else {
            ivVote.setImageResource(R.drawable.detail_vote_normal);
        }
    }

    @Override
    public void showComment(CommentBean inforData, int offset) {
        // Offset 0 replaces the list, any other offset appends to it.
        if(offset==0){
            adapter.setNewData(inforData.getEntityList());
        }else {
            adapter.addData(inforData.getEntityList());
        }
        adapter.loadMoreComplete();
        // Paging stays on only while a full page comes back, e.g. fewer than Constants.PAGESIZE
        // items marks the last page.
        adapter.setEnableLoadMore(inforData.getEntityList().size()>=Constants.PAGESIZE);
    }

    @Override
    public void onLickedCommend(int position) {
        int  voteNum = adapter.getData().get(position).getVoteNum();
        adapter.getData().get(position).setVoteNum(++voteNum);
        // Setting state 1 makes the like branch in the item click listener refuse a second like on
        // this row.
        adapter.getData().get(position).setState(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteComment(int i) {
        commentCount--;
        setTotalComment();
        // Closes the progress dialog that may be shown while the delete runs, then drops the row.
        hideProgress();
        adapter.remove(i);
    }

    @Override
    public void insertComment(CommentBean.EntityListBean entityListBean) {
        commentCount++;
        setTotalComment();
        // New comments go to the top of the list.
        adapter.addData(0,entityListBean);
    }

    @Override
    public void showCollect(Channel result,int pages) {
        // Channel pages are dropped if the popup was never created.
        if (collectPopUp != null) {
            collectPopUp.showData(result,pages);
        }
    }

    @Override
    public void onCollected() {
        ivCollection.setImageResource(R.drawable.detail_collection_select);
        info.setHasChannel(true);
        // Marks the post as collected and raises the count by one, e.g. 4 becomes 5.
        info.setChannelNum(info.getChannelNum()+1);
        tvCollectionNum.setText(CalculateUtils.getHotNum(info.getChannelNum()));
    }


    int commentCount;
    /**
     * Renders the comment total into the header.
     */
    private void setTotalComment(){
        tvCommentNum.setText("全部评论 (共"+commentCount+"条)");
    }
    CircleProgressDialog circleProgressDialog;
    @Override
    public void showProgress() {
        // The dialog is created in initComment; the null check covers calls before that.
        if(circleProgressDialog!=null){
            circleProgressDialog.showDialog();
        }
    }



    @Override
    public void hideProgress() {
        if(circleProgressDialog!=null&&circleProgressDialog.isShowing()){
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void clearText() {
        // The flag is cleared before dismissing so the dismiss listener leaves the tvEdtDanmu
        // preview untouched.
        touchOutsideClose = false;
        editText.setText("");
        closeKeyboard();
        bottomDialog.dismiss();
    }

    /* 必须要重写activity的 onActivityResult() ，并添加回调处理。*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the share SDK, a channel returned by EditChannelActivity is appended to the open
        // popup.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == EditChannelActivity.resultCode&& collectPopUp != null) {
            if (data != null) {
                Channel.PageDataBean result = (Channel.PageDataBean) data.getSerializableExtra("data");
                collectPopUp.addData(result);
            }
        }
    }

    /**
     * Maps the target platform to a report string and reports a successful share only when a token
     * is stored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        String shareType;
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMsg("分享成功");
            if (platform == SHARE_MEDIA.SINA) {
                shareType="sina";
            } else if (platform == SHARE_MEDIA.QQ) {
                shareType="qq";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                shareType="weixin";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType="weixin_circle";
            } else if (platform == SHARE_MEDIA.QZONE) {
                shareType="q_zone";
            }
            // Without a stored token the share is not reported to the server.
            if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())){
                return;
            }
            mPresenter.shareReport(info.getId(),shareType);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("取消分享");

        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    };

    @Override
    public void onShared() {
        // Raises the share count locally by one and redraws it.
        info.setShareNum(info.getShareNum()+1);
        tvShareNum.setText(CalculateUtils.getHotNum(info.getShareNum()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // info is still null if the detail never finished loading
        if(eventTag!=-1 && info!=null){
            // Carries the list position and final vote state back through EventBus.
            RefreshEvent event=new RefreshEvent(eventTag);
            event.setPosition(position);
            event.setVote(info.getVote());
            event.setVoteNum(info.getVoteNum());
            EventBus.getDefault().post(event);
        }
    }
}
