/*
 * Robolectric tests of the approval detail screen and the opinion screen it opens. Each test
 * starts a request through Approvals, signs a user in, opens ApproveDetailActivity with
 * "holiday_type" and "holiday_id" extras, and waits on tvStatus. Actions go through the bottom
 * buttons and ApprovalContentActivity. Results are checked both on screen and in the server
 * store's userApproves records and their workflow history. In these tests the type extra is 1 for
 * an approver, 2 for a cc'd colleague and 3 for the requester, and the offered buttons follow it.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.holiday.Approvals;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Detail and timeline, agree / refuse with photos, comment, transfer, urge, revoke. */
@RunWith(RobolectricTestRunner.class)
public class ApproveDetailActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Held so back() can pause and resume the same activity; each open call replaces it.
     */
    private ActivityController<ApproveDetailActivity> screen;

    @Before
    public void freshBus() {
        Ui.clearBus();
        // Read-storage permission is granted before each test so that tapping the add-photo row
        // goes on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opened as a row of the list tab opens it. */
    private ApproveDetailActivity open(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApproveDetailActivity.class)
                .putExtra("holiday_type", type).putExtra("holiday_id", id);
        screen = Robolectric.buildActivity(ApproveDetailActivity.class, intent).setup();
        return screen.get();
    }

    /**
     * The detail loads asynchronously, so this waits on the status text; the layout afterwards
     * binds recycler rows so Ui.texts can see them.
     */
    private ApproveDetailActivity awaitStatus(ApproveDetailActivity detail, String status) {
        StandIn.await(() -> status.equals(detail.tvStatus.getText().toString()));
        Ui.layout(detail);
        return detail;
    }

    /** Back from another screen: the detail reloads. */
    private void back(ApproveDetailActivity detail, String status) {
        // Pausing and resuming drives the reload; awaitStatus then waits for the new status text.
        screen.pause().resume();
        awaitStatus(detail, status);
    }

    private static List<String> buttons(ApproveDetailActivity detail) {
        // The visible labels of llBottom, in order, which the tests compare as the offered
        // actions.
        return Ui.texts(detail.llBottom);
    }

    private static JsonObject history(String id, int entry) {
        // workflowArrayResList holds the request's steps; in these tests entry 1 is the step the
        // approver acts on.
        JsonArray flow = standIn.server.store().get("userApproves", id).getAsJsonArray("workflowArrayResList");
        return flow.get(entry).getAsJsonObject().getAsJsonObject("workflowHistory");
    }

    @Test
    public void theApproverSeesTheRequestAndAgreesWithAReasonAndAPhoto() throws Exception {
        // Requested by user 102 in node 12 with user 101 as the only approver; the first signed-in
        // account is that approver, so the status reads as waiting for me.
        String id = Approvals.leave("102", "12", "看病", "101");
        StandIn.signIn("13800000001", "abc123");
        ApproveDetailActivity detail = awaitStatus(open(id, 1), "等待我审批");
        assertEquals("请假申请 李娜 " + id + " 研发部", Ui.text(detail, R.id.toolbar_title) + " " + detail.tvName.getText()
                + " " + detail.tvApprovalCode.getText() + " " + detail.tvDepartment.getText());
        assertEquals(Arrays.asList("请假类型：", "年假", "开始时间：", "2026-12-21", "结束时间：", "2026-12-22", "请假事由：", "看病"),
                Ui.texts(detail.mUIRecylerView));
        assertTrue(Ui.texts(detail.mApproveRecyclerView).containsAll(Arrays.asList("发起申请", "我", "审批中")));
        assertEquals(Arrays.asList("同意", "拒绝", "评论", "转交"), buttons(detail));

        Ui.click(detail.tvAgree);
        ApprovalContentActivity opinion = Ui.open(ApprovalContentActivity.class);
        assertEquals("审批意见 确认同意", Ui.text(opinion, R.id.toolbar_title) + " " + opinion.tvChange.getText());
        // Row 0 of rvPic is the add tile; after one pick the adapter holds the photo plus the
        // tile, 2 items.
        Ui.row(opinion, opinion.rvPic, 0).performClick();
        Approvals.pickPhoto(opinion);
        StandIn.await(() -> opinion.rvPic.getAdapter().getItemCount() == 2);
        opinion.etContent.setText("同意，注意休息");
        Ui.click(opinion.tvChange);
        StandIn.await(opinion::isFinishing);

        // After agreeing, the store state is "3" and history entry 1 has status "3" with the typed
        // opinion; only comment remains offered.
        back(detail, "已同意");
        assertEquals("3", Store.str(standIn.server.store().get("userApproves", id), "userApproveState"));
        String photo = Store.str(history(id, 1), "imgIds");
        assertEquals("3 同意，注意休息", Store.str(history(id, 1), "status") + " " + Store.str(history(id, 1), "content"));
        assertEquals(Arrays.asList("评论"), buttons(detail));
        // The photo grid inside timeline row 1 must open the big-image screen with exactly the
        // stored image ids.
        RecyclerView photos = Ui.row(detail, detail.mApproveRecyclerView, 1).findViewById(R.id.rv_pic);
        Ui.row(detail, photos, 0).performClick();
        assertEquals(Arrays.asList(photo), Ui.started(BigImageActivity.class).getStringArrayListExtra("image_urls"));
    }

    @Test
    public void aRefusalTakesAtMostFivePhotosAndAnActOnAFinishedRequestIsRefused() throws Exception {
        String id = Approvals.leave("102", "12", "搬家", "101");
        StandIn.signIn("13800000001", "abc123");
        ApproveDetailActivity detail = awaitStatus(open(id, 1), "等待我审批");
        Ui.click(detail.tvRefuse);
        ApprovalContentActivity opinion = Ui.open(ApprovalContentActivity.class);
        assertEquals("拒绝", opinion.tvChange.getText().toString());
        // n is the expected adapter count. Each pick adds one, so after five picks (n = 6) there
        // are five photos and the tile, now at position 5.
        for (int n = 2; n <= 6; n++) {
            Ui.row(opinion, opinion.rvPic, n - 2).performClick();
            Approvals.pickPhoto(opinion);
            int count = n;
            StandIn.await(() -> opinion.rvPic.getAdapter().getItemCount() == count);
        }
        // Tapping the tile with five photos only gives the limit toast. Removing photo 0 leaves 5
        // items, so 4 photos are sent and imgIds splits into 4 ids.
        Ui.row(opinion, opinion.rvPic, 5).performClick();
        assertEquals("最多添加5张图片", ShadowToast.getTextOfLatestToast());
        Ui.click(Ui.row(opinion, opinion.rvPic, 0).findViewById(R.id.iv_clean));
        assertEquals(5, opinion.rvPic.getAdapter().getItemCount());
        Ui.click(opinion.tvChange);
        StandIn.await(opinion::isFinishing);
        back(detail, "已拒绝");
        assertEquals("4", Store.str(standIn.server.store().get("userApproves", id), "userApproveState"));
        assertEquals(4, Store.str(history(id, 1), "imgIds").split(",").length);

        // A second request is revoked by its requester while the approver's opinion screen is
        // open. Submitting then gives the ended-approval toast, and the screen stays open.
        String late = Approvals.leave("102", "12", "回家", "101");
        detail = awaitStatus(open(late, 1), "等待我审批");
        Ui.click(detail.tvAgree);
        ApprovalContentActivity agree = Ui.open(ApprovalContentActivity.class);
        Approvals.service().cancelApprove("{\"id\":\"" + late + "\",\"entId\":\"1\",\"userId\":\"102\"}").toBlocking().first();
        Ui.click(agree.tvChange);
        StandIn.await(() -> "该审批已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(agree.isFinishing());

        // As the other user, a request whose approver is 103, opened with type 1, offers comment
        // only, since this user is not the current approver.
        StandIn.signIn("13800000002", "pass2024");
        String other = Approvals.leave("101", "11", "出游", "103");
        assertEquals(Arrays.asList("评论"), buttons(awaitStatus(open(other, 1), "等待王强审批")));
    }

    @Test
    public void aCcdColleagueCommentsAndACommentNeedsText() {
        String id = Approvals.leave("102", "12", "培训", "101");
        StandIn.signIn("13800000003", "wq2024");
        // Opened with type 2 as a cc'd colleague while the approver has not acted. Two spaces
        // count as an empty comment and only give the prompt toast.
        ApproveDetailActivity detail = awaitStatus(open(id, 2), "等待张伟审批");
        assertEquals(Arrays.asList("评论"), buttons(detail));
        Ui.click(detail.tvComment);
        ApprovalContentActivity comment = Ui.open(ApprovalContentActivity.class);
        assertEquals("评论 请输入评论内容", comment.tvChange.getText() + " " + comment.etContent.getHint());
        comment.etContent.setText("  ");
        Ui.click(comment.tvChange);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        comment.etContent.setText("记得交接");
        Ui.click(comment.tvChange);
        StandIn.await(comment::isFinishing);
        // A comment is recorded as history status "6" with its text and the commenter's id as
        // assignee.
        assertEquals("6 记得交接 103", Store.str(history(id, 1), "status") + " " + Store.str(history(id, 1), "content")
                + " " + Store.str(history(id, 1), "assignee"));
        // After the reload, layout runs inside the wait until the new comment shows in the
        // timeline.
        screen.pause().resume();
        StandIn.await(() -> {
            Ui.layout(detail);
            return Ui.texts(detail.mApproveRecyclerView).contains("记得交接");
        });
    }

    @Test
    public void theApproverTransfersItToAColleague() {
        String id = Approvals.leave("102", "12", "体检", "101");
        StandIn.signIn("13800000001", "abc123");
        ApproveDetailActivity detail = awaitStatus(open(id, 1), "等待我审批");
        // On the approver's view tvCc is the transfer button and starts the single picker with
        // select_type 6. The test then builds that picker itself, level by level: root,
        // department, group.
        Ui.click(detail.tvCc);
        assertEquals(6, Ui.started(SingleSelectActivity.class).getIntExtra("select_type", -1));
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SingleSelectActivity.class).putExtra("select_type", 6);
        SingleSelectActivity root = Robolectric.buildActivity(SingleSelectActivity.class, pick).setup().get();
        Ui.awaitTexts(root, Ui.view(root, R.id.rv_contact), "总经办( 1人)", "研发部( 2人)");
        Ui.tapRow(root, Ui.view(root, R.id.rv_contact), "研发部( 2人)");
        SingleSelectActivity rd = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(rd, Ui.view(rd, R.id.rv_contact), "移动组( 1人)", "李娜", "李娜");
        Ui.tapRow(rd, Ui.view(rd, R.id.rv_contact), "移动组( 1人)");
        SingleSelectActivity mobile = Ui.open(SingleSelectActivity.class);
        Ui.awaitTexts(mobile, Ui.view(mobile, R.id.rv_contact), "王强", "王强");
        Ui.tapRow(mobile, Ui.view(mobile, R.id.rv_contact), "王强");

        // Picking a person in the deepest picker completes the transfer: history entry 1 gets
        // status "5", and the former approver keeps only comment.
        awaitStatus(detail, "等待王强审批");
        assertEquals("5 转交给王强", Store.str(history(id, 1), "status") + " " + Store.str(history(id, 1), "content"));
        assertTrue(Ui.texts(detail.mApproveRecyclerView).containsAll(Arrays.asList("已转交", "王强", "审批中")));
        assertEquals(Arrays.asList("评论"), buttons(detail));
    }

    @Test
    public void theRequesterUrgesAndRevokesButCannotRevokeOnceAgreed() {
        String id = Approvals.leave("102", "12", "婚假", "101");
        StandIn.signIn("13800000002", "pass2024");
        // Opened with type 3 as the requester, so tvAgree and tvRefuse carry urge and revoke.
        ApproveDetailActivity detail = awaitStatus(open(id, 3), "等待张伟审批");
        assertEquals(Arrays.asList("催办", "撤销", "评论"), buttons(detail));
        Ui.click(detail.tvAgree);
        StandIn.await(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        // One urge disables the button and changes its label; the urge record names the current
        // approver, 101.
        assertEquals("已催办 false", detail.tvAgree.getText() + " " + detail.tvAgree.isEnabled());
        assertEquals("101", Store.str(standIn.server.store().first("approvalUrges", "businessKey", id), "approverId"));

        Ui.click(detail.tvRefuse);
        // Revoking asks for confirmation first; its positive button sets state "2", and the
        // buttons become copy-start and comment.
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        awaitStatus(detail, "已撤销");
        assertEquals("2", Store.str(standIn.server.store().get("userApproves", id), "userApproveState"));
        assertEquals(Arrays.asList("复制发起", "评论"), buttons(detail));

        // Two approvers in order; once the first agrees, the requester may still urge, but revoke
        // is hidden.
        String agreed = Approvals.leave("102", "12", "产检", "101", "103");
        Approvals.agree(agreed, "101");
        detail = awaitStatus(open(agreed, 3), "等待王强审批");
        assertEquals(Arrays.asList("催办", "评论"), buttons(detail));
        assertEquals(View.GONE, detail.tvRefuse.getVisibility());
    }

    @Test
    public void aRequestOpenedFromAMessageIsUrgedInItsOwnCompanyWhileAnotherIsCurrent() {
        String id = Approvals.leave("101", "11", "体检", "102");
        User user = StandIn.signIn("13800000001", "abc123");
        // The user's current company is switched to "2" while the message intent carries "ent_id"
        // "1", the request's company. The urge must still be recorded, naming approver 102.
        user.entId = "2";
        ((ShuiGeApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        Intent message = new Intent(RuntimeEnvironment.getApplication(), ApproveDetailActivity.class)
                .putExtra("holiday_type", 3).putExtra("holiday_id", id).putExtra("ent_id", "1");
        screen = Robolectric.buildActivity(ApproveDetailActivity.class, message).setup();
        ApproveDetailActivity detail = awaitStatus(screen.get(), "等待李娜审批");
        assertEquals("催办", detail.tvAgree.getText().toString());
        Ui.click(detail.tvAgree);
        // Any toast is awaited first, so a different toast fails the assertion with its text
        // instead of timing out.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("催办成功", ShadowToast.getTextOfLatestToast());
        assertEquals("102", Store.str(standIn.server.store().first("approvalUrges", "businessKey", id), "approverId"));
    }
}
