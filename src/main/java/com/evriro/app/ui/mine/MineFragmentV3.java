/*
 * Shows the user's profile page. On setup it registers on EventBus, restores a saved background
 * image and asks the presenter for user info and message counts, which come back through
 * setUserData and showMsgData. setUserData fills the header, caches user fields in
 * SharedPreferencesUtil and may open the login, school or interest screens. showMsgData feeds
 * showNum, which spreads per-type counts onto badge views and keeps their total in msgCount.
 * Opening a badged entry subtracts that type's count and rebroadcasts the total as a UserEvent,
 * and a gallery pick stores a new background path.
 */
package com.evriro.app.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.R;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.InterestActivity;
import com.evriro.app.ui.common.SchoolActivity;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.message.MessageActivity;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragmentV3 extends BaseFragment<MinePresenter> implements MineContract.View {
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.headBG)
    ImageView userHeadBG;

    @BindView(R.id.info_bg)
    ImageView imgBg;
    @BindView(R.id.userHead)
    CircleImageView userHead;
    @BindView(R.id.userSex)
    ImageView userSex;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userEnergy)
    TextView tvEnergy;
    @BindView(R.id.userSign)
    ExpandableTextView userSign;
    @BindView(R.id.userTagLin)
    LinearLayout userTagLin;
    @BindView(R.id.attNum)
    TextView attNum;
    @BindView(R.id.fansTip)
    TextView fansTip;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.likeTip)
    TextView likeTip;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.atTip)
    TextView atTip;
    @BindView(R.id.commentTip)
    TextView commentTip;
    @BindView(R.id.messageTip)
    TextView messageTip;

    /**
     * Per-badge unread counts set by showNum and zeroed when the matching entry is opened;
     * msgCount is the total of the last response's entries minus any PUBLISH count, reduced as
     * badges are cleared.
     */
    int atTipNum;
    int commentTipNum;
    int messageTipNum;
    int fansTipNum;
    int likeTipNum;
    int msgCount;
    /**
     * Id passed to the follow, fans, liked, published and channel screens; seeded from preferences
     * and replaced by the id of each loaded UserDataBean.
     */
    int userId;
    /**
     * Replaced wholesale by each showMsgData response.
     */
    List<MessageCountBean> msgCountBean = new ArrayList<>();
    /**
     * Lets the login check in onSupportVisible run on the first visibility only.
     */
    boolean first = true;

    public static MineFragmentV3 newInstance() {
        // An empty Bundle is attached so the fragment's arguments are non-null.
        Bundle args = new Bundle();
        MineFragmentV3 fragment = new MineFragmentV3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar adjust the toolbar for the status bar.
        ImmersionBar.setTitleBar(mActivity, toolbar);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_mine_v3;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroyView, so onEvent receives UserEvents only
        // between those two points.
        EventBus.getDefault().register(this);
        userId = sharedPreferencesUtil.getUserId();
        // A path saved by onActivityResult is restored on each setup; with none saved, the
        // layout's own image stays.
        if (!TextUtils.isEmpty(sharedPreferencesUtil.getString("mineBg"))) {
            GlideApp.with(this)
                    .load(sharedPreferencesUtil.getString("mineBg"))
                    .centerCrop()
                    .error(R.drawable.mine_bg)
                    .into(imgBg);
        }
        // The title shows only when the app bar is fully collapsed; expanded and intermediate
        // states both hide it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    title.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Results come back through setUserData and showMsgData.
        mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        mPresenter.getMsgCount();
    }

    @Override
    public void onCheckIn(boolean bean) {

    }

    @Override
    public void showAtt(int num) {

    }

    @Override
    public void setUserData(UserDataBean bean) {
        // A null bean resets the header to the logged-out placeholder and writes nothing to
        // preferences.
        if (bean == null) {
            userHead.setImageResource(R.drawable.icon_app);
            userName.setText("未登录");
            userSign.setContent("未登录");
            attNum.setText("");
            fansNum.setText("");
            likeNum.setText("");
        } else {
            // Caches the profile fields so later reads of these keys see the server's values.
            sharedPreferencesUtil.putInteger("userId", bean.getId());
            sharedPreferencesUtil.putInteger("userLv", bean.getLevel());
            sharedPreferencesUtil.putString("userName", bean.getNickname());
            sharedPreferencesUtil.putString("userHead", bean.getHeadImgUrl());
            userId = bean.getId();
            if (sharedPreferencesUtil.getUserId() == 0) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
            // Onboarding order: a school id of 0 opens the school picker with the bean; only when
            // a school is set does a null or "1" likeIds open the interest picker.
            if (bean.getSchoolId() == 0) {
                mContext.startActivity(new Intent(mContext, SchoolActivity.class).putExtra("data", bean));
            } else if (bean.getLikeIds() == null || TextUtils.equals(bean.getLikeIds(), "1")) {
                mContext.startActivity(new Intent(mContext, InterestActivity.class));
            }

            ImageLoader.load(mContext, bean.getHeadImgUrl(), userHead);
            // Any sex value other than 1 gets the second icon.
            if (bean.getSex() == 1) {
                userSex.setImageResource(R.drawable.mine_boy);
            } else {
                userSex.setImageResource(R.drawable.mine_gril);
            }
            userName.setText(bean.getNickname());
            userSign.setContent(TextUtils.isEmpty(bean.getSign()) ? "介绍一下你自己吧~" : bean.getSign());
            // Concatenating with "" turns the numbers into text; passing a bare int to setText
            // would be read as a string resource id.
            attNum.setText("" + bean.getAttentionNum());
            fansNum.setText("" + bean.getFansNum());
            likeNum.setText("" + bean.getVoteNum());
            tvEnergy.setText("能量:  " + bean.getPoints());
            // Cleared first so repeated loads do not stack tag views.
            userTagLin.removeAllViews();
            if (bean.getTags() != null) {
                userTagLin.setVisibility(View.VISIBLE);
                // 5dp serves as both the gap after each tag and its horizontal padding; 2dp is its
                // vertical padding.
                int padding = ContextUtils.dip2px(mContext, 5);
                int paddingTV = ContextUtils.dip2px(mContext, 2);

                // One params object is shared by every tag view.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, padding, 0);

                // Shows at most three tags: five tags give length 3, two give 2, and an empty
                // non-null list leaves the row visible with no children.
                int length = 3;
                if (bean.getTags().size() < 3) length = bean.getTags().size();
                for (int i = 0; i < length; i++) {
                    TextView tv = new TextView(mContext);
                    // Each tag gets a color string from RandomUtil, parsed by Color.parseColor.
                    tv.setTextColor(Color.parseColor(RandomUtil.randomColor()));
                    tv.setGravity(Gravity.CENTER);
                    tv.setLayoutParams(params);
                    tv.setText("#" + bean.getTags().get(i).getTagName());
                    tv.setPadding(padding, paddingTV, padding, paddingTV);
                    userTagLin.addView(tv, i);
                }
            } else {
                userTagLin.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void showMsgData(List<MessageCountBean> data) {
        // The list is replaced before recounting, so the badges reflect this response only.
        msgCountBean = data;
        showNum();
    }

    @OnClick({R.id.attLin, R.id.fansLin, R.id.likeLin, R.id.commentLin,
            R.id.messageLin, R.id.atLin, R.id.publishLin,
            R.id.preferLin, R.id.channelLin, R.id.historyLin,
            R.id.info_bg, R.id.setting, R.id.cacheLin,R.id.powerLin})
    public void onClick(View view) {
        // The follow and fans items open LoginActivity when no user id is stored. Badged items
        // zero their count, hide their badge and post the reduced total through updateMsgCount.
        switch (view.getId()) {
            case R.id.attLin:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, UserFansAttActivity.class)
                            .putExtra("title", "我的关注").putExtra("userId", userId));
                }
                break;
            case R.id.preferLin:
                mContext.startActivity(new Intent(mContext, VideosActivity.class)
                        .putExtra("name", "我的喜欢").putExtra("id", userId));
                break;
            case R.id.publishLin:
                mContext.startActivity(new Intent(mContext, VideosActivity.class)
                        .putExtra("name", "我的投稿").putExtra("id", userId));
                break;
            case R.id.fansLin:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, UserFansAttActivity.class)
                            .putExtra("title", "我的粉丝").putExtra("userId", userId));
                    // Example: 3 new fans out of a total of 10 leaves msgCount at 7, which
                    // updateMsgCount then posts.
                    msgCount -= fansTipNum;
                    fansTipNum = 0;
                    fansTip.setVisibility(View.GONE);
                    updateMsgCount();
                }
                break;
            case R.id.likeLin:
                // The extras type 1, 2 and 3 choose which MessageActivity list opens; these
                // entries do not check for a stored user id.
                mContext.startActivity(new Intent(mContext, MessageActivity.class)
                        .putExtra("type", 1).putExtra("title", "点赞"));
                msgCount -= likeTipNum;
                likeTipNum = 0;
                likeTip.setVisibility(View.GONE);
                updateMsgCount();
                break;
            case R.id.commentLin:
                mContext.startActivity(new Intent(mContext, MessageActivity.class)
                        .putExtra("type", 2).putExtra("title", "评论"));
                msgCount -= commentTipNum;
                commentTipNum = 0;
                commentTip.setVisibility(View.GONE);
                updateMsgCount();
                break;
            case R.id.messageLin:
                mContext.startActivity(new Intent(mContext, MessageActivity.class)
                        .putExtra("type", 3).putExtra("title", "消息"));
                msgCount -= messageTipNum;
                messageTipNum = 0;
                messageTip.setVisibility(View.GONE);
                updateMsgCount();
                break;
            case R.id.atLin:
                mContext.startActivity(new Intent(mContext, AtMeActivity.class));
                msgCount -= atTipNum;
                atTipNum = 0;
                atTip.setVisibility(View.GONE);
                updateMsgCount();
                break;
            case R.id.channelLin:
                mContext.startActivity(new Intent(mContext, ChannelActivity.class)
                        .putExtra("name", ChannelActivity.TAGMINE).putExtra("id", userId));
                break;
            case R.id.historyLin:
                mContext.startActivity(new Intent(mContext, HistoryActivity.class));
                break;
            case R.id.cacheLin:
                mContext.startActivity(new Intent(mContext, CacheVideoActivity.class));
                break;
            case R.id.setting:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.info_bg:
                // Tapping the background asks for confirmation before opening the picker.
                showTips();
                break;
            case R.id.powerLin:
                mContext.startActivity(new Intent(mContext, CommonWebView.class)
                        .putExtra("url", "https://ops.vendor.example/activity/match/points/rule"));
                break;
        }
    }

    private void showTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("修改背景?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // A single-image gallery pick with the camera allowed; the result returns to
            // onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void userBlack(boolean black) {

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first visibility prompts for login when no user id is stored; later returns to
        // this page do not.
        if (first) {
            first = false;
            if (sharedPreferencesUtil.getUserId() == 0) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Type 1 reloads both the profile and the counts, types 3 and 11 reload only the profile,
        // and any other type is ignored.
        if (event.getType() == 1) {
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
            mPresenter.getMsgCount();
        } else if (event.getType() == 3) {
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        } else if (event.getType() == 11) {
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        }
    }

    private void showNum() {
        // The total is rebuilt from zero; each typed entry sets its badge text and shows it only
        // when the count is above 0, otherwise INVISIBLE keeps its space.
        msgCount = 0;
        for (MessageCountBean data : msgCountBean) {
            String typeTag = data.getTypeTag();
            int count = data.getCount();
            msgCount += count;
            int show = count > 0 ? View.VISIBLE : View.INVISIBLE;
            if (TextUtils.equals(typeTag, "ATTENTION")) {
                fansTipNum = count;
                fansTip.setText("" + count);
                fansTip.setVisibility(show);
            } else if (TextUtils.equals(typeTag, "VOTE")) {
                likeTipNum = count;
                likeTip.setText("" + count);
                likeTip.setVisibility(show);
            } else if (TextUtils.equals(typeTag, "COMMENT")) {
                commentTipNum = count;
                commentTip.setText("" + count);
                commentTip.setVisibility(show);
            } else if (TextUtils.equals(typeTag, "SYSTEM")) {
                messageTipNum = count;
                messageTip.setText("" + count);
                messageTip.setVisibility(show);
            } else if (TextUtils.equals(typeTag, "AT")) {
                atTipNum = count;
                atTip.setText("" + count);
                atTip.setVisibility(show);
            } else if (TextUtils.equals("PUBLISH", typeTag)) {
                msgCount -= count;
                UserEvent ev = new UserEvent(102);
                ev.setMessageCount(count);
                EventBus.getDefault().post(ev);
            }
            // Called inside the loop, so a 101 event with the running total is posted after every
            // entry, and the last one carries the final sum.
            updateMsgCount();
        }
    }

    private void updateMsgCount() {
        // Posts the current total as UserEvent type 101 to subscribers.
        UserEvent ev = new UserEvent(101);
        ev.setMessageCount(msgCount);
        EventBus.getDefault().post(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Takes the first selection, the only one that maxSelectNum(1) allows; the saved path
            // lets initEventAndData restore the background later.
            String path = ContextUtils.getSelectFilePath(selectList.get(0));
            sharedPreferencesUtil.putString("mineBg", path);
            GlideApp.with(this)
                    .load(path)
                    .centerCrop()
                    .error(R.drawable.mine_bg)
                    .into(imgBg);
        }
    }

}
