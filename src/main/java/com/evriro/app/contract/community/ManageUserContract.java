/*
 * Manages community members by list id: the presenter pages members or black-room users and
 * changes a user's manager or black-room status, and the view gets user pages and boolean results.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommunityUser;

import java.util.List;

public interface ManageUserContract {
    interface Presenter extends BasePresenter<View> {


        void getCommunityMember(int listId, int page);

        void setToManager(int listId, int userId);

        void removeFormManager(int listId,int userId);

        void addToBlackRoom(int listId,int userId);

        void takeAwayBlackRoom(int listId,int userId);

        void getBlackRoomUser(int listId, int page);
    }

    interface View extends BaseView {
        void showUser(List<CommunityUser.EntityListEntity> list, int page);

        void onSetToManager(boolean isSuccess);

        /**
         * onBlackRoom carries only a success flag, not which black-room action it answers.
         */
        void onBlackRoom(boolean isSuccess);
    }
}
