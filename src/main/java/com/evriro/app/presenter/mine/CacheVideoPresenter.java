/*
 * Reads cached-video records from the Realm helper and splits them for the view into finished and
 * in-progress lists. It also deletes a record together with its file on disk. Neither method uses
 * an Rx subscription; both call the helper directly.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.adapter.mine.CacheVideoAdapter;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.contract.mine.CacheVideoContract;
import com.evriro.app.model.db.CacheVideo;
import com.evriro.app.model.db.RealmHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CacheVideoPresenter extends RxPresenter<CacheVideoContract.View>
        implements CacheVideoContract.Presenter {

    RealmHelper realmHelper;

    @Inject
    public CacheVideoPresenter(RealmHelper realmHelper) {
        this.realmHelper = realmHelper;

    }



    @Override
    public void getCacheData() {
        List<CacheVideo> cacheVideos = realmHelper.getCaCheVideos();
        List<CacheVideo> cached = new ArrayList<>();
        List<CacheVideo> unCache = new ArrayList<>();
        for (CacheVideo cacheVideo : cacheVideos) {
            // Only a progress of exactly 100 counts as cached. For example, 99 or 0 goes to the
            // in-progress list, as does any other value that is not 100.
            if (cacheVideo.getCacheProgress() == 100) {
                cached.add(cacheVideo);
            } else {
                unCache.add(cacheVideo);
            }
        }
        // The in-progress list is sent before the finished one, and both are sent even when empty.
        mView.showCachingData(unCache);
        mView.showCachedData(cached);
    }

    @Override
    public void delete(int id) {
        CacheVideo cacheVideo = realmHelper.getCaCheVideo(id);
        if (cacheVideo != null) {
            // The path is the record's directory joined to its file name with the platform
            // separator.
            File file = new File(cacheVideo.getDir() + File.separator + cacheVideo.getFileName());
            if (file.exists()) {
                file.delete();
            }
        }
        // The record is removed even when no record was found or the file was missing, so this
        // step does not depend on the file deletion.
        realmHelper.removeCacheVideo(id);
    }

    @Override
    public void satrtCache(CacheVideoAdapter adapter) {
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
