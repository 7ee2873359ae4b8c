/*
 * Routes the app's navigation. Each static method builds an explicit Intent for one screen,
 * attaches the extras that screen reads, and starts it from the given Context. The dispatchers
 * (two dealBannerClick overloads, dealEventClick and dealAdClick) turn a numeric entity type and
 * id from server data into one of these jumps; for several types an entity id of 0 picks a screen
 * that takes no id instead of a detail screen. checkLogin gates some jumps on a stored user id and
 * opens the login screen when that id is 0. The upVideo family encodes a bitmap of the calling
 * activity as PNG bytes and hands it to the upload entry screen. The class holds no fields, so no
 * state carries over between calls.
 */
package com.evriro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evriro.app.cons.Constants;
import com.evriro.app.emun.AdType;
import com.evriro.app.emun.BannerType;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.RegisterBean;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.ui.classify.ClassifyTabActivity;
import com.evriro.app.ui.classify.SpecialActivity;
import com.evriro.app.ui.classify.SpecialVideosActivity;
import com.evriro.app.ui.classify.VideosActivity;
import com.evriro.app.ui.classify.pet.CreatePetArchivesActivity;
import com.evriro.app.ui.classify.pet.PetDetailActivity;
import com.evriro.app.ui.classify.pet.PetHomeActivityV2;
import com.evriro.app.ui.classify.pet.PetNoticeActivity;
import com.evriro.app.ui.common.CommonWebView;
import com.evriro.app.ui.common.ResourcePostDetail;
import com.evriro.app.ui.common.SearchActivityV3;
import com.evriro.app.ui.common.SettingActivity;
import com.evriro.app.ui.common.ShareCommunityEdtActivity;
import com.evriro.app.ui.common.TalentAuthActivity;
import com.evriro.app.ui.common.TalentClassifyActivity;
import com.evriro.app.ui.common.VideoDetails;
import com.evriro.app.ui.community.CommunityActivity;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.ui.community.PostDetailActivity;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.app.ui.draw.DrawDetailActivity;
import com.evriro.app.ui.draw.DrawGoodsActivity;
import com.evriro.app.ui.draw.LimitTimeDrawActivity;
import com.evriro.app.ui.exchange.ExchangeActivity;
import com.evriro.app.ui.exchange.ExchangeCenterActivity;
import com.evriro.app.ui.exchange.ExchangeGoodsImage;
import com.evriro.app.ui.exchange.ExchangeOrderInfoActivity;
import com.evriro.app.ui.exchange.ExchangeSuccessActivity;
import com.evriro.app.ui.live.audience.LiveActivity;
import com.evriro.app.ui.login.LoginActivity;
import com.evriro.app.ui.login.LoginActivity1;
import com.evriro.app.ui.login.NickNameActivity;
import com.evriro.app.ui.main.EventActivity;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.ui.mine.StudentAuthenticationActivity;
import com.evriro.app.ui.mine.TalentImageActivity;
import com.evriro.app.ui.school.HelpActivity;
import com.evriro.app.ui.school.MusicianRankingActivity;
import com.evriro.app.ui.school.TalentActivity;
import com.evriro.app.ui.up.LogoActivity;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.app.ui.userCenter.Archives;
import com.evriro.app.ui.userCenter.ChangePasswordActivity;
import com.evriro.app.ui.userCenter.PrivacyActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static navigation helpers. None of them sets FLAG_ACTIVITY_NEW_TASK, so the
 * Context passed in is expected to be an Activity, because Android requires that flag when
 * starting an activity from a non-Activity context. Extra keys such as "id", "type" and "title"
 * form a contract with the receiving screens, so a key renamed here must be renamed where the
 * target reads it.
 */
public class JumpUtils {
    /**
     * Maps a banner entry to a screen. The entity type picks the branch, and the entity id, title,
     * parent id or web URL supply the extras. A type with no case here does nothing, because the
     * switch has no default; dealAdClick differs by falling back to MainActivity.
     */
    public static void dealBannerClick(Context context, BannerBean.EntityListBean bean) {
        // BannerType.get turns the raw server integer into the enum the switch runs on. The other
        // banner and event dispatchers use the same lookup, so a new type needs a case in each
        // switch before every source can reach it.
        BannerType state = BannerType.get(bean.getEntityType());
        switch (state) {
            case VIDEO:
                toVideoDetail(context, bean.getEntityId());
                break;
            case WEB_VIEW_CONBINE:
                // The page address is built from the entity fields, not read from the bean. For
                // entityId 12 and entityType 5, the query ends in "entityId=12&entityType=5".
                toWebView(context, "https://ops.app.example/api/v2/banner/h5?entityId=" + bean.getEntityId() + "&entityType=" + bean.getEntityType());
                break;
            case WEB_VIEW:
                // WEB_VIEW opens the URL the bean carries, as given.
                toWebView(context, bean.getWebUrl());
                break;
            case ACTIVE:
                toEventDetail(context, bean.getEntityId());
                break;
            case MATCH:
                // The bean's title becomes the match screen's "title" extra; dealEventClick has no
                // title and sends an empty string instead.
                toEventMatch(context, bean.getEntityId(), bean.getTitle());
                break;
            case USER_CENTER:
                toUserCenter(context, bean.getEntityId());
                break;
            case SPECIAL:
                toSpecialVideo(context, bean.getEntityId());
                break;
            case COMMUNITY:
                // An entity id of 0 means no specific item. COMMUNITY, PET, DRAW and EXCHANGE then
                // open a screen that takes no id, otherwise the detail screen for that id. For
                // example, PET with id 0 opens PetHomeActivityV2, and PET with id 7 opens
                // PetDetailActivity with "id" 7.
                if (bean.getEntityId() == 0) {
                    toCommunityClassify(context);
                } else {
                    toCommunity(context, bean.getEntityId());
                }
                break;
            case PET:
                if (bean.getEntityId() == 0) {
                    toPetHome(context);
                } else {
                    toPetDetail(context, bean.getEntityId());
                }
                break;
            case DRAW:
                if (bean.getEntityId() == 0) {
                    toDrawGoods(context);
                } else {
                    toDrawDetail(context, bean.getEntityId());
                }
                break;
            case CLASSIFY:
                // The parent id decides how toClassifyDetail addresses the tab screen; that method
                // handles both cases.
                toClassifyDetail(context, bean.getEntityId(), bean.getParentId());
                break;
            case EXCHANGE:
                if (bean.getEntityId() == 0) {
                    toExchangeCenter(context);
                } else {
                    toExchange(context, bean.getEntityId());
                }
                break;
            case TALENT:
                toTalent(context, bean.getEntityId());
                break;
            case HELP:
                // HELP ignores the entity id and opens the help screen in its TYPE_All mode.
                toHelpAll(context);
                break;
            case MUSICIAN:
                toMusicianRanking(context, bean.getEntityId());
                break;
            case LIMITDRAW:
                // LIMITDRAW forwards only the title; the entity id is not passed on.
                toLimitDraw(context, bean.getTitle());
                break;
            case RESOURCE_POST_DETAIL:
                toResourcePostDetail(context, bean.getEntityId());
                break;
        }
    }


    /**
     * Same dispatch as the BannerBean overload, branch for branch, for the SecondaryDetailBean
     * entry type. The two bodies are separate copies, so a change to one mapping needs the same
     * change here.
     */
    public static void dealBannerClick(Context context, SecondaryDetailBean.EntityListBean bean) {
        BannerType state = BannerType.get(bean.getEntityType());
        switch (state) {
            case VIDEO:
                toVideoDetail(context, bean.getEntityId());
                break;
            case WEB_VIEW_CONBINE:
                // Same generated query as the other overload, built from this bean's entity id and
                // type.
                toWebView(context, "https://ops.app.example/api/v2/banner/h5?entityId=" + bean.getEntityId() + "&entityType=" + bean.getEntityType());
                break;
            case WEB_VIEW:
                toWebView(context, bean.getWebUrl());
                break;
            case ACTIVE:
                toEventDetail(context, bean.getEntityId());
                break;
            case MATCH:
                toEventMatch(context, bean.getEntityId(), bean.getTitle());
                break;
            case USER_CENTER:
                toUserCenter(context, bean.getEntityId());
                break;
            case SPECIAL:
                toSpecialVideo(context, bean.getEntityId());
                break;
            case COMMUNITY:
                if (bean.getEntityId() == 0) {
                    toCommunityClassify(context);
                } else {
                    toCommunity(context, bean.getEntityId());
                }
                break;
            case PET:
                if (bean.getEntityId() == 0) {
                    toPetHome(context);
                } else {
                    toPetDetail(context, bean.getEntityId());
                }
                break;
            case DRAW:
                if (bean.getEntityId() == 0) {
                    toDrawGoods(context);
                } else {
                    toDrawDetail(context, bean.getEntityId());
                }
                break;
            case CLASSIFY:
                toClassifyDetail(context, bean.getEntityId(), bean.getParentId());
                break;
            case EXCHANGE:
                if (bean.getEntityId() == 0) {
                    toExchangeCenter(context);
                } else {
                    toExchange(context, bean.getEntityId());
                }
                break;
            case TALENT:
                toTalent(context, bean.getEntityId());
                break;
            case HELP:
                toHelpAll(context);
                break;
            case MUSICIAN:
                toMusicianRanking(context, bean.getEntityId());
                break;
            case LIMITDRAW:
                toLimitDraw(context, bean.getTitle());
                break;
            case RESOURCE_POST_DETAIL:
                toResourcePostDetail(context, bean.getEntityId());
                break;
        }
    }

    /**
     * Dispatch for callers that hold the fields as plain values instead of a bean. Results match
     * dealBannerClick except where no bean field exists: MATCH gets an empty title, and LIMITDRAW
     * gets a fixed title string.
     */
    public static void dealEventClick(Context context, int entityType, int entityId, int parentId, String webUrl) {
        BannerType state = BannerType.get(entityType);
        switch (state) {
            case VIDEO:
                toVideoDetail(context, entityId);
                break;
            case WEB_VIEW_CONBINE:
                toWebView(context, "https://ops.app.example/api/v2/banner/h5?entityId=" + entityId + "&entityType=" + entityType);
                break;
            case WEB_VIEW:
                toWebView(context, webUrl);
                break;
            case ACTIVE:
                toEventDetail(context, entityId);
                break;
            case MATCH:
                // No title is available here, so an empty string, not null, is sent as the "title"
                // extra.
                toEventMatch(context, entityId, "");
                break;
            case USER_CENTER:
                toUserCenter(context, entityId);
                break;
            case SPECIAL:
                toSpecialVideo(context, entityId);
                break;
            case COMMUNITY:
                if (entityId == 0) {
                    toCommunityClassify(context);
                } else {
                    toCommunity(context, entityId);
                }
                break;
            case PET:
                if (entityId == 0) {
                    toPetHome(context);
                } else {
                    toPetDetail(context, entityId);
                }
                break;
            case DRAW:
                if (entityId == 0) {
                    toDrawGoods(context);
                } else {
                    toDrawDetail(context, entityId);
                }
                break;
            case CLASSIFY:
                toClassifyDetail(context, entityId, parentId);
                break;
            case EXCHANGE:
                if (entityId == 0) {
                    toExchangeCenter(context);
                } else {
                    toExchange(context, entityId);
                }
                break;
            case TALENT:
                toTalent(context, entityId);
                break;
            case HELP:
                toHelpAll(context);
                break;
            case MUSICIAN:
                toMusicianRanking(context, entityId);
                break;
            case LIMITDRAW:
                // A fixed literal title replaces the bean title that the other dispatchers
                // forward.
                toLimitDraw(context,"限时抢");
                break;
            case RESOURCE_POST_DETAIL:
                toResourcePostDetail(context, entityId);
                break;
        }
    }


    /**
     * Dispatch for ad clicks. It is driven by AdType rather than BannerType, so the same integer
     * may map to a different screen here. It fills one shared Intent and starts it once at the
     * end, unlike the banner dispatchers, which call the single-purpose helpers below.
     */
    public static void dealAdClick(Context context, int clickType, int entityId, int parentId, String webUrl) {
        AdType state = AdType.get(clickType);
        Intent intent = new Intent();
        // Set before the switch, so every branch that reaches the final startActivity carries
        // "from" = Constants.PAGE_AD; the RESOURCE_POST_DETAIL branch returns early and does not.
        intent.putExtra("from", Constants.PAGE_AD);
        switch (state) {
            case VIDEO:
                intent.setClass(context, VideoDetails.class);
                intent.putExtra("id", entityId);
                break;
            case RESOURCE_POST_DETAIL:
                // Started directly; the shared intent has no target for this type
                toResourcePostDetail(context, entityId);
                return;
            case WEB_VIEW:
                intent.setClass(context, CommonWebView.class);
                intent.putExtra("url", webUrl);
                break;
            case ACTIVE:
                intent.setClass(context, EventDetails.class);
                intent.putExtra("id", entityId);
                break;
            case MATCH:
                intent.setClass(context, MatchActivity.class);
                intent.putExtra("id", entityId);
                break;
            case SPECIAL:
                intent.setClass(context, SpecialVideosActivity.class);
                intent.putExtra("id", entityId);
                break;
            case COMMUNITY:
                // Same zero rule as the banner dispatchers: id 0 selects CommunityClassifyActivity
                // with no "id" extra.
                if (entityId == 0) {
                    intent.setClass(context, CommunityClassifyActivity.class);
                } else {
                    intent.setClass(context, CommunityActivity.class);
                    intent.putExtra("id", entityId);
                }
                break;
            case PET:
                if (entityId == 0) {
                    intent.setClass(context, PetHomeActivityV2.class);
                } else {
                    intent.setClass(context, PetDetailActivity.class);
                    intent.putExtra("id", entityId);
                }
                break;
            // Unlike the banner dispatchers, DRAW here has no id-0 branch, so id 0 still opens
            // DrawDetailActivity with "id" 0.
            case DRAW:
                intent.setClass(context, DrawDetailActivity.class);
                intent.putExtra("id", entityId);
                break;
            case USER_CENTER:
                intent.setClass(context, UserCenterActivity.class);
                intent.putExtra("id", entityId);
                break;
            // LIVE appears only in this dispatcher; it opens LiveActivity with the entity id.
            case LIVE:
                intent.setClass(context, LiveActivity.class);
                intent.putExtra("id", entityId);
                break;
            case CLASSIFY:
                intent.setClass(context, ClassifyTabActivity.class);
                // Mirrors toClassifyDetail. With parentId 0, the entity id alone is the "id";
                // otherwise the parent goes in "id" and the entity in "childId".
                if (parentId == 0) {
                    intent.putExtra("id", entityId);
                } else {
                    intent.putExtra("id", parentId);
                    intent.putExtra("childId", entityId);
                }
                break;
            case EXCHANGE:
                if (entityId == 0) {
                    intent.setClass(context, ExchangeCenterActivity.class);
                } else {
                    intent.setClass(context, ExchangeActivity.class);
                    intent.putExtra("id", entityId);
                }
                break;
            // Any ad type without a case opens MainActivity, so an ad click always leads to some
            // screen rather than doing nothing.
            default:
                intent.setClass(context, MainActivity.class);
        }
        // Reached by every branch except the early return, so each case only sets the target class
        // and its extras.
        context.startActivity(intent);
    }


    /**
     * Opens MainActivity without a "type" extra, unlike the tab jumps below, which each set one.
     */
    public static void toAtyMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Treats a stored user id of 0 as logged out. In that case it opens LoginActivity1 itself and
     * returns false, so gated callers such as toPetNotice and toHelpMine only check the result and
     * skip their own jump. When an id is stored, it returns true and navigates nowhere.
     */
    public static boolean checkLogin(Context context) {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        if (sp.getUserId() == 0) {
            Intent intent = new Intent(context, LoginActivity1.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Opens the same screen checkLogin redirects to, but without checking the stored id first.
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity1.class);
        context.startActivity(intent);
    }

    /**
     * Targets LoginActivity rather than LoginActivity1, which the other login jumps use, and sets
     * "bindPhone" to true.
     */
    public static void toBindPhone(Context context) {
        Intent intent = new Intent(context, LoginActivity.class).putExtra("bindPhone", true);
        context.startActivity(intent);
    }

    /**
     * The four MainActivity tab jumps differ only in the "type" value: 0 here, then 1, 3 and 4;
     * none of these helpers sends 2.
     */
    public static void toAtyMainHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    public static void toAtyMainDiscover(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void toAtyMainNotice(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    public static void toAtyMainMine(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", 4);
        context.startActivity(intent);
    }

    /**
     * Two ways to address ClassifyTabActivity. An entry with parentId 0 is sent as "id" alone; any
     * other entry is sent as its parent in "id" plus itself in "childId". For example, id 15 with
     * parentId 3 gives "id" 3 and "childId" 15.
     */
    public static void toClassifyDetail(Context context, int id, int parentId) {
        if (parentId == 0) {
            Intent intent = new Intent(context, ClassifyTabActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ClassifyTabActivity.class);
            intent.putExtra("id", parentId);
            intent.putExtra("childId", id);
            context.startActivity(intent);
        }
    }

    public static void toSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivityV3.class));
    }

    /**
     * Starts only after checkLogin passes. If the user is logged out, checkLogin has already
     * opened the login screen and nothing else happens here. The "type" extra sent is
     * PetNoticeActivity.typeNotice, alongside "id".
     */
    public static void toPetNotice(Context context, int id, int type) {
        if (checkLogin(context)) {
            context.startActivity(new Intent(context, PetNoticeActivity.class).putExtra("id", id).putExtra("type", PetNoticeActivity.typeNotice));
        }
    }


    /**
     * Same PetNoticeActivity and the same login gate as toPetNotice, but with typeMine and no
     * "id".
     */
    public static void toPetCreated(Context context) {
        if (checkLogin(context)) {
            context.startActivity(new Intent(context, PetNoticeActivity.class).putExtra("type", PetNoticeActivity.typeMine));
        }
    }

    /**
     * Login-gated like the pet notice jumps; opens CreatePetArchivesActivity with no extras.
     */
    public static void toCreatePet(Context context) {
        if (checkLogin(context)) {
            context.startActivity(new Intent(context, CreatePetArchivesActivity.class));
        }
    }

    /**
     * ExchangeCenterActivity has two modes chosen by "type": typeCenter here and typeMine in
     * toMyExchange. Neither jump is login-gated.
     */
    public static void toExchangeCenter(Context context) {
        Intent intent = new Intent(context, ExchangeCenterActivity.class);
        intent.putExtra("type", ExchangeCenterActivity.typeCenter);
        context.startActivity(intent);
    }

    public static void toMyExchange(Context context) {
        Intent intent = new Intent(context, ExchangeCenterActivity.class);
        intent.putExtra("type", ExchangeCenterActivity.typeMine);
        context.startActivity(intent);
    }

    /**
     * The id-bearing exchange jump that the dispatchers use when the entity id is not 0.
     */
    public static void toExchange(Context context, int id) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Plain detail jump; toVideoDetailRefresh opens the same screen with two more extras.
     */
    public static void toVideoDetail(Context context, int id) {
        Intent intent = new Intent(context, VideoDetails.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as toVideoDetail plus "eventTag" and "position", which the detail screen receives
     * alongside "id"; how they are used is decided in that screen.
     */
    public static void toVideoDetailRefresh(Context context, int id,int eventTag,int position) {
        Intent intent = new Intent(context, VideoDetails.class);
        intent.putExtra("eventTag",eventTag);
        intent.putExtra("position",position);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * No "share" extra is set, so the web view gets its own default for it; toWebViewNoShare sets
     * it to false.
     */
    public static void toWebView(Context context, String url) {
        Intent intent = new Intent(context, CommonWebView.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toWebViewNoShare(Context context, String url) {
        Intent intent = new Intent(context, CommonWebView.class);
        intent.putExtra("share", false);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Target of ACTIVE in every dispatcher; carries only the entity id.
     */
    public static void toEventDetail(Context context, int id) {
        Intent intent = new Intent(context, EventDetails.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The title may be an empty string when called through dealEventClick.
     */
    public static void toEventMatch(Context context, int id, String title) {
        Intent intent = new Intent(context, MatchActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * toSpecialRound opens the same SpecialActivity with the same extras, plus "round" set to
     * true.
     */
    public static void toSpecial(Context context, int id, String title) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void toSpecialRound(Context context, int id, String title) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("round", true);
        context.startActivity(intent);
    }


    /**
     * SPECIAL in the dispatchers opens SpecialVideosActivity through this method, not the
     * SpecialActivity that toSpecial opens.
     */
    public static void toSpecialVideo(Context context, int id) {
        Intent intent = new Intent(context, SpecialVideosActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Target of PET with entity id 0; takes no extras.
     */
    public static void toPetHome(Context context) {
        Intent intent = new Intent(context, PetHomeActivityV2.class);
        context.startActivity(intent);
    }

    public static void toPetDetail(Context context, int id) {
        Intent intent = new Intent(context, PetDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Target of DRAW with entity id 0 in the banner and event dispatchers only.
     */
    public static void toDrawGoods(Context context) {
        Intent intent = new Intent(context, DrawGoodsActivity.class);
        context.startActivity(intent);
    }


    public static void toDrawDetail(Context context, int id) {
        Intent intent = new Intent(context, DrawDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Target of USER_CENTER; the id is whatever entity id the server sent.
     */
    public static void toUserCenter(Context context, int id) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void toUserArchive(Context context) {
        Intent intent = new Intent(context, Archives.class);
        context.startActivity(intent);
    }

    /**
     * Target of COMMUNITY with entity id 0; takes no extras.
     */
    public static void toCommunityClassify(Context context) {
        Intent intent = new Intent(context, CommunityClassifyActivity.class);
        context.startActivity(intent);
    }

    public static void toCommunity(Context context, int id) {
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Passes the exchanged item's id and the caller's "myEnergy" value unchanged.
     */
    public static void toExchangeSuccess(Context context, int id, int myEnergy) {
        Intent intent = new Intent(context, ExchangeSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("myEnergy", myEnergy);
        context.startActivity(intent);
    }

    public static void toExchangeOrder(Context context, int id) {
        Intent intent = new Intent(context, ExchangeOrderInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The list is cast to ArrayList because putStringArrayListExtra accepts only that type.
     * Callers must therefore pass an ArrayList; any other List implementation makes the cast throw
     * ClassCastException.
     */
    public static void toExchangeImage(Context context, List<String> images) {
        Intent intent = new Intent(context, ExchangeGoodsImage.class);
        intent.putStringArrayListExtra("urls", (ArrayList<String>) images);
        context.startActivity(intent);
    }

    public static void toEvent(Context context) {
        Intent intent = new Intent(context, EventActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens HelpActivity with TYPE_All, without a login check; toHelpMine opens TYPE_MINE only
     * after checkLogin succeeds.
     */
    public static void toHelpAll(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("type", HelpActivity.TYPE_All);
        context.startActivity(intent);
    }

    public static void toHelpMine(Context context) {
        if (checkLogin(context)) {
            Intent intent = new Intent(context, HelpActivity.class);
            intent.putExtra("type", HelpActivity.TYPE_MINE);
            context.startActivity(intent);
        }
    }

    /**
     * Passes the caller's flag through as "isAuth"; it does not look up the authentication state
     * itself.
     */
    public static void toStudentAuthentication(Context context, boolean isAuth) {
        Intent intent = new Intent(context, StudentAuthenticationActivity.class);
        intent.putExtra("isAuth", isAuth);
        context.startActivity(intent);
    }

    /**
     * BlurBitmap.blur returns a bitmap for the activity, which is encoded as PNG into a byte array
     * and passed as the "bitmap" extra, because an Intent can carry a byte array directly. The
     * other LogoActivity jumps repeat these steps and differ only in the extras that follow
     * "bitmap". They take an Activity rather than a Context because blur is given the activity.
     */
    public static void upVideo(Activity activity) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument 100; the call only turns the
        // bitmap into bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes));
    }


    /**
     * Opens UpActivity directly, with no bitmap. The withAuth and activityName variants each add
     * one extra to the same screen.
     */
    public static void upVideoNew(Activity activity) {
        activity.startActivity(new Intent(activity, UpActivity.class));
    }

    public static void upVideoNewWithAuth(Activity activity) {
        activity.startActivity(new Intent(activity, UpActivity.class).putExtra("withAuth", true));
    }

    public static void upVideoNewWithActivity(Activity activity, String activityName) {
        activity.startActivity(new Intent(activity, UpActivity.class).putExtra("activityName", activityName));
    }

    /**
     * Adds "videosNew" true and the "caid" value after the encoded bitmap.
     */
    public static void upVideoMatch(Activity activity, int caid) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("videosNew", true).putExtra("caid", caid));
    }

    /**
     * Sends only the bitmap and "caid". upVideoClassifyInner and the talent variants add one or
     * two boolean flags to this same pair.
     */
    public static void upVideoClassify(Activity activity, int caid) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("caid", caid));
    }

    public static void upVideoTalent(Activity activity, int caid) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("caid", caid).putExtra("isTalent", true));
    }

    /**
     * Same as upVideoTalent with "withAuth" true added.
     */
    public static void upVideoTalentAuth(Activity activity, int caid) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("caid", caid).putExtra("isTalent", true).putExtra("withAuth",true));
    }

    /**
     * Same as upVideoClassify plus "innerClassify" true.
     */
    public static void upVideoClassifyInner(Activity activity, int caid) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("caid", caid).putExtra("innerClassify", true));
    }

    /**
     * Passes the event name as a string extra instead of an id.
     */
    public static void upVideoEvent(Activity activity, String eventsName) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("eventsName", eventsName));
    }

    /**
     * upVideoCommunity and upVideoPet each attach one id under their own key, "communityId" or
     * "petId".
     */
    public static void upVideoCommunity(Activity activity, int communityId) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("communityId", communityId));
    }

    public static void upVideoPet(Activity activity, int petId) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("petId", petId));
    }

    /**
     * Sends "pageType" 1 with the bitmap and no id.
     */
    public static void upVideoMusician(Activity activity) {
        Bitmap bitmap = BlurBitmap.blur(activity);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        activity.startActivity(new Intent(activity, LogoActivity.class).putExtra("bitmap", bytes).putExtra("pageType", 1));
    }

    /**
     * The post creation jumps share UpImageActivity. The community variant sends only
     * "communityId" and no "type", while the pet and help variants set "type" to
     * UpImageActivity.PET or UpImageActivity.HELP.
     */
    public static void upPostCommunity(Context context, int communityId) {
        Intent intent = new Intent(context, UpImageActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    public static void upPostPet(Context context, int petId) {
        Intent intent = new Intent(context, UpImageActivity.class);
        intent.putExtra("petId", petId);
        intent.putExtra("type", UpImageActivity.PET);
        context.startActivity(intent);
    }

    public static void upPostHelp(Context context) {
        Intent intent = new Intent(context, UpImageActivity.class);
        intent.putExtra("type", UpImageActivity.HELP);
        context.startActivity(intent);
    }

    /**
     * The showSoft argument is sent under the key "showEdt"; the page is sent as "page".
     */
    public static void toPostDetail(Context context, int id, int page, boolean showSoft) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("page", page);
        intent.putExtra("showEdt", showSoft);
        context.startActivity(intent);
    }

    /**
     * Variant that sets "showBackHome" true and sends no page or "showEdt".
     */
    public static void bannerToPostDetail(Context context, int id) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showBackHome", true);
        context.startActivity(intent);
    }

    /**
     * Marks the origin with "from" = "help" instead of sending a page.
     */
    public static void helpToPostDetail(Context context, int id) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", "help");
        context.startActivity(intent);
    }

    public static void toTalent(Context context, int id) {
        Intent intent = new Intent(context, TalentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as toTalent with "withAuth" true added.
     */
    public static void toTalentWithAuth(Context context, int id) {
        Intent intent = new Intent(context, TalentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("withAuth", true);
        context.startActivity(intent);
    }

    public static void toTalentClassify(Context context) {
        context.startActivity(new Intent(context, TalentClassifyActivity.class));
    }

    public static void toMusicianRanking(Context context, int id) {
        Intent intent = new Intent(context, MusicianRankingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * toVideosClassifyNew and toVideosClassifyHot are identical except for "orderType" ("new" or
     * "hot"). The tid argument is sent under the key "type".
     */
    public static void toVideosClassifyNew(Context context, int tid, String name) {
        Intent intent = new Intent(context, VideosActivity.class);
        intent.putExtra("type", tid);
        intent.putExtra("orderType", "new");
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    public static void toVideosClassifyHot(Context context, int tid, String name) {
        Intent intent = new Intent(context, VideosActivity.class);
        intent.putExtra("type", tid);
        intent.putExtra("orderType", "hot");
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    public static void drawToShareCommunityEdt(Context context, String drawName, String drawTime, String drawShortUrl, int drawId) {
        // The short URL is sent under "drawUrl", and the draw id becomes "entityId" with a fixed
        // "entityType" of 11.
        context.startActivity(new Intent(context, ShareCommunityEdtActivity.class)
                .putExtra("drawName", drawName)
                .putExtra("drawTime", drawTime)
                .putExtra("drawUrl", drawShortUrl)
                .putExtra("entityId", drawId)
                .putExtra("entityType", 11));
    }

    public static void toLevelSystem(Context context) {
        Intent intent = new Intent(context, TalentImageActivity.class);
        context.startActivity(intent);
    }

    public static void toTalentAuth(Context context) {
        Intent intent = new Intent(context, TalentAuthActivity.class);
        context.startActivity(intent);
    }

    /**
     * The title is the only extra; through dealEventClick it is a fixed literal, and through the
     * banner overloads it is the bean title.
     */
    public static void toLimitDraw(Context context, String title) {
        Intent intent = new Intent(context, LimitTimeDrawActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Target of RESOURCE_POST_DETAIL in every dispatcher, including the early return in
     * dealAdClick.
     */
    public static void toResourcePostDetail(Context context, int id) {
        Intent intent = new Intent(context, ResourcePostDetail.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as toResourcePostDetail plus "eventTag" and "position", matching toVideoDetailRefresh.
     */
    public static void toResourcePostDetailRefresh(Context context, int id,int eventTag,int position) {
        Intent intent = new Intent(context, ResourcePostDetail.class);
        intent.putExtra("eventTag",eventTag);
        intent.putExtra("position",position);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The RegisterBean travels whole as "data"; this putExtra call compiles only because
     * RegisterBean matches one of Intent's putExtra overloads, such as Serializable or Parcelable.
     */
    public static void toNickName(Context context, RegisterBean registerBean) {
        Intent intent = new Intent(context, NickNameActivity.class);
        intent.putExtra("data", registerBean);
        context.startActivity(intent);
    }

    /**
     * The settings, privacy and password jumps take no extras and no login check.
     */
    public static void toSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void toPrivacy(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    public static void toChangePassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }
}
