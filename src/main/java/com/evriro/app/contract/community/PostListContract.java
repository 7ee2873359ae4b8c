/*
 * Lists posts of a board id by page and sort order, and lets the view like, pin, unpin or delete a
 * post, each action keyed by post id and paired with a list position that its View callback also
 * takes.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommunityListBean;

import java.util.List;

public interface PostListContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int bbsId, int page, int orderBy);

        void like(int position, int postId);

        void stickyPost(int position, int postId);

        void stickCancel(int position, int postId);

        void deletePost(int position, int postId);
    }

    interface View extends BaseView {
        void showData(List<CommunityListBean.EntityList> list, int page);

        void onLiked(int position);

        void onSticky(int position, boolean isSticky);

        void onDelete(int position);
    }
}
