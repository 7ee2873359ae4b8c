/*
 * Shows one comment and its replies in a dialog anchored to the bottom of the screen, and lets the
 * user post replies or new comments on the same entity. The comment arrives as an argument, and
 * initEventAndData copies its ids, builds the adapter and asks the presenter for replies. The
 * replies come back through showData as the parent comment in row 0 followed by the fetched rows.
 * Text is typed in a separate BottomDialog whose send button goes through sendComment to commit or
 * commentReply, and both hand a JSON body to the presenter. clearText closes the input and
 * insertComment reloads the list from offset 0.
 */
package com.evriro.app.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.JsonObject;
import com.evriro.app.R;
import com.evriro.app.adapter.common.CommentDetailAdapter;
import com.evriro.app.base.BaseDialogFragment;
import com.evriro.app.contract.common.VideoCommentContract;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.presenter.common.VideoCommentPresenter;
import com.evriro.app.ui.videoTest.VideoDetailsTest;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CommentDetailsFragment extends BaseDialogFragment<VideoCommentPresenter> implements VideoCommentContract.View {
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    CommentDetailAdapter adapter;
    @BindView(R.id.showEditText)
    TextView tvComment;
    /**
     * Backing list for the adapter: after a page-0 load, index 0 holds the parent comment and the
     * replies follow it.
     */
    List<CommentBean.EntityListBean> data=new ArrayList<>();
    CommentBean.EntityListBean bean;
    /**
     * Adapter index of the last tapped row, which commentReply answers; until a row is tapped it
     * stays 0, the parent comment.
     */
    int replayPosition;
    int entityId;
    int commentId;
    int entityType;
    int commentNum;

    /**
     * Users picked in AtUserActivity, passed to CalculateUtils.atUserComment when a comment is
     * sent.
     */
    Set<AtUserInfo> atUserInfos = new HashSet<>();
    EditText editText;
    BottomDialog bottomDialog;
    /**
     * Read from preferences on each send tap; 0 sends the user to login instead of posting.
     */
    int upId;
    String currentEdtText;
    /**
     * Filled from the host activity when the input gains focus with entityType 2.
     */
    int BarrageTime;
    /**
     * Controls whether dismissing the input dialog copies its text into tvComment; showing the
     * input sets it true and clearText sets it false.
     */
    boolean touchOutsideClose=true;

    /**
     * Packs the comment as a Serializable and the entity type; entityType 4 later selects the
     * taller window in onStart.
     */
    public static CommentDetailsFragment newInstance(CommentBean.EntityListBean bean, int entityType) {

        Bundle args = new Bundle();
        args.putSerializable("bean",bean);
        args.putInt("entityType",entityType);
        CommentDetailsFragment fragment = new CommentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_comment_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.DialogFragment);
    }

    /**
     * Sizes the window on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(window != null){
            Point p = new Point();
            WindowManager windowManager = window.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            // getRealSize includes the system bars, so the height below is measured from the full
            // display.
            display.getRealSize(p);
            int screenWidth = p.x;
            int screenHeight = p.y;
            Log.e("----",""+screenHeight);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim of 0 leaves the content behind the dialog undarkened.
            lp.dimAmount = 0f;
            lp.windowAnimations = R.style.bottom_menu_animation;

            lp.width = screenWidth;
            // The window is shorter than the display by 30dp for entityType 4 and by 230dp
            // otherwise; on a 2340px display where 230dp converts to 690px, the height is 1650px.
            if(entityType==4)
                lp.height = (screenHeight) - ContextUtils.dip2px(mContext,30);
            else
                lp.height = (screenHeight) - ContextUtils.dip2px(mContext,230);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }
    @Override
    protected void initEventAndData() {
        // The arguments are read before the first load. With none, entityType and the ids all
        // stay 0.
        if (getArguments()!=null){
            bean = (CommentBean.EntityListBean) getArguments().getSerializable("bean");
            // The default of 2 applies only when arguments exist but lack the key.
            entityType = getArguments().getInt("entityType",2);
        }
        if(bean!=null){
            entityId = bean.getEntityId();
            commentId = bean.getId();
            commentNum = bean.getCommentNum();
        }
        // The presenter needs the entity type before the first getChildComment call below.
        mPresenter.setEntityType(entityType);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getChildComment(entityId, commentId, 0));
        initEdtDialog();
        adapter=new CommentDetailAdapter(R.layout.item_comment_details,data);
        adapter.setTotalNum(commentNum);
        // The adapter starts loading more when the list is within two items of its end.
        adapter.setPreLoadNumber(2);
        // The offset is the item count minus one because row 0 is the parent comment; with the
        // parent and 10 replies shown, the next request starts at 10.
        adapter.setOnLoadMoreListener(() -> mPresenter.getChildComment(entityId, commentId, adapter.getData().size()-1), recyclerView);
        adapter.setSpanClick((linkType, selfLinkStr) -> {
            if(linkType==LinkType.SELF_USER){
                JumpUtils.toUserCenter(mContext,selfLinkStr);
            }else if(linkType==LinkType.SELF_VIDEO){
                JumpUtils.toVideoDetail(mContext,selfLinkStr);
            }
        });
        // Tapping a row remembers it as the reply target and prefills "@nickname:", a prefix that
        // commentReply later strips.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            replayPosition = i;
            CommentBean.EntityListBean itemData = (CommentBean.EntityListBean) adapter.getItem(i);
            if(itemData==null) return;
            bottomDialog.show();
            touchOutsideClose = true;
            editText.setText("@" + itemData.getUser().getNickname() + ":");
            editText.setSelection(editText.getText().length());
            showSoftInput(editText);
        });
        adapter.setOnItemChildClickListener((adapter, view, i) -> view.getId());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(()-> mPresenter.getChildComment(entityId, commentId, 0));
        // Offset 0 makes showData rebuild the list, putting the parent comment back at row 0.
        mPresenter.getChildComment(entityId, commentId, 0);
    }

    @Override
    public void showData(CommentBean commentBean, int page) {
        // A page value of 0 replaces everything; any other value appends the returned entries
        // after the existing rows.
        if(page==0){
            data.clear();
            data.add(bean);
            data.addAll(commentBean.getEntityList());
            adapter.setNewData(data);
        }else {
            adapter.addData(commentBean.getEntityList());
        }
        hideProgress();
        // A batch of fewer than 10 entries disables load-more, so a short batch counts as the last
        // one.
        adapter.setEnableLoadMore(commentBean.getEntityList().size()>=10);
        adapter.loadMoreComplete();
    }

    @Override
    public void onDeleteComment(int position) {

    }

    @Override
    public void onLickedCommend(int position) {

    }

    @Override
    public void insertComment(CommentBean.EntityListBean entityListBean) {
        // The list is reloaded from offset 0 rather than the new entry being inserted locally, so
        // counts and order match the server.
        mPresenter.getChildComment(entityId, commentId, 0);
    }

    private void initEdtDialog() {
        View dialogView = View.inflate(mContext, R.layout.item_edittext, null);
        bottomDialog = new BottomDialog(mContext, dialogView, new int[]{R.id.send, R.id.editText});
        editText = dialogView.findViewById(R.id.editText);
        // mSearchWatch opens the user picker whenever an '@' is typed.
        editText.addTextChangedListener(mSearchWatch);
        editText.setOnFocusChangeListener((view, b) -> {
            // Only when focus is gained on entityType 2 is the current barrage time read from the
            // host activity, falling back to 0 when there is no activity.
            if(b&&entityType==2){
                if(getActivity() instanceof VideoDetailsTest){
                    BarrageTime= ((VideoDetailsTest) getActivity())==null?0:((VideoDetailsTest) getActivity()).getBarrageTime();
                }else {
                    BarrageTime= ((VideoDetails) getActivity())==null?0:((VideoDetails) getActivity()).getBarrageTime();

                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field drops focus, so the next focus gain reads the barrage time
                // again.
                if(s.length()==0){
                    editText.clearFocus();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bottomDialog.setOnBottomMenuItemClickListener((dialog, view) -> {
            if (view.getId() == R.id.send) {
                // Taps that isFastClick reports as too quick are ignored, which keeps a double tap
                // from posting twice.
                if (!ContextUtils.isFastClick()) {
                    upId=sharedPreferencesUtil.getUserId();
                    if(upId==0){
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    // Posting needs both a user id and a stored phone number; without the phone
                    // the user sees a message and is sent to phone binding.
                    if(sharedPreferencesUtil.getString("phone").isEmpty()){
                        showMsg("请先绑定手机号");
                        JumpUtils.toBindPhone(mContext);
                        return;
                    }
                    String content = editText.getText().toString();
                    // Only a zero-length string is skipped, so text made only of spaces is still
                    // sent.
                    if (!TextUtils.isEmpty(content)) {
                        sendComment(content);
                    }
                }
            }
        });
        // Keep the unsent text in the preview field when the input dialog is closed by the user
        bottomDialog.setOnDismissListener(dialog -> {
            // After clearText the flag is false, so the dismiss that follows a send leaves the
            // preview text unchanged.
            if(touchOutsideClose){
                currentEdtText = editText.getText().toString();
                tvComment.setText(currentEdtText);
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the one used by mSearchWatch when it opens AtUserActivity.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            AtUserInfo info = new AtUserInfo();
            info.setNickname(data.getStringExtra("name"));
            info.setUserId(data.getIntExtra("userId", 0));
            atUserInfos.add(info);
            // The picked name follows the '@' already typed, and the trailing space means the
            // resulting setText does not end in '@' and so does not reopen the picker.
            String content = editText.getText().toString().trim() + data.getStringExtra("name") + " ";
            editText.setText(content);
            editText.setSelection(content.length());
        }
    }
    private TextWatcher mSearchWatch = new TextWatcher() {
        int lastLength;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The length before each change lets onTextChanged tell typing from deleting.
            lastLength = s.length();
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only growth triggers the picker: "hi" becoming "hi@" (2 to 3) opens it, while "hi@x"
            // shortened to "hi@" (4 to 3) does not.
            if (s.toString().endsWith("@") && s.length() > lastLength) {
                startActivityForResult(new Intent(mContext, AtUserActivity.class), 101);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void sendComment(String content) {
        Log.e("videoComment --->",content);
        // The text is rewritten with atUserInfos before its prefix decides where it goes.
        content = CalculateUtils.atUserComment(content, atUserInfos);
        Log.e("videoComment --->",content);
        // Converted mentions starting with "@{" are posted as plain comments; any other leading
        // '@' is treated as a reply to the row at replayPosition.
        if (content.startsWith("@")) {
            if (content.startsWith("@{"))
                commit(content);
            else
                commentReply(content);
        } else {
            commit(content);
        }
    }
    private void commit(String content) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("entityId",entityId);
        jsonObject.addProperty("entityType",entityType);
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("upId",upId);
        mPresenter.addComment(jsonObject);
    }
    private void commentReply(String content) {
        // Nothing is sent when there is no item at replayPosition.
        CommentBean.EntityListBean item = adapter.getItem(replayPosition);
        if(item==null) return;
        int replyCommentId = item.getId();
        String replyContent = item.getContent();
        String at="@"+item.getUser().getNickname()+":";
        // The prefill from the row tap is removed: for nickname "Ann", "@Ann:thanks" becomes
        // "thanks".
        content = content.replace(at, "");
        int replyUserId = item.getUser().getId();
        String replyUserName = item.getUser().getNickname();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("entityId",entityId);
        jsonObject.addProperty("entityType",entityType);
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("replyCommentId",replyCommentId);
        jsonObject.addProperty("replyContent",replyContent);
        jsonObject.addProperty("replyUserId",replyUserId);
        jsonObject.addProperty("replyUserName",replyUserName);
        jsonObject.addProperty("upId",upId);
        mPresenter.addComment(jsonObject);
    }
    private void sendBarrage(String content){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("time",BarrageTime);
        jsonObject.addProperty("type","1");
        jsonObject.addProperty("charSize","16");
        jsonObject.addProperty("charColor","0");
        jsonObject.addProperty("dec",content);
        jsonObject.addProperty("userId",upId);
        jsonObject.addProperty("barragePoolId",0);
        jsonObject.addProperty("videoId",entityId);
        mPresenter.sendBarrage(jsonObject);
    }
    @Override
    public void clearText() {
        // The flag is cleared before dismiss so the dismiss listener skips copying text into the
        // preview.
        touchOutsideClose=false;
        editText.setText("");
        closeKeyBoard(editText);
        bottomDialog.dismiss();
    }

    @OnClick(R.id.iv_close)
    public void close(){
        dismiss();
    }
    @OnClick(R.id.showEditText)
    public void showEdt(){
        // Opening the input needs a stored phone number, but it does not check login; that check
        // happens on send.
        if(sharedPreferencesUtil.getString("phone").isEmpty()){
            showMsg("请先绑定手机号");
            JumpUtils.toBindPhone(mContext);
            return;
        }
        bottomDialog.show();
        touchOutsideClose = true;
        showSoftInput(editText);
    }

    @Override
    public void showProgress(){
        // The checks keep the refresh indicator from being set again when it is already in the
        // requested state.
        if(!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }
    @Override
    public void hideProgress(){
        if(swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

}
