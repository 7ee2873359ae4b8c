/*
 * Extends the push library's JCommonService, adding nothing.
 */
package com.evriro.app.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
