package com.talvinor.officeapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinor.officeapp.app.ShuiGeApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=StartExample`. Robolectric plays the device: it starts the
 * stand-in backend, creates ShuiGeApplication from the manifest, opens the manifest's launcher
 * activity and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("stand-in backend: " + standIn.server.baseUrl());
        System.out.println("application: " + app.getClass().getName() + ", AppComponent: "
                + (((ShuiGeApplication) app).getAppComponent() != null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity in the manifest yet: the application booted alone");
            return;
        }
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
