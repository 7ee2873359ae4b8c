/*
 * Robolectric tests that reach the category, music, special topic, tag, talent and community
 * screens through the home banner, the same way the app does. tapHomeBanner builds MainActivity
 * and waits for the recommend page's banner to have data. It then holds the banner still, turns to
 * the item with the wanted type and id, and clicks that page's view. open takes the next intent of
 * a given class that the previous screen started and builds that activity from it, so each test
 * chains screen after screen. Assertions check both what the lists show and the rows in
 * ApiStandIn.server().store(). PetTest reuses the package-visible helpers.
 */
package com.evriro.app.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.ClassifySectionVideo;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.model.bean.TagBean;
import com.evriro.app.model.bean.TopicBean1;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.classify.music.GaiBanFragment;
import com.evriro.app.ui.classify.music.JiaoChengFragment;
import com.evriro.app.ui.classify.music.MusicRecommendFragment;
import com.evriro.app.ui.classify.music.XianChangFragment;
import com.evriro.app.ui.community.CommunityClassifyActivity;
import com.evriro.app.ui.home.HomeFragment1;
import com.evriro.app.ui.home.RecommendFrg;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.school.TalentActivity;
import com.evriro.app.ui.userCenter.UserCenterActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.apistub.Store;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Categories, music, special topics and tags, opened as the app opens them: from the home
 * page's banners.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest extends AppTest {

    /** The next screen the activity started of the given class (others on the way are skipped). */
    static Intent started(Activity activity, Class<?> screen) {
        // Each call consumes the shadow's queue of started intents, so intents skipped before the
        // match are gone for later calls; call it only after the tap that starts the screen.
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        // Reached when the queue empties without an intent for the wanted class.
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** The page the pager shows at the index (made when it has not been yet). */
    static Fragment page(ViewPager pager, int index) {
        // For a fragment pager adapter this returns the fragment already made for the index
        // instead of a second one; the cast assumes the pager's adapter holds Fragments.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Taps the home page's banner of the type and entity, as a user taps it; the main screen. */
    static MainActivity tapHomeBanner(int entityType, int entityId) {
        MyApp.getAppComponent().shared().putBoolean("readAgreement", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend page is a child fragment of HomeFragment1 and may have no view yet when
        // setup() returns, hence the polling below.
        HomeFragment1 home = main.findFragment(HomeFragment1.class);
        // One-slot array so the polling lambda can hand back the view it finds.
        View[] found = new View[1];
        ApiStandIn.await(() -> {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof RecommendFrg && page.getView() != null) {
                    found[0] = find(page.getView(), R.id.banner);
                }
            }
            return found[0] != null;
        });
        Banner<?, ?> banner = (Banner) found[0];
        // Without an adapter and at least one real item, the search below would find nothing and
        // no click would happen.
        ApiStandIn.await(() -> banner.getAdapter() != null && banner.getRealCount() > 0);
        // Held still, as under a finger, so that the page turned to stays.
        banner.isAutoLoop(false);
        banner.stop();
        // The ViewPager2's first child is its internal RecyclerView, whose item views carry each
        // page's data under banner_data_key.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < banner.getRealCount(); i++) {
            BannerBean.EntityListBean item = (BannerBean.EntityListBean) banner.getAdapter().getRealData(i);
            if (item.getEntityType() == entityType && item.getEntityId() == entityId) {
                // Jumps without animation; the await then waits until the page laid out at the
                // current item holds this very item, compared by identity.
                banner.setCurrentItem(i, false);
                // If several items match, the last one ends up shown; if none matches, the banner
                // keeps its page and that page's item is tapped.
                ApiStandIn.await(() -> shown(pages) == item);
            }
        }
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Any laid-out child bound to the shown data object is clicked, which is how the
            // banner's own click handling sees a user's tap.
            if (pages.getChildAt(i).getTag(com.youth.banner.R.id.banner_data_key) == shown(pages)) {
                pages.getChildAt(i).performClick();
            }
        }
        return main;
    }

    /** The category's tabs, opened from its home banner. */
    static ClassifyTabActivity category(int id) {
        // Type 12 is the banner type this class uses for categories; the category's id goes in as
        // the entity id.
        return open(ClassifyTabActivity.class, tapHomeBanner(12, id));
    }

    private static Object shown(RecyclerView pages) {
        // Goes from the internal RecyclerView up through the ViewPager2 to the Banner to read its
        // current adapter position; findViewByPosition gives null until that position is laid out.
        View page = pages.getLayoutManager().findViewByPosition(((com.youth.banner.Banner) pages.getParent().getParent()).getCurrentItem());
        return page == null ? null : page.getTag(com.youth.banner.R.id.banner_data_key);
    }

    @Test
    public void aHomeBannerOfTypeCategoryOpensItsTabsWithTheirFeeds() {
        // Category 2 is the arts category; test
        // aHomeBannerOfTypeCategoryOpensItsTabsWithTheirFeeds expects its third tab to be titled
        // Music.
        ClassifyTabActivity arts = category(2);
        ViewPager pager = arts.findViewById(R.id.viewPager);
        ApiStandIn.await(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Music", pager.getAdapter().getPageTitle(2));

        SecondaryClassifyFragment all = (SecondaryClassifyFragment) page(pager, 0);
        ApiStandIn.await(() -> all.adapter.getData().size() > 0);
        // The tab strip's first child holds one view per tab, so child 2 is the third tab, the
        // same index as the pager page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) arts.findViewById(R.id.sliding_tabs)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        SecondaryClassifyFragment music = (SecondaryClassifyFragment) page(pager, 2);
        // The Music page loads its own feed after the tab is selected, so its data is awaited
        // separately from the first page's.
        ApiStandIn.await(() -> music.adapter.getData().size() > 0);
        // The first tab is the whole category, the others one of its own (with those under it).
        Store store = ApiStandIn.server().store();
        for (VideoBean.EntityListBean work : music.adapter.getData()) {
            int typeId = Store.num(store.byId("videos", work.getId()), "typeId");
            // 22 is the music category's id here (musicPage opens it), so every work must be filed
            // in it or in a type whose parent is it.
            assertTrue(typeId == 22 || Store.num(store.byId("types", typeId), "parentId") == 22);
        }
        // The whole-category feed also holds works outside music, so it must be strictly longer.
        assertTrue(all.adapter.getData().size() > music.adapter.getData().size());
    }

    /** The items of the screen's list (a BaseQuickAdapter's, headers aside) found under the id. */
    static List<?> listed(View screen, int id) {
        // Casts assume the view under the id is a RecyclerView with a BaseQuickAdapter; getData
        // leaves out header rows.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) find(screen, id)).getAdapter()).getData();
    }

    /** Taps the list's item at the position (the adapter's, headers counted) once it is laid out. */
    static void tapItem(View screen, int id, int position) {
        RecyclerView list = (RecyclerView) find(screen, id);
        // A holder exists only once that adapter position is bound and laid out, so the click
        // lands on a real row.
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static <A extends Activity> A open(Class<A> screen, Activity from) {
        // Building with the started intent passes its extras on; setup() runs the activity through
        // create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The music category's first page, opened from its home banner. */
    static MusicRecommendFragment musicPage() {
        ClassifyTabActivity music = category(22);
        ViewPager pager = music.findViewById(R.id.viewPager);
        ApiStandIn.await(() -> pager.getAdapter() != null);
        // The music category's page 0 is MusicRecommendFragment rather than the
        // SecondaryClassifyFragment other categories show.
        MusicRecommendFragment recommend = (MusicRecommendFragment) page(pager, 0);
        ApiStandIn.await(() -> listed(recommend.getView(), R.id.recycler_view).size() > 0);
        return recommend;
    }

    @Test
    public void theMusicPageOpensItsThreeShortcuts() {
        MusicRecommendFragment recommend = musicPage();
        Activity music = recommend.getActivity();

        // Each shortcut starts a screen that open then builds from music's started intents, so the
        // three taps must each be followed by their own open.
        find(recommend.getView(), R.id.fanChang).performClick();
        GaiBanFragment covers = open(GaiBanFragment.class, music);
        View coverScreen = covers.getWindow().getDecorView();
        // Both lists, the covers' tags and their works, load separately, so both sizes are awaited
        // together.
        ApiStandIn.await(() -> listed(coverScreen, R.id.rvFanchang).size() == 2 && listed(coverScreen, R.id.recyclerView).size() == 2);
        assertEquals("Cover", ((TagBean.EntityListEntity) listed(coverScreen, R.id.rvFanchang).get(0)).getLabelName());

        find(recommend.getView(), R.id.jiaoCheng).performClick();
        JiaoChengFragment lessons = open(JiaoChengFragment.class, music);
        View lessonScreen = lessons.getWindow().getDecorView();
        // Each lesson category: its header, then its works.
        ApiStandIn.await(() -> listed(lessonScreen, R.id.recyclerView).size() == 4);
        assertTrue(((ClassifySectionVideo.EntityListEntity.VideoListEntity) listed(lessonScreen, R.id.recyclerView).get(0)).isHeader());

        find(recommend.getView(), R.id.xianChang).performClick();
        XianChangFragment live = open(XianChangFragment.class, music);
        View liveScreen = live.getWindow().getDecorView();
        // Live shows one special topic and one work; the topic's name is later the title of its
        // own page.
        ApiStandIn.await(() -> listed(liveScreen, R.id.rvFanchang).size() == 1 && listed(liveScreen, R.id.recycler_view).size() == 1);
        assertEquals("Open mic nights", ((SpecialBean.EntityListEntity) listed(liveScreen, R.id.rvFanchang).get(0)).getTopicName());
    }

    @Test
    public void aSpecialTopicListsItsVideos() {
        MusicRecommendFragment recommend = musicPage();
        find(recommend.getView(), R.id.xianChang).performClick();
        XianChangFragment live = open(XianChangFragment.class, recommend.getActivity());
        // tvMore on the live screen opens the list of all special topics.
        find(live.getWindow().getDecorView(), R.id.tvMore).performClick();
        SpecialActivity specials = open(SpecialActivity.class, live);
        // Tapping position 0 opens the first special topic, the same one live lists, so its title
        // and videos can be checked below.
        tapItem(specials.getWindow().getDecorView(), R.id.recyclerView, 0);
        SpecialVideosActivity topic = open(SpecialVideosActivity.class, specials);

        View screen = topic.getWindow().getDecorView();
        ApiStandIn.await(() -> listed(screen, R.id.recycler_view).size() == 2);
        assertEquals("Open mic nights", ((TextView) topic.findViewById(R.id.title)).getText().toString());
        assertEquals("Open mic night", ((TopicBean1.EntityListEntity) listed(screen, R.id.recycler_view).get(0)).getVideoTitle());
    }

    @Test
    public void aTagListsByHeatAndByTime() {
        MusicRecommendFragment recommend = musicPage();
        find(recommend.getView(), R.id.fanChang).performClick();
        GaiBanFragment covers = open(GaiBanFragment.class, recommend.getActivity());
        View coverScreen = covers.getWindow().getDecorView();
        ApiStandIn.await(() -> listed(coverScreen, R.id.rvFanchang).size() == 2);
        tapItem(coverScreen, R.id.rvFanchang, 0);
        TagVideoActivity tag = open(TagVideoActivity.class, covers);

        View screen = tag.getWindow().getDecorView();
        // The tag's list comes first in its default order, with the acoustic cover on top.
        ApiStandIn.await(() -> listed(screen, R.id.recycler_view).size() == 2);
        assertEquals("Cover", ((TextView) tag.findViewById(R.id.title)).getText().toString());
        assertEquals("Acoustic cover: Sunny Day", ((VideoBean.EntityListBean) listed(screen, R.id.recycler_view).get(0)).getVideoTitle());
        // Tapping tvOrder switches the order; the same two works come back with the choir cover
        // first and the label set to the text asserted below.
        tag.findViewById(R.id.tvOrder).performClick();
        ApiStandIn.await(() -> "Choir cover: Moonlight".equals(((VideoBean.EntityListBean) listed(screen, R.id.recycler_view).get(0)).getVideoTitle()));
        assertEquals("按时间排序", ((TextView) tag.findViewById(R.id.tvOrder)).getText().toString());
        assertEquals(2, listed(screen, R.id.recycler_view).size());
    }

    /** The category page's section of the type as it shows now (title row, 更多 and rows), or null. */
    private static View section(SecondaryClassifyFragment page, int type) {
        // The category page's head view holds a list of sections, and headAdapter holds one
        // SecondaryDetailBean per section with its type.
        RecyclerView sections = page.headView.findViewById(R.id.recyclerView);
        List<SecondaryDetailBean> data = page.headAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            RecyclerView.ViewHolder holder = sections.findViewHolderForAdapterPosition(i);
            // A section that is not laid out yet has no holder and is skipped, so callers poll
            // instead of relying on one call.
            if (data.get(i).getType() == type && holder != null) {
                return holder.itemView;
            }
        }
        // Null when no section of the type is laid out, which callers treat as not yet shown.
        return null;
    }

    /** The section's row at the position, once laid out. */
    private static View row(SecondaryClassifyFragment page, int type, int position) {
        View[] row = new View[1];
        // The section and its inner list of rows bind one after the other, so both lookups are
        // retried together until the row at the position exists.
        ApiStandIn.await(() -> {
            View section = section(page, type);
            RecyclerView.ViewHolder holder = section == null ? null
                    : ((RecyclerView) section.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    /** The ids of the section's rows. */
    private static List<Integer> rows(SecondaryClassifyFragment page, int type) {
        List<Integer> ids = new ArrayList<>();
        View section = section(page, type);
        // An absent section gives an empty list, so size checks in await conditions never meet a
        // null.
        for (Object item : section == null ? Collections.emptyList() : listed(section, R.id.recyclerView)) {
            ids.add(((SecondaryDetailBean.EntityListBean) item).getId());
        }
        return ids;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTalentPageRanksTalentsToFollowAndShowsTheNextThree() {
        // A fresh user, so the attention rows checked below can only come from this test's taps.
        int me = PetTest.newUser();
        BannerBean.EntityListBean banner = new BannerBean.EntityListBean();
        banner.setEntityType(14);
        banner.setEntityId(23);
        // A bare Activity is enough to start from: JumpUtils.dealBannerClick is called with a
        // hand-built banner of type 14 and entity 23, which opens TalentActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.dealBannerClick(home, banner);
        TalentActivity talents = open(TalentActivity.class, home);
        SecondaryClassifyFragment page = talents.findFragment(SecondaryClassifyFragment.class);
        // Section type 12 lists the talents; three rows show at a time.
        ApiStandIn.await(() -> rows(page, 12).size() == 3);
        // The first three ids are kept so the follow and the later refresh can be checked against
        // them.
        List<Integer> first = rows(page, 12);
        Store store = ApiStandIn.server().store();

        // Following turns the row's label into 已关注 and adds an attention row from this user to the
        // first talent.
        row(page, 12, 0).findViewById(R.id.noticeView2).performClick();
        ApiStandIn.await(() -> text(row(page, 12, 0), R.id.noticeText).equals("已关注"));
        assertTrue(store.first("attentions", row -> Store.num(row, "userId") == me
                && Store.num(row, "entityId") == first.get(0)) != null);
        // The second tap unfollows: the label goes back to +关注 and the user has no attention rows
        // left at all.
        row(page, 12, 0).findViewById(R.id.noticeView2).performClick();
        ApiStandIn.await(() -> text(row(page, 12, 0), R.id.noticeText).equals("+关注"));
        assertEquals(0, store.count("attentions", row -> Store.num(row, "userId") == me));
        row(page, 12, 0).findViewById(R.id.ivHead).performClick();
        // The head picture opens the talent's user center with the talent's id as the id extra.
        assertEquals((int) first.get(0), started(talents, UserCenterActivity.class).getIntExtra("id", 0));

        section(page, 12).findViewById(R.id.moreLin).performClick();
        // moreLin brings the next three talents, none of them among the first three.
        ApiStandIn.await(() -> rows(page, 12).size() == 3 && Collections.disjoint(rows(page, 12), first));
    }

    @Test
    public void aCategoryTabRecommendsCommunitiesToJoin() {
        int me = PetTest.newUser();
        ClassifyTabActivity arts = category(2);
        ViewPager pager = arts.findViewById(R.id.viewPager);
        ApiStandIn.await(() -> pager.getAdapter() != null);
        SecondaryClassifyFragment page = (SecondaryClassifyFragment) page(pager, 0);
        // Section type 10 lists communities to join; the first row's id is the community's bbsId.
        ApiStandIn.await(() -> rows(page, 10).size() > 0);
        int bbsId = rows(page, 10).get(0);
        assertEquals("加入", text(row(page, 10, 0), R.id.tvJoin));

        row(page, 10, 0).findViewById(R.id.joinLin).performClick();
        ApiStandIn.await(() -> text(row(page, 10, 0), R.id.tvJoin).equals("已加入"));
        // Joining must leave exactly one membership row for this user in that community, with role
        // 1.
        assertEquals(1, ApiStandIn.server().store().count("bbsMembers", row -> Store.num(row, "bbsId") == bbsId
                && Store.num(row, "userId") == me && Store.num(row, "role") == 1));

        // The section's moreLin starts CommunityClassifyActivity; started fails the test if it was
        // not started.
        section(page, 10).findViewById(R.id.moreLin).performClick();
        started(arts, CommunityClassifyActivity.class);
    }
}
