/*
 * Declares the activity-scoped Dagger graph, built on AppComponent for app-wide objects and
 * ActivityModule for per-screen ones. It exposes one members-injection method per screen class so
 * that Dagger can fill that class's @Inject fields. A screen calls its matching overload with
 * itself before it reads those fields, because they stay null until then. Adding a new injected
 * screen means adding a new overload here.
 */
package com.evriro.app.di.component;

import android.app.Activity;

import com.evriro.app.di.module.ActivityModule;
import com.evriro.app.di.scope.ActivityScope;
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
import com.evriro.app.ui.classify.pet.PetHomeActivityV2;
import com.evriro.app.ui.classify.pet.PetNoticeActivity;
import com.evriro.app.ui.classify.pet.PetTrendsDetailActivity;
import com.evriro.app.ui.common.AtUserActivity;
import com.evriro.app.ui.common.InterestActivity;
import com.evriro.app.ui.common.LogOffActivity;
import com.evriro.app.ui.common.PhoneVerifyActivity;
import com.evriro.app.ui.common.RecommendUserActivity;
import com.evriro.app.ui.common.ResourcePostDetail;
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
import com.evriro.app.ui.common.UserCenterV4;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.common.VideoDetails1;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.ui.community.CommunityInformationActivity;
import com.evriro.app.ui.community.CreateCommunityActivity;
import com.evriro.app.ui.community.DataChartActivity;
import com.evriro.app.ui.community.ManageUserActivity;
import com.evriro.app.ui.community.MyCommunityActivity;
import com.evriro.app.ui.community.PostDetailActivity;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.app.ui.draw.DrawActivity;
import com.evriro.app.ui.draw.DrawDetailActivity;
import com.evriro.app.ui.draw.DrawGoodsActivity;
import com.evriro.app.ui.draw.LimitTimeDrawActivity;
import com.evriro.app.ui.exchange.ExchangeActivity;
import com.evriro.app.ui.exchange.ExchangeCenterActivity;
import com.evriro.app.ui.exchange.ExchangeOrderInfoActivity;
import com.evriro.app.ui.live.anchor.LiveStartActivity;
import com.evriro.app.ui.live.audience.LiveActivity;
import com.evriro.app.ui.live.audience.assist.TicketAssist;
import com.evriro.app.ui.live.audience.assist.TicketsActivity;
import com.evriro.app.ui.login.ChooseSchoolActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.login.RegisterActivity;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.ui.main.MatchDetailsActivity;
import com.evriro.app.ui.main.MatchInfoActivity;
import com.evriro.app.ui.message.CommentReplyActivity;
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
import com.evriro.app.ui.mine.UserFansAttActivity;
import com.evriro.app.ui.mine.UserTagActivity;
import com.evriro.app.ui.school.HelpActivity;
import com.evriro.app.ui.school.MusicianRankingActivity;
import com.evriro.app.ui.school.TalentActivity;
import com.evriro.app.ui.school.UpMusician;
import com.evriro.app.ui.up.PublishVideoActivity;
import com.evriro.app.ui.up.PublishVideoActivity1;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.app.ui.userCenter.Archives;
import com.evriro.app.ui.userCenter.ChangePasswordActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.ui.videoTest.VideoDetailsTest;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Provision method for the Activity binding. Dagger must find that binding in ActivityModule,
     * since none of AppComponent's four provision methods returns this type.
     */
    Activity getActivity();

    void inject(BillboardActivity activity);

    void inject(ClassifyTabActivity activity);

    void inject(SpecialActivity activity);

    void inject(SpecialVideosActivity activity);

    void inject(TagVideoActivity activity);

    void inject(VideosActivity activity);

    void inject(VideosActivityTest activity);

    /**
     * Fragments go through the same component; when built from the same component instance they
     * share the activity-scoped objects of their host.
     */
    void inject(GaiBanFragment fragment);

    void inject(JiaoChengFragment fragment);

    void inject(XianChangFragment fragment);

    void inject(CreatePetArchivesActivity activity);

    void inject(PetDetailActivity activity);

    void inject(PetHomeActivityV2 activity);

    void inject(PetNoticeActivity activity);

    void inject(PetTrendsDetailActivity activity);

    void inject(AtUserActivity activity);

    void inject(InterestActivity activity);

    void inject(LogOffActivity activity);

    void inject(PhoneVerifyActivity activity);

    void inject(RecommendUserActivity activity);

    void inject(ResourcePostDetail activity);

    void inject(SchoolActivity activity);

    /**
     * The three search screens are distinct types, so each needs its own overload; one overload
     * does not cover the others.
     */
    void inject(SearchActivity1 activity);

    void inject(SearchActivity activity);

    void inject(SearchActivityV3 activity);

    void inject(ShareCommunityEdtActivity activity);

    /**
     * Building this component needs an AppComponent instance, so the splash screen, like every
     * target here, can be injected only after the app-wide graph exists.
     */
    void inject(SplashActivity activity);

    void inject(SuggestActivity1 activity);

    void inject(TalentAuthActivity activity);

    void inject(TalentClassifyActivity activity);

    void inject(UserCenterV4 activity);

    void inject(VideoDetails activity);

    /**
     * Only the parameter type matters to Dagger; parameter names such as fragment have no effect
     * on which fields get injected.
     */
    void inject(CommunityActivity activity);

    void inject(CommunityClassifyActivity activity);

    void inject(CommunityInformationActivity fragment);

    void inject(CreateCommunityActivity activity);

    void inject(DataChartActivity activity);

    void inject(ManageUserActivity activity);

    void inject(MyCommunityActivity activity);

    void inject(PostDetailActivity activity);

    void inject(UpImageActivity activity);

    void inject(DrawActivity activity);

    void inject(DrawDetailActivity activity);

    void inject(DrawGoodsActivity activity);

    void inject(LimitTimeDrawActivity activity);

    void inject(ExchangeActivity activity);

    void inject(ExchangeCenterActivity activity);

    void inject(ExchangeOrderInfoActivity activity);

    void inject(LiveStartActivity activity);

    void inject(LiveActivity activity);

    /**
     * Members injection accepts any class with injectable members, not only activities, so
     * TicketAssist gets its own overload next to TicketsActivity.
     */
    void inject(TicketAssist ticketAssist);

    void inject(TicketsActivity ticketsActivity);

    void inject(ChooseSchoolActivity activity);

    void inject(LoginActivity1 activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(EventDetails fragment);

    /**
     * Calling inject again on the same object overwrites its fields. Scoped objects come back
     * identical from one component instance, while unscoped ones are created fresh each time.
     */
    void inject(MainActivity activity);

    void inject(MatchActivity activity);

    void inject(MatchDetailsActivity activity);

    void inject(MatchInfoActivity activity);

    void inject(CommentReplyActivity activity);

    void inject(MessageActivity activity);

    void inject(AtMeActivity activity);

    void inject(CacheVideoActivity activity);

    void inject(ChannelVideoActivity activity);

    void inject(CollectionActivity activity);

    void inject(EditChannelActivity activity);

    void inject(HistoryActivity activity);

    void inject(StudentAuthenticationActivity activity);

    void inject(UserArchivesActivity activity);

    void inject(UserFansAttActivity fragment);

    void inject(UserTagActivity activity);

    void inject(HelpActivity activity);

    void inject(MusicianRankingActivity activity);

    void inject(TalentActivity activity);

    void inject(UpMusician activity);

    /**
     * PublishVideoActivity and PublishVideoActivity1 are separate types, so each keeps its own
     * overload even where their fields match.
     */
    void inject(PublishVideoActivity1 activity);

    void inject(PublishVideoActivity activity);

    void inject(UpActivity activity);

    void inject(Archives activity);

    void inject(ChangePasswordActivity activity);

    void inject(UserCenterActivity fragment);

    /**
     * Removing an overload still compiles as long as no target calls it. The target's fields are
     * then simply never filled, which surfaces only at run time as nulls.
     */
    void inject(VideoDetailsTest activity);

    void inject(UserCenter activity);

    void inject(UserCenterV3 activity);

    void inject(VideoDetails1 activity);

    /**
     * The order of overloads has no effect on injection, so a new overload can go anywhere in this
     * interface.
     */
    void inject(ChannelActivity activity);

}
