/*
 * Shows the signed-in user's profile screen. On setup it registers for user events, restores a
 * saved header background, ties the toolbar title to the app bar's collapse state and asks the
 * presenter for user info. That info arrives in setUserData, which fills in the names, counts, up
 * to three tags and the badge images. Taps go through one click handler that opens the related
 * screens, passes userId along, and sends some screens to login when the stored id is 0. Choosing
 * to change the background opens a single-image gallery picker; the chosen image is saved under
 * "mineBg" and shown at once.
 */
package com.evriro.app.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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
import com.evriro.app.ui.common.InterestActivity;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.utils.AppBarStateChangeEvent;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment1 extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ivEnergy)
    ImageView ivEnergy;
    @BindView(R.id.tvEnergy)
    TextView tvEnergy;
    @BindView(R.id.user_sign)
    TextView userSign;
    @BindView(R.id.user_tag_lin)
    LinearLayout userTagLin;
    @BindView(R.id.attNum)
    TextView attNum;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.authIcon)
    ImageView authIcon;
    @BindView(R.id.authDesc)
    TextView authDesc;
    @BindView(R.id.user_head_bg)
    ImageView userHeadBG;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.info_bg)
    ImageView imgBg;

    /**
     * One-shot guard for the interest prompt. setUserData checks it on its first non-null result
     * and then clears it. A type 11 user event clears it before reloading, so that reload never
     * opens the interest screen.
     */
    boolean interesting = true;
    /**
     * True until onSupportVisible first runs; it limits that method's login check to the first
     * time the screen becomes visible.
     */
    boolean first = true;
    /**
     * Id sent as an extra to the list screens opened from onClick. It is read from preferences in
     * initEventAndData and replaced by the id in each non-null user result.
     */
    int userId;

    /**
     * Attaches an empty Bundle so the fragment has an arguments object, with no values put in it.
     */
    public static MineFragment1 newInstance() {
        Bundle bundle = new Bundle();
        MineFragment1 fragment = new MineFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fits the toolbar under the immersive status bar; this needs the bound toolbar, so it
        // runs after super.onViewCreated.
        ImmersionBar.setTitleBar(mActivity, toolbar);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_mine1;
    }

    @Override
    protected void initEventAndData() {
        // This registration is undone in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);


        userId = sharedPreferencesUtil.getUserId();

        // Only a non-empty saved path is loaded; otherwise the layout's own image stays. A path
        // that fails to load falls back to mine_bg.
        if (!TextUtils.isEmpty(sharedPreferencesUtil.getString("mineBg"))) {
            GlideApp.with(this)
                    .load(sharedPreferencesUtil.getString("mineBg"))
                    .centerCrop()
                    .error(R.drawable.mine_bg)
                    .into(imgBg);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // The title is visible only when fully collapsed. Expanded and mid-scroll both
                // hide it with INVISIBLE, so it keeps its space.
                if (state == State.EXPANDED) {
                    //展开状态
                    title.setVisibility(View.INVISIBLE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    title.setVisibility(View.VISIBLE);

                } else {
                    //中间状态
                    title.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The answer comes back through setUserData, where a null result shows the not-logged-in
        // state.
        mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
    }

    @Override
    public void setUserData(UserDataBean dataBean) {
        // Null means no user. It shows the app icon and "not logged in" text and empties the three
        // counters, leaving energy, tags and badges as they were.
        if (dataBean == null) {
            userHead.setImageResource(R.drawable.icon_app);
            userName.setText("未登录");
            userSign.setText("未登录");
            attNum.setText("");
            fansNum.setText("");
            likeNum.setText("");
            return;
        }
        // Saves id, level and nickname to preferences. This must run before the check below, which
        // reads back the id stored here.
        sharedPreferencesUtil.putInteger("userId", dataBean.getId());
        sharedPreferencesUtil.putInteger("userLv", dataBean.getLevel());
        sharedPreferencesUtil.putString("userName", dataBean.getNickname());
        userId = dataBean.getId();
        // An id of 0 in the result counts as not logged in, so the login screen opens while the
        // rest of the profile still fills in.
        if (sharedPreferencesUtil.getUserId() == 0) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }

        // Runs once per fragment instance unless a type 11 event cleared it earlier. The interest
        // screen opens unless likeIds is exactly "1", so null, empty or any other value opens it.
        if (interesting) {
            if (dataBean.getLikeIds() == null || !dataBean.getLikeIds().equals("1")) {
                mContext.startActivity(new Intent(mContext, InterestActivity.class));
            }
            interesting = false;
        }


        ImageLoader.load(mContext, dataBean.getHeadImgUrl(), userHead);
        userName.setText(dataBean.getNickname());
        // An empty or null sign shows a prompt to introduce yourself; otherwise the sign is shown
        // after an intro prefix.
        userSign.setText(TextUtils.isEmpty(dataBean.getSign()) ? "介绍一下你自己吧~" : "简介:" + dataBean.getSign());
        attNum.setText("" + dataBean.getAttentionNum());
        fansNum.setText("" + dataBean.getFansNum());
        likeNum.setText("" + dataBean.getVoteNum());
        tvEnergy.setText("" + dataBean.getPoints());

        // Clears old chips first so that repeated results don't stack tags.
        userTagLin.removeAllViews();
        if (dataBean.getTags() != null) {
            userTagLin.setVisibility(View.VISIBLE);
            int padding = ContextUtils.dip2px(mContext, 5);
            int paddingV = ContextUtils.dip2px(mContext, 2);
            // One LayoutParams is shared by all chips, giving each a 5dp right margin. Chip
            // padding is 5dp horizontal and 2dp vertical.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, padding, 0);
            // Caps the chips at three. With 5 tags 3 are shown, with 2 tags both are shown, and
            // with an empty list none are shown but the row stays visible.
            int tagsSize = 3;
            if (dataBean.getTags().size() < 3) {
                tagsSize = dataBean.getTags().size();
            }
            for (int i = 0; i < tagsSize; i++) {
                TextView textView = new TextView(mContext);
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.video_tag_bg));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setText(dataBean.getTags().get(i).getTagName());
                textView.setPadding(padding, paddingV, padding, paddingV);
                userTagLin.addView(textView, i);
            }
        } else {
            userTagLin.setVisibility(View.GONE);
        }

        // Each badge view hides with INVISIBLE rather than GONE when its field is null, so the
        // layout doesn't shift.
        if (dataBean.getAuthIconUrl() != null) {
            authIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, dataBean.getAuthIconUrl(), authIcon);
        } else {
            authIcon.setVisibility(View.INVISIBLE);
        }
        if (dataBean.getAuthDesc() != null) {
            authDesc.setVisibility(View.VISIBLE);
            authDesc.setText(dataBean.getAuthDesc());
        } else {
            authDesc.setVisibility(View.INVISIBLE);
        }
        if (dataBean.getHeadDecorationImgUrl() != null) {
            userHeadBG.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, dataBean.getHeadDecorationImgUrl(), userHeadBG);
        } else {
            userHeadBG.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One handler for all twelve bound ids; the binding class forwards each debounced click here,
     * and the switch on view id picks the action.
     */
    @OnClick({R.id.btnAtt, R.id.btnFans, R.id.btnLike, R.id.setting, R.id.user_info,
            R.id.attNum, R.id.fansNum, R.id.mineVideo, R.id.mineCollect, R.id.mineLike, R.id.mineCache, R.id.mineHistory})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info:
                showTips();
                break;
            case R.id.mineHistory:
                mContext.startActivity(new Intent(mContext, HistoryActivity.class));
                break;
            case R.id.mineCache:
                mContext.startActivity(new Intent(mContext, CacheVideoActivity.class));
                break;
            case R.id.mineLike:
                // The same VideosActivity serves liked and uploaded videos; the "name" extra tells
                // it which, and "id" carries userId.
                mContext.startActivity(new Intent(mContext, VideosActivity.class).putExtra("name", "我的喜欢").putExtra("id", userId));
                break;
            case R.id.mineCollect:
                mContext.startActivity(new Intent(mContext, ChannelActivity.class).putExtra("name", ChannelActivity.TAGMINE).putExtra("id", userId));
                break;
            case R.id.mineVideo:
                mContext.startActivity(new Intent(mContext, VideosActivity.class).putExtra("name", "我的投稿").putExtra("id", userId));
                break;
            case R.id.btnAtt:
            case R.id.attNum:
                // With stored id 0 only the login screen opens and the list is not shown. The
                // button and the count text both lead here.
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "我的关注").putExtra("userId", userId));
                break;
            case R.id.btnFans:
            case R.id.fansNum:
                if (sharedPreferencesUtil.getUserId() == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                mContext.startActivity(new Intent(mContext, UserFansAttActivity.class).putExtra("title", "我的粉丝").putExtra("userId", userId));
                break;
            case R.id.btnLike:

                break;
            case R.id.setting:

                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    /**
     * Asks for confirmation before opening the picker; cancel only dismisses the dialog.
     */
    private void showTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("修改背景?");
        builder.setPositiveButton("确定", (dialog, which) -> {

            // Gallery of images only, no camera, one selection. Because the picker is created from
            // this fragment, its result comes back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(false)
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
    public void onSupportVisible() {
        super.onSupportVisible();

        // Login is checked only the first time the screen becomes visible; later returns to this
        // screen don't prompt again.
        if (first) {
            first = false;
            if (sharedPreferencesUtil.getUserId() == 0) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the parent tears down the view, matching the registration in
        // initEventAndData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // Type 1 reloads the profile. Type 11 also reloads it but first clears interesting, so the
        // interest screen is not opened again. Other types are ignored.
        if (userEvent.getType() == 1) {
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        } else if (userEvent.getType() == 11) {
            interesting = false;
            mPresenter.getUserInfo(sharedPreferencesUtil.getUserId());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the background unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // Takes the first selected item, as the picker allows one. The path is stored
                    // under "mineBg" so initEventAndData restores it next time, and it is shown
                    // now with the same crop and fallback.
                    String url = ContextUtils.getSelectFilePath(PictureSelector.obtainMultipleResult(data).get(0));
                    sharedPreferencesUtil.putString("mineBg",url);
                    GlideApp.with(this)
                            .load(url)
                            .centerCrop()
                            .error(R.drawable.mine_bg)
                            .into(imgBg);

                    break;
            }
        }
    }

    @Override
    public void showAtt(int status) {

    }

    @Override
    public void showMsgData(List<MessageCountBean> data) {

    }

    @Override
    public void onCheckIn(boolean data) {

    }

    @Override
    public void userBlack(boolean data) {

    }
}
