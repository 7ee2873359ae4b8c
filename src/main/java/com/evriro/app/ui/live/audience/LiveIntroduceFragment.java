package com.evriro.app.ui.live.audience;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.live.LiveInteractContract;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.presenter.live.LiveInteractPresenter;
import com.evriro.app.utils.ImageLoader;

/**
 * @Description: 直播间介绍
 * Shows the cover image of one live room. It shares LiveInteractFragment's presenter and loads the
 * room info the same way, by the room id in its arguments.
 */
public class LiveIntroduceFragment extends BaseFragment<LiveInteractPresenter> implements LiveInteractContract.View {

    @BindView(R.id.img)
    ImageView imageView;

    int id;

    /**
     * The room id goes into the arguments under "id", so it survives re-creation of the fragment.
     */
    public static LiveIntroduceFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        LiveIntroduceFragment fragment = new LiveIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fra_live_introduce;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
        mPresenter.getLiveRoomInfo(id);
    }

    @Override
    public void showLiveRoomInfo(LiveListBean.PageDataBean result) {
        ImageLoader.load(mContext, result.getCoverUrl(), imageView);
    }

    /**
     * This page sends no gifts, so liveSend is never called from here and no result arrives.
     */
    @Override
    public void onLiveSend(LiveMessage message) {
    }
}
