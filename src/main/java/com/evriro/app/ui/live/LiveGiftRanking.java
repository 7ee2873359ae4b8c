/*
 * Lists the gift ranking for a time window given as start and end arguments. initEventAndData
 * reads both values and builds the adapter with a fixed empty-state message. It then requests page
 * 0 from the presenter with the stored user id and the window, and the presenter answers through
 * showData. This class adds no reload when the fragment is shown again.
 */
package com.evriro.app.ui.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.live.LiveGiftRankingAdapter;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.live.LiveRankingContract;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.live.LiveRankingPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 周榜
 */
public class LiveGiftRanking extends BaseFragment<LiveRankingPresenter> implements LiveRankingContract.View {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	List<UserBean.DataBean> datas = new ArrayList<>();
	LiveGiftRankingAdapter adapter;
	@Inject
	SharedPreferencesUtil sharedPreferencesUtil;

	/**
	 * Bounds of the ranking window, passed unchanged to the presenter; both stay 0 when no
	 * arguments are set.
	 */
	int start;
	int end;

	public static LiveGiftRanking newInstance(int startTime, int endTime) {
		Bundle bundle = new Bundle();
		bundle.putInt("start", startTime);
		bundle.putInt("end", endTime);
		LiveGiftRanking liveGiftRanking = new LiveGiftRanking();
		liveGiftRanking.setArguments(bundle);
		return liveGiftRanking;
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected void initEventAndData() {
		if (getArguments() != null) {
			start = getArguments().getInt("start");
			end = getArguments().getInt("end");
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new LiveGiftRankingAdapter(R.layout.item_seven_day_ranking, datas);
		adapter.setOnItemClickListener((adapter1, view, position) -> showMsg(((UserBean.DataBean) adapter1.getData().get(position)).getNickname()));
		recyclerView.setAdapter(adapter);

		// The empty view is attached once here, before any data arrives, so an empty first result
		// shows the message.
		emptyView = View.inflate(mContext, R.layout.empty_notice_view, null);
		TextView tips = emptyView.findViewById(R.id.tips);
		tips.setText("暂时没有数据!");
		adapter.setEmptyView(emptyView);

		mPresenter.getTotalGiftRanking(sharedPreferencesUtil.getUserId(), 0, start, end);
	}

	View emptyView;

	@Override
	public void showData(List<UserBean.DataBean> data, int page) {
		// Page 0 replaces the rows and any other page is appended, after which the adapter's
		// load-more state is ended.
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
