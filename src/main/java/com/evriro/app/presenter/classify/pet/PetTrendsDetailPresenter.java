/*
 * Drives the detail screen of a pet log post. Each public method either builds a JSON body or
 * takes an id, makes one RetrofitHelper request and runs it through the RxUtils transformers for
 * threading and result checking. It then passes the unwrapped data to a single view callback from
 * onNext. Every subscription is handed to addSubscribe from the RxPresenter base. Posts are
 * addressed with entityType 6 and comments with entityType 3, while follow calls send only the id.
 * getComment also records the requested id in entityId.
 */
package com.evriro.app.presenter.classify.pet;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.pet.PostTrendDetailContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetPostBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class PetTrendsDetailPresenter extends RxPresenter<PostTrendDetailContract.View> implements PostTrendDetailContract.Presenter {

    /**
     * Injected through the constructor and used by every request method; it is set once and not
     * reassigned here.
     */
    RetrofitHelper retrofitHelper;
    int entityId;

    // entity type of a pet log post
    int entityType = 6;

    @Inject
    public PetTrendsDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Requests one page of comments for the post, with offset carrying the page as given, orderBy
     * fixed at 1 and replyId fixed at 0. The same page value is handed back with the data:
     * getComment(42, 2) asks for offset 2 and then calls showComment(data, 2).
     */
    @Override
    public void getComment(int id, int page) {
        this.entityId = id;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType", this.entityType);
        jsonObject.addProperty("offset", page);
        jsonObject.addProperty("orderBy", 1);
        jsonObject.addProperty("replyId", 0);
        addSubscribe(retrofitHelper.fetchComment(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean> commentBeanRootBean) {
                        mView.showComment(commentBeanRootBean.getData(), page);
                    }
                }));
    }


    /**
     * Sends the caller's body unchanged. On success the view receives three calls in this order: a
     * fixed confirmation message, the comment object returned by the server for insertion, and a
     * request to clear the input text.
     */
    @Override
    public void addComment(JsonObject jsonObject) {
        addSubscribe(retrofitHelper.addComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> commentBeanRootBean) {
                        mView.showMsg("发布评论成功!");
                        mView.insertComment(commentBeanRootBean.getData());
                        mView.clearText();
                    }
                }));
    }

    /**
     * Likes the post itself, using entityType 6. Unlike getComment, the subscriber here is created
     * without the view, and success only calls onLicked.
     */
    @Override
    public void like(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType", this.entityType);
        addSubscribe(retrofitHelper.Like(jsonObject).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        mView.onLicked();
                    }
                }));
    }

    /**
     * Likes a comment rather than the post. position is not sent to the server; it is captured by
     * the callback and handed to onLickedCommend on success.
     */
    @Override
    public void likeCommend(int entityId, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        // entity type of a comment
        jsonObject.addProperty("entityType", 3);
        addSubscribe(retrofitHelper.Like(jsonObject).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        mView.onLickedCommend(position);
                    }
                }));
    }

    /**
     * The body holds only entityId, with no entityType, and success calls resultAtt(true).
     */
    @Override
    public void addAtt(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);

        addSubscribe(retrofitHelper.addAtt(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.resultAtt(true);
                    }
                }));
    }

    /**
     * Mirrors addAtt, but success calls resultAtt(false). The response is checked with
     * handleFKResultRootBean instead of handleFKResult.
     */
    @Override
    public void disAtt(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);

        addSubscribe(retrofitHelper.disAtt(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.resultAtt(false);
                    }
                }));

    }

    /**
     * shareType is sent exactly as the caller gives it, along with the post's entityType 6;
     * onShared is called on success.
     */
    @Override
    public void shareReport(int id, String shareType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType", this.entityType);
        jsonObject.addProperty("shareType", shareType);
        addSubscribe(retrofitHelper.shareReport(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.onShared();
                    }
                }));

    }

    /**
     * Takes the id directly instead of a JSON body and hands the unwrapped PetPostBean to
     * showPetLog.
     */
    @Override
    public void getPetLog(int id) {
        addSubscribe(retrofitHelper.fetchPetLog(id).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<PetPostBean>>() {
                    @Override
                    public void onNext(RootBean<PetPostBean> petPostBeanRootBean) {
                        mView.showPetLog(petPostBeanRootBean.getData());
                    }
                }));
    }


    /**
     * Follows the same pattern as getPetLog, ending in showPetInfo with the unwrapped PetBean.
     */
    @Override
    public void getPetInfo(int id) {
        addSubscribe(retrofitHelper.fetchPetInfo(id).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<PetBean>>() {
                    @Override
                    public void onNext(RootBean<PetBean> petBeanRootBean) {
                        mView.showPetInfo(petBeanRootBean.getData());
                    }
                }));
    }

    /**
     * Deletes a comment by id. position is not sent; it only tells onDeleteComment which row to
     * remove.
     */
    @Override
    public void deleteVideoComment(int id,int position) {
        // Progress is shown before the request. In this method it is hidden in onNext and onError.
        mView.showProgress();
        addSubscribe(retrofitHelper.deleteComment(id).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> data) {
                        mView.hideProgress();
                        // The row is removed only when the server returns true. A false result
                        // still hides the progress above but leaves the list unchanged.
                        if (data.getData()) {
                            mView.onDeleteComment(position);
                        }
                    }

                    // super.onError runs first, so the base subscriber's error handling still
                    // happens before the progress is hidden.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }
}
