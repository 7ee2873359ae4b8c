/*
 * Exercises the campus screens under Robolectric against ApiStandIn. Each test posts to the help
 * hall and finds the post, opens the musician ranking from a banner, is stopped at the talent
 * upload, or submits a student check. Each test starts with a freshly signed-up user. Picture
 * picks are answered through the screen's started-for-result intent with PictureSelector's result
 * format. Popup and tap helpers come from PublishTest, so popups are answered in the same order
 * and with the same looper runs.
 */
package com.evriro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evriro.app.ApiStandIn;
import com.evriro.app.AppTest;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.adapter.school.HelpAdapter;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.ui.community.PostDetailActivity;
import com.evriro.app.ui.community.UpImageActivity;
import com.evriro.app.ui.mine.StudentAuthenticationActivity;
import com.evriro.app.ui.school.HelpActivity;
import com.evriro.app.ui.school.MusicianRankingActivity;
import com.evriro.app.ui.school.TalentActivity;
import com.evriro.app.utils.JumpUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The campus screens: talents, the musician ranking, the help hall and the student check. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest extends AppTest {

    /** Each test is a new user signed up with a code, whose is_student preference is not set. */
    @Before
    public void logIn() {
        // The phone number is "13700" plus the nano clock in microseconds modulo a million, padded
        // to six. For example, ...123456 gives "13700123456". `floorMod` keeps the suffix
        // non-negative.
        ApiStandIn.newUserByCode("13700" + String.format("%06d", Math.floorMod(System.nanoTime() / 1000, 1000000)));
    }

    /** What the picture picker hands back to the screen that opened it for a result. */
    static void pickPicture(Activity screen, String name) throws IOException {
        // Answers the last for-result launch, so the tap that starts the picker must come first.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        List<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(PublishTest.image(name));
        // `putIntentResult` builds the result intent in the form the screen reads back on
        // `onActivityResult`.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * Depth-first search for any TextView showing `text`. Non-group views run the loop zero times.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theHelpHallListsMineAfterPosting() throws IOException {
        // The help hall lets only students post, so the flag is set here, unlike in the other
        // tests.
        MyApp.getAppComponent().shared().putBoolean("is_student", true);
        String text = "Who has the calculus notes? " + System.nanoTime();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("type", 0);
        HelpActivity hall = Robolectric.buildActivity(HelpActivity.class, open).setup().get();
        hall.findViewById(R.id.floatingButton).performClick();
        UpImageActivity post = Robolectric.buildActivity(UpImageActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.editTextTextMultiLine)).setText(text);
        RecyclerView pictures = post.findViewById(R.id.recyclerView);
        // The first cell of the picture grid starts the picker that `pickPicture` answers.
        pictures.getChildAt(0).performClick();
        pickPicture(post, "notes.jpg");
        post.findViewById(R.id.tvSubmit).performClick();
        ApiStandIn.await(post::isFinishing);

        // Runs the posted work left by the finishing post screen before the hall's right button is
        // tapped.
        ShadowLooper.idleMainLooper();
        hall.findViewById(R.id.toolRightTv).performClick();
        HelpActivity mine = Robolectric.buildActivity(HelpActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        ApiStandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // The user is new, so the only entry in their list is the post just made.
        assertEquals(1, ((HelpAdapter) list.getAdapter()).getData().size());
        assertEquals(text, ((HelpAdapter) list.getAdapter()).getData().get(0).getText());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, detail).setup().get();
        // The detail page loads the post asynchronously, so its text is awaited anywhere in the
        // window.
        ApiStandIn.await(() -> shows(page.getWindow().getDecorView(), text));
    }

    @Test
    public void theMusicianRankingOpensFromABannerOfType16AndListsTheCategorysMusicians() {
        BannerBean.EntityListBean banner = new BannerBean.EntityListBean();
        banner.setEntityType(16);
        banner.setEntityId(4);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A banner of entity type 16 jumps to the musician ranking for entity id 4.
        JumpUtils.dealBannerClick(home, banner);
        MusicianRankingActivity ranking = Robolectric.buildActivity(MusicianRankingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        SlidingTabLayout tabs = ranking.findViewById(R.id.slidingTabLayout);
        // Tabs are filled once the categories load from the API.
        ApiStandIn.await(() -> tabs.getTabCount() > 0);
        assertEquals(Arrays.asList("Covers", "Lessons", "Live"), Arrays.asList(tabs.getTitleView(0).getText().toString(),
                tabs.getTitleView(1).getText().toString(), tabs.getTitleView(2).getText().toString()));

        ViewPager pager = ranking.findViewById(R.id.viewpager);
        // Instantiates the first page's fragment to reach its list.
        RecyclerView rows = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        // A holder at position 1 means both rows are bound, so their texts can be read.
        ApiStandIn.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> musicians = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            musicians.add(((TextView) row.findViewById(R.id.tvNickName)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.tvTitle)).getText());
        }
        assertEquals(Arrays.asList("Rui: Choir cover: Moonlight", "Qing: Acoustic cover: Sunny Day"), musicians);
    }

    @Test
    public void aUserWhoIsNotACheckedStudentIsStoppedAtTheTalentUpload() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TalentActivity.class).putExtra("id", 23);
        TalentActivity talent = Robolectric.buildActivity(TalentActivity.class, open).setup().get();
        talent.findViewById(R.id.floatingButton).performClick();
        // `logIn` leaves `is_student` unset, so the tap starts no screen and shows a tips dialog.
        assertNull(shadowOf(talent).getNextStartedActivity());
        Dialog tips = ShadowDialog.getLatestDialog();
        // The dialog's confirm button leads to the student check.
        tips.findViewById(R.id.sure).performClick();
        Intent next = shadowOf(talent).getNextStartedActivity();
        assertEquals(StudentAuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStudentCheckIsSubmittedAndItsStateShown() throws IOException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StudentAuthenticationActivity.class)
                .putExtra("isAuth", false);
        StudentAuthenticationActivity form = Robolectric.buildActivity(StudentAuthenticationActivity.class, open)
                .setup().get();
        TextView commit = form.findViewById(R.id.tvCommit);
        // Waits for the button text the form shows once the user's unchecked state has loaded.
        ApiStandIn.await(() -> "提交认证".contentEquals(commit.getText()));
        ((EditText) form.findViewById(R.id.editTextTextPersonName)).setText("Lin Xia");
        PublishTest.tap(form.findViewById(R.id.ivChooseSchool));
        PublishTest.tapInPopup("Riverside");
        PublishTest.tapInPopup("Riverside College of Arts");
        assertEquals("Riverside College of Arts", ((TextView) form.findViewById(R.id.tvSchoolName)).getText().toString());
        PublishTest.tap(form.findViewById(R.id.ivChooseSchoolTime));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        PublishTest.tap(form.findViewById(R.id.ivImg));
        pickPicture(form, "card.jpg");
        PublishTest.tap(commit);
        // After submission the button switches to the in-review text.
        ApiStandIn.await(() -> "认证中...".contentEquals(commit.getText()));

        // Reopening with the same intent shows that the name, school and state come back from the
        // API, not from the first screen.
        StudentAuthenticationActivity again = Robolectric.buildActivity(StudentAuthenticationActivity.class, open)
                .setup().get();
        TextView state = again.findViewById(R.id.tvCommit);
        ApiStandIn.await(() -> "认证中...".contentEquals(state.getText()));
        assertEquals("Lin Xia", ((EditText) again.findViewById(R.id.editTextTextPersonName)).getText().toString());
        assertEquals("Riverside College of Arts", ((TextView) again.findViewById(R.id.tvSchoolName)).getText().toString());
    }
}
