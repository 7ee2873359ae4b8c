/*
 * Publishing screen for a local video. It reads the video path and context flags from the
 * launching Intent, takes a frame of the video as the default cover, and lets the user pick a
 * cover image, up to three tags, one event and a category before sending. initEventAndData
 * configures the presenter with the talent flags, entity id, page type and initOSS, and then asks
 * it for events and, when needed, sub-categories, which come back through showEvents and
 * showClassify. On send, showUping opens a full-screen progress popup and hands every collected
 * field to the presenter's upToOSS, progress comes back through showUpProgress, and shareVideo
 * opens the share screen and finishes this one. Typing '@' in the story opens a user picker, and
 * the chosen user is appended to the story and kept for mention formatting.
 */
package com.evriro.app.ui.up;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.evriro.app.R;
import com.evriro.app.adapter.up.ClassifyAdapter;
import com.evriro.app.adapter.up.PopEventsAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.component.GlideEngine;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.up.PublishVideoContract1;
import com.evriro.app.model.bean.AtUserInfo;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.presenter.up.PublishVideoPresenter1;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.widget.CircleProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class PublishVideoActivity1 extends BaseActivity<PublishVideoPresenter1> implements PublishVideoContract1.View {
    /**
     * Page types passed to the presenter through setType. initEventAndData picks one based on
     * which entity id the Intent carries, and a community id takes precedence over a pet id.
     */
    public static final int TypeNormal = 0;
    public static final int TypeCommunity = 1;
    public static final int TypePet = 2;
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.parent)
    FrameLayout parent;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtStory)
    EditText edtStory;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.recyclerViewEvent)
    RecyclerView recyclerViewEvent;
    @BindView(R.id.recyclerViewClassify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.tvZone)
    TextView tvZone;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.groupLinClassify)
    Group groupLinClassify;
    @BindView(R.id.groupVideosNew)
    Group groupVideosNew;
    @BindView(R.id.groupNoEvent)
    Group groupEvent;
    @BindView(R.id.groupClassify)
    Group groupClassify;
    CommToolBar commToolBar;
    /**
     * Local video path taken from the Intent. initCover calls isEmpty on it, so the Intent must
     * carry this extra.
     */
    String videoPath;
    String EventName;
    /**
     * Upload progress popup. closeProgressView dismisses it and clears the field, and onDestroy
     * checks for null before dismissing.
     */
    PopupWindow windowUping;
    /**
     * When true, the category group is hidden, caid becomes the category id and send skips the
     * category check.
     */
    boolean videosNew;
    /**
     * 我的才华
     */
    boolean isTalent;
    /**
     * 才华的验证状态
     */
    boolean withAuth;//有资质验证
    /**
     * 页面类型
     */
    int pageType = TypeNormal;
    /**
     * 只允许上传一次
     */
    boolean clickOnce = true;
    /**
     * 一级分类id
     */
    int caid;
    /**
     * 是否是二级分类 可能没二级分类，可能只有一级分类
     */
    boolean innerClassify;
    /**
     * 二级分类id
     */
    int classifyId;
    /**
     * Values captured on send and reused by shareVideo. coverPath comes either from the extracted
     * frame or from the picked image.
     */
    String videoTitle, coverPath, story;
    /**
     * Mirrors the agreement checkbox. Send refuses to upload while this is false.
     */
    boolean checkState = false;
    List<ClassifyBean.EntityListBean> classifyData = new ArrayList<>();
    List<EventsBean> eventsData = new ArrayList<>();
    /**
     * User tags in insertion order, capped at three by editTag, which drops the oldest. Entry i is
     * shown in textViewTags[i].
     */
    List<String> tagData = new ArrayList();
    PopEventsAdapter eventsAdapter;
    ClassifyAdapter classifyAdapter;
    ProgressBar progressBar;
    CircleProgressDialog circleProgressDialog;
    /**
     * Users picked through '@', passed to CalculateUtils.atUserComment on send. Duplicates
     * collapse only as far as AtUserInfo's equals and hashCode allow.
     */
    Set<AtUserInfo> atUserInfos = new HashSet<>();
    /**保存三个标签*/
    TextView[] textViewTags;
    /**
     * 视频发到这个id下面
     */
    int communityId;
    /**
     * Pet id from the Intent. It becomes the presenter's entity id only when communityId is 0.
     */
    int petId;

    @Override
    protected void initInject() {
        // Fills mPresenter and sharedPreferencesUtil through
        // PublishVideoActivity1_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.init();

        // An absent int extra reads as 0, which means not set for caid, communityId and petId. An
        // absent boolean extra reads as false.
        videoPath = getIntent().getStringExtra("videoPath");
        eventsName = getIntent().getStringExtra("eventsName");
        videosNew = getIntent().getBooleanExtra("videosNew", false);
        isTalent = getIntent().getBooleanExtra("isTalent", false);
        withAuth = getIntent().getBooleanExtra("withAuth", false);
        innerClassify = getIntent().getBooleanExtra("innerClassify", false);
        caid = getIntent().getIntExtra("caid", 0);
        communityId = getIntent().getIntExtra("communityId", 0);
        petId = getIntent().getIntExtra("petId", 0);


        //界面控制
        mPresenter.setTalent(isTalent, withAuth);
        // When neither id is set, pageType stays TypeNormal and no entity id is given to the
        // presenter.
        if (communityId != 0) {
            pageType = TypeCommunity;
            mPresenter.setEntityId(communityId);
        } else if (petId != 0) {
            pageType = TypePet;
            mPresenter.setEntityId(petId);
        }
        mPresenter.setType(pageType);

        // For a new-style video the preset caid is the final category: caid 7 gives classifyId 7
        // with no selection needed.
        if (videosNew) {
            groupVideosNew.setVisibility(View.INVISIBLE);
            classifyId = caid;
        }

        // A preset caid hides the zone picker. With innerClassify, the sub-category list is shown
        // and later filled by showClassify; otherwise the whole category group hides and caid
        // itself is the category.
        if (caid != 0) {
            groupLinClassify.setVisibility(View.GONE);
            if (innerClassify) {
                recyclerViewClassify.setVisibility(View.VISIBLE);
                initClassifyRv();
            } else {
                groupClassify.setVisibility(View.GONE);
                classifyId = caid;
            }
        }

        // Send reads checkState rather than the checkbox, so the listener keeps this field in
        // step.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> checkState = b);
        // Stops scrolling parents from taking the drag so a long story scrolls inside the
        // EditText. Returning false lets the EditText still handle the touch.
        edtStory.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        edtStory.addTextChangedListener(mTextWatcher);

        // Built after view binding. editTag indexes this array by tag position, so it must hold
        // exactly three views to match the three-tag cap.
        textViewTags = new TextView[]{tag1, tag2, tag3};
        circleProgressDialog = new CircleProgressDialog(mContext);
        commToolBar = new CommToolBar(this, v -> onBackPressedSupport());
        // initOSS is called here, before any send click can reach upToOSS.
        mPresenter.initOSS();

        eventsAdapter = new PopEventsAdapter(R.layout.item_pop_events, eventsData);
        // Single choice that can be toggled off. Tapping the selected event clears it and
        // eventsName. Tapping another event deselects all the others first: tapping A and then B
        // leaves only B selected, with eventsName set to B's name.
        eventsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (eventsData.get(position).isSelect()) {
                eventsData.get(position).setSelect(false);
                eventsName = "";
            } else {
                for (EventsBean eventsBean : eventsData) {
                    eventsBean.setSelect(false);
                }
                eventsData.get(position).setSelect(true);
                eventsName = eventsData.get(position).getName();
            }
            eventsAdapter.notifyDataSetChanged();
        });
        recyclerViewEvent.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewEvent.setAdapter(eventsAdapter);


        // Runs after binding because it writes the frame into ivCover.
        initCover();

        // The upload popup is built once so that showUping can show it and the progress callbacks
        // can reach progressBar.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_uping, null, false);
        windowUping = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        windowUping.setFocusable(true);
        windowUping.setTouchable(true);
        progressBar = popView.findViewById(R.id.progressBar);
        popView.findViewById(R.id.close).setOnClickListener(v -> windowUping.dismiss());

        // Fetched only when initClassifyRv has run, because showClassify uses classifyAdapter.
        if (caid != 0 && innerClassify) {
            mPresenter.getClassifyDetail(caid);
        }
        mPresenter.getEvents();
    }

    /**
     * The adapter starts with null data and showClassify supplies the list. A tap selects one
     * sub-category and sets classifyId to its id.
     */
    private void initClassifyRv() {
        classifyAdapter = new ClassifyAdapter(R.layout.item_up_classify, null);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (ClassifyBean.EntityListBean classifyBean : classifyData) {
                classifyBean.setSelect(false);
            }
            classifyData.get(position).setSelect(true);
            classifyId = classifyData.get(position).getId();
            classifyAdapter.notifyDataSetChanged();
        });
        recyclerViewClassify.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerViewClassify.setAdapter(classifyAdapter);
    }

    /**
     * Chosen event name, starting from the Intent's value. showUping adds it as an extra tag when
     * it is not empty.
     */
    String eventsName;

    /**
     * Handles the clicks wired up in PublishVideoActivity1_ViewBinding.
     */
    @OnClick({R.id.send, R.id.selectCover, R.id.linClassify, R.id.agree, R.id.tvTag})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.selectCover:
                // Picker for a single image with no camera. The result arrives in onActivityResult
                // under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .isPreviewVideo(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.linClassify:
                // Reuses an existing UpZone fragment when there is one. The callback is attached
                // again on each click and sets classifyId to the chosen zone id.
                UpZone upZone = findFragment(UpZone.class);
                if (upZone == null) {
                    upZone = UpZone.newInstance(3);
                }
                upZone.setOnSelectZone((code, name, index, zoneId) -> {
                    tvZone.setText(name);
                    classifyId = zoneId;
                });
                // Keeps the dialog from being shown a second time while it is visible.
                if (!upZone.isVisible()) {
                    upZone.show(getSupportFragmentManager(), "upzone");
                }
                break;
            case R.id.agree:
                JumpUtils.toWebViewNoShare(mContext, Constants.upVideoAgreement);
                break;
            case R.id.tvTag:
                editTag();
                break;
            case R.id.send:
                // Checks run in order: agreement, then category, then title. The first failure
                // shows a message and stops.
                videoTitle = edtTitle.getText().toString().trim();
                story = CalculateUtils.atUserComment(edtStory.getText().toString(), atUserInfos);
                if (!checkState) {
                    showMsg("未勾选上传协议");
                    return;
                }
                // classifyId 0 means no category came from the zone picker, the sub-category list
                // or a preset caid.
                if (classifyId==0  & !videosNew) {
                    showMsg("选择分类");
                    return;
                }
                if (TextUtils.isEmpty(videoTitle)) {
                    showMsg("填写标题");
                    return;
                }
                // showUping sets clickOnce to false, so any send after the upload has started does
                // nothing.
                if (clickOnce) {
                    showUping();
                }
                break;
            case R.id.selectClassify:
                mPresenter.getClassify();
                break;
            case R.id.tvEvent:
                mPresenter.getEvents();
                break;
        }
    }


    @Override
    public void showEvents(List<EventsBean> data) {
        // eventsData is replaced so that the click handler indexes the same list the adapter
        // shows. A null or empty list hides the event group.
        eventsData = data;
        eventsAdapter.setNewData(data);
        if (data == null || data.size() == 0) {
            groupEvent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showClassify(ClassifyBean data) {
        // Defaults to the first sub-category: entities [id 11, id 12] select 11 and set classifyId
        // to 11. An empty list leaves classifyId at 0, so send asks for a category unless
        // videosNew is set.
        classifyId = 0;
        if (data.getEntityList().size() > 0) {
            data.getEntityList().get(0).setSelect(true);
            classifyId = data.getEntityList().get(0).getId();
        }
        classifyData = data.getEntityList();
        classifyAdapter.setNewData(classifyData);
    }

    @Override
    public void showUpProgress(int max, int progress) {
        if (progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showUpProgress(int progress) {
        if (progressBar != null)
            progressBar.setProgress(progress);
    }

    @Override
    public void closeProgressView() {
        // Dismisses the popup and then clears the field; onDestroy allows for the null.
        if (windowUping.isShowing()) {
            windowUping.dismiss();
        }
        windowUping = null;
    }

    @Override
    public void showProgress() {
        // These checks keep showDialog and dismiss from running twice when calls overlap.
        if (!circleProgressDialog.isShowing())
            circleProgressDialog.showDialog();
    }

    @Override
    public void hideProgress() {
        if (circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    /**
     * Share link example: icId 42 gives "...entityId=42&entityType=2&createId=<user
     * id>&timestamp=<now in ms>". The upload popup is dismissed and this screen finishes.
     */
    @Override
    public void shareVideo(int icId) {
        Intent intent = new Intent(mContext, UpShareActivity.class);
        intent.putExtra("url", "https://share.example/share?entityId=" + icId + "&entityType=2" + "&createId=" + sharedPreferencesUtil.getUserId() + "&timestamp=" + System.currentTimeMillis());
        // Thumb, title and subtitle are the cover path, the trimmed title and the
        // mention-formatted story captured on send.
        intent.putExtra("thumb", coverPath);
        intent.putExtra("title", videoTitle);
        intent.putExtra("subtitle", story);
        intent.putExtra("userName", sharedPreferencesUtil.getUserName());
        mContext.startActivity(intent);
        if (windowUping.isShowing()) {
            windowUping.dismiss();
        }
        finish();
    }

    private void showUping() {
        windowUping.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // A copy is used so the event name, sent as an extra tag, never enters the user's tag
        // list. Tags [a, b] with event E send [a, b, E].
        List<String> upTags = new ArrayList<>(tagData);
        if (!TextUtils.isEmpty(eventsName)) {
            upTags.add(eventsName);
        }
        mPresenter.upToOSS(videoPath, videoTitle, coverPath, story, upTags, classifyId, videosNew, caid);
        // Cleared after the upload starts so later send clicks skip showUping.
        clickOnce = false;
    }

    /**
     * Each confirm appends a non-empty tag, dropping the oldest once three exist, so [a, b, c]
     * plus d becomes [b, c, d]. It then redraws the tag views from tagData with a '#' prefix and
     * hides the unused ones.
     */
    public void editTag() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_edt_tag, null, false);
        PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        EditText edtTag = popView.findViewById(R.id.edtTag);
        TextView tvSure = popView.findViewById(R.id.sure);
        tvSure.setOnClickListener((view) -> {
            String tag = edtTag.getText().toString();
            if (!TextUtils.isEmpty(tag)) {
                if (tagData.size() >= 3) {
                    tagData.remove(0);
                }
                tagData.add(tag);
            }
            for (TextView textView : textViewTags) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
            for (int i = 0; i < tagData.size(); i++) {
                textViewTags[i].setVisibility(View.VISIBLE);
                textViewTags[i].setText("#" + tagData.get(i));
            }
            // Hides the soft keyboard for the activity window before the popup closes.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            window.dismiss();
        });
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void initCover() {
        // An empty path skips frame extraction and leaves coverPath unset until the user picks an
        // image.
        if (videoPath.isEmpty()) return;
        Logger.e("111", videoPath);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);// videoPath本地视频的路径
        // The retriever picks the frame itself. A null result leaves the cover empty.
        Bitmap bitmap = media.getFrameAtTime();
        try {
            // Declared to throw since API 29's AutoCloseable; the frame is already read.
            media.release();
        } catch (IOException ignored) {
        }
        if (bitmap == null) return;
        ivCover.setImageBitmap(bitmap);
        // The frame is saved to a file so the upload gets a path rather than a bitmap.
        coverPath = SystemUtil.savePicture(this, bitmap);//本地路径
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_publish1;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        // Length before each edit, so typing can be told apart from deleting. Text ending in '@'
        // opens the picker only when it grew, as in 'hi' to 'hi@', but not when 'hi@x' shrinks
        // back to 'hi@'.
        int lastLength;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            lastLength = charSequence.length();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String input = charSequence.toString();
            if (input.endsWith("@") && charSequence.length() > lastLength) {
                Intent intent = new Intent(mContext, AtUserActivity.class);
                // Request code 101 matches the mention branch in onActivityResult.
                startActivityForResult(intent, 101);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The first picked item replaces any extracted frame as the cover.
                coverPath = ContextUtils.getSelectFilePath(selectList.get(0));
                ImageLoader.loadC(mContext, coverPath, ivCover);
            } else if (requestCode == 101) {
                AtUserInfo atUserInfo = new AtUserInfo();
                atUserInfo.setNickname(data.getStringExtra("name"));
                atUserInfo.setUserId(data.getIntExtra("userId", 0));
                atUserInfos.add(atUserInfo);
                String oldText = edtStory.getText().toString().trim();
                // The name is appended to the trimmed story: 'hello @' plus 'Ann' gives 'hello
                // @Ann '. The trailing space means setText does not leave the text ending in '@',
                // so the watcher does not reopen the picker.
                String text = oldText + data.getStringExtra("name") + " ";
                edtStory.setText(text);
                // Moves the cursor to the end so typing continues after the inserted name.
                edtStory.setSelection(text.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the popup before destruction keeps its window from outliving the activity.
        // The null check covers the case where closeProgressView already cleared the field.
        if (windowUping != null && windowUping.isShowing()) {
            windowUping.dismiss();
        }
        super.onDestroy();
    }


}
