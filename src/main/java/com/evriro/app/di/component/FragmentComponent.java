/*
 * Declares the fragment-level Dagger graph. It builds on the bindings that AppComponent exposes
 * and adds those of FragmentModule. It hands them to screens through members-injection methods: a
 * screen calls its matching inject overload, and Dagger fills that class's @Inject fields from
 * this graph. Objects bound with @FragmentScope are shared only within one instance of this
 * component, so each component that is built gives its fragments their own copies.
 */
package com.evriro.app.di.component;

import android.app.Activity;

import com.evriro.app.di.module.FragmentModule;
import com.evriro.app.di.scope.FragmentScope;
import com.evriro.app.ui.classify.ClassifyFragment;
import com.evriro.app.ui.classify.ClassifyTabFragment;
import com.evriro.app.ui.classify.SecondaryClassifyFragment;
import com.evriro.app.ui.classify.movies.MoviesFragment;
import com.evriro.app.ui.classify.music.MusicRecommendFragment;
import com.evriro.app.ui.classify.pet.PetListFragment;
import com.evriro.app.ui.common.CommentDetailsFragment;
import com.evriro.app.ui.common.SearchAllFragmentV3;
import com.evriro.app.ui.common.SearchEventsFragment;
import com.evriro.app.ui.common.SearchEventsFragmentV3;
import com.evriro.app.ui.common.SearchUserFragment;
import com.evriro.app.ui.common.SearchUserFragmentV3;
import com.evriro.app.ui.common.SearchVideoFragment;
import com.evriro.app.ui.common.SearchVideoFragmentV3;
import com.evriro.app.ui.common.VideoCommentFragment;
import com.evriro.app.ui.common.VideoInfoFragment1;
import com.evriro.app.ui.community.PostListFragment;
import com.evriro.app.ui.draw.LimitTimeDrawListFragment;
import com.evriro.app.ui.home.HomeTabFrg;
import com.evriro.app.ui.home.HotFragmentV3;
import com.evriro.app.ui.home.RecommendFrg;
import com.evriro.app.ui.home.SubscribeCommentDFragment;
import com.evriro.app.ui.home.SubscribeCommentFragment;
import com.evriro.app.ui.home.SubscribeFragment;
import com.evriro.app.ui.home.channel.ChannelFragment;
import com.evriro.app.ui.live.LiveFansRanking;
import com.evriro.app.ui.live.LiveGiftRanking;
import com.evriro.app.ui.live.LiveRecharge;
import com.evriro.app.ui.live.audience.GiftListFragment;
import com.evriro.app.ui.live.audience.LiveInteractFragment;
import com.evriro.app.ui.live.audience.LiveIntroduceFragment;
import com.evriro.app.ui.main.EventFragment;
import com.evriro.app.ui.main.EventFragmentV3;
import com.evriro.app.ui.main.EventFragmentV4;
import com.evriro.app.ui.main.HotFragment;
import com.evriro.app.ui.main.HotFragment1;
import com.evriro.app.ui.main.LiveFragment;
import com.evriro.app.ui.main.NoticeFragment;
import com.evriro.app.ui.message.MessageCenterFragment;
import com.evriro.app.ui.mine.MineFragment1;
import com.evriro.app.ui.mine.MineFragmentV3;
import com.evriro.app.ui.mine.MineFragmentV4;
import com.evriro.app.ui.mine.UserAttFragment;
import com.evriro.app.ui.mine.UserChannelFragment;
import com.evriro.app.ui.mine.UserCollectionFragment;
import com.evriro.app.ui.mine.UserVideoFragment;
import com.evriro.app.ui.school.RankingFragment;
import com.evriro.app.ui.up.UpZone;
import com.evriro.app.ui.userCenter.CollectionFragment;
import com.evriro.app.ui.userCenter.ContributionFragment;
import com.evriro.app.ui.userCenter.MineFragment;
import com.evriro.app.ui.welfare.WelfareFragment;

import dagger.Component;

/**
 * Only the types that AppComponent exposes as provision methods can be reached from this graph.
 * Anything else a fragment needs must come from FragmentModule, or Dagger reports a missing
 * binding when it processes the graph.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    //Exposed to sub-graphs.下游使用
    Activity getActivity();

    void inject(ClassifyFragment classifyFragment);

    void inject(ClassifyTabFragment classifyTabFragment);

    void inject(SecondaryClassifyFragment secondaryClassifyFragment);

    void inject(MoviesFragment moviesFragment);

    void inject(MusicRecommendFragment musicRecommendFragment);

    void inject(PetListFragment petListFragment);

    void inject(CommentDetailsFragment commentDetailsFragment);

    void inject(SearchAllFragmentV3 searchAllFragmentV3);

    void inject(SearchEventsFragment searchEventsFragment);

    /**
     * Versioned classes such as this V3 one need their own overload. A method declared for the
     * non-V3 class does not inject them unless one extends the other, and even then only the base
     * class's fields are filled.
     */
    void inject(SearchEventsFragmentV3 searchEventsFragment);

    void inject(SearchUserFragment searchUserFragment);

    void inject(SearchUserFragmentV3 searchUserFragment);

    void inject(SearchVideoFragment searchVideoFragment);

    void inject(SearchVideoFragmentV3 searchVideoFragment);

    void inject(VideoCommentFragment videoCommentFragment);

    void inject(VideoInfoFragment1 videoInfoFragment1);

    void inject(PostListFragment postListFragment);

    void inject(LimitTimeDrawListFragment limitTimeDrawListFragment);

    void inject(HomeTabFrg homeTabFrg);

    void inject(HotFragmentV3 hotFragmentV3);

    void inject(RecommendFrg recommendFrg);

    void inject(SubscribeCommentDFragment subscribeCommentDFragment);

    void inject(SubscribeCommentFragment subscribeCommentFragment);

    void inject(SubscribeFragment subscribeFragment);

    void inject(ChannelFragment channelFragment);

    void inject(LiveFansRanking liveFansRanking);

    void inject(LiveGiftRanking liveGiftRanking);

    void inject(LiveRecharge liveRecharge);

    void inject(GiftListFragment giftListFragment);

    void inject(LiveInteractFragment liveInteractFragment);

    void inject(LiveIntroduceFragment liveIntroduceFragment);

    void inject(EventFragment eventFragment);

    void inject(EventFragmentV3 eventFragment);

    void inject(EventFragmentV4 eventFragmentV4);

    void inject(HotFragment1 hotFragment1);

    void inject(HotFragment hotFragment);

    void inject(LiveFragment liveFragment);

    void inject(NoticeFragment noticeFragment);

    void inject(MessageCenterFragment messageCenterFragment);

    void inject(MineFragmentV4 mineFragmentV4);

    void inject(UserAttFragment userAttFragment);

    void inject(UserChannelFragment userChannelFragment);

    void inject(UserCollectionFragment userCollectionFragment);

    void inject(UserVideoFragment userVideoFragment);

    void inject(RankingFragment rankingFragment);

    void inject(UpZone upZone);

    void inject(CollectionFragment collectionFragment);

    void inject(ContributionFragment contributionFragment);

    /**
     * Two different classes share the simple name MineFragment, and each has its own overload.
     * They are distinct parameter types, so both methods can exist side by side.
     */
    void inject(MineFragment mineFragment);

    void inject(WelfareFragment welfareFragment);

    void inject(MineFragment1 mineFragment1);

    void inject(MineFragmentV3 mineFragmentV3);

    /**
     * Named in full: the MineFragment imported above is the one in ui.userCenter.
     */
    void inject(com.evriro.app.ui.mine.MineFragment mineFragment);

}
