/*
 * Presenter for the JiaoCheng contract that loads one page of sectioned videos through
 * RetrofitHelper. The response goes through RxUtils' scheduler and result transformers, then a map
 * step turns the sections into one flat list. A FkCommonSubscriber then hands that list and the
 * requested page to mView.showVideos, and the subscription is registered with addSubscribe.
 */
package com.evriro.app.presenter.classify.music;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.music.JiaoChengContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifySectionVideo;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class JiaoChengPresenter extends RxPresenter<JiaoChengContract.View> implements JiaoChengContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public JiaoChengPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getVideos(int typeId, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("typeId", typeId);

        addSubscribe(retrofitHelper.fetchSectionVideo(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(classifySectionVideoBeanRootBean -> {
                    // Flatten sections: a header entry per section followed by its videos
                    List<ClassifySectionVideo.EntityListEntity.VideoListEntity> list = new ArrayList<>();
                    for (ClassifySectionVideo.EntityListEntity e : classifySectionVideoBeanRootBean.getData().getEntityList()){
                        // Example: section A with videos a1, a2 and section B with b1 give [A
                        // entry, a1, a2, B entry, b1], where each section entry is built from the
                        // section's type name, id and true; an empty entity list gives an empty
                        // list.
                        list.add(new ClassifySectionVideo.EntityListEntity.VideoListEntity(e.getTypeName(), e.getId(), true));
                        list.addAll(e.getVideoList());
                    }
                    return list;
                })
                .subscribeWith(new FkCommonSubscriber<List<ClassifySectionVideo.EntityListEntity.VideoListEntity>>() {
                    @Override
                    public void onNext(List<ClassifySectionVideo.EntityListEntity.VideoListEntity> videoListEntities) {
                        // page is echoed unchanged, e.g. getVideos(5, 2) ends in showVideos(list,
                        // 2).
                        mView.showVideos(videoListEntities, page);
                    }
                }));
    }
}
