package com.evriro.app.component;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.evriro.app.MyApp;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import io.reactivex.disposables.Disposable;

/**
 * Reports app usage time for the welfare task "活跃潮人" (use the app over 10 minutes a day): once
 * the app has been open USE_TIME since MainActivity started this service, a logged-in user's use
 * is reported through addPoints, and the service stops. Later starts while it waits do not
 * restart the count.
 */
public class AbService extends Service {

    private static final long USE_TIME = 10 * 60 * 1000L;

    /**
     * The points type of the usage task. Check-in sends 1 and invites send 3; this task is the
     * other one the app reports itself.
     */
    private static final int POINTS_TYPE_USE_TIME = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable reportRunnable = this::report;

    private boolean waiting;

    private Disposable disposable;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!waiting) {
            waiting = true;
            handler.postDelayed(reportRunnable, USE_TIME);
        }
        return START_NOT_STICKY;
    }

    private void report() {
        SharedPreferencesUtil sharedPreferencesUtil = MyApp.getAppComponent().shared();
        // A user who is not logged in has nobody to credit.
        if (sharedPreferencesUtil.getUserId() == 0) {
            stopSelf();
            return;
        }
        disposable = MyApp.getAppComponent().retrofitHelper().addPoints(POINTS_TYPE_USE_TIME)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        stopSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }
                });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(reportRunnable);
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
