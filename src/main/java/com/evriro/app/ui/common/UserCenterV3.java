/*
 * Shows the profile page for the user id passed in: a header with avatar, name, sign, counts and
 * up to three tags, a follow button, and three paged lists of that user's uploads, channels and
 * likes. initEventAndData reads the id from the "id" extra, asks MinePresenter for the profile and
 * links the tabs to the ViewPager. The presenter answers through setUserData, showAtt and
 * userBlack, which store attState and block. Those two fields decide what the follow button and
 * the block dialog do next. The "more" button opens a menu leading to a block confirmation or a
 * report sheet; each opens the login screen instead when the stored user id is 0.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.mine.UserChannelFragment;
import com.evriro.app.ui.mine.UserCollectionFragment;
import com.evriro.app.ui.mine.UserFansAttActivity;
import com.evriro.app.ui.mine.UserVideoFragment;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.CustomDialog;
import com.evriro.app.widget.SpecialTabUserCenterV4;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;

public class UserCenterV3 extends BaseActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.userHead)
    CircleImageView userHead;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userSign)
    ExpandableTextView userSign;
    @BindView(R.id.userTagLin)
    LinearLayout userTagLin;
    @BindView(R.id.attNum)
    TextView attNum;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.headBG)
    ImageView userHeadBG;
    @BindView(R.id.userEnergy)
    TextView tvEnergy;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView pageNavigationView;
    /**
     * Tab items for the bottom strip, built by newItem in the same order as the fragments in
     * fragmentList.
     */
    BaseTabItem userVideoTab;
    BaseTabItem userChannelTab;
    BaseTabItem userPreferTab;
    /**
     * Pages in tab order: uploads, channels, collection. The pager adapter reads this same list,
     * so a page added here needs a matching tab.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    UserVideoFragment userVideoFragment;
    UserChannelFragment userChannelFragment;
    UserCollectionFragment userLikeFragment;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    NavigationController navigationController;
    /**
     * User shown on this page, from the "id" extra; 0 when the extra is missing.
     */
    int userId;
    /** The text of the report reason picked last; empty until one is picked. */
    String reportReason = "";
    /**
     * Whether the shown user is blocked, set by setUserData or userBlack; it picks the block or
     * unblock wording and call in the dialogs.
     */
    boolean block;
    //当前用户是否关注他人
    int attState;

    @Override
    protected int getLayout()  { return R.layout.aty_user_center_v3; }

    @Override
    protected void initInject()  { getActivityComponent().inject(this); }

    @Override
    protected void beforeSetContentView() {
        // Set before the content view because initEventAndData configures the status bar itself
        // with ImmersionBar.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        // Resets earlier bar settings and requests dark status bar text before the toolbar is
        // placed under the status bar.
        ImmersionBar.with(mContext)
                .reset()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        ImmersionBar.setTitleBar(mContext,toolbar);
        //获取传递过来的userId
        userId = getIntent().getIntExtra("id",0);

        // With no id extra, userId stays 0: no profile request is sent, the header keeps its
        // layout defaults, and the three fragments are still created with 0.
        if(userId!=0){
            //请求用户数据
            mPresenter.getUserInfo(userId);
        }
        // Each page gets the same userId; the add order below gives them page indexes 0, 1 and 2.
        userVideoFragment = UserVideoFragment.newInstance(userId);
        userChannelFragment = UserChannelFragment.newInstance(userId);
        userLikeFragment = UserCollectionFragment.newInstance(userId);
        fragmentList.add(userVideoFragment);
        fragmentList.add(userChannelFragment);
        fragmentList.add(userLikeFragment);
        // Tabs are added in the same order as fragmentList, because setupWithViewPager pairs tab i
        // with page i.
        userVideoTab = newItem(R.drawable.mine_publish,R.drawable.mine_publish,"投稿");
        userChannelTab = newItem(R.drawable.mine_channel,R.drawable.mine_channel,"频道");
        userPreferTab = newItem(R.drawable.mine_prefer,R.drawable.mine_prefer,"喜欢");
        navigationController = pageNavigationView.custom()
                .addItem(userVideoTab)
                .addItem(userChannelTab)
                .addItem(userPreferTab)
                .build();
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages none
        // is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),fragmentList));
        navigationController.setupWithViewPager(viewPager);
        // The back icon changes only at the two ends: expanded gives white, and collapsed gives
        // black with an opaque toolbar. Any state in between keeps the last icon but clears the
        // toolbar colour.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state,int verticalOffset) {
                if (state == State.EXPANDED) {
                    back.setImageResource(R.drawable.icon_back_white);
                    //展开状态

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    back.setImageResource(R.drawable.icon_back_black);
                    toolbar.setBackgroundColor(Color.parseColor("#FAF7FA"));
                } else {
                    //中间状态
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

    }

    @Override
    public void setUserData(UserDataBean userData) {
        //设置是否已关注
        if ((attState = userData.getAttState()) != 0) {
            tvNotice.setText("已关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_selected));

        } else {
            tvNotice.setText("+关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.notice_normal));
        }
        ImageLoader.load(mContext,userData.getHeadImgUrl(),userHead);
        userName.setText(userData.getNickname());
        // A null or empty sign shows "~" instead of an empty area.
        userSign.setContent(TextUtils.isEmpty(userData.getSign())?"~":userData.getSign());
        // Concatenating with an empty string makes each count text; a bare int given to setText
        // would be read as a string resource id.
        attNum.setText(""+userData.getAttentionNum());
        fansNum.setText(""+userData.getFansNum());
        likeNum.setText(""+userData.getVoteNum());
        tvEnergy.setText("能量： "+userData.getPoints());
        block = userData.isBlock();
        //个人标签
        userTagLin.removeAllViews();
        // Only a null list hides the row; an empty list leaves it visible with no tags.
        if(userData.getTags()!=null) {
            userTagLin.setVisibility(View.VISIBLE);
            int leftMargin = ContextUtils.dip2px(mContext,5);
            int padding = ContextUtils.dip2px(mContext,2);
            // One LayoutParams object is shared by every tag view, giving each a 5dp gap on its
            // right.
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLp.setMargins(0,0,leftMargin,0);

            // At most three tags are shown: with five tags, indexes 0 to 2 are added; with two,
            // both.
            int loadSize  = userData.getTags().size()<3?userData.getTags().size():3;
            for(int i = 0 ; i <loadSize; i++){
                TextView textView = new TextView(mContext);
                textView.setTextColor(Color.parseColor(RandomUtil.randomColor()));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(tvLp);
                textView.setText("#"+userData.getTags().get(i).getTagName());
                // The 5dp side padding reuses leftMargin; top and bottom get 2dp.
                textView.setPadding(leftMargin,padding,leftMargin,padding);
                // Added at index i, which equals the current child count because the row was
                // emptied above.
                userTagLin.addView(textView,i);
            }
        }else {
            userTagLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsgData(List<MessageCountBean> messageCountBean) {

    }

    @Override
    public void onCheckIn(boolean isCheck) {

    }

    //显示关注状态
    @Override
    public void showAtt(int attState) {
        this.attState = attState;
        if (attState==1) {
            tvNotice.setText("已关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext,R.color.noticeNormal));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_selected));
        } else {
            tvNotice.setText("+关注");
            tvNotice.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvNotice.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_normal));
        }
        //关注发生变化,发送通知
        EventBus.getDefault().post(new UserEvent(1));
    }

    @Override
    public void userBlack(boolean isBlack) {
        block = isBlack;
    }

    @OnClick({R.id.back,R.id.attLin,R.id.fansLin,R.id.tvNotice,R.id.more})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.tvNotice:
                if (sharedPreferencesUtil.getToken().equals("")) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // attState 1 means followed, so a click unfollows; any other value follows.
                    if (attState==1) {
                        mPresenter.disAtt(userId);
                    } else {
                        mPresenter.addAtt(userId);
                    }
                }
                break;
            case R.id.attLin:
                if(sharedPreferencesUtil.getUserId()==0){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                //查看他的关注
                mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title","Ta的关注").putExtra("userId",userId));
                break;
            case R.id.fansLin:
                if(sharedPreferencesUtil.getUserId()==0){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                //查看他的粉丝
                mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title","Ta的粉丝").putExtra("userId",userId));
                break;
            case R.id.mineVideo:
                mContext.startActivity(new Intent(mContext, VideosActivity.class).putExtra("name", "Ta的投稿").putExtra("id", userId));
                break;
            case R.id.more:
                showMore();
                break;
        }
    }

    /**
     * Builds one bottom tab. Every caller passes the same drawable for both states, so only the
     * text colour marks the selected tab.
     */
    private BaseTabItem newItem(int drawable,int checkedDrawable,String text) {
        SpecialTabUserCenterV4 tabUserCenter;
        tabUserCenter = new SpecialTabUserCenterV4(this);
        tabUserCenter.initialize(drawable,checkedDrawable,text);
        tabUserCenter.setTextDefaultColor(ContextCompat.getColor(mContext,R.color.mainTabTextColor));
        tabUserCenter.setTextCheckedColor(ContextCompat.getColor(mContext,R.color.textColorNormal));
        return tabUserCenter;
    }

    //viewpager适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragmentArrayList;
        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragmentArrayList = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentArrayList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    //更多(拉黑、举报、取消)选项
    private void showMore() {
        int[] items = {R.id.black,R.id.report,R.id.cancel,};
        View view = View.inflate(mContext, R.layout.dialog_user_report, null);
        TextView tv = view.findViewById(R.id.black);
        tv.setText(block ? "取消拉黑" : "拉黑");

        final CustomDialog dialog = new CustomDialog(mContext,view);
        dialog.addClickIds(items);
        dialog.addOnMenuItemClickListener((view1, id) -> {
            switch (id.getId()){
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.black:
                    dialog.dismiss();
                    if(sharedPreferencesUtil.getUserId()==0){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    showBlackTips();
                    break;
                case R.id.report:
                    dialog.dismiss();
                    if(sharedPreferencesUtil.getUserId()==0){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    showReport();
                    break;
            }
        });
        dialog.show();
    }

    //拉黑提示
    private void showBlackTips() {
        // Confirmation for blocking or unblocking. The wording comes from block when the dialog
        // opens, and the confirm button calls deleteBlackUser when block is set, else blackUser.
        int[] items = {R.id.black, R.id.cancel};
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
        final CustomDialog dialog = new CustomDialog(mContext,view);
        dialog.setWidthPercent(70);
        dialog.addClickIds(items);
        dialog.setGravity(Gravity.CENTER);
        dialog.addOnMenuItemClickListener((view1, id) -> {
            switch (id.getId()){
                case R.id.black:
                    dialog.dismiss();
                    // block is read again at click time, so a reply that arrives while the dialog
                    // is open changes which call is made.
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

    //举报弹窗
    private void showReport() {
        // The first five ids are the reasons and the sixth is submit. Only the reasons are looked
        // up into reports, whose indexes 0 to 4 match the cases below.
        int[] items = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tvCommit};
        TextView reports[] = new TextView[5];
        View view = View.inflate(mContext, R.layout.dialog_report, null);
        for (int i = 0; i < 5; i++) {
            reports[i] = view.findViewById(items[i]);
        }
        // Cleared on each open so a reason picked in an earlier sheet is not sent again.
        reportReason = "";
        final BottomDialog dialog =  new BottomDialog(mContext, view, items);
        dialog.setOnBottomMenuItemClickListener((view1, id) -> {
            switch (id.getId()){
                case R.id.tv1:
                    setTextColor(reports, 0);
                    break;
                case R.id.tv2:
                    setTextColor(reports, 1);
                    break;
                case R.id.tv3:
                    setTextColor(reports, 2);
                    break;
                case R.id.tv4:
                    setTextColor(reports, 3);
                    break;
                case R.id.tv5:
                    setTextColor(reports, 4);
                    break;
                // The picked reason goes with userId; submit works with none picked.
                case R.id.tvCommit:
                    mPresenter.reports(userId, reportReason);
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Resets every reason to the normal color, then marks the one at index in red, so exactly one
     * is highlighted, and keeps its text as the reason to send. index must be 0 to 4.
     */
    private void setTextColor(TextView[] textViews, int index) {
        for (TextView item : textViews) {
            item.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
        }
        textViews[index].setTextColor(ContextCompat.getColor(mContext, R.color.redE6));
        reportReason = textViews[index].getText().toString();
    }
}
