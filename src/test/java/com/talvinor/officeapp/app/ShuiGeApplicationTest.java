/*
 * Tests the application's network stack against the local backend that the StandIn class rule
 * starts before the application is created. Each test reaches the account service through the
 * AppComponent of the running application, and login replies are unwrapped by BaseResponseFuc1,
 * which the tests expect to turn a failed reply into an ApiException. The tests cover a sign-in
 * that the server records as a session, a wrong password shown as a toast by the shared error
 * handler, the fallback message for a reply without one, and a string body that reaches the server
 * unchanged.
 */
package com.talvinor.officeapp.app;

import com.google.gson.Gson;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.entry.request.AccountRequest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ShuiGeApplicationTest {
    /**
     * A class rule, so the server is running and the base URL property is set before Robolectric
     * creates the application for these tests.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Builds the same JSON login body as StandIn.signIn, so a test can vary only the password.
     */
    private static String loginBody(String phone, String password) {
        AccountRequest request = new AccountRequest();
        request.loginName = phone;
        request.password = password;
        request.sysCode = "4000MY";
        request.userType = "1";
        return new Gson().toJson(request);
    }

    private AppComponent component() {
        return ((ShuiGeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void bootsFromTheManifestAndSignsInAtTheStandIn() {
        User user = StandIn.signIn("13800000001", "abc123");

        assertEquals("101", user.id);
        assertEquals("张伟", user.userName);
        // The token the client got back must be stored as a session on the server.
        assertNotNull(standIn.server.store().get("sessions", user.token));
    }

    @Test
    public void failedReplyBecomesApiExceptionShownByTheSharedHandler() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // There is no blocking call here; the test reads error right after subscribe returns, so
        // it relies on the reply being delivered during subscribe.
        component().apiManager().getAccountService()
                .login(loginBody("13800000001", "wrong1"))
                .flatMap(new BaseResponseFuc1<User>())
                .subscribe(new ErrorHandleSubscriber<User>(component().rxErrorHandler()) {
                    @Override
                    public void onNext(User user) {
                        fail("a wrong password signed in");
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                        // Passing the error to super hands it to the shared rxErrorHandler, which
                        // is what shows the toast checked below.
                        super.onError(e);
                    }
                });

        ApiException e = (ApiException) error.get();
        assertEquals("500", e.getErrCode());
        assertEquals("用户密码错误！", e.getMessage());
        assertEquals("用户密码错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedReplyWithoutMessageGetsTheFallbackText() {
        // A reply with code 301 and no message: the test expects the code to map to
        // ApiException.NOT_LOGIN and the missing message to be replaced by a fixed fallback text.
        BaseResponse<User> reply = new Gson().fromJson("{\"code\":\"301\"}", BaseResponse.class);
        try {
            new BaseResponseFuc1<User>().call(reply);
            fail("no ApiException");
        } catch (ApiException e) {
            assertEquals(ApiException.NOT_LOGIN, e.getErrCode());
            assertEquals("\u540e\u53f0\u672a\u8fd4\u56deERR\u4fe1\u606f", e.getMessage());
        }
    }

    @Test
    public void stringBodyIsSentAsItIs() {
        AtomicReference<String> received = new AtomicReference<>();
        // The route replaces the login handler, records the raw body and returns null; the test
        // expects the client to still read the reply as a success.
        standIn.server.route("POST", "login", req -> {
            received.set(req.body());
            return null;
        });
        // Spaces, a newline, Chinese text and an escaped quote would all change if the client
        // re-encoded the body as a JSON string, so equality below proves it is sent byte for byte.
        String body = "{ \"loginName\" : \"138 0000 0001\",\n \"note\":\"引号\\\"\" }";

        BaseResponse<User> reply = component().apiManager().getAccountService().login(body).toBlocking().first();

        assertTrue(reply.isSuccess());
        assertEquals(body, received.get());
        assertFalse(body.startsWith("\"\\"));
    }
}
