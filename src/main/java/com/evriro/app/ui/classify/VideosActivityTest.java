/*
 * Screen activity that inflates R.layout.test, gets its VideosPresenter through the activity
 * component, and owns one CircleProgressDialog that the presenter shows and hides through the view
 * callbacks.
 */
package com.evriro.app.ui.classify;

import android.view.View;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.classify.VideosContract;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.presenter.classify.VideosPresenter;
import com.evriro.app.widget.CircleProgressDialog;

import java.util.List;

public class VideosActivityTest extends BaseActivity<VideosPresenter> implements VideosContract.View {

    /**
     * Created in initEventAndData, so showProgress and hideProgress must not be called before that
     * step.
     */
    CircleProgressDialog circleProgressDialog;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.test;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        circleProgressDialog=new CircleProgressDialog(mContext);
    }

    @Override
    public void showProgress() {
        // The isShowing check keeps repeated calls from showing the same dialog again.
        if (!circleProgressDialog.isShowing()) {
            circleProgressDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        // Dismissing only while showing turns a call on an already hidden dialog into a no-op.
        if (circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    public void click(View view) {
    }

    @Override
    public void showVideos(List<VideoBean.EntityListBean> entityList, int pageNo) {


    }
}
