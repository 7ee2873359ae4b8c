/*
 * Shows one top-level comment and its replies in a bottom sheet, and lets the user like, delete
 * and post replies to it. newInstance packs the video ids and the comment into arguments.
 * initEventAndData reads them back, fills the header, builds the reply input dialog and the
 * adapter, and asks the presenter for the first batch of replies. The presenter reports back
 * through the contract methods (showData, onLickedCommend, onDeleteComment, insertComment,
 * clearText), which change the list and the input state. Typing "@" opens a user picker; its
 * result is appended to the draft and kept in atUserInfos for the next send.
 */
package com.evriro.app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.JsonObject;
import com.evriro.app.R;
import com.evriro.app.adapter.home.SubscribeCommentAdapter;
import com.evriro.app.base.BaseDialogFragment;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.SubscribeCommentContract;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.presenter.home.SubscribeCommentPresenter;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * 订阅评论详情
 */
public class SubscribeCommentDFragment extends BaseDialogFragment<SubscribeCommentPresenter> implements SubscribeCommentContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not an editor itself: tapping it opens bottomDialog, and after that dialog closes it shows
     * the unsent draft.
     */
    @BindView(R.id.tvEdt)
    TextView tvComment;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.nickName)
    TextView tvNickName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvVoteNum)
    TextView tvVoteNum;
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.ivLike)
    ImageView ivLike;

    /**
     * The top comment this sheet is about; its id selects which replies are fetched, and every
     * reply sent targets it.
     */
    CommentBean.EntityListBean bean;
    CircleProgressDialog circleProgressDialog;
    SubscribeCommentAdapter adapter;
    BottomDialog bottomDialog;
    EditText editText;
    //被@的用户信息
    Set<AtUserInfo> atUserInfos = new HashSet<>();

    /**
     * Decides whether closing the input dialog copies the draft into tvComment. clearText sets it
     * false after a send so the cleared text is not copied back, and opening the dialog sets it
     * true again.
     */
    boolean touchOutsideClose = true;

    int videoId;
    int videoUserId;
    int page = 1;
    int entityType = 2;
    /**
     * Read from preferences at setup and again on each send; 0 is treated as not logged in.
     */
    int currentUserId;
    String currentEdtText;
    int replayPosition;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    View emptyView;

    /**
     * Arguments are stored under the same keys that initEventAndData reads back; bean travels in
     * the Bundle as a Serializable.
     */
    public static SubscribeCommentDFragment newInstance(int videoId,int videoUserId,CommentBean.EntityListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoId",videoId);
        bundle.putInt("videoUserId",videoUserId);
        bundle.putSerializable("bean",bean);
        SubscribeCommentDFragment fragment = new SubscribeCommentDFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fra_subscribe_comment_d;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);

    }

    /**
     * Runs each time the dialog becomes visible, once its window exists, and sizes it as a bottom
     * sheet: full display width and five sevenths of the real display height in integer math, so a
     * 1080x2400 screen gives a 1080x1714 window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();

        if (dialogWindow != null) {
            Point size = new Point();
            dialogWindow.getWindowManager().getDefaultDisplay().getRealSize(size);
            int width = size.x;
            int height = size.y;

            // Clearing the decor padding lets the window reach the screen edges that lp.width asks
            // for.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.bottom_menu_animation;// 动画
            lp.width = width;// 宽度
            lp.height = height * 5 / 7;// 高度
            lp.gravity = Gravity.BOTTOM;

            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    protected void initEventAndData() {
        // Arguments are read first because initTop and the first fetch both need bean.
        if (getArguments() != null){
            bean = (CommentBean.EntityListBean) getArguments().getSerializable("bean");
            videoId = getArguments().getInt("videoId");
            videoUserId = getArguments().getInt("videoUserId");
        }
        initTop();
        // Creates editText and bottomDialog, which onClick and the presenter callbacks use later.
        initEdtDialog();
        circleProgressDialog = new CircleProgressDialog(mContext);

        emptyView = View.inflate(mContext, R.layout.empty_textview, null);

        // Starts with no data; rows arrive only through showData.
        adapter = new SubscribeCommentAdapter(R.layout.item_subscribe_comment, null);
        adapter.setEmptyView(emptyView);
        currentUserId = sharedPreferencesUtil.getUserId();
        adapter.setCurrentUserId(currentUserId);
        adapter.setVideoUserId(videoUserId);
        // Load-more passes the number of rows already shown as the offset, so after 20 rows the
        // next request starts at 20.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getChildComment(videoId, bean.getId(), adapter.getData().size());
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // The lambda's adapter parameter and the local bean shadow the fields, so the field
        // adapter is reached through the outer this.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentBean.EntityListBean bean = SubscribeCommentDFragment.this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.head:
                    JumpUtils.toUserCenter(mContext, bean.getUser().getId());
                    break;
                case R.id.ivLike:
                    if (JumpUtils.checkLogin(mContext)) {
                        // State 1 marks a comment already liked; onLickedCommend sets it locally
                        // after a successful like.
                        if (bean.getState() == 1){
                            showMsg("不能重复点赞!");
                            return;
                        }
                        mPresenter.likeCommend(bean.getId(),position);
                    }
                    break;
                case R.id.tvDelete:
                    // The position is handed back by the presenter to onDeleteComment, which
                    // removes that row.
                    mPresenter.deleteVideoComment(bean.getId(),position);
                    break;
                default:
                    break;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        // Offset 0 requests the first batch; without a bean nothing is loaded.
        if (bean != null){
            mPresenter.getChildComment(videoId,bean.getId(),0);
        }
    }

    private void initTop() {
        if (bean != null){
            ImageLoader.load(mContext, bean.getUser().getHeadImgUrl(), ivHead);
            tvNickName.setText(bean.getUser().getNickname());
            tvTime.setText(CalculateUtils.getAgoDate(bean.getCreateTime()));
            tvVoteNum.setText(CalculateUtils.getHotNum(bean.getVoteNum()));
            tvContent.setContent(bean.getContent());

            if (bean.getState() == 1) {
                ivLike.setImageResource(R.drawable.like_selected);
            } else {
                ivLike.setImageResource(R.drawable.like_normal);
            }
            // The input bar hint names the author being replied to.
            tvComment.setHint("回复：@"+bean.getUser().getNickname());

        }

    }



    @OnClick({R.id.tvEdt,R.id.ivHead,R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEdt:
                if (JumpUtils.checkLogin(mContext)) {
                    bottomDialog.show();
                    // Reset so that closing the dialog without sending keeps the draft.
                    touchOutsideClose = true;
                    showSoftInput(editText);
                }
                break;
            case R.id.ivHead:
                if (bean != null){
                    JumpUtils.toUserCenter(mContext, bean.getUser().getId());
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void showData(CommentBean bean, int flag, int dataType) {
        // Flag 0 replaces the list, as for a first load; any other flag appends a further batch.
        if (flag == 0) {
            adapter.setNewData(bean.getEntityList());
        } else {
            adapter.addData(bean.getEntityList());
        }
        adapter.loadMoreComplete();
        // Load-more stays on only while a batch is full; a batch shorter than Constants.PAGESIZE
        // means the end has been reached.
        adapter.setEnableLoadMore(bean.getEntityList().size() >= Constants.PAGESIZE);
    }

    @Override
    public void showProgress() {
        if (circleProgressDialog != null) {
            circleProgressDialog.showDialog();
        }
    }


    @Override
    public void hideProgress() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void clearText() {
        // Set before dismiss so the dismiss listener does not copy the text just sent back into
        // tvComment.
        touchOutsideClose = false;
        editText.setText("");
        closeKeyBoard(editText);
        bottomDialog.dismiss();
    }

    @Override
    public void onLickedCommend(int position) {
        // Updates the row locally instead of fetching it again: a vote count of 7 becomes 8, and
        // state 1 blocks a second like.
        int voteNum = adapter.getData().get(position).getVoteNum();
        adapter.getData().get(position).setVoteNum(voteNum+1);
        adapter.getData().get(position).setState(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteComment(int position) {
        hideProgress();
        adapter.remove(position);
    }

    @Override
    public void insertComment(CommentBean.EntityListBean bean) {
        // Index 0 puts the new reply at the top of the list.
        adapter.addData(0,bean);
    }

    private void initEdtDialog() {
        View view = View.inflate(mContext, R.layout.item_edittext, null);
        // The id array lists the views the dialog reports to its click listener; only send is
        // acted on.
        bottomDialog = new BottomDialog(mContext, view, new int[]{R.id.send, R.id.editText});
        editText = view.findViewById(R.id.editText);
        editText.addTextChangedListener(mSearchWatch);
        bottomDialog.setOnBottomMenuItemClickListener((dialog, view1) -> {
            if (view1.getId() == R.id.send) {
                // The checks run in this order: ignore rapid repeat taps, send users who are not
                // logged in (id 0) to login, send users without a stored phone to phone binding,
                // and skip empty text.
                if (ContextUtils.isFastClick())return;
                currentUserId = sharedPreferencesUtil.getUserId();
                if (currentUserId == 0){
                    JumpUtils.toLogin(mContext);
                    return;
                }
                String phone = sharedPreferencesUtil.getString("phone");
                if (phone.isEmpty() ){
                    showMsg("请先绑定手机号");
                    JumpUtils.toBindPhone(mContext);
                    return;
                }
                String trim = editText.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    sendComment(trim);
                }
            }
        });
        // Fires on every close; when touchOutsideClose is true the draft is mirrored into
        // tvComment so it stays in view.
        bottomDialog.setOnDismissListener(dialog -> {
            if (touchOutsideClose) {
                currentEdtText = editText.getText().toString();
                tvComment.setText(currentEdtText);
            }
        });

    }

    /**
     * Passes the text and the picked users through CalculateUtils.atUserComment, then always posts
     * the result as a reply to bean.
     */
    public void sendComment(String s) {
        s = CalculateUtils.atUserComment(s, atUserInfos);
        commentReply(s);
    }

    private void commit(String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("upId", currentUserId);
        mPresenter.addComment(jsonObject);
    }

    /**
     * Builds the reply body from bean's id, content and author, plus the video id, entityType and
     * the sender's id; nothing is sent when bean is null.
     */
    private void commentReply(String content) {
        if (bean == null)return;
        int replayId = bean.getId();
        String replayContent = bean.getContent();
        int replyUserId = bean.getUser().getId();
        String replayUserName = bean.getUser().getNickname();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("replyCommentId", replayId);
        jsonObject.addProperty("replyContent", replayContent);
        jsonObject.addProperty("replyUserId", replyUserId);
        jsonObject.addProperty("replyUserName", replayUserName);
        jsonObject.addProperty("upId", currentUserId);
        mPresenter.addComment(jsonObject);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code mSearchWatch uses when it opens the user picker.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {//艾特了某人
            AtUserInfo userInfo = new AtUserInfo();
            userInfo.setNickname(data.getStringExtra("name"));
            userInfo.setUserId(data.getIntExtra("userId", 0));
            atUserInfos.add(userInfo);
            // The picked name is appended to the trimmed draft and followed by a space, so "hi @"
            // becomes "hi @Tom ". Because the result ends in a space, the watcher does not open
            // the picker again.
            String oldText = editText.getText().toString().trim() + data.getStringExtra("name") + " ";
            editText.setText(oldText);
            // Moves the cursor to the end so typing continues after the name.
            editText.setSelection(oldText.length());
        }
    }

    /* 新输入@时打开选择用户页面 */
    private TextWatcher mSearchWatch = new TextWatcher() {
        // Text length captured before each change, used to tell typing from deleting.
        int lastLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = s.toString();

            // Opens the picker only when the text grew and now ends with "@", so deleting back to
            // an earlier "@" does not open it again.
            if (content.endsWith("@") && s.length() > lastLength) {
                Intent intent = new Intent(mContext, AtUserActivity.class);
                startActivityForResult(intent, 101);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
