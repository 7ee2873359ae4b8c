/*
 * Feeds the hot tab view: a banner, a recommended video list loaded first plain and then by
 * offset, a paged hot feed that mixes posts with a forum block, and joining a community. Requests
 * go through RetrofitHelper, RxUtils.applyScheduler and RxUtils.handleFKResult, and each
 * FkCommonSubscriber is registered with addSubscribe before reporting to mView. getClassifyDetail
 * chains two requests, storing the classify detail in a field before it loads the hot feed.
 * joinCommunity notifies other listeners through the default EventBus.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.main.HotContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.model.bean.HotLocalBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HotPresenter extends RxPresenter<HotContract.View> implements HotContract.Presenter {

    /**
     * Set by getClassifyDetail when page is 0 and the classify request succeeds; it stays null
     * until then.
     */
    CommunityClassifyDetailBean classifyDetailBean;
    RetrofitHelper retrofitHelper;

    @Inject
    public HotPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getBanner() {
        final JsonObject object = new JsonObject();
        addSubscribe(retrofitHelper.fetchHotBanner(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BannerBean>>(mView) {
                    @Override
                    public void onNext(RootBean<BannerBean> bean) {
                        mView.showBanner(bean.getData());
                    }
                })
        );
    }

    /**
     * Sends offset in the body and calls showMoreData; getData sends the same request with an
     * empty body and calls showData.
     */
    @Override
    public void getMoreData(int offset) {
        final JsonObject object = new JsonObject();
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchRecommend(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        mView.showMoreData(bean.getData());
                    }
                })
        );
    }

    @Override
    public void getData() {
        final JsonObject object = new JsonObject();
        addSubscribe(retrofitHelper.fetchRecommend(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        mView.showData(bean.getData());
                    }
                })
        );
    }

    /**
     * Requests 12 items per page, a fixed size unlike Constants.PAGESIZE used elsewhere. The
     * response is then mapped into view rows before subscribing, so the subscriber receives a
     * plain list rather than a RootBean.
     */
    @Override
    public void getHotData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 12);
        addSubscribe(retrofitHelper.hotPage(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<HotBean>, List<HotLocalBean>>() {
                    @Override
                    public List<HotLocalBean> apply(RootBean<HotBean> bean) throws Exception {

                        // Each entity becomes a row of type 1, in server order.
                        List<HotLocalBean> list = new ArrayList<>();
                        //数据
                        for (HotBean.EntityList entity : bean.getData().getEntityList()) {
                            HotLocalBean localBean = new HotLocalBean();
                            localBean.setType(1);
                            localBean.setEntityList(entity);
                            list.add(localBean);
                        }
                        // The forum block is added only on page 1 and only when the server sent a
                        // forum list; any other page yields entity rows only.
                        boolean isCanAdd = page == 1 ? true : false;//是否第一次加载（滚动第一次刷新）
                        isCanAdd &= bean.getData().getBbsInfoEntityList() != null ? true : false;
                        // Inserts the forum row of type 2 at index 4, the fifth slot, or at the
                        // end if there are fewer rows. With 10 entities it lands between the
                        // fourth and fifth entity, giving 11 rows. With 3 entities Math.min(4, 3)
                        // = 3, so it is appended last.
                        if (isCanAdd) {
                            //论坛
                            HotLocalBean localBean = new HotLocalBean();
                            localBean.setType(2);
                            localBean.setBbsInfoEntityList(bean.getData().getBbsInfoEntityList());
                            //加在第五个
                            list.add(Math.min(4, list.size()), localBean);
                        }
                        return list;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<HotLocalBean>>(mView) {
                    @Override
                    public void onNext(List<HotLocalBean> listRootBean) {
                        mView.showData(listRootBean, page);
                    }
                })
        );
    }

    /**
     * For page 0 it first loads classify page 1 with typeId 2 and Constants.PAGESIZE, stores the
     * result, and only then calls getHotData. The hot feed therefore waits on that request and is
     * not loaded if it fails. Other pages go straight to getHotData. getHotData receives 0 here,
     * so its page-1 check keeps the forum row out of that load.
     */
    public void getClassifyDetail(final int page) {
        if (page == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", 1);
            map.put("typeId", 2);
            map.put("pageSize", Constants.PAGESIZE);
            addSubscribe(retrofitHelper.fetchCommunityClassifyDetail(map)
                    .compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult())
                    .subscribeWith(new FkCommonSubscriber<RootBean<CommunityClassifyDetailBean>>() {
                        @Override
                        public void onNext(RootBean<CommunityClassifyDetailBean> bean) {
                            classifyDetailBean = bean.getData();
                            getHotData(page);
                        }
                    })
            );
        } else {
            getHotData(page);
        }
    }

    /**
     * On success it shows the server message and tells the view which position joined. It then
     * posts a CommunityEvent of type type_refresh_community_classify on the default EventBus for
     * other subscribers.
     */
    public void joinCommunity(int bbsId, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bbsId", bbsId);
        addSubscribe(retrofitHelper.joinCommunity(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(mView) {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.showMsg(bean.getMsg());
                        mView.onJoinCommunity(position);
                        EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community_classify));
                    }
                })
        );
    }
}
