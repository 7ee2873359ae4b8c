/*
 * Pairs a presenter that loads comments for a user, a reply user and a video at an offset, and
 * posts replies, with a view that receives comment pages and toggles progress.
 */
package com.evriro.app.contract.message;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.UserComment;

import java.util.List;

public interface CommentReplyContract {
    interface View extends BaseView {
        void showData(List<UserComment.EntityListBean> list, int nextPage);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<View> {

        void getComment(int userId, int replyUserId, int videoId, int offset);

        void commentReply(MessageBean.EntitListBean entitListBean, String str);
    }
}
