/*
 * Search screen that first shows hot-word tags, history tags and two horizontal recommendation
 * lists (events and users), then swaps them for a three-tab result pager once a search runs.
 * initEventAndData wires the listeners and adapters and asks the presenter for hot words, history
 * and page 0 of both recommendation lists; the presenter answers through the SearchContract.View
 * callbacks below. Every search, whether from the keyboard action, the search button or a tag tap,
 * goes through searchText, which records the keyword in history and posts it on EventBus as a
 * UserEvent.search. The window background comes from a bitmap passed as a byte array in the
 * launching intent's "bitmap" extra.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.common.RecommendEventsAdapter;
import com.evriro.app.adapter.main.RecommendUserAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.SearchContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.SearchHot;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.common.SearchPresenter;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.widget.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type argument fixes the presenter that BaseActivity holds as mPresenter, which
 * SearchActivity1_MembersInjector fills in before initEventAndData uses it.
 */
public class SearchActivity1 extends BaseActivity<SearchPresenter> implements SearchContract.View, View.OnClickListener {

    @BindView(R.id.search_view)
    LinearLayout searchView;
    @BindView(R.id.search)
    TextView search;
    @BindView(androidx.camera.view.R.id.back)
    ImageView back;
    @BindView(R.id.showEditText)
    EditText editText;
    @BindView(R.id.flow_history)
    TagFlowLayout flowHistory;
    @BindView(R.id.flow_hot)
    TagFlowLayout flowHot;
    @BindView(R.id.delete_history)
    ImageView imgDeleteHistory;
    @BindView(R.id.recommendLayout)
    NestedScrollView recommendLayout;
    @BindView(R.id.recommendEvents)
    RecyclerView recommendEventsRecyclerView;
    @BindView(R.id.recommendUser)
    RecyclerView recommendUserRecyclerView;
    @BindView(R.id.result_ll)
    LinearLayout resultLin;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_container)
    ViewPager viewPager;
    @BindView(R.id.bg)
    LinearLayout bg;
    RecommendEventsAdapter recommendEventAdapter;
    RecommendUserAdapter recommendUserAdapter;
    CircleProgressDialog dialog;

    int offset;
    /**
     * Last keyword taken from the edit text, trimmed, by searchText; it stays null until the first
     * search or tag tap.
     */
    String keyWord;
    List<UserBean.DataBean> recommendUserData = new ArrayList<>();
    /**
     * Page counter for recommended users, pre-incremented on each load-more, so after the initial
     * page 0 the first load-more asks for page 1, the next for page 2.
     */
    int recommendUserPage = 0;
    List<EventsListBean> eventsListBeans = new ArrayList<>();
    String[] titles;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    SearchVideoFragment searchVideoFragment;
    SearchUserFragment searchUserFragment;
    SearchEventsFragment searchEventsFragment;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        // Cleared before the content view is set, because this screen builds and configures its
        // own ImmersionBar at the start of initEventAndData.
        initImmersionBar = false;
    }

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        // titleBar offsets the search bar so it sits below the now transparent status bar instead
        // of under it.
        mImmersionBar.titleBar(searchView);
        mImmersionBar.init();
        // The caller's image arrives as encoded bytes and is decoded and set as the whole window
        // background, so it shows behind the layout.
        byte[] bis = getIntent().getByteArrayExtra("bitmap");
        Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        mContext.getWindow().setBackgroundDrawable(drawable);
        search.setOnClickListener(this);
        back.setOnClickListener(this);
        imgDeleteHistory.setOnClickListener(this);
        dialog = new CircleProgressDialog(mContext);
        // Handles both the soft keyboard's search action and a hardware Enter key; event is null
        // for plain IME actions, hence the null check, and returning true consumes the action.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // 先隐藏键盘
                closeKeyboard();
                // 进行搜索操作
                searchText();
                return true;
            }
            return false;
        });
        recommendUserRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recommendUserAdapter = new RecommendUserAdapter(RecommendUserAdapter.TYPE_SEARCH, recommendUserData);
        recommendUserAdapter.setPreLoadNumber(2);
        // Users page by page number, unlike events below, which page by item count.
        recommendUserAdapter.setOnLoadMoreListener(() -> mPresenter.getRecommendUser(++recommendUserPage), recommendUserRecyclerView);
        recommendUserRecyclerView.setAdapter(recommendUserAdapter);
        recommendEventsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recommendEventAdapter = new RecommendEventsAdapter(R.layout.item_recommend_event, eventsListBeans);
        recommendEventAdapter.setOnItemClickListener((adapter1, view, position) -> {
            EventsListBean data = (EventsListBean) adapter1.getItem(position);
            if (data != null) {
                startActivity(new Intent(mContext, EventDetails.class).putExtra("id", data.getId()));
            }
        });
        //预加载
        recommendEventAdapter.setPreLoadNumber(2);
        // Events load more by passing the current item count as the page argument, e.g. after a
        // first batch of 10 this calls getRecommendEvents(10); showRecommendEvents only treats 0
        // as a fresh load, so any such nonzero value appends.
        recommendEventAdapter.setOnLoadMoreListener(() -> mPresenter.getRecommendEvents(recommendEventAdapter.getData().size()), recommendEventsRecyclerView);
        recommendEventsRecyclerView.setAdapter(recommendEventAdapter);
        // Initial requests; each result comes back asynchronously through showSearchHot,
        // showSearchHistory, showRecommendEvents and showRecommendUser.
        mPresenter.searchHot();
        mPresenter.searchHistory();
        mPresenter.getRecommendEvents(0);
        mPresenter.getRecommendUser(0);


        searchVideoFragment = SearchVideoFragment.newInstance();
        searchUserFragment = SearchUserFragment.newInstance();
        searchEventsFragment = SearchEventsFragment.newInstance();
        fragmentList.add(searchVideoFragment);
        fragmentList.add(searchUserFragment);
        fragmentList.add(searchEventsFragment);
        // Titles pair with fragmentList by index, so reordering one needs the same reordering of
        // the other.
        titles = new String[]{"视频", "用户", "活动"};
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyling happens only through this listener, via selectedTab.
                selectedTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Builds the pager adapter from fragmentList with this activity's fragment manager and
        // ties the tab strip to the ViewPager.
        slidingTabLayout.setViewPager(viewPager, titles, this, fragmentList);
        slidingTabLayout.setCurrentTab(0);
    }

    @Override
    public void showSearchHistory(List<String> list) {//历史搜索
        // An empty list returns early, so any tags and click listener set by an earlier call stay
        // in place.
        if (list.size() <= 0) {
            return;
        }
        flowHistory.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.textview_search_history,
                        flowHistory, false);
                textView.setText(str);
                return textView;
            }
        });
        // The tapped text is copied into the edit text because searchText reads the keyword back
        // from there; the keyWord assignment here is then overwritten by that trimmed value.
        flowHistory.setOnTagClickListener((view, position, parent) -> {
            editText.setText(list.get(position));
            keyWord = list.get(position);
            offset = 0;
            searchText();
            return true;
        });
    }

    @Override
    public void showSearchHot(List<SearchHot> list) {
        if (list.size() <= 0) {
            return;
        }
        flowHot.setAdapter(new TagAdapter<SearchHot>(list) {

            @Override
            public View getView(FlowLayout parent, int position, SearchHot str) {
                View v = getLayoutInflater().inflate(R.layout.textview_search_hot, flowHot, false);
                TextView tv = v.findViewById(R.id.nickName);
                TextView tv2 = v.findViewById(R.id.hotNum);
                // Each hot tag shows its keyword wrapped in '#' and its heat value as text, e.g.
                // keyword "abc" with heat 12 shows "#abc#" and "12".
                tv.setText("#" + str.getKeyword() + "#");
                tv2.setText(str.getHot() + "");
                return v;
            }
        });
        flowHot.setOnTagClickListener((view, position, parent) -> {
            editText.setText(list.get(position).getKeyword());
            keyWord = list.get(position).getKeyword();
            offset = 0;
            searchText();
            return true;
        });
    }

    @Override
    public void showRecommendEvents(List<EventsListBean> list, int page) {
        // Page 0 replaces the list; any other page value appends to it.
        if (page == 0) {
            recommendEventAdapter.setNewData(list);
        } else {
            recommendEventAdapter.addData(list);
        }
        // Fewer than 10 items is taken as the last batch: 7 items disables load-more, 10 keeps it
        // on.
        recommendEventAdapter.setEnableLoadMore(list.size() >= 10);
        // Ends the loading state so a later scroll can trigger the next request.
        recommendEventAdapter.loadMoreComplete();
    }

    @Override
    public void showRecommendUser(List<UserBean.DataBean> list, int page) {
        if (page == 0) {
            recommendUserAdapter.setNewData(list);
        } else {
            recommendUserAdapter.addData(list);
        }
        // Same 10-item rule as the events list.
        recommendUserAdapter.setEnableLoadMore(list.size() >= 10);
        recommendUserAdapter.loadMoreComplete();
    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void hideHistory() {
        // INVISIBLE hides the history tags but keeps their space in the layout, unlike GONE.
        flowHistory.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_search1;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public void onClick(View v) {
        // The back button is matched through the androidx.camera.view R id it was bound with, so
        // the layout, the binding and this case all rely on that same id.
        switch (v.getId()) {
            case androidx.camera.view.R.id.back:
                onBackPressedSupport();
                break;
            case R.id.search:
                searchText();
                break;
            case R.id.delete_history:
                mPresenter.deleteHistory();
                break;
        }
    }


    /**
     * 搜索
     */
    private void searchText() {
        // Whitespace-only input trims to empty and returns with no UI change, no history entry and
        // no event.
        keyWord = editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // Hides the recommendation panel and shows the result pager; nothing in this class
        // switches them back.
        recommendLayout.setVisibility(View.GONE);
        resultLin.setVisibility(View.VISIBLE);
        mPresenter.addHistory(keyWord);
        // History is recorded before the keyword is broadcast on the default EventBus to UserEvent
        // subscribers.
        EventBus.getDefault().post(new UserEvent(UserEvent.search).msg(keyWord));
    }

    /**
     * Walks every tab: the selected one gets 18sp black text on tab_bg, the others 14sp with no
     * background.
     */
    private void selectedTab(int position) {
        for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
            if (position == i) {
                TextView textView = slidingTabLayout.getTitleView(position);
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tab_bg));
            } else {
                TextView textView = slidingTabLayout.getTitleView(i);
                textView.setTextSize(14);
                textView.setBackground(null);
            }
        }
    }

}
