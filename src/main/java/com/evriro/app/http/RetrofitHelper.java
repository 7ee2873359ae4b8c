/*
 * Wraps each call on the MyApis interface held in mApiService, so callers get a Flowable or
 * Observable per endpoint without building request bodies themselves. Every method taking a Gson
 * JsonObject, except fetchLogin, passes it through addToken. addToken writes platform, version and
 * the stored login token into that same object and serializes it as a JSON RequestBody.
 * fetchLogin, register and saveUserInfo(RegisterBean) build their bodies without those fields.
 * Methods taking ints, strings or maps forward them unchanged, so a token reaches those only if
 * the caller put it there; geTokenMap exists for that. The token is reread from
 * SharedPreferencesUtil on every call, so the only state kept between calls is the API reference,
 * and MyApp.getInstance() must be ready before any token-reading method runs.
 */
package com.evriro.app.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.http.api.MyApis;
import com.evriro.app.model.bean.ActiveHistory;
import com.evriro.app.model.bean.AdBean;
import com.evriro.app.model.bean.AssistBean;
import com.evriro.app.model.bean.AttBean;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.ChannelVideo;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.ClassifySectionVideo;
import com.evriro.app.model.bean.CollectBean;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.CommunityClassifyBean;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.model.bean.CommunityInfo;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.model.bean.CommunityUser;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.model.bean.DataCenterBean;
import com.evriro.app.model.bean.DataCenterDayBean;
import com.evriro.app.model.bean.DrawGoodInfo;
import com.evriro.app.model.bean.DrawGoods;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.model.bean.EventInfoBean;
import com.evriro.app.model.bean.EventVideoBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.model.bean.EventsDetailsBean;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.ExchangeInfo;
import com.evriro.app.model.bean.GiftBean;
import com.evriro.app.model.bean.History;
import com.evriro.app.model.bean.HomeRecommendBean;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.model.bean.InterestBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.LimitDrawBannerBean;
import com.evriro.app.model.bean.LimitDrawListBean;
import com.evriro.app.model.bean.LimitTimeBean;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.MatchBean;
import com.evriro.app.model.bean.MatchDetailsBean;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.OrderBean;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetPostBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.model.bean.Poll;
import com.evriro.app.model.bean.PublishHelpBean;
import com.evriro.app.model.bean.RegisterBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SchoolBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.SearchHot;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.ShareCommunityBean;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.model.bean.SpecialDetailBean;
import com.evriro.app.model.bean.StudentAuthenticationBean;
import com.evriro.app.model.bean.SubscribeUserBean;
import com.evriro.app.model.bean.TagBean;
import com.evriro.app.model.bean.TalentAuthBean;
import com.evriro.app.model.bean.TalentTypeBean;
import com.evriro.app.model.bean.TalentVideoBean;
import com.evriro.app.model.bean.TopicBean;
import com.evriro.app.model.bean.TopicBean1;
import com.evriro.app.model.bean.UpVideoBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.model.bean.UserComment;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.bean.UserTagsBean;
import com.evriro.app.model.bean.VersionBean;
import com.evriro.app.model.bean.VersionsBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.model.bean.VideoDownLoad;
import com.evriro.app.model.bean.WelfareBean;
import com.evriro.app.utils.SharedPreferencesUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 对接口调用的一层封装
 */
public class RetrofitHelper {


    /**
     * The only field, assigned once by the constructor and used by every method; nothing in this
     * class reassigns it, so one helper serves all requests.
     */
    private MyApis mApiService;

    /**
     * Takes the interface from the caller instead of creating one, so any MyApis implementation
     * can be supplied. A null argument is accepted here and only fails, as a NullPointerException,
     * when the first request method dereferences it.
     */
    public RetrofitHelper(MyApis apiService) {
        this.mApiService = apiService;
    }

    //请求数据
    public Flowable<RootBean<VideoBean>> fetchRecommend(JsonObject object) {
        // addToken mutates the caller's object before serializing it, so after this call the
        // object also holds platform, version and possibly token. Reusing it later replaces
        // platform and version, but a token left from an earlier call stays if the stored token
        // has since become empty.
        return mApiService.fetchRecommend(addToken(object));
    }

    //请求首页数据 v2
    public Flowable<RootBean<HomeRecommendBean>> fetchRecommendV2(Map<String,Object> map) {
        // The map goes out exactly as given: no token, platform or version is added, unlike
        // fetchRecommend. Start from geTokenMap if a token has to be sent.
        return mApiService.fetchRecommendV2(map);
    }

    //请求推荐用户数据
    public Flowable<RootBean<List<UserBean.DataBean>>> fetchRecommendUser(int offset, int userId) {
        // The API takes the user id before the offset, while this method takes them the other way
        // round. Keep the swap when editing either signature.
        return mApiService.fetchRecommendUser(userId, offset);
    }

    //请求推荐用户数据
    public Flowable<RootBean<UserBean>> fetchRecommendUser() {
        // This overload takes no arguments and returns RootBean<UserBean>, while the two-int
        // overload returns a list of UserBean.DataBean, so the argument list decides the result
        // shape.
        return mApiService.fetchRecommendUser();
    }

    //请求关注用户数据
    public Flowable<RootBean<UserBean>> fetchNoticedUser(JsonObject object) {
        // Body shape after addToken keeps the caller's keys first, then platform, version and
        // token in that order, because Gson's JsonObject keeps insertion order; e.g. {"offset":0}
        // with stored token t becomes
        // {"offset":0,"platform":"Android","version":"3.1.0","token":"t"}.
        return mApiService.fetchNoticedUser(addToken(object));
    }

    //请求关注视频 动态数据
    public Flowable<RootBean<VideoBean>> fetchAttentionVideos(JsonObject object) {
        return mApiService.fetchAttentionVideos(addToken(object));
    }

    public Flowable<RootBean<BannerBean>> fetchHotBanner(JsonObject object) {
        // Hot and event banners decode into the same BannerBean and differ only in which interface
        // method receives the body.
        return mApiService.fetchHotBanner(addToken(object));
    }

    public Flowable<RootBean<BannerBean>> fetchEventBanner(JsonObject object) {
        return mApiService.fetchEventBanner(addToken(object));
    }

    //请求活动数据
    public Flowable<RootBean<List<EventsListBean>>> fetchEventsList(int offset) {
        // Calls the interface method fetchActivities, whose name differs from this one; the offset
        // is the only input and no token fields are sent.
        return mApiService.fetchActivities(offset);
    }

    public Flowable<RootBean<EventBeanV3>> fetchEventsListV3(Map<String,String> params){
        // Takes a string-valued map rather than the Object-valued maps used elsewhere, so numeric
        // paging values must already be strings when they reach this method.
        return mApiService.fetchActivitiesV3(params);
    }

    //喜欢活动
    public Flowable<RootBean> fetchEventLike(JsonObject object) {
        // Returns the raw RootBean type, so any data payload arrives untyped and callers can only
        // rely on the envelope.
        return mApiService.fetchEventLike(addToken(object));
    }

    public Flowable<RootBean<List<EventsListBean>>> fetchRecommendActivities(int offset) {
        return mApiService.fetchRecommendActivities(offset);
    }

    public Flowable<RootBean<VersionBean>> fetchVersion() {
        // Two overloads with different result beans: without arguments it decodes a VersionBean
        // and sends no body; with a JsonObject it decodes VersionsBean and the body carries the
        // token fields.
        return mApiService.fetchVersion();
    }

    public Flowable<RootBean<VersionsBean>> fetchVersion(JsonObject object) {
        return mApiService.fetchVersion(addToken(object));
    }

    public Flowable<RootBean<EventsDetailsBean>> fetchEventDetails(JsonObject object) {
        // The JsonObject overload decodes EventsDetailsBean, while the int overload below decodes
        // EventInfoBean from a bare id with no token fields; the two are not interchangeable.
        return mApiService.fetchEventDetails(addToken(object));
    }

    public Flowable<RootBean<EventInfoBean>> fetchEventDetails(int id) {
        return mApiService.fetchEventDetails(id);
    }

    public Flowable<RootBean<EventVideoBean>> fetchEventVideo(Map<String, Object> params) {
        return mApiService.fetchEventVideo(params);
    }

    public Flowable<RootBean<List<String>>> fetchSearchHistory() {
        // Passes the raw stored token string instead of a JSON body. getToken applies no emptiness
        // check, so whatever value is stored, empty or not, is forwarded as is.
        return mApiService.fetchSearchHistory(getToken());
    }

    public Flowable<RootBean<List<SearchHot>>> fetchSearchHot() {
        return mApiService.fetchSearchHot();
    }

    public Flowable<RootBean<SearchBean>> fetchSearch(JsonObject object) {
        // The four search calls all decode into SearchBean and differ only in which interface
        // method receives the body.
        return mApiService.fetchSearch(addToken(object));
    }

    public Flowable<RootBean<SearchBean>> fetchSearchVideo(JsonObject object) {
        return mApiService.fetchSearchVideo(addToken(object));
    }

    public Flowable<RootBean<SearchBean>> fetchSearchUser(JsonObject object) {
        return mApiService.fetchSearchUser(addToken(object));
    }

    public Flowable<RootBean<SearchBean>> fetchSearchEvent(JsonObject object) {
        return mApiService.fetchSearchEvent(addToken(object));
    }

    public Flowable<RootBean<ClassifyBean>> fetchClassify() {
        // Uses the no-argument addToken, which builds a fresh object, so no caller data can be
        // included in this request.
        return mApiService.fetchClassify(addToken());
    }

    public Flowable<RootBean<ClassifyBean>> fetchUpClassify() {
        // Unlike fetchClassify above, this sends no body and no token fields.
        return mApiService.fetchUpClassify();
    }

    public Flowable<RootBean<ClassifyBean>> fetchClassifyDetail(JsonObject object) {
        return mApiService.fetchClassifyDetail(addToken(object));
    }

    public Flowable<RootBean<List<SchoolBean>>> fetchSchoolCity() {
        return mApiService.fetchSchoolCity();
    }

    public Flowable<RootBean<List<SchoolBean>>> fetchSchool(int id) {
        // The id is forwarded as given; no range check is made here, so 0 or negative values reach
        // the interface unchanged.
        return mApiService.fetchSchool(id);
    }

    public Flowable<RootBean<List<String>>> fetchState() {
        return mApiService.fetchState();
    }

    public Flowable<RootBean<List<SecondaryDetailBean>>> fetchSecondaryDetail(JsonObject object) {
        return mApiService.fetchSecondaryDetail(addToken(object));
    }

    public Flowable<RootBean<SpecialBean>> fetchSpecial() {
        return mApiService.fetchSpecial();
    }

    public Flowable<RootBean<SpecialBean>> fetchClassifySpecial(Map<String,Object> params) {
        // Map-based like fetchRecommendV2: nothing is added to the map before it is forwarded.
        return mApiService.fetchClassifySpecial(params);
    }

    public Flowable<RootBean<ActiveHistory>> fetchActiveHistory(Map<String,String> params) {
        return mApiService.fetchActiveHistory(params);
    }

    public Flowable<RootBean<ActiveHistory>> fetchFavorite() {
        return mApiService.fetchFavorite();
    }

    public Flowable<RootBean<SpecialDetailBean>> fetchSpecialVideo(int id, int page) {
        // Unlike fetchRecommendUser, the arguments keep their order, id then page, when handed to
        // the interface.
        return mApiService.fetchSpecialVideo(id, page);
    }

    public Flowable<RootBean<TopicBean1>> fetchSpecialVideo1(Map<String,Object> params) {
        // Shares the fetchSpecialVideo prefix, but takes a map and decodes TopicBean1 rather than
        // SpecialDetailBean.
        return mApiService.fetchSpecialVideo1(params);
    }

    public Flowable<RootBean<VideoBean>> fetchVideos(JsonObject object) {
        return mApiService.fetchVideos(addToken(object));
    }

    public Flowable<RootBean<List<MessageCountBean>>> fetchMessageCount() {
        // Like fetchSearchHistory, sends the raw token string rather than a JSON body.
        return mApiService.fetchMessageCount(getToken());
    }

    public Flowable<RootBean<MessageBean>> fetchMessage(JsonObject object) {
        return mApiService.fetchMessage(addToken(object));
    }

    public Flowable<RootBean<UserDataBean>> fetchUserInfo(JsonObject object) {
        return mApiService.fetchUserInfo(addToken(object));
    }

    public Flowable<RootBean<VideoBean>> fetchUserVideo(JsonObject object) {
        return mApiService.fetchUserVideo(addToken(object));
    }

    public Flowable<RootBean<VideoBean>> fetchUserCollection(JsonObject object) {
        return mApiService.fetchUserCollection(addToken(object));
    }

    //登录
    public Flowable<RootBean<UserDataBean>> fetchLogin(JsonObject object) {
        // Serializes the caller's object as it stands, with no platform, version or token, and
        // does not modify it. OkHttp's RequestBody.create encodes the string as UTF-8 when the
        // media type names no charset, and adds charset=utf-8 to the content type.
        return mApiService.fetchLogin(RequestBody.create(MediaType.parse("application/json"), object.toString()));
    }

    //获取验证码
    public Flowable<RootBean> fetchVerificationCode(JsonObject object) {
        // Unlike fetchLogin, this request goes through addToken, so a stored token is attached
        // whenever one exists.
        return mApiService.fetchVerificationCode(addToken(object));
    }

    //获取用户粉丝
    public Flowable<RootBean<UserBean>> fetchFans(JsonObject object) {
        return mApiService.fetchFans(addToken(object));
    }

    //获取用户关注的人列表
    public Flowable<RootBean<UserBean>> fetchAtt(JsonObject object) {
        return mApiService.fetchAtt(addToken(object));
    }

    //请求视频详情
    public Flowable<RootBean<VideoBean.EntityListBean>> fetchVideoInfo(JsonObject object) {
        return mApiService.fetchVideoInfo(addToken(object));
    }

    //请求相关推荐视频
    public Flowable<RootBean<VideoBean>> fetchVideoRecommend(int id) {
        // Only the video id is sent; no token fields.
        return mApiService.fetchVideoRecommend(id);
    }

    //请求评论
    public Flowable<RootBean<CommentBean>> fetchComment(JsonObject object) {
        return mApiService.fetchComment(addToken(object));
    }

    //添加评论
    public Flowable<RootBean<CommentBean.EntityListBean>> addComment(JsonObject object) {
        // Decodes a single CommentBean.EntityListBean, not the full CommentBean page that
        // fetchComment returns.
        return mApiService.addComment(addToken(object));
    }

    //请求弹幕
    public Flowable<RootBean> fetchBarrage(JsonObject object) {
        return mApiService.fetchBarrage(addToken(object));
    }

    //关注
    public Flowable<RootBean<AttBean>> addAtt(JsonObject object) {
        // Following decodes an AttBean, while disAtt below returns an untyped RootBean, so only
        // the follow call yields data.
        return mApiService.addAtt(addToken(object));
    }

    //取消关注
    public Flowable<RootBean> disAtt(JsonObject object) {
        return mApiService.disAtt(addToken(object));
    }

    //一键关注
    public Flowable<RootBean> noticeAll(JsonObject object) {
        // Delegates to the interface method fetchAddNoticeAll; the two names differ.
        return mApiService.fetchAddNoticeAll(addToken(object));
    }

    //收藏
    public Flowable<RootBean<CollectBean>> addCollect(JsonObject object) {
        return mApiService.addCollect(addToken(object));
    }

    //点赞
    public Flowable<RootBean<LikeBean>> Like(JsonObject object) {
        // Capitalized method name, used as it stands on both this class and the interface.
        return mApiService.Like(addToken(object));
    }

    //取消点赞
    public Flowable<RootBean> disLike(JsonObject object) {
        return mApiService.disLike(addToken(object));
    }

    //举报
    public Flowable<RootBean> reports(JsonObject object) {
        return mApiService.reports(addToken(object));
    }

    //拉黑
    public Flowable<RootBean> blackUser(JsonObject object) {
        return mApiService.blackUser(addToken(object));
    }

    //取消拉黑
    public Flowable<RootBean> deleteBlack(int blockedUserId) {
        // Takes a bare id instead of a JsonObject, so, unlike blackUser, no token fields are sent.
        return mApiService.deleteBlack(blockedUserId);
    }

    //分享举报
    public Flowable<RootBean> shareReport(JsonObject object) {
        return mApiService.shareReports(addToken(object));
    }

    //分享记录
    public Flowable<Integer> shareRecord(JsonObject object) {
        // Returns Flowable<Integer> with no RootBean envelope, so callers receive the decoded
        // integer directly.
        return mApiService.shareRecord(addToken(object));
    }

    //删除视频
    public Flowable<RootBean> deleteVideo(JsonObject object) {
        return mApiService.deleteVideo(addToken(object));
    }

    public Flowable<RootBean<List<EventsBean>>> fetchEvents() {
        // No arguments and no body; no token fields are sent.
        return mApiService.fetchEvents();
    }

    //获取用户标签
    public Flowable<RootBean<List<UserTagsBean>>> fetchUserTags() {
        return mApiService.fetchUserTags();
    }

    //添加视频
    public Flowable<RootBean<UpVideoBean>> addVideo(JsonObject object) {
        // addVideo and addCommunityContent both decode into UpVideoBean but go to separate
        // interface methods.
        return mApiService.addVideo(addToken(object));
    }

    //添加社区动态
    public Flowable<RootBean<UpVideoBean>> addCommunityContent(JsonObject object) {
        return mApiService.addCommunityContent(addToken(object));
    }

    public Flowable<RootBean> addVideoNew(JsonObject object) {
        // Same body handling as addVideo but returns an untyped RootBean.
        return mApiService.addVideoNew(addToken(object));
    }

    //获取兴趣标签
    public Flowable<RootBean<InterestBean>> fetchInterest(JsonObject object) {
        return mApiService.fetchInterest(addToken(object));
    }

    //保存兴趣标签
    public Flowable<RootBean> saveInterest(JsonObject object) {
        return mApiService.saveInterest(addToken(object));
    }

    public Flowable<RootBean<List<InterestBean.EntityListBean>>> fetchInterestV3(){
        // The V3 fetch sends nothing, while the V3 save below goes through addToken.
        return mApiService.fetchInterestV3();
    }

    public Flowable<RootBean> saveInterestV3(JsonObject jsonObject) {
        return mApiService.saveInterestV3(addToken(jsonObject));
    }

    //保存搜索
    public Flowable<RootBean> saveSearch(JsonObject object) {
        return mApiService.saveSearch(addToken(object));
    }

    //保存用户个人信息
    public Flowable<RootBean> saveUserInfo(JsonObject object) {
        // Both saveUserInfo overloads end in the same interface method with a RequestBody. Only
        // this one gets platform, version and token added. Java picks the overload by the static
        // type of the argument.
        return mApiService.saveUserInfo(addToken(object));
    }

    //保存用户个人信息
    public Flowable<RootBean> saveUserInfo(RegisterBean object) {
        Gson gson = new Gson();
        // Built from a new default Gson on each call; the caller's bean is not modified.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(object));
        return mApiService.saveUserInfo(body);
    }

    //注销账号
    public Flowable<RootBean> logOff(JsonObject object) {
        return mApiService.logOff(addToken(object));
    }

    //意见反馈
    public Flowable<RootBean> saveSuggest(JsonObject object) {
        return mApiService.saveSuggest(addToken(object));
    }

    //绑定手机
    public Flowable<RootBean> bindPhone(JsonObject object) {
        return mApiService.bindPhone(addToken(object));
    }

    //删除历史记录
    public Flowable<RootBean> deleteHistory(String token) {
        // The token is forwarded in the path, with no platform or version added.
        return mApiService.deleteHistory(token);
    }

    //请求排行榜
    public Flowable<RootBean<BillboardBean>> fetchBillboard(JsonObject object) {
        return mApiService.fetchBillboard(addToken(object));
    }

    //请求评论
    public Flowable<RootBean<UserComment>> fetchUserComment(int userId, int replyUserId, int videoId, int offset) {
        // The four ints are forwarded in the same order they are received, with no token fields.
        return mApiService.fetchUserComment(userId, replyUserId, videoId, offset);
    }

    @Deprecated
    //视频列表
    public Flowable<RootBean<MatchBean>> fetchMatch(JsonObject object, int type, int page) {
        // Still callable despite the annotation. Besides the body, it forwards type and page as
        // separate arguments, in that order.
        return mApiService.fetchMatch(addToken(object), type, page);
    }

    public Flowable<RootBean<BillboardBean>> fetchMatchInfo(JsonObject object) {
        // Decodes BillboardBean, the same type as fetchBillboard, although it goes to a different
        // interface method.
        return mApiService.fetchMatchInfo(addToken(object));
    }

    //随机视频列表
    public Flowable<RootBean<VideoBean>> fetchMatchVideo(JsonObject object) {
        return mApiService.fetchMatchVideo(addToken(object));
    }

    //视频列表
    public Flowable<RootBean<MatchBean>> fetchMatchGoodVoice(JsonObject object) {
        return mApiService.fetchMatchGoodVoice(addToken(object));
    }

    //区域赛视频
    public Flowable<RootBean<MatchDetailsBean>> fetchMatchAreaVideo(JsonObject object) {
        return mApiService.fetchMatchAreaVideo(addToken(object));
    }

    //投票
    public Flowable<RootBean<Integer>> vote(JsonObject object) {
        // vote decodes an Integer, while vote1 below delegates to the interface method vote2 and
        // decodes a Poll; the two names here and there do not match.
        return mApiService.vote(addToken(object));
    }

    public Flowable<RootBean<Poll>> vote1(JsonObject object) {
        return mApiService.vote2(addToken(object));
    }

    //请求广告
    public Flowable<RootBean<AdBean>> fetchAdvert(JsonObject object) {
        return mApiService.fetchAdvert(addToken(object));
    }

    //抽奖商品列表
    public Flowable<RootBean<DrawGoods>> fetchPageList(JsonObject object) {
        // Delegates to the interface method pageList; the lottery calls below likewise map onto
        // lotteryInfo, lotteryInsert and lotteryWeChat.
        return mApiService.pageList(addToken(object));
    }

    //抽奖信息获取
    public Flowable<RootBean<DrawGoodInfo>> fetchLotteryInfo(JsonObject object) {
        return mApiService.lotteryInfo(addToken(object));
    }

    //参与抽奖
    public Flowable<RootBean<DrawGoodInfo.DrawCode>> fetchLotteryInsert(JsonObject object) {
        return mApiService.lotteryInsert(addToken(object));
    }

    //视频链接查询
    public Flowable<RootBean<VideoDownLoad>> fetchVideoUrl(JsonObject object) {
        return mApiService.fetchVideoUrl(addToken(object));
    }

    //微信抽奖
    public Flowable<RootBean> fetchLotteryWeChat(JsonObject object) {
        return mApiService.lotteryWeChat(addToken(object));
    }

    //查看历史纪录
    public Flowable<RootBean<History>> fetchLookHistory(JsonObject object) {
        // Delegates to the capitalized interface method LookHistory, as fetchChannel below does
        // with Channel.
        return mApiService.LookHistory(addToken(object));
    }

    //请求频道
    public Flowable<RootBean<Channel>> fetchChannel(JsonObject object) {
        return mApiService.Channel(addToken(object));
    }

    //添加频道视频
    public Flowable<RootBean> insertChannelVideo(JsonObject object) {
        return mApiService.insertChannelVideo(addToken(object));
    }

    //请求频道视频
    public Flowable<RootBean<ChannelVideo>> fetchChannelVideo(JsonObject object) {
        return mApiService.fetchChannelVideo(addToken(object));
    }

    //编辑频道
    public Flowable<RootBean<ChannelVideo>> fetchChannelVideoUpDate(JsonObject object) {
        return mApiService.fetchChannelVideoUpDate(addToken(object));
    }

    //添加频道
    public Flowable<RootBean<Channel.PageDataBean>> fetchChannelInsert(JsonObject object) {
        return mApiService.fetchChannelInsert(addToken(object));
    }

    //修改频道
    public Flowable<RootBean> fetchChannelUpdate(JsonObject object) {
        return mApiService.fetchChannelUpdate(addToken(object));
    }

    //请求支付信息
    public Flowable<RootBean<OrderBean>> fetchOrder(JsonObject object, String pathUrl) {
        // pathUrl is forwarded untouched alongside the body; no validation or encoding happens
        // here.
        return mApiService.fetchOrder(addToken(object), pathUrl);
    }

    //请求礼物列表
    public Flowable<RootBean<List<GiftBean>>> fetchGift() {
        return mApiService.fetchGift();
    }

    //请求直播列表
    public Flowable<RootBean<LiveListBean>> fetchLiveList() {
        JsonObject jsonObject = new JsonObject();
        // Starts from an empty object, so the body holds only platform, version and, when stored,
        // token.
        return mApiService.fetchLiveList(addToken(jsonObject));
    }

    //请求直播间信息
    public Flowable<RootBean<LiveListBean.PageDataBean>> fetchLiveRoomInfo(JsonObject jsonObject) {
        return mApiService.fetchLiveRoomInfo(addToken(jsonObject));
    }

    //礼物消息提交
    public Flowable<RootBean> sendGift(JsonObject jsonObject) {
        return mApiService.sendGift(addToken(jsonObject));
    }

    //创建直播
    public Flowable<RootBean<LiveListBean.PageDataBean>> createLive(JsonObject jsonObject) {
        return mApiService.createLive(addToken(jsonObject));
    }

    //请求优惠券
    public Flowable<RootBean<List<CouponBean>>> getCoupon(int id) {
        // Only the id is sent, with no token fields, while couponHelp below goes through addToken.
        return mApiService.getCoupon(id);
    }

    public Flowable<RootBean<CouponBean>> couponHelp(JsonObject jsonObject) {
        return mApiService.couponHelp(addToken(jsonObject));
    }

    //下单优惠券门票
    public Flowable<RootBean<OrderBean>> fetchLiveTicketOrder(JsonObject jsonObject) {
        return mApiService.fetchLiveTicketOrder(addToken(jsonObject));
    }

    //请求助力信息
    public Flowable<RootBean<AssistBean>> fetchAssistInfo(int id, int type) {
        // id and type are forwarded in the received order.
        return mApiService.fetchAssistInfo(id, type);
    }

    //标签视频
    public Flowable<RootBean<TopicBean>> fetchLabelVideo(Map<String, Object> map) {
        return mApiService.fetchLabelVideo(map);
    }

    //社区分类列表
    public Flowable<RootBean<CommunityClassifyBean>> fetchCommunityClassify(Map<String, Object> map) {
        return mApiService.fetchCommunityClassify(map);
    }

    //社区分类详情
    public Flowable<RootBean<CommunityClassifyDetailBean>> fetchCommunityClassifyDetail(Map<String, Object> map) {
        return mApiService.fetchCommunityClassifyDetail(map);
    }

    //创建社区
    public Flowable<RootBean> createCommunity(JsonObject object) {
        return mApiService.createCommunity(addToken(object));
    }

    //验证社区名字
    public Flowable<RootBean<Boolean>> verifyBBSName(String name) {
        // The name goes through untouched: no trimming and no empty check here.
        return mApiService.verifyBBSName(name);
    }

    //社区详情
    public Flowable<RootBean<CommunityInfo>> fetchCommunityInfo(int id) {
        return mApiService.fetchCommunityInfo(id);
    }

    //申请加入社区
    public Flowable<RootBean<Boolean>> joinCommunity(JsonObject object) {
        return mApiService.joinCommunity(addToken(object));
    }

    //退出社区
    public Flowable<RootBean<Boolean>> exitCommunity(JsonObject object) {
        return mApiService.exitCommunity(addToken(object));
    }

    //社区是否需要申请加入
    public Flowable<RootBean<Boolean>> communityCheck(JsonObject object) {
        return mApiService.communityCheck(addToken(object));
    }

    //社区帖子列表
    public Flowable<RootBean<CommunityListBean>> fetchPostList(Map<String, Object> map) {
        return mApiService.fetchPostList(map);
    }

    //帖子详情
    public Flowable<RootBean<CommunityListBean.EntityList>> fetchPostDetail(int id) {
        // Post detail by bare id; fetchHelpPostDetail below decodes the same type from a different
        // interface method.
        return mApiService.fetchPostDetail(id);
    }

    //社区管理页面基础数据
    public Flowable<RootBean<DataCenterBean>> fetchDataCenter(int id) {
        return mApiService.fetchDataCenter(id);
    }

    //修改社区信息
    public Flowable<RootBean> upDateCommunityInfo(JsonObject object) {
        return mApiService.upDateCommunityInfo(addToken(object));
    }

    public Flowable<RootBean<List<DataCenterDayBean>>> fetchDataCenterDay(Map<String,Object> map) {
        return mApiService.fetchDataCenterDay(map);
    }

    public Flowable<RootBean<CommunityUser>> fetchCommunityUser(Map<String,Object> map) {
        return mApiService.fetchCommunityUser(map);
    }

    public Flowable<RootBean<Boolean>> fetchUserRole(JsonObject jsonObject) {
        return mApiService.fetchUserRole(addToken(jsonObject));
    }

    //删除帖子
    public Flowable<RootBean> deletePost(int id) {
        // Deletion by bare id with no token fields, unlike stickyPost, which goes through
        // addToken.
        return mApiService.deletePost(id);
    }

    //置顶帖子
    public Flowable<RootBean> stickyPost(JsonObject object) {
        return mApiService.stickyPost(addToken(object));
    }

    //删除置顶
    public Flowable<RootBean> stickyCancel(int postId) {
        return mApiService.stickyCancel(postId);
    }

    //验证宠物名字
    public Flowable<RootBean<Boolean>> verifyPetName(String name, int schoolId) {
        // Name and school id are forwarded in that order with no checks here.
        return mApiService.verifyPetName(name, schoolId);
    }

    //创建宠物
    public Flowable<RootBean> createPet(JsonObject object) {
        return mApiService.createPet(addToken(object));
    }

    //宠物详情
    public Flowable<RootBean<PetBean>> fetchPetInfo(int petId) {
        return mApiService.fetchPetInfo(petId);
    }

    //修改宠物信息
    public Flowable<RootBean> upPetContent(JsonObject object) {
        return mApiService.upPetContent(addToken(object));
    }

    //宠物动态
    public Flowable<RootBean<PetTrendBean>> fetchPetTrends(Map<String, Object> map) {
        return mApiService.fetchPetTrends(map);
    }

    //全部宠物动态
    public Flowable<RootBean<PetTrendBean>> fetchPetTrendAll(Map<String, Object> map) {
        return mApiService.fetchPetTrendAll(map);
    }

    //宠物日志
    public Flowable<RootBean<PetPostBean>> fetchPetLog(int petId) {
        return mApiService.fetchPetLog(petId);
    }

    //获取标签
    public Flowable<RootBean<TagBean>> fetchLabel(Map<String, Object> map) {
        return mApiService.fetchLabel(map);
    }

    public Flowable<RootBean<ClassifySectionVideo>> fetchSectionVideo(Map<String, Object> map) {
        return mApiService.fetchSectionVideo(map);
    }

    public Flowable<RootBean<NoticePetBean>> fetchAttPet(JsonObject object) {
        return mApiService.fetchAttPet(addToken(object));
    }

    public Flowable<RootBean<NoticePetBean>> fetchCreatePet(Map<String, Object> map) {
        return mApiService.fetchCreatePet(map);
    }

    //兑换中心列表
    public Flowable<RootBean<ExchangeCenterBean>> fetchExchangeList(Map<String, Object> map) {
        return mApiService.fetchExchangeList(map);
    }

    //我的兑换列表
    public Flowable<RootBean<ExchangeCenterBean>> fetchMyExchangeList(Map<String, Object> map) {
        return mApiService.fetchMyExchangeList(map);
    }

    //兑换中心资源详情
    public Flowable<RootBean<ExchangeCenterBean.EntityList>> fetchExchangeGoods(int id) {
        return mApiService.fetchExchangeGoods(id);
    }

    //兑换商品
    public Flowable<RootBean<ExchangeInfo>> exchangeGoods(JsonObject object) {
        return mApiService.exchangeGoods(addToken(object));
    }

    //兑换订单信息
    public Flowable<RootBean<ExchangeInfo>> exchangeOrderInfo(int id) {
        return mApiService.exchangeOrderInfo(id);
    }

    //热门
    public Flowable<RootBean<HotBean>> hotPage(Map<String, Object> object) {
        return mApiService.hotPage(object);
    }

    //添加积分
    public Flowable<RootBean<Boolean>> addPoints(int type) {
        // The int-only overload sends no body. The overload below also sends a body built by
        // addToken.
        return mApiService.addPoints(type);
    }

    //添加积分
    public Flowable<RootBean<Boolean>> addPoints(int type, JsonObject object) {
        return mApiService.addPoints(type, addToken(object));
    }

    //删除评论
    public Flowable<RootBean<Boolean>> deleteComment(int id) {
        return mApiService.deleteComment(id);
    }

    //请求学生认证状态
    public Flowable<RootBean<StudentAuthenticationBean>> getStudentAuthenticationState() {
        return mApiService.getStudentAuthenticationState();
    }

    //提交学生认证状态
    public Flowable<RootBean<StudentAuthenticationBean>> commitStudentAuthentication(JsonObject object) {
        return mApiService.commitStudentAuthentication(addToken(object));
    }

    //发布求助
    public Flowable<RootBean<PublishHelpBean>> publishHelp(JsonObject object) {
        return mApiService.publishHelp(addToken(object));
    }

    //获取全部求助信息
    public Flowable<RootBean<CommunityListBean>> getHelpAll(Map<String, Object> object) {
        return mApiService.getHelpAll(object);
    }

    //获取自己的求助信息
    public Flowable<RootBean<CommunityListBean>> getHelpMine(Map<String, Object> object) {
        return mApiService.getHelpMine(object);
    }

    //帖子详情
    public Flowable<RootBean<CommunityListBean.EntityList>> fetchHelpPostDetail(int id) {
        return mApiService.fetchHelpPostDetail(id);
    }

    //获取大神榜数据
    public Flowable<RootBean<SecondaryDetailBean>> fetchTalentRank(Map<String, Object> map) {
        // Decodes a single SecondaryDetailBean, whereas fetchSecondaryDetail decodes a list of
        // them.
        return mApiService.fetchTalentRank(map);
    }

    //获取大神榜详情数据
    public Flowable<RootBean<TalentVideoBean>> fetchTalentVideo(Map<String, Object> map) {
        return mApiService.fetchTalentVideo(map);
    }

    //获取大神认证信息
    public Flowable<RootBean<TalentAuthBean>> fetchTalentAuth() {
        return mApiService.fetchTalentAuth();
    }

    //获取大神排行榜分类
    public Flowable<RootBean<TalentTypeBean>> fetchTalentType(Map<String, Object> map) {
        return mApiService.fetchTalentType(map);
    }

    //保存大神认证信息
    public Flowable<RootBean<Boolean>> saveTalentAuthTask(JsonObject object) {
        return mApiService.saveTalentAuthTask(addToken(object));
    }

    //分享社区
    public Flowable<RootBean<ShareCommunityBean>> shareCommunity(JsonObject object) {
        return mApiService.shareCommunity(addToken(object));
    }

    public Flowable<RootBean<List<LimitTimeBean>>> fetchLimitDraw() {
        // No arguments and no body; results arrive as a list of LimitTimeBean.
        return mApiService.fetchLimitDraw();
    }

    public Flowable<RootBean<LimitDrawListBean>> fetchLimitDrawList(Map<String, Object> map) {
        return mApiService.fetchLimitDrawList(map);
    }

    public Flowable<RootBean<Boolean>> addWish(JsonObject object) {
        return mApiService.addWish(addToken(object));
    }

    //抽奖帮好友助力
    public Flowable<RootBean<Boolean>> contendOrder(JsonObject object) {
        return mApiService.contendOrder(addToken(object));
    }

    public Flowable<RootBean<LimitDrawBannerBean>> fetchLimitDrawBanner(Map<String,Object> map) {
        return mApiService.fetchLimitDrawBanner(map);
    }


    public Flowable<RootBean<WelfareBean>> fetchWelfare() {
        return mApiService.fetchWelfare();
    }

    public Flowable<RootBean<SubscribeUserBean>> fetchRecommendSubUserDetail(Map<String, Object> map) {
        return mApiService.fetchRecommendSubUserDetail(map);
    }

    public Flowable<RootBean<SubscribeUserBean>> fetchRecommendSubUser(Map<String, Object> map) {
        return mApiService.fetchRecommendSubUser(map);
    }




    public Flowable<RootBean<UserDataBean>> register(RegisterBean object) {
        // As in saveUserInfo(RegisterBean), only the bean is sent, with null fields omitted and no
        // token, platform or version.
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(object));
        return mApiService.register(body);
    }

    /**
     * Distinct from disLike(JsonObject) above, whose name differs only by letter case: this one
     * takes a bare id and sends no token fields.
     */
    public Flowable<RootBean> dislike(int id){
        return mApiService.dislike(id);
    }

    public Flowable<RootBean<Boolean>> getShowState(){
        return mApiService.getShowState();
    }

    public Flowable<RootBean<Boolean>> addBarrage(JsonObject object){
        // Goes through addToken and decodes a Boolean, unlike fetchBarrage, which returns an
        // untyped RootBean.
        return mApiService.addBarrage(addToken(object));
    }



    /**
     * 下载XML
     */
    public Observable<ResponseBody> downloadXML(int id) {
        // Both downloadXML overloads return an RxJava Observable of the raw ResponseBody, so no
        // bean decoding happens; callers must read the body themselves.
        return mApiService.downloadXML(id);
    }

    public Observable<ResponseBody> downloadXML(String id) {
        return mApiService.downloadXML(id);
    }

    /**
     * 下载弹幕文件
     */
    public Flowable<ResponseBody> downLoadBarrage(int id) {
        // Returns a Flowable of the raw body, unlike the Observable-based downloadXML overloads.
        return mApiService.downLoadBarrage(id);
    }

    /**
     * 下载XML文件
     */
    public Flowable<ResponseBody> downLoadXML(int id) {
        // Differs from downloadXML only by letter case and by returning a Flowable instead of an
        // Observable.
        return mApiService.downLoadXML(id);
    }

    /**
     * 下载图片
     */

    public Flowable<ResponseBody> downLoadPicture(String path) {
        // The path string is forwarded unchanged; no encoding or validation happens here.
        return mApiService.downLoadPicture(path);
    }


    /**
     * Builds a new SharedPreferencesUtil on each call, so the value read is whatever is stored at
     * that moment; a token saved after login is picked up on the next request without recreating
     * this helper.
     */
    private String getToken() {
        SharedPreferencesUtil util = new SharedPreferencesUtil(MyApp.getInstance());
        return util.getToken();
    }

    /**
     * A null object throws NullPointerException at the first addProperty. The caller's object is
     * changed in place, not copied.
     */
    private RequestBody addToken(JsonObject object) {
        SharedPreferencesUtil util = new SharedPreferencesUtil(MyApp.getInstance());
        String token = util.getToken();
        // Written after the caller's fields, so a caller-supplied platform or version is
        // overwritten while every other key stays.
        object.addProperty("platform", "Android");
        object.addProperty("version", "3.1.0");
        // TextUtils.isEmpty is true for null and for "", so in both cases no token key is written;
        // a token key the caller already set then stays in the body.
        if (!TextUtils.isEmpty(token)) {
            object.addProperty("token", token);
        }
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }

    /**
     * Used in this class only by fetchClassify; it builds its own object, so nothing the caller
     * holds is mutated.
     */
    private RequestBody addToken() {
        JsonObject object = new JsonObject();
        SharedPreferencesUtil util =   new SharedPreferencesUtil(MyApp.getInstance());
        String token = util.getToken();
        object.addProperty("platform", "Android");
        object.addProperty("version", "3.1.0");
        // Written only on this path: a fixed numeric property under key "111". The JsonObject
        // overload never adds it.
        object.addProperty("111", 123);
        if (!TextUtils.isEmpty(token)) {
            object.addProperty("token", token);
        }
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }

    /**
     * Public so callers of the map-based methods can start from it. Returns a new HashMap on each
     * call holding only token, or an empty map when none is stored. Platform and version are not
     * included, unlike addToken.
     */
    public Map<String,Object> geTokenMap(){
        SharedPreferencesUtil util = new SharedPreferencesUtil(MyApp.getInstance());
        String token = util.getToken();
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        return map;
    }

}
