package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.R;
import com.evriro.app.adapter.classify.MatchAdapter;
import com.evriro.app.adapter.main.EventVideoAdapter;
import com.evriro.app.adapter.main.MatchInfoAdapter;
import com.evriro.app.adapter.main.MatchVideoAdapter;
import com.evriro.app.cons.Constants;
import com.evriro.app.ui.main.EventDetails;
import com.evriro.app.ui.main.MatchActivity;
import com.evriro.app.ui.main.MatchDetailsActivity;
import com.evriro.app.ui.main.MatchInfoActivity;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.apistub.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Events and matches, opened from their links as Android opens them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventTest extends AppTest {
    /**
     * The event's name is both its page title and the tag on its two entries; openFromLink waits
     * for this title, and the publish form is expected to show it.
     */
    private static final String EVENT = "Lantern relay";
    /**
     * Name of the seeded match area; the match test scans the area list for this name instead of
     * relying on a fixed position.
     */
    private static final String AREA = "Lantern choir area";
    /**
     * Id the store assigns to the event in startApi; it is static so the per-test helpers can put
     * it into the link.
     */
    private static int eventId;

    /** A running event with two entries: the older one is the hotter. */
    @BeforeClass
    public static void startApi() {
        Store store = ApiStandIn.server().store();
        JsonObject event = new JsonObject();
        event.addProperty("name", EVENT);
        event.addProperty("imgUrl", "{base}files/cover.png");
        event.addProperty("desc", "Carry the lantern across campus");
        // The begin and end times bracket the present, so the event counts as running.
        event.addProperty("beginTime", "2020-01-01 00:00:00");
        event.addProperty("endTime", "2099-01-01 00:00:00");
        eventId = Store.num(store.insert("activities", event), "id");
        // These numbers drive the sort test: dusk has 90 views and 1 November, dawn has 5 views
        // and 20 November, so heat order puts dusk first and time order puts dawn first.
        entry(store, "Relay at dusk", 90, "2026-11-01 18:00:00");
        entry(store, "Relay at dawn", 5, "2026-11-20 06:00:00");
        // The host owns both the area and its video, and the video's typeId carries the area's id,
        // linking it to the area the match test opens.
        JsonObject host = new JsonObject();
        host.addProperty("nickname", "Mei");
        int hostId = Store.num(store.insert("users", host), "id");
        JsonObject area = new JsonObject();
        area.addProperty("matchId", Constants.MATCHGOODVOICE);
        area.addProperty("name", AREA);
        area.addProperty("userId", hostId);
        int areaId = Store.num(store.insert("matchAreas", area), "id");
        // The typeId is set on the object that insert returns, after the insert call.
        store.insert("videos", entry(hostId, "Lantern song", 1, "2026-12-02 20:00:00")).addProperty("typeId", areaId);
    }

    /**
     * Stores an event entry: a published video by user 2 whose tagList holds the event name.
     */
    private static void entry(Store store, String title, int views, String time) {
        JsonObject video = entry(2, title, views, time);
        JsonArray tags = new JsonArray();
        tags.add(EVENT);
        video.add("tagList", tags);
        store.insert("videos", video);
    }

    /**
     * Builds a video row without storing it, with type 1 and state 1 and the given views and
     * creation time; the caller decides whether to tag it or attach it to an area.
     */
    private static JsonObject entry(int userId, String title, int views, String time) {
        JsonObject video = new JsonObject();
        video.addProperty("userId", userId);
        video.addProperty("type", 1);
        video.addProperty("state", 1);
        video.addProperty("videoTitle", title);
        video.addProperty("imgUrl", "{base}files/cover.png");
        video.addProperty("viewNum", views);
        video.addProperty("createTime", time);
        return video;
    }

    /** The event page as its appscheme:// link opens it, once its info and first entries show. */
    private static EventDetails openFromLink() {
        // The component is set explicitly to EventDetails, and the event id travels in the link's
        // id query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://activity?id=" + eventId));
        link.setClassName("com.evriro.app", EventDetails.class.getName());
        EventDetails page = Robolectric.buildActivity(EventDetails.class, link).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Waits until at least two entries are listed and the title shows the event name;
        // returning sooner would let firstTitle read an empty list.
        ApiStandIn.await(() -> list.getAdapter().getItemCount() >= 2
                && EVENT.equals(((TextView) page.findViewById(R.id.title)).getText().toString()));
        return page;
    }

    /**
     * Reads the title of the first listed entry from the adapter's data, not from the bound views.
     */
    private static String firstTitle(EventDetails page) {
        EventVideoAdapter adapter = (EventVideoAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
        return adapter.getData().get(0).getVideoTitle();
    }

    @Test
    public void anEventOpensFromItsLinkAndItsEntriesSortByHeatOrTime() {
        // Before any tap the list is in heat order, so the 90-view dusk entry leads. Each tap on
        // iv_switch flips the order: first to time order, with dawn (20 November) first, and then
        // back again.
        EventDetails page = openFromLink();
        assertEquals("Relay at dusk", firstTitle(page));
        page.findViewById(R.id.iv_switch).performClick();
        ApiStandIn.await(() -> firstTitle(page).equals("Relay at dawn"));
        // The tag0 label follows the current order; this checks its text after the first switch.
        assertEquals("时间排序", ((TextView) page.findViewById(R.id.tag0)).getText().toString());
        page.findViewById(R.id.iv_switch).performClick();
        ApiStandIn.await(() -> firstTitle(page).equals("Relay at dusk"));
    }

    @Test
    public void joiningAnEventOpensThePublishFormWithTheEvent() {
        // The join button's label and the intent it starts are checked. The publish form is then
        // built from that same intent, so the event name it shows must have come through the
        // intent.
        EventDetails page = openFromLink();
        TextView join = page.findViewById(R.id.join);
        assertEquals("立即参与", join.getText().toString());
        join.performClick();
        Intent up = shadowOf(page).getNextStartedActivity();
        assertEquals(UpActivity.class.getName(), up.getComponent().getClassName());
        UpActivity form = Robolectric.buildActivity(UpActivity.class, up).setup().get();
        assertEquals(EVENT, ((TextView) form.findViewById(R.id.tvEvent)).getText().toString());
    }

    @Test
    public void aMatchOpensFromItsLinkAndAnAreaShowsItsWorksAndTheRulesOpen() {
        // The match link carries id 30 and a URL-encoded title; unlike the event link, it sets no
        // explicit component.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fankcool://match?id=30&title=Good%20voice"));
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class, link).setup().get();
        RecyclerView areas = match.findViewById(R.id.recyclerView);
        // Waits for at least three items, header rows included, before the scan below.
        ApiStandIn.await(() -> areas.getAdapter().getItemCount() >= 3);
        MatchAdapter adapter = (MatchAdapter) areas.getAdapter();
        // Adapter positions count header rows but getData does not, so the scan starts at the
        // header count and subtracts it to index the data. For example, with one header and the
        // area third in the data, row ends at 3. The loop has no upper bound: if the area is
        // absent, get throws once the index passes the end of the data.
        int row = adapter.getHeaderLayoutCount();
        while (!AREA.equals(adapter.getData().get(row - adapter.getHeaderLayoutCount()).getName())) {
            row++;
        }
        // Scrolling and then idling the main looper lets the list lay out the row, so
        // findViewHolderForAdapterPosition returns a holder that can be clicked.
        areas.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        areas.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent open = shadowOf(match).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), open.getComponent().getClassName());
        MatchDetailsActivity area = Robolectric.buildActivity(MatchDetailsActivity.class, open).setup().get();
        RecyclerView works = area.findViewById(R.id.recyclerView);
        // The area page fills its works list from its own reply, so the test waits for a first
        // item before reading the title.
        ApiStandIn.await(() -> works.getAdapter().getItemCount() > 0);
        assertEquals("Lantern song", ((MatchVideoAdapter) works.getAdapter()).getData().get(0).getVideoTitle());

        // The rules page is opened from the match screen, which is still alive after the area page
        // check.
        match.findViewById(R.id.matchInfo).performClick();
        Intent rules = shadowOf(match).getNextStartedActivity();
        MatchInfoActivity info = Robolectric.buildActivity(MatchInfoActivity.class, rules).setup().get();
        RecyclerView parts = info.findViewById(R.id.recyclerView);
        assertEquals("Prizes", ((MatchInfoAdapter) parts.getAdapter()).getData().get(0).getTitle());
    }
}
