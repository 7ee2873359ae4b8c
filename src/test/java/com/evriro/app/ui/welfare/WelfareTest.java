/*
 * Runs the welfare tab end to end under Robolectric against the in-process server store behind
 * ApiStandIn. Each test makes and logs in a fresh user, builds MainActivity and taps the welfare
 * tab, then follows each screen that gets started by building it from the captured intent. Server
 * answers come asynchronously, so waits go through ApiStandIn.await with a condition rather than
 * fixed idling. Assertions check both the text on screen and the rows the server store now holds,
 * such as points, stock, orders and lottery codes.
 */
package com.evriro.app.ui.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.draw.LimitDrawListAdapter;
import com.evriro.app.model.bean.DrawGoods;
import com.evriro.app.model.bean.LimitDrawListBean;
import com.evriro.app.ui.draw.DrawDetailActivity;
import com.evriro.app.ui.draw.DrawGoodsActivity;
import com.evriro.app.ui.draw.LimitTimeDrawActivity;
import com.evriro.app.ui.exchange.ExchangeActivity;
import com.evriro.app.ui.exchange.ExchangeOrderInfoActivity;
import com.evriro.app.ui.exchange.ExchangeSuccessActivity;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.ui.up.UpActivity;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.apistub.Store;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The welfare tab as a logged-in user reaches it from the bottom bar, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest extends AppTest {
    /**
     * Static, so the count carries across every test of this class in one JVM; it is raised before
     * each new user, so each user gets its own nickname and phone.
     */
    private static int users;

    private static SharedPreferencesUtil prefs() {
        return MyApp.getAppComponent().shared();
    }

    /** A new user with these points, logged in; the user's row. */
    private static JsonObject logInAsNewUser(int points) {
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "Welfare " + ++users);
        // The count is zero-padded to four digits, so the 7th user gets 1370000 + 0007 =
        // 13700000007, an 11-digit number.
        user.addProperty("phone", "1370000" + String.format("%04d", users));
        user.addProperty("password", "123456");
        user.addProperty("likeIds", "1");
        user.addProperty("points", points);
        // Tests later read "id" and changed "points" from the object returned here, so they rely
        // on the store keeping this very row object.
        Store store = ApiStandIn.server().store();
        store.insert("users", user);
        JsonObject login = new JsonObject();
        login.addProperty("phone", Store.str(user, "phone"));
        login.addProperty("password", "123456");
        ApiStandIn.logIn(login);
        prefs().putBoolean("readAgreement", false);
        return user;
    }

    private static WelfareFragment openWelfareTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar's first child holds the tab buttons, and index 1 is the welfare tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Lets the fragment switch run on the main looper before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        return main.findFragment(WelfareFragment.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call checks the next screen
     * `from` started; that same intent is used to build the screen, so its extras reach it.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void checkInRaisesThePointsAndDaysAndASecondOneTheSameDayIsRefused() {
        JsonObject user = logInAsNewUser(5);
        WelfareFragment welfare = openWelfareTab();
        View page = welfare.header;
        // The energy value arrives asynchronously, so this waits for the user's 5 points to show
        // before checking the label.
        ApiStandIn.await(() -> text(page, R.id.tvEnergy).equals("5"));
        assertEquals("戳我签到", text(page, R.id.tvClockIn));

        welfare.tvClockIn.performClick();
        // Check-in adds 10 points here: 5 becomes 15.
        ApiStandIn.await(() -> text(page, R.id.tvEnergy).equals("15"));
        assertEquals("已签到", text(page, R.id.tvClockIn));
        assertEquals("已连续签到1天", text(page, R.id.tvClockInDay));

        welfare.tvClockIn.performClick();
        // A refused second check-in changes nothing on screen to wait for, so this gives the
        // answer 500 ms of wall time and then checks that neither the store nor the label moved.
        long answered = System.currentTimeMillis() + 500;
        ApiStandIn.await(() -> System.currentTimeMillis() > answered);
        int userId = Store.num(user, "id");
        // Exactly one "points" row for this user shows the second check-in was not recorded.
        assertEquals(1, ApiStandIn.server().store().count("points", row -> Store.num(row, "userId") == userId));
        assertEquals(15, Store.num(user, "points"));
        assertEquals("15", text(page, R.id.tvEnergy));
    }

    @Test
    public void thePublishTaskOpensThePublishScreen() {
        logInAsNewUser(0);
        WelfareFragment welfare = openWelfareTab();
        RecyclerView tasks = welfare.header.findViewById(R.id.rvTask);
        // The third task row (position 2) is the one whose 去完成 button leads to UpActivity.
        ApiStandIn.await(() -> tasks.findViewHolderForAdapterPosition(2) != null);
        TextView toDo = tasks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvComplete);
        assertEquals("去完成", toDo.getText().toString());
        toDo.performClick();
        open(welfare.getActivity(), UpActivity.class);
    }

    /** Taps 兑换 on the first good of the welfare tab and fills the order form. */
    private static ExchangeActivity orderFormOfTheFirstGood(int num) {
        WelfareFragment welfare = openWelfareTab();
        RecyclerView grid = welfare.getView().findViewById(R.id.recyclerView);
        // All headers share one row, so the header count is 0 or 1 and the first good sits at that
        // adapter position.
        int first = welfare.welfareExchangeAdapter.getHeaderLayoutCount();
        ApiStandIn.await(() -> welfare.welfareExchangeAdapter.getData().size() > 0);
        // A holder exists only for a laid-out row, so the grid is scrolled there before waiting
        // for one.
        grid.scrollToPosition(first);
        ApiStandIn.await(() -> grid.findViewHolderForAdapterPosition(first) != null);
        grid.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tvExchange).performClick();
        ExchangeActivity form = (ExchangeActivity) open(welfare.getActivity(), ExchangeActivity.class);
        // The stock line starting with 剩余 shows the good has loaded, so the add taps below act on
        // real data.
        ApiStandIn.await(() -> text(form.getWindow().getDecorView(), R.id.tvStock).startsWith("剩余"));
        // The quantity starts at 1, so num - 1 taps give num; with num = 2 that is one tap.
        for (int i = 1; i < num; i++) {
            form.findViewById(R.id.btAdd).performClick();
            ShadowLooper.idleMainLooper();
        }
        ((EditText) form.findViewById(R.id.edtName)).setText("Lin");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Room 301");
        ((EditText) form.findViewById(R.id.edtPhone)).setText("13912345678");
        // Cleared so the wait below can only match the toast from this code request.
        ShadowToast.reset();
        form.findViewById(R.id.tvGetCode).performClick();
        ApiStandIn.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.edtPhoneCode)).setText(ApiStandIn.server().issuedCode("13912345678"));
        return form;
    }

    @Test
    public void exchangingAGoodTakesItsPointsAndShowsTheOrder() {
        JsonObject user = logInAsNewUser(100);
        JsonObject good = ApiStandIn.server().store().byId("redeems", 1);
        int stock = Store.num(good, "inventory");
        // 100 points less two of the first good leaves 40, so each one costs 30 here; the order
        // screen then shows 60 spent.
        ExchangeActivity form = orderFormOfTheFirstGood(2);
        form.findViewById(R.id.tvCommit).performClick();
        ApiStandIn.await(form::isFinishing);

        Activity success = open(form, ExchangeSuccessActivity.class);
        assertEquals("剩余能量值：40", text(success.getWindow().getDecorView(), R.id.tvMyEnergy));
        assertEquals(40, Store.num(user, "points"));
        assertEquals(stock - 2, Store.num(good, "inventory"));
        // Lets pending main-looper work finish before tapping the button that opens the order.
        ShadowLooper.idleMainLooper();
        success.findViewById(R.id.tvLook).performClick();
        Activity order = open(success, ExchangeOrderInfoActivity.class);
        View info = order.getWindow().getDecorView();
        ApiStandIn.await(() -> text(info, R.id.tvExchangeNum).equals("x2"));
        assertEquals("60", text(info, R.id.tvEnergy));
        assertEquals("Room 301", text(info, R.id.tvUserAddress));
    }

    @Test
    public void anExchangeBeyondOnesEnergyIsRefused() {
        JsonObject user = logInAsNewUser(10);
        ExchangeActivity form = orderFormOfTheFirstGood(1);
        // Counted before submitting, so the check below shows that no order was added at all.
        int orders = ApiStandIn.server().store().count("redeemOrders", row -> true);
        form.findViewById(R.id.tvCommit).performClick();
        // A refusal makes no server call to wait for, so idling the looper is enough to show the
        // toast.
        ShadowLooper.idleMainLooper();

        assertEquals("能量值不足!", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        assertEquals(orders, ApiStandIn.server().store().count("redeemOrders", row -> true));
        assertEquals(10, Store.num(user, "points"));
    }

    @Test
    public void joiningADrawGivesACode() {
        JsonObject user = logInAsNewUser(0);
        WelfareFragment welfare = openWelfareTab();
        // ivDraw opens the list of draws; tapping its first row opens that draw's detail.
        welfare.ivDraw.performClick();
        DrawGoodsActivity goods = (DrawGoodsActivity) open(welfare.getActivity(), DrawGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DrawDetailActivity draw = (DrawDetailActivity) open(goods, DrawDetailActivity.class);
        TextView join = draw.findViewById(R.id.share);
        ApiStandIn.await(() -> join.getText().toString().equals("我要抽奖"));

        join.performClick();
        LinearLayout tickets = draw.findViewById(R.id.ticketLin);
        ApiStandIn.await(() -> tickets.getChildCount() == 1);
        int userId = Store.num(user, "id");
        // The code the server stored for this user must be the one shown as the single ticket.
        JsonObject code = ApiStandIn.server().store().first("lotteryCodes", row -> Store.num(row, "userId") == userId);
        assertEquals(Store.str(code, "lotteryCode"), ((TextView) tickets.getChildAt(0)).getText().toString());
        assertEquals("分享获取更多抽奖码，增加中奖率", join.getText().toString());
    }

    @Test
    public void theDrawListShowsEachDrawOnceAsItPagesOn() {
        logInAsNewUser(0);
        Store store = ApiStandIn.server().store();
        // Eleven copies of lottery 1's listed fields under new names; the id is not among them, so
        // each insert is its own draw.
        for (int i = 0; i < 11; i++) {
            JsonObject draw = Store.pick(store.byId("lotteries", 1), "type", "coverUrl", "originalPrice",
                    "discountPrice", "amount", "beginTime", "endTime");
            draw.addProperty("name", "Another draw " + i);
            store.insert("lotteries", draw);
        }
        // Counted after the inserts, so it includes every draw already in the store.
        int draws = store.count("lotteries", row -> true);
        WelfareFragment welfare = openWelfareTab();
        welfare.ivDraw.performClick();
        DrawGoodsActivity goods = (DrawGoodsActivity) open(welfare.getActivity(), DrawGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolled to the end until the pages after the first have come.
        ApiStandIn.await(() -> {
            // Scrolling to the last row binds the rows near the end, which asks the adapter for
            // the next page; this repeats on each poll until every draw is loaded.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= draws;
        });

        List<?> shown = adapter.getData();
        Set<Integer> ids = new HashSet<>();
        for (Object draw : shown) {
            ids.add(((DrawGoods.PageDataBean) draw).getId());
        }
        // An equal total and an equal count of distinct ids together mean no draw was repeated or
        // left out.
        assertEquals(draws, shown.size());
        assertEquals(draws, ids.size());
    }

    @Test
    public void grabbingARunningLimitedTimeItemMakesItOurs() {
        JsonObject user = logInAsNewUser(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts LimitTimeDrawActivity with a title; open() below checks that this is the screen
        // started.
        JumpUtils.toLimitDraw(main, "限时抢");
        LimitTimeDrawActivity grabs = (LimitTimeDrawActivity) open(main, LimitTimeDrawActivity.class);
        ViewPager days = grabs.findViewById(R.id.viewPager);
        ApiStandIn.await(() -> days.getAdapter() != null);
        // Lets the pager create and lay out its fragments before the current page's view is read.
        ShadowLooper.idleMainLooper();
        Fragment today = ((FragmentPagerAdapter) days.getAdapter()).getItem(days.getCurrentItem());
        // The page shown first is the one whose startTime argument is today's date.
        assertEquals(LocalDate.now().toString(), today.getArguments().getString("startTime"));
        RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView grab = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvExchange);
        assertEquals("立即抢", grab.getText().toString());
        LimitDrawListBean.EntityList first = ((LimitDrawListAdapter) list.getAdapter()).getData().get(0);
        JsonObject item = ApiStandIn.server().store().byId("contends", first.getId());
        // The item's stock is read before grabbing, so the drop of one can be checked afterwards.
        int stock = Store.num(item, "amount");

        // A successful grab moves the row to state 4, takes one from the item's amount and adds
        // one type-2 order for this user.
        grab.performClick();
        ApiStandIn.await(() -> first.getState() == 4);
        assertEquals(stock - 1, Store.num(item, "amount"));
        int userId = Store.num(user, "id");
        assertEquals(1, ApiStandIn.server().store().count("redeemOrders", row -> Store.num(row, "userId") == userId
                && Store.num(row, "type") == 2));
    }
}
