/*
 * Handles push library broadcasts, choosing what to do by the intent's action. A registration id
 * is stored in shared preferences under "jpush_uuid". A custom message makes the main screen
 * reload its counts and is shown as a local notification. Opening a notification parses its JSON
 * extras and starts the matching screen, falling back to MainActivity. Every branch runs inside
 * one try/catch, so an exception thrown while handling a broadcast, including a number that fails
 * to parse in openNotification, is only printed and nothing further happens.
 */
package com.evriro.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jiguang 消息的接收与打开展示Receiver
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "jPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Broadcasts without extras carry nothing to act on, and printBundle below needs a
            // bundle.
            if (null == bundle) return;
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
                    + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                SharedPreferencesUtil sp=new SharedPreferencesUtil(context);
                // The registration id is kept under "jpush_uuid" so other code can read it from
                // shared preferences.
                sp.putString("jpush_uuid",regId);
            }
            else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                // A pushed message: the main screen fetches its message counts again, and the
                // message, which the push service doesn't show itself, is shown as a local
                // notification built from its text and extras.
                EventBus.getDefault().post(new UserEvent(8));
                CustomMsg(context, bundle);//自定义弹窗
            }
            else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                // The push service has already shown this notification.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);//通知 id
            }
            else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) { //用户点击了 Notification 时候触发
                String content = bundle.getString(JPushInterface.EXTRA_EXTRA);//通过 Extra 获取消息内容
                openNotification(content, context);
            }
            else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            }
            else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * 初始化点击跳转
     */
    private void openNotification(String content, Context context) {
        // Every intent here sets FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an
        // Activity and Android requires that flag to start one from it.
        if(!isEmpty(content)){
            Intent i=new Intent();
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                JSONObject jsonObject = new JSONObject(content);
                // getString throws JSONException when "videoId" is absent, so extras without that
                // key end in the catch below and open MainActivity.
                if (!jsonObject.getString("videoId").equals("")) {//跳转视频指定需要特殊处理
                    String videoId = jsonObject.getString("videoId");
                    // A videoId of "0" returns without opening anything.
                    if (videoId.equals("0")) return;
                    i.setClass(context, VideoDetails.class);
                    i.putExtra("id", Integer.valueOf(videoId));//视频id
                    context.startActivity(i);
                } else {
                    String tmp = jsonObject.getString("tmp");
                    // Route example: extras {"videoId":"","type":"2","tmp":"15"} take the else
                    // branch, parse type 2, and open EventDetails with id 15; with type 3, tmp is
                    // passed unchanged as the page "url".
                    int type = Integer.valueOf(jsonObject.getString("type"));//1:视频,2:活动,3:网页,4:主题
                    if (type == 1) {//视频
                        i.setClass(context, VideoDetails.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("id", Integer.valueOf(tmp));//视频id
                        context.startActivity(i);
                    } else if (type == 2) {//活动
                        i.setClass(context, EventDetails.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("id", Integer.valueOf(tmp));//活动id
                        context.startActivity(i);
                    } else if (type == 3) {//网页
                        i.setClass(context, CommonWebView.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("url", tmp);//网页
                        context.startActivity(i);
                    } else if (type == 4) {//主题
                        i.setClass(context, SpecialVideosActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("id", Integer.valueOf(tmp));//主题id
                        context.startActivity(i);
                    } else {//非以上类别
                        // Any other type number lands on MainActivity; CLEAR_TOP brings an
                        // existing main screen forward instead of stacking another copy.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // setFlags replaces rather than adds, so this call alone decides the
                        // flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            }
        }else {
            // Empty or whitespace-only extras open the main screen directly.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a log-only text of every extra, reading each known key with its own type, because
        // reading an int or boolean extra with getString would not show its value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Missing or empty extras are logged as an error and skipped for this key only;
                // the loop goes on with the rest.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    // Each field of the extras JSON gets its own line, for example
                    // {"type":"1","tmp":"8"} adds "[type - 1]" and "[tmp - 8]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) { Log.e(TAG, "Get message extra JSON error!"); }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 以本地通知的形式展示收到的消息
    private void CustomMsg(Context context, Bundle bundle) {
        // Reads the message body and its raw JSON extras from the bundle.
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);//通知内容
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);//附加参数
        JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
        jPushLocalNotification.setTitle("放克");
        jPushLocalNotification.setContent(content);
        // The message's extras travel with the local notification unchanged.
        jPushLocalNotification.setExtras(extra);
        // Selects the notification builder registered in the push library under id 1.
        jPushLocalNotification.setBuilderId(1);
        JPushInterface.addLocalNotification(context, jPushLocalNotification);
    }

    // null、空串或仅含空白时返回 true
    public static boolean isEmpty(String str) {
        if (str == null)
            return true;
        if (str.length() == 0)
            return true;
        // Trimming catches whitespace-only text, so "  " counts as empty while " a " does not.
        if (str.trim().length() == 0)
            return true;

        return false;
    }
}
