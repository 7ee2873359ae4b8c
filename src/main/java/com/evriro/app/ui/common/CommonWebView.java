/*
 * Hosts one web page in an activity. The launching intent supplies the address, whether sharing is
 * offered and a source tag; initView builds the toolbar, then webViewInit configures the WebView
 * and loads the page. Page script calls into native code through the jsInterface object registered
 * as "android" for the token, downloads, sharing and new windows. Native code answers the page
 * through javascript: URLs and evaluateJavascript. Sharing first asks the page for its share data
 * and falls back to the page title and URL. Picker and share results come back through
 * onActivityResult, and EventBus events of type 5 and 23 resend the token or start a share.
 */
package com.evriro.app.ui.common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.api.MyApis;
import com.evriro.app.model.bean.WebShareInfo;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.pop.VotePopup;
import com.evriro.app.utils.CommToolBar;
import com.evriro.app.utils.DownloadUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.Share;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CommonWebView extends SimpleActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_common_webview;
    }

    /**
     * Built in initView before webViewInit runs, so the chrome client's title callback already has
     * a title view to write into.
     */
    CommToolBar commToolBar;
    String url;
    String fromTag;
    /**
     * Last reply from the page's getShareInfo() script, as the JSON text evaluateJavascript
     * yields; it stays "" until the first reply arrives.
     */
    String ShareInfo = "";
    /**
     * Created on first use by the share report or an image download, and cleared in onDestroy so
     * pending requests end with the activity.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Defaults to true when the intent has no "share" extra; initView shows the share buttons only
     * when it is true.
     */
    boolean share = true;

    @Override
    protected void initEventAndData() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            fromTag = getIntent().getStringExtra("from");
            share = getIntent().getBooleanExtra("share", true);
        }
        // Registered before the page loads so events can arrive at any point; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Must exist before initView loads the page, because the bridge's getToken and the share
        // listener read the token and user id from it.
        preferencesUtil = new SharedPreferencesUtil(this);
        initView();
    }

    SharedPreferencesUtil preferencesUtil;

    /**
     * The script runs asynchronously; its reply arrives on the main thread, is cached in ShareInfo
     * and is used at once to share.
     */
    private void shareWeb() {
        webView.evaluateJavascript("getShareInfo()", value -> {
            ShareInfo = value;
            shareWeb(value);
        });
    }

    /**
     * Text of "null" or "" shares the current title and URL, and the reporting listener is
     * attached only when the URL contains "match/beat". Other text is parsed as WebShareInfo, and
     * its title is shared with the current URL. A null page URL on the fallback path shares
     * nothing.
     */
    private void shareWeb(final String shareInfo) {
        Share share = new Share();
        // evaluateJavascript reports an undefined or null script result as the text "null", not as
        // a Java null.
        if (shareInfo.equals("null") || shareInfo.isEmpty()) {
            String url = webView.getUrl();
            if (url != null) {
                if (url.contains("match/beat")) {
                    share.shareWeb(this, webView.getTitle(), url, shareListener);
                } else {
                    share.shareWeb(this, webView.getTitle(), url);
                }
            }
        } else {
            WebShareInfo info = null;
            // On malformed JSON the plain title-and-URL share runs here, and info stays null so
            // the block below is skipped.
            try {
                info = new Gson().fromJson(shareInfo, WebShareInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                String web_url = webView.getUrl();
                if (web_url != null) {
                    share.shareWeb(this, webView.getTitle(), web_url);
                }
            }

            if (info != null) {
                String imgUrl = info.getImgUrl();
                String title = info.getTitle();
                share.shareWeb(this, title, webView.getUrl());

            }
        }

    }

    public void initView() {
        // The left button walks back through the WebView history before leaving the activity; both
        // right-side areas start a share.
        commToolBar = new CommToolBar(mContext, view -> {
            switch (view.getId()) {
                case R.id.toolbar_left_ll:
                    if (webView.canGoBack()) {
                        webView.goBack();

                    } else {
                        onBackPressedSupport();
                    }
                    break;
                case R.id.toolbar_right1_ll:
                case R.id.toolbar_right2_ll:
                    shareWeb();
                    break;
                default:
                    break;

            }
        });
        commToolBar.getTitleTV().setTextSize(15);
        if (share) {
            commToolBar.getRight1LL().setVisibility(View.VISIBLE);
            commToolBar.getRightIV().setImageResource(R.drawable.web_share);
            commToolBar.getRight2LL().setVisibility(View.VISIBLE);
            commToolBar.getRightTV().setText("分享");
        }
        webViewInit(url);
    }

    /**
     * 初始化WebView并加载地址
     *
     * @param url
     */
    public void webViewInit(String url) {

        // JavaScript must be on for the bridge and for the getShareInfo and sendToken calls; DOM
        // storage lets pages keep local state.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page script sees this object as window.android, and only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new jsInterface(), "android");
        webView.setWebChromeClient(webViewChrome);
        webView.setWebViewClient(webViewClient);
        // Appends a suffix to the system user agent, which is sent with every request the page
        // makes.
        String defaultUserAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(defaultUserAgent + ";FankCoolH5 Android");
        webView.loadUrl(url);

    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back steps through the page history first; only on the first page does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private WebChromeClient webViewChrome = new WebChromeClient() {
        // 进度条显示
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Guarded because the bound view may be null when a callback arrives.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);

            }


        }

        // 标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            commToolBar.getTitleTV().setText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Kept until onActivityResult answers it under FILECHOOSER_RESULTCODE_5 with the
            // picked image URIs.
            umUploadMessages = filePathCallback;
            mfileChooserParams = fileChooserParams;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra("return-data", true);
            intent.setType("image/*");//设置选择图片格式
            // setDataAndType replaces the type set just above and also sets the media-store images
            // URI as the data.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(intent, "选择相册"), FILECHOOSER_RESULTCODE_5); //设置弹框标题
            // Returning true tells the WebView this request is being handled here.
            return true;
        }
    };


    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Plain http and https links stay in this WebView. Any other scheme goes to the system
            // as an ACTION_VIEW intent: URLs containing ".apk" launch at once, URLs containing the
            // checked marker launch without asking, and the rest ask for confirmation first.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                //区分应用操作或下载文件
                if (url.contains(".apk")) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.shortShow("未安装App!");
                    }
                } else {
                    try {

                        //区分是否是自己的app，是则不弹提示框
                        if (url.contains("fankcool")) {
                            startActivity(intent);
                        } else {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("提示!")
                                    .setMessage("即将进入其他App？")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            if (e instanceof ActivityNotFoundException) {
                                                ToastUtil.shortShow("未安装App!");
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning false lets the WebView try to load the URL itself after an
                        // unexpected failure.
                        return false;
                    }
                }
            } else {
                // The URL is loaded explicitly and true is returned, so the WebView does not load
                // it a second time.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            super.onPageFinished(view, url);
        }


    };

    /**
     * 分享回调，成功后上报分享记录
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            JsonObject paramJson = new JsonObject();
            paramJson.addProperty("userId", preferencesUtil.getUserId());
            // The request runs on the schedulers RxUtils.applyScheduler sets, and its disposable
            // is kept so onDestroy can cancel it.
            Disposable disposable = MyApp.getAppComponent().retrofitHelper().shareRecord(paramJson).compose(RxUtils.applyScheduler()).
                    subscribeWith(new FkCommonSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            ToastUtil.shortShow("上报分享成功");
                        }
                    });
            if (compositeDisposable == null) {
                compositeDisposable = new CompositeDisposable();
            }
            compositeDisposable.add(disposable);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.shortShow("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.shortShow("取消分享");
        }
    };

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears the WebView cache, including files on disk, each time the activity is destroyed.
        webView.clearCache(true);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    //消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Type 5 pushes the stored token into the page again; type 23 starts a share, just as the
        // toolbar button does.
        switch (event.getType()) {
            case 5:
                sendToken(preferencesUtil.getString("token"));
                break;
            case 23:
                shareWeb();
                break;
            default:
                break;
        }
    }


    //调用网页中的js方法
    @JavascriptInterface
    public void sendToken(final String msg) {
        // JSONObject.quote turns the text into a quoted, escaped JS string literal for the
        // javascript: URL; the load runs on the UI thread because WebView calls must happen there.
        runOnUiThread(() -> webView.loadUrl("javascript:sendToken(" + JSONObject.quote(msg) + ")"));

    }


    @JavascriptInterface
    public void notice(final String msg) {
        runOnUiThread(() -> webView.loadUrl("javascript:notice(" + JSONObject.quote(msg) + ")"));

    }

    @JavascriptInterface
    public String getShareInfo() {
        // evaluateJavascript answers later on the main thread, so the value returned here is the
        // one stored by an earlier call, or "" if none has finished.
        webView.evaluateJavascript("getShareInfo()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                ShareInfo = value;
            }
        });
        return ShareInfo;
    }

    /**
     * Whether url is a page of the app's own sites: the API host that serves the H5 pages, or a
     * host under the API's domain (MyApis.HOST without its first label), as the ops pages are.
     */
    private static boolean isOwnPage(String url) {
        // A null url, or a URL with no host, gives false.
        String host = url == null ? null : Uri.parse(url).getHost();
        String apiHost = Uri.parse(MyApis.HOST).getHost();
        // Example: an API host of a.b.c gives the suffix ".b.c", so x.b.c matches and x.b.d does
        // not.
        return host != null && (host.equals(Uri.parse(Constants.agreement).getHost())
                || host.endsWith(apiHost.substring(apiHost.indexOf('.'))));
    }

    /**
     * Bridge methods are called on a WebView background thread, so each one moves to the UI thread
     * before it touches views or starts activities.
     */
    private class jsInterface {
        //获取token
        @android.webkit.JavascriptInterface
        public void getToken() {
            // The page URL is read on the UI thread, where WebView.getUrl must be called. An empty
            // stored token opens login instead of answering the page.
            runOnUiThread(() -> {
                // Only the app's own pages get the token, not a page of another site.
                if (!isOwnPage(webView.getUrl())) return;
                String token = preferencesUtil.getString("token");
                if (TextUtils.equals(token, "")) {
                    JumpUtils.toLogin(mContext);

                } else {
                    sendToken(preferencesUtil.getString("token"));
                }
            });

        }

        /**
         * 保存图片
         */
        @android.webkit.JavascriptInterface
        public void save_picture(String url) {
            runOnUiThread(() -> {
                if (compositeDisposable == null) {
                    compositeDisposable = new CompositeDisposable();
                }
                compositeDisposable.add(ImageLoader.downLoadPic(mContext, url));
            });
        }

        /**
         * 保存文件
         */
        @android.webkit.JavascriptInterface
        public void saveFile(String url) {
            runOnUiThread(() -> {
                // The text after the last '/' becomes the file name, so a/b/report.pdf saves as
                // report.pdf; a URL with no '/' uses the whole text as the name.
                int index = url.lastIndexOf('/');
                String name = url.substring(index + 1);
                DownloadUtils downloadUtils = new DownloadUtils(mContext, url, name, DownloadUtils.TAG_REFRESH);
                downloadUtils.downloadMedia();
            });
        }

        /**
         * 打开投票分享弹窗
         */
        @android.webkit.JavascriptInterface
        public void openShare(final String shareId, String type) {
            runOnUiThread(() -> {
                // shareId must be decimal integer text, or Integer.valueOf throws
                // NumberFormatException. The type argument is not used, and the popup always gets
                // a diamond value of 1.
                int voteId = Integer.valueOf(shareId);
                int diamond = 1;
                VotePopup votePopup = new VotePopup(mContext, voteId, diamond);
                votePopup.showPopupWindow();
            });
        }

        /**
         * 分享网页
         */
        @android.webkit.JavascriptInterface
        public void shareUrl(final String title, final String url) {
            runOnUiThread(() -> {
                Share share = new Share();
                share.shareWeb(mContext, title, url);
            });
        }

        /**
         * 打开新窗口
         */
        @android.webkit.JavascriptInterface
        public void openWebWithNewWindow(String url) {
            // A null or empty address is dropped. Otherwise a new CommonWebView opens with only
            // the url extra, so sharing defaults on and no source tag is set.
            if (url != null && !TextUtils.equals(url, "")) {
                CommonWebView.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(mContext, CommonWebView.class).putExtra("url", url));
                    }
                });
            }
        }
    }

    //用浏览器打开下载地址
    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 网页图片选择回调
     */
    ValueCallback<Uri> mUploadMessage;
    //For Android > = 5.0
    ValueCallback<Uri[]> umUploadMessages;
    /**
     * Request code used when onShowFileChooser starts the picker; onActivityResult answers
     * umUploadMessages under it.
     */
    private final static int FILECHOOSER_RESULTCODE_5 = 12;
    private static final int FILECHOOSER_RESULTCODE = 13;
    private WebChromeClient.FileChooserParams mfileChooserParams;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result, whatever its request code, is also passed to the share SDK at the end so
        // its share sessions can complete.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            if (intent == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();


                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }

        } else if (requestCode == FILECHOOSER_RESULTCODE_5) {
            if (null != umUploadMessages) {
                if (intent != null) {
                    intent.getStringArrayListExtra("data");
                    // parseResult builds the URI array from the result code and intent, and gives
                    // null when the picker was cancelled.
                    umUploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    umUploadMessages = null;
                } else {
                    umUploadMessages.onReceiveValue(null);
                }
            }

        }
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressedSupport() {

        //来自广告跳过，直接回首页
        if (TextUtils.equals(Constants.PAGE_AD, fromTag)) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        super.onBackPressedSupport();
    }
}
