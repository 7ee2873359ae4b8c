/*
 * Shows one community's page: a collapsing header with name, avatar, member count, hotness and
 * tags, above two post-list tabs, and lets the user join, check in, post, share, report or leave.
 * initEventAndData takes the community id from the intent extra or a deep link, builds the tabs,
 * wires the header-collapse listener and asks the presenter for the community info. The presenter
 * answers through the CommunityContract.View callbacks, which keep the info in infoData, track the
 * user's role and check-in flag, and relabel the join buttons through setState. EventBus events
 * reload the info or add hotness while the page lives, and onDestroy posts updated counts back
 * when the page came from the classify list.
 */
package com.evriro.app.ui.community;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.CommunityContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.model.bean.CommunityInfo;
import com.evriro.app.presenter.community.CommunityPresenter;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.BottomDialog;
import com.evriro.app.widget.CustomDialog;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：社群页面
 */

public class CommunityActivity extends BaseActivity<CommunityPresenter> implements CommunityContract.View {

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.toolJoin)
    TextView toolJoin;
    @BindView(R.id.toolBack)
    ImageView toolBack;
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.toolMore)
    ImageView toolMore;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvJoinNum)
    TextView tvJoinNum;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayoutWithVP swipeRefreshLayout;
    @BindView(R.id.tvJoin)
    TextView tvJoin;
    @BindView(R.id.tvHotNum)
    TextView tvHotNum;
    @BindView(R.id.linHot)
    LinearLayout groupHot;
    /**
     * Zero means the intent carried no id extra; a deep link may then supply one.
     */
    int communityId;
    /**
     * Report reason chosen in the report dialog, 1 to 5 for the five options, 0 while none is
     * chosen.
     */
    int reason;
    /**
     * Index into fragments of the selected tab, read by pull-to-refresh.
     */
    int currentTab;

    /**
     * checkIn mirrors the server's check-in flag and, for non-zero roles, picks the button label
     * in setState.
     */
    boolean checkIn, creator;
    /**
     * Role values per the comment in showCommunityInfo: 0 not joined, 1 member, 2 admin, -1
     * blocked; it gates joining, posting, the share popup and the avatar action.
     */
    int role;

    /**
     * fromPage and fromTag record where the page was opened from; onDestroy uses them to open the
     * main screen or post counts back.
     */
    int fromPage;
    String fromTag;

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Public so other classes can read the current role.
     */
    public int getRole() {
        return role;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_community;
    }

    @Override
    protected void beforeSetContentView() {
        // Turns off the base class's bar setup, because initEventAndData builds its own
        // transparent bar tied to the toolbar.
        initImmersionBar = false;
    }

    /**
     * Tab pages in tab order: index 0 is the all-posts list, index 1 the hot list, matching
     * titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    String[] titles;

    PostListFragment fragmentAll, fragmentHot;
    /**
     * Set when the user joins or leaves on this page; onDestroy then skips the classify-list
     * update.
     */
    boolean exited = false;
    /**
     * Null until showCommunityInfo runs, so click handlers that need it stop early.
     */
    CommunityInfo infoData;

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().titleBar(R.id.toolbar).init();
        // The id extra wins; only when it is missing or 0 is the launch URI read.
        communityId = getIntent().getIntExtra("id",0);
        if (communityId == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String url = uri.toString();
                //获取 id 参数的值
                String id = uri.getQueryParameter("id");
                // Only links containing that scheme prefix that also carry an id are accepted. The
                // id must be a plain decimal integer; any other id is ignored.
                if (url.contains("sampleapp://bbs") && id != null) {
                    try {
                        communityId = Integer.valueOf(id);
                        // The base class's backFlag is set only when a valid id came from the
                        // link.
                        backFlag = true;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }

        fromTag = getIntent().getStringExtra("from");
        fromPage = getIntent().getIntExtra("page", 0);

        EventBus.getDefault().register(this);
        // Moves the refresh spinner so it travels from 150 to 240 (4 * 60) pixels down the screen.
        swipeRefreshLayout.setProgressViewOffset(true, 150, 4 * 60);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refreshes only the visible tab's list; hideProgress stops the spinner afterwards.
            if (fragments.get(currentTab) != null) {
                ((PostListFragment) fragments.get(currentTab)).refresh();
            }
        });

        titles = new String[]{"全部","最热"};

        // Both lists show the same community; the second argument, 1 or 2, tells them apart and
        // follows the order of titles.
        fragmentAll = PostListFragment.newInstance(communityId, 1);
        fragmentHot = PostListFragment.newInstance(communityId, 2);
        fragments.add(fragmentAll);
        fragments.add(fragmentHot);
        slidingTabLayout.setViewPager(viewPager, titles, this, fragments);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Kept so that pull-to-refresh acts on the page the user sees.
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //判断app滑动到什么状态
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Pull-to-refresh works only while the header is fully expanded; the toolbar title
                // and join button appear only once it is collapsed.
                if (state == State.EXPANDED) {
                    //展开状态
                    swipeRefreshLayout.setEnabled(true);
                    toolTitle.setVisibility(View.INVISIBLE);
                    toolJoin.setVisibility(View.INVISIBLE);
                    toolBack.setImageResource(R.drawable.back_white);
                    toolMore.setImageResource(R.drawable.more_white);
                    mImmersionBar.reset().transparentStatusBar().titleBar(R.id.toolbar).init();

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    swipeRefreshLayout.setEnabled(false);
                    // The collapsed bar gets a white status bar with dark text, and the icons
                    // switch to their black versions.
                    mImmersionBar.reset().transparentStatusBar().statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                            .titleBar(R.id.toolbar)
                            .init();
                    toolTitle.setVisibility(View.VISIBLE);
                    toolJoin.setVisibility(View.VISIBLE);
                    toolBack.setImageResource(R.drawable.back_black);
                    toolMore.setImageResource(R.drawable.more_black);
                } else {
                    //中间状态
                    swipeRefreshLayout.setEnabled(false);
                    // Between the two states the title and join button stay hidden, the icons turn
                    // black, and the status bar keeps whatever was last set.
                    toolTitle.setVisibility(View.INVISIBLE);
                    toolJoin.setVisibility(View.INVISIBLE);
                    toolBack.setImageResource(R.drawable.back_black);
                    toolMore.setImageResource(R.drawable.more_black);
                }
            }
        });

        // Loads the header data; the result arrives in showCommunityInfo.
        mPresenter.getCommunityInfo(communityId);
    }

    @OnClick({R.id.floatingButton, R.id.toolBack, R.id.toolJoin, R.id.tvJoin, R.id.toolMore,  R.id.tvIntroduction, R.id.ivHead})
    public void onClick(View view) {
        // Join, upload, more and avatar clicks all need a saved login token; without one the user
        // is sent to login and the click does nothing else.
        switch (view.getId()) {
            case R.id.toolBack:
                onBackPressedSupport();
                break;
            case R.id.tvIntroduction:   //简介
                if (infoData == null) {
                    break;
                }
                mContext.startActivity(new Intent(mContext, TextActivity.class).putExtra("text", infoData.getDescription()));
                break;
            case R.id.toolJoin:     //加入
            case R.id.tvJoin:
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Role 0 sends a join request; every other role sends a check-in request.
                if (role == 0) {      //加入
                    mPresenter.joinCommunity(communityId);
                } else {        //签到
                    mPresenter.communityCheck(communityId);
                }
                break;
            case R.id.floatingButton:       //上传
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                // Blocked users get a notice, non-members a prompt to join, and roles 1 and up the
                // upload-type dialog.
                if (role == -1) {//被拉黑了
                    showBlackTips();
                } else if (role == 0) { //未加入社群
                    showMsg("请先加入社群");
                } else {
                    if (role >= 1) {
                        showUpType();
                    }
                }
                break;
            case R.id.toolMore:     //更多
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                showShare();
                break;
            case R.id.ivHead:
                if (TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    JumpUtils.toLogin(mContext);
                    return;
                }
                if (infoData == null) {
                    break;
                }
                // Roles 2 and up open the info page with the whole info object; lower roles see
                // the avatar enlarged.
                if (role >= 2) {     //社群信息
                    mContext.startActivity(new Intent(mContext, CommunityInformationActivity.class).putExtra("data", infoData));
                } else {    //查看大图
                    showImage(infoData.getHeadUrl());
                }
                break;
        }
    }

    //查看大图
    public void showImage(String headUrl) {
        // Loads the image into a centred dialog 80 percent wide.
        View contentView = View.inflate(mContext, R.layout.dialog_image_large, null);
        CustomDialog dialog = new CustomDialog(mContext, contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidthPercent(80);

        ImageView img = contentView.findViewById(R.id.img);
        ImageLoader.load(mContext, headUrl, img);
        dialog.show();
    }

    //社群举报
    public void showReport(int id, int state) {
        // The first five ids are the reason options and the last is confirm; all six are
        // clickable, but only the five options go into typeTvs.
        int[] clickIds = new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tvConfirm};
        TextView[] typeTvs = new TextView[5];
        View contentView = View.inflate(mContext, R.layout.dialog_report, null);
        for (int i = 0; i < typeTvs.length; i++) {
            typeTvs[i] = contentView.findViewById(clickIds[i]);
        }
        // Reset on each opening so a reason from an earlier dialog does not carry over.
        reason = 0;
        BottomDialog dialog = new BottomDialog(mContext, contentView, clickIds);
        dialog.setOnBottomMenuItemClickListener((mDialog, view) -> {
            switch (view.getId()) {
                case R.id.tv1:
                    setTextColor(typeTvs, 0);
                    reason = 1;
                    break;
                case R.id.tv2:
                    setTextColor(typeTvs, 1);
                    reason = 2;
                    break;
                case R.id.tv3:
                    setTextColor(typeTvs, 2);
                    reason = 3;
                    break;
                case R.id.tv4:
                    setTextColor(typeTvs, 3);
                    reason = 4;
                    break;
                case R.id.tv5:
                    setTextColor(typeTvs, 4);
                    reason = 5;
                    break;
                case R.id.tvConfirm:
                    if (reason == 0) {
                        showMsg("请选择举报类型！");
                        return;
                    }
                    // The reason goes out as the chosen option's text: reason 3 reads typeTvs[2].
                    // id and state come from the caller; showShare passes the community id and 5.
                    mPresenter.reports(id, state, typeTvs[reason - 1].getText().toString());
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Greys every option, then colours the one at pos, so exactly one stays highlighted.
     */
    private void setTextColor(TextView[] textViews, int pos) {
        for (TextView textView : textViews) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));
        }
        textViews[pos].setTextColor(ContextCompat.getColor(mContext, R.color.redE6));
    }

    private void showUpType() {
        // Either media choice opens the matching upload page for this community and closes the
        // dialog.
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_community_up_type);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.addClickIds(new int[]{R.id.ivImage, R.id.ivVideo, R.id.ivClose});
        dialog.addOnMenuItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ivImage:      //图片
                    JumpUtils.upPostCommunity(mContext, communityId);
                    dialog.dismiss();
                    break;
                case R.id.ivVideo:      //视频
                    JumpUtils.upVideoCommunity(mContext, communityId);
                    dialog.dismiss();
                    break;
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }

    private void showShare() {
        // The popup gets true for roles 1 and up; its report callback opens showReport with state
        // 5 and its exit callback asks the presenter to leave.
        ShareCommunityPopUp pop = new ShareCommunityPopUp(mContext, role >= 1 ? true : false);
        pop.shareLink("https://lanhuapp.com/web/#/item/project/board?pid=ceff7a13-0d1f-4064-8fa4-48e5cf682d8e", "测试");
        pop.setShareListener(new ShareCommunityPopUp.ShareListener() {
            @Override
            public void showReport() {
                CommunityActivity.this.showReport(communityId, 5);
            }

            @Override
            public void exitCommunity() {
                mPresenter.exitCommunity(communityId);
            }
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    @Override
    public void showCommunityInfo(CommunityInfo data) {
        // Keeps the info for later clicks and updates, then fills the header and toolbar title.
        infoData = data;
        toolTitle.setText(data.getName());
        ImageLoader.load(mContext, data.getHeadUrl(), ivHead);
        tvName.setText(data.getName());
        tvJoinNum.setText(data.getCountUser() + "人已加入");

        tvIntroduction.setText(data.getDescription());

        //0、表示未加入  1、成员  2、管理员  -1、拉黑
        role = data.getRole();
        checkIn = data.isCheckIn();
        setState();

        // Tags are drawn only when the list has entries.
        if (data.getLabelList() != null && data.getLabelList().size() > 0) {
            setTags(data.getLabelList());
        }
        // The hot row is hidden when hotness is zero or less; otherwise CalculateUtils formats the
        // number.
        if (data.getHotNum() > 0) {
            groupHot.setVisibility(View.VISIBLE);
            tvHotNum.setText(CalculateUtils.getHotNum(data.getHotNum()));
        } else {
            groupHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJoinCommunity() {
        if (infoData != null) {
            int n = infoData.getCountUser();
            n++;
            tvJoinNum.setText(n + "人已加入");
            infoData.setCountUser(n);
        }
        role = 1;
        if (infoData != null) {
            infoData.setRole(role);
        }
        exited = true;
        setState();
    }

    @Override
    public void onExitCommunity() {
        showMsg("退出成功!");
        role = 0;
        checkIn = false;
        setState();
        exited = true;
        infoData.setRole(role);

    }

    @Override
    public void onCommunityCheck() {
        checkIn = true;
        setState();
        infoData.setCheckIn(checkIn);
    }

    /**
     * Header and toolbar buttons always share one label: join for role 0, else check-in or
     * checked-in by checkIn.
     */
    private void setState() {
        if (role == 0) {
            tvJoin.setText("加入");
            toolJoin.setText("加入");
        } else {
            String text = checkIn ? "已签到" : "签到";
            tvJoin.setText(text);
            toolJoin.setText(text);
        }
    }

    private void setTags(List<CommunityInfo.LabelListBean> list) {
        // Each tag inflates a TextView from the tag layout without attaching it; the flow layout
        // adds it.
        TagAdapter tagAdapter = new TagAdapter<CommunityInfo.LabelListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CommunityInfo.LabelListBean labelListBean) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.community_tag_text, tagFlowLayout, false);
                textView.setText(labelListBean.getLabelName());
                return textView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    public void sharePost(int id) {
        String url = "https://ops.sampleapp.example/bbs/content/main/share?entityId=" + id;
        // Titles the share with the community name, so infoData must already be loaded.
        new Share().shareWeb(mContext, infoData.getName(), url, getShareListener(id));
    }

    /**
     * On success the listener sends a platform tag to the presenter, but only when a login token
     * exists.
     */
    private UMShareListener getShareListener(int id) {
        return new UMShareListener() {
            String shareType;

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showMsg("分享成功");
                // Maps the share platform to the tag string passed to shareReport.
                if (share_media == SHARE_MEDIA.SINA) {
                    shareType = "sina";
                } else if (share_media == SHARE_MEDIA.QQ) {
                    shareType = "qq";
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    shareType = "weixin";
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareType = "weixin_circle";
                } else if (share_media == SHARE_MEDIA.QZONE) {
                    shareType = "q_zone";
                }
                if (!TextUtils.isEmpty(sharedPreferencesUtil.getToken())) {
                    //登录的情况下有分享业务
                    mPresenter.shareReport(id, shareType);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                showMsg("分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showMsg("取消分享");
            }
        };
    }

    private void showBlackTips() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("你已被拉入该社群小黑屋，无法发表内容和评论！")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Stops the pull-to-refresh spinner only if it is running.
     */
    public void hideProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * EventBus 刷新社群信息
     *
     * @param event 社群
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityEvent event) {
        // A refresh event reloads the header info and the all-posts list; the hot list is left as
        // is.
        if (event.getType() == CommunityEvent.type_refresh_community) {
            mPresenter.getCommunityInfo(communityId);
            if (fragmentAll != null) {
                fragmentAll.refresh();
            }
        } else if (event.getType() == CommunityEvent.type_addHot) {
            // A hot event carries a message string; the digits after the 4-character marker are
            // added, so a tail of 5 turns hotness 120 into 125.
            String str = (String) event.getData();
            if (str.contains("热度值+")) {
                int n = Integer.parseInt(str.substring(str.indexOf("热度值+") + 4));
                //增加社群热度
                if (infoData != null) {
                    infoData.setHotNum(infoData.getHotNum() + n);
                    tvHotNum.setText(CalculateUtils.getHotNum(infoData.getHotNum()));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(UserEvent event) {
        // Only UserEvent type 1 reloads the community info.
        if (event.getType() == 1) {
            mPresenter.getCommunityInfo(communityId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent2(CommunityEvent<String> event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can finish its share callbacks.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // When the page was opened from the ad page, closing it starts MainActivity.
        if (TextUtils.equals(fromTag, Constants.PAGE_AD)) {
            startActivity(new Intent(mContext, MainActivity.class));
        }

        // Matches the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
        // Sends the latest role, member count and post count back to the classify list, only if
        // the page came from there, the info loaded and the user did not join or leave here.
        if (fromPage == CommunityEvent.PAGE_CLASSIFY && !exited && infoData != null) {   //从社群分类列表过来
            CommunityClassifyDetailBean.EntityListEntity entity = new CommunityClassifyDetailBean.EntityListEntity();
            entity.setRole(role);
            entity.setCountUser(infoData.getCountUser());
            entity.setCountContentMain(infoData.getCountContentMain());
            EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community_classify_info, entity));
        }

    }
}
