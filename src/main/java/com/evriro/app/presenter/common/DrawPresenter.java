/*
 * Fills the draw list screen from entries built in memory. getData makes no request and calls
 * showData once, synchronously, with six items.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.contract.common.DrawContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.DrawTest;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

public class DrawPresenter extends RxPresenter<DrawContract.View> implements DrawContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public DrawPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData() {
        //FIXME 测试数据
        ArrayList<DrawTest.DrawInfo> drawInfoList=new ArrayList<>();
        // For index i from 0 to 5, the price is 1000 + i*100, so i=2 gives 1200. The start time is
        // now plus 10+i hours in milliseconds, so i=0 gives 10 hours ahead. Every entry shares one
        // fixed draw time, and the state is 0, 1 or 2 from a new Random on each pass, so states
        // can differ between calls.
        for (int i=0;i<6;i++){
            DrawTest.DrawInfo drawInfo=new DrawTest.DrawInfo();
            drawInfo.setDrawNum(i);
            drawInfo.setDrawPrice(0);
            drawInfo.setPrice(1000+i*100);
            drawInfo.setStartTime(System.currentTimeMillis()+(10+i)*60*60*1000);
            drawInfo.setDrawTime(1571793600000L);
            drawInfo.setState(new Random().nextInt(3));
            drawInfo.setTitle("Nike Adapt BB Mag Wolf Grey 回到未来 国内版 CJ5000-090 "+i);
            drawInfoList.add(drawInfo);
        }
        mView.showData(drawInfoList);
    }
}
