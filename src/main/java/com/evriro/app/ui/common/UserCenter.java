/*
 * Shows another user's profile: the header data, the follow state and three tabbed lists for that
 * user. initEventAndData reads the user id from the "id" extra, asks the presenter for the
 * profile, and builds one fragment per tab for that id. The presenter calls back setUserData to
 * fill the header and showAtt after a follow change. attState is shared between these callbacks
 * and the follow button, which uses it to choose between follow and unfollow. The fans and
 * following links require a nonzero stored user id, and following requires a non-empty token.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.mine.ChannelActivity;
import com.evriro.app.ui.mine.UserChannelFragment;
import com.evriro.app.ui.mine.UserCollectionFragment;
import com.evriro.app.ui.mine.UserFansAttActivity;
import com.evriro.app.ui.mine.UserVideoFragment;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserCenter extends BaseActivity<MinePresenter> implements MineContract.View {

    @BindView(R.id.user_head_bg)
    ImageView userHeadBG;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.authIcon)
    ImageView authIcon;//v标
    @BindView(R.id.authDesc)
    TextView authDesc;
    @BindView(R.id.user_sign)
    TextView userSign;//个人简介
    @BindView(R.id.attNum)
    TextView attNum;//关注数
    @BindView(R.id.fansNum)
    TextView fansNum;//粉丝数
    @BindView(R.id.likeNum)
    TextView likeNum;//喜欢数
    @BindView(R.id.user_tag_lin)
    LinearLayout userTagLin;
    @BindView(R.id.tvNotice)
    TextView tvNotice;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Local login state: getUserId gates the fans and following links, and getToken gates the
     * follow button.
     */
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Fragments held in the same order as titles, which setViewPager pairs by index.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    String[] titles = {"投稿", "频道", "喜欢"};
    UserVideoFragment userVideoFragment;
    UserChannelFragment userChannelFragment;
    UserCollectionFragment userLikeFragment;

    /**
     * Follow state from the server. setUserData treats any nonzero value as followed, while
     * showAtt treats only 1 as followed.
     */
    int attState;
    /**
     * Id of the profile shown, read from the "id" extra; it is 0 when the extra is absent.
     */
    int userId;

    @Override
    protected void beforeSetContentView() {
        // Turns off the base class's immersion bar setup, because initEventAndData configures its
        // own.
        initImmersionBar = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_user_center;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Resets the bar and switches to dark status bar text. setTitleBar then positions the
        // toolbar so it is not drawn under the status bar.
        ImmersionBar.with(mContext)
                .reset()
                .statusBarDarkFont(true, 0.2f)
                .init();
        ImmersionBar.setTitleBar(mContext, toolbar);
        userId = getIntent().getIntExtra("id", 0);
        // The profile request goes out before the tabs are built, and setUserData fills the header
        // whenever the response arrives, independent of the fragments.
        mPresenter.getUserInfo(userId);
        userVideoFragment = UserVideoFragment.newInstance(userId);
        userChannelFragment = UserChannelFragment.newInstance(userId);
        userLikeFragment = UserCollectionFragment.newInstance(userId);
        fragmentList.add(userVideoFragment);
        fragmentList.add(userChannelFragment);
        fragmentList.add(userLikeFragment);
        // titles and fragmentList must both have three entries in matching order, because
        // setViewPager pairs them by index.
        titles = new String[]{"投稿", "频道", "喜欢"};
        slidingTabLayout.setViewPager(viewPager, titles, this, fragmentList);
        // Opens on tab 0, the first fragment added.
        slidingTabLayout.setCurrentTab(0);
    }

    @Override
    public void setUserData(UserDataBean data) {
        attState = data.getAttState();
        if (attState != 0) {
            tvNotice.setText("已关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
        } else {
            tvNotice.setText("+关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
        ImageLoader.load(mContext, data.getHeadImgUrl(), userHead);
        userName.setText(data.getNickname());
        // A null or empty sign shows "~"; otherwise the sign is prefixed, so "hi" is shown as
        // "简介:hi".
        userSign.setText(TextUtils.isEmpty(data.getSign()) ? "~" : "简介:" + data.getSign());
        // Concatenating with "" passes text rather than an int to setText, which would treat an
        // int as a resource id.
        attNum.setText("" + data.getAttentionNum());
        fansNum.setText("" + data.getFansNum());
        likeNum.setText("" + data.getVoteNum());
        // Each optional header item is shown only when its server value is non-null. INVISIBLE
        // keeps its space, so the header layout does not shift.
        if (data.getAuthIconUrl() != null) {
            authIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, data.getAuthIconUrl(), authIcon);
        } else {
            authIcon.setVisibility(View.INVISIBLE);
        }
        if (data.getAuthDesc() != null) {
            authDesc.setVisibility(View.VISIBLE);
            authDesc.setText(data.getAuthDesc());
        } else {
            authDesc.setVisibility(View.INVISIBLE);
        }
        if (data.getHeadDecorationImgUrl() != null) {
            userHeadBG.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, data.getHeadDecorationImgUrl(), userHeadBG);
        } else {
            userHeadBG.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAtt(int attState) {
        // Stores the new state, so the next tap on the follow button picks the opposite action.
        this.attState = attState;
        if (attState == 1) {
            tvNotice.setText("已关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
        } else {
            tvNotice.setText("+关注");
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
        // Posts UserEvent(3) on the default bus after every follow update, so subscribers
        // elsewhere see the change.
        EventBus.getDefault().post(new UserEvent(3));
    }

    @OnClick({R.id.back, R.id.tvNotice, R.id.attNum, R.id.fansNum, R.id.btnAtt, R.id.btnFans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.btnFans:
            case R.id.fansNum:
                // A stored user id of 0 opens login instead of the list.
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The fans button and the fans count both open the same list, passing the
                    // shown user's id as "userId".
                    mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "Ta的粉丝").
                            putExtra("userId", userId));
                }
                break;
            case R.id.btnAtt:
            case R.id.attNum:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "Ta的关注").
                            putExtra("userId", userId));
                }
                break;
            case R.id.tvNotice:
                // The follow action checks the token rather than the user id; an empty token opens
                // login.
                if (sharedPreferencesUtil.getToken().equals("")) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Follow toggles on attState: any nonzero value unfollows, and 0 follows.
                    if (attState != 0) {
                        mPresenter.disAtt(userId);
                    } else {
                        mPresenter.addAtt(userId);
                    }
                }
                break;
            case R.id.mineVideo:
                mContext.startActivity(new Intent(mContext, VideosActivity.class).putExtra("name", "Ta的投稿").putExtra("id", userId));
                break;
            case R.id.mineCollect:
                mContext.startActivity(new Intent(mContext, ChannelActivity.class).
                        putExtra("name", ChannelActivity.TAGOHTER).putExtra("id", userId));
                break;
            case R.id.mineLike:
                mContext.startActivity(new Intent(mContext, VideosActivity.class).putExtra("name", "Ta的喜欢").putExtra("id", userId));
                break;
        }
    }

    /**
     * This screen leaves these MineContract callbacks empty, so presenter calls to them do nothing
     * here.
     */
    @Override
    public void onCheckIn(boolean isCheckIn) {

    }

    @Override
    public void userBlack(boolean isBlack) {

    }

    @Override
    public void showMsgData(List<MessageCountBean> data) {

    }
}
