package com.evriro.app.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.evriro.app.adapter.mine.MineV4FunctionAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.component.GlideApp;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.mine.MineContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.MineV4Function;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.message.MessageActivity;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragmentV4 extends BaseFragment<MinePresenter> implements MineContract.View{
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.userSign)
    ExpandableTextView userSign;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.attNum)
    TextView attNum;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.check)
    TextView tvCheck;
    @BindView(R.id.userEnergy)
    TextView tvEnergy;
    @BindView(R.id.recyclerViewFunction)
    RecyclerView recyclerViewFunction;

    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.fansTip)
    TextView fansTip;
    @BindView(R.id.likeTip)
    TextView likeTip;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.mineEdt)
    TextView mineEdt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.setting)
    ImageView ivSetting;
    @BindView(R.id.ivShareCard)
    ImageView ivShareCard;
    @BindView(R.id.tvTalentTag)
    TextView tvTalentTag;
    @BindView(R.id.ivTalentTag)
    ImageView ivTalentTag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.talentLin)
    LinearLayout talentLin;
    MineV4FunctionAdapter adapter;
    List<MineV4Function> funData;
    boolean interesting = true;
    UserDataBean userDataBean;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    int userId;
    boolean checkIn = false;
    boolean first = true;
    int likeTipNum,fansTipNum,atTipNum,commentTipNum,messageTipNum;
    int msgCount;
    List<MessageCountBean> msgCountBean = new ArrayList<>();

    @BindView(R.id.userTagLin)
    FlowLayout userTagLin;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static MineFragmentV4 newInstance() {
        Bundle args = new Bundle();
        MineFragmentV4 fragment = new MineFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(mActivity,toolbar);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        userId = sharedPreferencesUtil.getUserId();
        // Without a stored path the layout's own background stays.
        if (!TextUtils.isEmpty(sharedPreferencesUtil.getString("mineBg"))){
            GlideApp.with(this)
                    .load(sharedPreferencesUtil.getString("mineBg"))
                    .centerCrop()
                    .error(R.drawable.mine_bg)
                    .into(imgBg);
        }
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The id is read again on each refresh because it may have changed since the fragment
            // started.
            userId = sharedPreferencesUtil.getUserId();
            mPresenter.getUserInfo(userId);
            mPresenter.getMsgCount();
        });

        // Pull-to-refresh is enabled only while the app bar sits fully expanded at offset 0.
        // Otherwise a downward drag would start a refresh instead of expanding the bar.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (offset!=0){
                    swipeRefreshLayout.setEnabled(false);
                }else {
                    swipeRefreshLayout.setEnabled(true);
                }
                // In the in-between state only the title is hidden. The other header views keep
                // whatever the last expanded or collapsed state set.
                if (state == State.EXPANDED) {
                    //展开状态
                    title.setVisibility(View.INVISIBLE);
                    mineEdt.setVisibility(View.VISIBLE);
                    ivSetting.setImageResource(R.drawable.mine_v4_setting_white);
                    ivShareCard.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    title.setVisibility(View.VISIBLE);
                    mineEdt.setVisibility(View.GONE);
                    ivSetting.setImageResource(R.drawable.mine_v4_setting_black);
                    ivShareCard.setVisibility(View.INVISIBLE);
                } else {
                    //中间状态
                    title.setVisibility(View.INVISIBLE);
                }
            }
        });

        initFunction();

        mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        mPresenter.getMsgCount();
    }

    private void initFunction(){
        funData = new ArrayList<>();
        // img and title are parallel arrays of ten, and index i becomes both the item's position
        // and its id. The click switch matches on those ids. showNum writes badges to positions 0
        // (AT), 1 (COMMENT) and 2 (SYSTEM), so reordering the entries means updating both places.
        int img[] = {R.drawable.mine_at,R.drawable.mine_comment,R.drawable.mine_message
                ,R.drawable.mine_cache,R.drawable.mine_history
                ,R.drawable.mine_power,R.drawable.mine_exchange,R.drawable.mine_talent
                ,R.drawable.mine_student_auth,R.drawable.mine_talent_auth};
        String title[] = {"@我的","评论","消息"
                ,"缓存","历史"
                ,"能量","兑换专区","等级制度","学生认证"
                ,"达人认证"};
        // The bound of 10 must match the length of both arrays.
        for (int i=0;i<10;i++){
            MineV4Function f = new MineV4Function(img[i],title[i],i);
            funData.add(f);
        }
        // Four columns, so the ten entries lay out as rows of 4, 4 and 2.
        recyclerViewFunction.setLayoutManager(new GridLayoutManager(mContext,4));
        adapter = new MineV4FunctionAdapter(R.layout.item_frg_minev4_function,funData);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatch goes by the item's id rather than the click position, though the two are
            // equal as built in initFunction.
            switch (this.adapter.getData().get(position).getId()){
                case 0://@我的
                    mContext.startActivity(new Intent(mContext,AtMeActivity.class));
                    // Opening one of the first three entries clears its badge locally. It also
                    // takes that entry's last known count off the total before reposting it.
                    funData.get(0).setMsgCount(0);
                    this.adapter.notifyItemChanged(0);
                    msgCount = msgCount-atTipNum;
                    atTipNum = 0;
                    updateMsgCount();
                    break;
                case 1://评论
                    mContext.startActivity(new Intent(mContext,MessageActivity.class).putExtra("type",2)
                            .putExtra("title","评论"));
                    funData.get(1).setMsgCount(0);
                    this.adapter.notifyItemChanged(1);
                    msgCount = msgCount-commentTipNum;
                    commentTipNum = 0;
                    updateMsgCount();
                    break;
                case 2://消息
                    mContext.startActivity(new Intent(mContext,MessageActivity.class).putExtra("type",3).putExtra("title","消息"));
                    funData.get(2).setMsgCount(0);
                    this.adapter.notifyItemChanged(2);
                    msgCount = msgCount-messageTipNum;
                    messageTipNum = 0;
                    updateMsgCount();
                    break;
                case 3://缓存
                    mContext.startActivity(new Intent(mContext,CacheVideoActivity.class));
                    break;
                case 4://历史记录
                    mContext.startActivity(new Intent(mContext,HistoryActivity.class));
                    break;
                case 5://能量
                    mContext.startActivity(new Intent(mContext, CommonWebView.class)
                            .putExtra("url","https://ops.app.example/activity/match/points/rule"));
                    break;
                case 6://兑换专区
                    JumpUtils.toExchangeCenter(mContext);
                    break;
                case 7://等级制度
                    JumpUtils.toLevelSystem(mContext);
                    break;
                case 8://学生认证
                    JumpUtils.toStudentAuthentication(mContext,false);
                    break;
                case 9://达人认证
                    JumpUtils.toWebViewNoShare(mContext,"https://ops.app.example/talentAuth");
                    break;
                default:
                    break;
            }
        });
        recyclerViewFunction.setAdapter(adapter);

    }

    @Override
    public void setUserData(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        // The spinner is stopped before the null check, so both the logged-out path and the loaded
        // path end a pull-to-refresh.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        // With no data only placeholders are shown. Nothing is written to preferences, and the tag
        // and talent views are left as they were.
        if (userDataBean == null){
            userHead.setImageResource(R.drawable.icon_app);
            userName.setText("未登录");
            userSign.setContent("未登录");
            attNum.setText("");
            fansNum.setText("");
            likeNum.setText("");
            return;
        }
        // Profile fields are persisted on every successful load, before the login check below.
        sharedPreferencesUtil.putInteger("userId",userDataBean.getId());
        sharedPreferencesUtil.putInteger("schoolId",userDataBean.getSchoolId());
        sharedPreferencesUtil.putInteger("userLv",userDataBean.getLevel());
        sharedPreferencesUtil.putString("userName",userDataBean.getNickname());
        sharedPreferencesUtil.putString("userHead",userDataBean.getHeadImgUrl());
        sharedPreferencesUtil.putBoolean("is_student", userDataBean.isStudentAuth());
        userId = userDataBean.getId();
        title.setText(userDataBean.getNickname());
        checkIn = userDataBean.isCheckIn();
        if (checkIn){
            tvCheck.setText("已签到");
            tvCheck.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_unselect));
        }else {
            tvCheck.setText("签到");
            tvCheck.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_normal));
        }
        // A stored id of 0 after a load sends the user to login.
        if (sharedPreferencesUtil.getUserId() == 0){
            JumpUtils.toLogin(mContext);
        }
        ImageLoader.load(mContext,userDataBean.getHeadImgUrl(),userHead);
        // A sex of 0 shows the girl icon; any other value shows the boy icon.
        userSex.setImageResource(userDataBean.getSex()==0?R.drawable.mine_gril:R.drawable.mine_boy);
        userName.setText(userDataBean.getNickname());
        // An empty sign shows a prompt instead.
        userSign.setContent(TextUtils.isEmpty(userDataBean.getSign())?"介绍一下你自己吧~":userDataBean.getSign());
        attNum.setText(userDataBean.getAttentionNum()+"");
        fansNum.setText(userDataBean.getFansNum()+"");
        likeNum.setText(userDataBean.getVoteNum()+"");
        tvEnergy.setText("能量值: "+userDataBean.getPoints());

        if (TextUtils.isEmpty(userDataBean.getTalentName())){
            talentLin.setVisibility(View.GONE);
        }else {
            talentLin.setVisibility(View.VISIBLE);
            tvTalentTag.setText("放克达人认证:"+userDataBean.getTalentName()+"达人");
            ImageLoader.load(mContext,userDataBean.getTalentIconUrl(),ivTalentTag);
        }

        // Clearing first keeps repeated loads from stacking duplicate tags. setTalent below also
        // relies on starting from this cleared container.
        userTagLin.removeAllViews();
        if (userDataBean.getTags() != null){
            userTagLin.setVisibility(View.VISIBLE);
            int padding = ContextUtils.dip2px(mContext,12);
            int margeRight = ContextUtils.dip2px(mContext,16);
            int paddingHor = ContextUtils.dip2px(mContext,4);
            int margeTop = ContextUtils.dip2px(mContext,8);

            // This one LayoutParams instance is shared by every tag view, so changing it changes
            // all of them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,margeTop,margeRight,0);
            // show at most three tags
            int num = 3;
            // With fewer than three tags all of them are shown. An empty list leaves the container
            // visible with no tags in it.
            if (userDataBean.getTags().size() < 3)
                num = userDataBean.getTags().size();
            for (int i=0;i<num;i++){
                TextView tv = new TextView(mContext);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.mine_v4_user_tag_bg));
                tv.setTextColor(Color.parseColor("#868686"));
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(lp);
                tv.setText("#"+userDataBean.getTags().get(i).getTagName());
                tv.setPadding(padding,paddingHor,padding,paddingHor);
                userTagLin.addView(tv,i);
            }
        }else {
            userTagLin.setVisibility(View.GONE);
        }

        setTalent(userDataBean);
    }

    int talentsImg[] = new int[]{R.drawable.mine_talent1,R.drawable.mine_talent2,R.drawable.mine_talent3
    ,R.drawable.mine_talent4,R.drawable.mine_talent5};
    /**
     * Only student-authenticated users get these badges. Both views are inserted at index 0 after
     * the tags were added. The final order is the talent image, then the student badge, then up to
     * three tags.
     */
    private void setTalent(UserDataBean userDataBean){
        if (userDataBean.isStudentAuth()){
            int padding = ContextUtils.dip2px(mContext,12);
            int paddingHor = ContextUtils.dip2px(mContext,4);
            LinearLayout llStudent = new LinearLayout(mContext);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            llStudent.setOrientation(LinearLayout.HORIZONTAL);
            llStudent.setPadding(padding,paddingHor,padding,paddingHor);
            lp.rightMargin = ContextUtils.dip2px(mContext,16);
            lp.topMargin = ContextUtils.dip2px(mContext,8);
            llStudent.setLayoutParams(lp);
            llStudent.setBackground(ContextCompat.getDrawable(mContext,R.drawable.student_auth_bg));

            ImageView imgStudent = new ImageView(mContext);
            LinearLayout.LayoutParams studentIvLayout = new LinearLayout.LayoutParams(ContextUtils.dip2px(mContext,15),
                    ContextUtils.dip2px(mContext,13));
            imgStudent.setImageResource(R.drawable.ic_mine_student);
            imgStudent.setLayoutParams(studentIvLayout);
            TextView tvStudent = new TextView(mContext);
            tvStudent.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tvStudent.setTextColor(Color.parseColor("#3496F1"));
            tvStudent.setText("学生认证");
            LinearLayout.LayoutParams studentTvLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            studentTvLayout.leftMargin = ContextUtils.dip2px(mContext,3);
            tvStudent.setLayoutParams(studentTvLayout);

            llStudent.addView(imgStudent);
            llStudent.addView(tvStudent);

            userTagLin.addView(llStudent,0);

            if (userDataBean.getTalentsRank() < 1 || userDataBean.getTalentsRank() > talentsImg.length) return;
            ImageView ivTalent = new ImageView(mContext);
            // getTalentsRank is used as a 1-based index: rank 1 picks mine_talent1 and rank 5
            // picks mine_talent5, so it must lie between 1 and 5.
            ivTalent.setImageResource(talentsImg[userDataBean.getTalentsRank()-1]);

            // Fixed 25dp height; the width follows the image.
            ViewGroup.MarginLayoutParams talentLp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ContextUtils.dip2px(mContext,25));
            talentLp.rightMargin = ContextUtils.dip2px(mContext,16);
            talentLp.topMargin = ContextUtils.dip2px(mContext,8);
            ivTalent.setLayoutParams(talentLp);

            userTagLin.addView(ivTalent,0);
        }
    }

    @OnClick({R.id.fansLin,R.id.attLin,R.id.likeLin,R.id.check,R.id.publishLin,R.id.channelLin
            ,R.id.imgBg,R.id.setting,R.id.preferLin,R.id.mineEdt,R.id.ivShareCard})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivShareCard://分享个人名片
                // Nothing can be shared until profile data has loaded.
                if (userDataBean == null) return;
                Share.ShareUserBean shareUserBean = new Share.ShareUserBean();
                // The link ends with the id from the last loaded profile, not a fresh read from
                // preferences.
                shareUserBean.setShareUrl(Constants.miniUser+userId);
                shareUserBean.setSign(userDataBean.getSign());
                if (userDataBean.getTalentName() != null)
                    shareUserBean.setTalentTypeName(userDataBean.getTalentName()+"达人");
                shareUserBean.setUserHeadUrl(userDataBean.getHeadImgUrl());
                shareUserBean.setUserLevel(userDataBean.getTalentsRank());
                shareUserBean.setUserName(userDataBean.getNickname());

                // mContext must be an Activity here, or the cast throws.
                new Share().shareUserCard((Activity) mContext, shareUserBean, null);
                break;
            case R.id.channelLin://我的收藏
                mContext.startActivity(new Intent(mContext, CollectionActivity.class)
                        .putExtra("name", CollectionActivity.TAGMINE).putExtra("id",userId));
                break;
            case R.id.check://签到
                // A user who has already checked in sends no request.
                if (!checkIn){
                    mPresenter.checkPoint();
                }
                break;
            case R.id.publishLin://我的投稿
                mContext.startActivity(new Intent(mContext, VideosActivity.class)
                        .putExtra("name", "我的投稿").putExtra("id", userId));
                break;
            case R.id.attLin:
                // The follow and fans lists need a logged-in user; a stored id of 0 goes to login
                // instead.
                if (sharedPreferencesUtil.getUserId() == 0){
                    JumpUtils.toLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext,UserFansAttActivity.class).putExtra("title","我的关注").putExtra("userId",userId));
                break;
            case R.id.fansLin:
                if (sharedPreferencesUtil.getUserId() == 0){
                    JumpUtils.toLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext,UserFansAttActivity.class).putExtra("title","我的粉丝").putExtra("userId",userId));
                // Opening fans clears its tip and removes its count from the posted total. likeLin
                // does the same for likes.
                msgCount = msgCount-fansTipNum;
                fansTipNum = 0;
                fansTip.setVisibility(View.GONE);
                updateMsgCount();
                break;
            case R.id.setting:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.preferLin:
                mContext.startActivity(new Intent(mContext,VideosActivity.class).putExtra("name","我的点赞").putExtra("id",userId));
                break;
            case R.id.likeLin:
                mContext.startActivity(new Intent(mContext,MessageActivity.class).putExtra("type",1).putExtra("title","获赞"));
                msgCount = msgCount-likeTipNum;
                likeTipNum = 0;
                likeTip.setVisibility(View.GONE);
                updateMsgCount();
                break;
            case R.id.mineEdt:
                JumpUtils.toUserArchive(mContext);
                break;
            case R.id.imgBg:
                showTips();
                break;
        }
    }

    @Override
    public void showAtt(int follow) {

    }

    /**
     * Asks before opening the gallery; cancelling only closes the dialog.
     */
    private void showTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("修改背景?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // Created from the fragment, so the pick returns to this fragment's onActivityResult
            // with CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            dialog.dismiss();
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The login check runs only the first time this fragment becomes visible.
        if (first){
            first = false;
            JumpUtils.checkLogin(mContext);
        }
    }

    /**
     * Pairs with the register call in initEventAndData. EventBus rejects registering a subscriber
     * that is already registered, so a later register call would fail without this.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Updates the button right away and also reloads the profile. The next setUserData sets the
     * button again from isCheckIn.
     */
    @Override
    public void onCheckIn(boolean isCheck) {
        checkIn = isCheck;
        mPresenter.getUserInfo(userId);
        if (checkIn){
            tvCheck.setText("已签到");
            tvCheck.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_unselect));
        }else {
            tvCheck.setText("签到");
            tvCheck.setBackground(ContextCompat.getDrawable(mContext,R.drawable.notice_normal));
        }
    }

    @Override
    public void userBlack(boolean isBlack) {

    }

    /**
     * Delivered on the main thread. Type 1 reloads the profile and the message counts, type 3 only
     * the profile, and type 11 also clears interesting. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        if (event.getType() == 1){
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
            mPresenter.getMsgCount();
        }else if (event.getType() == 3){
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        }  else if (event.getType() == 11){
            interesting = false;
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        }
    }

    @Override
    public void showMsgData(List<MessageCountBean> messageCountBeens) {
        msgCountBean = messageCountBeens;
        showNum();
    }

    /**
     * Rebuilds the total from scratch on each call. msgCount starts at 0 and adds every entry's
     * count, unknown tags included, then PUBLISH counts are taken back out. The total is posted
     * after each entry, so the last post carries the final value. An empty list resets msgCount to
     * 0 but posts no event at all.
     */
    private void showNum(){
        msgCount = 0;
        String typeTag;
        int count;
        for (MessageCountBean m:msgCountBean){
            typeTag = m.getTypeTag();
            count = m.getCount();
            msgCount+=count;
            // INVISIBLE rather than GONE keeps the tip's space, so the header does not shift when
            // a count drops to 0.
            int visible = View.INVISIBLE;
            if (m.getCount() > 0)
                visible = View.VISIBLE;
            if (TextUtils.equals(typeTag,"ATTENTION")){//关注
                fansTipNum = count;
                fansTip.setText(count+"");
                fansTip.setVisibility(visible);
            }else if(TextUtils.equals(typeTag,"VOTE")){//获赞
                likeTipNum = count;
                likeTip.setText(count+"");
                likeTip.setVisibility(visible);
            }else if (TextUtils.equals(typeTag,"COMMENT")){//评论
                commentTipNum = count;
                funData.get(1).setMsgCount(commentTipNum);
                adapter.notifyItemChanged(1);
            }else if (TextUtils.equals(typeTag,"SYSTEM")){//消息
                messageTipNum = count;
                funData.get(2).setMsgCount(messageTipNum);
                adapter.notifyItemChanged(2);
            }else if (TextUtils.equals(typeTag,"AT")){//@
                atTipNum = count;
                funData.get(0).setMsgCount(atTipNum);
                adapter.notifyItemChanged(0);
            }else if (TextUtils.equals("PUBLISH",typeTag)){//投稿，单独通知，不计入消息总数
                msgCount = msgCount-count;
                // Type 102 carries the publish count on its own, apart from the 101 total.
                UserEvent event = new UserEvent(102);
                event.setMessageCount(count);
                EventBus.getDefault().post(event);
            }
            updateMsgCount();
        }
    }

    /**
     * Type 101 carries the current unread total to other subscribers.
     */
    private void updateMsgCount(){
        UserEvent event = new UserEvent(101);
        event.setMessageCount(msgCount);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the gallery request is handled. maxSelectNum(1) makes the
        // first entry the only one.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = ContextUtils.getSelectFilePath(selectList.get(0));
            // The path is persisted under "mineBg" so that initEventAndData loads this background
            // on the next start.
            sharedPreferencesUtil.putString("mineBg",path);
            // If the file can no longer be loaded, Glide falls back to mine_bg.
            GlideApp.with(this)
                    .load(Uri.parse(path))
                    .centerCrop()
                    .error(R.drawable.mine_bg)
                    .into(imgBg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_mine_v4;
    }
}
