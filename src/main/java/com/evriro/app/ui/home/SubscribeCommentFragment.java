/*
 * Shows a video's comments in a bottom-sheet dialog that covers five sevenths of the screen, with
 * paging, likes, deletion, replies and @mentions. The first load asks for offset 0. Each load-more
 * request passes the current row count as the next offset. The presenter answers through showData
 * and the other View callbacks, which update adapter rows and the commentCount header in place.
 * Typing happens in a separate BottomDialog whose send button builds a JSON body for the
 * presenter, while typing "@" opens a user picker whose result comes back through
 * onActivityResult.
 */
package com.evriro.app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Description ：评论
 */
public class SubscribeCommentFragment extends BaseDialogFragment<SubscribeCommentPresenter> implements SubscribeCommentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEdt)
    TextView tvComment;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    SubscribeCommentAdapter adapter;

    BottomDialog bottomDialog;
    EditText editText;

    int page = 1;
    int currentUserId;
    int videoId;
    int videoUserId;
    int entityType = 2;
    /**
     * Set by commentReply to the matched row, or -1 when no row's nickname prefix matches.
     */
    int replayPosition;
    int commentCount;
    boolean touchOutsideClose = true;
    String currentEdtText;
    /**
     * Users picked in the @ picker; each send passes them with the raw text to
     * CalculateUtils.atUserComment.
     */
    Set<AtUserInfo> atUserInfos = new HashSet<>();
    View emptyView;
    SubscribeCommentDFragment subscribeCommentDFragment;
    CircleProgressDialog circleProgressDialog;
    CommentBean.EntityListBean bean;

    /**
     * With no "bean" argument, showData sets the header total from the server's count on every
     * load.
     */
    public static SubscribeCommentFragment newInstance(int videoId,int videoUserId) {

        Bundle args = new Bundle();
        args.putInt("videoId",videoId);
        args.putInt("videoUserId",videoUserId);
        SubscribeCommentFragment fragment = new SubscribeCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The comment is stored as a Serializable argument. When it is present, showData never sets
     * the header total from server data.
     */
    public static SubscribeCommentFragment newInstance(int videoId,int videoUserId,CommentBean.EntityListBean bean) {

        Bundle args = new Bundle();
        args.putInt("videoId",videoId);
        args.putInt("videoUserId",videoUserId);
        args.putSerializable("bean",bean);
        SubscribeCommentFragment fragment = new SubscribeCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_subscribe_comment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog title bar so the layout fills the window.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            //获取屏幕尺寸,兼容虚拟导航栏
            Point p = new Point();
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            // getRealSize measures the whole display, including the navigation bar area, so the
            // sheet is sized to the full screen.
            defaultDisplay.getRealSize(p);
            int width = p.x;
            int height = p.y;
            //去掉系统默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            //设置window属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.bottom_menu_animation;
            params.width = width; //设置dialog宽度为屏幕宽度
            // Integer math: a display 2400 px tall gives 2400 * 5 / 7 = 1714 px.
            params.height = height * 5 / 7; //设置dialog高度
            params.gravity = Gravity.BOTTOM; //设置dialog对齐方式
            window.setAttributes(params);
        }
    }

    @Override
    protected void initEventAndData() {
        // Without arguments, videoId and videoUserId stay 0 and bean stays null.
        if (getArguments() != null) {
            bean = (CommentBean.EntityListBean) getArguments().getSerializable("bean");
            videoId = getArguments().getInt("videoId");
            videoUserId = getArguments().getInt("videoUserId");
        }
        // The input dialog and editText must exist before onClick or clearText run, since both use
        // them without null checks.
        initEdtDialog();

        circleProgressDialog = new CircleProgressDialog(mContext);
        emptyView = View.inflate(mContext, R.layout.empty_textview, null);
        adapter = new SubscribeCommentAdapter(R.layout.item_subscribe_comment, null);
        adapter.setEmptyView(emptyView);
        // Read once here for the adapter. The send handler reads it again, so a login made in the
        // meantime is picked up.
        currentUserId = sharedPreferencesUtil.getUserId();
        adapter.setCurrentUserId(currentUserId);
        adapter.setVideoUserId(videoUserId);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset is the number of rows already shown, so after 20 rows the next
                // request starts at 20, and showData appends because the offset is non-zero.
                mPresenter.getComment(videoId, adapter.getData().size());
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CommentBean.EntityListBean bean = this.adapter.getData().get(position);
            // An existing detail dialog is reused as is and keeps the comment it was first built
            // with. Only when none is found is one created for the tapped row.
            subscribeCommentDFragment = findFragment(SubscribeCommentDFragment.class);
            if (subscribeCommentDFragment == null) {
                subscribeCommentDFragment = SubscribeCommentDFragment.newInstance(videoId, entityType, bean);
            }
            // Avoids calling show on the same instance while it is already up.
            if (!subscribeCommentDFragment.isVisible()) {
                subscribeCommentDFragment.show(getChildFragmentManager(), "details");
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // This local shadows the bean field and holds the tapped row.
            CommentBean.EntityListBean bean = this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivLike://点赞
                    if (JumpUtils.checkLogin(mContext)) {
                        //已点赞则不再重复点赞
                        if (bean.getState() == 1) {
                            showMsg("不能重复点赞!");
                            return;
                        }
                        // Passing the position lets onLickedCommend update the same row when the
                        // presenter reports success.
                        mPresenter.likeCommend(bean.getId(), position);
                    }
                    break;
                case R.id.head://跳转个人主页
                    JumpUtils.toUserCenter(mContext, bean.getUser().getId());
                    break;
                case R.id.tvDelete://删除评论
                    // The position comes back through onDeleteComment to remove this row.
                    mPresenter.deleteVideoComment(bean.getId(), position);
                    break;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Offset 0 loads the first page. showData treats offset 0 as a replace.
        mPresenter.getComment(videoId, 0);
    }

    @OnClick({R.id.tvEdt, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvEdt:
                if (JumpUtils.checkLogin(mContext)){
                    bottomDialog.show();
                    // Setting this to true means that dismissing the input by any route other than
                    // clearText copies the draft into tvComment.
                    touchOutsideClose = true;
                    showSoftInput(editText);
                }
                break;
        }
    }

    private void setTotalComment() {
        tvCommentNum.setText("全部评论 (共" + commentCount + "条)");
    }

    @Override
    public void showData(CommentBean commentBean, int offset, int commentAll) {
        // When a focused comment bean is present, the server total is ignored and the header is
        // left as it is.
        if (bean == null) {
            this.commentCount = commentAll;
            setTotalComment();
        }
        if (offset == 0) {
            adapter.setNewData(commentBean.getEntityList());
        } else {
            adapter.addData(commentBean.getEntityList());
        }
        adapter.loadMoreComplete();
        // Load more stays on only when a full page came back; for example, 7 rows against a page
        // size of 10 turns it off.
        adapter.setEnableLoadMore((commentBean.getEntityList().size() >= Constants.PAGESIZE));
    }

    @Override
    public void showProgress() {
        if (circleProgressDialog != null) circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void clearText() {
        // Cleared before dismiss, so the dismiss listener leaves tvComment unchanged instead of
        // copying the emptied field.
        touchOutsideClose = false;
        editText.setText("");
        closeKeyBoard(editText);
        bottomDialog.dismiss();
    }

    @Override
    public void onLickedCommend(int position) {
        // Counts are changed locally rather than reloaded. State 1 is the value the like handler
        // checks to refuse a second like.
        int voteNum = adapter.getData().get(position).getVoteNum();
        adapter.getData().get(position).setVoteNum((voteNum + 1));
        adapter.getData().get(position).setState(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDeleteComment(int position) {
        // The total and the row are changed locally, without reloading the list.
        commentCount--;
        setTotalComment();
        hideProgress();
        adapter.remove(position);
    }

    @Override
    public void insertComment(CommentBean.EntityListBean entityListBean) {
        // The new comment goes into the top row and raises the header total by one.
        commentCount++;
        setTotalComment();
        adapter.addData(0, entityListBean);
    }

    /**
     * 初始化输入键盘弹窗
     */
    private void initEdtDialog() {
        View inflate = View.inflate(mContext, R.layout.item_edittext, null);
        // R.id.send and R.id.editText are handed to BottomDialog with the inflated view; the
        // listener below acts only on send.
        bottomDialog = new BottomDialog(mContext, inflate, new int[]{R.id.send, R.id.editText});
        editText = inflate.findViewById(R.id.editText);
        // The watcher opens the @ picker while the user types.
        editText.addTextChangedListener(mSearchWatch);
        bottomDialog.setOnBottomMenuItemClickListener((menuDialog, view) -> {
            if (view.getId() == R.id.send) {
                // When ContextUtils.isFastClick returns true, the tap is ignored.
                if (ContextUtils.isFastClick()) {
                    return;
                }
                currentUserId = sharedPreferencesUtil.getUserId();
                // A stored user id of 0 counts as logged out. A user with no stored phone number
                // is sent to bind one before posting.
                if (currentUserId == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                } else {
                    String phone = sharedPreferencesUtil.getString("phone");
                    if (phone.isEmpty()) {
                        showMsg("请先绑定手机号");
                        JumpUtils.toBindPhone(mContext);
                        return;
                    }
                }
                String content = editText.getText().toString();
                // Empty input sends nothing.
                if (!TextUtils.isEmpty(content)) {
                    sendComment(content);
                }
            }
        });
        bottomDialog.setOnDismissListener((dialog) -> {
            if (touchOutsideClose) {
                currentEdtText = editText.getText().toString();
                tvComment.setText(currentEdtText);
            }
        });
    }

    public void sendComment(String commentInput) {
        // The branch is chosen on atUserComment's result: text starting "@{" or not starting "@"
        // is a plain comment, and any other "@" start is tried as a reply, e.g. "@Amy :ok".
        String s = CalculateUtils.atUserComment(commentInput, atUserInfos);
        if (s.startsWith("@")) {
            // 包含@人的评论
            if (s.startsWith("@{")) {
                // 直接评论
                commit(s);
            } else {
                commentReply(s);
            }
        } else {
            commit(s);
        }
    }

    private void commit(String commentInput) {
        // The body carries the video id, entityType 2, the processed text and the sender's id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", entityType); // 2
        jsonObject.addProperty("content", commentInput);
        jsonObject.addProperty("upId", currentUserId);
        mPresenter.addComment(jsonObject);
    }

    private void commentReply(String commentInput) {
        // The reply goes to the comment whose "@nickname :" prefix starts the input.
        replayPosition = -1;
        // The first match wins, so when two rows share a nickname, the upper row becomes the reply
        // target.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (commentInput.startsWith("@" + adapter.getData().get(i).getUser().getNickname() + " :")) {
                replayPosition = i;
                break;
            }
        }
        // getItem returns null when no comment matched, in which case the text is a plain comment.
        CommentBean.EntityListBean item = adapter.getItem(replayPosition);
        if (item == null) {
            commit(commentInput);
            return;
        }
        int commentId = item.getId();//被回复的评论id
        String replyContent = item.getContent(); //被回复评论的内容
        // replace removes every occurrence of the prefix, e.g. "@Amy :thanks" becomes "thanks".
        String content = commentInput.replace("@" + item.getUser().getNickname() + " :", "");
        int replyUserId = item.getUser().getId();
        String replyUserName = item.getUser().getNickname();
        // Besides the fields commit sends, the reply body adds the target comment's id, its
        // content and its author's id and nickname.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", videoId);
        jsonObject.addProperty("entityType", entityType); // 2
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("replyCommentId", commentId);
        jsonObject.addProperty("replyContent", replyContent);
        jsonObject.addProperty("replyUserId", replyUserId);
        jsonObject.addProperty("replyUserName", replyUserName);
        jsonObject.addProperty("upId", currentUserId);
        mPresenter.addComment(jsonObject);
    }

    private TextWatcher mSearchWatch = new TextWatcher() {
        // Length before each edit, kept to tell insertions from deletions.
        int lastLength;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            lastLength = charSequence.length();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only text that grew and now ends in "@" opens the picker: "hi" to "hi@" opens it,
            // but "hi@x" to "hi@" does not. Request code 101 is matched in onActivityResult.
            if (charSequence.toString().endsWith("@") && charSequence.length() > lastLength) {
                startActivityForResult(new Intent(mContext, AtUserActivity.class), 101);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the text and atUserInfos unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            AtUserInfo atUserInfo = new AtUserInfo();
            atUserInfo.setNickname(data.getStringExtra("name"));
            atUserInfo.setUserId(data.getIntExtra("userId",0));
            atUserInfos.add(atUserInfo);
            // The picked name follows the trimmed text plus a space, e.g. "hi @" and "Amy" give
            // "hi @Amy ". The text then no longer ends in "@", so this setText does not reopen the
            // picker.
            String string = editText.getText().toString().trim() + data.getStringExtra("name") + " ";
            editText.setText(string);
            editText.setSelection(string.length());
        }
    }

}
