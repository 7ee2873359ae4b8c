/*
 * Shows a bottom share sheet with a swipeable preview and a horizontal row of share targets, then
 * sends an image, a web link or a mini-program card to the chosen platform. The caller builds it,
 * optionally calls withCommunity, then calls shareAll (image, plus a link page when a URL is
 * given) or shareLink. Those calls set shareType, which the pager can change on swipe and which
 * action reads to choose the media. A community target first queries the server and either opens
 * the community editor or offers to join a community.
 */
package com.evriro.app.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.common.SharePlatFromAdapter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;
import com.evriro.app.utils.ToastUtil;
import com.evriro.app.widget.TipsDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class SharePopUp extends BasePopupWindow implements View.OnClickListener {

    LinearLayout contentView;

    ViewPager viewPager;
    TextView textView;
    TextView cancel;
    RecyclerView recyclerView;

    private String shareUrl;
    private Bitmap shareBimap;
    private String shareTitle;
    private boolean withCommunity;
    /**
     * Selects the branch in action: 1 shares shareBimap as an image, 2 shares shareUrl as a web
     * page or mini-program.
     */
    private int shareType = 2;//海报 =1 ,链接 =2

    private TextView shareWechat;
    private TextView shareWechatFriend;
    private TextView shareQQfriend;
    private TextView shareSina;
    private TextView shareQQ;

    UMShareListener shareListener;

    SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Parallel to ids by index. Index 0 is the community entry, which init drops unless
     * withCommunity was called. The last entry is the save entry, which shareLink drops.
     */
    String[] platFrom = new String[]{"我的社群","微信", "朋友圈", "微博", "QQ", "QQ空间", "保存"};
    /**
     * Each drawable id doubles as the key that dealClick switches on, so a name and its icon must
     * stay at the same index.
     */
    int[] ids = new int[]{R.drawable.share_community, R.drawable.share_wechat, R.drawable.share_wechat_friend,
            R.drawable.share_sina, R.drawable.share_qq, R.drawable.share_qq_zone, R.drawable.share_save_pic};
    SharePlatFromAdapter platFromAdapter;
    Context context;
    UMMin asMin;

    /**
     * The content view must be set before init looks up views, and context must be assigned before
     * init uses it. withCommunity is still false here, so this first init leaves out the community
     * entry.
     */
    public SharePopUp(Context context,  UMShareListener shareListener, UMMin asMin) {
        super(context);
        setContentView(onCreateContentView());
        this.context=context;
        this.asMin = asMin;
        this.shareListener = shareListener;
        init();
    }

    String drawUrl;
    String drawName;
    String drawTime;
    int drawId;

    /**
     * Re-runs init, which rebuilds the item list and replaces the adapter, this time keeping the
     * community entry. Call it before shareLink, or the new adapter brings back the save entry
     * that shareLink removed.
     */
    public SharePopUp withCommunity(String url,String name,String drawTime,int drawId) {
        this.drawUrl = url;
        this.drawName = name;
        this.drawTime = drawTime;
        this.drawId = drawId;
        withCommunity = true;
        init();
        return this;
    }

    private void init() {
        viewPager = findViewById(R.id.viewpager);
        contentView = findViewById(R.id.content);
        textView = findViewById(R.id.textView);
        cancel = findViewById(R.id.cancel);
        recyclerView=findViewById(R.id.recyclerView);
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        cancel.setOnClickListener(this);
        List<SharePlatFromBean> ls = new ArrayList<>();
        for (int i = 0; i < platFrom.length; i++) {
            ls.add(new SharePlatFromBean(platFrom[i], ids[i]));
        }
        if (!withCommunity) ls.remove(0);
        platFromAdapter = new SharePlatFromAdapter(R.layout.item_share_plat_from, ls);
        // Passes the item's drawable id rather than its position, so dealClick still picks the
        // right target after entries have been removed.
        platFromAdapter.setOnItemClickListener((adapter, view, position) -> {
            dealClick(platFromAdapter.getData().get(position).getImageId());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(platFromAdapter);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.share_view_dialog);
    }

    /**
     * A non-empty shareUrl adds a second, link page. With two pages, onPageSelected switches
     * shareType between image and link as the user swipes.
     */
    public void shareAll(Bitmap bm, String shareUrl, String shareTitle) {
        this.shareBimap = bm;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        textView.setText("分享图片");
        shareType = 1;
        List<ShareData> lists = new ArrayList<>();
        ShareData shareData = new ShareData();
        shareData.setBitmap(bm);
        shareData.setTpye(1);
        lists.add(shareData);
        if (!TextUtils.isEmpty(shareUrl)) {
            ShareData shareLinkData = new ShareData();
            shareLinkData.setTpye(0);
            lists.add(shareLinkData);
        }
        setSharePages(lists);
    }

    public void shareLink(String shareUrl, String shareTitle) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        textView.setText("分享链接");
        shareType = 2;
        // Removes the adapter's last item, the save entry, because link mode has no bitmap to
        // save.
        platFromAdapter.remove(platFromAdapter.getData().size()-1);
        List<ShareData> lists = new ArrayList<>();
        ShareData shareLinkData = new ShareData();
        shareLinkData.setTpye(0);
        lists.add(shareLinkData);
        setSharePages(lists);
    }

    public void setSharePages(List<ShareData> datas) {
        viewPager.setAdapter(new MyAdapter(getContext(), datas));
        // Keeping every page off-screen alive means the pager never has to re-create the preview
        // images.
        viewPager.setOffscreenPageLimit(datas.size());
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Touches on the surrounding content area are forwarded to the pager, so a swipe outside
        // the preview still turns pages.
        contentView.setOnTouchListener((view, event) -> {
            return viewPager.dispatchTouchEvent(event);
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The type switches only when there are exactly two pages: page 0 is the image
                // (type 1) and page 1 is the link (type 2). A single page keeps the type set by
                // shareAll or shareLink.
                if (viewPager.getAdapter().getCount() == 2) {
                    if (position == 0) {
                        textView.setText("分享海报");
                        shareType = 1;
                    } else {
                        textView.setText("分享链接");
                        shareType = 2;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    Disposable disposable;
    /**
     * Fetches page 1 of community type 1 to see whether the user belongs to any community. The
     * subscription is kept so that onDestroy can cancel it.
     */
    private void checkCommunity(){
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("typeId", 1);
        map.put("pageSize", Constants.PAGESIZE);
        disposable =  MyApp.getAppComponent().retrofitHelper().fetchCommunityClassifyDetail(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityClassifyDetailBean>>() {
                    @Override
                    public void onNext(RootBean<CommunityClassifyDetailBean> bean) {
                        // A null or empty list is treated as not having joined, so the user is
                        // prompted instead of being sent to the editor.
                        if (bean.getData().getEntityList()==null||bean.getData().getEntityList().size()==0){
                            TipsDialog tipsDialog=new TipsDialog(context);
                            tipsDialog.title("你还没有加入社群哦")
                                    .tips("加入社群后才能分享")
                                    .negativeText("取消").positiveText("前往社群广场")
                                    .callBack(new TipsDialog.TipsClick() {
                                        @Override
                                        public void onPositive() {

                                            JumpUtils.toCommunityClassify(context);
                                            dismiss();
                                        }

                                        @Override
                                        public void onNegative() {
                                            tipsDialog.disMiss();
                                        }

                                    }).show();
                        }else {
                            // Passes along the draw data stored by withCommunity, then closes the
                            // share sheet.
                            JumpUtils.drawToShareCommunityEdt(context,drawName,drawTime,drawUrl,drawId);
                            dismiss();
                        }
                    }
                });
    }


    /**
     * Every platform branch casts context to Activity, so the popup must be built with an Activity
     * for those targets. The save branch writes shareBimap under a fixed name and then shows the
     * success toast.
     */
    private void dealClick(int id) {
        switch (id) {
            case R.drawable.share_community:
                checkCommunity();
                break;
            case R.drawable.share_wechat:
                action(((Activity) context), SHARE_MEDIA.WEIXIN);
                break;
            case R.drawable.share_wechat_friend:
                action(((Activity) context), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.drawable.share_sina:
                action(((Activity) context), SHARE_MEDIA.SINA);
                break;
            case R.drawable.share_qq:
                action(((Activity) context), SHARE_MEDIA.QQ);
                break;
            case R.drawable.share_qq_zone:
                action(((Activity) context), SHARE_MEDIA.QZONE);
                break;
            case R.drawable.share_save_pic:
                SystemUtil.saveBitmapToFile(context,"shareUserCard",shareBimap);
                ToastUtil.shortShow("保存成功");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * The default thumbnail is the app icon. In link mode the thumbnail comes from asMin when one
     * is given, and WeChat sessions get the mini-program card itself. Every other platform in link
     * mode gets a web card with the title, a fixed description and that thumbnail. Image mode
     * shares the bitmap directly.
     */
    private void action(final Activity activity, SHARE_MEDIA platform) {
        ShareAction shareAction = new ShareAction(activity).setPlatform(platform);
        UMImage image = new UMImage(activity, R.drawable.icon_app);
        if (shareType == 2) {
            if (asMin != null) {
                image = asMin.getThumbImage();
            }
            if (platform == SHARE_MEDIA.WEIXIN && asMin != null) {
                shareAction.withMedia(asMin);
            } else {
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);
                web.setDescription("放克，在你喜欢的世界里放肆~");
                web.setThumb(image);
                shareAction.withMedia(web);
            }
        } else {
            shareAction.withMedia(new UMImage(activity, shareBimap));
        }
        // The listener is optional; without it the share still runs, just with no result callback.
        if (shareListener != null) {
            shareAction.setCallback(shareListener);
        }
        shareAction.share();
        dismiss();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending community check so its callback cannot open dialogs or navigate after
        // the popup is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Each page is one ImageView, which is returned as its own key object. That is why
     * isViewFromObject compares by identity.
     */
    class MyAdapter extends PagerAdapter {
        private Context mContext;
        private List<ShareData> mData;

        public MyAdapter(Context context, List<ShareData> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            // Type 1 shows the captured bitmap; any other type shows the fixed link logo.
            if (mData.get(position).getTpye() == 1) {
                imageView.setImageBitmap(mData.get(position).getBitmap());
            } else {
                imageView.setImageResource(R.drawable.share_link_logo);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Neighbouring pages shrink toward 0.8 scale and shift slightly. For example, at position 0.5
     * the scale is 0.8 + 0.2 * 0.5 = 0.9 and the translation is -1.8 px.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1f;

        public void transformPage(View view, float position) {
            // The threshold compares a position against MAX_SCALE (1). Pages further right than
            // that are simply held at 0.8.
            if (position <= MAX_SCALE) {
                float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
            }
        }
    }

    class ShareData {
        Bitmap bitmap;
        /**
         * 0 marks a link page and 1 a bitmap page; MyAdapter reads this value.
         */
        int tpye;//0 默认 1 bitmap

        public int getTpye() {
            return tpye;
        }

        public void setTpye(int tpye) {
            this.tpye = tpye;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }



    /**
     * One share target: its label and the drawable id that serves as both its icon and its click
     * key.
     */
    public class SharePlatFromBean {
        String name;
        int imageId;
        public SharePlatFromBean(String name, int imageId) {
            this.name = name;
            this.imageId = imageId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }
    }

}
