/*
 * Shows another user's profile screen. initEventAndData reads the user id from the intent, asks
 * the presenter for that user's data, and builds three paged fragments tied to a bottom tab strip.
 * The presenter answers through the MineContract.View callbacks: setUserData fills the header,
 * counts, tags and follow buttons, while showAtt and userBlack update the follow and block state
 * kept in attState and block. onClick handles follow, the fans and following entries, the more
 * menu and the share card. It checks login before the actions that need it, then opens dialogs or
 * calls the presenter with userId.
 */
package com.evriro.app.ui.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.ui.mine.UserChannelFragment;
import com.evriro.app.ui.mine.UserCollectionFragment;
import com.evriro.app.ui.mine.UserFansAttActivity;
import com.evriro.app.ui.mine.UserVideoFragment;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CustomDialog;
import com.evriro.app.widget.SpecialTabUserCenterV4;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户中心V4版
 */

public class UserCenterV4 extends BaseActivity<MinePresenter> implements MineContract.View {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.back)
    ImageView back;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.userHead)
    CircleImageView userHead;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.userName)
    TextView userName;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.userSex)
    ImageView userSex;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.fansNum)
    TextView fansNum;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.attNum)
    TextView attNum;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.likeNum)
    TextView likeNum;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.pageLayout)
    PageNavigationView pageNavigationView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.toolMore)
    ImageView toolMore;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    /**
     * The three pages, each built for userId in initEventAndData. fragmentList holds them in tab
     * order, and MyPagerAdapter reads that list by position.
     */
    UserVideoFragment userVideoFragment;
    UserChannelFragment userChannelFragment;
    UserCollectionFragment userLikeFragment;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    NavigationController navigationController;
    BaseTabItem userVideoTab;
    BaseTabItem userChannelTab;
    BaseTabItem userPreferTab;

    /**
     * Id of the profile owner, read from the intent extra "id". It is 0 when the extra is absent;
     * then no user data is requested, but the pages are still created with 0.
     */
    int userId;
    /** The text of the report reason picked last; empty until one is picked. */
    String reportReason = "";
    /**
     * Whether this user is blocked, set by setUserData and userBlack. showMore and showBlackTips
     * read it to pick their labels and to decide whether confirming blocks or unblocks.
     */
    boolean block;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.userTagLin)
    FlowLayout userTagLin;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.userSign)
    ExpandableTextView userSign;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.toolNotice)
    TextView toolNotice;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ivTalentTag)
    ImageView ivTalentTag;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvTalentTag)
    TextView tvTalentTag;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.talentLin)
    LinearLayout talentLin;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.userEnergy)
    TextView tvEnergy;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.title)
    TextView toolTitle;
    /**
     * The last data passed to setUserData. It stays null until then, so a share card click does
     * nothing before the first load.
     */
    UserDataBean userDataBean;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ivShareCard)
    ImageView ivShareCard;
    /**
     * Talent rank images in rank order. setTalent indexes this with rank - 1, so rank 1 uses the
     * first image and rank 5 the last.
     */
    int[] talentsImg = new int[]{R.drawable.mine_talent1, R.drawable.mine_talent2, R.drawable.mine_talent3,
            R.drawable.mine_talent4, R.drawable.mine_talent5};


    /**
     * Follow state from setUserData or showAtt. onClick chooses between follow and unfollow from
     * this value.
     */
    int attState;

    @Override
    protected int getLayout() {
        return R.layout.aty_user_center_v4;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        // Clears initImmersionBar before the layout is set. initEventAndData then configures
        // ImmersionBar itself, with dark status bar text and the toolbar as the title bar.
        initImmersionBar = false;
    }


    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).reset().statusBarDarkFont(true, 0.2f).init();
        ImmersionBar.setTitleBar(mContext, toolbar);
        userId = getIntent().getIntExtra("id", 0);
        // Without an id no user request goes out, so the header keeps its layout defaults and
        // attState stays 0.
        if (userId != 0) {
            mPresenter.getUserInfo(userId);
        }
        userVideoFragment = UserVideoFragment.newInstance(userId);
        userChannelFragment = UserChannelFragment.newInstance(userId);
        userLikeFragment = UserCollectionFragment.newInstance(userId);
        fragmentList.add(userVideoFragment);
        fragmentList.add(userChannelFragment);
        fragmentList.add(userLikeFragment);
        userVideoTab = newItem(R.drawable.user_center_v4_tab_select_bg, R.drawable.user_center_v4_tab_select_bg, "投稿");
        userChannelTab = newItem(R.drawable.user_center_v4_tab_select_bg, R.drawable.user_center_v4_tab_select_bg, "收藏");
        userPreferTab = newItem(R.drawable.user_center_v4_tab_select_bg, R.drawable.user_center_v4_tab_select_bg, "已赞");

        navigationController = pageNavigationView.custom()
                .addItem(userVideoTab)
                .addItem(userChannelTab)
                .addItem(userPreferTab)
                .build();


        // Pages within 2 of the current one are kept. With three pages that means every fragment
        // stays alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Ties the tab strip to the pager, so selecting a tab and swiping pages stay in step.
        navigationController.setupWithViewPager(viewPager);
        // Swaps the header chrome by collapse state. Fully expanded shows white icons and the
        // share card, and hides the toolbar follow button and title. Fully collapsed shows dark
        // icons, the toolbar follow button and the nickname on a solid toolbar. Any state in
        // between makes the toolbar transparent.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    back.setImageResource(R.drawable.user_back_white);
                    toolMore.setImageResource(R.drawable.user_more_white);
                    toolNotice.setVisibility(View.INVISIBLE);
                    toolTitle.setVisibility(View.INVISIBLE);
                    ivShareCard.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    ivShareCard.setVisibility(View.GONE);
                    toolNotice.setVisibility(View.VISIBLE);
                    back.setImageResource(R.drawable.user_back_black);
                    toolMore.setImageResource(R.drawable.user_more_black);
                    toolTitle.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(Color.parseColor("#FAF7FA"));

                } else {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        // Opens on the first tab.
        navigationController.setSelect(0);
    }


    @Override
    public void setUserData(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        attState = userDataBean.getAttState();
        // Any nonzero attState is shown as followed here, and the follow click unfollows on it.
        if (attState != 0) {
            tvNotice.setText("已关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
            toolNotice.setText("已关注");
            toolNotice.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
            toolNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
        } else {
            tvNotice.setText("+关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
            toolNotice.setText("+关注");
            toolNotice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            toolNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
        ImageLoader.load(mContext, userDataBean.getHeadImgUrl(), userHead);
        userName.setText(userDataBean.getNickname());
        toolTitle.setText(userDataBean.getNickname());
        userSign.setContent(TextUtils.isEmpty(userDataBean.getSign()) ? "~" : userDataBean.getSign());
        attNum.setText(userDataBean.getAttentionNum() + "");
        fansNum.setText(userDataBean.getFansNum() + "");
        likeNum.setText(userDataBean.getVoteNum() + "");
        // Sex 0 shows the mine_gril icon; any other value shows mine_boy.
        userSex.setImageResource(userDataBean.getSex() == 0 ? R.drawable.mine_gril : R.drawable.mine_boy);
        block = userDataBean.isBlock();
        // The talent row is hidden when there is no talent name. Otherwise its label and icon come
        // from the talent name and the talent icon URL.
        if (TextUtils.isEmpty(userDataBean.getTalentName())) {
            talentLin.setVisibility(View.GONE);
        } else {
            talentLin.setVisibility(View.VISIBLE);
            tvTalentTag.setText("放克达人认证:" + userDataBean.getTalentName() + "达人");
            ImageLoader.load(mContext, userDataBean.getTalentIconUrl(), ivTalentTag);
        }

        // Old tags and badges are cleared first, so repeated setUserData calls do not stack views.
        // setTalent runs after the tag loop and inserts its badges at the front.
        userTagLin.removeAllViews();
        //标签初始化
        if (userDataBean.getTags() != null) {
            userTagLin.setVisibility(View.VISIBLE);
            int paddingH = ContextUtils.dip2px(mContext, 12);
            int rightMargin = ContextUtils.dip2px(mContext, 16);
            int paddingV = ContextUtils.dip2px(mContext, 4);
            int topMargin = ContextUtils.dip2px(mContext, 8);
            // One LayoutParams object is shared by every tag view, so all tags get the same
            // margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, topMargin, rightMargin, 0);
            // At most three tags are shown: 5 tags give tagCount 3, and 2 tags give 2. An empty
            // list adds nothing but leaves the row visible.
            int tagCount = userDataBean.getTags().size() < 3 ? userDataBean.getTags().size() : 3;
            for (int j = 0; j < tagCount; j++) {
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mine_v4_user_tag_bg));
                textView.setTextColor(Color.parseColor("#868686"));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
                textView.setText("#" + userDataBean.getTags().get(j).getTagName());
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                userTagLin.addView(textView, j);
            }
        } else {
            userTagLin.setVisibility(View.GONE);
        }

        setTalent(userDataBean);
    }

    /**
     * 处理学生认证及达人等级标签
     *
     * @param bean bean
     */
    private void setTalent(UserDataBean bean) {
        //动态生成学生认证和达人等级标签
        if (bean.isStudentAuth()) {
            // Only users with student auth get badges here. Both the student badge and the rank
            // icon are added inside this branch.
            int paddingH = ContextUtils.dip2px(mContext, 12);
            int paddingV = ContextUtils.dip2px(mContext, 4);
            final LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(paddingH, paddingV, paddingH, paddingV);
            layoutParams.rightMargin = ContextUtils.dip2px(mContext, 16);
            layoutParams.topMargin = ContextUtils.dip2px(mContext, 8);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.student_auth_bg));
            ImageView imageViewIcon = new ImageView(mContext);
            imageViewIcon.setLayoutParams(new LinearLayout.LayoutParams(ContextUtils.dip2px(mContext, 15), ContextUtils.dip2px(mContext, 13)));
            imageViewIcon.setImageResource(R.drawable.ic_mine_student);
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.parseColor("#3496F1"));
            textView.setText("学生认证");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ContextUtils.dip2px(mContext, 3);
            textView.setLayoutParams(params);
            linearLayout.addView(imageViewIcon);
            linearLayout.addView(textView);
            // Inserted at index 0, ahead of the tags.
            userTagLin.addView(linearLayout, 0);

            ImageView iconView = new ImageView(mContext);
            // The rank picks the image: rank 3 reads talentsImg[2].
            iconView.setImageResource(talentsImg[bean.getTalentsRank() - 1]);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ContextUtils.dip2px(mContext, 25));
            lp.rightMargin = ContextUtils.dip2px(mContext, 16);
            lp.topMargin = ContextUtils.dip2px(mContext, 8);
            iconView.setLayoutParams(lp);
            // Also inserted at index 0, so it lands before the student badge. The final order is
            // rank icon, student badge, then the tags.
            userTagLin.addView(iconView, 0);
        }

    }

    @Override
    public void showMsgData(List<MessageCountBean> list) {

    }

    @Override
    public void showAtt(int attState) {
        // Here only the value 1 is styled as followed. attState still keeps the raw value, and
        // onClick acts on that.
        this.attState = attState;
        if (attState == 1) {
            tvNotice.setText("已关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
            toolNotice.setText("已关注");
            toolNotice.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
            toolNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));
        } else {
            tvNotice.setText("+关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
            toolNotice.setText("+关注");
            toolNotice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            toolNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
        // Announces the change on the default EventBus with UserEvent(1).
        EventBus.getDefault().post(new UserEvent(1));
    }

    @Override
    public void userBlack(boolean black) {
        // Only the flag changes here. The menu and the confirm dialog read it the next time they
        // open, so their labels follow it.
        block = black;
    }

    @Override
    public void onCheckIn(boolean isCheckIn) {

    }

    /**
     * The follow buttons need a stored token, and the two list entries need a nonzero stored user
     * id. If either is missing, the user is sent to login and the handler stops.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back, R.id.tvNotice, 2131361890, 2131362149, R.id.toolNotice, R.id.toolMore, R.id.ivShareCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.toolNotice:
            case R.id.tvNotice:
                // With an empty token the user goes to login and no follow request is sent.
                if (sharedPreferencesUtil.getToken().equals("")) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Any nonzero attState triggers unfollow. Only 0 sends a follow request.
                if (attState != 0) {
                    mPresenter.disAtt(userId);
                } else {
                    mPresenter.addAtt(userId);
                }
                break;
            // 关注列表入口
            case 2131361890:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Both list entries open UserFansAttActivity with this profile's userId; only the
                // title extra differs.
                mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "Ta的关注").putExtra("userId", userId));
                break;
            // 粉丝列表入口
            case 2131362149:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "Ta的粉丝").putExtra("userId", userId));
                break;
            case R.id.toolMore:
                showMore();
                break;
            case R.id.ivShareCard:
                // The card needs loaded user data, so it does nothing before setUserData has run.
                if (userDataBean == null) {
                    return;
                }
                Share.ShareUserBean shareUserBean = new Share.ShareUserBean();
                // The share link is Constants.miniUser followed by the user id; id 42 appends
                // "42".
                shareUserBean.setShareUrl(Constants.miniUser + userId);
                shareUserBean.setSign(userDataBean.getSign());
                // The talent type stays unset when there is no talent name.
                if (userDataBean.getTalentName() != null) {
                    shareUserBean.setTalentTypeName(userDataBean.getTalentName() + "达人");
                }
                shareUserBean.setUserName(userDataBean.getNickname());
                shareUserBean.setUserHeadUrl(userDataBean.getHeadImgUrl());
                shareUserBean.setUserLevel(userDataBean.getTalentsRank());
                new Share().shareUserCard(mContext, shareUserBean, null);
                break;
        }
    }

    /**
     * Serves fragments from the shared fragmentList in list order. The count follows the list
     * size, which is three here.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragmentArrayList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
            super(fm);
            this.fragmentArrayList = fragmentArrayList;
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }


    /**
     * Builds one tab item. Every tab here passes the same resource for both drawables; the text is
     * #868686 by default and #FFB80A when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTabUserCenterV4 mainTab = new SpecialTabUserCenterV4(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.parseColor("#868686"));
        mainTab.setTextCheckedColor(Color.parseColor("#FFB80A"));
        return mainTab;
    }


    /**
     * The first menu entry reads "取消拉黑" when block is set and "拉黑" otherwise. The block and report
     * entries close the menu, then need a nonzero stored user id before opening their next dialog.
     */
    private void showMore() {
        final int[] idArrays = new int[]{R.id.black, R.id.report, R.id.cancel};
        View view = View.inflate(mContext, R.layout.dialog_user_report, null);
        TextView blackText = view.findViewById(R.id.black);
        blackText.setText(block ? "取消拉黑" : "拉黑");
        final CustomDialog dialog = new CustomDialog(mContext, view);
        dialog.addClickIds(idArrays);
        dialog.addOnMenuItemClickListener((dialog1, v) -> {
            switch (v.getId()) {
                case R.id.black:
                    dialog.dismiss();
                    if (sharedPreferencesUtil.getUserId() == 0) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    showBlackTips();
                    break;
                case R.id.report:
                    dialog.dismiss();
                    if (sharedPreferencesUtil.getUserId() == 0) {
                        JumpUtils.toLogin(mContext);
                        return;
                    }
                    showReport();
                    break;
                case R.id.cancel:
                    dialog.dismiss();
                    break;

            }
        });
        dialog.show();
    }

    /**
     * 拉黑 / 取消拉黑确认框
     */
    private void showBlackTips() {
        // block decides the wording and, on confirm, whether deleteBlackUser or blackUser is
        // called. block itself does not change here; it changes only when userBlack is called.
        final int[] idArrays = new int[]{R.id.black, R.id.cancel};
        View view = View.inflate(mContext, R.layout.dialog_black_tips, null);
        TextView tips = view.findViewById(R.id.tips);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView black = view.findViewById(R.id.black);

        if (block) {
            tips.setText(R.string.blackUserCancel);
            cancel.setText("取消");
            black.setText("确定");
        } else {
            tips.setText(R.string.blackUser);
            cancel.setText("算了");
            black.setText("拉黑");
        }

        final CustomDialog dialog = new CustomDialog(mContext, view);
        // The dialog is 70 percent wide and centred.
        dialog.setWidthPercent(70);
        dialog.addClickIds(idArrays);
        dialog.setGravity(Gravity.CENTER);
        dialog.addOnMenuItemClickListener((dialog1, v) -> {
            switch (v.getId()) {
                case R.id.black:
                    dialog.dismiss();
                    if (block) {
                        mPresenter.deleteBlackUser(userId);
                    } else {
                        mPresenter.blackUser(userId);
                    }

                    break;
                case R.id.cancel:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }


    private void showReport() {
        // 最后一项为提交举报
        final int[] idArrays = new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, 2131363112};
        // Only the first five ids are looked up as reason options; the sixth is the submit button.
        final TextView[] textViews = new TextView[5];
        View view = View.inflate(mContext, R.layout.dialog_report, null);
        for (int i = 0; i < 5; i++) {
            textViews[i] = view.findViewById(idArrays[i]);
        }
        // Reset on each open, so submitting without picking an option sends an empty reason.
        reportReason = "";
        final BottomDialog dialog = new BottomDialog(mContext, view, idArrays);
        dialog.setOnBottomMenuItemClickListener((dialog1, v) -> {
            switch (v.getId()) {
                case R.id.tv1:
                    setTextColor(textViews, 0);
                    break;
                case R.id.tv2:
                    setTextColor(textViews, 1);
                    break;
                case R.id.tv3:
                    setTextColor(textViews, 2);
                    break;
                case R.id.tv4:
                    setTextColor(textViews, 3);
                    break;
                case R.id.tv5:
                    setTextColor(textViews, 4);
                    break;
                case 2131363112:
                    // Sends whatever reportReason holds at submit time. After picking tv2 and then
                    // tv4, the tv4 text is sent.
                    mPresenter.reports(userId, reportReason);
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Resets all five options to noticeNormal, then highlights index i (0 to 4) in redE6 and keeps
     * its text as the reason to send. Only one option is highlighted at a time.
     */
    private void setTextColor(TextView[] textViews, int i) {
        for (TextView textView : textViews) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
        }
        textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.redE6));
        reportReason = textViews[i].getText().toString();
    }
}
