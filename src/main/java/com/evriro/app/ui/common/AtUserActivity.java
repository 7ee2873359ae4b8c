/*
 * Lets the user pick someone to mention: a search box led by "@", a paged list of users, and a
 * result carrying the picked user's name and id. Typing passes the text after its first character
 * to OptionSearch, whose listener then runs the presenter's keyword search. The list first loads
 * from getAtt. The presenter answers through showData, whose isSearch flag decides whether
 * load-more continues the search or the getAtt list.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.evriro.app.R;
import com.evriro.app.adapter.common.AtUserAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.common.AtUserContract;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.presenter.common.AtUserPresenter;
import com.evriro.app.utils.OptionSearch;

import java.util.ArrayList;
import java.util.List;

public class AtUserActivity extends BaseActivity<AtUserPresenter> implements AtUserContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    List<UserBean.DataBean> data = new ArrayList<>();
    AtUserAdapter adapter;


    OptionSearch mOptionSearch;
    String loadMoreKeyWord;//加载更多需要
    boolean searchData;//是否在使用搜搜结果 如果是在使用搜索 加载更多需要搜索接口

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        initImmersionBar = false;
    }

    private TextWatcher mSearchWatch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box puts "@" back and moves the cursor after it. That setText calls
            // this watcher again with "@", which leads to a search with an empty keyword.
            if (s.length() < 1) {
                editText.setText("@");
                editText.setSelection(editText.getText().length());
            } else {
                String str = s.toString().trim();
                // Drops the first character, which is the "@" in normal use, so "@tom" searches
                // "tom"; an entry of only spaces trims to empty and is passed on as empty.
                str = str.isEmpty() ? str : str.substring(1);
                mOptionSearch.optionSearch(str);
            }
        }
    };

    @Override
    protected void initEventAndData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        mImmersionBar.init();

        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                loadMoreKeyWord = keyword;
                mPresenter.searchKeyWorldV3(loadMoreKeyWord, 0);
            }
        });

        editText.setText("@");
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(mSearchWatch);
        adapter = new AtUserAdapter(R.layout.item_at_user, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Load-more fires when 8 items are left to scroll. The offset sent is the current item
        // count, so with 20 items shown the next request starts at 20.
        adapter.setPreLoadNumber(8);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (searchData) {
                    mPresenter.searchKeyWorldV3(loadMoreKeyWord, adapter.getData().size());
                } else {
                    mPresenter.getAtt(adapter.getData().size());
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UserBean.DataBean itemData = adapter.getData().get(position);
            Intent intent = new Intent();
            // Html.fromHtml turns the nickname into plain text, so markup in it is not returned as
            // part of the name.
            intent.putExtra("name", Html.fromHtml(itemData.getNickname()).toString());
            intent.putExtra("userId", itemData.getId());
            setResult(RESULT_OK, intent);
            finish();
        });

        mPresenter.getAtt(0);
    }

    @Override
    public void showData(List<UserBean.DataBean> list, int currentPage, boolean isAll, boolean isSearch) {
        searchData = isSearch;
        // Page 0 replaces the list, as happens for a new keyword; any other page is appended.
        if (currentPage == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // More pages are offered only while isAll is false and the page had at least 10 items. For
        // example, 10 items with isAll false keeps load-more on, while 9 items turns it off.
        adapter.setEnableLoadMore(isAll || list.size() < 10 ? false : true);
        adapter.loadMoreComplete();
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_at_user;
    }

}
