/*
 * Pairs a presenter that has start, stop, delete and cache-loading actions with a view. The view
 * receives cached and caching CacheVideo lists separately, plus a cacheUpDate notice.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.adapter.mine.CacheVideoAdapter;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.db.CacheVideo;

import java.util.List;

public interface CacheVideoContract {
    interface Presenter extends BasePresenter<View> {
        void start();

        void stop();

        /**
         * Takes an id rather than a list position.
         */
        void delete(int id);

        /**
         * The only presenter method here that takes the view-side adapter itself rather than ids
         * or lists.
         */
        void satrtCache(CacheVideoAdapter mAdapter);

        void getCacheData();
    }

    interface View extends BaseView {
        void showCachedData(List<CacheVideo> list);

        void showCachingData(List<CacheVideo> list);

        void cacheUpDate();
    }
}
