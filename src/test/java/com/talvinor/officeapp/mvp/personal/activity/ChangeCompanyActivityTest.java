/*
 * Checks the company-switch list for a user in two companies and for one in a single company, then
 * an account with none. The list shows the label 当前企业 right after the current company's row, so
 * the order awaited by awaitTexts tells which company is current. The switch is checked in three
 * places: the list, the app's user object and the staff records in the server store.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.google.gson.JsonObject;
import com.talvinor.backend.Store;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.User;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** Switch the current company. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCompanyActivityTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void tappingAnotherCompanyMakesItTheCurrentOne() {
        StandIn.signIn("13800000001", "abc123");
        ChangeCompanyActivity screen = Robolectric.buildActivity(ChangeCompanyActivity.class).setup().get();
        // The label comes after the head-office row, so that company is current before the tap.
        Ui.awaitTexts(screen, screen.rvCompany, "泰尔维诺科技有限公司", "当前企业", "泰尔维诺华东分公司");
        Ui.tapRow(screen, screen.rvCompany, "泰尔维诺华东分公司");
        // After the tap the label follows the branch row instead.
        Ui.awaitTexts(screen, screen.rvCompany, "泰尔维诺科技有限公司", "泰尔维诺华东分公司", "当前企业");
        User me = ((ShuiGeApplication) RuntimeEnvironment.getApplication()).getUserInfo();
        assertEquals(asList("2", "泰尔维诺华东分公司", "张伟"), asList(me.entId, me.entName, me.entUserName));
        // Switching flips isMainOrg: staff row "204" becomes "1" and row "201" becomes "0".
        assertEquals("1", Store.str(standIn.server.store().get("staff", "204"), "isMainOrg"));
        assertEquals("0", Store.str(standIn.server.store().get("staff", "201"), "isMainOrg"));
    }

    @Test
    public void oneCompanyIsTheCurrentOneAndNoneIsSaid() {
        StandIn.signIn("13800000002", "pass2024");
        ChangeCompanyActivity one = Robolectric.buildActivity(ChangeCompanyActivity.class).setup().get();
        Ui.awaitTexts(one, one.rvCompany, "泰尔维诺科技有限公司", "当前企业");

        // An account put into the store with no staff record signs in and must see the empty-list
        // text rather than a list.
        JsonObject loner = new JsonObject();
        loner.addProperty("loginName", "13900000077");
        loner.addProperty("mobile", "13900000077");
        loner.addProperty("password", "abc123");
        standIn.server.store().put("accounts", loner);
        StandIn.signIn("13900000077", "abc123");
        ChangeCompanyActivity none = Robolectric.buildActivity(ChangeCompanyActivity.class).setup().get();
        StandIn.await(() -> "您暂未加入企业".equals(none.tvDesc.getText().toString()));
    }
}
