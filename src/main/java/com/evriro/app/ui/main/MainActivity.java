/*
 * Runs the main screen: a bottom bar of five tabs over four content fragments. initEventAndData
 * creates or restores the fragments, builds the bar and its listener, registers with EventBus,
 * asks the presenter for version, advert and message counts, starts AbService and applies the
 * launch intent last. Bar index 2 is a publish button that opens recording instead of a page, so
 * tabs 3 and 4 show fragments 2 and 3. Badges come from showMsgData and UserEvent posts; resuming
 * checks the clipboard for a share link, and two back presses within two seconds exit.
 */
package com.evriro.app.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.AbService;
import com.evriro.app.contract.main.MainContract;
import com.evriro.app.emun.PageType;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VersionsBean;
import com.evriro.app.presenter.main.MainPresenter;
import com.evriro.app.ui.home.HomeFragment1;
import com.evriro.app.ui.home.SubscribeFragment;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.pop.UpdatePopUp;
import com.evriro.app.ui.userCenter.MineFragment;
import com.evriro.app.ui.welfare.WelfareFragment;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.utils.UMEventHelper;
import com.evriro.app.widget.SpecialTab;
import com.evriro.app.widget.SpecialTabAnimation;
import com.evriro.app.widget.SpecialTabNone;
import com.evriro.app.widget.SpecialTabRound;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.pageNavigationView)
    PageNavigationView pageNavigationView;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Indices into mFragments, not bar indices: bar index equals fragment index for 0 and 1, and
     * is fragment index plus one for fragments 2 and 3.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    private boolean mIsExit;
    private SupportFragment[] mFragments = new SupportFragment[4];
    NavigationController navigationController;

    /**
     * Fragment index now shown; selectedPage hides this one when it switches to another.
     */
    int currentFragment = 0;
    BaseTabItem home, classify, message, mine;
    List<BaseTabItem> items = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar = false;
        Log.e(getClass().getSimpleName(), "onCreate");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void showAppUpdate(VersionsBean bean) {
        // The popup appears only when the response says an update is needed; a forced update also
        // blocks dismissal by an outside touch or the back key.
        if (bean.isNeedUpdate()) {
            UpdatePopUp updatePopUp = new UpdatePopUp(this, bean);
            updatePopUp.setPopupGravity(Gravity.CENTER);
            if (bean.isForceUpdate()) {
                updatePopUp.setOutSideDismiss(false);
                updatePopUp.setBackPressEnable(false);
            }
            updatePopUp.showPopupWindow();
        }

    }


    @Override
    public void setVideoInfo(RootBean bean) {
        // Receiving this data starts a new version check, which may end in showAppUpdate.
        mPresenter.checkVersion();
    }


    @Override
    public void showMsgData(List<MessageCountBean> bean) {
        // Entries tagged PUBLISH set the follow-tab count, with the last such entry winning, and
        // all other entries add up for the mine tab: a PUBLISH entry of 3 plus two others of 2 and
        // 5 give 3 and 7.
        int msgCount = 0;
        int noticeCount = 0;
        for (int i = 0; i < bean.size(); i++) {
            if (TextUtils.equals("PUBLISH", bean.get(i).getTypeTag())) {
                noticeCount = bean.get(i).getCount();
            } else {
                msgCount += bean.get(i).getCount();
            }
        }
        // A total of zero skips the setter, so a badge already shown keeps its number.
        if (msgCount > 0) {
            mine.setMessageNumber(msgCount);
        }
        if (noticeCount > 0) {
            message.setMessageNumber(noticeCount);
        }
    }

    @Override
    public void clearClipBord() {
        SystemUtil.clearClipBoard(mContext);
    }


    @Override
    protected void initEventAndData() {
        Log.e("main", mContext + "");
        HomeFragment1 homeFragment1 = findFragment(HomeFragment1.class);
        // After recreation the fragments already sit in the fragment manager, so they are looked
        // up instead of created and loaded a second time; whether HomeFragment1 is found decides
        // which path runs.
        if (homeFragment1 == null) {
            mFragments[FIRST] = HomeFragment1.newInstance();
            mFragments[SECOND] = WelfareFragment.newInstance();
            mFragments[THIRD] = SubscribeFragment.newInstance();
            mFragments[FOURTH] = MineFragment.Companion.newInstance();
            getSupportDelegate().loadMultipleRootFragment(R.id.content, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            mFragments[FIRST] = homeFragment1;
            mFragments[SECOND] = findFragment(WelfareFragment.class);
            mFragments[THIRD] = findFragment(SubscribeFragment.class);
            mFragments[FOURTH] = findFragment(MineFragment.class);
        }

        home = newItem(R.drawable.tab_home_normal, R.drawable.tab_home_select, "首页");
        classify = newItem(R.drawable.tab_welfare_normal, R.drawable.tab_welfare_select, "福利");
        message = newItem(R.drawable.tab_msg_normal, R.drawable.tab_msg_select, "关注");
        mine = newItem(R.drawable.tab_mine_normal, R.drawable.tab_mine_select, "我的");
        items.add(home);
        items.add(classify);
        items.add(message);
        items.add(mine);

        // Five bar items over four fragments; the item at index 2 uses the centre-button style and
        // serves as the publish button.
        navigationController = pageNavigationView.custom()
                .addItem(home)
                .addItem(classify)
                .addItem(newNoneItem(R.drawable.tab_fk, R.drawable.tab_fk, ""))
                .addItem(message)
                .addItem(mine)
                .build();

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Bar items 1, 2 and 4 need a logged-in user; without one, login opens and the
                // selection goes back to the previous tab.
                if ((index == 4 || index == 2 || index == 1)) {
                    if (sharedPreferencesUtil.getUserId() == 0) {
                        mContext.startActivity(new Intent(mContext, LoginActivity1.class));
                        navigationController.setSelect(old);
                        return;
                    }
                }


                // Publish never stays selected: the bar returns to the old tab, while
                // selectedPage(2) below still opens recording.
                if (index == 2) {
                    //发布
                    navigationController.setSelect(old);
                }
                selectedPage(index);
            }

            @Override
            public void onRepeat(int index) {
                // A repeated tap on the home tab is passed on to HomeFragment1.
                if (index == 0) {
                    if (mFragments[FIRST] != null) {
                        ((HomeFragment1) mFragments[FIRST]).onRepeatHome();
                    }
                }
                if (index == 4 || index == 2 || index == 1) {
                    if (sharedPreferencesUtil.getUserId() == 0) {
                        mContext.startActivity(new Intent(mContext, LoginActivity1.class));
                        return;
                    }
                }
                if (index == 2) {
                    //发布
                    toRecord();
                }
            }
        });
        // The push alias is set to the user id only when someone is logged in.
        if (sharedPreferencesUtil.getUserId() != 0) {
            JPushInterface.setAlias(mContext, 123456, sharedPreferencesUtil.getUserId() + "");
        }

        //注册eventbus
        EventBus.getDefault().register(this);
        mPresenter.checkVersion();
        mPresenter.getAdvert();
        mPresenter.getMsgCount();

        reportTime();

        // Runs last because it selects a tab through navigationController, which exists only from
        // this point.
        dealIntent(getIntent());
    }


    private void reportTime() {
        startService(new Intent(mContext, AbService.class));
    }


    private void checkClip() {
        runOnUiThread(() -> {
            String clipboardContent = SystemUtil.getClipboardContent(mContext);
            // Only clipboard text that starts with the app's share-link prefix is acted on.
            if (clipboardContent.startsWith("fankcool://download/share")) {
                Uri uri = Uri.parse(clipboardContent);
                int id;
                // A missing or non-numeric id makes parseInt throw NumberFormatException and falls
                // back to 0, which skips the report.
                try {
                    id = Integer.parseInt(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    id = 0;
                }
                if (id != 0) {
                    mPresenter.reportShareUser(id);
                }

            }
        });
    }


    /**
     * Standard tab item with its normal and selected icons and the shared default and checked text
     * colours.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        final SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(ContextCompat.getColor(mContext, R.color.mainTabTextColor));
        mainTab.setTextCheckedColor(ContextCompat.getColor(mContext, R.color.textColorNormal));
        return mainTab;
    }

    /**
     * Animated tab item that also takes an animation drawable and text colour, with fixed hex
     * default and checked colours.
     */
    private BaseTabItem newItemAni(int drawable, int checkedDrawable, String text, String gifDrawable, String gifTextColor) {
        final SpecialTabAnimation mainTab = new SpecialTabAnimation(this);
        mainTab.initialize(drawable, checkedDrawable, text, gifDrawable, gifTextColor);
        mainTab.setTextDefaultColor(Color.parseColor("#929090"));
        mainTab.setTextCheckedColor(Color.parseColor("#272727"));
        return mainTab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        final SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(ContextCompat.getColor(mContext, R.color.mainTabTextColor));
        mainTab.setTextCheckedColor(ContextCompat.getColor(mContext, R.color.textColorNormal));
        return mainTab;
    }

    /**
     * Tab item drawn with the centre-button class; it fills the publish slot of the bar.
     */
    private BaseTabItem newNoneItem(int drawable, int checkedDrawable, String text) {
        final SpecialTabNone mainTab = new SpecialTabNone(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(ContextCompat.getColor(mContext, R.color.mainTabTextColor));
        mainTab.setTextCheckedColor(ContextCompat.getColor(mContext, R.color.textColorNormal));
        return mainTab;
    }

    /**
     * Takes a bar index. Each page case shows the target fragment, hides the one in
     * currentFragment, records the new index and reapplies the immersive status bar with dark
     * text.
     */
    private void selectedPage(int index) {
        switch (index) {
            case FIRST:
                showHideFragment(mFragments[FIRST], mFragments[currentFragment]);
                currentFragment = FIRST;
                //加上沉浸式
                ImmersionBar.with(mContext)
                        .fitsSystemWindows(true)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                break;
            case SECOND:
                showHideFragment(mFragments[SECOND], mFragments[currentFragment]);
                currentFragment = SECOND;
                //加上沉浸式
                ImmersionBar.with(mContext)
                        .fitsSystemWindows(true)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                break;
            // The publish slot shows no page; it only opens recording, and currentFragment stays
            // unchanged.
            case THIRD:
                toRecord();
                break;
            // Bar index 3 shows fragment 2 and clears that tab's unread dot.
            case FOURTH:
                showHideFragment(mFragments[THIRD], mFragments[currentFragment]);
                currentFragment = THIRD;
                //加上沉浸式
                ImmersionBar.with(mContext)
                        .fitsSystemWindows(true)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                message.setHasMessage(false);
                break;
            // Bar index 4 shows fragment 3, the mine page, after logging a page-enter statistic.
            case FOURTH + 1:
                //友盟统计
                UMEventHelper.onEnterPage(PageType.PAGE_MINE);
                showHideFragment(mFragments[FOURTH], mFragments[currentFragment]);
                currentFragment = FOURTH;
                //加上沉浸式
                ImmersionBar.with(mContext)
                        .fitsSystemWindows(true)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the decor view defers the clipboard check to the window's message queue, so
        // it runs after onResume has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                checkClip();
            }
        });

    }

    private void toRecord() {
        JumpUtils.upVideoNew(mContext);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Type 8 fetches the counts again from the presenter; 101 and 102 set the mine and follow
        // badges straight from the event's count; other types are ignored.
        switch (event.getType()) {
            case 8:
                mPresenter.getMsgCount();
                break;

            case 101:
                //修改消息number
                int messageCount = event.getMessageCount();
                mine.setMessageNumber(messageCount);
                break;

            case 102:
                //设置消息有无未读
                int count = event.getMessageCount();
                message.setMessageNumber(count);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initEventAndData, so the bus stops delivering to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        Log.e(getClass().getSimpleName(), "onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity that is already running gets new launch intents here and switches tab the
        // same way as at start.
        dealIntent(intent);
        Log.e(getClass().getSimpleName(), "onNewIntent");
    }


    /**
     * 跳转首页
     */

    private void dealIntent(Intent intent) {
        // Bar index taken from the "type" extra, or 0 (home) when the extra is absent.
        int index = intent.getIntExtra("type", 0);
        Uri uri = intent.getData();
        if (uri != null) {
            String data = uri.toString();
            String type = uri.getQueryParameter("type");
            // A home deep link with a type parameter overrides that index: user selects bar index
            // 4, welfare selects 1, and publishvideo opens recording while keeping the index from
            // the extra.
            if (data.contains("fankcool://home") && type != null) {
                if (TextUtils.equals(type, "user")) {
                    index = 4;
                } else if (TextUtils.equals(type, "publishvideo")) {
                    toRecord();
                } else if (TextUtils.equals(type, "welfare")) {
                    index = SECOND;
                }
                // Set for every home deep link that has a type parameter, whatever that type is.
                backFlag = true;
            }
        }
        navigationController.setSelect(index, true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press only shows a hint and sets mIsExit for 2000 ms; a press inside that
        // window goes to onBackPressedSupport. Every back key is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                onBackPressedSupport();
            } else {
                showMsg("再按一次退出");
                mIsExit = true;
                // 利用handler延迟发送更改状态信息
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void recreate() {
        Log.e("recreate", "------");
        super.recreate();
    }

    @Override
    protected void beforeSetContentView() {

    }
}
