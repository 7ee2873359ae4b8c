package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommunityInfo;

public interface CommunityContract {
    interface Presenter extends BasePresenter<View> {

        void communityCheck(int listId);

        void getCommunityInfo(int listId);

        void exitCommunity(int listId);

        void joinCommunity(int listId);

        /**
         * This is keyed by videoId with a String type, while reports takes an entity id, an int
         * entity type and the reason picked.
         */
        void shareReport(int videoId, String type);
       void reports(int entityId,int entityType,String content);
    }

    /**
     * View has no callback for shareReport or reports, so their outcome never reaches it through
     * this contract.
     */
    interface View extends BaseView {
        void onCommunityCheck();

        void showCommunityInfo(CommunityInfo info);

        void onExitCommunity();

        void onJoinCommunity();
    }
}
