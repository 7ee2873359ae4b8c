/*
 * Wires presenters and helper objects into screens for one Activity by implementing
 * ActivityComponent. A caller gets a Builder from builder(), supplies an ActivityModule and an
 * AppComponent, and build() hands both to initialize, which keeps a memoizing Activity provider
 * and the AppComponent reference. Nearly every public inject overload forwards to a private
 * injectX helper, which calls a getX method to construct a new presenter and then assigns it, plus
 * any extra fields, onto the target. Presenters are made from the AppComponent's retrofitHelper(),
 * shared() and obsClient() results, the memoized Activity, or a freshly created RealmHelper.
 * Nothing is cached except the Activity, so every inject call builds new presenter instances.
 */
package com.evriro.app.di.component;

import android.app.Activity;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.di.module.ActivityModule;
import com.evriro.app.di.module.ActivityModule_ProvideActivityFactory;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.presenter.classify.BillboardPresenter;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;
import com.evriro.app.presenter.classify.SpecialPresenter;
import com.evriro.app.presenter.classify.SpecialVideoPresenter;
import com.evriro.app.presenter.classify.TopicVideoPresenter;
import com.evriro.app.presenter.classify.VideosPresenter;
import com.evriro.app.presenter.classify.music.GaiBianPresenter;
import com.evriro.app.presenter.classify.music.JiaoChengPresenter;
import com.evriro.app.presenter.classify.music.XianChangPresenter;
import com.evriro.app.presenter.classify.pet.CreatePetArchivesPresenter;
import com.evriro.app.presenter.classify.pet.PetDetailPresenter;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.presenter.classify.pet.PetNoticePresenter;
import com.evriro.app.presenter.classify.pet.PetTrendsDetailPresenter;
import com.evriro.app.presenter.common.AtUserPresenter;
import com.evriro.app.presenter.common.DrawDetailPresenter;
import com.evriro.app.presenter.common.DrawGoodsPresenter;
import com.evriro.app.presenter.common.DrawPresenter;
import com.evriro.app.presenter.common.InterestPresenter;
import com.evriro.app.presenter.common.LogOffPresenter;
import com.evriro.app.presenter.common.PhoneVerifyPresenter;
import com.evriro.app.presenter.common.RecommendUserPresenter;
import com.evriro.app.presenter.common.RecommendUserPresenter_Factory;
import com.evriro.app.presenter.common.RecommendUserPresenter_MembersInjector;
import com.evriro.app.presenter.common.ResourcePostPresenter;
import com.evriro.app.presenter.common.SearchPresenter;
import com.evriro.app.presenter.common.ShareCommunityEdtPresenter;
import com.evriro.app.presenter.common.SuggestPresenter;
import com.evriro.app.presenter.common.TalentAuthPresenter;
import com.evriro.app.presenter.common.TalentClassifyPresenter;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.presenter.common.VideoDetailsPresenter_Factory;
import com.evriro.app.presenter.common.VideoDetailsPresenter_MembersInjector;
import com.evriro.app.presenter.community.ComClassifyPresenter;
import com.evriro.app.presenter.community.CommunityInfoPresenter;
import com.evriro.app.presenter.community.CommunityPresenter;
import com.evriro.app.presenter.community.CreateCommunityPresenter;
import com.evriro.app.presenter.community.DataCenterChartPresenter;
import com.evriro.app.presenter.community.ManageUserPresenter;
import com.evriro.app.presenter.community.MyCommunityPresenter;
import com.evriro.app.presenter.community.PostDetailPresenter;
import com.evriro.app.presenter.community.UpImagePresenter;
import com.evriro.app.presenter.draw.LimitTimeDrawPresenter;
import com.evriro.app.presenter.exchange.ExchangeCenterPresenter;
import com.evriro.app.presenter.exchange.ExchangeOrderPresenter;
import com.evriro.app.presenter.exchange.ExchangePresenter;
import com.evriro.app.presenter.live.AssistPresenter;
import com.evriro.app.presenter.live.LiveRoomHXPresenter;
import com.evriro.app.presenter.live.LiveStartPresenter;
import com.evriro.app.presenter.live.LiveTicketPresenter;
import com.evriro.app.presenter.login.LoginPresenter;
import com.evriro.app.presenter.login.LoginPresenter1;
import com.evriro.app.presenter.login.RegisterPresenter;
import com.evriro.app.presenter.main.EventDetailsPresenter;
import com.evriro.app.presenter.main.MainPresenter;
import com.evriro.app.presenter.main.MatchDetailPresenter;
import com.evriro.app.presenter.main.MatchInfoPresenter;
import com.evriro.app.presenter.main.MatchPresenter;
import com.evriro.app.presenter.message.CommentReplyPresenter;
import com.evriro.app.presenter.message.MessagePresenter;
import com.evriro.app.presenter.mine.AtMePresenter;
import com.evriro.app.presenter.mine.CacheVideoPresenter;
import com.evriro.app.presenter.mine.ChannelVideoPresenter;
import com.evriro.app.presenter.mine.ChannelPresenter;
import com.evriro.app.presenter.mine.CollectionPresenter;
import com.evriro.app.presenter.mine.EditChannelPresenter;
import com.evriro.app.presenter.mine.HistoryPresenter;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.presenter.mine.MinePresenter_Factory;
import com.evriro.app.presenter.mine.MinePresenter_MembersInjector;
import com.evriro.app.presenter.mine.SchoolPresenter;
import com.evriro.app.presenter.mine.StudentAuthenticationPresenter;
import com.evriro.app.presenter.mine.UserArchivesPresenter;
import com.evriro.app.presenter.mine.UserFansAttPresenter;
import com.evriro.app.presenter.mine.UserTagPresenter;
import com.evriro.app.presenter.school.HelpPresenter;
import com.evriro.app.presenter.school.MusicianPresenter;
import com.evriro.app.presenter.school.TalentPresenter;
import com.evriro.app.presenter.school.UpMusicianPresenter;
import com.evriro.app.presenter.up.PublishVideoPresenter;
import com.evriro.app.presenter.up.PublishVideoPresenter1;
import com.evriro.app.presenter.up.UpPresenter;
import com.evriro.app.presenter.userCneter.ArchivesPresenter;
import com.evriro.app.presenter.userCneter.ChangePwPresenter;
import com.evriro.app.presenter.userCneter.UserCenterPresenterV5;
import com.evriro.app.ui.classify.BillboardActivity;
import com.evriro.app.ui.classify.ClassifyTabActivity;
import com.evriro.app.ui.classify.SpecialActivity;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.classify.TagVideoActivity;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.classify.VideosActivityTest;
import com.evriro.app.ui.classify.music.GaiBanFragment;
import com.evriro.app.ui.classify.music.JiaoChengFragment;
import com.evriro.app.ui.classify.music.XianChangFragment;
import com.evriro.app.ui.classify.pet.CreatePetArchivesActivity;
import com.evriro.app.ui.classify.pet.PetDetailActivity;
import com.evriro.app.ui.classify.pet.PetDetailActivity_MembersInjector;
import com.evriro.app.ui.classify.pet.PetHomeActivityV2;
import com.evriro.app.ui.classify.pet.PetHomeActivityV2_MembersInjector;
import com.evriro.app.ui.classify.pet.PetNoticeActivity;
import com.evriro.app.ui.classify.pet.PetTrendsDetailActivity;
import com.evriro.app.ui.classify.pet.PetTrendsDetailActivity_MembersInjector;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.ui.common.InterestActivity;
import com.evriro.app.ui.common.LogOffActivity;
import com.evriro.app.ui.common.LogOffActivity_MembersInjector;
import com.evriro.app.ui.common.PhoneVerifyActivity;
import com.evriro.app.ui.common.RecommendUserActivity;
import com.evriro.app.ui.common.ResourcePostDetail;
import com.evriro.app.ui.common.ResourcePostDetail_MembersInjector;
import com.evriro.app.ui.common.SchoolActivity;
import com.evriro.app.ui.common.SearchActivity;
import com.evriro.app.ui.common.SearchActivity1;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.ui.common.ShareCommunityEdtActivity;
import com.evriro.app.ui.common.SplashActivity;
import com.evriro.app.ui.common.SuggestActivity1;
import com.evriro.app.ui.common.TalentAuthActivity;
import com.evriro.app.ui.common.TalentClassifyActivity;
import com.evriro.app.ui.common.UserCenter;
import com.evriro.app.ui.common.UserCenterV3;
import com.evriro.app.ui.common.UserCenterV3_MembersInjector;
import com.evriro.app.ui.common.UserCenter_MembersInjector;
import com.evriro.app.ui.common.UserCenterV4;
import com.evriro.app.ui.common.UserCenterV4_MembersInjector;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.common.VideoDetails1;
import com.evriro.app.ui.common.VideoDetails1_MembersInjector;
import com.evriro.app.ui.common.VideoDetails_MembersInjector;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.CommunityActivity_MembersInjector;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.ui.community.CommunityClassifyActivity_MembersInjector;
import com.evriro.app.ui.community.CommunityInformationActivity;
import com.evriro.app.ui.community.CreateCommunityActivity;
import com.evriro.app.ui.community.DataChartActivity;
import com.evriro.app.ui.community.ManageUserActivity;
import com.evriro.app.ui.community.MyCommunityActivity;
import com.evriro.app.ui.community.PostDetailActivity;
import com.evriro.app.ui.community.PostDetailActivity_MembersInjector;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.app.ui.draw.DrawActivity;
import com.evriro.app.ui.draw.DrawDetailActivity;
import com.evriro.app.ui.draw.DrawDetailActivity_MembersInjector;
import com.evriro.app.ui.draw.DrawGoodsActivity;
import com.evriro.app.ui.draw.DrawGoodsActivity_MembersInjector;
import com.evriro.app.ui.draw.LimitTimeDrawActivity;
import com.evriro.app.ui.exchange.ExchangeActivity;
import com.evriro.app.ui.exchange.ExchangeCenterActivity;
import com.evriro.app.ui.exchange.ExchangeOrderInfoActivity;
import com.evriro.app.ui.live.anchor.LiveStartActivity;
import com.evriro.app.ui.live.audience.LiveActivity;
import com.evriro.app.ui.live.audience.LiveActivity_MembersInjector;
import com.evriro.app.ui.live.audience.assist.TicketAssist;
import com.evriro.app.ui.live.audience.assist.TicketsActivity;
import com.evriro.app.ui.live.audience.assist.TicketsActivity_MembersInjector;
import com.evriro.app.ui.login.ChooseSchoolActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.login.RegisterActivity;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.main.MainActivity_MembersInjector;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.ui.main.MatchActivity_MembersInjector;
import com.evriro.app.ui.main.MatchDetailsActivity;
import com.evriro.app.ui.main.MatchInfoActivity;
import com.evriro.app.ui.message.CommentReplyActivity;
import com.evriro.app.ui.message.CommentReplyActivity_MembersInjector;
import com.evriro.app.ui.message.MessageActivity;
import com.evriro.app.ui.mine.AtMeActivity;
import com.evriro.app.ui.mine.CacheVideoActivity;
import com.evriro.app.ui.mine.ChannelActivity;
import com.evriro.app.ui.mine.ChannelVideoActivity;
import com.evriro.app.ui.mine.CollectionActivity;
import com.evriro.app.ui.mine.EditChannelActivity;
import com.evriro.app.ui.mine.HistoryActivity;
import com.evriro.app.ui.mine.StudentAuthenticationActivity;
import com.evriro.app.ui.mine.UserArchivesActivity;
import com.evriro.app.ui.mine.UserArchivesActivity_MembersInjector;
import com.evriro.app.ui.mine.UserFansAttActivity;
import com.evriro.app.ui.mine.UserTagActivity;
import com.evriro.app.ui.school.HelpActivity;
import com.evriro.app.ui.school.HelpActivity_MembersInjector;
import com.evriro.app.ui.school.MusicianRankingActivity;
import com.evriro.app.ui.school.MusicianRankingActivity_MembersInjector;
import com.evriro.app.ui.school.TalentActivity;
import com.evriro.app.ui.school.TalentActivity_MembersInjector;
import com.evriro.app.ui.school.UpMusician;
import com.evriro.app.ui.up.PublishVideoActivity;
import com.evriro.app.ui.up.PublishVideoActivity1;
import com.evriro.app.ui.up.PublishVideoActivity1_MembersInjector;
import com.evriro.app.ui.up.PublishVideoActivity_MembersInjector;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.app.ui.up.UpActivity_MembersInjector;
import com.evriro.app.ui.userCenter.Archives;
import com.evriro.app.ui.userCenter.ChangePasswordActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.ui.videoTest.VideoDetailsTest;
import com.evriro.app.ui.videoTest.VideoDetailsTest_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences unchecked-conversion warnings across the whole class, which covers the generic Provider
 * wiring that initialize sets up.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoizing provider for the module's Activity, assigned once in initialize and wrapped in
   * DoubleCheck. The module factory therefore runs at most once per component, and every later
   * get(), whether from getActivity or from the login and publish presenter getters, returns that
   * same Activity object.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component asked for retrofitHelper(), shared() and obsClient(). Its results are never
   * stored here: each presenter build and each field injection calls it again, so whether two
   * screens end up holding the same helper object is decided by AppComponent, not by this class.
   */
  private AppComponent appComponent;

  /**
   * Private, so the only way to construct one is Builder.build(), which has already rejected a
   * missing module or parent component before this runs.
   */
  private DaggerActivityComponent(Builder builder) {

    // The builder's values are copied into this component's fields here, so later changes to that
    // Builder do not reach a component that has already been built.
    initialize(builder);
  }

  /**
   * Returns an empty Builder; its build() throws until both activityModule(...) and
   * appComponent(...) have been called with non-null values.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new MainPresenter from the network helper and the preferences helper. Each
   * argument passes through Preconditions.checkNotNull, so a null from either AppComponent method
   * throws NullPointerException with the quoted message at inject time instead of yielding a
   * presenter that holds null. Arguments are evaluated left to right, so when retrofitHelper()
   * returns null, shared() is never called.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
            );
  }

  /**
   * Needs only the network helper. A fresh instance is made on every call, so two EventDetails
   * screens injected one after the other never share a presenter.
   */
  private EventDetailsPresenter getEventDetailsPresenter() {
    return new EventDetailsPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Common factory for three screens: SearchActivity, SearchActivity1 and SearchActivityV3 all
   * take their presenter from here. Changing this constructor call therefore affects all three,
   * although each injection still receives its own new instance built from the network and
   * preferences helpers.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Serves both VideosActivity and VideosActivityTest. Each call wraps the current
   * retrofitHelper() result in a separate presenter.
   */
  private VideosPresenter getVideosPresenter() {
    return new VideosPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for MessageActivity, built from the network helper alone; that screen receives
   * nothing else from this component.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the login presenter from four positional inputs: network helper, preferences helper,
   * the memoized Activity and a new RealmHelper. The Activity comes from provideActivityProvider,
   * so it is the same object getActivity() returns. The RealmHelper is created per call and is not
   * shared with any other presenter or screen.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"),this.provideActivityProvider.get(),new RealmHelper());
  }

  /**
   * Takes the network helper, the preferences helper and the obsClient() result, in that order.
   * UserArchivesActivity receives obsClient() again in its own field, which is a second
   * AppComponent call rather than a reuse of the value passed here.
   */
  private UserArchivesPresenter getUserArchivesPresenter() {
    return new UserArchivesPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-dependency presenter for UserTagActivity; the null check runs on every call because
   * retrofitHelper() is asked again each time.
   */
  private UserTagPresenter getUserTagPresenter() {
    return new UserTagPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for UserFansAttActivity from the network helper only.
   */
  private UserFansAttPresenter getUserFansAttPresenter() {
    return new UserFansAttPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two-stage build: newVideoDetailsPresenter runs the constructor with the network and
   * preferences helpers, then injectVideoDetailsPresenter assigns its RealmHelper field. Because
   * that field is filled only after the constructor returns, the constructor cannot use it.
   * VideoDetails, VideoDetailsTest and VideoDetails1 all take their presenter from here.
   */
  private VideoDetailsPresenter getVideoDetailsPresenter() {
    return injectVideoDetailsPresenter(
        VideoDetailsPresenter_Factory.newVideoDetailsPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The memoized Activity is the first constructor argument here, whereas the login presenters
   * take it third. Arguments are positional, so any reordering has to match the presenter
   * constructor's parameter list.
   */
  private PublishVideoPresenter getPublishVideoPresenter() {
    return new PublishVideoPresenter(
            this.provideActivityProvider.get(),
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter handed to InterestActivity from retrofitHelper() only.
   */
  private InterestPresenter getInterestPresenter() {
    return new InterestPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the network and preferences helpers. Both are null-checked before the constructor runs,
   * so a NullPointerException here means no presenter was created and the calling inject helper
   * stops before assigning anything.
   */
  private PhoneVerifyPresenter getPhoneVerifyPresenter() {
    return new PhoneVerifyPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh presenter for BillboardActivity, backed by the network helper.
   */
  private BillboardPresenter getBillboardPresenter() {
    return new BillboardPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the network helper goes to this presenter; CommentReplyActivity receives the preferences
   * helper directly in its own field instead.
   */
  private CommentReplyPresenter getCommentReplyPresenter() {
    return new CommentReplyPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with the network helper alone; MatchActivity gets the preferences helper through a
   * separate field assignment in injectMatchActivity.
   */
  private MatchPresenter getMatchPresenter() {
    return new MatchPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for MatchDetailsActivity, built from the network helper.
   */
  private MatchDetailPresenter getMatchDetailPresenter() {
    return new MatchDetailPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Publish presenter that also takes the obsClient() result; argument order is Activity, network
   * helper, obsClient. Because the Activity is memoized, calling this twice in one component gives
   * two presenters holding the same Activity object.
   */
  private PublishVideoPresenter1 getPublishVideoPresenter1() {
    return new PublishVideoPresenter1(
            this.provideActivityProvider.get(),
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Constructs through RecommendUserPresenter_Factory with the network helper, then
   * injectRecommendUserPresenter sets the preferences helper as a field, so that value is still
   * unset while the constructor runs.
   */
  private RecommendUserPresenter getRecommendUserPresenter() {
    return injectRecommendUserPresenter(
        RecommendUserPresenter_Factory.newRecommendUserPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Backs MatchInfoActivity with a new presenter over the network helper.
   */
  private MatchInfoPresenter getMatchInfoPresenter() {
    return new MatchInfoPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Presenter for SpecialVideosActivity. SpecialActivity uses getSpecialPresenter instead, which
   * builds a different presenter class.
   */
  private SpecialVideoPresenter getSpecialVideoPresenter() {
    return new SpecialVideoPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * DrawActivity's presenter, built from the network helper only.
   */
  private DrawPresenter getDrawPresenter() {
    return new DrawPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; DrawGoodsActivity gets the preferences helper separately in
   * injectDrawGoodsActivity.
   */
  private DrawGoodsPresenter getDrawGoodsPresenter() {
    return new DrawGoodsPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for DrawDetailActivity, which also receives its own preferences field.
   */
  private DrawDetailPresenter getDrawDetailPresenter() {
    return new DrawDetailPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * The one presenter here that needs nothing from AppComponent: it is built around a newly
   * created RealmHelper, so it cannot fail a component null check, and each call gets a
   * RealmHelper of its own.
   */
  private CacheVideoPresenter getCacheVideoPresenter() {
    return new CacheVideoPresenter(
            new RealmHelper()
    );
  }

  /**
   * Presenter for HistoryActivity over the network helper.
   */
  private HistoryPresenter getHistoryPresenter() {
    return new HistoryPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Takes the network helper and then the preferences helper; the first null aborts construction.
   */
  private CollectionPresenter getCollectionPresenter() {
    return new CollectionPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
            );
  }

  /**
   * Network-only presenter for ChannelVideoActivity.
   */
  private ChannelVideoPresenter getChannelVideoPresenter() {
    return new ChannelVideoPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for EditChannelActivity.
   */
  private EditChannelPresenter getEditChannelPresenter() {
    return new EditChannelPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Takes the network and preferences helpers; used only by ChannelActivity, whose inject overload
   * is the last one in the class.
   */
  private ChannelPresenter getChannelPresenter() {
    return new ChannelPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Injected into ClassifyTabActivity; the screen and presenter names differ, so trace that screen
   * through this method.
   */
  private ClassifyDetailPresenter getClassifyDetailPresenter() {
    return new ClassifyDetailPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Two-stage build like the video-details presenter: MinePresenter_Factory runs the constructor
   * with the network helper, then injectMinePresenter assigns the preferences helper and a new
   * RealmHelper as fields. UserCenterV4, UserCenter and UserCenterV3 all use it, each receiving a
   * separate instance.
   */
  private MinePresenter getMinePresenter() {
    return injectMinePresenter(
        MinePresenter_Factory.newMinePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Takes the network helper then the preferences helper; serves AtUserActivity.
   */
  private AtUserPresenter getAtUserPresenter() {
    return new AtUserPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for AtMeActivity.
   */
  private AtMePresenter getAtMePresenter() {
    return new AtMePresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Three AppComponent lookups in the order network helper, obsClient, preferences helper; the
   * first null encountered throws and the lookups after it are skipped.
   */
  private LiveStartPresenter getLiveStartPresenter() {
    return new LiveStartPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Argument order is reversed from most two-helper presenters: preferences helper first, then the
   * network helper. Because the shared() check runs first, a null from shared() throws before
   * retrofitHelper() is ever called.
   */
  private LiveRoomHXPresenter getLiveRoomHXPresenter() {
    return new LiveRoomHXPresenter(
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for TicketsActivity, which also gets its own preferences field.
   */
  private LiveTicketPresenter getLiveTicketPresenter() {
    return new LiveTicketPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Presenter for TicketAssist, built from the network helper only.
   */
  private AssistPresenter getAssistPresenter() {
    return new AssistPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Builds the mine-package SchoolPresenter for SchoolActivity; ChooseSchoolActivity instead uses
   * getSchoolPresenter2, which builds the login-package class with the same simple name.
   */
  private SchoolPresenter getSchoolPresenter() {
    return new SchoolPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Feeds TagVideoActivity; the screen and presenter names differ.
   */
  private TopicVideoPresenter getTopicVideoPresenter() {
    return new TopicVideoPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; CommunityActivity adds the preferences helper as its own field.
   */
  private CommunityPresenter getCommunityPresenter() {
    return new CommunityPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Takes the network helper and the obsClient() result, in that order, for UpImageActivity.
   */
  private UpImagePresenter getUpImagePresenter() {
    return new UpImagePresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result, for CommunityInformationActivity.
   */
  private CommunityInfoPresenter getCommunityInfoPresenter() {
    return new CommunityInfoPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; PostDetailActivity gets the preferences helper separately.
   */
  private PostDetailPresenter getPostDetailPresenter() {
    return new PostDetailPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result, for CreateCommunityActivity.
   */
  private CreateCommunityPresenter getCreateCommunityPresenter() {
    return new CreateCommunityPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Presenter for CommunityClassifyActivity, built from the network helper.
   */
  private ComClassifyPresenter getComClassifyPresenter() {
    return new ComClassifyPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for ManageUserActivity.
   */
  private ManageUserPresenter getManageUserPresenter() {
    return new ManageUserPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Serves DataChartActivity; screen and presenter names differ.
   */
  private DataCenterChartPresenter getDataCenterChartPresenter() {
    return new DataCenterChartPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; LogOffActivity receives the preferences helper in its own field.
   */
  private LogOffPresenter getLogOffPresenter() {
    return new LogOffPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result, for CreatePetArchivesActivity.
   */
  private CreatePetArchivesPresenter getCreatePetArchivesPresenter() {
    return new CreatePetArchivesPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; PetDetailActivity adds the preferences helper separately.
   */
  private PetDetailPresenter getPetDetailPresenter() {
    return new PetDetailPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Takes the network and preferences helpers. PetHomeActivityV2 also gets the preferences helper
   * as a field, from a second shared() call.
   */
  private PetHomePresenter getPetHomePresenter() {
    return new PetHomePresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for PetNoticeActivity.
   */
  private PetNoticePresenter getPetNoticePresenter() {
    return new PetNoticePresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; PetTrendsDetailActivity also receives its own preferences field.
   */
  private PetTrendsDetailPresenter getPetTrendsDetailPresenter() {
    return new PetTrendsDetailPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Serves GaiBanFragment, which is injected through the same BaseActivity members injector as the
   * activities.
   */
  private GaiBianPresenter getGaiBianPresenter() {
    return new GaiBianPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for XianChangFragment.
   */
  private XianChangPresenter getXianChangPresenter() {
    return new XianChangPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for JiaoChengFragment.
   */
  private JiaoChengPresenter getJiaoChengPresenter() {
    return new JiaoChengPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Presenter for SpecialActivity, distinct from the SpecialVideoPresenter used by
   * SpecialVideosActivity.
   */
  private SpecialPresenter getSpecialPresenter() {
    return new SpecialPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for ExchangeCenterActivity.
   */
  private ExchangeCenterPresenter getExchangeCenterPresenter() {
    return new ExchangeCenterPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for ExchangeActivity.
   */
  private ExchangePresenter getExchangePresenter() {
    return new ExchangePresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Serves ExchangeOrderInfoActivity from the network helper.
   */
  private ExchangeOrderPresenter getExchangeOrderPresenter() {
    return new ExchangeOrderPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result, for StudentAuthenticationActivity.
   */
  private StudentAuthenticationPresenter getStudentAuthenticationPresenter() {
    return new StudentAuthenticationPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Takes the network and preferences helpers; HelpActivity makes another shared() call for its
   * own field, so the presenter and screen each hold whatever that call returned.
   */
  private HelpPresenter getHelpPresenter() {
    return new HelpPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result, for the UpMusician screen.
   */
  private UpMusicianPresenter getUpMusicianPresenter() {
    return new UpMusicianPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Serves MusicianRankingActivity from the network helper.
   */
  private MusicianPresenter getMusicianPresenter() {
    return new MusicianPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter; TalentActivity also gets the preferences helper in its own field.
   */
  private TalentPresenter getTalentPresenter() {
    return new TalentPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for ShareCommunityEdtActivity.
   */
  private ShareCommunityEdtPresenter getShareCommunityEdtPresenter() {
    return new ShareCommunityEdtPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for MyCommunityActivity.
   */
  private MyCommunityPresenter getMyCommunityPresenter() {
    return new MyCommunityPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for TalentAuthActivity.
   */
  private TalentAuthPresenter getTalentAuthPresenter() {
    return new TalentAuthPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for TalentClassifyActivity.
   */
  private TalentClassifyPresenter getTalentClassifyPresenter() {
    return new TalentClassifyPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network-only presenter for LimitTimeDrawActivity.
   */
  private LimitTimeDrawPresenter getLimitTimeDrawPresenter() {
    return new LimitTimeDrawPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result; UpActivity separately receives the preferences helper
   * as a field.
   */
  private UpPresenter getUpPresenter() {
    return new UpPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network and preferences helpers for ResourcePostDetail, which also gets its own preferences
   * field from another shared() call.
   */
  private ResourcePostPresenter getResourcePostPresenter() {
    return new ResourcePostPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network helper plus obsClient() result, for SuggestActivity1.
   */
  private SuggestPresenter getSuggestPresenter() {
    return new SuggestPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Same four inputs in the same order as getLoginPresenter: network helper, preferences helper,
   * memoized Activity, new RealmHelper. Both login presenters built in one component share the
   * Activity but never a RealmHelper.
   */
  private LoginPresenter1 getLoginPresenter1() {
    return new LoginPresenter1(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"),this.provideActivityProvider.get(), new RealmHelper()
    );
  }

  /**
   * Fully qualified because the mine-package SchoolPresenter is already imported by simple name,
   * and Java cannot import two types with the same simple name in one file.
   */
  private com.evriro.app.presenter.login.SchoolPresenter getSchoolPresenter2() {
    return new com.evriro.app.presenter.login.SchoolPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Four inputs: network helper, obsClient() result, preferences helper and a new RealmHelper. The
   * three AppComponent lookups are null-checked in that order before the RealmHelper is created,
   * so a failed check means no RealmHelper is constructed.
   */
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
    Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"), new RealmHelper()
    );
  }

  /**
   * Network helper plus obsClient() result, for UserCenterActivity.
   */
  private UserCenterPresenterV5 getUserCenterPresenterV5() {
    return new UserCenterPresenterV5(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Network and preferences helpers, for ChangePasswordActivity.
   */
  private ChangePwPresenter getChangePwPresenter() {
    return new ChangePwPresenter(
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Order is preferences helper, network helper, obsClient() result; shared() is therefore the
   * first lookup and the first to throw on null.
   */
  private ArchivesPresenter getArchivesPresenter() {
    return new ArchivesPresenter(
            Preconditions.checkNotNull(
                    appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.retrofitHelper(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                    appComponent.obsClient(),
                    "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Runs once, from the constructor. DoubleCheck.provider wraps the module's factory so the
   * Activity is fetched lazily on the first get() and then cached, with the wrapper guarding
   * against two threads both running the factory.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Stored as is; every later lookup goes through this reference, which the constructor sets
    // before any getter can run.
    this.appComponent = builder.appComponent;
  }

  /**
   * Exposes the memoized Activity; the first call from anywhere, here or from a presenter getter,
   * makes the module produce it, and later calls return that same object.
   */
  @Override
  public Activity getActivity() {
    return this.provideActivityProvider.get();
  }

  /**
   * The overloads below are chosen by the declared type at the call site, not the runtime class,
   * so that type decides which presenter and extra fields are assigned.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(EventDetails eventDetails) {
    injectEventDetails(eventDetails);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * Same presenter source as SearchActivity, with no extra fields.
   */
  @Override
  public void inject(SearchActivity1 activity) {
    injectSearchActivity1(activity);
  }

  @Override
  public void inject(VideosActivity activity) {
    injectVideosActivity(activity);
  }

  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(UserArchivesActivity activity) {
    injectUserArchivesActivity(activity);
  }

  @Override
  public void inject(UserTagActivity activity) {
    injectUserTagActivity(activity);
  }

  @Override
  public void inject(UserFansAttActivity activity) {
    injectUserFansAttActivity(activity);
  }

  @Override
  public void inject(VideoDetails videoDetails) {
    injectVideoDetails(videoDetails);
  }

  /**
   * Receives the same kind of presenter as VideoDetails plus the same two extra fields.
   */
  @Override
  public void inject(VideoDetailsTest activity) {
    injectVideoDetailsTest(activity);
  }

  @Override
  public void inject(PublishVideoActivity activity) {
    injectPublishVideoActivity(activity);
  }

  @Override
  public void inject(InterestActivity activity) {
    injectInterestActivity(activity);
  }

  @Override
  public void inject(PhoneVerifyActivity activity) {
    injectPhoneVerifyActivity(activity);
  }

  @Override
  public void inject(BillboardActivity activity) {
    injectBillboardActivity(activity);
  }

  @Override
  public void inject(CommentReplyActivity activity) {
    injectCommentReplyActivity(activity);
  }

  /**
   * Mirrors VideosActivity: same presenter getter, no extra fields.
   */
  @Override
  public void inject(VideosActivityTest activity) {
    injectVideosActivityTest(activity);
  }

  @Override
  public void inject(MatchActivity matchActivity) {
    injectMatchActivity(matchActivity);
  }

  @Override
  public void inject(MatchDetailsActivity activity) {
    injectMatchDetailsActivity(activity);
  }

  @Override
  public void inject(PublishVideoActivity1 activity) {
    injectPublishVideoActivity1(activity);
  }

  @Override
  public void inject(RecommendUserActivity activity) {
    injectRecommendUserActivity(activity);
  }

  @Override
  public void inject(MatchInfoActivity activity) {
    injectMatchInfoActivity(activity);
  }

  @Override
  public void inject(SpecialVideosActivity activity) {
    injectSpecialVideosActivity(activity);
  }

  @Override
  public void inject(DrawActivity activity) {
    injectDrawActivity(activity);
  }

  @Override
  public void inject(DrawGoodsActivity activity) {
    injectDrawGoodsActivity(activity);
  }

  @Override
  public void inject(DrawDetailActivity activity) {
    injectDrawDetailActivity(activity);
  }

  @Override
  public void inject(CacheVideoActivity activity) {
    injectCacheVideoActivity(activity);
  }

  @Override
  public void inject(HistoryActivity activity) {
    injectHistoryActivity(activity);
  }

  @Override
  public void inject(CollectionActivity activity) {
    injectCollectionActivity(activity);
  }

  @Override
  public void inject(ChannelVideoActivity activity) {
    injectChannelVideoActivity(activity);
  }

  @Override
  public void inject(EditChannelActivity activity) {
    injectEditChannelActivity(activity);
  }

  @Override
  public void inject(ClassifyTabActivity activity) {
    injectClassifyTabActivity(activity);
  }

  /**
   * Shares the MinePresenter getter with UserCenter and UserCenterV3.
   */
  @Override
  public void inject(UserCenterV4 userCenterV4) {
    injectUserCenterV4(userCenterV4);
  }

  @Override
  public void inject(SearchActivityV3 searchActivityV3) {
    injectSearchActivityV3(searchActivityV3);
  }

  @Override
  public void inject(AtUserActivity activity) {
    injectAtUserActivity(activity);
  }

  @Override
  public void inject(AtMeActivity activity) {
    injectAtMeActivity(activity);
  }

  @Override
  public void inject(LiveStartActivity activity) {
    injectLiveStartActivity(activity);
  }

  @Override
  public void inject(LiveActivity activity) {
    injectLiveActivity(activity);
  }

  @Override
  public void inject(TicketsActivity activity) {
    injectTicketsActivity(activity);
  }

  @Override
  public void inject(TicketAssist activity) {
    injectTicketAssist(activity);
  }

  /**
   * Does nothing: no presenter or field is assigned, and AppComponent is not consulted, so this
   * overload cannot throw.
   */
  @Override
  public void inject(SplashActivity splashActivity) {}

  @Override
  public void inject(SchoolActivity activity) {
    injectSchoolActivity(activity);
  }

  @Override
  public void inject(TagVideoActivity activity) {
    injectTagVideoActivity(activity);
  }

  @Override
  public void inject(CommunityActivity activity) {
    injectCommunityActivity(activity);
  }

  @Override
  public void inject(UpImageActivity activity) {
    injectUpImageActivity(activity);
  }

  @Override
  public void inject(CommunityInformationActivity activity) {
    injectCommunityInformationActivity(activity);
  }

  @Override
  public void inject(PostDetailActivity activity) {
    injectPostDetailActivity(activity);
  }

  @Override
  public void inject(CreateCommunityActivity activity) {
    injectCreateCommunityActivity(activity);
  }

  @Override
  public void inject(CommunityClassifyActivity activity) {
    injectCommunityClassifyActivity(activity);
  }

  @Override
  public void inject(ManageUserActivity activity) {
    injectManageUserActivity(activity);
  }

  @Override
  public void inject(DataChartActivity activity) {
    injectDataChartActivity(activity);
  }

  @Override
  public void inject(LogOffActivity activity) {
    injectLogOffActivity(activity);
  }

  @Override
  public void inject(CreatePetArchivesActivity activity) {
    injectCreatePetArchivesActivity(activity);
  }

  @Override
  public void inject(PetDetailActivity activity) {
    injectPetDetailActivity(activity);
  }

  @Override
  public void inject(PetHomeActivityV2 activity) {
    injectPetHomeActivityV2(activity);
  }

  @Override
  public void inject(PetNoticeActivity activity) {
    injectPetNoticeActivity(activity);
  }

  @Override
  public void inject(PetTrendsDetailActivity activity) {
    injectPetTrendsDetailActivity(activity);
  }

  /**
   * Fragments go through the same inject path as activities.
   */
  @Override
  public void inject(GaiBanFragment activity) {
    injectGaiBanFragment(activity);
  }

  @Override
  public void inject(XianChangFragment activity) {
    injectXianChangFragment(activity);
  }

  @Override
  public void inject(JiaoChengFragment activity) {
    injectJiaoChengFragment(activity);
  }

  @Override
  public void inject(SpecialActivity activity) {
    injectSpecialActivity(activity);
  }

  @Override
  public void inject(ExchangeCenterActivity activity) {
    injectExchangeCenterActivity(activity);
  }

  @Override
  public void inject(ExchangeActivity activity) {
    injectExchangeActivity(activity);
  }

  @Override
  public void inject(ExchangeOrderInfoActivity activity) {
    injectExchangeOrderInfoActivity(activity);
  }

  @Override
  public void inject(StudentAuthenticationActivity activity) {
    injectStudentAuthenticationActivity(activity);
  }

  @Override
  public void inject(HelpActivity activity) {
    injectHelpActivity(activity);
  }

  @Override
  public void inject(UpMusician activity) {
    injectUpMusician(activity);
  }

  @Override
  public void inject(MusicianRankingActivity activity) {
    injectMusicianRankingActivity(activity);
  }

  @Override
  public void inject(TalentActivity activity) {
    injectTalentActivity(activity);
  }

  @Override
  public void inject(ShareCommunityEdtActivity activity) {
    injectShareCommunityEdtActivity(activity);
  }

  @Override
  public void inject(MyCommunityActivity activity) {
    injectMyCommunityActivity(activity);
  }

  @Override
  public void inject(TalentAuthActivity activity) {
    injectTalentAuthActivity(activity);
  }

  @Override
  public void inject(TalentClassifyActivity activity) {
    injectTalentClassifyActivity(activity);
  }

  @Override
  public void inject(LimitTimeDrawActivity activity) {
    injectLimitTimeDrawActivity(activity);
  }

  @Override
  public void inject(UpActivity activity) {
    injectUpActivity(activity);
  }

  @Override
  public void inject(ResourcePostDetail activity) {
    injectResourcePostDetail(activity);
  }

  @Override
  public void inject(SuggestActivity1 activity) {
    injectSuggestActivity1(activity);
  }

  @Override
  public void inject(LoginActivity1 activity) {
    injectLoginActivity1(activity);
  }

  @Override
  public void inject(ChooseSchoolActivity activity) {
    injectChooseSchoolActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(UserCenterActivity activity) {
    injectUserCenterActivity(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  @Override
  public void inject(Archives activity) {
    injectArchives(activity);
  }

  @Override
  public void inject(UserCenter activity) {
    injectUserCenter(activity);
  }

  @Override
  public void inject(UserCenterV3 activity) {
    injectUserCenterV3(activity);
  }

  @Override
  public void inject(VideoDetails1 activity) {
    injectVideoDetails1(activity);
  }

  /**
   * Last overload; it forwards to injectChannelActivity like the others.
   */
  @Override
  public void inject(ChannelActivity activity) {
    injectChannelActivity(activity);
  }

  /**
   * Sets the presenter through BaseActivity's injector, then the preferences helper through
   * MainActivity's own injector. If building the presenter throws, neither field is assigned; if
   * only the second shared() call returns null, the presenter is already set but the preferences
   * field is not. Returns the instance it was given.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    MainActivity_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter only; EventDetails has no other fields filled here.
   */
  private EventDetails injectEventDetails(EventDetails instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEventDetailsPresenter());
    return instance;
  }

  /**
   * Presenter only, shared construction path with the other two search screens.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private SearchActivity1 injectSearchActivity1(SearchActivity1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private VideosActivity injectVideosActivity(VideosActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideosPresenter());
    return instance;
  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Calls obsClient() twice overall: once inside getUserArchivesPresenter and again here for the
   * screen's own field.
   */
  private UserArchivesActivity injectUserArchivesActivity(UserArchivesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserArchivesPresenter());
    UserArchivesActivity_MembersInjector.injectObsClient(instance,Preconditions.checkNotNull(appComponent.obsClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserTagActivity injectUserTagActivity(UserTagActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserTagPresenter());
    return instance;
  }

  private UserFansAttActivity injectUserFansAttActivity(UserFansAttActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserFansAttPresenter());
    return instance;
  }

  /**
   * Field step reached only from getVideoDetailsPresenter; it gives the just-constructed presenter
   * a RealmHelper of its own.
   */
  private VideoDetailsPresenter injectVideoDetailsPresenter(VideoDetailsPresenter instance) {
    VideoDetailsPresenter_MembersInjector.injectRealmHelper(instance, new RealmHelper());
    return instance;
  }

  /**
   * The presenter and the screen each get a different new RealmHelper: one is created in
   * injectVideoDetailsPresenter and another at the last step here, so the two never hold the same
   * helper object.
   */
  private VideoDetails injectVideoDetails(VideoDetails instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoDetailsPresenter());
    VideoDetails_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    VideoDetails_MembersInjector.injectRealmHelper(instance, new RealmHelper());
    return instance;
  }

  /**
   * Same three steps as injectVideoDetails, writing through VideoDetailsTest's own members
   * injector.
   */
  private VideoDetailsTest injectVideoDetailsTest(VideoDetailsTest instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoDetailsPresenter());
    VideoDetailsTest_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    VideoDetailsTest_MembersInjector.injectRealmHelper(instance, new RealmHelper());
    return instance;
  }

  /**
   * Presenter first, then the preferences helper; a null from shared() leaves the presenter set
   * but the preferences field untouched.
   */
  private PublishVideoActivity injectPublishVideoActivity(PublishVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPublishVideoPresenter());
    PublishVideoActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InterestActivity injectInterestActivity(InterestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getInterestPresenter());
    return instance;
  }

  private PhoneVerifyActivity injectPhoneVerifyActivity(PhoneVerifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPhoneVerifyPresenter());
    return instance;
  }

  private BillboardActivity injectBillboardActivity(BillboardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBillboardPresenter());
    return instance;
  }

  /**
   * The presenter has no preferences helper, so this field is the screen's only route to it.
   */
  private CommentReplyActivity injectCommentReplyActivity(CommentReplyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,getCommentReplyPresenter());
    CommentReplyActivity_MembersInjector
        .injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter only; VideosActivityTest gets no extra fields.
   */
  private VideosActivityTest injectVideosActivityTest(VideosActivityTest instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideosPresenter());
    return instance;
  }

  /**
   * Presenter, then preferences helper from a fresh shared() call.
   */
  private MatchActivity injectMatchActivity(MatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMatchPresenter());
    MatchActivity_MembersInjector
            .injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MatchDetailsActivity injectMatchDetailsActivity(MatchDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMatchDetailPresenter());
    return instance;
  }

  /**
   * Presenter built with the obsClient() result, then the preferences helper as a field.
   */
  private PublishVideoActivity1 injectPublishVideoActivity1(PublishVideoActivity1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPublishVideoPresenter1());
    PublishVideoActivity1_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only place the recommend-user presenter receives its preferences helper; it runs after the
   * constructor, never before.
   */
  private RecommendUserPresenter injectRecommendUserPresenter(RecommendUserPresenter instance) {
    RecommendUserPresenter_MembersInjector
        .injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The screen itself gets only the presenter; the preferences helper ends up on the presenter
   * through injectRecommendUserPresenter.
   */
  private RecommendUserActivity injectRecommendUserActivity(RecommendUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRecommendUserPresenter());
    return instance;
  }

  private MatchInfoActivity injectMatchInfoActivity(MatchInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMatchInfoPresenter());
    return instance;
  }

  private SpecialVideosActivity injectSpecialVideosActivity(SpecialVideosActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSpecialVideoPresenter());
    return instance;
  }

  private DrawActivity injectDrawActivity(DrawActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDrawPresenter());
    return instance;
  }

  private DrawGoodsActivity injectDrawGoodsActivity(DrawGoodsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDrawGoodsPresenter());
    DrawGoodsActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DrawDetailActivity injectDrawDetailActivity(DrawDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDrawDetailPresenter());
    DrawDetailActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No AppComponent lookup anywhere in this path, so it cannot throw the component null-check
   * error.
   */
  private CacheVideoActivity injectCacheVideoActivity(CacheVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCacheVideoPresenter());
    return instance;
  }

  private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHistoryPresenter());
    return instance;
  }

  private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCollectionPresenter());
    return instance;
  }

  private ChannelVideoActivity injectChannelVideoActivity(ChannelVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChannelVideoPresenter());
    return instance;
  }

  private EditChannelActivity injectEditChannelActivity(EditChannelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEditChannelPresenter());
    return instance;
  }

  /**
   * Receives ClassifyDetailPresenter as its presenter.
   */
  private ClassifyTabActivity injectClassifyTabActivity(ClassifyTabActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassifyDetailPresenter());
    return instance;
  }

  /**
   * Assigns the preferences helper first and the RealmHelper second; if shared() returns null the
   * RealmHelper is never created and the presenter never reaches the screen.
   */
  private MinePresenter injectMinePresenter(MinePresenter instance) {
    MinePresenter_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    MinePresenter_MembersInjector.injectRealmHelper(instance, new RealmHelper());
    return instance;
  }

  /**
   * Presenter from getMinePresenter, then a preferences field from a separate shared() call, so
   * the screen and its presenter each get their own lookup.
   */
  private UserCenterV4 injectUserCenterV4(UserCenterV4 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMinePresenter());
    UserCenterV4_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter only, from the shared search getter.
   */
  private SearchActivityV3 injectSearchActivityV3(SearchActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private AtUserActivity injectAtUserActivity(AtUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAtUserPresenter());
    return instance;
  }

  private AtMeActivity injectAtMeActivity(AtMeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAtMePresenter());
    return instance;
  }

  private LiveStartActivity injectLiveStartActivity(LiveStartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveStartPresenter());
    return instance;
  }

  /**
   * LiveRoomHXPresenter already holds a preferences helper; the screen gets its own reference from
   * a second shared() call.
   */
  private LiveActivity injectLiveActivity(LiveActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveRoomHXPresenter());
    LiveActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter, then the screen's own preferences helper.
   */
  private TicketsActivity injectTicketsActivity(TicketsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveTicketPresenter());
    TicketsActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter only, from getAssistPresenter.
   */
  private TicketAssist injectTicketAssist(TicketAssist instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAssistPresenter());
    return instance;
  }

  /**
   * Receives the mine-package SchoolPresenter, not the login-package one.
   */
  private SchoolActivity injectSchoolActivity(SchoolActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSchoolPresenter());
    return instance;
  }

  /**
   * Receives TopicVideoPresenter.
   */
  private TagVideoActivity injectTagVideoActivity(TagVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTopicVideoPresenter());
    return instance;
  }

  /**
   * Presenter, then preferences helper for the screen.
   */
  private CommunityActivity injectCommunityActivity(CommunityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommunityPresenter());
    CommunityActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UpImageActivity injectUpImageActivity(UpImageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUpImagePresenter());
    return instance;
  }

  private CommunityInformationActivity injectCommunityInformationActivity(CommunityInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommunityInfoPresenter());
    return instance;
  }

  private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPostDetailPresenter());
    PostDetailActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CreateCommunityActivity injectCreateCommunityActivity(CreateCommunityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCreateCommunityPresenter());
    return instance;
  }

  /**
   * Presenter, then preferences helper for the screen.
   */
  private CommunityClassifyActivity injectCommunityClassifyActivity(CommunityClassifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getComClassifyPresenter());
    CommunityClassifyActivity_MembersInjector.injectSharedPreferencesUtil(instance,
            Preconditions.checkNotNull(appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ManageUserActivity injectManageUserActivity(ManageUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getManageUserPresenter());
    return instance;
  }

  private DataChartActivity injectDataChartActivity(DataChartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDataCenterChartPresenter());
    return instance;
  }

  /**
   * Presenter, then preferences helper for the screen.
   */
  private LogOffActivity injectLogOffActivity(LogOffActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLogOffPresenter());
    LogOffActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CreatePetArchivesActivity injectCreatePetArchivesActivity(CreatePetArchivesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCreatePetArchivesPresenter());
    return instance;
  }

  /**
   * Presenter, then preferences helper for the screen.
   */
  private PetDetailActivity injectPetDetailActivity(PetDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPetDetailPresenter());
    PetDetailActivity_MembersInjector.injectSharedPreferencesUtil(instance,
                Preconditions.checkNotNull(appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both presenter and screen receive a preferences helper, each from its own shared() call.
   */
  private PetHomeActivityV2 injectPetHomeActivityV2(PetHomeActivityV2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPetHomePresenter());
    PetHomeActivityV2_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PetNoticeActivity injectPetNoticeActivity(PetNoticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPetNoticePresenter());
    return instance;
  }

  private PetTrendsDetailActivity injectPetTrendsDetailActivity(PetTrendsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPetTrendsDetailPresenter());
    PetTrendsDetailActivity_MembersInjector.injectSharedPreferencesUtil(instance,
            Preconditions.checkNotNull(appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * One presenter assignment and nothing else.
   */
  private GaiBanFragment injectGaiBanFragment(GaiBanFragment instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGaiBianPresenter());
    return instance;
  }

  private XianChangFragment injectXianChangFragment(XianChangFragment instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getXianChangPresenter());
    return instance;
  }

  private JiaoChengFragment injectJiaoChengFragment(JiaoChengFragment instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJiaoChengPresenter());
    return instance;
  }

  private SpecialActivity injectSpecialActivity(SpecialActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSpecialPresenter());
    return instance;
  }

  private ExchangeCenterActivity injectExchangeCenterActivity(ExchangeCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExchangeCenterPresenter());
    return instance;
  }

  private ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  private ExchangeOrderInfoActivity injectExchangeOrderInfoActivity(ExchangeOrderInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExchangeOrderPresenter());
    return instance;
  }

  private StudentAuthenticationActivity injectStudentAuthenticationActivity(StudentAuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStudentAuthenticationPresenter());
    return instance;
  }

  /**
   * Both presenter and screen receive a preferences helper, each from its own shared() call.
   */
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHelpPresenter());
    HelpActivity_MembersInjector.injectSharedPreferencesUtil(instance,
                Preconditions.checkNotNull(appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UpMusician injectUpMusician(UpMusician instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUpMusicianPresenter());
    return instance;
  }

  /**
   * Presenter, then preferences helper for the screen.
   */
  private MusicianRankingActivity injectMusicianRankingActivity(MusicianRankingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMusicianPresenter());
    MusicianRankingActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter, then preferences helper for the screen.
   */
  private TalentActivity injectTalentActivity(TalentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTalentPresenter());
    TalentActivity_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
             "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShareCommunityEdtActivity injectShareCommunityEdtActivity(ShareCommunityEdtActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getShareCommunityEdtPresenter());
    return instance;
  }

  private MyCommunityActivity injectMyCommunityActivity(MyCommunityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyCommunityPresenter());
    return instance;
  }

  private TalentAuthActivity injectTalentAuthActivity(TalentAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTalentAuthPresenter());
    return instance;
  }

  private TalentClassifyActivity injectTalentClassifyActivity(TalentClassifyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTalentClassifyPresenter());
    return instance;
  }

  private LimitTimeDrawActivity injectLimitTimeDrawActivity(LimitTimeDrawActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLimitTimeDrawPresenter());
    return instance;
  }

  /**
   * Presenter with obsClient() result, then a preferences field for the screen.
   */
  private UpActivity injectUpActivity(UpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUpPresenter());
    UpActivity_MembersInjector.injectSharedPreferencesUtil(instance,
                Preconditions.checkNotNull(appComponent.shared(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both presenter and screen receive a preferences helper, each from its own shared() call.
   */
  private ResourcePostDetail injectResourcePostDetail(ResourcePostDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getResourcePostPresenter());
    ResourcePostDetail_MembersInjector.injectSharedPreferencesUtil(instance,Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SuggestActivity1 injectSuggestActivity1(SuggestActivity1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSuggestPresenter());
    return instance;
  }

  /**
   * Receives only the presenter; the Activity, preferences helper and RealmHelper are held by
   * LoginPresenter1, not by the screen.
   */
  private LoginActivity1 injectLoginActivity1(LoginActivity1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter1());
    return instance;
  }

  /**
   * Receives the login-package SchoolPresenter via getSchoolPresenter2.
   */
  private ChooseSchoolActivity injectChooseSchoolActivity(ChooseSchoolActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSchoolPresenter2());
    return instance;
  }

  /**
   * Presenter only; all four of its inputs live on the presenter.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  /**
   * Receives UserCenterPresenterV5.
   */
  private UserCenterActivity injectUserCenterActivity(UserCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserCenterPresenterV5());
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangePwPresenter());
    return instance;
  }

  /**
   * Presenter only, built with the preferences helper as its first argument.
   */
  private Archives injectArchives(Archives instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getArchivesPresenter());
    return instance;
  }

  /**
   * Presenter from getMinePresenter, then a preferences field for the screen.
   */
  private UserCenter injectUserCenter(UserCenter instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMinePresenter());
    UserCenter_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter from getMinePresenter, then a preferences field for the screen.
   */
  private UserCenterV3 injectUserCenterV3(UserCenterV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMinePresenter());
    UserCenterV3_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike VideoDetails and VideoDetailsTest, this screen gets no RealmHelper field of its own;
   * only its presenter holds one.
   */
  private VideoDetails1 injectVideoDetails1(VideoDetails1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoDetailsPresenter());
    VideoDetails1_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter only, built from the network and preferences helpers.
   */
  private ChannelActivity injectChannelActivity(ChannelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChannelPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters return this for chaining and reject null immediately
   * with NullPointerException, while build() reports an input that was never set with
   * IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks activityModule before appComponent, so when both are missing the error names
     * ActivityModule. Each successful call makes an independent component with its own memoized
     * Activity provider, even when built twice from the same Builder.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Calling this again replaces the earlier module; a null argument throws before assignment and
     * leaves the previous value in place.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rules as activityModule: last non-null value wins, and null throws without changing the
     * stored value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
