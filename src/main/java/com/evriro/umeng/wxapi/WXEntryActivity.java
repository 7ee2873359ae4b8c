/*
 * Empty WeChat callback entry whose behaviour is inherited from WXCallbackActivity.
 */
package com.evriro.umeng.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
