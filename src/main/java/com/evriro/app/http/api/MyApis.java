/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, covering video, search,
 * community, pet, lottery, live and redeem features. Each method's verb annotation and path,
 * together with its @Path, @Query, @QueryMap, @Body or @Url parameters, describes one request, and
 * the return type names the bean the converter decodes the response into. Nearly all methods
 * return an RxJava 2 Flowable wrapping a RootBean envelope. A few return a raw ResponseBody
 * stream, an Observable, or a bare Integer. Callers pass request bodies as ready-made okhttp3
 * RequestBody objects, so encoding JSON or form fields is done before the call. The interface
 * itself holds no state beyond one constant, and it enforces no call order: any sequencing, such
 * as creating a channel before updating it, is left to callers and the server.
 */
package com.evriro.app.http.api;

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

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit turns this interface into a working client through Retrofit.create, generating one
 * proxy method per declaration. Several endpoints are declared more than once with different
 * return types: api/v2/attentions/getattentions decodes as UserBean or NoticePetBean, api/v2/type
 * as ClassifyBean or BillboardBean, and api/v2/videos/listByType as VideoBean twice. Choosing the
 * method therefore chooses how the same JSON is parsed, and a body shape that does not fit the
 * chosen bean decodes into empty or default fields. Methods share names only where their parameter
 * lists differ, so Java overload resolution picks the request from the argument types.
 */
public interface MyApis {

    /**
     * Interface fields are implicitly public static final, so this compile-time constant is
     * reachable as MyApis.HOST. No annotation in this interface embeds it, so each request takes
     * its host from the base URL the Retrofit instance is built with. Paths without a leading
     * slash are appended to that base URL's path. Paths starting with "/" replace the base path
     * and resolve from the host root.
     */
    String HOST = "https://api.example";

    /**
     * 获取版本更新信息
     */
    @GET("api/v2/android/lastapk")
    Flowable<RootBean<VersionBean>> fetchVersion();

    /**
     * 获取短信验证码
     */
    @POST("/api/v2/codes")
    Flowable<RootBean> fetchVerificationCode(@Body RequestBody requestBody);

    /**
     * 绑定手机号
     */
    @POST("/api/v2/users/bindUserPhone")
    Flowable<RootBean> bindPhone(@Body RequestBody requestBody);

    /**
     * 用户登录
     */
    @POST("api/v2/users/login")
    Flowable<RootBean<UserDataBean>> fetchLogin(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @POST("api/v2/users/info")
    Flowable<RootBean<UserDataBean>> fetchUserInfo(@Body RequestBody requestBody);

    /**
     * 用户注册
     */
    @POST("/api/v2/users/registry")
    Flowable<RootBean<UserDataBean>> register(@Body RequestBody requestBody);

    /**
     * 获取热门视频，Banner列表
     */
    @POST("api/v2/banner")
    Flowable<RootBean<BannerBean>> fetchHotBanner(@Body RequestBody requestBody);

    /**
     * 获取活动列表
     */
    @GET("api/v2/get/activity/{offset}")
    Flowable<RootBean<List<EventsListBean>>> fetchActivities(@Path("offset") int offset);

    /**
     * 获取分类
     */
    @POST("api/v2/type")
    Flowable<RootBean<ClassifyBean>> fetchClassify(@Body RequestBody requestBody);

    /**
     * 获取分类二级
     */
    @POST("api/v2/type/info")
    Flowable<RootBean<List<SecondaryDetailBean>>> fetchSecondaryDetail(@Body RequestBody requestBody);

    /**
     * 获取主题列表
     */
    @Deprecated
    @GET("content-server/topic/list")
    Flowable<RootBean<SpecialBean>> fetchSpecial();

    /**
     * 获取专题视频
     */
    @Deprecated
    @GET("content-server/topic/listVideo/{topicID}/{page}")
    Flowable<RootBean<SpecialDetailBean>> fetchSpecialVideo(@Path("topicID") int topicID, @Path("page") int page);

    /**
     * 获取搜索热词
     */
    @GET("api/v2/search/listHot")
    Flowable<RootBean<List<SearchHot>>> fetchSearchHot();

    /**
     * 获取搜索结果
     */
    @POST("api/v2/search/query")
    Flowable<RootBean<SearchBean>> fetchSearch(@Body RequestBody requestBody);

    /**
     * 获取细分目录视频
     */
    @POST("api/v2/videos/listByType")
    Flowable<RootBean<VideoBean>> fetchVideos(@Body RequestBody requestBody);

    /**
     * 上传视频
     */
    @POST("api/v2/videos")
    Flowable<RootBean<UpVideoBean>> addVideo(@Body RequestBody requestBody);

    /**
     * 上传视频
     */
    @POST("content-server/videosNew")
    Flowable<RootBean> addVideoNew(@Body RequestBody requestBody);

    /**
     * 获取搜索活动
     */
    @POST("api/v2/searchActivity/query")
    Flowable<RootBean<SearchBean>> fetchSearchEvent(@Body RequestBody requestBody);

    /**
     * 获取搜索视频
     */
    @POST("api/v2/searchVideo/query")
    Flowable<RootBean<SearchBean>> fetchSearchVideo(@Body RequestBody requestBody);

    /**
     * 获取搜索用户
     */
    @POST("api/v2/searchUser/query")
    Flowable<RootBean<SearchBean>> fetchSearchUser(@Body RequestBody requestBody);

    /**
     * 获取首页视频
     */
    @GET("/api/v2/rec/video/pageList")
    Flowable<RootBean<HomeRecommendBean>> fetchRecommendV2(@QueryMap Map<String, Object> params);

    /**
     * 获取关注用户的视频
     */
    @POST("api/v2/videos/atte")
    Flowable<RootBean<VideoBean>> fetchAttentionVideos(@Body RequestBody requestBody);

    /**
     * 获取关注用户
     */
    @POST("api/v2/attentions/getattentions")
    Flowable<RootBean<UserBean>> fetchAtt(@Body RequestBody requestBody);

    /**
     * 获取关注猫狗
     */
    @POST("api/v2/attentions/getattentions")
    Flowable<RootBean<NoticePetBean>> fetchAttPet(@Body RequestBody requestBody);

    /**
     * 批量关注宠物和用户
     */
    @POST("/content-server/attentionsBatch")
    Flowable<RootBean> fetchAddNoticeAll(@Body RequestBody requestBody);

    /**
     * 获取用户粉丝
     */
    @POST("api/v2/attentions/getfans")
    Flowable<RootBean<UserBean>> fetchFans(@Body RequestBody requestBody);

    /**
     * 获取用户评论分页
     */
    @GET("api/v2/comments/{userId}/{replyUserId}/{videoId}/{offset}")
    Flowable<RootBean<UserComment>> fetchUserComment(@Path("userId") int userId, @Path("replyUserId") int replyUserId, @Path("videoId") int videoId, @Path("offset") int offset);


    /**
     * 获取比赛信息
     */
    @Deprecated
    @POST("content-server/userArea/area/{typeId}/{page}")
    Flowable<RootBean<MatchBean>> fetchMatch(@Body RequestBody requestBody, @Path("typeId") int typeId, @Path("page") int page);

    @POST("content-server/userArea/area")
    Flowable<RootBean<MatchBean>> fetchMatchGoodVoice(@Body RequestBody requestBody);


    /**
     * 获取比赛信息
     */
    @Deprecated
    @POST("content-server/userArea/detail")
    Flowable<RootBean<MatchDetailsBean>> fetchMatchAreaVideo(@Body RequestBody requestBody);


    /**
     * 添加关注
     */
    @POST("api/v2/attentions")
    Flowable<RootBean<AttBean>> addAtt(@Body RequestBody requestBody);

    /**
     * 取消关注
     */
    @POST("api/v2/attentions/delete")
    Flowable<RootBean> disAtt(@Body RequestBody requestBody);

    /**
     * 获取收藏视频列表
     */
    @POST("api/v2/collects/query")
    Flowable<RootBean<VideoBean>> fetchUserCollection(@Body RequestBody requestBody);

    /**
     * 获取用户视频投稿
     */
    @POST("api/v2/videos/query")
    Flowable<RootBean<VideoBean>> fetchUserVideo(@Body RequestBody requestBody);

    /**
     * 点赞
     */
    @POST("api/v2/votes")
    Flowable<RootBean<LikeBean>> Like(@Body RequestBody requestBody);

    /**
     * 取消点赞
     */
    @POST("/api/v2/votes/delete")
    Flowable<RootBean> disLike(@Body RequestBody requestBody);

    /**
     * 收藏视频
     */
    @POST("api/v2/collects")
    Flowable<RootBean<CollectBean>> addCollect(@Body RequestBody requestBody);

    /**
     * 查询视频评论
     */
    @POST("api/v2/comments/query")
    Flowable<RootBean<CommentBean>> fetchComment(@Body RequestBody requestBody);

    /**
     * 发送评论
     */
    @POST("/api/v2/comments")
    Flowable<RootBean<CommentBean.EntityListBean>> addComment(@Body RequestBody requestBody);

    /**
     * A raw RootBean gives the converter no concrete type for the payload. Callers can therefore
     * rely only on the envelope, and any data the server puts in the payload cannot be read with a
     * known type.
     */
    @POST("api/v2/reports")
    Flowable<RootBean> reports(@Body RequestBody requestBody);

    /**
     * Like reports above, this posts a prebuilt body and returns an untyped envelope. The relative
     * path means a base URL containing a path segment is kept in front of api/v2/shares.
     */
    @POST("api/v2/shares")
    Flowable<RootBean> shareReports(@Body RequestBody requestBody);


    /**
     * 编辑头像，昵称，签名
     */
    @PUT("api/v2/users")
    Flowable<RootBean> saveUserInfo(@Body RequestBody requestBody);

    /**
     * 保存搜索记录
     */
    @POST("barrage-server/userHistory/save")
    Flowable<RootBean> saveSearch(@Body RequestBody requestBody);

    /**
     * 获取搜索历史记录
     */
    @GET("barrage-server/userHistory/list/{token}")
    Flowable<RootBean<List<String>>> fetchSearchHistory(@Path("token") String token);

    /**
     * 删除搜索历史记录
     */
    @POST("barrage-server/userHistory/delete/{token}")
    Flowable<RootBean> deleteHistory(@Path("token") String token);



    /**
     * 删除作品
     */
    @POST("api/v2/videos/delete")
    Flowable<RootBean> deleteVideo(@Body RequestBody requestBody);

    /**
     * 保存用户兴趣标签
     */
    @POST("barrage-server/userLike/save")
    Flowable<RootBean> saveInterest(@Body RequestBody requestBody);

    /**
     * 获取用户兴趣标签
     */
    @POST("/content-server/videoTypesNew/query")
    Flowable<RootBean<InterestBean>> fetchInterest(@Body RequestBody requestBody);

    /**
     * 获取标签下视频
     */
    @GET("/api/v2/videos/pageListByLabel")
    Flowable<RootBean<TopicBean>> fetchLabelVideo(@QueryMap Map<String, Object> params);

    /**
     * 获取分类标签
     */
    @GET("/api/v2/type/label/pageList")
    Flowable<RootBean<TagBean>> fetchLabel(@QueryMap Map<String, Object> params);

    /**
     * 获取主题视频
     */
    @GET("/api/v2/topic/video/pageList")
    Flowable<RootBean<TopicBean1>> fetchSpecialVideo1(@QueryMap Map<String, Object> params);

    /**
     * 获取专题列表
     */
    @GET("/api/v2/topic/pageList")
    Flowable<RootBean<SpecialBean>> fetchClassifySpecial(@QueryMap Map<String, Object> params);

    /**
     * 频道数据源
     */
    @POST("/api/v2/channel/pageList")
    Flowable<RootBean<Channel>> Channel(@Body RequestBody requestBody);

    /**
     * The leading slash makes this resolve from the host root, like Channel above. The response
     * decodes as ChannelVideo, the same type that fetchChannelVideoUpDate returns, so callers can
     * treat both results the same way.
     */
    @POST("/api/v2/channel/video/pageList")
    Flowable<RootBean<ChannelVideo>> fetchChannelVideo(@Body RequestBody requestBody);


    /**
     * Returns Channel.PageDataBean, the nested entry type of the Channel page list. The created
     * channel therefore arrives in the same shape as one item of the list returned by Channel, and
     * callers can add it straight into that list.
     */
    @POST("/api/v2/channel/insert")
    Flowable<RootBean<Channel.PageDataBean>> fetchChannelInsert(@Body RequestBody requestBody);


    /**
     * The update result is an untyped envelope. Nothing in the response identifies the changed
     * channel, so callers that want fresh data must fetch the list again.
     */
    @POST("/api/v2/channel/update")
    Flowable<RootBean> fetchChannelUpdate(@Body RequestBody requestBody);


    /**
     * Unlike fetchChannelUpdate, this decodes the result as ChannelVideo. Callers receive the
     * video list structure back from the update, with no second request needed.
     */
    @POST("/api/v2/channel/video/update")
    Flowable<RootBean<ChannelVideo>> fetchChannelVideoUpDate(@Body RequestBody requestBody);

    /**
     * 下载弹幕数据
     */
    @GET("download/XML/{id}.xml")
    Flowable<ResponseBody> downLoadXML(@Path("id") int id);

    /**
     * Hits the same download/XML/{id}.xml path as downLoadXML. It differs in returning an
     * Observable, which has no backpressure, instead of a Flowable. The int argument is also what
     * separates it from the downloadXML(String) overload at the end of the interface. Example: id
     * 7 builds download/XML/7.xml relative to the base URL. The ResponseBody is the raw,
     * unconverted stream and must be read and closed by the subscriber.
     */
    @GET("download/XML/{id}.xml")
    Observable<ResponseBody> downloadXML(@Path("id") int id);

    @GET("/api/v2/barrage/list")
    Flowable<ResponseBody> downLoadBarrage(@Query("videoId") int videoId);

    /**
     * Returns RootBean<Boolean>, so the payload tells whether the server accepted the new barrage
     * item. It posts to /api/v2/barrage, a different path from the /api/v2/barrage/insert endpoint
     * declared next.
     */
    @POST("/api/v2/barrage")
    Flowable<RootBean<Boolean>> addBarrage(@Body RequestBody requestBody);

    /**
     * Sends a prebuilt body to the barrage insert path with a POST. The result is a raw RootBean,
     * so no payload type is available and only the envelope can be checked.
     */
    @POST("/api/v2/barrage/insert")
    Flowable<RootBean> fetchBarrage(@Body RequestBody requestBody);

    @GET("api/v2/type/history")
    Flowable<RootBean<ActiveHistory>> fetchActiveHistory(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the server has to pick the data itself. The result decodes into the
     * same ActiveHistory type as fetchActiveHistory, which lets one display path serve both
     * favourites and history.
     */
    @GET("api/v2/type/favorite")
    Flowable<RootBean<ActiveHistory>> fetchFavorite();

    /**
     * 获取活动信息
     */
    @GET("activity-server/activity/list")
    Flowable<RootBean<List<EventsBean>>> fetchEvents();


    /**
     * 添加黑名单
     */
    @POST("/api/v2/blacklist/user")
    Flowable<RootBean> blackUser(@Body RequestBody requestBody);

    /**
     * 移除黑名单
     */
    @DELETE("/api/v2/blacklist/user/{userId}")
    Flowable<RootBean> deleteBlack(@Path("userId") int userId);

    /**
     * 打赏视频
     */
    @POST("/api/v2/gift/send")
    Flowable<RootBean> sendGift(@Body RequestBody requestBody);

    /**
     * 获取分类目录
     */
    @POST("api/v2/type")
    Flowable<RootBean<ClassifyBean>> fetchClassifyDetail(@Body RequestBody requestBody);

    /**
     * 根据Type id查找所有视频
     */
    @POST("api/v2/videos/listByType")
    Flowable<RootBean<VideoBean>> fetchMatchVideo(@Body RequestBody requestBody);

    /**
     * 删除评论
     */
    @DELETE("/api/v2/comments/{id}")
    Flowable<RootBean<Boolean>> deleteComment(@Path("id") int id);

    /**
     * 排行榜大赛分类
     */
    @POST("/api/v2/type")
    Flowable<RootBean<BillboardBean>> fetchBillboard(@Body RequestBody requestBody);

    /**
     * 获取大赛信息
     */
    @POST("/api/v2/type")
    Flowable<RootBean<BillboardBean>> fetchMatchInfo(@Body RequestBody requestBody);

    /**
     * 查询视频信息
     */
    @POST("api/v2/videos/look")
    Flowable<RootBean<VideoBean.EntityListBean>> fetchVideoInfo(@Body RequestBody requestBody);

    /**
     * 获取浏览记录
     */
    @POST("/api/v2/videos/history/pageList")
    Flowable<RootBean<History>> LookHistory(@Body RequestBody requestBody);

    /**
     * 获取视频链接
     */
    @POST("api/v2/video/download")
    Flowable<RootBean<VideoDownLoad>> fetchVideoUrl(@Body RequestBody requestBody);

    /**
     * 获取推荐视频
     */
    @POST("api/v2/videoRecsList")
    Flowable<RootBean<VideoBean>> fetchRecommend(@Body RequestBody requestBody);

    /**
     * 根据视频获取推荐视频
     */
    @GET("api/v2/videos/listByVote/{videoId}")
    Flowable<RootBean<VideoBean>> fetchVideoRecommend(@Path("videoId") int videoId);

    /**
     * 获取推荐用户
     */
    @GET("/api/v2/attentions/recommend")
    Flowable<RootBean<UserBean>> fetchRecommendUser();

    /**
     * 获取二级赛区推荐用户
     */
    @GET("/content-server/attentions/{id}/{page}")
    Flowable<RootBean<List<UserBean.DataBean>>> fetchRecommendUser(@Path("id") int id, @Path("page") int page);

    /**
     * 意见反馈
     */
    @POST("api/v2/feedbacks")
    Flowable<RootBean> saveSuggest(@Body RequestBody requestBody);

    /**
     * 账户注销
     */
    @POST("api/v2/users/delete")
    Flowable<RootBean> logOff(@Body RequestBody requestBody);

    /**
     * 获取上传分类
     */
    @GET("/api/v2/type/upload/list")
    Flowable<RootBean<ClassifyBean>> fetchUpClassify();


    /**
     * 获取广告
     */
    @POST("/api/v2/advert/getAdvert")
    Flowable<RootBean<AdBean>> fetchAdvert(@Body RequestBody requestBody);

    /**
     * 分类三级页面样式判定
     */
    @GET("/api/v2/type/children/listAndVideo")
    Flowable<RootBean<ClassifySectionVideo>> fetchSectionVideo(@QueryMap Map<String, Object> params);

    /**
     * 查询是否显示上传
     */
    @GET("/api/v2/type/getShowState")
    Flowable<RootBean<Boolean>> getShowState();

    /**
     * 助力数信息
     */
    @GET("/api/v2/liveCoupon/count/{liveId}/{helpId}")
    Flowable<RootBean<AssistBean>> fetchAssistInfo(@Path("liveId") int liveId, @Path("helpId") int helpId);

    /**
     * 拉起助力
     */
    @POST("/api/v2/liveCoupon/share")
    Flowable<RootBean<CouponBean>> couponHelp(@Body RequestBody requestBody);

    /**
     * 投票
     */
    @POST("content-server/userPoll/insert")
    Flowable<RootBean<Integer>> vote(@Body RequestBody requestBody);

    /**
     * 投票分享详情
     */
    @POST("content-server/pollByShares")
    Flowable<RootBean<Poll>> vote2(@Body RequestBody requestBody);

    /**
     * 下载图片
     */
    @GET()
    Flowable<ResponseBody> downLoadPicture(@Url String url);


    /**
     * 小狗汪汪币添加记录
     */
    @POST("/api/v2/users/points/{type}")
    Flowable<RootBean<Boolean>> addPoints(@Path("type") int type);

    /**
     * 小狗汪汪币添加记录
     */
    @POST("/api/v2/users/points/{type}")
    Flowable<RootBean<Boolean>> addPoints(@Path("type") int type, @Body RequestBody requestBody);

    /**
     * 每日福利
     */
    @GET("/api/v2/users/points/ContinuousDays")
    Flowable<RootBean<WelfareBean>> fetchWelfare();

    /**
     * 获取创建的宠物列表
     */
    @GET("/api/v2/petInfo/pageList")
    Flowable<RootBean<NoticePetBean>> fetchCreatePet(@QueryMap Map<String, Object> params);

    /**
     * 创建宠物
     */
    @POST("/api/v2/petInfo")
    Flowable<RootBean> createPet(@Body RequestBody requestBody);


    /**
     * 更新宠物成长日记
     */
    @POST("/api/v2/petInfo/diary")
    Flowable<RootBean> upPetContent(@Body RequestBody requestBody);


    /**
     * 获取体质等级列表
     */
    @GET("/api/v2/users/grade/list")
    Flowable<RootBean<List<String>>> fetchState();

    /**
     * 获取用户标签
     */
    @GET("/api/v2/users/tag/list")
    Flowable<RootBean<List<UserTagsBean>>> fetchUserTags();


    /**
     * 根据宠物id获取宠物信息
     */
    @GET("/api/v2/petInfo/{id}")
    Flowable<RootBean<PetBean>> fetchPetInfo(@Path("id") int id);

    /**
     * 根据宠物赛区Id获取日记信息
     */
    @GET("/api/v2/petInfo/diary/{id}")
    Flowable<RootBean<PetPostBean>> fetchPetLog(@Path("id") int id);


    /**
     * 根据宠物赛区Id获取动态信息
     */
    @GET("/api/v2/petInfo/diary/pageList")
    Flowable<RootBean<PetTrendBean>> fetchPetTrends(@QueryMap Map<String, Object> params);

    /**
     * 根据宠物赛区Id获取全部动态信息
     */
    @GET("/api/v2/petInfo/diary/dynamic/pageList")
    Flowable<RootBean<PetTrendBean>> fetchPetTrendAll(@QueryMap Map<String, Object> params);

    /**
     * 获取学校列表
     */
    @GET("/api/v2/area/school/list/{areaId}")
    Flowable<RootBean<List<SchoolBean>>> fetchSchool(@Path("areaId") int areaId);

    /**
     * 获取校区
     */
    @GET("/api/v2/area/list")
    Flowable<RootBean<List<SchoolBean>>> fetchSchoolCity();

    /**
     * 获取互助帖子
     */
    @GET("/api/v2/school/help/pageList")
    Flowable<RootBean<CommunityListBean>> getHelpAll(@QueryMap Map<String, Object> params);

    /**
     * 获取我的互助帖子
     */
    @GET("/api/v2/school/help/pageListByUserId")
    Flowable<RootBean<CommunityListBean>> getHelpMine(@QueryMap Map<String, Object> params);

    /**
     * 发布互助帖子
     */
    @POST("/api/v2/school/help")
    Flowable<RootBean<PublishHelpBean>> publishHelp(@Body RequestBody requestBody);

    /**
     * 获取互助帖子详情
     */
    @GET("/api/v2/school/help/{id}")
    Flowable<RootBean<CommunityListBean.EntityList>> fetchHelpPostDetail(@Path("id") int id);

    /**
     * 获取大赛列表活动横幅
     */
    @POST("activity-server/activityBanners/query")
    Flowable<RootBean<BannerBean>> fetchEventBanner(@Body RequestBody requestBody);

    /**
     * 活动点赞
     */
    @POST("/api/v2/activity/like")
    Flowable<RootBean> fetchEventLike(@Body RequestBody requestBody);

    /**
     * 发布社区帖子
     */
    @POST("/api/v2/bbs/content/main")
    Flowable<RootBean<UpVideoBean>> addCommunityContent(@Body RequestBody requestBody);

    /**
     * 获取帖子详情
     */
    @GET("/api/v2/bbs/content/main/{id}")
    Flowable<RootBean<CommunityListBean.EntityList>> fetchPostDetail(@Path("id") int id);

    /**
     * 获取帖子列表
     */
    @GET("/api/v2/bbs/content/main/pageList")
    Flowable<RootBean<CommunityListBean>> fetchPostList(@QueryMap Map<String, Object> params);

    /**
     * 获取活动详情
     */
    @GET("/api/v2/activity/{id}")
    Flowable<RootBean<EventInfoBean>> fetchEventDetails(@Path("id") int id);

    /**
     * 获取活动作品
     */
    @GET("/api/v2/videos/activity/pageList")
    Flowable<RootBean<EventVideoBean>> fetchEventVideo(@QueryMap Map<String, Object> params);


    /**
     * Returns the list of InterestBean.EntityListBean directly inside the envelope, without the
     * InterestBean wrapper that fetchInterest uses. Code that consumes both must unwrap the two
     * shapes differently.
     */
    @GET("/api/v2/userLike/list")
    Flowable<RootBean<List<InterestBean.EntityListBean>>> fetchInterestV3();

    /**
     * Counterpart of fetchInterestV3 for saving interests. The result is an untyped envelope, so
     * callers that need the stored list must call fetchInterestV3 again.
     */
    @POST("/api/v2/userLike")
    Flowable<RootBean> saveInterestV3(@Body RequestBody requestBody);

    /**
     * Pinning sends the target post inside the request body. Removing the pin, in stickyCancel
     * below, instead puts the post id in a DELETE path, so the two operations need different
     * inputs.
     */
    @POST("/api/v2/bbs/content/main/sticky")
    Flowable<RootBean> stickyPost(@Body RequestBody requestBody);

    @DELETE("/api/v2/bbs/content/main/sticky/{id}")
    Flowable<RootBean> stickyCancel(@Path("id") int id);

    /**
     * Shares its path template with fetchPostDetail, and only the HTTP verb tells the two apart:
     * GET reads the post and DELETE removes it. id 17 yields DELETE /api/v2/bbs/content/main/17.
     */
    @DELETE("/api/v2/bbs/content/main/{id}")
    Flowable<RootBean> deletePost(@Path("id") int id);

    /**
     * 获取关注的用户
     */
    @POST("api/v2/attentions/getattentions")
    Flowable<RootBean<UserBean>> fetchNoticedUser(@Body RequestBody requestBody);

    /**
     * 获取限时抽奖时间列表
     */
    @GET("/api/v2/contend/Time/list")
    Flowable<RootBean<List<LimitTimeBean>>> fetchLimitDraw();

    /**
     * 获取限时抽奖活动列表跑马灯
     */
    @GET("/api/v2/contend/order/list")
    Flowable<RootBean<LimitDrawBannerBean>> fetchLimitDrawBanner(@QueryMap Map<String, Object> params);

    /**
     * 获取限时抽奖
     */
    @GET("/api/v2/contend/pageList")
    Flowable<RootBean<LimitDrawListBean>> fetchLimitDrawList(@QueryMap Map<String, Object> params);

    /**
     * 抽奖活动报名
     */
    @POST("/api/v2/contend/order")
    Flowable<RootBean<Boolean>> contendOrder(@Body RequestBody requestBody);

    /**
     * 添加希望抽奖
     */
    @POST("/api/v2/contend/wish")
    Flowable<RootBean<Boolean>> addWish(@Body RequestBody requestBody);

    /**
     * 获取学生认证状态
     */
    @GET("/api/v2/student")
    Flowable<RootBean<StudentAuthenticationBean>> getStudentAuthenticationState();

    /**
     * 提交学生认证
     */
    @POST("/api/v2/student")
    Flowable<RootBean<StudentAuthenticationBean>> commitStudentAuthentication(@Body RequestBody requestBody);

    /**
     * 分享记录
     */
    @POST("content-server/beat/shareRecord")
    Flowable<Integer> shareRecord(@Body RequestBody requestBody);

    /**
     * 创作者条件认证
     */
    @POST("/api/v2/user/talents/auth")
    Flowable<RootBean<Boolean>> saveTalentAuthTask(@Body RequestBody requestBody);

    /**
     * 获取当前创作者认证条件进度
     */
    @GET("/api/v2/user/talents/auth/progress")
    Flowable<RootBean<TalentAuthBean>> fetchTalentAuth();

    /**
     * 获取创作者视频
     */
    @GET("/api/v2/users/talents/videoPageList")
    Flowable<RootBean<TalentVideoBean>> fetchTalentVideo(@QueryMap Map<String, Object> params);


    /**
     * 获取创作者榜单一级分类
     */
    @GET("/api/v2/user/talents/type/pageList")
    Flowable<RootBean<TalentTypeBean>> fetchTalentType(@QueryMap Map<String, Object> params);

    /**
     * 获取创作者排行榜
     */
    @GET("/api/v2/users/talents/pageList")
    Flowable<RootBean<SecondaryDetailBean>> fetchTalentRank(@QueryMap Map<String, Object> params);

    /**
     * 获取宠物校验名字
     */
    @GET("/api/v2/petInfo/verify/name/{name}/{schoolId}")
    Flowable<RootBean<Boolean>> verifyPetName(@Path("name") String name, @Path("schoolId") int schoolId);


    /**
     * 校验社区名称
     */
    @GET("/api/v2/bbs/info/verify/name/{name}")
    Flowable<RootBean<Boolean>> verifyBBSName(@Path("name") String name);

    /**
     * 益派社区主页
     */
    @GET("/api/v2/bbs/access/type/pageList")
    Flowable<RootBean<CommunityClassifyBean>> fetchCommunityClassify(@QueryMap Map<String, Object> params);

    /**
     * 益派社区等级
     */
    @GET("/api/v2/bbs/access/info/pageList")
    Flowable<RootBean<CommunityClassifyDetailBean>> fetchCommunityClassifyDetail(@QueryMap Map<String, Object> params);

    /**
     * 获取BBS详情
     */
    @GET("/api/v2/bbs/info/{id}")
    Flowable<RootBean<CommunityInfo>> fetchCommunityInfo(@Path("id") int id);

    /**
     * 益派社区管理员
     */
    @GET("/api/v2/bbs/info/user/pageList")
    Flowable<RootBean<CommunityUser>> fetchCommunityUser(@QueryMap Map<String, Object> params);

    /**
     * The Boolean payload reports the outcome of the join. The community to join travels in the
     * request body, because the path carries no id.
     */
    @POST("/api/v2/bbs/info/join")
    Flowable<RootBean<Boolean>> joinCommunity(@Body RequestBody requestBody);

    /**
     * Mirrors joinCommunity with the same body-based input and a Boolean payload. It posts to the
     * exit path instead of the join path.
     */
    @POST("/api/v2/bbs/info/exit")
    Flowable<RootBean<Boolean>> exitCommunity(@Body RequestBody requestBody);

    /**
     * 创建BBS
     */
    @POST("/api/v2/bbs/info")
    Flowable<RootBean> createCommunity(@Body RequestBody requestBody);

    /**
     * 更新BBS
     */
    @PUT("/api/v2/bbs/info")
    Flowable<RootBean> upDateCommunityInfo(@Body RequestBody requestBody);

    /**
     * 设置管理员
     */
    @PUT("/api/v2/bbs/info/user/role")
    Flowable<RootBean<Boolean>> fetchUserRole(@Body RequestBody requestBody);

    /**
     * 分享益派社区
     */
    @POST("/api/v2/bbs/content/main/share")
    Flowable<RootBean<ShareCommunityBean>> shareCommunity(@Body RequestBody requestBody);

    /**
     * 获取兑换订单详情
     */
    @GET("/api/v2/redeem/order/{id}")
    Flowable<RootBean<ExchangeInfo>> exchangeOrderInfo(@Path("id") int id);

    /**
     * 兑换商品
     */
    @POST("/api/v2/redeem")
    Flowable<RootBean<ExchangeInfo>> exchangeGoods(@Body RequestBody requestBody);

    /**
     * 兑换中心
     */
    @GET("/api/v2/redeem/pageList")
    Flowable<RootBean<ExchangeCenterBean>> fetchExchangeList(@QueryMap Map<String, Object> params);

    /**
     * 我兑换的
     */
    @GET("/api/v2/redeem/orderPageList")
    Flowable<RootBean<ExchangeCenterBean>> fetchMyExchangeList(@QueryMap Map<String, Object> params);

    /**
     * Fetches one redeemable item by id. It returns ExchangeCenterBean.EntityList, the entry type
     * of the lists from fetchExchangeList and fetchMyExchangeList, so a detail result fits in the
     * same views as a list row.
     */
    @GET("/api/v2/redeem/{id}")
    Flowable<RootBean<ExchangeCenterBean.EntityList>> fetchExchangeGoods(@Path("id") int id);

    /**
     * 获取礼物列表
     */
    @GET("/api/v2/gift/all")
    Flowable<RootBean<List<GiftBean>>> fetchGift();


    /**
     * 判定益派社区可否签到
     */
    @POST("/api/v2/bbs/info/checkIn")
    Flowable<RootBean<Boolean>> communityCheck(@Body RequestBody requestBody);

    /**
     * 检查版本更新
     */
    @POST("/api/v2/version/updateInfo/check")
    Flowable<RootBean<VersionsBean>> fetchVersion(@Body RequestBody requestBody);

    /**
     * 抽奖商品
     */
    @POST("/api/v2/lottery/info")
    Flowable<RootBean<DrawGoodInfo>> lotteryInfo(@Body RequestBody requestBody);

    /**
     * 参与抽奖
     */
    @POST("/api/v2/lottery/insert")
    Flowable<RootBean<DrawGoodInfo.DrawCode>> lotteryInsert(@Body RequestBody requestBody);

    /**
     * 抽奖微信
     */
    @POST("api/v2/lottery/wechat")
    Flowable<RootBean> lotteryWeChat(@Body RequestBody requestBody);

    /**
     * 已开奖抽奖列表
     */
    @POST("/api/v2/lottery/pageList")
    Flowable<RootBean<DrawGoods>> pageList(@Body RequestBody requestBody);

    /**
     * 直播分页查询
     */
    @POST("/api/v2/live/pageList")
    Flowable<RootBean<LiveListBean>> fetchLiveList(@Body RequestBody requestBody);

    /**
     * 获取观看密码
     */
    @POST("/api/v2/live/look")
    Flowable<RootBean<LiveListBean.PageDataBean>> fetchLiveRoomInfo(@Body RequestBody requestBody);

    /**
     * 获取门票信息
     */
    @POST("/api/v2/live/ticket")
    Flowable<RootBean<OrderBean>> fetchLiveTicketOrder(@Body RequestBody requestBody);

    /**
     * 订单信息
     */
    @POST("/api/v2/{payType}/order")
    Flowable<RootBean<OrderBean>> fetchOrder(@Body RequestBody requestBody, @Path("payType") String payType);

    /**
     * 创建直播间
     */
    @POST("/api/v2/live")
    Flowable<RootBean<LiveListBean.PageDataBean>> createLive(@Body RequestBody requestBody);

    /**
     * 获取优惠券
     */
    @GET("/api/v2/liveCoupon/list/{liveId}")
    Flowable<RootBean<List<CouponBean>>> getCoupon(@Path("liveId") int liveId);


    /**
     * 数据中心
     */
    @GET("/api/v2/bbs/info/stat/all")
    Flowable<RootBean<DataCenterBean>> fetchDataCenter(@Query("bbsId") int bbsId);

    /**
     * 数据中心按天查询折线图
     */
    @GET("/api/v2/bbs/info/stat/daily")
    Flowable<RootBean<List<DataCenterDayBean>>> fetchDataCenterDay(@QueryMap Map<String, Object> params);

    /**
     * Object values in the map are turned into strings by Retrofit's string converter, by default
     * through toString. An Integer 2 under the key "page" therefore becomes ?page=2, and a null
     * value makes request building fail.
     */
    @GET("/api/v2/rec/multiple/pageList")
    Flowable<RootBean<HotBean>> hotPage(@QueryMap Map<String, Object> params);

    /**
     * Has no leading slash, unlike the other channel endpoints in this interface. It resolves
     * under the base URL's path, while those resolve from the host root, and the two give the same
     * URL only when the base URL has no path.
     */
    @POST("api/v2/channel/video/insert")
    Flowable<RootBean> insertChannelVideo(@Body RequestBody requestBody);


    /**
     * The token is placed as a path segment and URL-encoded by default, so a "/" inside it becomes
     * %2F instead of adding a segment. The payload is a list of MessageCountBean entries.
     */
    @GET("api/v2/log/{token}")
    Flowable<RootBean<List<MessageCountBean>>> fetchMessageCount(@Path("token") String token);

    //消息中心
    @POST("api/v2/log")
    Flowable<RootBean<MessageBean>> fetchMessage(@Body RequestBody requestBody);


    //获取推荐活动列表
    @GET("api/v2/activityForSearch/{offset}")
    Flowable<RootBean<List<EventsListBean>>> fetchRecommendActivities(@Path("offset") int offset);

    /**
     * 获取活动详情 已废弃
     */
    @Deprecated
    @POST("api/v2/get/detail")
    Flowable<RootBean<EventsDetailsBean>> fetchEventDetails(@Body RequestBody requestBody);

    /**
     * Query parameters come from the map in the same way as the other pageList calls. The page
     * decodes as SubscribeUserBean, the same type as the detail variant below, so both results can
     * share one display path.
     */
    @GET("/api/v2/users/recommend/pageList")
    Flowable<RootBean<SubscribeUserBean>> fetchRecommendSubUser(@QueryMap Map<String, Object> params);

    /**
     * Hits the info/pageList variant of the recommendation endpoint. It returns SubscribeUserBean
     * just like fetchRecommendSubUser, so only the path and the map contents separate the two
     * requests.
     */
    @GET("/api/v2/users/recommend/info/pageList")
    Flowable<RootBean<SubscribeUserBean>> fetchRecommendSubUserDetail(@QueryMap Map<String, Object> params);

    /**
     * Java names are case-sensitive, so this dislike coexists with disLike above. The two send
     * different requests: this one issues DELETE /api/v2/users/recommend/{userId}, for example
     * userId 5 gives /api/v2/users/recommend/5. disLike instead posts a body to
     * /api/v2/votes/delete.
     */
    @DELETE("/api/v2/users/recommend/{userId}")
    Flowable<RootBean> dislike(@Path("userId") int userId);

    @GET
    Observable<ResponseBody> downloadXML(@Url String url);

    /**
     * 获取活动列表 第三版
     */
    @GET("/api/v2/activity/pageList")
    Flowable<RootBean<EventBeanV3>> fetchActivitiesV3(@QueryMap Map<String, String> params);

}
