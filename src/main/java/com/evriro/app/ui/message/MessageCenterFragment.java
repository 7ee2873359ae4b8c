package com.evriro.app.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.message.MessageCenterContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.presenter.message.MessageCenterPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterFragment extends BaseFragment<MessageCenterPresenter> implements MessageCenterContract.View, View.OnClickListener {


    public static MessageCenterFragment newInstance() {
        Bundle args = new Bundle();
        MessageCenterFragment fragment = new MessageCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fans_ll)
    RelativeLayout fansLl;
    @BindView(R.id.fans_count)
    TextView fansCount;
    @BindView(R.id.msg_ll)
    RelativeLayout commentLl;
    @BindView(R.id.msg_count)
    TextView commentCount;
    @BindView(R.id.like_ll)
    RelativeLayout likeLl;
    @BindView(R.id.like_count)
    TextView likeCount;

    @BindView(R.id.fk_ll)
    LinearLayout fkMsgLl;

    @BindView(R.id.system_ll)
    LinearLayout sysMsgLl;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_message1;
    }

    @Override
    protected void initEventAndData() {
        fansLl.setOnClickListener(this);
        commentLl.setOnClickListener(this);
        likeLl.setOnClickListener(this);
        fkMsgLl.setOnClickListener(this);
        sysMsgLl.setOnClickListener(this);
        EventBus.getDefault().register(this);
        mPresenter.getData();
    }


    @Override
    public void showData(List<MessageCountBean> list) {
        for (MessageCountBean item : list) {
            String type = item.getTypeTag();
            int show = item.getCount();
            int visibility = View.INVISIBLE;
            if (show > 0) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }

            if (TextUtils.equals(type, "ATTENTION")) {
                fansCount.setText(show + "");
                fansCount.setVisibility(visibility);
            } else if (TextUtils.equals(type, "VOTE")) {
                likeCount.setText(show + "");
                likeCount.setVisibility(visibility);
            } else if (TextUtils.equals(type, "COMMENT")) {
                commentCount.setText(show + "");
                commentCount.setVisibility(visibility);
            } else if (TextUtils.equals(type, "SYSTEM")) {

            }
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, MessageActivity.class);
        switch (v.getId()) {
            case R.id.fans_ll:
                intent.putExtra("type", 0);
                intent.putExtra("title", "粉丝");
                fansCount.setVisibility(View.INVISIBLE);
                break;

            case R.id.msg_ll:
                intent.putExtra("type", 2);
                intent.putExtra("title", "评论");
                commentCount.setVisibility(View.INVISIBLE);
                break;

            case R.id.like_ll:
                intent.putExtra("type", 1);
                intent.putExtra("title", "点赞");
                likeCount.setVisibility(View.INVISIBLE);
                break;
            case R.id.fk_ll:
                intent.putExtra("type", 3);
                intent.putExtra("title", "放克小助手");
                break;

            case R.id.system_ll:
                intent.putExtra("type", 4);
                intent.putExtra("title", "系统通知");
                break;
        }
        mContext.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        if (event.getType() == 8) {
            mPresenter.getData();
        }
    }
}
