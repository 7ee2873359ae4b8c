/*
 * Supplies fragment and dialog-fragment screens with presenters and, for some screen types, a
 * shared-preferences object, all drawn from an enclosing AppComponent. A caller gets a Builder,
 * sets both a FragmentModule and an AppComponent, and calls build(). build() rejects a missing
 * input before the private constructor runs initialize. Each public inject overload forwards to a
 * private helper, which builds a fresh presenter through a matching get method and passes it to
 * the base-class members injector. Some helpers then also pass the result of appComponent.shared()
 * to the fragment's own injector. The only state kept between calls is the stored AppComponent and
 * a cached Activity provider, so a presenter object is never handed to two fragments or to two
 * injections of one fragment.
 */
package com.evriro.app.di.component;

import android.app.Activity;

import com.evriro.app.base.BaseDialogFragment_MembersInjector;
import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.di.module.FragmentModule;
import com.evriro.app.di.module.FragmentModule_ProvideActivityFactory;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;
import com.evriro.app.presenter.classify.ClassifyPresenter;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;
import com.evriro.app.presenter.classify.movies.MoviesPresenter;
import com.evriro.app.presenter.classify.music.RecommendMusicPresenter;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.presenter.common.SearchAllPresenter;
import com.evriro.app.presenter.common.SearchEventsPrsenter;
import com.evriro.app.presenter.common.SearchUserPresenter;
import com.evriro.app.presenter.common.SearchVideoPresenter;
import com.evriro.app.presenter.common.VideoCommentPresenter;
import com.evriro.app.presenter.common.VideoInfoPresenter1;
import com.evriro.app.presenter.common.ZonePresenter;
import com.evriro.app.presenter.community.PostListPresenter;
import com.evriro.app.presenter.draw.LimitTimeDrawListPresenter;
import com.evriro.app.presenter.home.HomeTabPresenter;
import com.evriro.app.presenter.home.RecommendPresenter;
import com.evriro.app.presenter.home.SubscribeCommentPresenter;
import com.evriro.app.presenter.home.SubscribePresenter;
import com.evriro.app.presenter.home.channel.ChannelPresenter;
import com.evriro.app.presenter.home.channel.HotPresenterV3;
import com.evriro.app.presenter.live.LiveGiftPresenter;
import com.evriro.app.presenter.live.LiveInteractPresenter;
import com.evriro.app.presenter.live.LiveRankingPresenter;
import com.evriro.app.presenter.live.LiveRechargePresenter;
import com.evriro.app.presenter.main.EventPresenter;
import com.evriro.app.presenter.main.HotPresenter;
import com.evriro.app.presenter.main.LiveListPresenter;
import com.evriro.app.presenter.main.NoticePresenter;
import com.evriro.app.presenter.message.MessageCenterPresenter;
import com.evriro.app.presenter.mine.CollectionPresenter;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.presenter.mine.MinePresenter_Factory;
import com.evriro.app.presenter.mine.MinePresenter_MembersInjector;
import com.evriro.app.presenter.mine.UserCollectionPresenter;
import com.evriro.app.presenter.mine.UserFansAttPresenter;
import com.evriro.app.presenter.mine.UserVideoPresenter;
import com.evriro.app.presenter.school.MusicianPresenter;
import com.evriro.app.presenter.userCneter.ContributionPresenter;
import com.evriro.app.presenter.userCneter.MinePresenterV5;
import com.evriro.app.presenter.welfare.WelfarePresenter;
import com.evriro.app.ui.classify.ClassifyFragment;
import com.evriro.app.ui.classify.ClassifyFragment_MembersInjector;
import com.evriro.app.ui.classify.ClassifyTabFragment;
import com.evriro.app.ui.classify.SecondaryClassifyFragment;
import com.evriro.app.ui.classify.movies.MoviesFragment;
import com.evriro.app.ui.classify.music.MusicRecommendFragment;
import com.evriro.app.ui.classify.pet.PetListFragment;
import com.evriro.app.ui.common.CommentDetailsFragment;
import com.evriro.app.ui.common.CommentDetailsFragment_MembersInjector;
import com.evriro.app.ui.common.SearchAllFragmentV3;
import com.evriro.app.ui.common.SearchEventsFragment;
import com.evriro.app.ui.common.SearchEventsFragmentV3;
import com.evriro.app.ui.common.SearchUserFragment;
import com.evriro.app.ui.common.SearchUserFragmentV3;
import com.evriro.app.ui.common.SearchVideoFragment;
import com.evriro.app.ui.common.SearchVideoFragmentV3;
import com.evriro.app.ui.common.VideoCommentFragment;
import com.evriro.app.ui.common.VideoCommentFragment_MembersInjector;
import com.evriro.app.ui.common.VideoInfoFragment1;
import com.evriro.app.ui.common.VideoInfoFragment1_MembersInjector;
import com.evriro.app.ui.community.PostListFragment;
import com.evriro.app.ui.community.PostListFragment_MembersInjector;
import com.evriro.app.ui.draw.LimitTimeDrawListFragment;
import com.evriro.app.ui.home.HomeTabFrg;
import com.evriro.app.ui.home.HotFragmentV3;
import com.evriro.app.ui.home.RecommendFrg;
import com.evriro.app.ui.home.RecommendFrg_MembersInjector;
import com.evriro.app.ui.home.SubscribeCommentDFragment;
import com.evriro.app.ui.home.SubscribeCommentDFragment_MembersInjector;
import com.evriro.app.ui.home.SubscribeCommentFragment;
import com.evriro.app.ui.home.SubscribeCommentFragment_MembersInjector;
import com.evriro.app.ui.home.SubscribeFragment;
import com.evriro.app.ui.home.SubscribeFragment_MembersInjector;
import com.evriro.app.ui.home.channel.ChannelFragment;
import com.evriro.app.ui.live.LiveFansRanking;
import com.evriro.app.ui.live.LiveFansRanking_MembersInjector;
import com.evriro.app.ui.live.LiveGiftRanking;
import com.evriro.app.ui.live.LiveGiftRanking_MembersInjector;
import com.evriro.app.ui.live.LiveRecharge;
import com.evriro.app.ui.live.audience.GiftListFragment;
import com.evriro.app.ui.live.audience.LiveInteractFragment;
import com.evriro.app.ui.live.audience.LiveInteractFragment_MembersInjector;
import com.evriro.app.ui.live.audience.LiveIntroduceFragment;
import com.evriro.app.ui.main.EventFragment;
import com.evriro.app.ui.main.EventFragmentV3;
import com.evriro.app.ui.main.EventFragmentV4;
import com.evriro.app.ui.main.HotFragment;
import com.evriro.app.ui.main.HotFragment1;
import com.evriro.app.ui.main.HotFragment1_MembersInjector;
import com.evriro.app.ui.main.LiveFragment;
import com.evriro.app.ui.main.LiveFragment_MembersInjector;
import com.evriro.app.ui.main.NoticeFragment;
import com.evriro.app.ui.main.NoticeFragment_MembersInjector;
import com.evriro.app.ui.message.MessageCenterFragment;
import com.evriro.app.ui.mine.MineFragment1;
import com.evriro.app.ui.mine.MineFragment1_MembersInjector;
import com.evriro.app.ui.mine.MineFragmentV3;
import com.evriro.app.ui.mine.MineFragmentV3_MembersInjector;
import com.evriro.app.ui.mine.MineFragmentV4;
import com.evriro.app.ui.mine.MineFragmentV4_MembersInjector;
import com.evriro.app.ui.mine.UserAttFragment;
import com.evriro.app.ui.mine.UserAttFragment_MembersInjector;
import com.evriro.app.ui.mine.UserChannelFragment;
import com.evriro.app.ui.mine.UserCollectionFragment;
import com.evriro.app.ui.mine.UserVideoFragment;
import com.evriro.app.ui.school.RankingFragment;
import com.evriro.app.ui.up.UpZone;
import com.evriro.app.ui.userCenter.CollectionFragment;
import com.evriro.app.ui.userCenter.ContributionFragment;
import com.evriro.app.ui.userCenter.MineFragment;
import com.evriro.app.ui.welfare.WelfareFragment;
import com.evriro.app.ui.welfare.WelfareFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), so both fields below are set from checked, non-null
 * builder values before any inject or getActivity call can run.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wraps the module's activity factory in DoubleCheck, so the module is asked for the Activity at
   * most once per component, on the first getActivity() call, and that same object is returned
   * afterwards.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of retrofitHelper() and shared() for every presenter getter and preference injection
   * below; its methods are called again on each injection rather than their results being cached
   * here.
   */
  private AppComponent appComponent;

  /**
   * Reached only from Builder.build(), after that method has confirmed both builder fields are
   * non-null.
   */
  private DaggerFragmentComponent(Builder builder) {

    // Must run here, before the instance is returned, because every other method reads the fields
    // it assigns.
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call; two components built from separate builders hold
   * separate Activity caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency passes through Preconditions.checkNotNull, so a null from the AppComponent
   * raises a NullPointerException with the given message here, before ClassifyPresenter's
   * constructor sees it. Java evaluates arguments left to right, so retrofitHelper() is called
   * before shared().
   */
  private ClassifyPresenter getClassifyPresenter() {
    return new ClassifyPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by both HotFragment and HotFragment1; each injection calls this again and gets its own
   * HotPresenter rather than one shared object.
   */
  private HotPresenter getHotPresenter() {
    return new HotPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs EventFragment, EventFragmentV3 and EventFragmentV4, each of which receives a separate
   * EventPresenter built from the retrofit helper alone.
   */
  private EventPresenter getEventPresenter() {
    return new EventPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes preferences as a constructor argument, and injectNoticeFragment also hands preferences
   * to the fragment, so one NoticeFragment injection calls appComponent.shared() twice.
   */
  private NoticePresenter getNoticePresenter() {
    return new NoticePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by SearchUserFragment and SearchUserFragmentV3; both get this presenter type, each as a
   * separate instance.
   */
  private SearchUserPresenter getSearchUserPresenter() {
    return new SearchUserPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves both SearchEventsFragment and SearchEventsFragmentV3, creating one presenter per
   * injected fragment.
   */
  private SearchEventsPrsenter getSearchEventsPrsenter() {
    return new SearchEventsPrsenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves both SearchVideoFragment and SearchVideoFragmentV3 with a new presenter per call.
   */
  private SearchVideoPresenter getSearchVideoPresenter() {
    return new SearchVideoPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MessageCenterFragment is the only screen that receives this presenter.
   */
  private MessageCenterPresenter getMessageCenterPresenter() {
    return new MessageCenterPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserVideoPresenter getUserVideoPresenter() {
    return new UserVideoPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserCollectionPresenter getUserCollectionPresenter() {
    return new UserCollectionPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * VideoInfoFragment1 is the only caller; its helper supplies preferences separately because this
   * presenter takes only the retrofit helper.
   */
  private VideoInfoPresenter1 getVideoInfoPresenter1() {
    return new VideoInfoPresenter1(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected into SecondaryClassifyFragment, whose name does not match this presenter's, so a
   * search for one name will not turn up the other.
   */
  private SecondaryDetailPresenter getSecondaryDetailPresenter() {
    return new SecondaryDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds two screens in different packages, UserChannelFragment in ui.mine and CollectionFragment
   * in ui.userCenter, each getting its own instance built from the retrofit helper and
   * preferences.
   */
  private CollectionPresenter getCollectionPresenter() {
    return new CollectionPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the other getters, this builds through MinePresenter_Factory.newMinePresenter and then
   * passes the result to injectMinePresenter for a second, post-construction step. Four fragments
   * use it: MineFragmentV4, MineFragment1, MineFragmentV3 and the ui.mine MineFragment.
   */
  private MinePresenter getMinePresenter() {
    return injectMinePresenter(
        MinePresenter_Factory.newMinePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Only UserAttFragment is injected with this presenter.
   */
  private UserFansAttPresenter getUserFansAttPresenter() {
    return new UserFansAttPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by SearchAllFragmentV3.
   */
  private SearchAllPresenter getSearchAllPresenter() {
    return new SearchAllPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by LiveFragment.
   */
  private LiveListPresenter getLiveListPresenter() {
    return new LiveListPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * LiveFansRanking and LiveGiftRanking both take this presenter type, each receiving a separate
   * instance.
   */
  private LiveRankingPresenter getLiveRankingPresenter() {
    return new LiveRankingPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves LiveInteractFragment and LiveIntroduceFragment; only the first of these also receives
   * preferences.
   */
  private LiveInteractPresenter getLiveInteractPresenter() {
    return new LiveInteractPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new RealmHelper is created per presenter, so VideoCommentFragment and CommentDetailsFragment
   * each end up with their own helper alongside their own presenter.
   */
  private VideoCommentPresenter getVideoCommentPresenter() {
    return new VideoCommentPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),new RealmHelper());
  }

  /**
   * Arguments go in the order retrofit helper, new RealmHelper, preferences, matching the
   * constructor's parameter order; the RealmHelper is created between the two AppComponent calls.
   */
  private LiveGiftPresenter getLiveGiftPresenter() {
    return new LiveGiftPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),new RealmHelper(),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for the LiveRecharge screen, whose helper passes the result to the dialog base-class
   * injector rather than the fragment one.
   */
  private LiveRechargePresenter getLiveRechargePresenter() {
    return new LiveRechargePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only for UpZone, which also goes through the dialog base-class injector.
   */
  private ZonePresenter getZonePresenter() {
    return new ZonePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PostListFragment is the only caller; that fragment's preferences are handed to it by its own
   * injector, not through this presenter.
   */
  private PostListPresenter getPostListPresenter() {
    return new PostListPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by MusicRecommendFragment.
   */
  private RecommendMusicPresenter getRecommendMusicPresenter() {
    return new RecommendMusicPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by PetListFragment; preferences enter through the constructor here, and the fragment
   * itself is given none.
   */
  private PetHomePresenter getPetHomePresenter() {
    return new PetHomePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by MoviesFragment.
   */
  private MoviesPresenter getMoviesPresenter() {
    return new MoviesPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RankingFragment in ui.school receives this presenter; the two names do not correspond, so this
   * is where to look to find that fragment's presenter.
   */
  private MusicianPresenter getMusicianPresenter() {
    return new MusicianPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ClassifyTabFragment receives this presenter, not the ClassifyPresenter given to
   * ClassifyFragment.
   */
  private ClassifyDetailPresenter getClassifyDetailPresenter() {
    return new ClassifyDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by LimitTimeDrawListFragment.
   */
  private LimitTimeDrawListPresenter getLimitTimeDrawListPresenter() {
    return new LimitTimeDrawListPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SubscribeFragment gets this presenter, and its helper also supplies preferences, so shared()
   * is called twice per injection.
   */
  private SubscribePresenter getSubscribePresenter() {
    return new SubscribePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both SubscribeCommentFragment and SubscribeCommentDFragment receive this, through the dialog
   * base-class injector.
   */
  private SubscribeCommentPresenter getSubscribeCommentPresenter() {
    return new SubscribeCommentPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by WelfareFragment.
   */
  private WelfarePresenter getWelfarePresenter() {
    return new WelfarePresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by RecommendFrg.
   */
  private RecommendPresenter getRecommendPresenter() {
    return new RecommendPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by HomeTabFrg.
   */
  private HomeTabPresenter getHomeTabPresenter() {
    return new HomeTabPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by ChannelFragment.
   */
  private ChannelPresenter getChannelPresenter() {
    return new ChannelPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by HotFragmentV3, which does not get the HotPresenter type given to HotFragment and
   * HotFragment1.
   */
  private HotPresenterV3 getHotPresenterV3() {
    return new HotPresenterV3(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Goes to the ui.userCenter MineFragment, while the ui.mine MineFragment receives MinePresenter;
   * the two same-named screens therefore get different presenter types.
   */
  private MinePresenterV5 getMinePresenterV5() {
    return new MinePresenterV5(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(
                appComponent.shared(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by ContributionFragment.
   */
  private ContributionPresenter getContributionPresenter() {
    return new ContributionPresenter(
        Preconditions.checkNotNull(
            appComponent.retrofitHelper(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor, and is the only place either field is assigned.
   */
  private void initialize(final Builder builder) {
    // The factory receives the builder's module now, but DoubleCheck defers calling it until the
    // first get() and then keeps that first result for the life of this component.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Only the reference is stored; no AppComponent method is called here, so a null from
    // retrofitHelper() or shared() surfaces on the first injection, not at build time.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    // Repeated calls return the same Activity object, because the provider caches the result of
    // its first get.
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload just forwards to a private helper and discards the returned
   * instance. Java picks the overload by the argument's static type, so a fragment held in a
   * variable of another declared type may reach a different helper or not compile.
   */
  @Override
  public void inject(ClassifyFragment fragment) {
    injectClassifyFragment(fragment);
  }

  @Override
  public void inject(HotFragment fragment) {
    injectHotFragment(fragment);
  }

  @Override
  public void inject(HotFragment1 fragment) {
    injectHotFragment1(fragment);
  }

  @Override
  public void inject(EventFragment fragment) {
    injectEventFragment(fragment);
  }

  @Override
  public void inject(NoticeFragment fragment) {
    injectNoticeFragment(fragment);
  }

  @Override
  public void inject(SearchUserFragment fragment) {
    injectSearchUserFragment(fragment);
  }

  @Override
  public void inject(SearchEventsFragment fragment) {
    injectSearchEventsFragment(fragment);
  }

  @Override
  public void inject(SearchVideoFragment fragment) {
    injectSearchVideoFragment(fragment);
  }

  @Override
  public void inject(MessageCenterFragment fragment) {
    injectMessageCenterFragment(fragment);
  }

  @Override
  public void inject(UserVideoFragment fragment) {
    injectUserVideoFragment(fragment);
  }

  @Override
  public void inject(UserCollectionFragment fragment) {
    injectUserCollectionFragment(fragment);
  }

  @Override
  public void inject(VideoInfoFragment1 fragment) {
    injectVideoInfoFragment1(fragment);
  }

  @Override
  public void inject(SecondaryClassifyFragment fragment) {
    injectSecondaryClassifyFragment(fragment);
  }

  @Override
  public void inject(UserChannelFragment fragment) {
    injectUserChannelFragment(fragment);
  }

  @Override
  public void inject(MineFragmentV4 mineFragmentV4) {
    injectMineFragmentV4(mineFragmentV4);
  }

  @Override
  public void inject(UserAttFragment fragment) {
    injectUserAttFragment(fragment);
  }

  @Override
  public void inject(SearchAllFragmentV3 searchAllFragmentV3) {
    injectSearchAllFragmentV3(searchAllFragmentV3);
  }

  @Override
  public void inject(SearchVideoFragmentV3 searchVideoFragmentV3) {
    injectSearchVideoFragmentV3(searchVideoFragmentV3);
  }

  @Override
  public void inject(SearchUserFragmentV3 searchUserFragmentV3) {
    injectSearchUserFragmentV3(searchUserFragmentV3);
  }

  @Override
  public void inject(SearchEventsFragmentV3 searchEventsFragmentV3) {
    injectSearchEventsFragmentV3(searchEventsFragmentV3);
  }

  @Override
  public void inject(LiveFragment fragment) {
    injectLiveFragment(fragment);
  }

  @Override
  public void inject(LiveFansRanking liveFansRanking) {
    injectLiveFansRanking(liveFansRanking);
  }

  @Override
  public void inject(LiveGiftRanking liveGiftRanking) {
    injectLiveGiftRanking(liveGiftRanking);
  }

  @Override
  public void inject(LiveInteractFragment fragment) {
    injectLiveInteractFragment(fragment);
  }

  @Override
  public void inject(VideoCommentFragment fragment) {
    injectVideoCommentFragment(fragment);
  }

  @Override
  public void inject(CommentDetailsFragment fragment) {
    injectCommentDetailsFragment(fragment);
  }

  @Override
  public void inject(GiftListFragment fragment) {
    injectGiftListFragment(fragment);
  }

  @Override
  public void inject(LiveRecharge liveRecharge) {
    injectLiveRecharge(liveRecharge);
  }

  @Override
  public void inject(UpZone upZone) {
    injectUpZone(upZone);
  }

  @Override
  public void inject(LiveIntroduceFragment fragment) {
    injectLiveIntroduceFragment(fragment);
  }

  @Override
  public void inject(EventFragmentV3 eventFragmentV3) {
    injectEventFragmentV3(eventFragmentV3);
  }

  @Override
  public void inject(PostListFragment fragment) {
    injectPostListFragment(fragment);
  }

  @Override
  public void inject(MusicRecommendFragment fragment) {
    injectMusicRecommendFragment(fragment);
  }

  @Override
  public void inject(PetListFragment fragment) {
    injectPetListFragment(fragment);
  }

  @Override
  public void inject(MoviesFragment fragment) {
    injectMoviesFragment(fragment);
  }

  @Override
  public void inject(RankingFragment fragment) {
    injectRankingFragment(fragment);
  }

  @Override
  public void inject(ClassifyTabFragment fragment) {
    injectClassifyTabFragment(fragment);
  }

  @Override
  public void inject(LimitTimeDrawListFragment fragment) {
    injectLimitTimeDrawListFragment(fragment);
  }

  @Override
  public void inject(SubscribeFragment fragment) {
    injectSubscribeFragment(fragment);
  }

  @Override
  public void inject(SubscribeCommentFragment fragment) {
    injectSubscribeCommentFragment(fragment);
  }

  @Override
  public void inject(WelfareFragment fragment) {
    injectWelfareFragment(fragment);
  }

  @Override
  public void inject(EventFragmentV4 eventFragmentV4) {
    injectEventFragmentV4(eventFragmentV4);
  }

  @Override
  public void inject(SubscribeCommentDFragment subscribeCommentDFragment) {
    injectSubscribeCommentDFragment(subscribeCommentDFragment);
  }

  @Override
  public void inject(RecommendFrg recommendFrg) {
    injectRecommendFrg(recommendFrg);
  }

  @Override
  public void inject(HomeTabFrg homeTabFrg) {
    injectHomeTabFrg(homeTabFrg);
  }

  @Override
  public void inject(ChannelFragment fragment) {
    injectChannelFragment(fragment);
  }

  @Override
  public void inject(HotFragmentV3 hotFragmentV3) {
    injectHotFragmentV3(hotFragmentV3);
  }

  /**
   * This MineFragment is the imported ui.userCenter class, not the ui.mine one handled by the
   * fully qualified overload further down.
   */
  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(MineFragment1 mineFragment1) {
    injectMineFragment1(mineFragment1);
  }

  @Override
  public void inject(MineFragmentV3 mineFragmentV3) {
    injectMineFragmentV3(mineFragmentV3);
  }

  /**
   * The parameter is fully qualified because the imported MineFragment is the ui.userCenter class.
   * This overload routes the ui.mine class to injectMineFragment2 with a MinePresenter, while the
   * imported type goes to injectMineFragment with a MinePresenterV5.
   */
  @Override
  public void inject(com.evriro.app.ui.mine.MineFragment mineFragment) {
    injectMineFragment2(mineFragment);
  }

  @Override
  public void inject(ContributionFragment fragment) {
    injectContributionFragment(fragment);
  }

  @Override
  public void inject(CollectionFragment fragment) {
    injectCollectionFragment(fragment);
  }

  /**
   * The presenter step runs first, then preferences; both read appComponent.shared(), once inside
   * getClassifyPresenter and once here. If a null check throws on the second step, the presenter
   * has already been passed in and is not undone, so the fragment stays partly injected.
   */
  private ClassifyFragment injectClassifyFragment(ClassifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getClassifyPresenter());
    ClassifyFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(),
      "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This helper makes only the presenter call; no preferences are supplied to HotFragment.
   */
  private HotFragment injectHotFragment(HotFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHotPresenter());
    return instance;
  }

  /**
   * HotFragment1 gets the same presenter type as HotFragment, plus preferences that HotFragment
   * does not receive.
   */
  private HotFragment1 injectHotFragment1(HotFragment1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHotPresenter());
    HotFragment1_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EventFragment injectEventFragment(EventFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getEventPresenter());
    return instance;
  }

  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNoticePresenter());
    NoticeFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * SearchUserFragment is given no preferences of its own, although its presenter receives them
   * through its constructor.
   */
  private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchUserPresenter());
    return instance;
  }

  private SearchEventsFragment injectSearchEventsFragment(SearchEventsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchEventsPrsenter());
    return instance;
  }

  private SearchVideoFragment injectSearchVideoFragment(SearchVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchVideoPresenter());
    return instance;
  }

  private MessageCenterFragment injectMessageCenterFragment(MessageCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMessageCenterPresenter());
    return instance;
  }

  private UserVideoFragment injectUserVideoFragment(UserVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUserVideoPresenter());
    return instance;
  }

  private UserCollectionFragment injectUserCollectionFragment(UserCollectionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUserCollectionPresenter());
    return instance;
  }

  private VideoInfoFragment1 injectVideoInfoFragment1(VideoInfoFragment1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVideoInfoPresenter1());
    VideoInfoFragment1_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SecondaryClassifyFragment injectSecondaryClassifyFragment(
      SecondaryClassifyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSecondaryDetailPresenter());
    return instance;
  }

  private UserChannelFragment injectUserChannelFragment(UserChannelFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCollectionPresenter());
    return instance;
  }

  /**
   * Runs after MinePresenter_Factory has constructed the presenter, so what this supplies is not
   * available to the presenter's constructor, only afterwards. Each call makes a new RealmHelper,
   * so the four fragments using MinePresenter never share one.
   */
  private MinePresenter injectMinePresenter(MinePresenter instance) {
    MinePresenter_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    MinePresenter_MembersInjector.injectRealmHelper(instance, new RealmHelper());
    return instance;
  }

  /**
   * Preferences are requested twice for this screen: once for the presenter through
   * injectMinePresenter and once for the fragment here, by separate shared() calls.
   */
  private MineFragmentV4 injectMineFragmentV4(MineFragmentV4 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    MineFragmentV4_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserAttFragment injectUserAttFragment(UserAttFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUserFansAttPresenter());
    UserAttFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchAllFragmentV3 injectSearchAllFragmentV3(SearchAllFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchAllPresenter());
    return instance;
  }

  private SearchVideoFragmentV3 injectSearchVideoFragmentV3(SearchVideoFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchVideoPresenter());
    return instance;
  }

  private SearchUserFragmentV3 injectSearchUserFragmentV3(SearchUserFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchUserPresenter());
    return instance;
  }

  private SearchEventsFragmentV3 injectSearchEventsFragmentV3(SearchEventsFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchEventsPrsenter());
    return instance;
  }

  private LiveFragment injectLiveFragment(LiveFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveListPresenter());
    LiveFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LiveFansRanking and LiveGiftRanking are injected the same way apart from their own
   * members-injector class.
   */
  private LiveFansRanking injectLiveFansRanking(LiveFansRanking instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveRankingPresenter());
    LiveFansRanking_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LiveGiftRanking injectLiveGiftRanking(LiveGiftRanking instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveRankingPresenter());
    LiveGiftRanking_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LiveInteractFragment injectLiveInteractFragment(LiveInteractFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveInteractPresenter());
    LiveInteractFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VideoCommentFragment injectVideoCommentFragment(VideoCommentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVideoCommentPresenter());
    VideoCommentFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CommentDetailsFragment injectCommentDetailsFragment(CommentDetailsFragment instance) {
    // CommentDetailsFragment, LiveRecharge, UpZone, SubscribeCommentFragment and
    // SubscribeCommentDFragment go through BaseDialogFragment_MembersInjector instead of
    // BaseFragment_MembersInjector. Moving one of them to the other base class means changing its
    // call here too.
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, getVideoCommentPresenter());
    CommentDetailsFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * GiftListFragment's presenter already holds preferences and a RealmHelper; the fragment itself
   * is given no preferences here.
   */
  private GiftListFragment injectGiftListFragment(GiftListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveGiftPresenter());
    return instance;
  }

  private LiveRecharge injectLiveRecharge(LiveRecharge instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, getLiveRechargePresenter());
    return instance;
  }

  private UpZone injectUpZone(UpZone instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, getZonePresenter());
    return instance;
  }

  private LiveIntroduceFragment injectLiveIntroduceFragment(LiveIntroduceFragment instance) {
    // LiveIntroduceFragment receives a LiveInteractPresenter, the same type as
    // LiveInteractFragment, but no preferences.
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveInteractPresenter());
    return instance;
  }

  private EventFragmentV3 injectEventFragmentV3(EventFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getEventPresenter());
    return instance;
  }

  private PostListFragment injectPostListFragment(PostListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPostListPresenter());
    PostListFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MusicRecommendFragment injectMusicRecommendFragment(MusicRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRecommendMusicPresenter());
    return instance;
  }

  private PetListFragment injectPetListFragment(PetListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPetHomePresenter());
    return instance;
  }

  private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMoviesPresenter());
    return instance;
  }

  private RankingFragment injectRankingFragment(RankingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMusicianPresenter());
    return instance;
  }

  private ClassifyTabFragment injectClassifyTabFragment(ClassifyTabFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getClassifyDetailPresenter());
    return instance;
  }

  private LimitTimeDrawListFragment injectLimitTimeDrawListFragment(
      LimitTimeDrawListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLimitTimeDrawListPresenter());
    return instance;
  }

  private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSubscribePresenter());
    SubscribeFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubscribeCommentFragment injectSubscribeCommentFragment(
      SubscribeCommentFragment instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, getSubscribeCommentPresenter());
    SubscribeCommentFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WelfareFragment injectWelfareFragment(WelfareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWelfarePresenter());
    WelfareFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EventFragmentV4 injectEventFragmentV4(EventFragmentV4 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getEventPresenter());
    return instance;
  }

  private SubscribeCommentDFragment injectSubscribeCommentDFragment(
      SubscribeCommentDFragment instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, getSubscribeCommentPresenter());
    SubscribeCommentDFragment_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RecommendFrg injectRecommendFrg(RecommendFrg instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRecommendPresenter());
    RecommendFrg_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeTabFrg injectHomeTabFrg(HomeTabFrg instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomeTabPresenter());
    return instance;
  }

  private ChannelFragment injectChannelFragment(ChannelFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getChannelPresenter());
    return instance;
  }

  private HotFragmentV3 injectHotFragmentV3(HotFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHotPresenterV3());
    return instance;
  }

  /**
   * This is the ui.userCenter MineFragment, so it receives MinePresenterV5 rather than
   * MinePresenter and no preferences of its own.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenterV5());
    return instance;
  }

  private ContributionFragment injectContributionFragment(ContributionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getContributionPresenter());
    return instance;
  }

  private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
    // Receives a CollectionPresenter, the same type UserChannelFragment gets, each from its own
    // getCollectionPresenter call.
    BaseFragment_MembersInjector.injectMPresenter(instance, getCollectionPresenter());
    return instance;
  }

  private MineFragment1 injectMineFragment1(MineFragment1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    MineFragment1_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MineFragmentV3 injectMineFragmentV3(MineFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    MineFragmentV3_MembersInjector.injectSharedPreferencesUtil(instance, Preconditions.checkNotNull(
      appComponent.shared(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ui.mine MineFragment; its name clashes with the imported ui.userCenter one.
   */
  private com.evriro.app.ui.mine.MineFragment injectMineFragment2(
      com.evriro.app.ui.mine.MineFragment instance) {
    // Follows the same MinePresenter path as MineFragmentV4, MineFragment1 and MineFragmentV3.
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    com.evriro.app.ui.mine.MineFragment_MembersInjector.injectSharedPreferencesUtil(instance,
        Preconditions.checkNotNull(appComponent.shared(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; setters can be called in any order and more than once, with
   * the last value kept.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called.
     */
    private AppComponent appComponent;

    /**
     * Stays null until fragmentModule(...) is called.
     */
    private FragmentModule fragmentModule;

    private Builder() {
    }

    /**
     * Calling build() twice yields two components that share the same module and AppComponent but
     * each have their own Activity cache.
     */
    public FragmentComponent build() {
      // Checked before appComponent, so when neither is set the message names the module:
      // com.evriro.app.di.module.FragmentModule must be set.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // With only the module set, the message reads com.evriro.app.di.component.AppComponent must
      // be set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in and initialize copies its fields at once, so later setter
      // calls on this builder do not affect a component already built.
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null at once with a NullPointerException, so build() finds this field null only if
      // the setter was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as fragmentModule; returns this so calls can be chained
      // before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
