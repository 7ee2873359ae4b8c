/*
 * Backs a list of posts in one board: paging posts, liking, deleting, and pinning or unpinning
 * them. Each method sends one RetrofitHelper request with the RxUtils transformers and registers
 * it with addSubscribe. In onNext it calls the view with the list position the caller passed, so
 * the view can update that row without looking up ids.
 */
package com.evriro.app.presenter.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.PostListContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PostListPresenter extends RxPresenter<PostListContract.View> implements PostListContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public PostListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int bbsId, int page, int orderBy) {
        // For example, getData(7, 2, 1) asks board 7 for page 2 with orderBy 1 and the shared
        // Constants.PAGESIZE.
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", orderBy);
        map.put("bbsId", bbsId);
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchPostList(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommunityListBean> bean) {
                        // The page goes back with the entity list so the view knows which page
                        // arrived.
                        mView.showData(bean.getData().getEntityList(), page);
                    }
                }));
    }

    @Override
    public void like(int position, int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        // Likes here always send entityType 4. PostDetailPresenter instead reads a field that can
        // be changed.
        jsonObject.addProperty("entityType", 4);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>(mView) {
                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        mView.showMsg(bean.getMsg());
                        // A message containing "热度值+" is also posted on the default EventBus as a
                        // type_addHot event with the full message. onLiked(position) runs either
                        // way.
                        if(bean.getMsg().contains("热度值+")){
                            EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_addHot,bean.getMsg()));
                        }
                        mView.onLiked(position);
                    }
                }));
    }

    @Override
    public void deletePost(int position, int postId) {
        // onDelete gets the list position, not the id.
        addSubscribe(retrofitHelper.deletePost(postId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.onDelete(position);
                    }
                }));
    }

    @Override
    public void stickyPost(int position, int id) {
        // Pinning sends the id in a JSON body, while unpinning passes postId straight to
        // stickyCancel. Both report through onSticky, with true for pinned and false for unpinned.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        addSubscribe(retrofitHelper.stickyPost(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.onSticky(position, true);
                    }
                }));
    }

    @Override
    public void stickCancel(int position, int postId) {
        addSubscribe(retrofitHelper.stickyCancel(postId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.onSticky(position, false);
                    }
                }));
    }

}
