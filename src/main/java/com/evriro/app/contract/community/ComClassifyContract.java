/*
 * Connects a community-classify screen to its presenter: paged requests for classify lists, data
 * by type and classify detail by area type id come back through the show methods, each with a page
 * number, and joining a community is reported through onJoinCommunity.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommunityClassifyBean;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;

import java.util.List;

public interface ComClassifyContract {
    interface Presenter extends BasePresenter<View> {
        void getClassify(int page);

        void getData(int type, int page);

        /**
         * The three-argument overload adds a zone position, and View has a matching two-argument
         * onJoinCommunity.
         */
        void joinCommunity(int communityId, int subZonePosition);
        void joinCommunity(int communityId, int zonePosition,int subZonePosition);
        void getClassifyDetail(int areaTypeId, int page);
    }

    interface View extends BaseView {
        void showClassify(List<CommunityClassifyBean.EntityListEntity> classifyList, int page);

        void showData(List<CommunityClassifyBean.EntityListEntity> classifyList, int page);

        void onJoinCommunity(int position);

        void onJoinCommunity(int position, int type);

        /**
         * Detail entries use CommunityClassifyDetailBean, unlike the CommunityClassifyBean entries
         * given to showClassify and showData.
         */
        void showClassifyDetail(List<CommunityClassifyDetailBean.EntityListEntity> list, int page);
    }
}
