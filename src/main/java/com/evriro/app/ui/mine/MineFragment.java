/*
 * Shows the signed-in user's profile page: a header with avatar, counters, tags and verification
 * info, and a tabbed pager of the user's videos and liked items. initEventAndData wires EventBus,
 * the pager and the collapsing-toolbar title, then asks MinePresenter for user info; the presenter
 * answers through setUserData, which fills the header and writes id, level and nickname back to
 * SharedPreferencesUtil. UserEvent broadcasts trigger a fresh fetch. Tapping the header offers a
 * gallery pick whose result, handled in onActivityResult, becomes the persisted header background.
 */
package com.evriro.app.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.adapter.common.MyFrageStatePagerAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.ui.common.InterestActivity;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MineContract.View so MinePresenter can push user data back into this fragment; views
 * are bound by ButterKnife and sharedPreferencesUtil is filled by initInject.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.info_bg)
    ImageView imgBg;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tag_lin)
    LinearLayout userTagLin;
    @BindView(R.id.attNum)
    TextView attNum;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.user_sign)
    TextView userSign;
    @BindView(R.id.authIcon)
    ImageView authIcon;
    @BindView(R.id.authDesc)
    TextView authDesc;
    @BindView(R.id.user_head_bg)
    ImageView userHeadBG;

    /**
     * Starts as the stored id and is replaced by the id of each non-null bean; it is the id passed
     * to the follow and fans screens.
     */
    int userId;
    /**
     * When true, the next non-null bean may open InterestActivity; cleared after that check or by
     * a type 11 UserEvent, so the screen opens at most once per fragment instance.
     */
    boolean interesting = true;

    UserVideoFragment userVideoFragment;
    UserCollectionFragment userCollectionFragment;

    /**
     * fragmentList and tit are parallel lists: index 0 is the videos tab and index 1 the likes
     * tab, each paired with its title.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<String> tit = new ArrayList<>();

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the toolbar by the status bar height so the immersive header does not sit under it.
        ImmersionBar.setTitleBar(mActivity, toolbar);
    }


    @Override
    protected void initEventAndData() {
        // Registration here is balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        userId = sharedPreferencesUtil.getUserId();

        // "mineBg" holds the image path saved by onActivityResult; with none stored the layout's
        // default background stays, and a path that fails to load falls back to
        // R.drawable.mine_bg.
        if (!TextUtils.isEmpty(sharedPreferencesUtil.getString("mineBg"))) {
            GlideApp.with(this).load(sharedPreferencesUtil.getString("mineBg")).centerCrop().error(R.drawable.mine_bg).into(imgBg);
        }


        userVideoFragment = UserVideoFragment.newInstance(userId);
        userCollectionFragment = UserCollectionFragment.newInstance(userId);
        // Both lists are cleared first so a repeat call does not add the tabs a second time.
        fragmentList.clear();
        tit.clear();
        fragmentList.add(userVideoFragment);
        fragmentList.add(userCollectionFragment);
        tit.add("我的视频");
        tit.add("我的喜欢");
        MyFrageStatePagerAdapter frageStatePagerAdapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), fragmentList, tit);
        viewPager.setAdapter(frageStatePagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(0);

        // The page title shows only when the app bar is fully collapsed; expanded and every other
        // state hide it, so it never overlaps the large header.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    title.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The answer arrives asynchronously through setUserData.
        mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
    }

    @Override
    public void setUserData(UserDataBean bean) {
        // A null bean means no user data, so the header falls back to the app icon, "未登录" text and
        // empty counters.
        if (bean == null) {
            userHead.setImageResource(R.drawable.icon_app);
            userName.setText("未登录");
            userSign.setText("未登录");
            attNum.setText("");
            fansNum.setText("");
            likeNum.setText("");
        } else {
            sharedPreferencesUtil.putInteger("userId", bean.getId());
            sharedPreferencesUtil.putInteger("userLv", bean.getLevel());
            sharedPreferencesUtil.putString("userName", bean.getNickname());
            this.userId = bean.getId();
            // Checked after the write above, so if the stored id reads back as 0 the login screen
            // opens even though data arrived.
            if (sharedPreferencesUtil.getUserId() == 0) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }

            if (interesting) {
                //没有兴趣标签要弹出兴趣选择页面
                if (bean.getLikeIds() == null || !bean.getLikeIds().equals("1")) {
                    mContext.startActivity(new Intent(mContext, InterestActivity.class));
                }
                interesting = false;
            }

            ImageLoader.load(mContext, bean.getHeadImgUrl(), userHead);
            userName.setText(bean.getNickname());
            // An empty or null sign shows a prompt; otherwise it is prefixed, so "hi" becomes
            // "简介:hi".
            userSign.setText(TextUtils.isEmpty(bean.getSign()) ? "介绍一下你自己吧~" : "简介:" + bean.getSign());
            // Counts are concatenated with "" because TextView.setText(int) would treat a number
            // as a string resource id.
            attNum.setText(bean.getAttentionNum() + "");
            fansNum.setText(bean.getFansNum() + "");
            likeNum.setText(bean.getVoteNum() + "");

            // Old tags are removed first so repeated refreshes do not stack chips.
            userTagLin.removeAllViews();
            if (bean.getTags() != null) {
                int margin = ContextUtils.dip2px(mContext, 5);
                int padding = ContextUtils.dip2px(mContext, 2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, margin, 0);
                // At most three tags are shown: five tags give size 3, two tags give size 2.
                int size = bean.getTags().size() < 3 ? bean.getTags().size() : 3;
                for (int i = 0; i < size; i++) {
                    TextView textView = new TextView(mContext);
                    textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.video_tag_bg));
                    textView.setGravity(Gravity.CENTER);
                    // Every chip reuses the same params object, giving each a right margin of
                    // margin to space it from the next.
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setText(bean.getTags().get(i).getTagName());
                    textView.setPadding(margin, padding, margin, padding);
                    userTagLin.addView(textView, i);
                }
            }

            // The three optional header items below use INVISIBLE rather than GONE when absent, so
            // they keep their space and the layout does not shift.
            if (bean.getAuthIconUrl() != null) {
                authIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, bean.getAuthIconUrl(), authIcon);
            } else {
                authIcon.setVisibility(View.INVISIBLE);
            }

            if (bean.getAuthDesc() != null) {
                authDesc.setVisibility(View.VISIBLE);
                authDesc.setText(bean.getAuthDesc());
            } else {
                authDesc.setVisibility(View.INVISIBLE);
            }

            if (bean.getHeadDecorationImgUrl() != null) {
                userHeadBG.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, bean.getHeadDecorationImgUrl(), userHeadBG);
            } else {
                userHeadBG.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCheckIn(boolean status) {

    }

    @Override
    public void showAtt(int attention) {

    }

    @Override
    public void userBlack(boolean blackout) {

    }

    @OnClick({R.id.btnAtt, R.id.btnFans, R.id.setting, R.id.attNum, R.id.fansNum, R.id.user_info, 2131361946})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attNum:
            case R.id.btnAtt:
                // Both the counter and its button lead to the same screen; with no stored user id
                // the login screen opens instead.
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The list screen receives its title and the userId field, which reflects the
                    // most recent bean.
                    mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "我的关注").putExtra("userId", userId));
                }
                break;
            case R.id.btnFans:
            case R.id.fansNum:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "我的粉丝").putExtra("userId", userId));
                }
                break;
            case R.id.setting:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.user_info:
                // Tapping the user info area asks whether to change the header background.
                showTips();
                break;
        }
    }

    /**
     * 换背景
     */
    private void showTips() {
        // The picker opens only after confirmation: gallery images only, no camera, single
        // selection, three columns and 120x120 thumbnails. Its result returns with
        // PictureConfig.CHOOSE_REQUEST and is handled in onActivityResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("修改背景?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(false)
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .glideOverride(120, 120)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void showMsgData(List<MessageCountBean> data) {

    }

    /**
     * Makes the login check in onSupportVisible run only on the first time the fragment becomes
     * visible.
     */
    boolean first = true;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (first) {
            first = false;
            // An unset user id of 0 means no one is signed in, so the login screen opens.
            if (sharedPreferencesUtil.getUserId() == 0) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps events from reaching this fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN delivery lets the handler, and the view updates it triggers, run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // Type 1 simply refetches the profile; type 11 also clears interesting before refetching
        // so the new data cannot open InterestActivity.
        if (userEvent.getType() == 1) {
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        } else if (userEvent.getType() == 11) {
            interesting = false;
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult in showTips.
        // Results for other codes are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            // maxSelectNum(1) in showTips allows one pick, so the first entry is the chosen image.
            String path = ContextUtils.getSelectFilePath(mSelectList.get(0));
            // The path is saved before loading so initEventAndData restores the same background
            // next time.
            sharedPreferencesUtil.putString("mineBg", path);
            GlideApp.with(this).load(path).centerCrop().error(R.drawable.mine_bg).into(imgBg);

        }
    }
}
