package com.talvinor.officeapp;

import android.os.Looper;

import com.google.gson.Gson;
import com.talvinor.backend.StandInServer;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.entry.request.AccountRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the stand-in backend for a test class (as a @ClassRule, so before the
 * application is created) and points the app's base URL at it.
 */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(0);
        System.setProperty(ShuiGeApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ShuiGeApplication.BASE_URL_PROPERTY);
    }

    /** Signs in at the stand-in as the login screen does, and keeps the user in the application. */
    public static User signIn(String phone, String password) {
        AccountRequest request = new AccountRequest();
        request.loginName = phone;
        request.password = password;
        request.sysCode = "4000MY";
        request.userType = "1";
        ShuiGeApplication app = (ShuiGeApplication) RuntimeEnvironment.getApplication();
        User user = app.getAppComponent().apiManager().getAccountService()
                .login(new Gson().toJson(request))
                .flatMap(new BaseResponseFuc1<User>())
                .toBlocking().first();
        user.loginName = phone;
        app.setUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds: replies come back to it from Rx's io thread. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
