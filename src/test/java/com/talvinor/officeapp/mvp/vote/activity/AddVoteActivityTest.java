/*
 * Drives AddVoteActivity under Robolectric by filling its title, option rows and switches through
 * the views, then reads back what standIn.server's store recorded. Each test starts from open(),
 * which signs in and builds a fresh screen. The helpers option, refused and publish stand for
 * typing into a row, a tap that should be refused, and a confirmed publish. Published votes are
 * found by title in the "votes" collection and their options by voteId in "voteOptions". Several
 * fields are joined into one space-separated string so a single assertion covers them.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.mvp.contact.activity.SelectVoteContactActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Starting a vote (as VoteActivity opens the screen), its checks, anonymity and departments. */
@RunWith(RobolectricTestRunner.class)
public class AddVoteActivityTest {
    /**
     * As a static ClassRule, one StandIn is set up once for the whole class rather than once per
     * test.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private AddVoteActivity screen;

    @Before
    public void open() {
        // Sign-in comes before setup() runs the activity's create and resume steps, so the screen
        // starts under that account.
        StandIn.signIn("13800000001", "abc123");
        screen = Robolectric.buildActivity(AddVoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddVoteActivity.class)).setup().get();
    }

    /** Types an option's text as a user would (the row writes back only while focused). */
    private void option(int position, String text) {
        // Ui.row returns the row view at that adapter position. Focus is taken before setText
        // because an unfocused row would not pass the text on, and publish would then refuse with
        // the incomplete-options toast.
        EditText field = Ui.row(screen, screen.mRecyclerView, position).findViewById(R.id.et_content);
        field.requestFocus();
        field.setText(text);
    }

    /** Taps publish and expects the check's toast. */
    private void refused(String toast) {
        Ui.click(screen.btPublish);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps publish and accepts the confirmation. */
    private void publish() {
        Ui.click(screen.btPublish);
        // The first tap only raises a confirmation AlertDialog, and the vote is sent only through
        // its positive button.
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private List<String> options(JsonObject vote) {
        List<String> values = new ArrayList<>();
        // Options are matched to the vote by its id, and each one's voteOptionalValue is collected
        // in the store's order; the tests expect the order in which the rows were typed.
        for (JsonObject o : standIn.server.store().where("voteOptions", "voteId", Store.str(vote, "id"))) {
            values.add(Store.str(o, "voteOptionalValue"));
        }
        return values;
    }

    @Test
    public void publishesAVoteToTheWholeCompany() {
        assertEquals("发起投票", Ui.text(screen, R.id.toolbar_title));
        screen.etTitle.setText("周五下午茶");
        option(0, "奶茶");
        option(1, "咖啡");
        publish();
        // The publish completes asynchronously, so the test waits for the screen to finish itself
        // before reading the store.
        StandIn.await(screen::isFinishing);

        JsonObject vote = standIn.server.store().first("votes", "voteTitle", "周五下午茶");
        // Checks five fields at once: creator 101 for the signed-in account, participants model 1
        // for the whole company, isVoteAnonymous 0, isVoteMultiSelect 0 because the switch was
        // never touched, and voteState 1.
        assertEquals("101 1 0 0 1", Store.str(vote, "createdBy") + " " + Store.str(vote, "voteParticipantsModel") + " "
                + Store.str(vote, "isVoteAnonymous") + " " + Store.str(vote, "isVoteMultiSelect") + " " + Store.str(vote, "voteState"));
        assertEquals("[奶茶, 咖啡]", options(vote).toString());
    }

    @Test
    public void checksTheFormBeforePublishing() {
        // The test repairs one problem at a time, so each refused tap shows the toast for the
        // problem currently left: the missing title, then empty option text, then the multi-select
        // count, then too few options, then the deadline, then the department.
        refused("请输入投票标题");
        screen.etTitle.setText("加班餐");
        refused("请输入完整选项内容");
        option(0, "披萨");
        option(1, "饺子");

        Ui.click(screen.svIsMore);
        assertEquals(View.VISIBLE, screen.llOptionNum.getVisibility());
        screen.etVoteOptional.setText("0");
        refused("多选不能选择0项");
        // Typing 5 with only two options makes the screen toast and rewrite the field to the
        // option count, so the check reads both the toast and the field's new text, 2.
        screen.etVoteOptional.setText("5");
        assertEquals("不能超过当前选项数量 2", ShadowToast.getTextOfLatestToast() + " " + screen.etVoteOptional.getText());

        // Deleting row 1 leaves a single option, which trips the minimum-of-two check. A new row
        // is then added at position 1 and filled, bringing the form back to two options.
        Ui.click(Ui.row(screen, screen.mRecyclerView, 1).findViewById(R.id.iv_delete));
        refused("请输入最少2个选项");
        Ui.click(screen.findViewById(R.id.add_option));
        option(1, "面条");

        // Choosing a custom deadline resets the time label to its prompt, and publishing with no
        // time picked is refused. The one-week preset then removes that case.
        Ui.click(screen.findViewById(R.id.rb_custom_time));
        assertEquals("请选择时间", screen.tvTime.getText().toString());
        refused("请选择截止时间");
        Ui.click(screen.findViewById(R.id.rb_one_week));

        Ui.click(screen.rbDepartment);
        assertEquals("请选择部门", screen.tvDepartment.getText().toString());
        refused("请选择部门");
        Ui.click(screen.rbAll);

        // With multi-select still on but its count emptied, the form's checks pass and the
        // confirmation appears. The refusal asking for a count between 1 and 2 arrives only after
        // the confirmed publish, so the test waits for that toast and expects the screen to stay
        // open.
        screen.etVoteOptional.setText("");
        publish();
        StandIn.await(() -> "多选数量须在1到2之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAnonymousVoteForAPickedDepartment() {
        Ui.click(screen.svIsAnonymity);
        // The two anonymity choices arrive asynchronously, so the test waits on the adapter's item
        // count before reading their texts.
        StandIn.await(() -> screen.rvAnonymity.getAdapter().getItemCount() == 2);
        Ui.awaitTexts(screen, screen.rvAnonymity, "仅发起人可见", "对所有人匿名");

        Ui.click(screen.rbDepartment);
        Ui.click(screen.findViewById(R.id.ll_department));
        Intent pick = Ui.started(SelectVoteContactActivity.class);
        assertEquals(0, pick.getIntExtra("select_mode", -1));
        ArrayList<ContactGroup> groups = new ArrayList<>();
        groups.add(new ContactGroup("研发部", "12"));
        // Feeds back one ContactGroup under contact_group, with request code 100003, as if the
        // picker launched with select_mode 0 had returned it.
        shadowOf(screen).receiveResult(pick, 100003, new Intent().putExtra("contact_group", groups));
        assertEquals("研发部", screen.tvDepartment.getText().toString());

        screen.etTitle.setText("技术分享主题");
        option(0, "Kotlin");
        option(1, "Rx");
        publish();
        StandIn.await(screen::isFinishing);
        JsonObject vote = standIn.server.store().first("votes", "voteTitle", "技术分享主题");
        // Anonymity switched on records isVoteAnonymous 1, participants model 2 marks picked
        // departments, and nodeIdList holds the picked group's node id 12 as a JSON array.
        assertEquals("1 2 [{\"nodeId\":\"12\"}]", Store.str(vote, "isVoteAnonymous") + " "
                + Store.str(vote, "voteParticipantsModel") + " " + vote.get("nodeIdList"));
    }

    /** Picks departments as the department picker returns them. */
    private void pickDepartment(String name, String nodeId) {
        // Each call starts a new picker launch and returns a single group, so a second call hands
        // the screen a fresh list rather than an addition to the first.
        Ui.click(screen.findViewById(R.id.ll_department));
        Intent pick = Ui.started(SelectVoteContactActivity.class);
        ArrayList<ContactGroup> groups = new ArrayList<>();
        groups.add(new ContactGroup(name, nodeId));
        shadowOf(screen).receiveResult(pick, 100003, new Intent().putExtra("contact_group", groups));
    }

    @Test
    public void departmentsPickedAgainAfterARefusedPublishReplaceTheEarlierPick() {
        Ui.click(screen.rbDepartment);
        pickDepartment("研发部", "12");
        screen.etTitle.setText("团建地点");
        option(0, "郊外");
        option(1, "市区");
        Ui.click(screen.svIsMore);
        publish();
        StandIn.await(() -> "多选数量须在1到2之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        pickDepartment("移动组", "13");
        assertEquals("移动组", screen.tvDepartment.getText().toString());
        // A count of 2 lies within the allowed 1 to 2, so this publish goes through.
        screen.etVoteOptional.setText("2");
        publish();
        StandIn.await(screen::isFinishing);
        JsonObject vote = standIn.server.store().first("votes", "voteTitle", "团建地点");
        assertEquals("2 [{\"nodeId\":\"13\"}]", Store.str(vote, "voteParticipantsModel") + " " + vote.get("nodeIdList"));
    }
}
