package com.evriro.app.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.evriro.app.R;
import com.evriro.app.adapter.message.UserCommentAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.message.CommentReplyContract;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.UserComment;
import com.evriro.app.presenter.message.CommentReplyPresenter;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentReplyActivity extends BaseActivity<CommentReplyPresenter> implements CommentReplyContract.View{

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.reply_user_img)
    CircleImageView head;
    @BindView(R.id.reply_tv)
    ExpandableTextView textView;
    CommToolBar commToolBar;
    UserCommentAdapter adapter;
    View emptyView;
    CircleProgressDialog circleProgressDialog;
    MessageBean.EntitListBean item;
    List<UserComment.EntityListBean> data = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_comment_replay;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            item = (MessageBean.EntitListBean) bundle.get("item");
        }
        /**
         * 空view
         */
        emptyView = View.inflate(mContext, R.layout.empty_video_view,null);
        circleProgressDialog = new CircleProgressDialog(mContext);
        commToolBar = new CommToolBar(this, v -> onBackPressedSupport());
        commToolBar.getTitleTV().setText("回复");

        if (!TextUtils.isEmpty(item.getOtherUser().getNickname())) {
            editText.setHint("回复 - " + item.getOtherUser().getNickname());
        }
        /**
         * 对方头像
         */
        ImageLoader.load(mContext, item.getOtherUser().getHeadImgUrl(), head);
        textView.setContent(item.getContent());
        textView.setLinkClickListener((type, content, selfContent) -> {
            if (type == LinkType.SELF_USER) {
                /**
                 * 用户个人信息
                 */
                JumpUtils.toUserCenter(mContext, Integer.parseInt(selfContent));
            } else if (type == LinkType.SELF_VIDEO) {
                JumpUtils.toVideoDetail(mContext, Integer.parseInt(selfContent));
            }
        });
        /**
         * 设置recyclerview
         */

        adapter = new UserCommentAdapter(R.layout.item_p2p_comment, data, mContext);
        adapter.setPreLoadNumber(2);

        adapter.setOnLoadMoreListener(() -> {
            int offset = adapter.getData().size();
            mPresenter.getComment(sharedPreferencesUtil.getUserId(), item.getOtherUserId(), item.getEntityId(), offset);
        }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(emptyView);

        mPresenter.getComment(sharedPreferencesUtil.getUserId(), item.getOtherUserId(), item.getEntityId(), 0);
    }

    @Override
    public void showData(List<UserComment.EntityListBean> entityListBeans, int offset) {
        if (offset == 0) {
            data = entityListBeans;
            adapter.setNewData(entityListBeans);
        } else {
            data.addAll(entityListBeans);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }

        /**
         * 这一块控制是不是展示 加载更多
         */
        if (entityListBeans.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showProgress() {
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

    @OnClick({R.id.comment_tv})
    public void OnClick() {
        String content = editText.getText().toString().trim();
        if (!TextUtils.equals(content, "")) {
            mPresenter.commentReply(item, content);
        }
    }
}
