/*
 * Fragment showing a RecyclerView from R.layout.recyclearview_layout, with its MoviesPresenter
 * supplied through the fragment component in initInject.
 */
package com.evriro.app.ui.classify.movies;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.BaseFragment;
import com.evriro.app.contract.classify.movies.MoviesContract;
import com.evriro.app.presenter.classify.movies.MoviesPresenter;

/**
 * @Description: 影视广场  页面
 */

public class MoviesFragment extends BaseFragment<MoviesPresenter> implements MoviesContract.View {

    /**
     * Filled by ButterKnife from the layout that getLayout returns.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.recyclearview_layout;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void getData(int mPage) {

    }
}
