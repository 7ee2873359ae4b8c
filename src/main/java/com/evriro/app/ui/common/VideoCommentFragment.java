/*
 * Shows and edits the comments of one video: it pages comments from the presenter by offset, lets
 * the user reply, like, delete and open a thread, and posts new comments typed into a bottom
 * dialog. initEventAndData reads videoId from the arguments, builds the input dialog, wires the
 * adapter and requests the first page; the presenter answers through showData, insertComment,
 * onLickedCommend, onDeleteComment and clearText. dataOffset is the shared paging cursor: a
 * refresh resets it to 0, each delivered page advances it, and a new top-level comment bumps it by
 * one. Typing "@" opens a user picker whose choices are kept in atUserInfos and folded into the
 * text on send.
 */
package com.evriro.app.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.JsonObject;
import com.evriro.app.R;
import com.evriro.app.adapter.common.VideoCommentAdapterV3;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.common.VideoCommentContract;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.presenter.common.VideoCommentPresenter;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 评论
 */
public class VideoCommentFragment extends BaseFragment<VideoCommentPresenter> implements VideoCommentContract.View {

    int videoId;
    @BindView(R.id.showEditText)
    TextView tvComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    VideoCommentAdapterV3 adapter;
    List<CommentBean.EntityListBean> data = new ArrayList<>();
    CircleProgressDialog circleProgressDialog;
    BottomDialog bottomDialog;
    EditText editText;
    /**
     * Count of comments already loaded, used as the start offset of the next page request.
     */
    int dataOffset;
    /**
     * Sender id, read from preferences when Send is tapped; 0 sends the user to login instead of
     * posting.
     */
    int upId;
    /**
     * Adapter position of the comment last tapped for a reply; commentReply reads it at send time,
     * so it must still point at that row.
     */
    int replayPosition;
    /**
     * Video owner's id from setVideoUserId; the delete check compares it with the current user,
     * and it stays 0 until set.
     */
    int videoUserId;
    /**
     * Sent with every comment payload, to the presenter and to CommentDetailsFragment; it is fixed
     * at 2 in this class.
     */
    int entityType = 2;
    CommentDetailsFragment commentDetailsFragment;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    int BarrageTime;
    /**
     * Users chosen through the @ picker; entries accumulate across sends and are passed to
     * CalculateUtils.atUserComment each time.
     */
    Set<AtUserInfo> atUserInfos = new HashSet<>();


    /**
     * videoId travels in the arguments Bundle so it survives fragment recreation; initEventAndData
     * reads it back and falls back to 0 when there are no arguments.
     */
    public static VideoCommentFragment newInstance(int videoId) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoId);
        VideoCommentFragment fragment = new VideoCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fra_video_comment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // lazyInit is cleared before the base class's onViewCreated runs, so that call already
        // sees the non-lazy setting.
        lazyInit = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        circleProgressDialog = new CircleProgressDialog(mContext);
        videoId = getArguments() != null ? getArguments().getInt("videoId") : 0;
        initEdtDialog();
        // Pull-to-refresh restarts paging: an offset of 0 makes showData replace the list instead
        // of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            dataOffset = 0;
            mPresenter.getComment(videoId, dataOffset);
        });
        adapter = new VideoCommentAdapterV3(R.layout.item_video_comment_v3, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more fires when two items remain before the end and reuses dataOffset as the next
        // page's start.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> mPresenter.getComment(videoId, dataOffset), recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentBean.EntityListBean entityListBean = ((VideoCommentAdapterV3)adapter).getData().get(position);
            switch (view.getId())
            {
                case R.id.item_content:
                    // The position is saved before the null check, then the input is prefilled
                    // with "@nickname:", the prefix sendComment treats as a reply and commentReply
                    // strips off again.
                    replayPosition = position;
                    if (entityListBean == null) return;
                    bottomDialog.show();
                    touchOutsideClose= true;
                    editText.setText("@" + entityListBean.getUser().getNickname() + ":");
                    editText.setSelection(editText.getText().length());
                    showSoftInput(editText);
                    break;
                case R.id.commentShow:
                    // An existing details fragment is reused as it is, so the tapped comment is
                    // only passed in when a new one has to be created.
                    commentDetailsFragment = findFragment(CommentDetailsFragment.class);
                    if (commentDetailsFragment == null) {
                        commentDetailsFragment = CommentDetailsFragment.newInstance(entityListBean, entityType);
                    }
                    if (!commentDetailsFragment.isVisible()) {
                        commentDetailsFragment.show(getChildFragmentManager(), "details");
                    }
                    break;
                case R.id.like:
                    // Users without a stored token get no like request, and a comment whose state
                    // is 1 is treated as already liked and only shows a toast.
                    if (sharedPreferencesUtil.getToken().equals(""))
                        return;
                    if (entityListBean.getState() == 1) {
                        ToastUtil.shortShow("不能重复点赞");
                        return;
                    } else {
                        mPresenter.likeCommend(entityListBean.getId(), position);
                    }
                    break;
                case R.id.head:
                    JumpUtils.toUserCenter(mContext, entityListBean.getUser().getId());
                    break;
                case R.id.tvDelete:
                    // only the video's owner or the comment's author may delete it
                    int userId = sharedPreferencesUtil.getUserId();
                    if (videoUserId != userId && userId != entityListBean.getUser().getId())
                        return;
                    mPresenter.deleteVideoComment(entityListBean.getId(), position);
                    break;
            }
        });
        // Links inside comment text open a user page or a video detail by id; any other link type
        // is ignored.
        adapter.setSpanClick((types, id) -> {
            if (types == LinkType.SELF_USER) {
                JumpUtils.toUserCenter(mContext, id);
            }
            else if (types == LinkType.SELF_VIDEO){
                JumpUtils.toVideoDetail(mContext, id);
            }
        });
        recyclerView.setAdapter(adapter);
        // The entity type has to reach the presenter before the first getComment call.
        mPresenter.setEntityType(entityType);
        mPresenter.getComment(videoId, dataOffset);
    }

    @Override
    public void showData(CommentBean commentBean, int dataOffset) {
        // The dataOffset parameter is the offset the page was requested with and shadows the
        // field. Example: a first page of 10 sets the field to 10, and a following page of 4 makes
        // it 14.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        // Only a positive total updates the title; the host context must be a VideoDetails,
        // otherwise this cast throws.
        if (commentBean.getTotalCount() > 0)
            ((VideoDetails)mContext).setCommentTitle("评论" + commentBean.getTotalCount());

        if (dataOffset == 0) {
            this.dataOffset = commentBean.getEntityList().size();
            data.clear();
            data.addAll(commentBean.getEntityList());
            adapter.setNewData(data);
        }
        else {
            this.dataOffset += commentBean.getEntityList().size();
            data.addAll(commentBean.getEntityList());
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // A page with fewer than 10 comments is taken as the last one, so load-more is switched
        // off until a refresh returns a full page.
        if (commentBean.getEntityList().size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void insertComment(CommentBean.EntityListBean entityListBean) {
        // New comments always appear at the top of the list, wherever the server would sort them.
        adapter.addData(0, entityListBean);
        // A new top-level comment is the server's newest, so later pages shift by one; a reply is not.
        if (entityListBean.getReply() == 0)
            dataOffset++;
    }

    @Override
    public void showProgress() {
        // The isShowing checks keep repeated presenter calls from opening a second dialog or
        // dismissing one that is not shown.
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    @Override
    public void clearText() {
        // touchOutsideClose is cleared before the dismiss so the dismiss listener leaves the
        // comment bar untouched after a successful send.
        touchOutsideClose = false;
        editText.setText("");
        closeKeyBoard(editText);
        bottomDialog.dismiss();

    }


    @Override
    public void onLickedCommend(int position) {
        // Updates the row locally, adding one vote and setting state 1, without refetching;
        // position must still match the liked row.
        CommentBean.EntityListBean item = adapter.getData().get(position);
        if (item != null) {
            item.setVoteNum(item.getVoteNum() + 1);
            item.setState(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDeleteComment(int position) {
        // The progress dialog is hidden before the row at position is removed.
        hideProgress();
        adapter.remove(position);
    }

    @OnClick(R.id.showEditText)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.showEditText:
                // Opening from the comment bar sets touchOutsideClose so a draft left unsent is
                // copied back when the dialog closes.
                bottomDialog.show();
                touchOutsideClose = true;
                showSoftInput(editText);
                break;
        }
    }


    /**
     * While true, closing the input dialog copies the current draft into the comment bar.
     */
    boolean touchOutsideClose = true;
    String currentEdtText;
    private void initEdtDialog() {
        View inflate = View.inflate(mContext, R.layout.item_edittext, null);
        // The send button and the edit field are handed to BottomDialog as its clickable items.
        bottomDialog = new BottomDialog(mContext, inflate, new int[]{R.id.send, R.id.editText});

        editText = inflate.findViewById(R.id.editText);
        editText.addTextChangedListener(mSearchWatch);

        bottomDialog.setOnBottomMenuItemClickListener((dialog, view) -> {
            int id = view.getId();
            // Send runs its checks in this order: a fast repeat click, login (user id 0 opens
            // login), a bound phone, then non-empty text; the first check that fails ends the
            // click without sending.
            if (id == R.id.send) {
                if (ContextUtils.isFastClick())
                    return;
                upId = sharedPreferencesUtil.getUserId();
                if (upId == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                if (sharedPreferencesUtil.getString("phone").isEmpty()) {
                    showMsg("请先绑定手机号");
                    JumpUtils.toBindPhone(mContext);
                    return;
                }
                String editTextStr = editText.getText().toString();
                if (!TextUtils.isEmpty(editTextStr)) {
                    sendComment(editTextStr);
                }
            }
        });
        bottomDialog.setOnDismissListener(dialog -> {
            // keep the unsent draft visible in the comment bar
            if (touchOutsideClose){
                currentEdtText = editText.getText().toString();
                tvComment.setText(currentEdtText);
            }
        });
    }

    public void sendComment(String str) {
        // Picked users are folded into the text before the prefix test. Example: "@Ann:hi" goes to
        // commentReply, while "hi" or text starting "@{" goes to commit.
        str = CalculateUtils.atUserComment(str, atUserInfos);
        // "@{" marks an @-mention, a plain "@" prefix is a reply to a comment
        if (str.startsWith("@")){
            if (str.startsWith("@{")){
                commit(str);
            }
            else commentReply(str);
        }
        else {
            commit(str);
        }
    }

    /**
     * Builds the payload for a top-level comment: entity id and type, content, and the upId read
     * at send time.
     */
    private void commit(String str){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("content", str);
        jsonObject.addProperty("upId", upId);
        mPresenter.addComment(jsonObject);
    }

    private void commentReply(String str){
        CommentBean.EntityListBean commentReply = adapter.getItem(replayPosition);
        if (commentReply == null) return;
        int replyCommentId = commentReply.getId();
        String replyContent = commentReply.getContent();
        str = str.replace("@" + commentReply.getUser().getNickname() + ":", "");
        int replyUserId = commentReply.getUser().getId();
        String replyUserName = commentReply.getUser().getNickname();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("content", str);
        jsonObject.addProperty("replyCommentId", replyCommentId);
        jsonObject.addProperty("replyContent", replyContent);
        jsonObject.addProperty("replyUserId", replyUserId);
        jsonObject.addProperty("replyUserName", replyUserName);
        jsonObject.addProperty("upId", upId);
        mPresenter.addComment(jsonObject);

    }
    private void sendBarrage(String comment){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("time", BarrageTime);
        jsonObject.addProperty("type", "1");
        jsonObject.addProperty("charSize", "16");
        jsonObject.addProperty("charColor", "0");
        jsonObject.addProperty("dec", comment);
        jsonObject.addProperty("userId", upId);
        jsonObject.addProperty("barragePoolId", 0);
        jsonObject.addProperty("videoId", videoId);
        mPresenter.sendBarrage(jsonObject);
    }

    /**
     * The value is always stored, but it is forwarded to the adapter only once the adapter exists.
     */
    public void setVideoUserId(int videoUserId) {
        this.videoUserId = videoUserId;
        if (this.adapter != null) {
            adapter.setVideoUserId(videoUserId);
        }
    }


    public String title = "评论";

    private TextWatcher mSearchWatch = new TextWatcher() {
        // Text length before each edit, so onTextChanged can tell typing apart from deleting.
        private int lastLength;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // a newly typed "@" opens the user picker
            if (s.toString().endsWith("@")) {
                // Only growth counts, so deleting text until an "@" ends up last does not reopen
                // the picker.
                if (s.length() > lastLength){
                    startActivityForResult(new Intent(mContext, AtUserActivity.class), 101);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the picker request.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            // The picked user is recorded for sendComment, and the name plus a space is appended
            // to the trimmed text; e.g. "hi @" with Ann becomes "hi @Ann ".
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
}
