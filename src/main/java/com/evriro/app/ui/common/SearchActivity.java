/*
 * Search screen that shows search history as clickable tags and, once a search runs, swaps the tag
 * area for a pager of three titled result tabs. A search reads the trimmed text from the EditText,
 * records it through the presenter and broadcasts it on EventBus as a UserEvent.search. Other code
 * can read the last keyword back through getKeyWord. The presenter drives the screen through the
 * SearchContract.View callbacks, of which only history display, progress and hiding history act
 * here. Tab taps and page swipes both go through selectedTab to restyle the titles.
 */
package com.evriro.app.ui.common;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.SearchContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.SearchHot;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.common.SearchPresenter;
import com.evriro.app.widget.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View,View.OnClickListener {
    @BindView(com.evriro.app.R.id.showEditText)
    EditText editText;
    @BindView(com.evriro.app.R.id.search_history)
    LinearLayout historyLin;
    @BindView(com.evriro.app.R.id.tag_ll)
    LinearLayout tagLin;

    @BindView(com.evriro.app.R.id.result_ll)
    LinearLayout resultLin;

    @BindView(com.evriro.app.R.id.hot_search)
    LinearLayout hotLin;

    @BindView(com.evriro.app.R.id.flow_hot)
    TagFlowLayout flowHot;
    @BindView(com.evriro.app.R.id.flow_history)
    TagFlowLayout flowHistory;
    @BindView(com.evriro.app.R.id.delete_history)
    ImageView imgDeleteHistory;

    @BindView(com.evriro.app.R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(com.evriro.app.R.id.viewPager)
    ViewPager viewPager;

    SearchVideoFragment searchVideoFragment;
    SearchEventsFragment searchEventsFragment;
    SearchUserFragment searchUserFragment;

    @BindView(com.evriro.app.R.id.search)
    ImageView search;

    CircleProgressDialog dialog;

    /**
     * Order here is matched to titles by index: 0 is the video fragment, 1 events, 2 users.
     */
    ArrayList<Fragment> fragmentList=new ArrayList<>();

    /**
     * Set by searchText and by history tag clicks, and exposed through getKeyWord.
     */
    String keyWord;
    int offset;
    String[] titles;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return com.evriro.app.R.layout.aty_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The activity is the listener for these three views; onClick tells them apart by id.
        search.setOnClickListener(this);
        back.setOnClickListener(this);
        imgDeleteHistory.setOnClickListener(this);
        dialog = new CircleProgressDialog(mContext);

        // Handles both the keyboard's search action and a hardware Enter key-down; returning true
        // consumes the event, while Enter key-up and other actions fall through.
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)){
                closeKeyboard();
                searchText();
                return true;
            }
            return false;
        });

        // Both requests start before the tabs are built; their results come back through
        // showSearchHot and showSearchHistory.
        mPresenter.searchHot();
        mPresenter.searchHistory();

        searchVideoFragment=SearchVideoFragment.newInstance();
        searchEventsFragment=SearchEventsFragment.newInstance();
        searchUserFragment=SearchUserFragment.newInstance();
        fragmentList.add(searchVideoFragment);
        fragmentList.add(searchEventsFragment);
        fragmentList.add(searchUserFragment);

        titles=new String[]{"视频","活动","用户"};

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // The tab layout pairs titles with fragmentList by index, so both must stay in the same
        // order.
        slidingTabLayout.setViewPager(viewPager,titles,this,fragmentList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The pager starts at index 0, so moving to 1 fires onPageSelected, which runs
        // selectedTab(1) and styles the middle title as selected.
        slidingTabLayout.setCurrentTab(1);
    }

    @Override
    public void showRecommendUser(List<UserBean.DataBean> users,int counts) {

    }

    @Override
    public void showRecommendEvents(List<EventsListBean> events,int counts) {

    }

    @Override
    public void showSearchHot(final List<SearchHot> lists) {

    }

    @Override
    public void showSearchHistory(List<String> lists) {
        // An empty list hides the history block; a non-empty one installs a fresh tag adapter on
        // each call.
        if(lists.size()>0){
            historyLin.setVisibility(View.VISIBLE);
            flowHistory.setAdapter(new TagAdapter<String>(lists) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    // Inflated against flowHistory without attaching, so layout params fit the
                    // flow layout and the TagFlowLayout adds the view itself.
                    TextView textView = (TextView) getLayoutInflater().inflate(com.evriro.app.R.layout.textview_search_hot, flowHistory, false);
                    textView.setText(bean);
                    return textView;
                }
            });
            // searchText re-reads the box, so the keyword set here is replaced by the trimmed box
            // text; returning true marks the tag click as handled.
            flowHistory.setOnTagClickListener((view, position, parent) -> {
                editText.setText(lists.get(position));
                keyWord=lists.get(position);
                offset = 0; searchText();
                return true;
            });
        }else{
            historyLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if(dialog!=null)dialog.showDialog();
    }

    @Override
    public void hideProgress() {
        // Relies on dialog having been created in initEventAndData, before any presenter request
        // is made.
        if(dialog.isShowing())dialog.dismiss();
    }

    @Override
    public void hideHistory() {
        // Only hides the block; showSearchHistory makes it visible again when a non-empty history
        // arrives.
        if(historyLin.getVisibility()==View.VISIBLE) historyLin.setVisibility(View.GONE);
    }

    public String getKeyWord(){
        return keyWord;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case com.evriro.app.R.id.delete_history:
                mPresenter.deleteHistory();

                break;
            case R.id.back:
                onBackPressedSupport();
                break;
            case com.evriro.app.R.id.search:
                searchText();
                break;
        }

    }

    private void searchText(){
        // The trimmed text is stored, added to history and posted even when empty; no check on it
        // happens here.
        keyWord=editText.getText().toString().trim();
        tagLin.setVisibility(View.GONE);
        resultLin.setVisibility(View.VISIBLE);
        mPresenter.addHistory(keyWord);
        // The result fragments are not called directly; the keyword reaches subscribers only
        // through this EventBus post.
        EventBus.getDefault().post(new UserEvent(UserEvent.search).msg(keyWord));
    }

    private void selectedTab(int position){
        // Every title is restyled: the selected one gets 18sp, black text and tab_bg, the rest
        // 14sp with no background. For position 1, index 1 is enlarged and indices 0 and 2 shrink.
        // Unselected text colour is left unchanged.
        for(int i=0;i<slidingTabLayout.getTabCount();i++){
            if(position==i){
                TextView textView   = slidingTabLayout.getTitleView(position);
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(com.evriro.app.R.color.black));
                textView.setBackground(ContextCompat.getDrawable(mContext,com.evriro.app.R.drawable.tab_bg));
            }else{
                TextView textView   = slidingTabLayout.getTitleView(i);
                textView.setTextSize(14);
                textView.setBackground(null);
            }
        }
    }
}
