/*
 * Shows one pet post with its author, pictures, pet card and paged comments, and lets the user
 * like, share, follow the author, comment, reply and mention users. initEventAndData reads the
 * post id from intent extras, or from a deep-link query when no extra is given. It builds the
 * composer dialog, the comment list and the header, then asks the presenter for the post, the pet
 * and the first comment page. The presenter answers through the View callbacks below, which fill
 * the header and the counters. petPost, petInfo, replayPosition, atUserInfos and touchOutsideClose
 * are shared between the click handlers and those callbacks.
 */
package com.evriro.app.ui.classify.pet;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.R;
import com.evriro.app.adapter.common.VideoCommentAdapterV3;
import com.evriro.app.adapter.community.InnerImageAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PostTrendDetailContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetPostBean;
import com.evriro.app.presenter.classify.pet.PetTrendsDetailPresenter;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.ui.common.CommentDetailsFragment;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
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
 * The presenter reports results through the contract methods overridden further down; the click
 * handlers only check login and local state, then delegate the request to the presenter.
 */
public class PetTrendsDetailActivity extends BaseActivity<PetTrendsDetailPresenter> implements PostTrendDetailContract.View, View.OnClickListener {
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.tvGoodNum)
    TextView tvGoodNum;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvShareNum)
    TextView tvShareNum;
    @BindView(R.id.ivGood)
    ImageView ivGood;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    VideoCommentAdapterV3 adapter;
    /**
     * Sent as entityType with every new comment and reply, and handed to CommentDetailsFragment,
     * so both paths use the same value.
     */
    int entityType = 6;
    View headerView;
    CircleImageView ivHead;
    TextView tvName;
    TextView tvLevel;
    TextView tvTime;
    TextView tvContent;
    NoticeView noticeView;
    View emptyView;
    InnerImageAdapter imageAdapter;
    /**
     * Draft text copied into the bottom bar after the composer is dismissed while
     * touchOutsideClose is true.
     */
    String currentEdtText;
    @BindView(R.id.tvEdt)
    TextView tvEdt;
    CircleImageView ivPetHead;
    TextView tvPetName;
    TextView tvPetFansNum;
    TextView tvPetSchool;
    LinearLayout petLin;
    /**
     * A value of 0 means the extra was absent. petId can stay 0 until showPetLog supplies it.
     * videoUserId is the post author's id and decides delete rights. currentUserId is read when
     * the bottom input is tapped and is sent as upId.
     */
    int entityId, sendEvent, orderBy, formPage, currentUserId, videoUserId, petId;
    List<CommentBean.EntityListBean> commentData = new ArrayList<>();
    /**
     * Users chosen in the mention picker; sendComment passes them to CalculateUtils.atUserComment
     * to rewrite mentions.
     */
    Set<AtUserInfo> atUserInfos = new HashSet<>();
    CircleProgressDialog circleProgressDialog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    PetPostBean petPost;
    PetBean petInfo;
    CommentDetailsFragment commentDetailsFragment;
    BottomDialog bottomDialog;
    EditText editText;
    /**
     * touchOutsideClose decides whether a dismissal copies the draft into tvEdt; clearText sets it
     * false before dismissing. backFlag is set only for a deep-link launch, so that back goes to
     * MainActivity.
     */
    boolean touchOutsideClose = true, backFlag;
    String form;


    @Override
    protected int getLayout() {
        return R.layout.aty_post_detail1;
    }

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("动态详情");
        entityId = getIntent().getIntExtra("id", 0);
        petId = getIntent().getIntExtra("petId", 0);
        formPage = getIntent().getIntExtra("page", 0);
        sendEvent = getIntent().getIntExtra("sendEvent", 0);
        orderBy = getIntent().getIntExtra("orderBy", 0);
        form = getIntent().getStringExtra("from");
        // Deep-link fallback: only the "id" query parameter is used, and backFlag is set only when
        // it exists. A non-numeric id makes Integer.parseInt throw NumberFormatException.
        if (entityId == 0) {
            Uri data = getIntent().getData();
            if (data != null) {
                String id = data.getQueryParameter("id");
                String petId = data.getQueryParameter("petId");
                if (id != null) {
                    entityId = Integer.parseInt(id);
                    backFlag = true;
                }
            }
        }

        // Registration lets onEvent1 receive UserEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        circleProgressDialog = new CircleProgressDialog(mContext);
        // Order matters: initComment creates the adapter that initHeader attaches the header to,
        // and initEdtDialog creates editText and bottomDialog, which the click handlers use.
        initEdtDialog();
        initComment();
        initHeader();

        // The pet is fetched now only when its id is known; otherwise showPetLog fetches it once
        // the post supplies petId.
        if (petId != 0) {
            mPresenter.getPetInfo(petId);
        }
        mPresenter.getPetLog(entityId);
        // Offset 0 asks for the first page, which showComment uses to replace the list.
        mPresenter.getComment(entityId, 0);
    }

    @OnClick({R.id.ivBack, R.id.ivShare, R.id.ivGood, R.id.tvEdt})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressedSupport();
                break;
            case R.id.ivShare:
                // Sharing waits for petInfo because the pet's name is the share title; the link
                // carries entityId.
                if (petInfo == null)
                    return;
                String shareUrl = "https://share.app.example/pet/diary/share?entityId=" + entityId;
                new Share().shareWeb(mContext, petInfo.getName(), shareUrl, shareListener);
                break;
            case R.id.ivGood:
                // Liking needs a login token. isVote blocks a second like, and onLicked sets it
                // after success.
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                if (petPost == null)
                    return;
                if (petPost.isVote()) {
                    showMsg("不能重复点赞!");
                    return;
                }
                mPresenter.like(entityId);
                break;
            case R.id.tvEdt:
                // The composer needs a logged-in user id and a non-empty stored "phone"; otherwise
                // the user is sent to login or to phone binding.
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
                bottomDialog.show();
                // Reset so that closing the dialog without sending keeps the draft in tvEdt.
                touchOutsideClose = true;
                SupportHelper.showSoftInput(editText);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                if (petPost != null)
                    JumpUtils.toUserCenter(mContext, petPost.getUser().getId());
                break;
            case R.id.tvNotice:
                if (petPost == null)
                    return;
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                if (noticeView.isSelect())
                    mPresenter.disAtt(petPost.getUser().getId());
                else
                    mPresenter.addAtt(petPost.getUser().getId());
                break;
        }
    }

    /**
     * Builds the header (pet card, author row, story text, picture list) and adds it to the
     * comment adapter, so it scrolls above the comments. initComment must have run first.
     */
    private void initHeader() {
        headerView = getLayoutInflater().inflate(R.layout.header_pet_trends_detail, null);
        petLin = headerView.findViewById(R.id.petLin);
        ivPetHead = headerView.findViewById(R.id.ivPetHead);
        tvPetName = headerView.findViewById(R.id.tvPetName);
        tvPetFansNum = headerView.findViewById(R.id.tvPetFansNum);
        tvPetSchool = headerView.findViewById(R.id.tvPetSchool);
        // The pet card needs a logged-in user and a loaded petInfo before it opens
        // PetDetailActivity with the pet's id.
        petLin.setOnClickListener(v -> {
            if (sharedPreferencesUtil.getUserId() == 0) {
                JumpUtils.toLogin(mContext);
                return;
            }
            if (petInfo != null) {
                mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", petInfo.getId()));
            }
        });

        ivHead = headerView.findViewById(R.id.ivHead);
        tvName = headerView.findViewById(R.id.tvName);
        tvLevel = headerView.findViewById(R.id.tvLevel);
        tvTime = headerView.findViewById(R.id.tvTime);
        tvContent = headerView.findViewById(R.id.tvContent);
        noticeView = headerView.findViewById(R.id.tvNotice);
        ivHead.setOnClickListener(this);
        noticeView.setOnClickListener(this);
        RecyclerView rvImage = headerView.findViewById(R.id.rvImage);
        // Starts with no data; showPetLog fills it from the post's URL list.
        imageAdapter = new InnerImageAdapter(R.layout.item_image, null, 1);
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        rvImage.setAdapter(imageAdapter);
        adapter.addHeaderView(headerView);
    }

    private void initComment() {
        // Sets up the paged comment list, its item clicks, its link spans and an empty-state view.
        adapter = new VideoCommentAdapterV3(R.layout.item_video_comment_v3, commentData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Keeps the header visible while the empty view is shown for a post without comments.
        adapter.setHeaderAndEmpty(true);
        // Load-more starts when the list is two items from its end, so the next page arrives
        // before the bottom is reached.
        adapter.setPreLoadNumber(2);
        // The number of comments already loaded is the next offset: with 20 loaded, the request
        // uses offset 20.
        adapter.setOnLoadMoreListener(() -> mPresenter.getComment(entityId, adapter.getData().size()), recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position is an index into adapter data without the header, so it is used directly
            // here and for deletion; onLickedCommend adds the header count when redrawing.
            CommentBean.EntityListBean item = this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tvDelete:
                    // Deletion is allowed for the post author or the comment author.
                    int loginUserId = sharedPreferencesUtil.getUserId();
                    if (videoUserId == loginUserId || loginUserId == item.getUser().getId()) {
                        // The presenter reports success through onDeleteComment with the same
                        // position.
                        mPresenter.deleteVideoComment(item.getId(), position);
                    }
                    break;
                case R.id.head:
                    JumpUtils.toUserCenter(mContext, item.getUser().getId());
                    break;
                case R.id.like:
                    // A comment like is silently ignored when logged out. State 1 marks a comment
                    // already liked, as set by onLickedCommend.
                    if (sharedPreferencesUtil.getToken().equals("")) {
                        return;
                    }
                    if (item.getState() == 1) {
                        ToastUtil.shortShow("不能重复点赞");
                    } else {
                        mPresenter.likeCommend(item.getId(), position);
                    }
                    break;
                case R.id.commentShow:
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    // An existing CommentDetailsFragment is reused, keeping the item it was
                    // created with; a new one is made only when none is found.
                    commentDetailsFragment = findFragment(CommentDetailsFragment.class);
                    if (commentDetailsFragment == null) {
                        commentDetailsFragment = CommentDetailsFragment.newInstance(item, entityType);
                    }
                    if (!commentDetailsFragment.isVisible()) {
                        commentDetailsFragment.show(getSupportFragmentManager(), "details");
                    }
                    break;
                case R.id.item_content:
                    if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    // Remembered so that commentReply knows which comment is being answered when
                    // send is pressed. The "@nickname:" prefill makes sendComment treat the text
                    // as a reply.
                    replayPosition = position;
                    if (item == null)
                        return;
                    bottomDialog.show();
                    touchOutsideClose = true;
                    editText.setText("@" + item.getUser().getNickname() + ":");
                    editText.setSelection(editText.getText().length());
                    SupportHelper.showSoftInput(editText);
                    break;
            }
        });
        // Links inside comment text pass an id in badge: user mentions open the user center, video
        // links open the video detail.
        adapter.setSpanClick((linkType, badge) -> {
            if (linkType == LinkType.SELF_USER) {
                JumpUtils.toUserCenter(mContext, badge);
            } else if (linkType == LinkType.SELF_VIDEO) {
                JumpUtils.toVideoDetail(mContext, badge);
            }
        });
        emptyView = View.inflate(mContext, R.layout.empty_notice_view, null);
        TextView tips = emptyView.findViewById(R.id.tips);
        tips.setText("暂时没有数据!");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Creates the bottom composer. Send is ignored on fast repeated clicks and on empty text;
     * otherwise the text goes to sendComment.
     */
    private void initEdtDialog() {
        View bottomView = View.inflate(mContext, R.layout.item_edittext, null);
        bottomDialog = new BottomDialog(mContext, bottomView, new int[]{R.id.send, R.id.editText});
        editText = bottomView.findViewById(R.id.editText);
        editText.addTextChangedListener(mSearchWatch);
        bottomDialog.setOnBottomMenuItemClickListener((itemView, item) -> {
            if (item.getId() == R.id.send) {
                if (ContextUtils.isFastClick()) {
                    return;
                }
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    sendComment(content);
                }
            }
        });
        bottomDialog.setOnDismissListener(bottomDialog -> {
            // Only a user dismissal copies the draft to the bottom bar; after clearText the flag
            // is false and the bar is left unchanged.
            if (touchOutsideClose) {
                currentEdtText = editText.getText().toString();
                tvEdt.setText(currentEdtText);
            }
        });
    }

    private TextWatcher mSearchWatch = new TextWatcher() {
        int lastLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The length before each edit lets onTextChanged tell typing from deleting. "hi" to
            // "hi@" grows from 2 to 3 and opens the picker; "hi@x" to "hi@" shrinks and does not.
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // a freshly typed "@" opens the user picker
            if (s.toString().endsWith("@") && s.length() > lastLength) {
                // Request code 101 must match the check in onActivityResult.
                startActivityForResult(new Intent(mContext, AtUserActivity.class), 101);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void sendComment(String content) {
        Log.e("videoComment --->", content);
        String comment = CalculateUtils.atUserComment(content, atUserInfos);
        Log.e("videoComment --->", comment);
        if (comment.startsWith("@")) {
            if (comment.startsWith("@{")) {
                commit(comment);
            } else {
                commentReply(comment);
            }
        } else {
            commit(comment);
        }
    }

    private void commit(String comment) {
        // A top-level comment needs only the post id, entity type, text and upId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("content", comment);
        jsonObject.addProperty("upId", currentUserId);
        mPresenter.addComment(jsonObject);
    }

    private void commentReply(String content) {
        // Sends nothing when no comment exists at replayPosition.
        CommentBean.EntityListBean commentData = adapter.getItem(replayPosition);
        if (commentData == null) {
            return;
        }
        int replyId = commentData.getId();
        String replyContent = commentData.getContent();
        // Strips an "@" + nickname + ":" prefix from the reply text before sending.
        content = content.replace("@" + commentData.getUser().getNickname() + ":", "");
        // The reply payload also names the target comment, its text and its author, so the server
        // can link the reply.
        int replyUserId = commentData.getUser().getId();
        String replyUserName = commentData.getUser().getNickname();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("replyCommentId", replyId);
        jsonObject.addProperty("replyContent", replyContent);
        jsonObject.addProperty("replyUserId", replyUserId);
        jsonObject.addProperty("replyUserName", replyUserName);
        jsonObject.addProperty("upId", currentUserId);
        mPresenter.addComment(jsonObject);
    }

    /**
     * On success the platform is mapped to a name for shareReport; platforms not listed report an
     * empty name. The report is sent only when a login token exists.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showMsg("分享成功");
            String name = "";
            if (share_media == SHARE_MEDIA.SINA) {
                name = "sina";
            } else if (share_media == SHARE_MEDIA.QQ) {
                name = "qq";
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                name = "weixin";
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                name = "weixin_circle";
            } else if (share_media == SHARE_MEDIA.QZONE) {
                name = "q_zone";
            }

            if (!TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                mPresenter.shareReport(entityId, name);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showMsg("分享失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showMsg("取消分享");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library so its callbacks can fire.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);

        // A user picked in the mention picker is remembered for atUserComment and appended with a
        // trailing space. "hello @" plus the name Tom becomes "hello @Tom ", with the cursor at
        // the end. The result ends in a space, so the watcher does not reopen the picker.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            AtUserInfo atUserInfo = new AtUserInfo();
            atUserInfo.setNickname(data.getStringExtra("name"));
            atUserInfo.setUserId(data.getIntExtra("userId", 0));
            atUserInfos.add(atUserInfo);
            String comment = editText.getText().toString().trim() + data.getStringExtra("name") + " ";
            editText.setText(comment);
            editText.setSelection(comment.length());
        }
    }

    // 评论
    int replayPosition;

    @Override
    public void showComment(CommentBean result, int offset) {
        if (offset == 0) {
            adapter.setNewData(result.getEntityList());
        } else {
            adapter.addData(result.getEntityList());
        }
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(result.getEntityList().size() >= Constants.PAGESIZE);
    }

    @Override
    public void insertComment(CommentBean.EntityListBean entityListBean) {
        // The counter text is parsed back to a number; it relies on showPetLog having written an
        // integer there. The new comment goes to the top of the list.
        int commentNum = Integer.parseInt(tvCommentNum.getText().toString());
        tvCommentNum.setText(++commentNum + "");
        petPost.setCommentNum(commentNum);
        adapter.addData(0, entityListBean);
    }

    @Override
    public void onBackPressedSupport() {
        // A deep-link or ad launch has no app screen behind it, so MainActivity is started before
        // this screen closes.
        if (backFlag || TextUtils.equals(form, Constants.PAGE_AD)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressedSupport();
    }

    @Override
    public void clearText() {
        // Cleared after a send; the flag is set first so the dismiss listener skips copying the
        // empty draft.
        touchOutsideClose = false;
        editText.setText("");
        closeKeyboard();
        bottomDialog.dismiss();
    }

    @Override
    public void showPetLog(PetPostBean result) {
        this.videoUserId = result.getUser().getId();
        adapter.setVideoUserId(videoUserId);
        petPost = result;
        if (petId == 0) {
            petId = petPost.getPetId();
            mPresenter.getPetInfo(petId);
        }
        ImageLoader.load(mContext, petPost.getUser().getHeadImgUrl(), ivHead);
        tvName.setText(petPost.getUser().getNickname());
        tvTime.setText(CalculateUtils.getAgoDate(petPost.getCreateTime()));
        tvContent.setText(petPost.getStory());
        noticeView.setSelect(petPost.getUser().isAttention());
        // Users do not follow themselves: the button is hidden on their own post, and INVISIBLE
        // keeps its space in the layout.
        if (sharedPreferencesUtil.getUserId() == result.getUser().getId()) {
            noticeView.setVisibility(View.INVISIBLE);
        } else {
            noticeView.setVisibility(View.VISIBLE);
        }
        imageAdapter.setNewData(result.getUrlList());

        ivGood.setImageResource(petPost.isVote() ? R.drawable.heart_selected : R.drawable.good);
        tvGoodNum.setText(petPost.getVoteNum() + "");
        tvCommentNum.setText(petPost.getCommentNum() + "");
        tvShareNum.setText(petPost.getShareNum() + "");
    }

    @Override
    public void showPetInfo(PetBean result) {
        // Storing petInfo enables sharing and the pet card click.
        petInfo = result;
        ImageLoader.load(mContext, petInfo.getImgUrl(), ivPetHead);
        tvPetFansNum.setText("粉丝" + CalculateUtils.getFansNum(petInfo.getFansNum()));
        tvPetName.setText(petInfo.getName());
        tvPetSchool.setText(petInfo.getSchoolName());
    }

    @Override
    public void onLicked() {
        int voteNum = petPost.getVoteNum() + 1;
        petPost.setVoteNum(voteNum);
        tvGoodNum.setText(voteNum + "");
        petPost.setVote(true);
        ivGood.setImageResource(R.drawable.heart_selected);
        if (sendEvent == PetEvent.TypeAddLike) {
            EventBus.getDefault().post(new PetEvent(PetEvent.TypeAddLike));
        } else if (sendEvent == PetEvent.TypeAddLike1) {
            EventBus.getDefault().post(new PetEvent(PetEvent.TypeAddLike1, orderBy));
        }
    }

    @Override
    public void onLickedCommend(int position) {
        Log.e("--->", "onLicked  " + position);
        CommentBean.EntityListBean entityListBean = adapter.getData().get(position);
        if (entityListBean != null) {
            int voteNum = entityListBean.getVoteNum() + 1;
            entityListBean.setVoteNum(voteNum);
            entityListBean.setState(1);
            // Data positions exclude the header, so the header count is added to redraw the right
            // row.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onShared() {
        // Adds one to the share count shown after a share is reported.
        int shareNum = petPost.getShareNum() + 1;
        petPost.setShareNum(shareNum);
        tvShareNum.setText(shareNum + "");
    }

    @Override
    public void resultAtt(Boolean attention) {
        petPost.getUser().setAttention(attention);
        noticeView.setSelect(attention);
    }

    @Override
    public void showProgress() {
        // Guarded so repeated calls neither stack a second dialog nor dismiss one that is not
        // showing.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void onDeleteComment(int position) {
        // Removes the row at the data position passed to deleteVideoComment.
        hideProgress();
        adapter.remove(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(UserEvent event) {
        // A UserEvent of type 1 reloads the post, the pet when its id is known, and the first
        // comment page.
        if (event.getType() == 1) {
            mPresenter.getPetLog(entityId);
            if (petId != 0) {
                mPresenter.getPetInfo(petId);
            }
            mPresenter.getComment(entityId, 0);
        }
    }
}
