/*
 * Shows one of two user rankings in a list, chosen by the pageTag argument: 1 loads the fans
 * ranking and any other value the wealth ranking. initEventAndData reads the tag, builds the
 * adapter and asks the presenter for page 0. The presenter answers through showData, which
 * replaces or extends the list. After that first load, onSupportVisible requests page 0 again each
 * time the fragment becomes visible.
 */
package com.evriro.app.ui.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.live.LiveRankingAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.live.LiveRankingContract;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.live.LiveRankingPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 粉丝榜
 */
public class LiveFansRanking extends BaseFragment<LiveRankingPresenter> implements LiveRankingContract.View {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	List<UserBean.DataBean> datas = new ArrayList<>();
	LiveRankingAdapter adapter;
	@Inject
	SharedPreferencesUtil sharedPreferencesUtil;

	int pageTag;

	public static LiveFansRanking newInstance(int tag) {
		Bundle bundle = new Bundle();
		bundle.putInt("pageTag", tag);
		LiveFansRanking liveFansRanking = new LiveFansRanking();
		liveFansRanking.setArguments(bundle);
		return liveFansRanking;
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		// Cleared here so that onSupportVisible, which only reloads once setup has run, refetches
		// on later visibility.
		firstInit = false;
		if (getArguments() != null) {
			pageTag = getArguments().getInt("pageTag");
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// The second argument tells the adapter whether it renders the fans ranking, matching the
		// branch below.
		adapter = new LiveRankingAdapter(datas, pageTag == 1);
		adapter.setOnItemClickListener((adapter1, view, position) -> showMsg(((UserBean.DataBean) adapter1.getData().get(position)).getNickname()));
		recyclerView.setAdapter(adapter);
		emptyView = View.inflate(mContext, R.layout.empty_notice_view, null);

		if (pageTag == 1) {//粉丝榜
			mPresenter.getFansRanking(sharedPreferencesUtil.getUserId(), 0);
		} else {//财富榜
			mPresenter.getGiftRanking(sharedPreferencesUtil.getUserId(), 0);
		}
	}

	View emptyView;
	boolean firstInit = true;

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		if (!firstInit) {
			if (pageTag == 1) {//粉丝榜
				mPresenter.getFansRanking(sharedPreferencesUtil.getUserId(), 0);
			} else {//财富榜
				mPresenter.getGiftRanking(sharedPreferencesUtil.getUserId(), 0);
			}
		}
	}

	@Override
	public void showData(List<UserBean.DataBean> data, int page) {
		// Set on each delivery so that an empty result shows the notice layout inflated in
		// initEventAndData.
		adapter.setEmptyView(emptyView);
		// Page 0 replaces the rows and any other page is appended.
		if (page == 0) {
			adapter.setNewData(data);
		} else {
			adapter.addData(data);
		}
		adapter.loadMoreComplete();
	}

	@Override
	protected int getLayout() {
		return R.layout.fra_recycler_view;
	}
}
