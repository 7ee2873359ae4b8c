/*
 * Backs the video info screen with one network call per action. Each call builds a Gson request
 * body, sends it through RetrofitHelper, composes the RxUtils transformers and registers the
 * subscription with addSubscribe. Results go straight to view callbacks, with two differences. The
 * recommendation list is first reshaped into headed sections, and a like is also broadcast as a
 * UserEvent on the default EventBus. No state is kept between calls, so the view must pass in
 * values such as the current user id and the collection state.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.VideoInfoContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CollectBean;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.model.bean.VideoRecommendSection;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoPresenter extends RxPresenter<VideoInfoContract.View> implements
        VideoInfoContract.Presenter {

    /**
     * Set once by the injected constructor and used to send every request in this class.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public VideoInfoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getVideoList(int videoId, int userId) {
        // fetchVideoRecommend takes the video id directly rather than a JSON body.
        addSubscribe(retrofitHelper.fetchVideoRecommend(videoId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<VideoBean>, List<VideoRecommendSection>>() {
                    @Override
                    public List<VideoRecommendSection> apply(RootBean<VideoBean> videoBeanRootBean) throws Exception {
                        List<VideoRecommendSection> videoRecommendSections = new ArrayList<>();
                        List<VideoRecommendSection> userSections = new ArrayList<>();
                        List<VideoRecommendSection> recommendSections = new ArrayList<>();
                        // Entities are split by owner: those whose user id equals userId go to the
                        // author's group and all others go to recommendations, each group keeping
                        // the server's order.
                        for (int i = 0; i < videoBeanRootBean.getData().getEntityList().size(); i++) {
                            if (videoBeanRootBean.getData().getEntityList().get(i).getUser().getId() == userId){
                                userSections.add(new VideoRecommendSection(videoBeanRootBean.getData().getEntityList().get(i)));
                            }else {
                                recommendSections.add(new VideoRecommendSection(videoBeanRootBean.getData().getEntityList().get(i)));
                            }
                        }
                        // A header row, built with the true flag, is added only for a non-empty
                        // group, and recommendations always come before the author's own videos;
                        // an empty entity list gives an empty result. Example: owners 5, 7, 5 with
                        // userId 5 give [header, video 2, header, video 1, video 3].
                        if (recommendSections.size() > 0){
                            videoRecommendSections.add(new VideoRecommendSection(true,"猜你喜欢"));
                            videoRecommendSections.addAll(recommendSections);
                        }
                        if (userSections.size() > 0){
                            videoRecommendSections.add(new VideoRecommendSection(true,"他的作品"));
                            videoRecommendSections.addAll(userSections);
                        }
                        return videoRecommendSections;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<VideoRecommendSection>>(mView) {
                    @Override
                    public void onNext(List<VideoRecommendSection> videoRecommendSections) {
                        mView.showVideoList(videoRecommendSections);
                    }
                }));
    }

    @Override
    public void addAtt(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId",entityId);
        addSubscribe(retrofitHelper.addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // The follow calls report the new state to the view as a boolean: true
                        // after following and false after unfollowing.
                        mView.resultAtt(true);
                    }
                }));
    }

    @Override
    public void disAtt(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId",entityId);
        addSubscribe(retrofitHelper.disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.resultAtt(false);
                    }
                }));
    }

    @Override
    public void getComment(int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId",videoId);
        // The entity type is sent as the string "2" and the offset is fixed at zero; only the
        // total comment count reaches the view.
        jsonObject.addProperty("entityType","2");
        jsonObject.addProperty("offset",0);
        addSubscribe(retrofitHelper.fetchComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean> commentBeanRootBean) {
                        mView.showCommentNum(commentBeanRootBean.getData().getTotalCount());
                    }
                }));
    }

    @Override
    public void addCollect(int videoId, int collectionState) {
        // A state of 1 counts as already collected, so the view gets a message and no request is
        // sent; any other value sends the collect request with collectionType 2.
        if (collectionState == 1){
            mView.showMsg("已经收藏");
        }else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("collectionType",2);
            jsonObject.addProperty("entityId",videoId);
            addSubscribe(retrofitHelper.addCollect(jsonObject)
                    .compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult())
                    .subscribeWith(new FkCommonSubscriber<RootBean<CollectBean>>(mView) {
                        @Override
                        public void onNext(RootBean<CollectBean> collectBeanRootBean) {

                        }
                    }));
        }
    }

    @Override
    public void like(int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId",videoId);
        jsonObject.addProperty("entityType",2);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        mView.resultLike(likeBeanRootBean.getData());
                        // Posted after the view receives the like result, so other subscribers on
                        // the default bus learn of the like as well.
                        EventBus.getDefault().post(new UserEvent(3));
                    }
                }));
    }

    @Override
    public void voteVideo(int videoId,int userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId",videoId);
        jsonObject.addProperty("userId",userId);
        addSubscribe(retrofitHelper.vote(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Integer>>(mView) {
                    @Override
                    public void onNext(RootBean<Integer> integerRootBean) {
                        // The vote count shown is the integer payload returned by the server.
                        mView.showVoteNum(integerRootBean.getData());
                    }
                }));
    }
}
