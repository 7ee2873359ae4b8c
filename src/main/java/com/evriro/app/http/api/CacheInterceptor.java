/*
 * Interceptor that forces cache-only responses while offline and adds client headers, including
 * the stored token, to every request.
 */
package com.evriro.app.http.api;

import com.evriro.app.MyApp;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.SystemUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(MyApp.getInstance());
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!SystemUtil.isNetworkConnected()) {
            // FORCE_CACHE never uses the network, so an offline request with nothing cached gets
            // an unsatisfiable error response.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        // Preference values are read on each call, so a changed token applies from the next
        // request.
        return chain.proceed(request.newBuilder()
                .addHeader("UA", "android")
                .addHeader("macCode", sharedPreferencesUtil.getString("jpush_uuid"))
                .addHeader("platform", "Android")
                .addHeader("version", "3.1.0")//版本号
                .addHeader("token", sharedPreferencesUtil.getToken())//token值
                .build());
    }
}
