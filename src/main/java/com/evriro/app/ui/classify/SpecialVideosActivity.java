/*
 * Shows a two-column grid of videos for one topic, loaded page by page through the injected
 * presenter. The first page also fills the topic's name, description and background image. The
 * topic id comes from the "id" extra. When that extra is absent or zero, it comes from the "id"
 * query parameter of the launching URI, which also sets backFlag. initEventAndData requests page
 * 1, each load-more callback requests the next page, and showVideo replaces or appends items
 * depending on the page it receives. Back navigation starts MainActivity when the screen was
 * entered by URI or from the ad page.
 */
package com.evriro.app.ui.classify;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.SpecialVideosAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.SpecialVideoContract;
import com.evriro.app.model.bean.TopicBean1;
import com.evriro.app.presenter.classify.SpecialVideoPresenter;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.Share;

public class SpecialVideosActivity extends BaseActivity<SpecialVideoPresenter> implements SpecialVideoContract.View{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SpecialVideosAdapter adapter;
    /**
     * Page number last requested. It starts at 1 and is only ever incremented, by load-more.
     */
    int page = 1;
    int id;
    /**
     * Topic name kept from page 1 for use as the share title. It stays null until the first page
     * arrives.
     */
    String title;
    String fromTag;
    /**
     * Set when the id was taken from the launching URI, so that onBackPressedSupport starts
     * MainActivity before finishing.
     */
    boolean backFlag;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.desc)
    TextView tvDesc;
    @BindView(R.id.background)
    ImageView backGround;
    @Override
    protected int getLayout() {
        return R.layout.aty_special;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        // Zero is the fallback when there is no "id" extra, and it is also the signal to look at
        // the launching URI instead.
        id = getIntent().getIntExtra("id",0);
        if(id==0){
            Uri data = getIntent().getData();
            if(data!=null){
                String url = data.toString();
                String p = data.getQueryParameter("id");
                // The URI must contain the expected prefix and carry an id parameter. A
                // non-numeric parameter leaves id at 0 but still sets backFlag.
                if(url.contains("fankcool://special")&&p!=null){
                    try {
                        id = Integer.valueOf(p);
                    } catch (NumberFormatException ignored) {
                    }
                    backFlag = true;
                }
            }
        }
        fromTag = getIntent().getStringExtra("from");
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .titleBar(R.id.toolbar)
                .init();
        adapter = new SpecialVideosAdapter(R.layout.item_special_video,null);
        // The lambda's own adapter parameter shadows the field, so this.adapter is used to read
        // the clicked item at position.
        adapter.setOnItemClickListener((adapter,view,position)->{
            TopicBean1.EntityListEntity dataBean = this.adapter.getData().get(position);
            startActivity(new Intent(mContext, VideoDetails.class).putExtra("id",dataBean.getVideoId()));
        });
        // page is incremented before the request, so the first load-more asks for page 2.
        adapter.setOnLoadMoreListener(()->{
            page++;
            mPresenter.getVideo(id,page);
        },recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPresenter.getVideo(id,page);
    }

    @Override
    public void showVideo(TopicBean1 list, int page) {
        // Only page 1 resets the list and fills the header views and title. Later pages only add
        // items.
        if(page==1){
            adapter.setNewData(list.getEntityList());
            tvTitle.setText(list.getTopicInfo().getTopicName());
            title = list.getTopicInfo().getTopicName();
            tvDesc.setText(list.getTopicInfo().getTopicDesc());
            ImageLoader.load(mContext, list.getTopicInfo().getBackGroundUrl(),backGround);
        }else{
            adapter.addData(list.getEntityList());
        }
        // A page of fewer than 10 items is taken as the last one. For example, 10 items keep
        // load-more on, while 7 turn it off.
        adapter.setEnableLoadMore(list.getEntityList().size()>=10);
        adapter.loadMoreComplete();
    }



    @OnClick({R.id.tool_back,R.id.tool_share})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tool_back:
                onBackPressedSupport();
                break;
            case R.id.tool_share:
                // The share link carries the numeric topic id. It uses title, which is still null
                // if sharing happens before page 1 loads.
                String url = "https://ops.videoapp.example/activity/match/topic/index?topicId="+id;
                Share share = new Share();
                share.shareWeb(mContext,title,url);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // TextUtils.equals accepts a null fromTag, so a missing "from" extra simply fails this
        // test.
        if(backFlag|| TextUtils.equals(fromTag, Constants.PAGE_AD)){
            startActivity(new Intent(mContext, MainActivity.class));
        }
        super.onBackPressedSupport();
    }
}
