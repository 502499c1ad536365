/*
 * Opens VoteDetailActivity for seeded votes and drives casting, the sponsor's confirm, void,
 * close, edit and copy operations, and comments, checking both the screen and standIn.server's
 * store. Tests that change a vote first call copy(), which clones the vote with its options and
 * comments under a new id, so the seeded votes stay as the other tests read them. open() waits for
 * the title to load, operation() goes through the options menu and a dialog entry, accept() taps a
 * confirmation's positive button, and next() waits for a started activity. Ui.clearBus runs before
 * each test.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.VoteBean;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View, cast, confirm or void, close, edit participants, copy, comments. */
@RunWith(RobolectricTestRunner.class)
public class VoteDetailActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Before
    public void forgetOldScreens() {
        Ui.clearBus();
    }

    /** Opened as a row of the vote list opens it (the vote's id under "vote"), once the vote shows. */
    static VoteDetailActivity open(String voteId, String phone, String password) {
        StandIn.signIn(phone, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteDetailActivity.class).putExtra("vote", voteId);
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup().get();
        // The vote arrives after setup, so the title stays empty until the response is applied.
        // Waiting here lets callers read every field without waiting again.
        StandIn.await(() -> detail.tvVoteTitle.getText().length() > 0);
        return detail;
    }

    /** A new vote like a seeded one, with its options and comments but no ballots, for one test. */
    static String copy(Store store, String voteId) {
        // Converting through Gson builds a separate JsonObject, so removing its id and putting it
        // does not alter the seeded entry.
        JsonObject vote = new Gson().fromJson(store.get("votes", voteId), JsonObject.class);
        vote.remove("id");
        // With id removed, the store assigns a fresh one, which is read back from the returned
        // object. Options and comments are then cloned to point at it, while ballots are not
        // copied, so the copy starts with no votes cast.
        String id = store.put("votes", vote).get("id").getAsString();
        for (String collection : new String[]{"voteOptions", "voteComments"}) {
            for (JsonObject o : store.where(collection, "voteId", voteId)) {
                JsonObject c = new Gson().fromJson(o, JsonObject.class);
                c.remove("id");
                c.addProperty("voteId", id);
                store.put(collection, c);
            }
        }
        return id;
    }

    private static String field(String voteId, String name) {
        return Store.str(standIn.server.store().get("votes", voteId), name);
    }

    /** Taps an entry of the sponsor's operation menu. */
    private static void operation(VoteDetailActivity detail, int entry) {
        // The operation menu item opens a dialog of entries, and tapInDialog taps the view with
        // the given id inside it.
        shadowOf(detail).clickMenuItem(R.id.item_operation);
        Ui.tapInDialog(entry);
    }

    private static void accept() {
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static Intent next() {
        // Waits for any activity start and takes it, for starts that happen only after an
        // asynchronous step.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Ui.started();
    }

    @Test
    public void showsAVote() {
        VoteDetailActivity detail = open("7002", "13800000001", "abc123");
        // Reads every header field as one string; 选择1-2项 shows a limit of two choices, which the
        // casting test relies on.
        assertEquals("投票详情 午餐订哪家 实名投票 截止：2099-12-31 12:00:00 已投1人  未投1人 选择1-2项 1 提交",
                Ui.text(detail, R.id.toolbar_title) + " " + detail.tvVoteTitle.getText() + " " + detail.tvVoteStatus.getText()
                        + " " + detail.tvVoteTime.getText() + " " + detail.tvVotedNum.getText() + " " + detail.tvMoreOptions.getText()
                        + " " + detail.tvCommentNum.getText() + " " + detail.btSubmit.getText());
        Ui.awaitTexts(detail, detail.mRecyclerView, "面馆", "快餐", "轻食");
        Ui.awaitTexts(detail, detail.mCommentRecyclerView, "李", "李娜", "05-07 10:05", "面馆离公司最近");
    }

    @Test
    public void castsAVoteForUpToTwoOptions() {
        // Works on a copy of 7002, so the ballots cast here leave the counts read by showsAVote
        // unchanged.
        String id = copy(standIn.server.store(), "7002");
        VoteDetailActivity detail = open(id, "13800000001", "abc123");
        Ui.click(detail.btSubmit);
        StandIn.await(() -> "请选择投票选项".equals(ShadowToast.getTextOfLatestToast()));

        Ui.tapRow(detail, detail.mRecyclerView, "面馆");
        Ui.tapRow(detail, detail.mRecyclerView, "轻食");
        Ui.tapRow(detail, detail.mRecyclerView, "快餐");
        // The third tap is refused because two options are already chosen, so only 面馆 and 轻食 are
        // sent. Both ballots are then checked against user 101 and their option values.
        assertEquals("已经超过最大可选择数了", ShadowToast.getTextOfLatestToast());
        Ui.click(detail.btSubmit);
        StandIn.await(() -> "已投票".equals(detail.btSubmit.getText().toString()));
        assertFalse(detail.btSubmit.isEnabled());
        List<String> chosen = new ArrayList<>();
        for (JsonObject b : standIn.server.store().where("voteBallots", "voteId", id)) {
            chosen.add(Store.str(b, "voteUserId") + ":" + Store.str(standIn.server.store().get("voteOptions", Store.str(b, "optionId")), "voteOptionalValue"));
        }
        assertEquals("[101:面馆, 101:轻食]", chosen.toString());
    }

    @Test
    public void theSponsorConfirmsOrVoidsAnEndedVote() {
        // Uses two copies of the ended vote 7003, one to confirm and one to void. For its sponsor
        // the screen shows the operation bar in place of the submit button.
        String confirmed = copy(standIn.server.store(), "7003"), voided = copy(standIn.server.store(), "7003");
        VoteDetailActivity detail = open(confirmed, "13800000001", "abc123");
        assertEquals(View.VISIBLE + " " + View.GONE, detail.llOperation.getVisibility() + " " + detail.btSubmit.getVisibility());
        Ui.click(detail.findViewById(R.id.bt_sure));
        accept();
        StandIn.await(() -> "已确认".equals(detail.btSubmit.getText().toString()));
        // Confirming stores userState 1 on the vote, and voiding (below) stores userState 0.
        assertEquals("1", field(confirmed, "userState"));

        VoteDetailActivity other = open(voided, "13800000001", "abc123");
        Ui.click(other.findViewById(R.id.bt_cancellation));
        accept();
        StandIn.await(() -> "已作废".equals(other.btSubmit.getText().toString()));
        assertEquals("0", field(voided, "userState"));
    }

    @Test
    public void theSponsorClosesAVoteEarly() {
        String id = copy(standIn.server.store(), "7001");
        VoteDetailActivity detail = open(id, "13800000001", "abc123");
        operation(detail, R.id.tv_close);
        // Closing early sets the vote's voteState to 3 in the store, after which the button reads
        // 已关闭 and is disabled.
        StandIn.await(() -> "3".equals(field(id, "voteState")));
        StandIn.await(() -> "已关闭".equals(detail.btSubmit.getText().toString()));
        assertFalse(detail.btSubmit.isEnabled());
    }

    @Test
    public void theSponsorEditsParticipantsUntilVotingStarts() {
        String id = copy(standIn.server.store(), "7001");
        // The copy of 7001 has no ballots, so the edit entry starts the editor with the whole
        // VoteBean under "vote".
        operation(open(id, "13800000001", "abc123"), R.id.tv_edit);
        Intent intent = next();
        assertEquals(id, ((VoteBean) intent.getSerializableExtra("vote")).id);
        // The recorded intent is used to build EditParticipantsActivity by hand, because
        // Robolectric records activity starts without launching them.
        EditParticipantsActivity edit = Robolectric.buildActivity(EditParticipantsActivity.class, intent).setup().get();
        assertEquals("编辑参与人 true", Ui.text(edit, R.id.toolbar_title) + " " + edit.rbAll.isChecked());

        Ui.click(edit.rbDepartment);
        assertEquals("请选择部门", edit.tvDesc.getText().toString());
        // Saving with departments chosen but none picked is refused with the same prompt the label
        // shows.
        Ui.click(edit.findViewById(R.id.btn_save));
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        Ui.click(edit.llChoose);
        Intent pick = Ui.started(SelectVoteContactActivity.class);
        assertEquals(0, pick.getIntExtra("select_mode", -1));
        ArrayList<ContactGroup> groups = new ArrayList<>();
        groups.add(new ContactGroup("研发部", "12"));
        shadowOf(edit).receiveResult(pick, 100003, new Intent().putExtra("contact_group", groups));
        assertEquals("研发部", edit.tvDesc.getText().toString());
        Ui.click(edit.findViewById(R.id.btn_save));
        StandIn.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The save stores participants model 2 and the picked group's node id 12, and the editor
        // finishes with a success toast.
        assertEquals("2 [{\"nodeId\":\"12\"}]", field(id, "voteParticipantsModel") + " "
                + standIn.server.store().get("votes", id).get("nodeIdList"));

        // Vote 7002 already has a ballot, so the edit entry is refused by toast and no activity is
        // started.
        operation(open("7002", "13800000002", "pass2024"), R.id.tv_edit);
        StandIn.await(() -> "投票已开始，无法再次编辑联系人".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theSponsorStartsTheVoteAgain() {
        VoteDetailActivity detail = open("7001", "13800000001", "abc123");
        // The copy entry finishes the detail screen and opens AddVoteActivity prefilled with the
        // title and both options. Publishing from it creates another vote instead of changing
        // 7001.
        operation(detail, R.id.tv_copy);
        assertTrue(detail.isFinishing());
        AddVoteActivity add = Ui.open(AddVoteActivity.class);
        assertEquals("季度团建去哪里", add.etTitle.getText().toString());
        Ui.awaitTexts(add, add.mRecyclerView, "删除", "郊外露营", "删除", "海边烧烤");
        Ui.click(add.btPublish);
        accept();
        StandIn.await(add::isFinishing);
        List<JsonObject> votes = standIn.server.store().where("votes", "voteTitle", "季度团建去哪里");
        // The last vote with that title is taken as the new one, and the assertion below checks
        // that it is not 7001.
        JsonObject again = votes.get(votes.size() - 1);
        assertEquals("1 1 2", Store.str(again, "voteState") + " " + Store.str(again, "voteParticipantsModel") + " "
                + standIn.server.store().where("voteOptions", "voteId", Store.str(again, "id")).size());
        assertFalse("7001".equals(Store.str(again, "id")));
    }

    @Test
    public void commentsRepliesAndDeletes() {
        String id = copy(standIn.server.store(), "7002");
        VoteDetailActivity detail = open(id, "13800000001", "abc123");
        Ui.click(detail.tvAddComment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.tapInDialog(R.id.tv_sure);
        // An empty comment is refused by toast. Posting one raises the count from the copied
        // comment's 1 to 2.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("我选快餐");
        Ui.tapInDialog(R.id.tv_sure);
        StandIn.await(() -> "2".equals(detail.tvCommentNum.getText().toString()));
        List<String> mine = Ui.texts(Ui.row(detail, detail.mCommentRecyclerView, 1));
        // Index 2 is the post's time, dropped because it depends on when the test runs.
        mine.remove(2);
        assertEquals("[张, 张伟, 删除, 我选快餐]", mine.toString());

        // Tapping another person's comment opens a reply dialog whose hint names that author. The
        // stored reply's pid is that comment's id.
        Ui.tapInRow(detail, detail.mCommentRecyclerView, "面馆离公司最近", R.id.ll_comment);
        EditText reply = ShadowDialog.getLatestDialog().findViewById(R.id.et_content);
        assertEquals("回复李娜,最多输入1000字", reply.getHint().toString());
        reply.setText("同意");
        Ui.tapInDialog(R.id.tv_sure);
        StandIn.await(() -> "3".equals(detail.tvCommentNum.getText().toString()));
        // The cloned seed comment is taken as the first stored for this vote, since copy() put it
        // before any new comment was posted.
        JsonObject first = standIn.server.store().where("voteComments", "voteId", id).get(0);
        assertEquals(Store.str(first, "id"), Store.str(standIn.server.store().first("voteComments", "comment", "同意"), "pid"));

        // Deleting one's own comment needs a confirmation, removes it from the store and brings
        // the count back to 2.
        Ui.tapInRow(detail, detail.mCommentRecyclerView, "我选快餐", R.id.iv_delete);
        accept();
        StandIn.await(() -> "2".equals(detail.tvCommentNum.getText().toString()));
        assertNull(standIn.server.store().first("voteComments", "comment", "我选快餐"));

        // On vote 7003 the add-comment tap is refused by toast.
        Ui.click(open("7003", "13800000001", "abc123").tvAddComment);
        assertEquals("该投票暂不允许评论", ShadowToast.getTextOfLatestToast());
    }
}
