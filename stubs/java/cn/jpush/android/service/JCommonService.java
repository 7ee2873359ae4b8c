// Stand-in for the push SDK's service base class (cn.jpush.android.service.JCommonService); not the library itself.
// The push connection is not rebuilt, so the service has no work of its own.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app declares for the push SDK. It offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
