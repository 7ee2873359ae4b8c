/*
 * Shows one community post, or a help request when the intent extra "from" is "help", with a
 * header chosen by post type, a paged comment list and a bottom bar for liking, sharing and
 * writing comments. initEventAndData takes the post id from the extras or, when that is 0, from
 * the "id" query parameter of the launching URI, then asks the presenter for the post and the
 * first comment page; results come back through the view callbacks such as showData, showComment
 * and insertComment. One bottom dialog with an EditText serves both new comments and replies, and
 * sendComment routes the text by its prefix. Users picked in AtUserActivity pile up in atUserInfos
 * and are merged into the text before it is sent. On back, a CommunityEvent carrying formPage and
 * the possibly changed post is posted so the calling screen can update.
 */
package com.evriro.app.ui.community;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.common.VideoCommentAdapterV3;
import com.evriro.app.adapter.community.InnerImageAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.PostDetailContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.player.CommunityPlayer;
import com.evriro.app.presenter.community.PostDetailPresenter;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.ui.common.CommentDetailsFragment;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RoundedCornersTransform;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CircleProgressDialog;
import com.evriro.app.widget.NoticeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract; the header fields further down stay null until
 * showData has built a header through findView.
 */
public class PostDetailActivity extends BaseActivity<PostDetailPresenter> implements PostDetailContract.View {
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(2131362680)
    RecyclerView recyclerView;
    @BindView(2131363041)
    TextView tvTitle;
    @BindView(R.id.ivGood)
    ImageView ivGood;
    @BindView(R.id.tvGoodNum)
    TextView tvGoodNum;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvShareNum)
    TextView tvShareNum;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvEdt)
    TextView tvEdt;
    @BindView(R.id.groupBottom)
    Group groupBottom;
    @BindView(R.id.titleLin)
    LinearLayout titleLin;
    @BindView(R.id.toolRightTv)
    TextView toolRightTv;
    /**
     * Post id; 0 means no "id" extra was given, which makes initEventAndData fall back to the
     * launching URI.
     */
    int entityId;
    /**
     * 4 for posts and 7 for help requests; it is passed to the presenter and written into every
     * comment payload and the comment details fragment.
     */
    int entityType = 4;
    /**
     * Null until the first showData call, which is why the like and share handlers return early
     * when it is missing.
     */
    CommunityListBean.EntityList data;
    /**
     * Page index from the "page" extra, sent back unchanged in the CommunityEvent posted on back.
     */
    int formPage;
    String form;
    CommunityPlayer communityPlayer;
    List<CommentBean.EntityListBean> commentData = new ArrayList<>();
    VideoCommentAdapterV3 adapter;
    View emptyView;
    /**
     * Post type from showData: 1 builds the image header, 2 the video header and 11 the draw
     * header; other values build none.
     */
    int type;
    /**
     * Holds the editor text copied into tvEdt when the dialog closes with touchOutsideClose still
     * true.
     */
    String currentEdtText;
    int videoId;
    int currentUserId;
    /**
     * Collects every user picked from AtUserActivity; sendComment passes the set to
     * CalculateUtils.atUserComment to turn the typed names into mentions.
     */
    Set<AtUserInfo> atUserInfos = new HashSet<>();
    BottomDialog bottomDialog;
    /**
     * Set to true each time the editor opens; clearText sets it to false before dismissing, so the
     * dismiss listener leaves tvEdt unchanged after a comment is sent.
     */
    boolean touchOutsideClose = true;
    EditText editText;
    /**
     * 从外部链接打开时，返回需要回到主页
     */
    boolean backFlag;

    CircleProgressDialog circleProgressDialog;
    private boolean isPause;
    CommentDetailsFragment commentDetailsFragment;
    /**
     * Adapter position of the comment last tapped for reply; commentReply reads it to find the
     * target comment.
     */
    int replayPosition;
    /**
     * Read from the post's user in showData; the compose, reply and comment-details paths check it
     * and show showBlackTips instead.
     */
    int role;//-1:拉黑
    /**
     * Id of the post author; both the post author and the comment's writer may delete a comment.
     */
    int videoUserId;
    /**
     * Callbacks from the share SDK; only a successful share is reported to the server.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMsg("分享成功");
            // Maps the chosen platform to the label sent with the share report; a platform that
            // matches no branch keeps the initial value.
            String type = "";
            if (platform == SHARE_MEDIA.SINA) {
                type = "sina";
            } else if (platform == SHARE_MEDIA.QQ) {
                type = "qq";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                type = "weixin";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                type = "weixin_circle";
            } else if (platform == SHARE_MEDIA.QZONE) {
                type = "q_zone";
            }
            // The report is sent only when a login token exists, so guests can share without it
            // being counted.
            if (!TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                mPresenter.shareReport(entityId, type);
            }

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("取消分享");
        }
    };

    /**
     * When true, the editor and keyboard open as soon as the screen starts.
     */
    boolean showEdt;
    /**
     * When true, showData shows toolRightTv, which opens the post's community screen.
     */
    boolean showBackHome;
    View headerView;
    TextView tvName;
    TextView tvSchoolName;
    NoticeView noticeView;
    TextView tvLevel;
    TextView tvTime;
    CircleImageView ivHead;
    TextView tvContent;
    TextView tvVideoDetail;

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_post_detail1;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Order matters: the dialog and the comment adapter are created before any presenter request,
     * because the callbacks and the showEdt branch below use them.
     */
    @Override
    protected void initEventAndData() {
        entityId = getIntent().getIntExtra("id", 0);
        formPage = getIntent().getIntExtra("page", 0);
        showEdt = getIntent().getBooleanExtra("showEdt", false);
        showBackHome = getIntent().getBooleanExtra("showBackHome", false);
        form = getIntent().getStringExtra("from");
        // A missing "id" extra means the screen was opened from a link, so the id comes from the
        // URI and backFlag makes back open the main screen.
        if (entityId == 0) {//从外部链接跳转
            Uri data = getIntent().getData();
            if (data != null) {
                String queryId = data.getQueryParameter("id");
                if (queryId != null) {
                    entityId = Integer.parseInt(queryId);
                    backFlag = true;
                }
            }
        }
        // Registering here lets UserEvent broadcasts reload the post until onDestroy unregisters.
        EventBus.getDefault().register(this);
        circleProgressDialog = new CircleProgressDialog(mContext);
        initEdtDialog();
        initComment();
        // Help requests load through a separate presenter call, use entity type 7 and hide the
        // bottom like, share and comment bar.
        if (TextUtils.equals(form, "help")) {
            tvTitle.setText("求助详情");
            mPresenter.getHelpData(entityId, false);
            entityType = 7;
            groupBottom.setVisibility(View.GONE);
        } else {
            mPresenter.getData(entityId, false);
            entityType = 4;
        }

        mPresenter.setEntityType(entityType);
        // Offset 0 asks for the first page; showComment treats page 0 as a replacement of the
        // list.
        mPresenter.getComment(entityId, 0);
        if (showEdt) {
            bottomDialog.show();
            touchOutsideClose = true;
            SupportHelper.showSoftInput(editText);
        }
    }

    /**
     * Handles the toolbar and bottom bar; like and share need the post loaded, and like needs a
     * login token.
     */
    @OnClick({R.id.ivBack, R.id.tvEdt, R.id.ivShare, R.id.ivGood})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressedSupport();
                break;
            case R.id.ivGood:
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                if (data == null) {
                    return;
                }
                // The flag is taken from the loaded post and set by onLicked, so a second tap
                // after a successful like only shows a message.
                if (data.isVote()) {
                    showMsg("不能重复点赞!");
                } else {
                    mPresenter.like(entityId);
                }
                break;
            case R.id.ivShare:
                if (data == null) {
                    return;
                }
                // The share link is built from entityId and shared with the post's community name
                // as title.
                String url = "https://ops.example/bbs/content/main/share?entityId=" + entityId;
                new Share().shareWeb(mContext, data.getBbsName(), url, shareListener);
                break;
            case R.id.tvEdt:
                // Opening the editor passes three checks in order: a logged-in user (id 0 means
                // none), a bound phone number, and a role other than -1.
                currentUserId = sharedPreferencesUtil.getUserId();
                if (currentUserId == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                String phone = sharedPreferencesUtil.getString("phone");
                if (phone.isEmpty()) {
                    showMsg("请先绑定手机号");
                    JumpUtils.toBindPhone(mContext);
                    return;

                }
                if(role==-1){
                    showBlackTips();
                    return;
                }
                bottomDialog.show();
                touchOutsideClose = true;
                SupportHelper.showSoftInput(editText);
                break;
        }
    }

    /**
     * Builds the video header: shared user fields through findView, a link to the full video
     * screen, and a player that only gets the first URL of the list.
     */
    private void initVideoHeader(CommunityListBean.EntityList entityList) {
        videoId = entityList.getVideo().getId();
        View view = getLayoutInflater().inflate(R.layout.header_post_detail_video, null);
        findView(view, entityList);
        TextView textView = view.findViewById(R.id.tvDetail);
        textView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, VideoDetails.class).putExtra("id", entityList.getVideo().getId()));
        });

        communityPlayer = view.findViewById(R.id.player);
        // Playback follows the app bar: it resumes when the bar is fully expanded and pauses when
        // it collapses, so scrolling the header away stops the video.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    communityPlayer.onVideoResume(true);
                } else if (state == State.COLLAPSED) {
                    communityPlayer.onVideoPause();
                }
            }
        });

        ImageView thumbImageView = new ImageView(mContext);
        ImageLoader.load(mContext, entityList.getVideo().getImgUrl(), thumbImageView);
        communityPlayer.setThumbImageView(thumbImageView);
        communityPlayer.getTvViewNum().setText(entityList.getVideo().getViewNum() + "");
        initPlayer(entityList.getVideo().getListVideoUrl().get(0));
        frameLayout.addView(view);
    }

    /**
     * Fills the shared header fields from the inflated header, so resultAtt and the event refresh
     * in showData update the views of the header built last.
     */
    private void findView(View view, CommunityListBean.EntityList entityList) {
        ivHead = view.findViewById(R.id.ivHead);
        tvName = view.findViewById(R.id.tvName);
        tvLevel = view.findViewById(R.id.tvLevel);
        tvTime = view.findViewById(R.id.tvTime);
        tvContent = view.findViewById(R.id.tvContent);
        tvSchoolName = view.findViewById(R.id.tvSchoolName);
        noticeView = view.findViewById(R.id.tvNotice);
        ImageView ivTalentTag = view.findViewById(R.id.ivTalentTag);
        if (!TextUtils.isEmpty(entityList.getUser().getTalentIconUrl())) {
            ivTalentTag.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, entityList.getUser().getTalentIconUrl(), ivTalentTag);
        } else {
            ivTalentTag.setVisibility(View.GONE);
        }
        noticeView.setSelect(entityList.getUser().isAttention());
        // Follow toggles on the user's current attention flag; resultAtt writes the new state back
        // into data and the button.
        noticeView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                JumpUtils.toLogin(mContext);
                return;
            }
            if (entityList.getUser().isAttention()) {
                mPresenter.disAtt(entityList.getUser().getId());
            } else {
                mPresenter.addAtt(entityList.getUser().getId());
            }
        });

        // For help requests the school name is shown and the follow view is made INVISIBLE,
        // keeping its space, when no school name is given.
        if (TextUtils.equals(form, "help")) {
            if (TextUtils.isEmpty(entityList.getSchoolName())) {
                noticeView.setVisibility(View.INVISIBLE);
            } else {
                tvSchoolName.setText(entityList.getSchoolName());
                noticeView.setVisibility(View.VISIBLE);
            }
        }

        ImageLoader.load(mContext, entityList.getUser().getHeadImgUrl(), ivHead);
        tvName.setText(entityList.getUser().getNickname());
        tvTime.setText(CalculateUtils.getAgoDate(entityList.getCreateTime()));
        tvContent.setText(entityList.getText());
        ivHead.setOnClickListener(v -> {
            // A user id of 0 means there is no user page to open.
            if (entityList.getUser().getId() != 0) {
                JumpUtils.toUserCenter(mContext, entityList.getUser().getId());
            }
        });
    }

    /**
     * Sets up the comment list; each load more request uses the number of loaded comments as the
     * offset, so with 20 loaded the next request starts at 20.
     */
    private void initComment() {
        adapter = new VideoCommentAdapterV3(R.layout.item_video_comment_v3, commentData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setHeaderAndEmpty(true);
        // Load more starts when two items remain before the end of the list.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> mPresenter.getComment(entityId, adapter.getData().size()), recyclerView);
        // itemData is read from the adapter before the switch, so each case works on the tapped
        // comment.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CommentBean.EntityListBean itemData = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.head:
                    JumpUtils.toUserCenter(mContext, itemData.getUser().getId());
                    break;
                case R.id.item_content:
                    //回复评论
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    if(role==-1){
                        showBlackTips();
                        return;
                    }
                    // The position is kept for commentReply, which looks the comment up again when
                    // the text is sent.
                    replayPosition = position;
                    if (itemData == null) {
                        return;
                    }
                    bottomDialog.show();
                    touchOutsideClose = true;
                    // The "@nickname:" prefix makes sendComment route the text as a reply, because
                    // it starts with "@" but not with "@{".
                    editText.setText("@" + itemData.getUser().getNickname() + ":");
                    editText.setSelection(editText.getText().length());
                    SupportHelper.showSoftInput(editText);
                    break;
                case R.id.like:
                    // Without a token the like tap does nothing; no login screen is opened here.
                    if (MyApp.getAppComponent().shared().getToken().equals("")) {
                        return;
                    }
                    // State 1 marks a comment this user already liked; onLickedCommend sets it
                    // after a successful like.
                    if (itemData.getState() == 1) {
                        ToastUtil.shortShow("不能重复点赞");
                    } else {
                        mPresenter.likeCommend(itemData.getId(), position);
                    }
                    break;
                case R.id.commentShow:
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    if(role==-1){
                        showBlackTips();
                        return;
                    }
                  // An existing fragment is reused, and it is only shown when not already visible,
                  // so repeated taps do not stack dialogs.
                  commentDetailsFragment = findFragment(CommentDetailsFragment.class);
                    if (commentDetailsFragment == null) {
                        commentDetailsFragment = CommentDetailsFragment.newInstance(itemData, entityType);
                    }
                    if (!commentDetailsFragment.isVisible()) {
                        commentDetailsFragment.show(getSupportFragmentManager(), "details");
                    }

                    break;
                case R.id.tvDelete:
                    int userId = sharedPreferencesUtil.getUserId();
                    // Deletion is allowed for the post author or the writer of the comment; other
                    // users' taps are ignored.
                    if (videoUserId == userId || userId == itemData.getUser().getId()) {//作者或评论者删除
                        mPresenter.deleteVideoComment(itemData.getId(), position);
                    }
                    break;
                default:
            }
        });

        // Links inside comment text open a user page or a video page depending on their link type.
        adapter.setSpanClick((type, id) -> {
            if (type == LinkType.SELF_USER) {
                JumpUtils.toUserCenter(mContext, id);
            } else if (type == LinkType.SELF_VIDEO) {
                JumpUtils.toVideoDetail(mContext, id);
            }
        });

        // The empty view carries the "no data" tip and shows together with the header because of
        // setHeaderAndEmpty.
        emptyView = View.inflate(mContext, R.layout.empty_notice_view, null);
        TextView textView = emptyView.findViewById(R.id.tips);
        textView.setText("暂时没有数据!");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Touch gestures on the player are turned off before the URL is set.
     */
    private void initPlayer(String url) {
        communityPlayer.setIsTouchWiget(false);
        communityPlayer.setUp(url, false, "");
    }

    /**
     * Builds the comment editor once; only a non-empty text sends, and closing the dialog keeps
     * the typed text in tvEdt unless clearText closed it.
     */
    private void initEdtDialog() {
        View inflate = View.inflate(mContext, R.layout.item_edittext, null);
        bottomDialog = new BottomDialog(mContext, inflate, new int[]{R.id.send, R.id.editText});
        editText = inflate.findViewById(R.id.editText);
        editText.addTextChangedListener(mSearchWatch);
        bottomDialog.setOnBottomMenuItemClickListener((dialog, btnV) -> {
            if (btnV.getId() == R.id.send) {
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    sendComment(content);
                }
            }
        });
        bottomDialog.setOnDismissListener(dialog -> {
            if (touchOutsideClose) {
                currentEdtText = editText.getText().toString();
                tvEdt.setText(currentEdtText);
            }
        });
    }

    /**
     * Opens the user picker only when the text grew and now ends with "@": "hi" to "hi@" (2 to 3
     * characters) opens it, while deleting "hi@x" back to "hi@" does not.
     */
    private TextWatcher mSearchWatch = new TextWatcher() {
        int lastLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int after, int count) {
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().endsWith("@") && s.length() > lastLength) {
                // Request code 101 is matched in onActivityResult to append the chosen name.
                startActivityForResult(new Intent(mContext, AtUserActivity.class), 101);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public void sendComment(String content) {
        currentUserId = sharedPreferencesUtil.getUserId();
        Log.e("videoComment --->", content);
        content = CalculateUtils.atUserComment(content, atUserInfos);
        Log.e("videoComment --->", content);
        if (content.startsWith("@")) {//以"@{"开头为@用户，否则为回复评论
            if (content.startsWith("@{")) {
                commit(content);
            } else {
                commentReply(content);
            }
        } else {
            commit(content);
        }

    }

    /**
     * Sends a top-level comment for this post with the current user id as upId.
     */
    private void commit(String content) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", entityId);
        object.addProperty("entityType", entityType);
        object.addProperty("content", content);
        object.addProperty("upId", currentUserId);
        mPresenter.addComment(object);
    }

    /**
     * Sends a reply to the comment at replayPosition; if the adapter has no item there, nothing is
     * sent.
     */
    private void commentReply(String content) {
        CommentBean.EntityListBean entityListBean = adapter.getItem(replayPosition);
        if (entityListBean == null) {
            return;
        }
        int id = entityListBean.getId();
        String replyContent = entityListBean.getContent();
        // Only the exact text "@" + nickname + ":" is removed before sending. Any other form of
        // the prefix stays in the content.
        content = content.replace("@" + entityListBean.getUser().getNickname() + ":", "");
        int replyUserId = entityListBean.getUser().getId();
        String replyUserName = entityListBean.getUser().getNickname();
        JsonObject object = new JsonObject();
        object.addProperty("entityId", entityId);
        object.addProperty("entityType", entityType);
        object.addProperty("content", content);
        object.addProperty("replyCommentId", id);
        // The original comment's text and author are sent along with the reply.
        object.addProperty("replyContent", replyContent);
        object.addProperty("replyUserId", replyUserId);
        object.addProperty("replyUserName", replyUserName);
        object.addProperty("upId", currentUserId);
        mPresenter.addComment(object);

    }

    /**
     * The player exists only for video posts, so other posts skip the resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (communityPlayer != null) {
            communityPlayer.onVideoResume(true);
            isPause = false;
        }
    }

    /**
     * Pausing here stops playback while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (communityPlayer != null) {
            communityPlayer.onVideoPause();
            isPause = true;
        }
    }

    /**
     * Unregisters from EventBus and releases the player so neither outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (communityPlayer != null) {
            communityPlayer.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first so its callbacks can fire, whatever the request
        // code.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        // A picked user is added to atUserInfos and the name is appended after the trimmed text:
        // "hi @" becomes "hi @Tom ", with a trailing space.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //@信息
            AtUserInfo atUserInfo = new AtUserInfo();
            atUserInfo.setNickname(data.getStringExtra("name"));
            atUserInfo.setUserId(data.getIntExtra("userId", 0));
            atUserInfos.add(atUserInfo);

            String s = editText.getText().toString().trim();
            s += data.getStringExtra("name") + " ";
            editText.setText(s);
            editText.setSelection(s.length());
        }

    }

    /**
     * Page 0 replaces the list and later pages append; a page shorter than Constants.PAGESIZE
     * turns load more off.
     */
    @Override
    public void showComment(CommentBean commentBean, int page) {
        if (page == 0) {
            adapter.setNewData(commentBean.getEntityList());
        } else {
            adapter.addData(commentBean.getEntityList());
        }
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(commentBean.getEntityList().size() >= Constants.PAGESIZE);
    }

    /**
     * The count shown in tvCommentNum is parsed, raised by one and stored back in data, and the
     * new comment goes to the top of the list.
     */
    @Override
    public void insertComment(CommentBean.EntityListBean commentBean) {
        int num = Integer.parseInt(tvCommentNum.getText().toString());
        num++;
        tvCommentNum.setText("" + num);
        data.setCommentNum(num);
        adapter.addData(0, commentBean);
    }

    /**
     * Opened from a link or the ad page, back first starts the main screen; the CommunityEvent is
     * posted after the default back handling.
     */
    @Override
    public void onBackPressedSupport() {
        if (backFlag||TextUtils.equals(form,Constants.PAGE_AD)) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        super.onBackPressedSupport();
        EventBus.getDefault().post(new CommunityEvent<>(formPage, data));
    }

    /**
     * The flag is cleared before dismiss so the dismiss listener does not copy the cleared text
     * into tvEdt.
     */
    @Override
    public void clearText() {
        touchOutsideClose = false;
        editText.setText("");
        closeKeyboard();
        bottomDialog.dismiss();
    }

    /**
     * Stores the post and its author's role; a call with fromEvent true only refreshes role and
     * follow state and returns before a header is added again.
     */
    @Override
    public void showData(CommunityListBean.EntityList entityList, boolean fromEvent) {
        data = entityList;
        videoUserId = entityList.getUser().getId();
        // The post author id goes to the comment adapter only for posts, not help requests.
        if(!TextUtils.equals(form, "help")){
            adapter.setVideoUserId(videoUserId);
        }
        role = entityList.getUser().getRole();
        if (fromEvent) {
            if (noticeView != null) {
                noticeView.setSelect(entityList.getUser().isAttention());
            }
            return;
        }
        type = entityList.getType();
        // Each header type adds its view to frameLayout; types other than 1, 2 and 11 leave the
        // header empty.
        if (entityList.getType() == 1) {
            initImageHeader(entityList);
        } else if (type == 2) {
            initVideoHeader(entityList);
        } else if (type == 11) {
            initDraw(entityList);
        }

        if (!TextUtils.equals(form, "help")) {
            tvTitle.setText(entityList.getBbsName());
        }
        if (showBackHome) {
            toolRightTv.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, CommunityActivity.class).putExtra("id", entityList.getBbsId()));
            });
            toolRightTv.setVisibility(View.VISIBLE);
        }
        // The heart icon and the three counters come from the loaded post.
        ivGood.setImageResource(entityList.isVote() ? R.drawable.heart_selected : R.drawable.good);

        tvGoodNum.setText("" + entityList.getVoteNum());
        tvCommentNum.setText("" + entityList.getCommentNum());
        tvShareNum.setText("" + entityList.getShareNum());

    }

    /**
     * Runs after a successful post like: the count goes up by one and the vote flag is set so
     * further taps are refused.
     */
    @Override
    public void onLicked() {
        int num = data.getVoteNum();
        num++;
        data.setVoteNum(num);
        tvGoodNum.setText("" + num);
        data.setVote(true);
        ivGood.setImageResource(R.drawable.heart_selected);
    }

    /**
     * Updates the liked comment in place and redraws only that row.
     */
    @Override
    public void onLickedCommend(int position) {
        CommentBean.EntityListBean commentBean = adapter.getData().get(position);
        if (commentBean != null) {
            commentBean.setVoteNum(commentBean.getVoteNum() + 1);
            commentBean.setState(1);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Runs after a share was reported; the count in data and the label rise together.
     */
    @Override
    public void onShared() {
        int num = data.getShareNum();
        num++;
        data.setShareNum(num);
        tvShareNum.setText("" + num);
    }

    /**
     * Writes the new follow state into the post's user and the follow button.
     */
    @Override
    public void resultAtt(Boolean status) {
        data.getUser().setAttention(status);
        noticeView.setSelect(status);
    }

    /**
     * Closes the progress dialog and removes the deleted comment at its adapter position.
     */
    @Override
    public void onDeleteComment(int position) {
        hideProgress();
        adapter.remove(position);
    }


    /**
     * Image header: the post's URL list shown in a vertical list inside the header.
     */
    private void initImageHeader(CommunityListBean.EntityList entityList) {
        View inflate = getLayoutInflater().inflate(R.layout.header_post_detail_img, null);
        findView(inflate, entityList);
        RecyclerView rvImage = inflate.findViewById(R.id.rvImage);
        InnerImageAdapter innerImageAdapter = new InnerImageAdapter(R.layout.item_image, entityList.getUrlList(), 1);
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        rvImage.setAdapter(innerImageAdapter);
        frameLayout.addView(inflate);
    }

    /**
     * Draw header: prize name, start time and a cover image with two rounded corners; tapping the
     * block opens the draw detail.
     */
    private void initDraw(CommunityListBean.EntityList entityList) {
        View inflate = getLayoutInflater().inflate(R.layout.header_post_detail_draw, null);
        findView(inflate, entityList);
        ImageView ivDrawGoods = inflate.findViewById(R.id.ivDrawGoods);
        TextView tvDrawName = inflate.findViewById(R.id.tvDrawName);
        TextView tvDrawTime = inflate.findViewById(R.id.tvDrawTime);
        tvDrawName.setText(entityList.getEntity().getName());
        tvDrawTime.setText("开奖时间:" + entityList.getEntity().getBeginTime());

        LinearLayout drawLin = inflate.findViewById(R.id.drawLin);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, SystemUtil.dp2px(10.0F));
        transform.setNeedCorner(true, false, true, false);
        ImageLoader.loadTransform(mContext, entityList.getEntity().getCoverUrl(), ivDrawGoods, transform);
        drawLin.setOnClickListener(v -> {
            JumpUtils.toDrawDetail(mContext, entityList.getEntity().getId());
        });
        frameLayout.addView(inflate);
    }

    /**
     * Told when role is -1 and the user tries to comment or open comment details.
     */
    private void showBlackTips(){
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("你已被拉入该社群小黑屋，无法发表内容和评论！")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Shows the progress dialog only if it is not already showing, so repeated calls do not stack
     * it.
     */
    @Override
    public void showProgress() {
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    /**
     * Dismisses only a showing dialog, so calling it twice is harmless.
     */
    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    /**
     * A UserEvent of type 1 reloads the post with fromEvent true, which refreshes role and follow
     * state without rebuilding the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(UserEvent event) {
        if (event.getType() == 1) {
            if (TextUtils.equals(form, "help")) {
                mPresenter.getHelpData(entityId, true);
            } else {
                mPresenter.getData(entityId, true);
            }
        }
    }

}
