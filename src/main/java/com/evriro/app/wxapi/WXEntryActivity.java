/*
 * Handles requests that WeChat sends back through the Umeng callback activity. A show-message
 * request carries JSON in an app-extend object; that JSON is parsed into a banner entity and sent
 * to a screen chosen by its entity type. Pay requests simply close the activity, and other request
 * types go to the superclass. On the show-message path, an exception inside the parse-and-route
 * block opens the main screen instead, and the activity is finished afterwards.
 */
package com.evriro.app.wxapi;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.draw.DrawDetailActivity;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        // Dispatch by request type: only show-message and pay requests are handled here.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            goToShowMsg((ShowMessageFromWX.Req) baseReq);
        } else if (baseReq.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay requests need no screen, so the entry activity just closes.
            finish();
        } else {
            // Other request types keep the SDK's default handling.
            super.onReq(baseReq);
        }
    }


    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // Precondition: the shared media object must be a WXAppExtendObject. This cast sits before
        // the try block, so the main-screen fallback does not cover it.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        String extData = obj.extInfo;//extData中返回自己通过微信分享出去的数据。
        Log.e("extData-----", extData);
        try {
            // Malformed JSON throws here, and a missing or null entity type throws on the switch.
            // Both are caught below and open the main screen.
            BannerBean.EntityListBean entityBean = new Gson().fromJson(extData, BannerBean.EntityListBean.class);
            switch (entityBean.getEntityType()) {
                case 2://专属视频（广告位）
                    startActivity(new Intent(WXEntryActivity.this, VideoDetails.class)
                            .putExtra("id", entityBean.getEntityId()));
                    break;
                case 3://h5
                    // The page is addressed by query parameters. For example, entity id 12 gives
                    // entityId=12&entityType=3.
                    String weChatUrl = "https://ops.app.example/api/v2/banner/h5?entityId=" + entityBean.getEntityId() + "&entityType=" + entityBean.getEntityType();
                    startActivity(new Intent(WXEntryActivity.this, CommonWebView.class)
                            .putExtra("url", weChatUrl));
                    break;
                case 4://活动（广告位）
                    startActivity(new Intent(WXEntryActivity.this, EventDetails.class)
                            .putExtra("id", entityBean.getEntityId()));
                    break;
                case 5://广告位，包含广告位跳转地址
                    startActivity(new Intent(WXEntryActivity.this, CommonWebView.class)
                            .putExtra("url", entityBean.getWebUrl()));
                    break;
                case 6:
                    /*比赛*/
                    startActivity(new Intent(WXEntryActivity.this, MatchActivity.class)
                            .putExtra("id", entityBean.getEntityId()).putExtra("title", entityBean.getTitle()));
                    break;
                case 7://用户主页
                    startActivity(new Intent(WXEntryActivity.this, UserCenterActivity.class)
                            .putExtra("id", entityBean.getEntityId()));
                    break;
                case 8://专区（广告位）
                    startActivity(new Intent(WXEntryActivity.this, SpecialVideosActivity.class)
                            .putExtra("id", entityBean.getEntityId()));
                    break;
                case 9:
                    // The draw detail screen also receives the share id along with the entity id.
                    startActivity(new Intent(WXEntryActivity.this, DrawDetailActivity.class)
                            .putExtra("id", entityBean.getEntityId())
                            .putExtra("shareId", entityBean.getShareId()));
                    break;
                // Any entity type not listed above falls back to the main screen.
                default:
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
        }
        // Closes the entry activity after handing off, on both the success and the fallback paths.
        finish();
    }
}
