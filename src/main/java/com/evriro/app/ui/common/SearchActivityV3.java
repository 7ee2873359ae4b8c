/*
 * Search screen with hot and history tags above a four-tab result pager that is always present, so
 * a search swaps no panels. initEventAndData wires the listeners, requests hot words and history
 * from the presenter, and builds the pager; the presenter fills the tags through showSearchHot and
 * showSearchHistory. Searches from the keyboard, the search button or a tag tap all pass through
 * searchText, which needs JumpUtils.checkLogin to succeed before it records history and posts the
 * keyword on EventBus. setCurrentTab lets other code switch tabs and rebroadcast the current
 * keyword in one call.
 */
package com.evriro.app.ui.common;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.SearchContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.SearchHot;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.common.SearchPresenter;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.widget.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen with hot and history tags and four result tabs, and no recommendation lists. The
 * SearchContract callbacks for recommendations do nothing here.
 */
public class SearchActivityV3 extends BaseActivity<SearchPresenter> implements SearchContract.View, View.OnClickListener {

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
    TextView deleteHistory;
    CircleProgressDialog dialog;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_container)
    ViewPager viewPager;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    String[] titles;
    SearchAllFragmentV3 searchAllFragment;
    SearchVideoFragmentV3 searchVideoFragment;
    SearchUserFragmentV3 searchUserFragment;
    SearchEventsFragmentV3 searchEventsFragment;
    int offset;
    /**
     * Starts as an empty string, so getKeyWord never returns null here.
     */
    String keyWord = "";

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
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(searchView);
        mImmersionBar.init();
        search.setOnClickListener(this);
        back.setOnClickListener(this);
        deleteHistory.setOnClickListener(this);
        dialog = new CircleProgressDialog(mContext);
        // Accepts the IME search action or a hardware Enter key; event is null for plain IME
        // actions, hence the null check.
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
        // Only hot words and history are requested; nothing loads recommendations on this screen.
        mPresenter.searchHot();
        mPresenter.searchHistory();

        searchAllFragment = SearchAllFragmentV3.newInstance();
        searchVideoFragment = SearchVideoFragmentV3.newInstance();
        searchUserFragment = SearchUserFragmentV3.newInstance();
        searchEventsFragment = SearchEventsFragmentV3.newInstance();
        // Tab order follows the add order, not the field order: SearchAllFragmentV3 at 0,
        // SearchUserFragmentV3 at 1, SearchVideoFragmentV3 at 2, SearchEventsFragmentV3 at 3,
        // paired with titles by index.
        fragmentList.add(searchAllFragment);
        fragmentList.add(searchUserFragment);
        fragmentList.add(searchVideoFragment);
        fragmentList.add(searchEventsFragment);
        titles = new String[]{"综合", "用户", "视频", "活动"};
        // Both callbacks are empty, so selecting a tab does not restyle its title.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        slidingTabLayout.setViewPager(viewPager, titles, this, fragmentList);
        slidingTabLayout.setCurrentTab(0);
    }

    /**
     * Switches tabs and reposts the current keyword, so subscribers get it along with the tab
     * change; keyWord is whatever searchText last stored.
     */
    public void setCurrentTab(int position) {
        slidingTabLayout.setCurrentTab(position);
        EventBus.getDefault().post(new UserEvent(UserEvent.search).msg(keyWord));
    }

    @Override
    public void showSearchHistory(List<String> list) {
        // An empty list returns early, leaving any earlier tags and click listener in place.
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
        // Only the edit text is set; searchText then reads, trims and stores the keyword.
        flowHistory.setOnTagClickListener((view, position, parent) -> {
            editText.setText(list.get(position));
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
                // For keyword "abc" with heat 12 the tag shows "#abc#" and "12".
                tv.setText("#" + str.getKeyword() + "#");
                tv2.setText(str.getHot() + "");
                return v;
            }
        });
        flowHot.setOnTagClickListener((view, position, parent) -> {
            editText.setText(list.get(position).getKeyword());
            searchText();
            return true;
        });
    }

    @Override
    public void showRecommendUser(List<UserBean.DataBean> list, int page) {

    }

    @Override
    public void showProgress() {
        // Shown only when the dialog exists; hideProgress dismisses it only if it is showing.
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
        // INVISIBLE keeps the history area's space in the layout.
        flowHistory.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecommendEvents(List<EventsListBean> list, int position) {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_search_v3;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Matches the back view by the same androidx.camera.view R id used for its binding.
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
        // If the login check reports false, the search stops before keyWord is read, so nothing is
        // stored or posted and keyWord keeps its previous value.
        if (!JumpUtils.checkLogin(mContext)) return;
        keyWord = editText.getText().toString().trim();
        // Whitespace-only input trims to empty and stops here.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // No panels are swapped here: the keyword is saved to history and posted to the tabs.
        mPresenter.addHistory(keyWord);
        EventBus.getDefault().post(new UserEvent(UserEvent.search).msg(keyWord));
    }

}
